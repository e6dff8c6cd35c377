/*
 * Holds non-null references to the twelve views of the feed_vertical_comment_item layout and
 * supplies static inflate and bind entry points for the layout. The views include a nested
 * RecyclerView, three AppCompatImageViews, a SimpleDraweeView, a plain View and several text
 * views. Each overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.feed_vertical_comment_item, and DataBindingUtil's default component is filled in when
 * none is passed. The concrete subclass maps the views and passes them to the constructor.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public abstract class FeedVerticalCommentItemBinding extends ViewDataBinding {
  /**
   * A RecyclerView held inside this item; its adapter and layout manager are not set anywhere in
   * this binding.
   */
  @NonNull
  public final RecyclerView commentReplyRecyclerView;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final SimpleDraweeView imgUserProfile;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View qpCommentLineView;

  @NonNull
  public final RegularTextView qpCommentReply;

  @NonNull
  public final RegularTextView qpCommentViewReply;

  /**
   * Filled from slot 12 in the subclass, the last of the mapped ids.
   */
  @NonNull
  public final AppCompatImageView qpFeedImgMore;

  @NonNull
  public final RegularTextView txtDate;

  @NonNull
  public final RegularTextView txtUserComment;

  /**
   * A MediumTextView, unlike the RegularTextView txtUserName in the reply item binding.
   */
  @NonNull
  public final MediumTextView txtUserName;

  @NonNull
  public final ConstraintLayout userNameContainer;

  /**
   * Arguments arrive sorted by field name, not by slot. Several share a type, so passing imgDelete
   * and imgEdit, or the RegularTextViews, in the wrong order still compiles but wires the wrong
   * views.
   */
  public FeedVerticalCommentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView commentReplyRecyclerView, AppCompatImageView imgDelete,
      AppCompatImageView imgEdit, SimpleDraweeView imgUserProfile, View qpCommentLineView,
      RegularTextView qpCommentReply, RegularTextView qpCommentViewReply,
      AppCompatImageView qpFeedImgMore, RegularTextView txtDate, RegularTextView txtUserComment,
      MediumTextView txtUserName, ConstraintLayout userNameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentReplyRecyclerView = commentReplyRecyclerView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgUserProfile = imgUserProfile;
    this.qpCommentLineView = qpCommentLineView;
    this.qpCommentReply = qpCommentReply;
    this.qpCommentViewReply = qpCommentViewReply;
    this.qpFeedImgMore = qpFeedImgMore;
    this.txtDate = txtDate;
    this.txtUserComment = txtUserComment;
    this.txtUserName = txtUserName;
    this.userNameContainer = userNameContainer;
  }

  @NonNull
  public static FeedVerticalCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root has no container layout parameters until the caller
   * adds it.
   */
  @NonNull
  public static FeedVerticalCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedVerticalCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedVerticalCommentItemBinding>inflateInternal(inflater, R.layout.feed_vertical_comment_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedVerticalCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedVerticalCommentItemBinding>inflateInternal(inflater, R.layout.feed_vertical_comment_item, null, false, component);
  }

  public static FeedVerticalCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedVerticalCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedVerticalCommentItemBinding)bind(component, view, R.layout.feed_vertical_comment_item);
  }
}
