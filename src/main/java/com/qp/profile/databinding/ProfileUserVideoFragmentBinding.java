/*
 * Binding for the profile_user_video_fragment layout that exposes no view fields, only the base
 * ViewDataBinding behaviour. All of its inflate and bind factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.profile.R;

public abstract class ProfileUserVideoFragmentBinding extends ViewDataBinding {
  /**
   * There are no views to store, so the constructor only forwards to ViewDataBinding.
   */
  public ProfileUserVideoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component with a caller-chosen parent and attach flag.
   */
  @NonNull
  public static ProfileUserVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout_ attributes wait until the
   * view is added to a parent.
   */
  @NonNull
  public static ProfileUserVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and hands it on unchanged.
   */
  @NonNull
  @Deprecated
  public static ProfileUserVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileUserVideoFragmentBinding>inflateInternal(inflater, R.layout.profile_user_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileUserVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileUserVideoFragmentBinding>inflateInternal(inflater, R.layout.profile_user_video_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static ProfileUserVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileUserVideoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfileUserVideoFragmentBinding)bind(component, view, R.layout.profile_user_video_fragment);
  }
}
