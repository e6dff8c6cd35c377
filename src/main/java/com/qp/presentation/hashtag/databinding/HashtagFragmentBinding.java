/*
 * Gives typed access to the views of the hashtag_fragment layout. The header sits inside a
 * collapsing app bar and holds a banner, title, description, view count, and join and share
 * controls. A collapsed toolbar has its own back, image, title and share views, and the layout
 * also has an ad view and a swipe-to-refresh area with a sub-feed container, a thumbnail list, a
 * no-data label and two shimmer placeholders. Callers get an instance only through the static
 * inflate and bind methods, which all end in ViewDataBinding with the fixed layout id. The
 * concrete subclass finds each view and passes it up through the constructor, after which every
 * field is final and never reassigned.
 */
package com.qp.presentation.hashtag.databinding;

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
import com.qp.presentation.hashtag.R;

/**
 * Abstract so the view lookup lives in a subclass; this type only fixes the field set and the
 * factory entry points, so code using the binding never depends on how views are found.
 */
public abstract class HashtagFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AdView hashtagAdView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppBarLayout qpHashtagDetailAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout qpHashtagDetailMainCollapsing;

  @NonNull
  public final ConstraintLayout qpHashtagDetailMainConstraintLayout;

  @NonNull
  public final Toolbar qpHashtagDetailMainToolbar;

  @NonNull
  public final AppCompatImageView qpHashtagDetailsBack;

  @NonNull
  public final SimpleDraweeView qpHashtagDetailsBannerImage;

  @NonNull
  public final MediumTextView qpHashtagDetailsDescription;

  @NonNull
  public final RegularTextView qpHashtagDetailsDescriptionTitle;

  @NonNull
  public final MediumTextView qpHashtagDetailsJoinBtn;

  @NonNull
  public final AppCompatImageView qpHashtagDetailsJoinImg;

  @NonNull
  public final AppCompatImageView qpHashtagDetailsShareHashtag;

  @NonNull
  public final MediumTextView qpHashtagDetailsTitle;

  @NonNull
  public final AppCompatImageView qpHashtagDetailsToolbarBack;

  @NonNull
  public final SimpleDraweeView qpHashtagDetailsToolbarImg;

  @NonNull
  public final AppCompatImageView qpHashtagDetailsToolbarShare;

  @NonNull
  public final RegularTextView qpHashtagDetailsToolbarTitle;

  @NonNull
  public final SimpleDraweeView qpHashtagDetailsUserImgChallenge;

  @NonNull
  public final RecyclerView qpHashtagDetailsVideoThumbRecyclerView;

  @NonNull
  public final RegularTextView qpHashtagDetailsVideoTitle;

  @NonNull
  public final RegularTextView qpHashtagDetailsViewsCount;

  @NonNull
  public final FragmentContainerView qpHashtagSubFeed;

  @NonNull
  public final SwipeRefreshLayout qpHashtagSwipeRefresh;

  @NonNull
  public final RegularTextView qpTvNoData;

  /**
   * Nullable, unlike the plain view fields: each row binding is created only when its included
   * view was found, so code touching rowOne through rowTwoVertical must null-check first.
   */
  @Nullable
  public final HashtagDetailShimmerBinding rowOne;

  @Nullable
  public final HashtagDetailShimmerVerticalBinding rowOneVertical;

  @Nullable
  public final HashtagDetailShimmerBinding rowThree;

  @Nullable
  public final HashtagDetailShimmerVerticalBinding rowThreeVertical;

  @Nullable
  public final HashtagDetailShimmerBinding rowTwo;

  @Nullable
  public final HashtagDetailShimmerVerticalBinding rowTwoVertical;

  /**
   * Horizontal and vertical placeholder containers; the rows inside them are exposed separately
   * through the row fields above.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHashtag;

  @NonNull
  public final ShimmerFrameLayout shimmerHashtagVertical;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  /**
   * Parameters are positional and many share a type (several ConstraintLayout, RegularTextView and
   * AppCompatImageView arguments), so a reordering here still compiles but wires the wrong view
   * into a field; the subclass call must change in step.
   */
  public HashtagFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, AdView hashtagAdView, ConstraintLayout header,
      AppBarLayout qpHashtagDetailAppBarLayout,
      CollapsingToolbarLayout qpHashtagDetailMainCollapsing,
      ConstraintLayout qpHashtagDetailMainConstraintLayout, Toolbar qpHashtagDetailMainToolbar,
      AppCompatImageView qpHashtagDetailsBack, SimpleDraweeView qpHashtagDetailsBannerImage,
      MediumTextView qpHashtagDetailsDescription, RegularTextView qpHashtagDetailsDescriptionTitle,
      MediumTextView qpHashtagDetailsJoinBtn, AppCompatImageView qpHashtagDetailsJoinImg,
      AppCompatImageView qpHashtagDetailsShareHashtag, MediumTextView qpHashtagDetailsTitle,
      AppCompatImageView qpHashtagDetailsToolbarBack, SimpleDraweeView qpHashtagDetailsToolbarImg,
      AppCompatImageView qpHashtagDetailsToolbarShare, RegularTextView qpHashtagDetailsToolbarTitle,
      SimpleDraweeView qpHashtagDetailsUserImgChallenge,
      RecyclerView qpHashtagDetailsVideoThumbRecyclerView,
      RegularTextView qpHashtagDetailsVideoTitle, RegularTextView qpHashtagDetailsViewsCount,
      FragmentContainerView qpHashtagSubFeed, SwipeRefreshLayout qpHashtagSwipeRefresh,
      RegularTextView qpTvNoData, HashtagDetailShimmerBinding rowOne,
      HashtagDetailShimmerVerticalBinding rowOneVertical,
      HashtagDetailShimmerBinding rowThree,
      HashtagDetailShimmerVerticalBinding rowThreeVertical,
      HashtagDetailShimmerBinding rowTwo,
      HashtagDetailShimmerVerticalBinding rowTwoVertical, ShimmerFrameLayout shimmerHashtag,
      ShimmerFrameLayout shimmerHashtagVertical, ConstraintLayout toolbarLayout) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0, so no change listeners are registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.hashtagAdView = hashtagAdView;
    this.header = header;
    this.qpHashtagDetailAppBarLayout = qpHashtagDetailAppBarLayout;
    this.qpHashtagDetailMainCollapsing = qpHashtagDetailMainCollapsing;
    this.qpHashtagDetailMainConstraintLayout = qpHashtagDetailMainConstraintLayout;
    this.qpHashtagDetailMainToolbar = qpHashtagDetailMainToolbar;
    this.qpHashtagDetailsBack = qpHashtagDetailsBack;
    this.qpHashtagDetailsBannerImage = qpHashtagDetailsBannerImage;
    this.qpHashtagDetailsDescription = qpHashtagDetailsDescription;
    this.qpHashtagDetailsDescriptionTitle = qpHashtagDetailsDescriptionTitle;
    this.qpHashtagDetailsJoinBtn = qpHashtagDetailsJoinBtn;
    this.qpHashtagDetailsJoinImg = qpHashtagDetailsJoinImg;
    this.qpHashtagDetailsShareHashtag = qpHashtagDetailsShareHashtag;
    this.qpHashtagDetailsTitle = qpHashtagDetailsTitle;
    this.qpHashtagDetailsToolbarBack = qpHashtagDetailsToolbarBack;
    this.qpHashtagDetailsToolbarImg = qpHashtagDetailsToolbarImg;
    this.qpHashtagDetailsToolbarShare = qpHashtagDetailsToolbarShare;
    this.qpHashtagDetailsToolbarTitle = qpHashtagDetailsToolbarTitle;
    this.qpHashtagDetailsUserImgChallenge = qpHashtagDetailsUserImgChallenge;
    this.qpHashtagDetailsVideoThumbRecyclerView = qpHashtagDetailsVideoThumbRecyclerView;
    this.qpHashtagDetailsVideoTitle = qpHashtagDetailsVideoTitle;
    this.qpHashtagDetailsViewsCount = qpHashtagDetailsViewsCount;
    this.qpHashtagSubFeed = qpHashtagSubFeed;
    this.qpHashtagSwipeRefresh = qpHashtagSwipeRefresh;
    this.qpTvNoData = qpTvNoData;
    this.rowOne = rowOne;
    this.rowOneVertical = rowOneVertical;
    this.rowThree = rowThree;
    this.rowThreeVertical = rowThreeVertical;
    this.rowTwo = rowTwo;
    this.rowTwoVertical = rowTwoVertical;
    this.shimmerHashtag = shimmerHashtag;
    this.shimmerHashtagVertical = shimmerHashtagVertical;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * attachToRoot true adds the inflated tree to root, false uses root only for layout parameters.
   */
  @NonNull
  public static HashtagFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one; the short
    // overloads all route to the deprecated ones below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HashtagFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HashtagFragmentBinding bind(@NonNull View view) {
    // view should be the root of a hashtag_fragment tree, since the subclass looks up its views by
    // the ids declared in that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HashtagFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
    // Every inflate path ends here or in the next overload with the same layout id, so renaming
    // the layout file means changing both calls.
    return ViewDataBinding.<HashtagFragmentBinding>inflateInternal(inflater, R.layout.hashtag_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HashtagFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // returned root to a hierarchy itself.
    return ViewDataBinding.<HashtagFragmentBinding>inflateInternal(inflater, R.layout.hashtag_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HashtagFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id selects
    // which concrete binding is built.
    return (HashtagFragmentBinding)bind(component, view, R.layout.hashtag_fragment);
  }
}
