/*
 * Typed view holder for the feed_video_detail_layout screen. It references the screen's
 * containers, comment list and input, like, share and more icons, media pager, tab layout, shimmer
 * placeholders and text views. Six fields are themselves bindings of included layouts (feedVideo,
 * four comment shimmer rows, and toolbar), so their inner views are reached through those nested
 * objects rather than directly. Instances come from the inflate overloads, which create the
 * hierarchy from R.layout.feed_video_detail_layout, or from bind on an existing root. Both routes
 * run through the ViewDataBinding helpers that build the concrete subclass, and the non-deprecated
 * overloads only add DataBindingUtil.getDefaultComponent().
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class FeedVideoDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actions;

  @NonNull
  public final ConstraintLayout bottomProgressBar;

  @NonNull
  public final ConstraintLayout commentPost;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ConstraintLayout errorContainer;

  /**
   * A nested binding of type PresentationVideoShimmerBinding, not a view; call getRoot() on it to
   * reach its top view.
   */
  @NonNull
  public final PresentationVideoShimmerBinding feedVideo;

  /**
   * feedVideo1 through feedVideo4 are four separate instances of FeedCommentShimmerBinding, so
   * acting on one leaves the other three unchanged.
   */
  @NonNull
  public final FeedCommentShimmerBinding feedVideo1;

  @NonNull
  public final FeedCommentShimmerBinding feedVideo2;

  @NonNull
  public final FeedCommentShimmerBinding feedVideo3;

  @NonNull
  public final FeedCommentShimmerBinding feedVideo4;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgMore;

  /**
   * Typed as a plain View, unlike the other img fields, which are ImageView; ImageView methods are
   * not available on it without a cast.
   */
  @NonNull
  public final View imgOverlay;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ImageView imgShare;

  /**
   * A Fresco SimpleDraweeView, so its image is normally loaded through Fresco, for example with
   * setImageURI, rather than assigned as a drawable.
   */
  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView plusFeedImgReport;

  @NonNull
  public final RecyclerView plusFeedShoppableRecyclerView;

  /**
   * A ViewPager2, which shows no pages until an adapter is set; qpFeedTabLayout is a separate
   * field and is not linked to it here.
   */
  @NonNull
  public final ViewPager2 plusFeedViewpager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RegularTextView qpFeedPageCount;

  @NonNull
  public final ConstraintLayout qpFeedPageCountContainer;

  @NonNull
  public final MediumTextView qpFeedProductActionBtn;

  @NonNull
  public final TabLayout qpFeedTabLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerVideo;

  /**
   * Nested binding of the included toolbar layout; its views are reached as fields of toolbar, not
   * of this class.
   */
  @NonNull
  public final PresentationToolbarLayoutBinding toolbar;

  @NonNull
  public final RegularTextView txtCommentCount;

  @NonNull
  public final RegularTextView txtDescription;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final RegularTextView txtFollow;

  @NonNull
  public final RegularTextView txtLikeCount;

  @NonNull
  public final RegularTextView txtMessage;

  @NonNull
  public final RegularTextView txtTitle;

  @NonNull
  public final RegularTextView txtUserName;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ConstraintLayout videoImageContainer;

  /**
   * Arguments follow the alphabetical field order, so nested bindings and views are interleaved. A
   * subclass must pass each one in its exact position, because several neighbours share a type.
   * For example, four FeedCommentShimmerBinding values come in a row, and type checks cannot tell
   * them apart.
   */
  protected FeedVideoDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actions, ConstraintLayout bottomProgressBar, ConstraintLayout commentPost,
      RecyclerView commentRecyclerView, ConstraintLayout dataContainer, EditText edtComment,
      ConstraintLayout errorContainer, PresentationVideoShimmerBinding feedVideo,
      FeedCommentShimmerBinding feedVideo1, FeedCommentShimmerBinding feedVideo2,
      FeedCommentShimmerBinding feedVideo3, FeedCommentShimmerBinding feedVideo4,
      ImageView imgComment, ImageView imgLike, ImageView imgMore, View imgOverlay, ImageView imgPost,
      ImageView imgShare, SimpleDraweeView imgUserProfile, ConstraintLayout mediaContainer,
      NestedScrollView nestedScrollView, ImageView plusFeedImgReport,
      RecyclerView plusFeedShoppableRecyclerView, ViewPager2 plusFeedViewpager,
      ProgressBar progressBar, RegularTextView qpFeedPageCount,
      ConstraintLayout qpFeedPageCountContainer, MediumTextView qpFeedProductActionBtn,
      TabLayout qpFeedTabLayout, ShimmerFrameLayout shimmerVideo,
      PresentationToolbarLayoutBinding toolbar, RegularTextView txtCommentCount,
      RegularTextView txtDescription, TextView txtError, RegularTextView txtFollow,
      RegularTextView txtLikeCount, RegularTextView txtMessage, RegularTextView txtTitle,
      RegularTextView txtUserName, ConstraintLayout videoContainer,
      ConstraintLayout videoImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.bottomProgressBar = bottomProgressBar;
    this.commentPost = commentPost;
    this.commentRecyclerView = commentRecyclerView;
    this.dataContainer = dataContainer;
    this.edtComment = edtComment;
    this.errorContainer = errorContainer;
    this.feedVideo = feedVideo;
    this.feedVideo1 = feedVideo1;
    this.feedVideo2 = feedVideo2;
    this.feedVideo3 = feedVideo3;
    this.feedVideo4 = feedVideo4;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgMore = imgMore;
    this.imgOverlay = imgOverlay;
    this.imgPost = imgPost;
    this.imgShare = imgShare;
    this.imgUserProfile = imgUserProfile;
    this.mediaContainer = mediaContainer;
    this.nestedScrollView = nestedScrollView;
    this.plusFeedImgReport = plusFeedImgReport;
    this.plusFeedShoppableRecyclerView = plusFeedShoppableRecyclerView;
    this.plusFeedViewpager = plusFeedViewpager;
    this.progressBar = progressBar;
    this.qpFeedPageCount = qpFeedPageCount;
    this.qpFeedPageCountContainer = qpFeedPageCountContainer;
    this.qpFeedProductActionBtn = qpFeedProductActionBtn;
    this.qpFeedTabLayout = qpFeedTabLayout;
    this.shimmerVideo = shimmerVideo;
    this.toolbar = toolbar;
    this.txtCommentCount = txtCommentCount;
    this.txtDescription = txtDescription;
    this.txtError = txtError;
    this.txtFollow = txtFollow;
    this.txtLikeCount = txtLikeCount;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
    this.videoContainer = videoContainer;
    this.videoImageContainer = videoImageContainer;
  }

  /**
   * With attachToRoot false, root only generates layout parameters for the inflated screen; with
   * true, the screen is also added to root.
   */
  @NonNull
  public static FeedVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedVideoDetailLayoutBinding>inflateInternal(inflater, R.layout.feed_video_detail_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes of the screen's root view are not applied at
   * inflation.
   */
  @NonNull
  public static FeedVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedVideoDetailLayoutBinding>inflateInternal(inflater, R.layout.feed_video_detail_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated feed_video_detail_layout; the layout id is passed so the
   * matching concrete binding class is chosen.
   */
  public static FeedVideoDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedVideoDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedVideoDetailLayoutBinding)bind(component, view, R.layout.feed_video_detail_layout);
  }
}
