/*
 * Holds typed references to the views of the profile_video_item layout. These cover a thumbnail
 * with overlay and content type icon, a draft card with its own thumbnail, a text container with a
 * see-more icon, and a message text. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). A subclass constructor supplies all
 * views, so they can be used straight after a factory returns.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileVideoItemBinding extends ViewDataBinding {
  /**
   * The draft card and imgThumbnailDraft are separate views from imgThumbnail, so showing a draft
   * means handling both groups.
   */
  @NonNull
  public final CardView cardDraft;

  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final SimpleDraweeView imgOverlay;

  @NonNull
  public final SimpleDraweeView imgThumbnail;

  @NonNull
  public final AppCompatImageView imgThumbnailDraft;

  @NonNull
  public final ImageView infoInactiveImg;

  /**
   * In ProfileVideoItemBindingImpl this field receives slot 0, the layout's root view, so changing
   * it affects the whole item.
   */
  @NonNull
  public final ConstraintLayout qpProfileClDraftContainer;

  @NonNull
  public final ConstraintLayout qpProfileClTextContainer;

  @NonNull
  public final AppCompatImageView qpProfileSeeMore;

  @NonNull
  public final RegularTextView qpProfileText;

  @NonNull
  public final RegularTextView txtMsg;

  /**
   * Views are stored in parameter order and never reassigned. Several parameters share a type:
   * three AppCompatImageView, two SimpleDraweeView, two ConstraintLayout and two RegularTextView.
   * Any reordering by a subclass would still compile while mixing up those fields.
   */
  public ProfileVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDraft, AppCompatImageView imgContentType, SimpleDraweeView imgOverlay,
      SimpleDraweeView imgThumbnail, AppCompatImageView imgThumbnailDraft,
      ImageView infoInactiveImg, ConstraintLayout qpProfileClDraftContainer,
      ConstraintLayout qpProfileClTextContainer, AppCompatImageView qpProfileSeeMore,
      RegularTextView qpProfileText, RegularTextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDraft = cardDraft;
    this.imgContentType = imgContentType;
    this.imgOverlay = imgOverlay;
    this.imgThumbnail = imgThumbnail;
    this.imgThumbnailDraft = imgThumbnailDraft;
    this.infoInactiveImg = infoInactiveImg;
    this.qpProfileClDraftContainer = qpProfileClDraftContainer;
    this.qpProfileClTextContainer = qpProfileClTextContainer;
    this.qpProfileSeeMore = qpProfileSeeMore;
    this.qpProfileText = qpProfileText;
    this.txtMsg = txtMsg;
  }

  /**
   * Uses the default component with a caller-chosen parent and attach flag. It is the usual
   * overload for list items.
   */
  @NonNull
  public static ProfileVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout_ attributes are not
   * resolved until the view is added somewhere.
   */
  @NonNull
  public static ProfileVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and passes it to inflateInternal unchanged, with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ProfileVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileVideoItemBinding>inflateInternal(inflater, R.layout.profile_video_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileVideoItemBinding>inflateInternal(inflater, R.layout.profile_video_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ProfileVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileVideoItemBinding)bind(component, view, R.layout.profile_video_item);
  }
}
