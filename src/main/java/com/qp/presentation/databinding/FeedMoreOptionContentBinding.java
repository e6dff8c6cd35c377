/*
 * Gives typed access to the three views with ids in feed_more_option_content: two RegularTextView
 * rows and one plain View. Every static inflate and bind method passes
 * R.layout.feed_more_option_content to ViewDataBinding. That call returns the concrete subclass,
 * whose constructor assigns the fields once.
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

public abstract class FeedMoreOptionContentBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView plusFeedDownloadVideo;

  /**
   * A plain View that the subclass colors with a background adapter; it holds no text.
   */
  @NonNull
  public final View plusFeedView;

  @NonNull
  public final RegularTextView txtVideoReport;

  /**
   * Parameter order must match how the subclass passes views: download video, then the plain View,
   * then report.
   */
  protected FeedMoreOptionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView plusFeedDownloadVideo, View plusFeedView, RegularTextView txtVideoReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plusFeedDownloadVideo = plusFeedDownloadVideo;
    this.plusFeedView = plusFeedView;
    this.txtVideoReport = txtVideoReport;
  }

  /**
   * With a parent and attachToRoot false, the parent only supplies layout params; the caller
   * attaches the view itself.
   */
  @NonNull
  public static FeedMoreOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedMoreOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedMoreOptionContentBinding>inflateInternal(inflater, R.layout.feed_more_option_content, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static FeedMoreOptionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedMoreOptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedMoreOptionContentBinding>inflateInternal(inflater, R.layout.feed_more_option_content, null, false, component);
  }

  /**
   * Binds an existing root view of feed_more_option_content with the default component.
   */
  public static FeedMoreOptionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedMoreOptionContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns a general ViewDataBinding.
    return (FeedMoreOptionContentBinding)bind(component, view, R.layout.feed_more_option_content);
  }
}
