/*
 * Declares handles for the video search layout: a list, a no-data text, a shimmer container and
 * nine nested card shimmer bindings. It also provides inflate and bind entry points for
 * R.layout.discover_fragment_video. The concrete binding finds the views and hands them to the
 * constructor, which stores each one in a final field exactly once. Callers obtain the binding
 * through inflate or bind and then reach views through these fields.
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

public abstract class DiscoverFragmentVideoBinding extends ViewDataBinding {
  public final ShimmerFrameLayout qpDiscoverCardShimmerView;

  /**
   * The card shimmer handles are bindings, not views, so callers reach the inner views through
   * each one. The names end in One to Six and 7 to 9, as they stand.
   */
  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerView7;

  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerView8;

  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerView9;

  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFive;

  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFour;

  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewOne;

  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewSix;

  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewThree;

  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewTwo;

  public final RecyclerView qpDiscoverRecyclerView;

  public final RegularTextView qpDiscoverTvNoData;

  /**
   * Parameters are in alphabetical order, with digits sorting before letters, so
   * qpDiscoverCardShimmerView7 comes before qpDiscoverCardShimmerViewFive. Any caller must use
   * this exact order, or the cards end up in the wrong fields.
   */
  public DiscoverFragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout qpDiscoverCardShimmerView,
      DiscoverCardShimmerViewBinding qpDiscoverCardShimmerView7,
      DiscoverCardShimmerViewBinding qpDiscoverCardShimmerView8,
      DiscoverCardShimmerViewBinding qpDiscoverCardShimmerView9,
      DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFive,
      DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFour,
      DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewOne,
      DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewSix,
      DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewThree,
      DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewTwo,
      RecyclerView qpDiscoverRecyclerView, RegularTextView qpDiscoverTvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverCardShimmerView = qpDiscoverCardShimmerView;
    this.qpDiscoverCardShimmerView7 = qpDiscoverCardShimmerView7;
    this.qpDiscoverCardShimmerView8 = qpDiscoverCardShimmerView8;
    this.qpDiscoverCardShimmerView9 = qpDiscoverCardShimmerView9;
    this.qpDiscoverCardShimmerViewFive = qpDiscoverCardShimmerViewFive;
    this.qpDiscoverCardShimmerViewFour = qpDiscoverCardShimmerViewFour;
    this.qpDiscoverCardShimmerViewOne = qpDiscoverCardShimmerViewOne;
    this.qpDiscoverCardShimmerViewSix = qpDiscoverCardShimmerViewSix;
    this.qpDiscoverCardShimmerViewThree = qpDiscoverCardShimmerViewThree;
    this.qpDiscoverCardShimmerViewTwo = qpDiscoverCardShimmerViewTwo;
    this.qpDiscoverRecyclerView = qpDiscoverRecyclerView;
    this.qpDiscoverTvNoData = qpDiscoverTvNoData;
  }

  /**
   * Delegates to the four-argument form with the default component. Pass attachToRoot as false
   * when the caller adds the view itself.
   */
  public static DiscoverFragmentVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverFragmentVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DiscoverFragmentVideoBinding>inflateInternal(inflater, R.layout.discover_fragment_video, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no parent layout parameters until it is added
   * somewhere.
   */
  @Deprecated
  public static DiscoverFragmentVideoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DiscoverFragmentVideoBinding>inflateInternal(inflater, R.layout.discover_fragment_video, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one, using the default
   * component.
   */
  public static DiscoverFragmentVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentVideoBinding bind(View view,
      Object component) {
    return (DiscoverFragmentVideoBinding)bind(component, view, R.layout.discover_fragment_video);
  }
}
