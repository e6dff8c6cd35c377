/*
 * Exposes the two views of the feed_top_profile_item layout, a RegularTextView and a
 * SimpleDraweeView, and offers static inflate and bind entry points for it. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.feed_top_profile_item. When none is
 * passed, DataBindingUtil's default component is substituted. The concrete subclass locates the
 * views and applies the colour adapters at bind time.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public abstract class FeedTopProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpFeedUserName;

  @NonNull
  public final SimpleDraweeView qpFeedUserPlaceholder;

  /**
   * The subclass passes these views by position, filled from slots 2 and 1 of its mapped array.
   */
  public FeedTopProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpFeedUserName, SimpleDraweeView qpFeedUserPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpFeedUserName = qpFeedUserName;
    this.qpFeedUserPlaceholder = qpFeedUserPlaceholder;
  }

  @NonNull
  public static FeedTopProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static FeedTopProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedTopProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedTopProfileItemBinding>inflateInternal(inflater, R.layout.feed_top_profile_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedTopProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedTopProfileItemBinding>inflateInternal(inflater, R.layout.feed_top_profile_item, null, false, component);
  }

  /**
   * view must be the root of a feed_top_profile_item layout, otherwise the cast to this type does
   * not hold.
   */
  public static FeedTopProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTopProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedTopProfileItemBinding)bind(component, view, R.layout.feed_top_profile_item);
  }
}
