/*
 * Declares the data-binding fields for the leaderboard fragment layout and the static entry points
 * that build a binding for it. It covers a toolbar with back buttons, a top card with a user image
 * and title, a recycler view, a shimmer container and nine placeholder sub-bindings. The inflate
 * and bind overloads all end in the library's inflateInternal or bind with
 * R.layout.leaderboard_fragment. The library then resolves the layout through the module mapper,
 * which checks the root tag and builds LeaderboardFragmentBindingImpl.
 */
package com.qp.leaderboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.leaderboard.R;

/**
 * Abstract because the views are wired by the subclass built from the mapped slot array.
 */
public abstract class LeaderboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView qpLeaderboardBack;

  @NonNull
  public final AppCompatImageView qpLeaderboardBackVertical;

  @NonNull
  public final CardView qpLeaderboardImgTop;

  @NonNull
  public final RecyclerView qpLeaderboardRecyclerView;

  /**
   * The nine shimmer fields hold bindings of included views, not views; the subclass gives null
   * for any slot mapBindings left empty.
   */
  @NonNull
  public final LeaderboardShimmerBinding qpLeaderboardShimmerViewEight;

  @NonNull
  public final LeaderboardShimmerBinding qpLeaderboardShimmerViewFive;

  @NonNull
  public final LeaderboardShimmerBinding qpLeaderboardShimmerViewFour;

  @NonNull
  public final LeaderboardShimmerBinding qpLeaderboardShimmerViewNine;

  @NonNull
  public final LeaderboardShimmerBinding qpLeaderboardShimmerViewOne;

  @NonNull
  public final LeaderboardShimmerBinding qpLeaderboardShimmerViewSeven;

  @NonNull
  public final LeaderboardShimmerBinding qpLeaderboardShimmerViewSix;

  @NonNull
  public final LeaderboardShimmerBinding qpLeaderboardShimmerViewThree;

  @NonNull
  public final LeaderboardShimmerBinding qpLeaderboardShimmerViewTwo;

  @NonNull
  public final RegularTextView qpLeaderboardTitleTop;

  @NonNull
  public final SimpleDraweeView qpLeaderboardUserImgTop;

  @NonNull
  public final ShimmerFrameLayout shimmerLeaderBoard;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final View viewTop;

  /**
   * Every field is final and set once here, so a binding's view references never change after
   * construction.
   */
  public LeaderboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView qpLeaderboardBack, AppCompatImageView qpLeaderboardBackVertical,
      CardView qpLeaderboardImgTop, RecyclerView qpLeaderboardRecyclerView,
      LeaderboardShimmerBinding qpLeaderboardShimmerViewEight,
      LeaderboardShimmerBinding qpLeaderboardShimmerViewFive,
      LeaderboardShimmerBinding qpLeaderboardShimmerViewFour,
      LeaderboardShimmerBinding qpLeaderboardShimmerViewNine,
      LeaderboardShimmerBinding qpLeaderboardShimmerViewOne,
      LeaderboardShimmerBinding qpLeaderboardShimmerViewSeven,
      LeaderboardShimmerBinding qpLeaderboardShimmerViewSix,
      LeaderboardShimmerBinding qpLeaderboardShimmerViewThree,
      LeaderboardShimmerBinding qpLeaderboardShimmerViewTwo,
      RegularTextView qpLeaderboardTitleTop, SimpleDraweeView qpLeaderboardUserImgTop,
      ShimmerFrameLayout shimmerLeaderBoard, ConstraintLayout toolbarLayout, View viewTop) {
    // _localFieldCount tells the superclass how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.qpLeaderboardBack = qpLeaderboardBack;
    this.qpLeaderboardBackVertical = qpLeaderboardBackVertical;
    this.qpLeaderboardImgTop = qpLeaderboardImgTop;
    this.qpLeaderboardRecyclerView = qpLeaderboardRecyclerView;
    this.qpLeaderboardShimmerViewEight = qpLeaderboardShimmerViewEight;
    this.qpLeaderboardShimmerViewFive = qpLeaderboardShimmerViewFive;
    this.qpLeaderboardShimmerViewFour = qpLeaderboardShimmerViewFour;
    this.qpLeaderboardShimmerViewNine = qpLeaderboardShimmerViewNine;
    this.qpLeaderboardShimmerViewOne = qpLeaderboardShimmerViewOne;
    this.qpLeaderboardShimmerViewSeven = qpLeaderboardShimmerViewSeven;
    this.qpLeaderboardShimmerViewSix = qpLeaderboardShimmerViewSix;
    this.qpLeaderboardShimmerViewThree = qpLeaderboardShimmerViewThree;
    this.qpLeaderboardShimmerViewTwo = qpLeaderboardShimmerViewTwo;
    this.qpLeaderboardTitleTop = qpLeaderboardTitleTop;
    this.qpLeaderboardUserImgTop = qpLeaderboardUserImgTop;
    this.shimmerLeaderBoard = shimmerLeaderBoard;
    this.toolbarLayout = toolbarLayout;
    this.viewTop = viewTop;
  }

  @NonNull
  public static LeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which DataBindingUtil holds globally, so every overload without
    // a component argument shares it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot values go to the inflater unchanged, so a null root with
    // attachToRoot true is not guarded here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The unchecked generic return is cast to this type by the caller's assignment; the layout id
    // must match the one the mapper registers, or no binding is found.
    return ViewDataBinding.inflateInternal(inflater, R.layout.leaderboard_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<LeaderboardFragmentBinding>inflateInternal(inflater, R.layout.leaderboard_fragment, null, false, component);
  }

  /**
   * Builds a binding for a view that is already inflated, such as one a fragment created by other
   * means.
   */
  public static LeaderboardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderboardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning LeaderboardFragmentBindingImpl for this layout id; a
    // root with the wrong tag makes the mapper throw first.
    return (LeaderboardFragmentBinding)bind(component, view, R.layout.leaderboard_fragment);
  }
}
