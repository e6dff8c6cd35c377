/*
 * Holds typed references to the views of the feed_admob layout: a native ad view with its media,
 * title, description, name, sponsored label and action button, plus a click area, a trailing view
 * and the feed profile image. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.feed_admob. FeedAdmobBindingImpl, in this package, is the
 * subclass that finds the views and passes them to the constructor. The fields are final and set
 * once, so callers use them directly after inflation.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public abstract class FeedAdmobBinding extends ViewDataBinding {
  @NonNull
  public final View adClickArea;

  /**
   * A Google Mobile Ads MediaView, held here only as a reference; nothing in this class loads
   * media into it.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final NativeAdView adView;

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
   * Layout root; FeedAdmobBindingImpl takes it from slot 0 of the mapped views, not by id.
   */
  @NonNull
  public final ConstraintLayout plusFeedAdsContainer;

  @NonNull
  public final View plusFeedAdsViewLast;

  @NonNull
  public final ConstraintLayout qpFeedStartContainer;

  @NonNull
  public final SimpleDraweeView qpFeedUserProfile;

  /**
   * The views come in field order. FeedAdmobBindingImpl passes 0 for _localFieldCount because it
   * observes no fields.
   */
  public FeedAdmobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adClickArea, MediaView adMedia, NativeAdView adView,
      RegularTextView gamDescription, RegularTextView gamName,
      MediumTextView gamProductActionBtn, RegularTextView gamSponsored,
      RegularTextView gamTitle, ConstraintLayout plusFeedAdsContainer,
      View plusFeedAdsViewLast, ConstraintLayout qpFeedStartContainer,
      SimpleDraweeView qpFeedUserProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adClickArea = adClickArea;
    this.adMedia = adMedia;
    this.adView = adView;
    this.gamDescription = gamDescription;
    this.gamName = gamName;
    this.gamProductActionBtn = gamProductActionBtn;
    this.gamSponsored = gamSponsored;
    this.gamTitle = gamTitle;
    this.plusFeedAdsContainer = plusFeedAdsContainer;
    this.plusFeedAdsViewLast = plusFeedAdsViewLast;
    this.qpFeedStartContainer = qpFeedStartContainer;
    this.qpFeedUserProfile = qpFeedUserProfile;
  }

  /**
   * No parent and no attach, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FeedAdmobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads without a component pass DataBindingUtil.getDefaultComponent(); a non-null
    // root supplies layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedAdmobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component goes through unchanged. The type of the result depends on the library mapping
    // R.layout.feed_admob to this class.
    return ViewDataBinding.<FeedAdmobBinding>inflateInternal(inflater, R.layout.feed_admob, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedAdmobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<FeedAdmobBinding>inflateInternal(inflater, R.layout.feed_admob, null, false, component);
  }

  /**
   * For a view already inflated from feed_admob; no new views are created.
   */
  public static FeedAdmobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedAdmobBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding keyed by the layout id, hence the cast.
    return (FeedAdmobBinding)bind(component, view, R.layout.feed_admob);
  }
}
