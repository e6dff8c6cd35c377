/*
 * Declares the typed view holder for the feed video details layout, with one public final field
 * per referenced view or included binding, each assigned once in the constructor. Subclasses
 * supply the views, already cast and resolved from the inflated hierarchy, together with the
 * number of local fields they track. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding, which builds the binding registered for
 * R.layout.feed_video_details. The overloads without a component argument forward to the ones that
 * take one, passing the default DataBindingComponent from DataBindingUtil.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qp.feed.R;
import com.qp.presentation.databinding.FeedCommentShimmerBinding;
import com.qp.presentation.databinding.PresentationToolbarLayoutBinding;
import com.qp.presentation.databinding.PresentationVideoShimmerBinding;

public abstract class FeedVideoDetailsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actions;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout commentPost;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView commentRecyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutImgPost;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout dataContainer;

  @NonNull
  public final android.widget.EditText edtComment;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;

  /**
   * Player view from the ExoPlayer UI library. Only the reference is kept here; this class
   * attaches no player.
   */
  @NonNull
  public final com.google.android.exoplayer2.ui.StyledPlayerView exoPlayer;

  /**
   * Included layouts are exposed as their own binding objects rather than raw views. feedVideo
   * uses a different binding type from the four comment shimmer bindings that follow it.
   */
  @NonNull
  public final PresentationVideoShimmerBinding feedVideo;

  @NonNull
  public final FeedCommentShimmerBinding feedVideo1;

  @NonNull
  public final FeedCommentShimmerBinding feedVideo2;

  @NonNull
  public final FeedCommentShimmerBinding feedVideo3;

  @NonNull
  public final FeedCommentShimmerBinding feedVideo4;

  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final android.widget.ImageView imgComment;

  @NonNull
  public final android.widget.ImageView imgLike;

  @NonNull
  public final android.widget.ImageView imgMore;

  @NonNull
  public final android.view.View imgOverlay;

  @NonNull
  public final android.widget.ImageView imgPost;

  @NonNull
  public final android.widget.ImageView imgShare;

  /**
   * Fresco drawee view, like thumbnail below, which loads images through the Fresco pipeline; this
   * class only holds the reference.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imgUserProfile;

  @NonNull
  public final android.widget.ImageView ivMute;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mediaContainer;

  @NonNull
  public final android.widget.ImageView plusFeedImgReport;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView plusFeedShoppableRecyclerView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ImageView qpPresentationScrollUp;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerVideo;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView thumbnail;

  /**
   * Nested binding of the included toolbar layout; the toolbar's own views are reached through
   * this object.
   */
  @NonNull
  public final PresentationToolbarLayoutBinding toolbar;

  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtCommentCount;

  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtDescription;

  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtError;

  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtLikeCount;

  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtTitle;

  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtUserName;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout videoContainer;

  /**
   * Each argument is stored as given, without checks. Callers must pass views in exactly this
   * parameter order: many share a type, so a swapped argument compiles but binds the wrong view.
   * _localFieldCount tells the base class how many observed objects to track.
   */
  public FeedVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout actions,
      androidx.constraintlayout.widget.ConstraintLayout commentPost,
      androidx.recyclerview.widget.RecyclerView commentRecyclerView,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayoutImgPost,
      androidx.constraintlayout.widget.ConstraintLayout dataContainer,
      android.widget.EditText edtComment,
      androidx.constraintlayout.widget.ConstraintLayout errorContainer,
      com.google.android.exoplayer2.ui.StyledPlayerView exoPlayer, PresentationVideoShimmerBinding feedVideo,
      FeedCommentShimmerBinding feedVideo1, FeedCommentShimmerBinding feedVideo2,
      FeedCommentShimmerBinding feedVideo3, FeedCommentShimmerBinding feedVideo4,
      android.widget.ImageView img, android.widget.ImageView imgComment, android.widget.ImageView imgLike,
      android.widget.ImageView imgMore, android.view.View imgOverlay, android.widget.ImageView imgPost,
      android.widget.ImageView imgShare, com.facebook.drawee.view.SimpleDraweeView imgUserProfile,
      android.widget.ImageView ivMute, androidx.constraintlayout.widget.ConstraintLayout mediaContainer,
      android.widget.ImageView plusFeedImgReport,
      androidx.recyclerview.widget.RecyclerView plusFeedShoppableRecyclerView,
      android.widget.ProgressBar progressBar, android.widget.ImageView qpPresentationScrollUp,
      com.facebook.shimmer.ShimmerFrameLayout shimmerVideo,
      com.facebook.drawee.view.SimpleDraweeView thumbnail, PresentationToolbarLayoutBinding toolbar,
      com.qp.base.presentation.customView.RegularTextView txtCommentCount,
      com.qp.base.presentation.customView.RegularTextView txtDescription,
      com.qp.base.presentation.customView.RegularTextView txtError,
      com.qp.base.presentation.customView.RegularTextView txtLikeCount,
      com.qp.base.presentation.customView.RegularTextView txtTitle,
      com.qp.base.presentation.customView.RegularTextView txtUserName,
      androidx.constraintlayout.widget.ConstraintLayout videoContainer) {
    // The base class is set up first with the component, root and field count it uses for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.commentPost = commentPost;
    this.commentRecyclerView = commentRecyclerView;
    this.constraintLayoutImgPost = constraintLayoutImgPost;
    this.dataContainer = dataContainer;
    this.edtComment = edtComment;
    this.errorContainer = errorContainer;
    this.exoPlayer = exoPlayer;
    this.feedVideo = feedVideo;
    this.feedVideo1 = feedVideo1;
    this.feedVideo2 = feedVideo2;
    this.feedVideo3 = feedVideo3;
    this.feedVideo4 = feedVideo4;
    this.img = img;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgMore = imgMore;
    this.imgOverlay = imgOverlay;
    this.imgPost = imgPost;
    this.imgShare = imgShare;
    this.imgUserProfile = imgUserProfile;
    this.ivMute = ivMute;
    this.mediaContainer = mediaContainer;
    this.plusFeedImgReport = plusFeedImgReport;
    this.plusFeedShoppableRecyclerView = plusFeedShoppableRecyclerView;
    this.progressBar = progressBar;
    this.qpPresentationScrollUp = qpPresentationScrollUp;
    this.shimmerVideo = shimmerVideo;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.txtCommentCount = txtCommentCount;
    this.txtDescription = txtDescription;
    this.txtError = txtError;
    this.txtLikeCount = txtLikeCount;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
    this.videoContainer = videoContainer;
  }

  /**
   * Inflates using parent's layout params; when attachToParent is true, the new root is also added
   * to parent. The default component is used unless a custom one was set through DataBindingUtil.
   */
  @NonNull
  public static FeedVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so no parent layout params are applied to the root.
   */
  @NonNull
  public static FeedVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a binding for an already inflated view. The result is marked nullable, so callers must
   * check it.
   */
  @Nullable
  public static FeedVideoDetailsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.feed_video_details and returns the binding built for it.
    // The type argument only fixes the return type, so the layout's registered binding must be
    // this class or a subclass.
    return ViewDataBinding.<FeedVideoDetailsBinding>inflateInternal(inflater, R.layout.feed_video_details, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FeedVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<FeedVideoDetailsBinding>inflateInternal(inflater, R.layout.feed_video_details, null, false, component);
  }

  @Deprecated
  @Nullable
  public static FeedVideoDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the view must be the root of a
    // feed_video_details hierarchy.
    return (FeedVideoDetailsBinding)bind(component, view, R.layout.feed_video_details);
  }
}
