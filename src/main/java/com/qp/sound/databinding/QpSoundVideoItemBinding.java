/*
 * Abstract data-binding base for the qp_sound_video_item layout, exposing its image, text
 * container, drawee, like-count and description text views as fields. The inflate and bind overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent and pass to the deprecated
 * overloads. Those hand the layout id to ViewDataBinding.inflateInternal or bind, and the concrete
 * object comes back through the module's DataBinderMapperImpl. The constructor is called by the
 * Impl subclass with views it has already found.
 */
package com.qp.sound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.sound.R;

public abstract class QpSoundVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final ConstraintLayout qpSoundClTextContainer;

  @NonNull
  public final SimpleDraweeView qpSoundVideoItem;

  @NonNull
  public final AppCompatTextView qpSoundVideoItemLikeCount;

  @NonNull
  public final RegularTextView qpSoundText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * QpSoundVideoItemBindingImpl passes 0.
   */
  public QpSoundVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgContentType, ConstraintLayout qpSoundClTextContainer,
      SimpleDraweeView qpSoundVideoItem, AppCompatTextView qpSoundVideoItemLikeCount,
      RegularTextView qpSoundText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContentType = imgContentType;
    this.qpSoundClTextContainer = qpSoundClTextContainer;
    this.qpSoundVideoItem = qpSoundVideoItem;
    this.qpSoundVideoItemLikeCount = qpSoundVideoItemLikeCount;
    this.qpSoundText = qpSoundText;
  }

  @NonNull
  public static QpSoundVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, every overload falls back to the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QpSoundVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QpSoundVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QpSoundVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever the mapper builds for this layout id, cast to this type. With attachToRoot
    // true, the inflated view is added to root.
    return ViewDataBinding.<QpSoundVideoItemBinding>inflateInternal(inflater, R.layout.qp_sound_video_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QpSoundVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QpSoundVideoItemBinding>inflateInternal(inflater, R.layout.qp_sound_video_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QpSoundVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view by layout id through the mapper. A root whose tag does not match this
    // layout makes the mapper throw IllegalArgumentException.
    return (QpSoundVideoItemBinding)bind(component, view, R.layout.qp_sound_video_item);
  }
}
