/*
 * Typed handle for the base_presentation_api_deactivate_dialog_layout layout; it exposes the
 * layout's message and OK text views as final fields. Every inflate overload ends in
 * inflateInternal with this layout id, and every bind overload ends in ViewDataBinding.bind with
 * the same id. Both paths reach the package mapper, which returns a
 * BasePresentationApiDeactivateDialogLayoutBindingImpl when the root tag matches. That subclass
 * fills the two fields through this constructor.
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

public abstract class BasePresentationApiDeactivateDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpPresentationTvMsg;

  @NonNull
  public final MediumTextView qpPresentationTvOk;

  /**
   * The subclass has already found the views and passes them in; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public BasePresentationApiDeactivateDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView qpPresentationTvMsg, MediumTextView qpPresentationTvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpPresentationTvMsg = qpPresentationTvMsg;
    this.qpPresentationTvOk = qpPresentationTvOk;
  }

  @NonNull
  public static BasePresentationApiDeactivateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component currently set as the default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasePresentationApiDeactivateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePresentationApiDeactivateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BasePresentationApiDeactivateDialogLayoutBinding>inflateInternal(inflater, R.layout.base_presentation_api_deactivate_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasePresentationApiDeactivateDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BasePresentationApiDeactivateDialogLayoutBinding>inflateInternal(inflater, R.layout.base_presentation_api_deactivate_dialog_layout, null, false, component);
  }

  public static BasePresentationApiDeactivateDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasePresentationApiDeactivateDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This layout's id is passed rather than one read from the view, so the mapper reaches this
    // layout's case and throws if the view has no tag or is tagged for another layout.
    return (BasePresentationApiDeactivateDialogLayoutBinding)bind(component, view, R.layout.base_presentation_api_deactivate_dialog_layout);
  }
}
