/*
 * Exposes the two text views of the profile_more_block_layout layout as qpProfileBlockUser and
 * qpProfileReport. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.profile_more_block_layout, and every bind overload ends in ViewDataBinding.bind with
 * the same id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ProfileMoreBlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpProfileBlockUser;

  @NonNull
  public final RegularTextView qpProfileReport;

  /**
   * The parameter order is block-user first, then report. Both are RegularTextView, so swapping
   * the arguments would still compile but would expose the wrong views.
   */
  public ProfileMoreBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpProfileBlockUser, RegularTextView qpProfileReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpProfileBlockUser = qpProfileBlockUser;
    this.qpProfileReport = qpProfileReport;
  }

  @NonNull
  public static ProfileMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false and root is non-null, root only supplies layout params for the
    // inflated tree.
    return ViewDataBinding.<ProfileMoreBlockLayoutBinding>inflateInternal(inflater, R.layout.profile_more_block_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no parent layout params until the caller attaches it.
    return ViewDataBinding.<ProfileMoreBlockLayoutBinding>inflateInternal(inflater, R.layout.profile_more_block_layout, null, false, component);
  }

  public static ProfileMoreBlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMoreBlockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, because the cast relies on the binding lookup keyed by
    // this layout id.
    return (ProfileMoreBlockLayoutBinding)bind(component, view, R.layout.profile_more_block_layout);
  }
}
