/*
 * Gives typed access to the three views with ids in feed_more_block_layout: two RegularTextView
 * rows and one plain View. Every static inflate and bind method funnels into ViewDataBinding with
 * R.layout.feed_more_block_layout. That call yields the concrete subclass, whose constructor fills
 * the fields once.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class FeedMoreBlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpFeedBlockUser;

  @NonNull
  public final RegularTextView qpFeedReportComment;

  /**
   * Only a plain View, so there is no text or check state on it to set.
   */
  @NonNull
  public final View qpFeedSpace;

  /**
   * Parameter order matters, because the subclass passes views by position, with block user first.
   */
  protected FeedMoreBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpFeedBlockUser, RegularTextView qpFeedReportComment, View qpFeedSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpFeedBlockUser = qpFeedBlockUser;
    this.qpFeedReportComment = qpFeedReportComment;
    this.qpFeedSpace = qpFeedSpace;
  }

  /**
   * With a parent and attachToRoot false, the parent only supplies layout params and the caller
   * attaches the view.
   */
  @NonNull
  public static FeedMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedMoreBlockLayoutBinding>inflateInternal(inflater, R.layout.feed_more_block_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params on the layout's root are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedMoreBlockLayoutBinding>inflateInternal(inflater, R.layout.feed_more_block_layout, null, false, component);
  }

  /**
   * Binds an already inflated root view of feed_more_block_layout using the default component.
   */
  public static FeedMoreBlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedMoreBlockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns a general ViewDataBinding.
    return (FeedMoreBlockLayoutBinding)bind(component, view, R.layout.feed_more_block_layout);
  }
}
