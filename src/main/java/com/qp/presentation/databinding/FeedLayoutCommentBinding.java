/*
 * Declares typed access to the feed_layout_comment layout. It holds one final field per view that
 * has an id, plus seven nested FeedCommentShimmerBinding handles for the placeholder rows. Every
 * static inflate and bind method ends in ViewDataBinding with R.layout.feed_layout_comment, which
 * returns the concrete subclass. That subclass's constructor fills every field once, so the fields
 * never change after construction. Callers reach views through these fields instead of looking
 * them up by id.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;
import com.qp.presentation.customView.QPEditText;

/**
 * Abstract so the layout's view references are fixed here while the binding logic lives in a
 * subclass; instances come only from the static factories below.
 */
public abstract class FeedLayoutCommentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentPost;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final ConstraintLayout constraintLayoutImgPost;

  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final QPEditText edtComment;

  @NonNull
  public final ConstraintLayout errorContainer;

  /**
   * Not a view but a binding over a shimmer row, so that row's own views are reached through it;
   * the six fields that follow hold the same kind of binding for the other rows.
   */
  @NonNull
  public final FeedCommentShimmerBinding feedComment;

  @NonNull
  public final FeedCommentShimmerBinding feedComment1;

  @NonNull
  public final FeedCommentShimmerBinding feedComment2;

  @NonNull
  public final FeedCommentShimmerBinding feedComment3;

  @NonNull
  public final FeedCommentShimmerBinding feedComment4;

  @NonNull
  public final FeedCommentShimmerBinding feedComment5;

  @NonNull
  public final FeedCommentShimmerBinding feedComment6;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imgOverlay;

  @NonNull
  public final ImageView imgPost;

  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final ViewPager2 plusFeedViewpager;

  /**
   * Declared as a ConstraintLayout, not a ProgressBar, so callers treat it as a container to show
   * or hide, not as a widget whose progress they set.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ImageView qpFeedCloseOverlay;

  @NonNull
  public final ConstraintLayout qpFeedCommentContainer;

  @NonNull
  public final AppCompatImageView qpFeedLike;

  @NonNull
  public final AppCompatImageView qpFeedMute;

  @NonNull
  public final ConstraintLayout qpFeedOverlay;

  @NonNull
  public final RegularTextView qpFeedPageCount;

  @NonNull
  public final ConstraintLayout qpFeedPageCountContainer;

  @NonNull
  public final RegularTextView qpFeedReplyingText;

  @NonNull
  public final AppCompatImageView qpFeedShare;

  /**
   * Sits next to plusFeedViewpager in the media area; any link between tab and page selection is
   * made outside this class, since nothing here connects them.
   */
  @NonNull
  public final TabLayout qpFeedTabLayout;

  @NonNull
  public final ImageView qpPresentationScrollUp;

  @NonNull
  public final ShimmerFrameLayout shimmerComment;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final RegularTextView txtMessage;

  @NonNull
  public final ConstraintLayout videoImageContainer;

  /**
   * Arguments must keep this order, because the subclass passes views by position;
   * _localFieldCount is the number of observable fields the base class tracks for this binding.
   */
  protected FeedLayoutCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout commentPost, RecyclerView commentRecyclerView,
      ConstraintLayout constraintLayoutImgPost, ConstraintLayout dataContainer,
      QPEditText edtComment, ConstraintLayout errorContainer, FeedCommentShimmerBinding feedComment,
      FeedCommentShimmerBinding feedComment1, FeedCommentShimmerBinding feedComment2,
      FeedCommentShimmerBinding feedComment3, FeedCommentShimmerBinding feedComment4,
      FeedCommentShimmerBinding feedComment5, FeedCommentShimmerBinding feedComment6, ImageView img,
      AppCompatImageView imgBack, View imgOverlay, ImageView imgPost,
      ConstraintLayout mediaContainer, ViewPager2 plusFeedViewpager, ConstraintLayout progressBar,
      ImageView qpFeedCloseOverlay, ConstraintLayout qpFeedCommentContainer,
      AppCompatImageView qpFeedLike, AppCompatImageView qpFeedMute,
      ConstraintLayout qpFeedOverlay, RegularTextView qpFeedPageCount,
      ConstraintLayout qpFeedPageCountContainer, RegularTextView qpFeedReplyingText,
      AppCompatImageView qpFeedShare, TabLayout qpFeedTabLayout, ImageView qpPresentationScrollUp,
      ShimmerFrameLayout shimmerComment, SwipeRefreshLayout swipeRefresh,
      ConstraintLayout toolbar, RegularTextView txtMessage, ConstraintLayout videoImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentPost = commentPost;
    this.commentRecyclerView = commentRecyclerView;
    this.constraintLayoutImgPost = constraintLayoutImgPost;
    this.dataContainer = dataContainer;
    this.edtComment = edtComment;
    this.errorContainer = errorContainer;
    this.feedComment = feedComment;
    this.feedComment1 = feedComment1;
    this.feedComment2 = feedComment2;
    this.feedComment3 = feedComment3;
    this.feedComment4 = feedComment4;
    this.feedComment5 = feedComment5;
    this.feedComment6 = feedComment6;
    this.img = img;
    this.imgBack = imgBack;
    this.imgOverlay = imgOverlay;
    this.imgPost = imgPost;
    this.mediaContainer = mediaContainer;
    this.plusFeedViewpager = plusFeedViewpager;
    this.progressBar = progressBar;
    this.qpFeedCloseOverlay = qpFeedCloseOverlay;
    this.qpFeedCommentContainer = qpFeedCommentContainer;
    this.qpFeedLike = qpFeedLike;
    this.qpFeedMute = qpFeedMute;
    this.qpFeedOverlay = qpFeedOverlay;
    this.qpFeedPageCount = qpFeedPageCount;
    this.qpFeedPageCountContainer = qpFeedPageCountContainer;
    this.qpFeedReplyingText = qpFeedReplyingText;
    this.qpFeedShare = qpFeedShare;
    this.qpFeedTabLayout = qpFeedTabLayout;
    this.qpPresentationScrollUp = qpPresentationScrollUp;
    this.shimmerComment = shimmerComment;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
    this.videoImageContainer = videoImageContainer;
  }

  /**
   * Usual entry point: when a parent is given and attachToRoot is false, the parent only supplies
   * layout params and the caller adds the view itself later.
   */
  @NonNull
  public static FeedLayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own binding component; the layout id fixes which layout is inflated,
   * and the returned object is the concrete subclass for that layout.
   */
  @Deprecated
  @NonNull
  public static FeedLayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedLayoutCommentBinding>inflateInternal(inflater, R.layout.feed_layout_comment, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the layout params on the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static FeedLayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedLayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FeedLayoutCommentBinding>inflateInternal(inflater, R.layout.feed_layout_comment, null, false, component);
  }

  /**
   * Wraps a view that already exists using the default component; the view should be the root of
   * feed_layout_comment.
   */
  public static FeedLayoutCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedLayoutCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FeedLayoutCommentBinding)bind(component, view, R.layout.feed_layout_comment);
  }
}
