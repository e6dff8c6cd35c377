/*
 * Gives typed access to the single text view of the profile_more_option layout, exposed as
 * qpProfileRemove. The inflate overloads pass R.layout.profile_more_option to
 * ViewDataBinding.inflateInternal, and the bind overloads pass the same id to
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileMoreOptionBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpProfileRemove;

  /**
   * The view arrives already located and is kept in a final field, so it always refers to that
   * same view.
   */
  public ProfileMoreOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpProfileRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpProfileRemove = qpProfileRemove;
  }

  @NonNull
  public static ProfileMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root only supplies layout params.
    return ViewDataBinding.<ProfileMoreOptionBinding>inflateInternal(inflater, R.layout.profile_more_option, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root lacks parent layout params until the caller attaches it.
    return ViewDataBinding.<ProfileMoreOptionBinding>inflateInternal(inflater, R.layout.profile_more_option, null, false, component);
  }

  public static ProfileMoreOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMoreOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of profile_more_option, because the layout id decides which binding
    // the cast receives.
    return (ProfileMoreOptionBinding)bind(component, view, R.layout.profile_more_option);
  }
}
