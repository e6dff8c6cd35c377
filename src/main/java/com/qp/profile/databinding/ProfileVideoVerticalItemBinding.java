/*
 * Gives typed access to the views of the profile_video_vertical_item layout and the ways to create
 * it. Each static inflate or bind call resolves a data binding component, using DataBindingUtil's
 * default when none is given, then passes this layout's id to ViewDataBinding. ViewDataBinding
 * builds the concrete subclass and returns it as this type. The constructor only stores the views
 * it receives, so each field is set once and never changes. The class is abstract, so the subclass
 * is what finds the views and passes them in.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileVideoVerticalItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDraft;

  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final SimpleDraweeView imgOverlay;

  @NonNull
  public final SimpleDraweeView imgThumbnail;

  @NonNull
  public final AppCompatImageView imgThumbnailDraft;

  @NonNull
  public final ImageView infoInactiveImg;

  @NonNull
  public final MediumTextView txtLikeCount;

  @NonNull
  public final RegularTextView txtMsg;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the subclass
   * passes 0, so nothing is watched for changes.
   */
  public ProfileVideoVerticalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDraft, AppCompatImageView imgContentType, AppCompatImageView imgMore,
      SimpleDraweeView imgOverlay, SimpleDraweeView imgThumbnail,
      AppCompatImageView imgThumbnailDraft, ImageView infoInactiveImg,
      MediumTextView txtLikeCount, RegularTextView txtMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDraft = cardDraft;
    this.imgContentType = imgContentType;
    this.imgMore = imgMore;
    this.imgOverlay = imgOverlay;
    this.imgThumbnail = imgThumbnail;
    this.imgThumbnailDraft = imgThumbnailDraft;
    this.infoInactiveImg = infoInactiveImg;
    this.txtLikeCount = txtLikeCount;
    this.txtMsg = txtMsg;
  }

  @NonNull
  public static ProfileVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once. With false, root only
    // supplies layout parameters and the caller adds the view later, which is what RecyclerView
    // adapters require.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileVideoVerticalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileVideoVerticalItemBinding>inflateInternal(inflater, R.layout.profile_video_vertical_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProfileVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileVideoVerticalItemBinding>inflateInternal(inflater, R.layout.profile_video_vertical_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ProfileVideoVerticalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding around a view tree that is already inflated instead of inflating a new one.
    // The layout id tells the library which binding class to create.
    return (ProfileVideoVerticalItemBinding)bind(component, view, R.layout.profile_video_vertical_item);
  }
}
