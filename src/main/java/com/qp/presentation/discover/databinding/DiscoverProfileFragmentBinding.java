/*
 * Binds the inflated profile fragment layout to typed fields, wrapping three included rows in
 * their own DiscoverHashtagAllSearchItemShimmerBinding objects. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only when all of them are found. The first missing child ends the lookup and is reported
 * by resource name in a NullPointerException, so a layout change that drops or renames an id fails
 * here rather than later.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public final class DiscoverProfileFragmentBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout qpDiscoverCardShimmerView;

  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverProfileShimmerViewOne;

  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverProfileShimmerViewThree;

  @NonNull
  public final DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverProfileShimmerViewTwo;

  @NonNull
  public final RecyclerView qpDiscoverRecyclerView;

  @NonNull
  public final RegularTextView qpDiscoverTvNoData;

  public DiscoverProfileFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShimmerFrameLayout qpDiscoverCardShimmerView,
      @NonNull DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverProfileShimmerViewOne,
      @NonNull DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverProfileShimmerViewThree,
      @NonNull DiscoverHashtagAllSearchItemShimmerBinding qpDiscoverProfileShimmerViewTwo,
      @NonNull RecyclerView qpDiscoverRecyclerView, @NonNull RegularTextView qpDiscoverTvNoData) {
    this.rootLayout = rootLayout;
    this.qpDiscoverCardShimmerView = qpDiscoverCardShimmerView;
    this.qpDiscoverProfileShimmerViewOne = qpDiscoverProfileShimmerViewOne;
    this.qpDiscoverProfileShimmerViewThree = qpDiscoverProfileShimmerViewThree;
    this.qpDiscoverProfileShimmerViewTwo = qpDiscoverProfileShimmerViewTwo;
    this.qpDiscoverRecyclerView = qpDiscoverRecyclerView;
    this.qpDiscoverTvNoData = qpDiscoverTvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the ConstraintLayout that was passed into bind.
    return rootLayout;
  }

  @NonNull
  public static DiscoverProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching
    // happens separately below. If attachToParent is true, the parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.discover_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverProfileFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error at the
    // end.
    missingId: {
      id = R.id.qp_discover_card_shimmer_view;
      ShimmerFrameLayout qpDiscoverCardShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCardShimmerView == null) {
        break missingId;
      }

      id = R.id.qp_discover_profile_shimmer_view_one;
      View qpDiscoverProfileShimmerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverProfileShimmerViewOne == null) {
        break missingId;
      }
      // Each include is bound right after it is found. Its own bind may throw for a missing inner
      // view before the remaining ids here are checked.
      DiscoverHashtagAllSearchItemShimmerBinding binding_qpDiscoverProfileShimmerViewOne = DiscoverHashtagAllSearchItemShimmerBinding.bind(qpDiscoverProfileShimmerViewOne);

      id = R.id.qp_discover_profile_shimmer_view_three;
      View qpDiscoverProfileShimmerViewThree = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverProfileShimmerViewThree == null) {
        break missingId;
      }
      DiscoverHashtagAllSearchItemShimmerBinding binding_qpDiscoverProfileShimmerViewThree = DiscoverHashtagAllSearchItemShimmerBinding.bind(qpDiscoverProfileShimmerViewThree);

      id = R.id.qp_discover_profile_shimmer_view_two;
      View qpDiscoverProfileShimmerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverProfileShimmerViewTwo == null) {
        break missingId;
      }
      DiscoverHashtagAllSearchItemShimmerBinding binding_qpDiscoverProfileShimmerViewTwo = DiscoverHashtagAllSearchItemShimmerBinding.bind(qpDiscoverProfileShimmerViewTwo);

      id = R.id.qp_discover_recyclerView;
      RecyclerView qpDiscoverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverRecyclerView == null) {
        break missingId;
      }

      id = R.id.qp_discover_tv_no_data;
      RegularTextView qpDiscoverTvNoData = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverTvNoData == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DiscoverProfileFragmentBinding((ConstraintLayout) rootView,
          qpDiscoverCardShimmerView, binding_qpDiscoverProfileShimmerViewOne,
          binding_qpDiscoverProfileShimmerViewThree, binding_qpDiscoverProfileShimmerViewTwo,
          qpDiscoverRecyclerView, qpDiscoverTvNoData);
    }
    // Example: if the recycler view is absent, id is R.id.qp_discover_recyclerView at the break,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
