/*
 * Holds typed, final references to the views of the fragment_sub_feed layout and provides static
 * inflate and bind methods for it. Two of these references, feedVideo and feedVideo1, are nested
 * PresentationVideoShimmerBinding instances, each over its own included view. All inflate and bind
 * paths pass the fragment_sub_feed layout id to the ViewDataBinding base. The concrete subclass
 * fills the fields once through the protected constructor.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.presentation.R;

public abstract class FragmentSubFeedBinding extends ViewDataBinding {
  @NonNull
  public final PresentationVideoShimmerBinding feedVideo;

  @NonNull
  public final PresentationVideoShimmerBinding feedVideo1;

  /**
   * Declared as a ConstraintLayout, not a ProgressBar.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerVideo;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount goes straight to the base class; the remaining arguments are stored
   * unchanged.
   */
  protected FragmentSubFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PresentationVideoShimmerBinding feedVideo, PresentationVideoShimmerBinding feedVideo1,
      ConstraintLayout progressBar, RecyclerView recyclerView, ShimmerFrameLayout shimmerVideo,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedVideo = feedVideo;
    this.feedVideo1 = feedVideo1;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shimmerVideo = shimmerVideo;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentSubFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the current default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only as the parent context and the view is not added
    // to it.
    return ViewDataBinding.<FragmentSubFeedBinding>inflateInternal(inflater, R.layout.fragment_sub_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned detached.
    return ViewDataBinding.<FragmentSubFeedBinding>inflateInternal(inflater, R.layout.fragment_sub_feed, null, false, component);
  }

  public static FragmentSubFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_sub_feed.
    return (FragmentSubFeedBinding)bind(component, view, R.layout.fragment_sub_feed);
  }
}
