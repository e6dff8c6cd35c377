/*
 * Declares typed fields for the full-screen feed player layout: the player view, thumbnail, play
 * and back images, title, user name, profile image and expandable description, plus a shoppable
 * product area with its list and action button. The abstract class stores the views, and the
 * concrete subclass from the data binding library adds dirty tracking and applies the layout's
 * bindings. Every inflate and bind overload ends in inflateInternal or the base bind with layout
 * feed_full_player, and those without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;
import com.qp.presentation.utils.ReadMoreTextView;

public abstract class FeedFullPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView plusFeedBack;

  @NonNull
  public final RecyclerView plusFeedShoppableRecyclerView;

  @NonNull
  public final ConstraintLayout plusFeedShoppableView;

  @NonNull
  public final ReadMoreTextView qpFeedDescription;

  @NonNull
  public final AppCompatImageView qpFeedPlay;

  @NonNull
  public final StyledPlayerView qpFeedPlayerView;

  @NonNull
  public final MediumTextView qpFeedProductActionBtn;

  @NonNull
  public final ConstraintLayout qpFeedStartContainer;

  @NonNull
  public final RegularTextView qpFeedTitle;

  @NonNull
  public final RegularTextView qpFeedUserName;

  @NonNull
  public final SimpleDraweeView qpFeedUserProfile;

  @NonNull
  public final SimpleDraweeView thumbnail;

  public FeedFullPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView plusFeedBack, RecyclerView plusFeedShoppableRecyclerView,
      ConstraintLayout plusFeedShoppableView, ReadMoreTextView qpFeedDescription,
      AppCompatImageView qpFeedPlay, StyledPlayerView qpFeedPlayerView,
      MediumTextView qpFeedProductActionBtn, ConstraintLayout qpFeedStartContainer,
      RegularTextView qpFeedTitle, RegularTextView qpFeedUserName,
      SimpleDraweeView qpFeedUserProfile, SimpleDraweeView thumbnail) {
    // The base class keeps the component, the root and the count of observed fields. The subclass
    // passes 0, so no fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.plusFeedBack = plusFeedBack;
    this.plusFeedShoppableRecyclerView = plusFeedShoppableRecyclerView;
    this.plusFeedShoppableView = plusFeedShoppableView;
    this.qpFeedDescription = qpFeedDescription;
    this.qpFeedPlay = qpFeedPlay;
    this.qpFeedPlayerView = qpFeedPlayerView;
    this.qpFeedProductActionBtn = qpFeedProductActionBtn;
    this.qpFeedStartContainer = qpFeedStartContainer;
    this.qpFeedTitle = qpFeedTitle;
    this.qpFeedUserName = qpFeedUserName;
    this.qpFeedUserProfile = qpFeedUserProfile;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static FeedFullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate overloads produce the same concrete
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedFullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. The library returns the
    // subclass registered for this layout, cast to this type.
    return ViewDataBinding.<FeedFullPlayerBinding>inflateInternal(inflater, R.layout.feed_full_player, root, attachToRoot, component);
  }

  @NonNull
  public static FeedFullPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedFullPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from one until the caller
    // adds it somewhere.
    return ViewDataBinding.<FeedFullPlayerBinding>inflateInternal(inflater, R.layout.feed_full_player, null, false, component);
  }

  public static FeedFullPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedFullPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class for this layout and builds it over the existing
    // view; the cast holds because that class extends this one.
    return (FeedFullPlayerBinding)bind(component, view, R.layout.feed_full_player);
  }
}
