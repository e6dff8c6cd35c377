/*
 * Holds non-null references to the nine views of the feed_vertical_comment_reply_item layout and
 * supplies static inflate and bind entry points for it. Compared with the comment item binding,
 * the field set has no RecyclerView, no line View and no second reply text view, and its name view
 * is a RegularTextView. All overloads end in ViewDataBinding.inflateInternal or bind with the
 * reply layout id, using DataBindingUtil's default component when none is given.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public abstract class FeedVerticalCommentReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDelete;

  /**
   * Shares the AppCompatImageView type with imgDelete and qpFeedImgMore, so only the constructor's
   * argument order tells these three apart.
   */
  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final RegularTextView qpCommentReply;

  @NonNull
  public final AppCompatImageView qpFeedImgMore;

  @NonNull
  public final RegularTextView txtDate;

  @NonNull
  public final RegularTextView txtUserComment;

  /**
   * A RegularTextView here, so code shared with the comment item must not assume a MediumTextView.
   */
  @NonNull
  public final RegularTextView txtUserName;

  @NonNull
  public final ConstraintLayout userNameContainer;

  /**
   * Fields are assigned in parameter order, which is alphabetical by name; to match, the subclass
   * supplies slots 8, 7, 1, 6, 9, 4, 5, 3 and 2.
   */
  public FeedVerticalCommentReplyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgDelete, AppCompatImageView imgEdit,
      SimpleDraweeView imgUserProfile, RegularTextView qpCommentReply,
      AppCompatImageView qpFeedImgMore, RegularTextView txtDate, RegularTextView txtUserComment,
      RegularTextView txtUserName, ConstraintLayout userNameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgUserProfile = imgUserProfile;
    this.qpCommentReply = qpCommentReply;
    this.qpFeedImgMore = qpFeedImgMore;
    this.txtDate = txtDate;
    this.txtUserComment = txtUserComment;
    this.txtUserName = txtUserName;
    this.userNameContainer = userNameContainer;
  }

  @NonNull
  public static FeedVerticalCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and goes through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedVerticalCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedVerticalCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedVerticalCommentReplyItemBinding>inflateInternal(inflater, R.layout.feed_vertical_comment_reply_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedVerticalCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedVerticalCommentReplyItemBinding>inflateInternal(inflater, R.layout.feed_vertical_comment_reply_item, null, false, component);
  }

  /**
   * view must be the root of a reply item layout for the cast to hold.
   */
  public static FeedVerticalCommentReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedVerticalCommentReplyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedVerticalCommentReplyItemBinding)bind(component, view, R.layout.feed_vertical_comment_reply_item);
  }
}
