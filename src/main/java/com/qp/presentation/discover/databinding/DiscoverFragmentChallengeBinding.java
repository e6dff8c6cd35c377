/*
 * Declares typed handles for the challenge search layout and the static ways to obtain a binding
 * for R.layout.discover_fragment_challenge. The inflate overloads create new views, while bind
 * wraps views that already exist. Both routes go through the library, which builds the concrete
 * binding; its constructor fills these final fields once. The three shimmer item handles are
 * nested bindings, not plain views.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverFragmentChallengeBinding extends ViewDataBinding {
  /**
   * Shimmer container. The nested item bindings below are null when the concrete binding finds no
   * matching view.
   */
  public final ShimmerFrameLayout qpDiscoverCardShimmerView;

  public final DiscoverChallengeSearchItemShimmerBinding qpDiscoverChallengeShimmerViewOne;

  public final DiscoverChallengeSearchItemShimmerBinding qpDiscoverChallengeShimmerViewThree;

  public final DiscoverChallengeSearchItemShimmerBinding qpDiscoverChallengeShimmerViewTwo;

  public final RecyclerView qpDiscoverRecyclerView;

  public final RegularTextView qpDiscoverTvNoData;

  /**
   * Called once with views that are already cast. _localFieldCount tells the base class how many
   * observable fields to track. The fields are final, so the references never change afterwards.
   */
  public DiscoverFragmentChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout qpDiscoverCardShimmerView,
      DiscoverChallengeSearchItemShimmerBinding qpDiscoverChallengeShimmerViewOne,
      DiscoverChallengeSearchItemShimmerBinding qpDiscoverChallengeShimmerViewThree,
      DiscoverChallengeSearchItemShimmerBinding qpDiscoverChallengeShimmerViewTwo,
      RecyclerView qpDiscoverRecyclerView, RegularTextView qpDiscoverTvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverCardShimmerView = qpDiscoverCardShimmerView;
    this.qpDiscoverChallengeShimmerViewOne = qpDiscoverChallengeShimmerViewOne;
    this.qpDiscoverChallengeShimmerViewThree = qpDiscoverChallengeShimmerViewThree;
    this.qpDiscoverChallengeShimmerViewTwo = qpDiscoverChallengeShimmerViewTwo;
    this.qpDiscoverRecyclerView = qpDiscoverRecyclerView;
    this.qpDiscoverTvNoData = qpDiscoverTvNoData;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
   * layout parameters and the new hierarchy is left detached.
   */
  public static DiscoverFragmentChallengeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is never attached and has no parent layout parameters.
   */
  public static DiscoverFragmentChallengeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentChallengeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DiscoverFragmentChallengeBinding>inflateInternal(inflater, R.layout.discover_fragment_challenge, root, attachToRoot, component);
  }

  @Deprecated
  public static DiscoverFragmentChallengeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DiscoverFragmentChallengeBinding>inflateInternal(inflater, R.layout.discover_fragment_challenge, null, false, component);
  }

  /**
   * Wraps views that already exist. The layout id passed along tells the library which binding to
   * build.
   */
  public static DiscoverFragmentChallengeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentChallengeBinding bind(View view,
      Object component) {
    return (DiscoverFragmentChallengeBinding)bind(component, view, R.layout.discover_fragment_challenge);
  }
}
