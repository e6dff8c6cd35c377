/*
 * Declares the single text view of the profile_inactive_tooltip layout and the static factories
 * for its binding. The non-deprecated inflate and bind overloads supply DataBindingUtil's default
 * component to deprecated twins. Those twins pass R.layout.profile_inactive_tooltip to
 * ViewDataBinding so the mapper builds the concrete subclass.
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

public abstract class ProfileInactiveTooltipBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpPresentationReport;

  /**
   * Stores the report text view that the subclass located. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ProfileInactiveTooltipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView qpPresentationReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpPresentationReport = qpPresentationReport;
  }

  @NonNull
  public static ProfileInactiveTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileInactiveTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileInactiveTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileInactiveTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tooltip view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ProfileInactiveTooltipBinding>inflateInternal(inflater, R.layout.profile_inactive_tooltip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileInactiveTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileInactiveTooltipBinding>inflateInternal(inflater, R.layout.profile_inactive_tooltip, null, false, component);
  }

  @Deprecated
  public static ProfileInactiveTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from this layout, so the mapper returns a matching
    // binding.
    return (ProfileInactiveTooltipBinding)bind(component, view, R.layout.profile_inactive_tooltip);
  }
}
