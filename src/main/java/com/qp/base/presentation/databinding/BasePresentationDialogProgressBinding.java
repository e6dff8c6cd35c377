/*
 * Typed handle for the base_presentation_dialog_progress layout; it holds the layout's root
 * ConstraintLayout and its ProgressBar. Every inflate overload ends in inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind. Both reach the package mapper,
 * which returns a BasePresentationDialogProgressBindingImpl when the root view's tag matches this
 * layout.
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

public abstract class BasePresentationDialogProgressBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, because the Impl passes bindings[0] for it.
   */
  @NonNull
  public final ConstraintLayout layProgress;

  @NonNull
  public final ProgressBar progressBar;

  public BasePresentationDialogProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout layProgress, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layProgress = layProgress;
    this.progressBar = progressBar;
  }

  @NonNull
  public static BasePresentationDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set as the default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasePresentationDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePresentationDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasePresentationDialogProgressBinding>inflateInternal(inflater, R.layout.base_presentation_dialog_progress, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasePresentationDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasePresentationDialogProgressBinding>inflateInternal(inflater, R.layout.base_presentation_dialog_progress, null, false, component);
  }

  public static BasePresentationDialogProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasePresentationDialogProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed is this layout's, so the mapper reaches this layout's case and throws
    // if the view is untagged or tagged for another layout.
    return (BasePresentationDialogProgressBinding)bind(component, view, R.layout.base_presentation_dialog_progress);
  }
}
