/*
 * Declares typed view fields for the feed_layout_feed layout on top of the data binding base
 * class, while a concrete subclass supplies the wiring. The inflate overloads without a component
 * argument fill in DataBindingUtil's default component and fall through to the deprecated
 * overloads, which pass the layout id to inflateInternal. bind follows the same route for a view
 * that is already inflated. Either way the caller receives this layout's concrete binding, typed
 * as this class.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.feed.R;
import com.qp.presentation.databinding.PresentationVideoShimmerBinding;

public abstract class FeedLayoutFeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorContainer;

  /**
   * feedVideo and feedVideo1 are nested bindings for included layouts, not plain views, so their
   * children are reached through them.
   */
  @NonNull
  public final PresentationVideoShimmerBinding feedVideo;

  @NonNull
  public final PresentationVideoShimmerBinding feedVideo1;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerVideo;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * _localFieldCount goes straight to the base class; the concrete subclass passes 0 because it
   * watches no observable fields.
   */
  public FeedLayoutFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout errorContainer,
      PresentationVideoShimmerBinding feedVideo, PresentationVideoShimmerBinding feedVideo1,
      CoordinatorLayout mainContent, ConstraintLayout progressBar,
      ShimmerFrameLayout shimmerVideo, SwipeRefreshLayout swiperefresh,
      RecyclerView videoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.feedVideo = feedVideo;
    this.feedVideo1 = feedVideo1;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.shimmerVideo = shimmerVideo;
    this.swiperefresh = swiperefresh;
    this.videoRecyclerView = videoRecyclerView;
  }

  @NonNull
  public static FeedLayoutFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedLayoutFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedLayoutFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding created for this
    // layout id.
    return ViewDataBinding.<FeedLayoutFeedBinding>inflateInternal(inflater, R.layout.feed_layout_feed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedLayoutFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedLayoutFeedBinding>inflateInternal(inflater, R.layout.feed_layout_feed, null, false, component);
  }

  public static FeedLayoutFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedLayoutFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper looks the binding up by layout id, so the cast holds only when view was
    // inflated from feed_layout_feed.
    return (FeedLayoutFeedBinding)bind(component, view, R.layout.feed_layout_feed);
  }
}
