/*
 * Declares the view references and bindable inputs for the feed video item layout, and the static
 * factories that inflate or bind that layout. Subclasses supply the slot-to-view wiring and the
 * setters for the three variables, and the getters here return whatever those setters stored.
 * inflate overloads go through inflateInternal with the layout id, and bind overloads go through
 * the bind lookup for the same id. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.qp.presentation.R;

public abstract class FeedVideoItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actions;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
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
  public final android.widget.ImageView imgShare;
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imgUserProfile;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mediaContainer;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView plusFeedShoppableRecyclerView;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 plusFeedViewpager;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView qpFeedPageCount;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout qpFeedPageCountContainer;
  @NonNull
  public final com.qp.base.presentation.customView.MediumTextView qpFeedProductActionBtn;
  @NonNull
  public final com.google.android.material.tabs.TabLayout qpFeedTabLayout;
  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtCommentCount;
  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtDescription;
  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtFollow;
  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtLikeCount;
  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtMessage;
  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtTitle;
  @NonNull
  public final com.qp.base.presentation.customView.RegularTextView txtUserName;
  /**
   * Inputs to the layout, written by the subclass setters and read by the getters below. mIndex
   * defaults to 0 and the two object fields to null until set.
   */
  @Bindable
  protected com.qp.domain.entities.feed.VideoInfo mVideoInfoModel;
  @Bindable
  protected int mIndex;
  @Bindable
  protected com.qp.base.presentation.constants.DataHolder mDrwable;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass will register. The
   * view arguments arrive already resolved from the subclass's bindings array.
   */
  protected FeedVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout actions,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.ImageView img, android.widget.ImageView imgComment,
      android.widget.ImageView imgLike, android.widget.ImageView imgMore,
      android.view.View imgOverlay, android.widget.ImageView imgShare,
      com.facebook.drawee.view.SimpleDraweeView imgUserProfile,
      androidx.constraintlayout.widget.ConstraintLayout mediaContainer,
      androidx.recyclerview.widget.RecyclerView plusFeedShoppableRecyclerView,
      androidx.viewpager2.widget.ViewPager2 plusFeedViewpager, android.widget.ProgressBar progressBar,
      com.qp.base.presentation.customView.RegularTextView qpFeedPageCount,
      androidx.constraintlayout.widget.ConstraintLayout qpFeedPageCountContainer,
      com.qp.base.presentation.customView.MediumTextView qpFeedProductActionBtn,
      com.google.android.material.tabs.TabLayout qpFeedTabLayout,
      com.qp.base.presentation.customView.RegularTextView txtCommentCount,
      com.qp.base.presentation.customView.RegularTextView txtDescription,
      com.qp.base.presentation.customView.RegularTextView txtFollow,
      com.qp.base.presentation.customView.RegularTextView txtLikeCount,
      com.qp.base.presentation.customView.RegularTextView txtMessage,
      com.qp.base.presentation.customView.RegularTextView txtTitle,
      com.qp.base.presentation.customView.RegularTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.container = container;
    this.img = img;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgMore = imgMore;
    this.imgOverlay = imgOverlay;
    this.imgShare = imgShare;
    this.imgUserProfile = imgUserProfile;
    this.mediaContainer = mediaContainer;
    this.plusFeedShoppableRecyclerView = plusFeedShoppableRecyclerView;
    this.plusFeedViewpager = plusFeedViewpager;
    this.progressBar = progressBar;
    this.qpFeedPageCount = qpFeedPageCount;
    this.qpFeedPageCountContainer = qpFeedPageCountContainer;
    this.qpFeedProductActionBtn = qpFeedProductActionBtn;
    this.qpFeedTabLayout = qpFeedTabLayout;
    this.txtCommentCount = txtCommentCount;
    this.txtDescription = txtDescription;
    this.txtFollow = txtFollow;
    this.txtLikeCount = txtLikeCount;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
  }

  /**
   * A subclass decides whether setting this also schedules a rebind; this class only declares it.
   */
  public abstract void setVideoInfoModel(@Nullable com.qp.domain.entities.feed.VideoInfo videoInfoModel);

  @Nullable
  public com.qp.domain.entities.feed.VideoInfo getVideoInfoModel() {
    return mVideoInfoModel;
  }

  /**
   * Takes a primitive, so a caller coming through setVariable with an Integer must not pass null.
   */
  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setDrwable(@Nullable com.qp.base.presentation.constants.DataHolder drwable);

  @Nullable
  public com.qp.base.presentation.constants.DataHolder getDrwable() {
    return mDrwable;
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static FeedVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means layout params from a parent are not applied to the
    // root view.
    return androidx.databinding.ViewDataBinding.<FeedVideoItemBinding>inflateInternal(inflater, R.layout.feed_video_item, null, false, component);
  }

  @NonNull
  public static FeedVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FeedVideoItemBinding>inflateInternal(inflater, R.layout.feed_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedVideoItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for feed_video_item returns this binding type.
    return (FeedVideoItemBinding)bind(component, view, R.layout.feed_video_item);
  }
}
