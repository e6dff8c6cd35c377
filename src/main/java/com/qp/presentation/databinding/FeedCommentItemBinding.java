/*
 * Typed access to the views of the feed_comment_item layout: a user image, user name and comment
 * text, reply controls, a more image, a nested RecyclerView for replies, a line view and two
 * ConstraintLayout containers. The static factories all go through the ViewDataBinding runtime
 * with the feed_comment_item id. That runtime creates the concrete subclass, which passes the
 * views it finds into the protected constructor. The overloads that have no component argument use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class FeedCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentContainer;

  /**
   * A separate RecyclerView inside each item. Nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView commentReplyRecyclerView;

  /**
   * A SimpleDraweeView from the Fresco library. The image is loaded through it by code outside
   * this binding.
   */
  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final ConstraintLayout mainCardView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View qpCommentLineView;

  @NonNull
  public final RegularTextView qpCommentReply;

  @NonNull
  public final RegularTextView qpCommentViewReply;

  @NonNull
  public final ImageView qpFeedImgMore;

  @NonNull
  public final RegularTextView txtUserComment;

  @NonNull
  public final RegularTextView txtUserName;

  /**
   * Stores the ten views given by the subclass in the same order as the parameters. Swapping two
   * arguments of the same type, such as the text views, would put the wrong view in a field
   * without any error.
   */
  protected FeedCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout commentContainer, RecyclerView commentReplyRecyclerView,
      SimpleDraweeView imgUserProfile, ConstraintLayout mainCardView, View qpCommentLineView,
      RegularTextView qpCommentReply, RegularTextView qpCommentViewReply, ImageView qpFeedImgMore,
      RegularTextView txtUserComment, RegularTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContainer = commentContainer;
    this.commentReplyRecyclerView = commentReplyRecyclerView;
    this.imgUserProfile = imgUserProfile;
    this.mainCardView = mainCardView;
    this.qpCommentLineView = qpCommentLineView;
    this.qpCommentReply = qpCommentReply;
    this.qpCommentViewReply = qpCommentViewReply;
    this.qpFeedImgMore = qpFeedImgMore;
    this.txtUserComment = txtUserComment;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static FeedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item view is added to root. For a RecyclerView item holder the
    // usual call passes the parent and false, so that the parent only supplies layout parameters.
    return ViewDataBinding.<FeedCommentItemBinding>inflateInternal(inflater, R.layout.feed_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item view has no layout parameters from a parent.
    return ViewDataBinding.<FeedCommentItemBinding>inflateInternal(inflater, R.layout.feed_comment_item, null, false, component);
  }

  public static FeedCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For an item view inflated earlier. The runtime picks the implementation from the layout id
    // and the view's tag, and the cast narrows the result.
    return (FeedCommentItemBinding)bind(component, view, R.layout.feed_comment_item);
  }
}
