/*
 * Holds typed references to every view with an id in the profile_view_profile layout, plus six
 * nested shimmer bindings, and provides the inflate and bind entry points for that layout. The
 * static methods resolve a data binding component, defaulting to DataBindingUtil's default, and
 * pass the layout id to ViewDataBinding, which creates the concrete subclass. The constructor only
 * copies its arguments into final fields. The object is therefore a fixed view lookup, and callers
 * read views straight from these fields instead of searching the tree.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileViewProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final SimpleDraweeView blurImage;

  @NonNull
  public final ConstraintLayout blurlayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout edit;

  /**
   * follower and like are RelativeLayouts while following is a LinearLayout. Layout params set on
   * these siblings must match each one's own type.
   */
  @NonNull
  public final RelativeLayout follower;

  @NonNull
  public final LinearLayout following;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView imageNoVideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgToolbarMore;

  @NonNull
  public final SimpleDraweeView imgToolbarUserProfile;

  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final ConstraintLayout layAbout;

  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final RelativeLayout like;

  /**
   * Despite the name, this is a ConstraintLayout, so casts or layout params written for a
   * LinearLayout do not fit it.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final MediumTextView message;

  /**
   * A ConstraintLayout rather than a ProgressBar, so progress methods are not available on it;
   * progressFollow below is the field of type ProgressBar.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ProgressBar progressFollow;

  @NonNull
  public final ConstraintLayout qpProfileClRewards;

  @NonNull
  public final RegularTextView qpProfileContentType;

  @NonNull
  public final RecyclerView qpProfileDraftRecyclerView;

  @NonNull
  public final ImageView qpProfileIvRewards;

  /**
   * A FragmentContainerView, so its content comes from a fragment added to it by id through a
   * FragmentManager, not from views set on this binding.
   */
  @NonNull
  public final FragmentContainerView qpProfileSubFeed;

  @NonNull
  public final MediumTextView qpProfileTabDraft;

  @NonNull
  public final MediumTextView qpProfileTabVideo;

  @NonNull
  public final RegularTextView qpProfileTvRewardsPoint;

  @NonNull
  public final ConstraintLayout qpProfileVideoContainer;

  /**
   * Like qpProfileDraftRecyclerView, this RecyclerView shows nothing until an adapter and a layout
   * manager are set on it.
   */
  @NonNull
  public final RecyclerView qpProfileVideoRecyclerView;

  @NonNull
  public final LinearLayout qpProfileVideoType;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * shimmerProfile, shimmerVideo and shimmerVideoVertical are ShimmerFrameLayout containers whose
   * animation is controlled with startShimmer and stopShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerProfile;

  @NonNull
  public final ShimmerFrameLayout shimmerVideo;

  @NonNull
  public final ShimmerFrameLayout shimmerVideoVertical;

  /**
   * A nested binding object rather than a view. Its views are reached through its own fields, and
   * its root view through getRoot().
   */
  @NonNull
  public final ProfileShimmerVideoBinding shimmerView1;

  /**
   * Follows the same pattern as shimmerView1 but uses the vertical shimmer binding type.
   * Horizontal and vertical bindings alternate in field order.
   */
  @NonNull
  public final ProfileShimmerVideoVerticalBinding shimmerView1Vertical;

  @NonNull
  public final ProfileShimmerVideoBinding shimmerView2;

  @NonNull
  public final ProfileShimmerVideoVerticalBinding shimmerView2Vertical;

  @NonNull
  public final ProfileShimmerVideoBinding shimmerView3;

  @NonNull
  public final ProfileShimmerVideoVerticalBinding shimmerView3Vertical;

  /**
   * The SwipeRefreshLayout that owns the pull-to-refresh gesture. Its refreshing indicator stays
   * visible until setRefreshing(false) is called.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbarProfile;

  @NonNull
  public final BoldTextView txtAbout;

  @NonNull
  public final MediumTextView txtAboutDesc;

  @NonNull
  public final MediumTextView txtEditProfile;

  @NonNull
  public final MediumTextView txtFollow;

  @NonNull
  public final MediumTextView txtFollowValue;

  @NonNull
  public final MediumTextView txtFollowing;

  @NonNull
  public final MediumTextView txtFollowingValue;

  @NonNull
  public final MediumTextView txtLike;

  @NonNull
  public final MediumTextView txtLikeValue;

  @NonNull
  public final RegularTextView txtNoVideo;

  @NonNull
  public final RegularTextView txtToolbarUserHandle;

  @NonNull
  public final RegularTextView txtToolbarUserName;

  @NonNull
  public final MediumTextView txtUserHandle;

  @NonNull
  public final BoldTextView txtUserName;

  /**
   * Argument order must match the order in which the subclass passes views. Many arguments share a
   * type, such as ImageView or MediumTextView, so a swapped pair would still compile and bind the
   * wrong view to a field.
   */
  public ProfileViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, SimpleDraweeView blurImage, ConstraintLayout blurlayout,
      CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout edit,
      RelativeLayout follower, LinearLayout following, ConstraintLayout headLayout,
      ImageView imageNoVideo, ImageView imgBack, ImageView imgMore, ImageView imgNotification,
      ImageView imgToolbarMore, SimpleDraweeView imgToolbarUserProfile,
      SimpleDraweeView imgUserProfile, ConstraintLayout layAbout, LinearLayout layContainer,
      RelativeLayout like, ConstraintLayout linearLayout2, MediumTextView message,
      ConstraintLayout progressBar, ProgressBar progressFollow, ConstraintLayout qpProfileClRewards,
      RegularTextView qpProfileContentType, RecyclerView qpProfileDraftRecyclerView,
      ImageView qpProfileIvRewards, FragmentContainerView qpProfileSubFeed,
      MediumTextView qpProfileTabDraft, MediumTextView qpProfileTabVideo,
      RegularTextView qpProfileTvRewardsPoint, ConstraintLayout qpProfileVideoContainer,
      RecyclerView qpProfileVideoRecyclerView, LinearLayout qpProfileVideoType,
      CoordinatorLayout rootLayout, ShimmerFrameLayout shimmerProfile,
      ShimmerFrameLayout shimmerVideo, ShimmerFrameLayout shimmerVideoVertical,
      ProfileShimmerVideoBinding shimmerView1,
      ProfileShimmerVideoVerticalBinding shimmerView1Vertical,
      ProfileShimmerVideoBinding shimmerView2,
      ProfileShimmerVideoVerticalBinding shimmerView2Vertical,
      ProfileShimmerVideoBinding shimmerView3,
      ProfileShimmerVideoVerticalBinding shimmerView3Vertical,
      SwipeRefreshLayout swiperefresh, Toolbar toolbarProfile, BoldTextView txtAbout,
      MediumTextView txtAboutDesc, MediumTextView txtEditProfile, MediumTextView txtFollow,
      MediumTextView txtFollowValue, MediumTextView txtFollowing, MediumTextView txtFollowingValue,
      MediumTextView txtLike, MediumTextView txtLikeValue, RegularTextView txtNoVideo,
      RegularTextView txtToolbarUserHandle, RegularTextView txtToolbarUserName,
      MediumTextView txtUserHandle, BoldTextView txtUserName) {
    // _localFieldCount sizes the base class's table of observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.blurImage = blurImage;
    this.blurlayout = blurlayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.edit = edit;
    this.follower = follower;
    this.following = following;
    this.headLayout = headLayout;
    this.imageNoVideo = imageNoVideo;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.imgNotification = imgNotification;
    this.imgToolbarMore = imgToolbarMore;
    this.imgToolbarUserProfile = imgToolbarUserProfile;
    this.imgUserProfile = imgUserProfile;
    this.layAbout = layAbout;
    this.layContainer = layContainer;
    this.like = like;
    this.linearLayout2 = linearLayout2;
    this.message = message;
    this.progressBar = progressBar;
    this.progressFollow = progressFollow;
    this.qpProfileClRewards = qpProfileClRewards;
    this.qpProfileContentType = qpProfileContentType;
    this.qpProfileDraftRecyclerView = qpProfileDraftRecyclerView;
    this.qpProfileIvRewards = qpProfileIvRewards;
    this.qpProfileSubFeed = qpProfileSubFeed;
    this.qpProfileTabDraft = qpProfileTabDraft;
    this.qpProfileTabVideo = qpProfileTabVideo;
    this.qpProfileTvRewardsPoint = qpProfileTvRewardsPoint;
    this.qpProfileVideoContainer = qpProfileVideoContainer;
    this.qpProfileVideoRecyclerView = qpProfileVideoRecyclerView;
    this.qpProfileVideoType = qpProfileVideoType;
    this.rootLayout = rootLayout;
    this.shimmerProfile = shimmerProfile;
    this.shimmerVideo = shimmerVideo;
    this.shimmerVideoVertical = shimmerVideoVertical;
    this.shimmerView1 = shimmerView1;
    this.shimmerView1Vertical = shimmerView1Vertical;
    this.shimmerView2 = shimmerView2;
    this.shimmerView2Vertical = shimmerView2Vertical;
    this.shimmerView3 = shimmerView3;
    this.shimmerView3Vertical = shimmerView3Vertical;
    this.swiperefresh = swiperefresh;
    this.toolbarProfile = toolbarProfile;
    this.txtAbout = txtAbout;
    this.txtAboutDesc = txtAboutDesc;
    this.txtEditProfile = txtEditProfile;
    this.txtFollow = txtFollow;
    this.txtFollowValue = txtFollowValue;
    this.txtFollowing = txtFollowing;
    this.txtFollowingValue = txtFollowingValue;
    this.txtLike = txtLike;
    this.txtLikeValue = txtLikeValue;
    this.txtNoVideo = txtNoVideo;
    this.txtToolbarUserHandle = txtToolbarUserHandle;
    this.txtToolbarUserName = txtToolbarUserName;
    this.txtUserHandle = txtUserHandle;
    this.txtUserName = txtUserName;
  }

  /**
   * Convenience overload that fills in DataBindingUtil's default component. With attachToRoot
   * false, the caller must still add the returned root to a parent.
   */
  @NonNull
  public static ProfileViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attributes on the layout's root element that need a parent to
    // resolve are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileViewProfileBinding bind(@NonNull View view) {
    // Wraps an already inflated profile_view_profile tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form that the three-argument overload calls. The component argument
    // chooses which binding adapters the created binding uses, and null is allowed.
    return ViewDataBinding.<ProfileViewProfileBinding>inflateInternal(inflater, R.layout.profile_view_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and not sized by any
    // parent.
    return ViewDataBinding.<ProfileViewProfileBinding>inflateInternal(inflater, R.layout.profile_view_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ProfileViewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the binding class to build, so view should be the root of
    // a tree inflated from profile_view_profile.
    return (ProfileViewProfileBinding)bind(component, view, R.layout.profile_view_profile);
  }
}
