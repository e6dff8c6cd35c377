/*
 * Exposes the single SimpleDraweeView of the feed_top_video_item layout and provides static
 * inflate and bind entry points for it. All overloads end in ViewDataBinding.inflateInternal or
 * bind with R.layout.feed_top_video_item. When the caller gives no component, DataBindingUtil's
 * default component is used. The concrete subclass finds the view in the inflated tree.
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
import com.qp.feed.R;

public abstract class FeedTopVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView qpFeedVideoPlaceholder;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the shown subclass passes 0, and its
   * onFieldChange always returns false.
   */
  public FeedTopVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView qpFeedVideoPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpFeedVideoPlaceholder = qpFeedVideoPlaceholder;
  }

  @NonNull
  public static FeedTopVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedTopVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Although deprecated, this is where the non-deprecated three-argument overload ends up, so
   * changes to how the layout is inflated take effect here.
   */
  @NonNull
  @Deprecated
  public static FeedTopVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedTopVideoItemBinding>inflateInternal(inflater, R.layout.feed_top_video_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedTopVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedTopVideoItemBinding>inflateInternal(inflater, R.layout.feed_top_video_item, null, false, component);
  }

  /**
   * view must come from a feed_top_video_item layout.
   */
  public static FeedTopVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTopVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedTopVideoItemBinding)bind(component, view, R.layout.feed_top_video_item);
  }
}
