/*
 * Holds typed references to the views of the feed_ad_gam layout: a native ad view, an Ad Manager
 * view, ad text and action views, skippable views, and the feed profile and play views. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.feed_ad_gam. FeedAdGamBindingImpl, in this package, finds each view and passes it to
 * the constructor. Every field is final and set once there, so callers read views straight from
 * the binding after inflation instead of calling findViewById.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

/**
 * Abstract, so the view lookup lives in the subclass; this type fixes only the set of fields and
 * the layout id that its factories use.
 */
public abstract class FeedAdGamBinding extends ViewDataBinding {
  @NonNull
  public final View adClickArea;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final AdManagerAdView fluidView;

  @NonNull
  public final RegularTextView gamDescription;

  @NonNull
  public final RegularTextView gamName;

  @NonNull
  public final MediumTextView gamProductActionBtn;

  @NonNull
  public final RegularTextView gamSponsored;

  @NonNull
  public final RegularTextView gamTitle;

  /**
   * Root view of the layout; FeedAdGamBindingImpl takes it from slot 0 of the mapped views instead
   * of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout qpAdsContainer;

  @NonNull
  public final View qpAdsViewLast;

  @NonNull
  public final AppCompatImageView qpFeedPlay;

  @NonNull
  public final ConstraintLayout qpFeedStartContainer;

  @NonNull
  public final SimpleDraweeView qpFeedUserProfile;

  @NonNull
  public final ConstraintLayout skippable;

  @NonNull
  public final MediumTextView skippableCount;

  @NonNull
  public final MediumTextView skippableText;

  /**
   * _localFieldCount is how many observable fields the binding watches, and FeedAdGamBindingImpl
   * passes 0. The views come in field order, not layout order, so every caller must pass them in
   * exactly this sequence.
   */
  public FeedAdGamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adClickArea, FrameLayout adFrame, NativeAdView adView, AdManagerAdView fluidView,
      RegularTextView gamDescription, RegularTextView gamName,
      MediumTextView gamProductActionBtn, RegularTextView gamSponsored,
      RegularTextView gamTitle, ConstraintLayout qpAdsContainer, View qpAdsViewLast,
      AppCompatImageView qpFeedPlay, ConstraintLayout qpFeedStartContainer,
      SimpleDraweeView qpFeedUserProfile, ConstraintLayout skippable,
      MediumTextView skippableCount, MediumTextView skippableText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClickArea = adClickArea;
    this.adFrame = adFrame;
    this.adView = adView;
    this.fluidView = fluidView;
    this.gamDescription = gamDescription;
    this.gamName = gamName;
    this.gamProductActionBtn = gamProductActionBtn;
    this.gamSponsored = gamSponsored;
    this.gamTitle = gamTitle;
    this.qpAdsContainer = qpAdsContainer;
    this.qpAdsViewLast = qpAdsViewLast;
    this.qpFeedPlay = qpFeedPlay;
    this.qpFeedStartContainer = qpFeedStartContainer;
    this.qpFeedUserProfile = qpFeedUserProfile;
    this.skippable = skippable;
    this.skippableCount = skippableCount;
    this.skippableText = skippableText;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FeedAdGamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root, that parent's layout params apply to the inflated root even when
   * attachToRoot is false.
   */
  @NonNull
  public static FeedAdGamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedAdGamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component end here. The component is passed through unchanged,
    // and the returned binding is the one the library maps to R.layout.feed_ad_gam.
    return ViewDataBinding.<FeedAdGamBinding>inflateInternal(inflater, R.layout.feed_ad_gam, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attach.
   */
  @NonNull
  @Deprecated
  public static FeedAdGamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedAdGamBinding>inflateInternal(inflater, R.layout.feed_ad_gam, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating new ones; the view is expected to be
   * the root of a feed_ad_gam layout.
   */
  public static FeedAdGamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedAdGamBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call is keyed only by the layout id and returns a plain ViewDataBinding, hence
    // the cast.
    return (FeedAdGamBinding)bind(component, view, R.layout.feed_ad_gam);
  }
}
