/*
 * Declares the twelve views of a video grid item and the static factories that build its binding.
 * The views cover the card container, overlay and placeholder images, count texts and icons. The
 * plain inflate and bind overloads forward to deprecated twins with DataBindingUtil's default
 * component. Those twins hand R.layout.profile_ig_video_item to ViewDataBinding, which inflates or
 * binds and lets the mapper create the concrete subclass. Fields are final and are set once by the
 * constructor from views a subclass has already located.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileIgVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgOverlay;

  @NonNull
  public final ImageView infoInactiveImg;

  @NonNull
  public final SimpleDraweeView placeholder;

  @NonNull
  public final ConstraintLayout qpProfileBottomBlack;

  @NonNull
  public final ConstraintLayout qpProfileClTextContainer;

  @NonNull
  public final ImageView qpProfileContentType;

  @NonNull
  public final RegularTextView qpProfileCount;

  @NonNull
  public final CardView qpProfileCvContainer;

  @NonNull
  public final ImageView qpProfileIconEye;

  @NonNull
  public final ImageView qpProfileIconLove;

  @NonNull
  public final RegularTextView qpProfileLoveCount;

  @NonNull
  public final RegularTextView qpProfileText;

  /**
   * Argument order must match field order, and the subclass passes its mapped slots in exactly
   * this sequence. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ProfileIgVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgOverlay, ImageView infoInactiveImg, SimpleDraweeView placeholder,
      ConstraintLayout qpProfileBottomBlack, ConstraintLayout qpProfileClTextContainer,
      ImageView qpProfileContentType, RegularTextView qpProfileCount, CardView qpProfileCvContainer,
      ImageView qpProfileIconEye, ImageView qpProfileIconLove, RegularTextView qpProfileLoveCount,
      RegularTextView qpProfileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOverlay = imgOverlay;
    this.infoInactiveImg = infoInactiveImg;
    this.placeholder = placeholder;
    this.qpProfileBottomBlack = qpProfileBottomBlack;
    this.qpProfileClTextContainer = qpProfileClTextContainer;
    this.qpProfileContentType = qpProfileContentType;
    this.qpProfileCount = qpProfileCount;
    this.qpProfileCvContainer = qpProfileCvContainer;
    this.qpProfileIconEye = qpProfileIconEye;
    this.qpProfileIconLove = qpProfileIconLove;
    this.qpProfileLoveCount = qpProfileLoveCount;
    this.qpProfileText = qpProfileText;
  }

  @NonNull
  public static ProfileIgVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated card is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileIgVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card has no layout params until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileIgVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileIgVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads share inflateInternal and differ only in whether a parent
    // and attach flag are supplied.
    return ViewDataBinding.<ProfileIgVideoItemBinding>inflateInternal(inflater, R.layout.profile_ig_video_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileIgVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileIgVideoItemBinding>inflateInternal(inflater, R.layout.profile_ig_video_item, null, false, component);
  }

  @Deprecated
  public static ProfileIgVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the mapper returns this
    // layout's binding.
    return (ProfileIgVideoItemBinding)bind(component, view, R.layout.profile_ig_video_item);
  }
}
