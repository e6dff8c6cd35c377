/*
 * Declares the typed view fields for the feed comment reply item layout and the static entry
 * points that create or attach a binding for it. Every inflate and bind overload ends in the data
 * binding framework with R.layout.feed_comment_reply_item, which picks the concrete subclass that
 * fills these fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers keep the returned instance and reach the views
 * through its final fields.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

/**
 * The fields are final and set once in the constructor, which the concrete subclass calls with
 * every view it found.
 */
public abstract class FeedCommentReplyItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final ConstraintLayout mainCardView;

  @NonNull
  public final RegularTextView qpCommentReply;

  @NonNull
  public final ImageView qpFeedImgMore;

  @NonNull
  public final ConstraintLayout qpFeedReplyContainer;

  @NonNull
  public final RegularTextView txtUserComment;

  @NonNull
  public final RegularTextView txtUserName;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and counts the observed fields; the
   * reply item implementation passes 0.
   */
  protected FeedCommentReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgUserProfile, ConstraintLayout mainCardView,
      RegularTextView qpCommentReply, ImageView qpFeedImgMore,
      ConstraintLayout qpFeedReplyContainer, RegularTextView txtUserComment,
      RegularTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserProfile = imgUserProfile;
    this.mainCardView = mainCardView;
    this.qpCommentReply = qpCommentReply;
    this.qpFeedImgMore = qpFeedImgMore;
    this.qpFeedReplyContainer = qpFeedReplyContainer;
    this.txtUserComment = txtUserComment;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static FeedCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FeedCommentReplyItemBinding>inflateInternal(inflater, R.layout.feed_comment_reply_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters until
    // it is added somewhere.
    return ViewDataBinding.<FeedCommentReplyItemBinding>inflateInternal(inflater, R.layout.feed_comment_reply_item, null, false, component);
  }

  public static FeedCommentReplyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedCommentReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated; the cast assumes that view came from
    // feed_comment_reply_item.
    return (FeedCommentReplyItemBinding)bind(component, view, R.layout.feed_comment_reply_item);
  }
}
