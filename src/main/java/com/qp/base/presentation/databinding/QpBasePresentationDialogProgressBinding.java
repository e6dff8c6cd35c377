/*
 * Typed handle for the qp_base_presentation_dialog_progress layout; it holds the same root
 * ConstraintLayout and ProgressBar fields as the non-prefixed progress binding, but under its own
 * layout id. Every inflate overload ends in inflateInternal with that id, and every bind overload
 * ends in ViewDataBinding.bind. Both reach the package mapper, which returns a
 * QpBasePresentationDialogProgressBindingImpl when the root view's tag matches.
 */
package com.qp.base.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.R;

public abstract class QpBasePresentationDialogProgressBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout layProgress;

  @NonNull
  public final ProgressBar progressBar;

  public QpBasePresentationDialogProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layProgress, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layProgress = layProgress;
    this.progressBar = progressBar;
  }

  @NonNull
  public static QpBasePresentationDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set as the default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QpBasePresentationDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QpBasePresentationDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QpBasePresentationDialogProgressBinding>inflateInternal(inflater, R.layout.qp_base_presentation_dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QpBasePresentationDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QpBasePresentationDialogProgressBinding>inflateInternal(inflater, R.layout.qp_base_presentation_dialog_progress, null, false, component);
  }

  public static QpBasePresentationDialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QpBasePresentationDialogProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id, so the mapper reaches this layout's case and throws when the view's
    // tag is missing or names a different layout.
    return (QpBasePresentationDialogProgressBinding)bind(component, view, R.layout.qp_base_presentation_dialog_progress);
  }
}
