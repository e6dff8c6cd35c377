/*
 * Typed handle for the qp_base_presentation_api_deactivate_dialog_layout layout; it carries the
 * same two text-view fields as the non-prefixed deactivate binding but is tied to a separate
 * layout id. All inflate overloads end in inflateInternal with that id, and both bind overloads
 * end in ViewDataBinding.bind. The package mapper answers either path with a
 * QpBasePresentationApiDeactivateDialogLayoutBindingImpl once the root tag matches. That subclass
 * assigns the fields through this constructor.
 */
package com.qp.base.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.R;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;

public abstract class QpBasePresentationApiDeactivateDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpPresentationTvMsg;

  @NonNull
  public final MediumTextView qpPresentationTvOk;

  /**
   * Each field is assigned once, here, from the views the Impl pulled out of slots 1 and 2 of its
   * bindings array.
   */
  public QpBasePresentationApiDeactivateDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView qpPresentationTvMsg, MediumTextView qpPresentationTvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpPresentationTvMsg = qpPresentationTvMsg;
    this.qpPresentationTvOk = qpPresentationTvOk;
  }

  @NonNull
  public static QpBasePresentationApiDeactivateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component currently set as the default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QpBasePresentationApiDeactivateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QpBasePresentationApiDeactivateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<QpBasePresentationApiDeactivateDialogLayoutBinding>inflateInternal(inflater, R.layout.qp_base_presentation_api_deactivate_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QpBasePresentationApiDeactivateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QpBasePresentationApiDeactivateDialogLayoutBinding>inflateInternal(inflater, R.layout.qp_base_presentation_api_deactivate_dialog_layout, null, false, component);
  }

  public static QpBasePresentationApiDeactivateDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QpBasePresentationApiDeactivateDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id, not one read from the view, so the mapper throws if the view has no
    // tag or is tagged for another layout.
    return (QpBasePresentationApiDeactivateDialogLayoutBinding)bind(component, view, R.layout.qp_base_presentation_api_deactivate_dialog_layout);
  }
}
