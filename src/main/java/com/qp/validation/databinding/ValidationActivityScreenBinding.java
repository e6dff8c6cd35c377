/*
 * Declares the typed binding for validation_activity_screen and exposes its progress bar as a
 * non-null field. The inflate and bind factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate the
 * layout by resource id, or bind an existing view through ViewDataBinding.
 */
package com.qp.validation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.validation.R;

public abstract class ValidationActivityScreenBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar qpNotificationProgressbar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The progress bar
   * arrives already looked up, so the field can be final.
   */
  public ValidationActivityScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar qpNotificationProgressbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpNotificationProgressbar = qpNotificationProgressbar;
  }

  @NonNull
  public static ValidationActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ValidationActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ValidationActivityScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ValidationActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ValidationActivityScreenBinding>inflateInternal(inflater, R.layout.validation_activity_screen, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ValidationActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ValidationActivityScreenBinding>inflateInternal(inflater, R.layout.validation_activity_screen, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ValidationActivityScreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the mapper for this layout returning this binding type for the tagged
    // root.
    return (ValidationActivityScreenBinding)bind(bindingComponent, view, R.layout.validation_activity_screen);
  }
}
