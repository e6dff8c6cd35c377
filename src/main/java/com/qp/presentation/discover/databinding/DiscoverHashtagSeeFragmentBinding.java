/*
 * Holds typed references to the views of the discover_hashtag_see_fragment layout. These are a
 * recycler view for the list, a shimmer frame, seven placeholder rows, a toolbar container and a
 * top view. The placeholder rows are exposed as DiscoverHashtagAllSearchItemShimmerBinding objects
 * rather than raw views, so their children are reached through those bindings. The inflate
 * overloads route to ViewDataBinding.inflateInternal with this layout, using DataBindingUtil's
 * default component when the caller gives none. The bind overloads wrap an existing view the same
 * way.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.presentation.discover.R;

public abstract class DiscoverHashtagSeeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout qpDiscoverCardShimmerView;

  @NonNull
  public final RecyclerView qpDiscoverHashtagSeeAllRecyclerView;

  /**
   * The three named rows and qpShimmer4 to qpShimmer7 share one row binding type; the
   * implementation passes null here when the matching view is absent from its mapped array.
   */
  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverHashtagSeeAllShimmerViewOne;

  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverHashtagSeeAllShimmerViewThree;

  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverHashtagSeeAllShimmerViewTwo;

  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpShimmer4;

  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpShimmer5;

  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpShimmer6;

  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpShimmer7;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final View viewTop;

  /**
   * The arguments are positional and the implementation's constructor depends on this exact order,
   * One, Three, Two, then 4 to 7. Adding or reordering a view means changing both classes, and a
   * swap between two row bindings would compile without complaint.
   */
  public DiscoverHashtagSeeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout qpDiscoverCardShimmerView,
      RecyclerView qpDiscoverHashtagSeeAllRecyclerView,
      DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverHashtagSeeAllShimmerViewOne,
      DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverHashtagSeeAllShimmerViewThree,
      DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverHashtagSeeAllShimmerViewTwo,
      DiscoverHashtagAllSearchItemShimmerBinding qpShimmer4,
      DiscoverHashtagAllSearchItemShimmerBinding qpShimmer5,
      DiscoverHashtagAllSearchItemShimmerBinding qpShimmer6,
      DiscoverHashtagAllSearchItemShimmerBinding qpShimmer7, ConstraintLayout toolbarContainer,
      View viewTop) {
    // _localFieldCount is the number of observed fields, and the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverCardShimmerView = qpDiscoverCardShimmerView;
    this.qpDiscoverHashtagSeeAllRecyclerView = qpDiscoverHashtagSeeAllRecyclerView;
    this.qpDiscoverHashtagSeeAllShimmerViewOne = qpDiscoverHashtagSeeAllShimmerViewOne;
    this.qpDiscoverHashtagSeeAllShimmerViewThree = qpDiscoverHashtagSeeAllShimmerViewThree;
    this.qpDiscoverHashtagSeeAllShimmerViewTwo = qpDiscoverHashtagSeeAllShimmerViewTwo;
    this.qpShimmer4 = qpShimmer4;
    this.qpShimmer5 = qpShimmer5;
    this.qpShimmer6 = qpShimmer6;
    this.qpShimmer7 = qpShimmer7;
    this.toolbarContainer = toolbarContainer;
    this.viewTop = viewTop;
  }

  @NonNull
  public static DiscoverHashtagSeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is filled in before the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverHashtagSeeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting view has no parent; the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverHashtagSeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root is only used to
    // build its layout parameters.
    return ViewDataBinding.<DiscoverHashtagSeeFragmentBinding>inflateInternal(inflater, R.layout.discover_hashtag_see_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverHashtagSeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false inflate a detached view with no parent layout parameters.
    return ViewDataBinding.<DiscoverHashtagSeeFragmentBinding>inflateInternal(inflater, R.layout.discover_hashtag_see_fragment, null, false, component);
  }

  public static DiscoverHashtagSeeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverHashtagSeeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base-class result and is valid only for a view from
    // discover_hashtag_see_fragment.
    return (DiscoverHashtagSeeFragmentBinding)bind(component, view, R.layout.discover_hashtag_see_fragment);
  }
}
