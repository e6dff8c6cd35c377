/*
 * Declares the music item layout's five views as final fields and offers static ways to inflate or
 * bind that layout. Each overload fills in what the caller left out, using DataBindingUtil's
 * default component and, where absent, a null parent with no attachment. Every path ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.creator_music_itemview, which decides
 * the concrete instance returned. The constructor only receives views that were already found.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public abstract class CreatorMusicItemviewBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpCreatorMusicDuration;

  @NonNull
  public final AppCompatImageView qpCreatorMusicPlay;

  @NonNull
  public final SimpleDraweeView qpCreatorMusicThumb;

  @NonNull
  public final MediumTextView qpCreatorMusicTitle;

  @NonNull
  public final RegularTextView qpCreatorSingerName;

  /**
   * _localFieldCount goes straight to ViewDataBinding; CreatorMusicItemviewBindingImpl passes 0,
   * as it observes no fields.
   */
  public CreatorMusicItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpCreatorMusicDuration, AppCompatImageView qpCreatorMusicPlay,
      SimpleDraweeView qpCreatorMusicThumb, MediumTextView qpCreatorMusicTitle,
      RegularTextView qpCreatorSingerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorMusicDuration = qpCreatorMusicDuration;
    this.qpCreatorMusicPlay = qpCreatorMusicPlay;
    this.qpCreatorMusicThumb = qpCreatorMusicThumb;
    this.qpCreatorMusicTitle = qpCreatorMusicTitle;
    this.qpCreatorSingerName = qpCreatorSingerName;
  }

  @NonNull
  public static CreatorMusicItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this is the same as the two-argument deprecated overload
    // called with DataBindingUtil's component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorMusicItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorMusicItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the new root is added to parent; the inflated tree is then
    // turned into a binding for this layout id.
    return ViewDataBinding.<CreatorMusicItemviewBinding>inflateInternal(inflater, R.layout.creator_music_itemview, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CreatorMusicItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<CreatorMusicItemviewBinding>inflateInternal(inflater, R.layout.creator_music_itemview, null, false, component);
  }

  public static CreatorMusicItemviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorMusicItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this class or a subclass of it.
    return (CreatorMusicItemviewBinding)bind(component, view, R.layout.creator_music_itemview);
  }
}
