/*
 * Holds typed, final references to the three views of the presentation_activity_permission layout:
 * an AppCompatButton, an ImageView and a RegularTextView. Its static inflate and bind methods all
 * pass that layout id to the ViewDataBinding base. A concrete subclass supplies the three views
 * through the protected constructor, and none of the fields is reassigned afterwards.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class PresentationActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton qpPresentationBtnContinue;

  @NonNull
  public final ImageView qpPresentationIvAppIcon;

  @NonNull
  public final RegularTextView qpPresentationTvTitle;

  /**
   * The constructor is protected, so instances come only from the static methods. _localFieldCount
   * is passed through to the base class unchanged.
   */
  protected PresentationActivityPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton qpPresentationBtnContinue,
      ImageView qpPresentationIvAppIcon, RegularTextView qpPresentationTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpPresentationBtnContinue = qpPresentationBtnContinue;
    this.qpPresentationIvAppIcon = qpPresentationIvAppIcon;
    this.qpPresentationTvTitle = qpPresentationTvTitle;
  }

  @NonNull
  public static PresentationActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the current default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned without being added to root.
    return ViewDataBinding.<PresentationActivityPermissionBinding>inflateInternal(inflater, R.layout.presentation_activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static PresentationActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back detached.
    return ViewDataBinding.<PresentationActivityPermissionBinding>inflateInternal(inflater, R.layout.presentation_activity_permission, null, false, component);
  }

  public static PresentationActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationActivityPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from presentation_activity_permission, since
    // the layout id selects the binding class.
    return (PresentationActivityPermissionBinding)bind(component, view, R.layout.presentation_activity_permission);
  }
}
