/*
 * Abstract data-binding base for the challenge detail screen, exposing that layout's views as
 * final fields. These include a collapsing app bar with a toolbar, several image and text views,
 * join, share and leaderboard controls, and a RecyclerView. There is also a fragment container, a
 * swipe-to-refresh layout, an ad view and two shimmer containers. Six of the fields are bindings
 * of included layouts rather than views. As in the bottom-sheet binding, the inflate overloads end
 * in ViewDataBinding.inflateInternal and bind ends in ViewDataBinding.bind, both keyed by the
 * fragment layout id.
 */
package com.qp.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.challenges.R;

public abstract class ChallengesDetailFragmentBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so these references stay fixed for the
   * binding's lifetime even if a view is later removed from the hierarchy.
   */
  @NonNull
  public final AdView challengeAdView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * header, constraintLayout, toolbarLayout, qpChallengeDetailMainConstraintLayout and
   * qpChallengesDetailsLeaderboardBtn are all ConstraintLayout, so only the field name tells them
   * apart.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppBarLayout qpChallengeDetailAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout qpChallengeDetailMainCollapsing;

  @NonNull
  public final ConstraintLayout qpChallengeDetailMainConstraintLayout;

  @NonNull
  public final Toolbar qpChallengeDetailMainToolbar;

  @NonNull
  public final SimpleDraweeView qpChallengeDetailsToolbarImg;

  @NonNull
  public final RegularTextView qpChallengeDetailsToolbarTitle;

  /**
   * There are three separate back image views: qpChallengesDetailsBack,
   * qpChallengesDetailsBackVertical and qpChallengesDetailsToolbarBack. A listener set on one does
   * not cover the others.
   */
  @NonNull
  public final AppCompatImageView qpChallengesDetailsBack;

  @NonNull
  public final AppCompatImageView qpChallengesDetailsBackVertical;

  @NonNull
  public final SimpleDraweeView qpChallengesDetailsBannerImage;

  @NonNull
  public final RegularTextView qpChallengesDetailsDescription;

  @NonNull
  public final RegularTextView qpChallengesDetailsDescriptionTitle;

  @NonNull
  public final RegularTextView qpChallengesDetailsEndDate;

  /**
   * The join control is a MediumTextView with its own separate image view,
   * qpChallengesDetailsJoinImg, so a listener on one does not reach the other.
   */
  @NonNull
  public final MediumTextView qpChallengesDetailsJoinBtn;

  @NonNull
  public final AppCompatImageView qpChallengesDetailsJoinImg;

  @NonNull
  public final ConstraintLayout qpChallengesDetailsLeaderboardBtn;

  @NonNull
  public final RegularTextView qpChallengesDetailsLeaderboardText;

  @NonNull
  public final AppCompatImageView qpChallengesDetailsShareChallenge;

  @NonNull
  public final MediumTextView qpChallengesDetailsTitle;

  @NonNull
  public final AppCompatImageView qpChallengesDetailsToolbarBack;

  @NonNull
  public final AppCompatImageView qpChallengesDetailsToolbarMore;

  @NonNull
  public final SimpleDraweeView qpChallengesDetailsUserImgChallenge;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView; whoever holds the binding
   * has to supply them.
   */
  @NonNull
  public final RecyclerView qpChallengesDetailsVideoThumbRecyclerView;

  @NonNull
  public final RegularTextView qpChallengesDetailsVideoTitle;

  @NonNull
  public final RegularTextView qpChallengesDetailsViewsCount;

  /**
   * This is a FragmentContainerView, so its content comes from a fragment transaction and not from
   * this binding.
   */
  @NonNull
  public final FragmentContainerView qpChallengesSubFeed;

  @NonNull
  public final SwipeRefreshLayout qpChallengesSwipeRefresh;

  @NonNull
  public final RegularTextView qpTvNoData;

  /**
   * rowOne, rowTwo and rowThree are three independent bindings of one included layout type, and
   * each owns its own views.
   */
  @NonNull
  public final ChallengesDetailShimmerBinding rowOne;

  /**
   * The vertical rows use a different binding type, ChallengesDetailShimmerVerticalBinding, so
   * they cannot be passed where a ChallengesDetailShimmerBinding is expected.
   */
  @NonNull
  public final ChallengesDetailShimmerVerticalBinding rowOneVertical;

  @NonNull
  public final ChallengesDetailShimmerBinding rowThree;

  @NonNull
  public final ChallengesDetailShimmerVerticalBinding rowThreeVertical;

  @NonNull
  public final ChallengesDetailShimmerBinding rowTwo;

  @NonNull
  public final ChallengesDetailShimmerVerticalBinding rowTwoVertical;

  @NonNull
  public final ShimmerFrameLayout shimmerChallenges;

  @NonNull
  public final ShimmerFrameLayout shimmerChallengesVertical;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Parameters follow alphabetical field order, not layout order, and the subclass must supply
   * every view in exactly this position. Many of them share a type, such as the eight
   * RegularTextView parameters, so a misplaced argument compiles and silently swaps views.
   */
  public ChallengesDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView challengeAdView, ConstraintLayout constraintLayout,
      ConstraintLayout header, AppBarLayout qpChallengeDetailAppBarLayout,
      CollapsingToolbarLayout qpChallengeDetailMainCollapsing,
      ConstraintLayout qpChallengeDetailMainConstraintLayout,
      Toolbar qpChallengeDetailMainToolbar, SimpleDraweeView qpChallengeDetailsToolbarImg,
      RegularTextView qpChallengeDetailsToolbarTitle, AppCompatImageView qpChallengesDetailsBack,
      AppCompatImageView qpChallengesDetailsBackVertical,
      SimpleDraweeView qpChallengesDetailsBannerImage,
      RegularTextView qpChallengesDetailsDescription,
      RegularTextView qpChallengesDetailsDescriptionTitle,
      RegularTextView qpChallengesDetailsEndDate, MediumTextView qpChallengesDetailsJoinBtn,
      AppCompatImageView qpChallengesDetailsJoinImg,
      ConstraintLayout qpChallengesDetailsLeaderboardBtn,
      RegularTextView qpChallengesDetailsLeaderboardText,
      AppCompatImageView qpChallengesDetailsShareChallenge, MediumTextView qpChallengesDetailsTitle,
      AppCompatImageView qpChallengesDetailsToolbarBack,
      AppCompatImageView qpChallengesDetailsToolbarMore,
      SimpleDraweeView qpChallengesDetailsUserImgChallenge,
      RecyclerView qpChallengesDetailsVideoThumbRecyclerView,
      RegularTextView qpChallengesDetailsVideoTitle,
      RegularTextView qpChallengesDetailsViewsCount, FragmentContainerView qpChallengesSubFeed,
      SwipeRefreshLayout qpChallengesSwipeRefresh, RegularTextView qpTvNoData,
      ChallengesDetailShimmerBinding rowOne, ChallengesDetailShimmerVerticalBinding rowOneVertical,
      ChallengesDetailShimmerBinding rowThree,
      ChallengesDetailShimmerVerticalBinding rowThreeVertical,
      ChallengesDetailShimmerBinding rowTwo, ChallengesDetailShimmerVerticalBinding rowTwoVertical,
      ShimmerFrameLayout shimmerChallenges, ShimmerFrameLayout shimmerChallengesVertical,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeAdView = challengeAdView;
    this.constraintLayout = constraintLayout;
    this.header = header;
    this.qpChallengeDetailAppBarLayout = qpChallengeDetailAppBarLayout;
    this.qpChallengeDetailMainCollapsing = qpChallengeDetailMainCollapsing;
    this.qpChallengeDetailMainConstraintLayout = qpChallengeDetailMainConstraintLayout;
    this.qpChallengeDetailMainToolbar = qpChallengeDetailMainToolbar;
    this.qpChallengeDetailsToolbarImg = qpChallengeDetailsToolbarImg;
    this.qpChallengeDetailsToolbarTitle = qpChallengeDetailsToolbarTitle;
    this.qpChallengesDetailsBack = qpChallengesDetailsBack;
    this.qpChallengesDetailsBackVertical = qpChallengesDetailsBackVertical;
    this.qpChallengesDetailsBannerImage = qpChallengesDetailsBannerImage;
    this.qpChallengesDetailsDescription = qpChallengesDetailsDescription;
    this.qpChallengesDetailsDescriptionTitle = qpChallengesDetailsDescriptionTitle;
    this.qpChallengesDetailsEndDate = qpChallengesDetailsEndDate;
    this.qpChallengesDetailsJoinBtn = qpChallengesDetailsJoinBtn;
    this.qpChallengesDetailsJoinImg = qpChallengesDetailsJoinImg;
    this.qpChallengesDetailsLeaderboardBtn = qpChallengesDetailsLeaderboardBtn;
    this.qpChallengesDetailsLeaderboardText = qpChallengesDetailsLeaderboardText;
    this.qpChallengesDetailsShareChallenge = qpChallengesDetailsShareChallenge;
    this.qpChallengesDetailsTitle = qpChallengesDetailsTitle;
    this.qpChallengesDetailsToolbarBack = qpChallengesDetailsToolbarBack;
    this.qpChallengesDetailsToolbarMore = qpChallengesDetailsToolbarMore;
    this.qpChallengesDetailsUserImgChallenge = qpChallengesDetailsUserImgChallenge;
    this.qpChallengesDetailsVideoThumbRecyclerView = qpChallengesDetailsVideoThumbRecyclerView;
    this.qpChallengesDetailsVideoTitle = qpChallengesDetailsVideoTitle;
    this.qpChallengesDetailsViewsCount = qpChallengesDetailsViewsCount;
    this.qpChallengesSubFeed = qpChallengesSubFeed;
    this.qpChallengesSwipeRefresh = qpChallengesSwipeRefresh;
    this.qpTvNoData = qpTvNoData;
    this.rowOne = rowOne;
    this.rowOneVertical = rowOneVertical;
    this.rowThree = rowThree;
    this.rowThreeVertical = rowThreeVertical;
    this.rowTwo = rowTwo;
    this.rowTwoVertical = rowTwoVertical;
    this.shimmerChallenges = shimmerChallenges;
    this.shimmerChallengesVertical = shimmerChallengesVertical;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ChallengesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the two-argument overload, which inflates
    // without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with DataBindingUtil.getDefaultComponent() filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type is inferred from the caller, so the cast to this class happens at the call
    // site. This layout id is what the mapper resolves to ChallengesDetailFragmentBindingImpl.
    return ViewDataBinding.inflateInternal(inflater, R.layout.challenges_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChallengesDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any view
    // group.
    return ViewDataBinding.inflateInternal(inflater, R.layout.challenges_detail_fragment, null, false, component);
  }

  public static ChallengesDetailFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's tag must be layout/challenges_detail_fragment_0. DataBinderMapperImpl throws
    // IllegalArgumentException for any other tag and RuntimeException for a missing one.
    return (ChallengesDetailFragmentBinding)bind(component, view, R.layout.challenges_detail_fragment);
  }
}
