/*
 * Declares the typed references to the vertical feed's right-hand option column: the icons, count
 * labels, section containers and the sound thumbnail. Callers obtain an instance only through the
 * static inflate and bind methods. Each of these passes the feed_vertical_right_option layout id
 * to ViewDataBinding, which builds the concrete subclass and hands it the mapped views. The
 * concrete class must pass the views in exactly the constructor's parameter order.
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

/**
 * Abstract holder. The concrete subclass maps the views and fills every field through the
 * constructor, and the static methods return it typed as this class.
 */
public abstract class FeedVerticalRightOptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mute;

  @NonNull
  public final AppCompatImageView qpFeedComment;

  @NonNull
  public final RegularTextView qpFeedCommentCount;

  @NonNull
  public final ConstraintLayout qpFeedCommentSection;

  @NonNull
  public final AppCompatImageView qpFeedLike;

  @NonNull
  public final RegularTextView qpFeedLikeCount;

  @NonNull
  public final ConstraintLayout qpFeedLikeSection;

  @NonNull
  public final AppCompatImageView qpFeedMore;

  @NonNull
  public final ConstraintLayout qpFeedMoreSection;

  @NonNull
  public final AppCompatImageView qpFeedMute;

  @NonNull
  public final RegularTextView qpFeedMuteCount;

  @NonNull
  public final ConstraintLayout qpFeedRepost;

  @NonNull
  public final AppCompatImageView qpFeedShare;

  @NonNull
  public final RegularTextView qpFeedShareCount;

  @NonNull
  public final ConstraintLayout qpFeedShareSection;

  @NonNull
  public final ConstraintLayout qpFeedSoundLayout;

  /**
   * A Fresco SimpleDraweeView, so any image shown in it is set through Fresco's API rather than as
   * a plain ImageView drawable.
   */
  @NonNull
  public final SimpleDraweeView qpFeedSoundThumbnail;

  @NonNull
  public final AppCompatImageView qpFeedUser;

  @NonNull
  public final RegularTextView qpFeedUserCount;

  @NonNull
  public final ConstraintLayout qpFeedUserSection;

  @NonNull
  public final AppCompatImageView qpImgRepost;

  @NonNull
  public final RegularTextView qpTvRepost;

  /**
   * Parameters follow the field declaration order, which is alphabetical by field name. For
   * example, the fourth view argument is qpFeedCommentSection and the fifth is qpFeedLike.
   * Swapping two of the same type compiles but wires the wrong view, so the concrete class must
   * keep this order. _localFieldCount counts the observable local fields.
   */
  public FeedVerticalRightOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mute, AppCompatImageView qpFeedComment,
      RegularTextView qpFeedCommentCount, ConstraintLayout qpFeedCommentSection,
      AppCompatImageView qpFeedLike, RegularTextView qpFeedLikeCount,
      ConstraintLayout qpFeedLikeSection, AppCompatImageView qpFeedMore,
      ConstraintLayout qpFeedMoreSection, AppCompatImageView qpFeedMute,
      RegularTextView qpFeedMuteCount, ConstraintLayout qpFeedRepost,
      AppCompatImageView qpFeedShare, RegularTextView qpFeedShareCount,
      ConstraintLayout qpFeedShareSection, ConstraintLayout qpFeedSoundLayout,
      SimpleDraweeView qpFeedSoundThumbnail, AppCompatImageView qpFeedUser,
      RegularTextView qpFeedUserCount, ConstraintLayout qpFeedUserSection,
      AppCompatImageView qpImgRepost, RegularTextView qpTvRepost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mute = mute;
    this.qpFeedComment = qpFeedComment;
    this.qpFeedCommentCount = qpFeedCommentCount;
    this.qpFeedCommentSection = qpFeedCommentSection;
    this.qpFeedLike = qpFeedLike;
    this.qpFeedLikeCount = qpFeedLikeCount;
    this.qpFeedLikeSection = qpFeedLikeSection;
    this.qpFeedMore = qpFeedMore;
    this.qpFeedMoreSection = qpFeedMoreSection;
    this.qpFeedMute = qpFeedMute;
    this.qpFeedMuteCount = qpFeedMuteCount;
    this.qpFeedRepost = qpFeedRepost;
    this.qpFeedShare = qpFeedShare;
    this.qpFeedShareCount = qpFeedShareCount;
    this.qpFeedShareSection = qpFeedShareSection;
    this.qpFeedSoundLayout = qpFeedSoundLayout;
    this.qpFeedSoundThumbnail = qpFeedSoundThumbnail;
    this.qpFeedUser = qpFeedUser;
    this.qpFeedUserCount = qpFeedUserCount;
    this.qpFeedUserSection = qpFeedUserSection;
    this.qpImgRepost = qpImgRepost;
    this.qpTvRepost = qpTvRepost;
  }

  @NonNull
  public static FeedVerticalRightOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewDataBinding#inflateInternal(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static FeedVerticalRightOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates feed_vertical_right_option under root. With attachToRoot false, root only shapes
    // the layout params.
    return ViewDataBinding.<FeedVerticalRightOptionBinding>inflateInternal(inflater, R.layout.feed_vertical_right_option, root, attachToRoot, component);
  }

  @NonNull
  public static FeedVerticalRightOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the same default component as the overload above, but inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewDataBinding#inflateInternal(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static FeedVerticalRightOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root is detached and has no parent layout params.
    return ViewDataBinding.<FeedVerticalRightOptionBinding>inflateInternal(inflater, R.layout.feed_vertical_right_option, null, false, component);
  }

  public static FeedVerticalRightOptionBinding bind(@NonNull View view) {
    // view must be the root of this layout, since the overload below casts the returned binding to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewDataBinding#bind(DataBindingComponent, View,
   * int)} instead.
   */
  @Deprecated
  public static FeedVerticalRightOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by the layout id given. If the view came from
    // another layout, the result does not match this type and the cast fails.
    return (FeedVerticalRightOptionBinding)ViewDataBinding.bind(component, view, R.layout.feed_vertical_right_option);
  }
}
