/*
 * Holds the views of the feed_player_square_fragment_player layout in typed final fields: a
 * StyledPlayerView, a SimpleDraweeView thumbnail, a ProgressBar and three ImageViews. You get an
 * instance in one of two ways: an inflate overload builds a new view tree, and bind wraps a tree
 * already inflated from this layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. So the layout id is named only in those overloads
 * and in bind, and the ViewDataBinding calls there choose the concrete subclass.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.qp.presentation.R;

public abstract class FeedPlayerSquareFragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StyledPlayerView qpFeedExoPlayer;

  @NonNull
  public final ImageView qpFeedFullScreen;

  @NonNull
  public final SimpleDraweeView thumbnail;

  /**
   * Receives views the subclass has already found. The fields are final, so each view is fixed for
   * the life of the binding, and a layout change needs matching edits here and in the subclass.
   */
  protected FeedPlayerSquareFragmentPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgPlay, ImageView ivMute, ProgressBar progressBar,
      StyledPlayerView qpFeedExoPlayer, ImageView qpFeedFullScreen, SimpleDraweeView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlay = imgPlay;
    this.ivMute = ivMute;
    this.progressBar = progressBar;
    this.qpFeedExoPlayer = qpFeedExoPlayer;
    this.qpFeedFullScreen = qpFeedFullScreen;
    this.thumbnail = thumbnail;
  }

  /**
   * root supplies the layout params and, when attachToRoot is true, becomes the parent. With a
   * null root the tree comes back unattached.
   */
  @NonNull
  public static FeedPlayerSquareFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedPlayerSquareFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedPlayerSquareFragmentPlayerBinding>inflateInternal(inflater, R.layout.feed_player_square_fragment_player, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FeedPlayerSquareFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedPlayerSquareFragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedPlayerSquareFragmentPlayerBinding>inflateInternal(inflater, R.layout.feed_player_square_fragment_player, null, false, component);
  }

  public static FeedPlayerSquareFragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedPlayerSquareFragmentPlayerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedPlayerSquareFragmentPlayerBinding)bind(component, view, R.layout.feed_player_square_fragment_player);
  }
}
