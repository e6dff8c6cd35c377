/*
 * Holds typed references to the views of the profile_timeline_video_item layout and offers static
 * factories that create or attach such a binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
 * A subclass constructor, such as ProfileTimelineVideoItemBindingImpl in this package, supplies
 * every view. The fields can therefore be read as soon as a factory returns.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileTimelineVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgOverlay;

  @NonNull
  public final ImageView infoInactiveImg;

  @NonNull
  public final SimpleDraweeView placeholder;

  @NonNull
  public final ImageView qpProfileContentType;

  @NonNull
  public final RegularTextView qpProfileCount;

  @NonNull
  public final ImageView qpProfileIconEye;

  @NonNull
  public final ImageView qpProfileIconLove;

  @NonNull
  public final RegularTextView qpProfileLoveCount;

  /**
   * Views are stored in parameter order and never reassigned. A subclass must pass them in exactly
   * this order, because a swap between two views of the same type would still compile: imgOverlay
   * and placeholder are both SimpleDraweeView, so they would silently trade places.
   */
  public ProfileTimelineVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgOverlay, ImageView infoInactiveImg, SimpleDraweeView placeholder,
      ImageView qpProfileContentType, RegularTextView qpProfileCount, ImageView qpProfileIconEye,
      ImageView qpProfileIconLove, RegularTextView qpProfileLoveCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOverlay = imgOverlay;
    this.infoInactiveImg = infoInactiveImg;
    this.placeholder = placeholder;
    this.qpProfileContentType = qpProfileContentType;
    this.qpProfileCount = qpProfileCount;
    this.qpProfileIconEye = qpProfileIconEye;
    this.qpProfileIconLove = qpProfileIconLove;
    this.qpProfileLoveCount = qpProfileLoveCount;
  }

  /**
   * Uses the default component and lets the caller choose the parent and whether to attach to it.
   * This is the usual overload for list item views.
   */
  @NonNull
  public static ProfileTimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the layout_ attributes on the root are not
   * resolved against any parent until the view is added somewhere.
   */
  @NonNull
  public static ProfileTimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and hands it to inflateInternal unchanged, together with this
   * layout's id.
   */
  @NonNull
  @Deprecated
  public static ProfileTimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileTimelineVideoItemBinding>inflateInternal(inflater, R.layout.profile_timeline_video_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileTimelineVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileTimelineVideoItemBinding>inflateInternal(inflater, R.layout.profile_timeline_video_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ProfileTimelineVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileTimelineVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileTimelineVideoItemBinding)bind(component, view, R.layout.profile_timeline_video_item);
  }
}
