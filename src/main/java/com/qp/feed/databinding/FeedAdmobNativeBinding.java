/*
 * Holds typed references to the feed_admob_native layout. It contains the separate parts of a
 * native ad: headline, body, advertiser, app icon, star rating, price, store, media and a
 * call-to-action button, plus header, rating and bottom containers and a NativeAdView. The
 * factories pass R.layout.feed_admob_native to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and FeedAdmobNativeBindingImpl supplies the views to the constructor. The
 * fields are plain views: nothing here registers them with adView or fills them, so whoever uses
 * the binding must do that.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public abstract class FeedAdmobNativeBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  /**
   * A standard Button, where the feed_ad_gam and feed_admob bindings use MediumTextView for their
   * action views.
   */
  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final RegularTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  /**
   * RatingBar for the ad's stars; no value is ever set on it in this class.
   */
  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * Layout root; FeedAdmobNativeBindingImpl takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout plusFeedAdsContainer;

  @NonNull
  public final ConstraintLayout plusFeedAdsHeader;

  @NonNull
  public final View plusFeedAdsViewLast;

  @NonNull
  public final ConstraintLayout plusFeedRatingView;

  /**
   * The views come in field order. FeedAdmobNativeBindingImpl passes 0 for _localFieldCount.
   */
  public FeedAdmobNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, ImageView adAppIcon, TextView adBody, Button adCallToAction,
      RegularTextView adHeadline, MediaView adMedia, TextView adPrice, RatingBar adStars,
      TextView adStore, NativeAdView adView, ConstraintLayout bottomView,
      ConstraintLayout plusFeedAdsContainer, ConstraintLayout plusFeedAdsHeader,
      View plusFeedAdsViewLast, ConstraintLayout plusFeedRatingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
    this.bottomView = bottomView;
    this.plusFeedAdsContainer = plusFeedAdsContainer;
    this.plusFeedAdsHeader = plusFeedAdsHeader;
    this.plusFeedAdsViewLast = plusFeedAdsViewLast;
    this.plusFeedRatingView = plusFeedRatingView;
  }

  /**
   * Inflates detached with no parent, so the caller must attach getRoot().
   */
  @NonNull
  public static FeedAdmobNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedAdmobNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a non-null root supplies layout params even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedAdmobNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes through unchanged, and the result depends on the library mapping the
    // layout id to this class.
    return ViewDataBinding.<FeedAdmobNativeBinding>inflateInternal(inflater, R.layout.feed_admob_native, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedAdmobNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach.
    return ViewDataBinding.<FeedAdmobNativeBinding>inflateInternal(inflater, R.layout.feed_admob_native, null, false, component);
  }

  /**
   * Wraps an existing feed_admob_native root without inflating anything.
   */
  public static FeedAdmobNativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedAdmobNativeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding for the layout id, hence the cast.
    return (FeedAdmobNativeBinding)bind(component, view, R.layout.feed_admob_native);
  }
}
