/*
 * Declares the typed data-binding base for the timeline tab layout, with a count text view and a
 * title text view. Every inflate and bind overload either passes the default binding component or
 * takes one explicitly. They all reach ViewDataBinding.inflateInternal or ViewDataBinding.bind for
 * the profile_timeline_tab layout, which return the concrete binding for that layout. The two view
 * references are fixed when a subclass calls the constructor.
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

public abstract class ProfileTimelineTabBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpProfileCount;

  @NonNull
  public final RegularTextView qpProfileTitle;

  /**
   * The local field count is passed through to ViewDataBinding, which tracks that many observable
   * fields for the binding.
   */
  public ProfileTimelineTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpProfileCount, RegularTextView qpProfileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpProfileCount = qpProfileCount;
    this.qpProfileTitle = qpProfileTitle;
  }

  /**
   * Uses DataBindingUtil's default component, so callers who do not pass one get whatever
   * component was registered globally.
   */
  @NonNull
  public static ProfileTimelineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileTimelineTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the overload that the non-deprecated three-argument inflate calls. It passes root and
   * attachToRoot straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ProfileTimelineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileTimelineTabBinding>inflateInternal(inflater, R.layout.profile_timeline_tab, root, attachToRoot, component);
  }

  /**
   * Always inflates without a parent and unattached.
   */
  @NonNull
  @Deprecated
  public static ProfileTimelineTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileTimelineTabBinding>inflateInternal(inflater, R.layout.profile_timeline_tab, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ProfileTimelineTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileTimelineTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding for the layout id, and the result is cast to this
    // type. The cast fails if the view was inflated from a different layout.
    return (ProfileTimelineTabBinding)bind(component, view, R.layout.profile_timeline_tab);
  }
}
