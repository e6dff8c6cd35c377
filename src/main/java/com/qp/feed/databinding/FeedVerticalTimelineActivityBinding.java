/*
 * Declares the view references of the vertical timeline activity layout and its static factories.
 * All inflate and bind overloads route the feed_vertical_timeline_activity layout id through
 * ViewDataBinding, which builds the concrete subclass and passes the views in through the
 * constructor. Only toolbar is an included layout wrapped in its own binding; errorContainer is a
 * plain ConstraintLayout here.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.qp.feed.R;

public abstract class FeedVerticalTimelineActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewPager2 qpFeedPager;

  @NonNull
  public final SwipeRefreshLayout qpFeedSwipe;

  /**
   * Binding of the included toolbar layout; its child views are reached through this object.
   */
  @NonNull
  public final FeedToolBarBinding toolbar;

  /**
   * The arguments are stored in field order without checks, so the subclass must pass them in this
   * order.
   */
  public FeedVerticalTimelineActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dataContainer, ConstraintLayout errorContainer,
      ProgressBar progress, ViewPager2 qpFeedPager, SwipeRefreshLayout qpFeedSwipe,
      FeedToolBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.errorContainer = errorContainer;
    this.progress = progress;
    this.qpFeedPager = qpFeedPager;
    this.qpFeedSwipe = qpFeedSwipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FeedVerticalTimelineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewDataBinding#inflateInternal(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static FeedVerticalTimelineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given.
    return ViewDataBinding.<FeedVerticalTimelineActivityBinding>inflateInternal(inflater, R.layout.feed_vertical_timeline_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedVerticalTimelineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root has no parent layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewDataBinding#inflateInternal(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static FeedVerticalTimelineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedVerticalTimelineActivityBinding>inflateInternal(inflater, R.layout.feed_vertical_timeline_activity, null, false, component);
  }

  public static FeedVerticalTimelineActivityBinding bind(@NonNull View view) {
    // view must be the root of this layout for the cast in the overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewDataBinding#bind(DataBindingComponent, View,
   * int)} instead.
   */
  @Deprecated
  public static FeedVerticalTimelineActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding ViewDataBinding returns, and the cast narrows it to this
    // class.
    return (FeedVerticalTimelineActivityBinding)ViewDataBinding.bind(component, view, R.layout.feed_vertical_timeline_activity);
  }
}
