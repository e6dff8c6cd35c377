/*
 * Declares the typed view holder for the feed_row_native_ads layout. Each public final field
 * references one view of an inflated row; it is set once in the constructor and never reassigned.
 * Callers get an instance in one of two ways: an inflate overload creates the layout, or bind
 * wraps a root that is already inflated. Both routes end in the ViewDataBinding helpers with
 * R.layout.feed_row_native_ads, which build the concrete FeedRowNativeAdsBindingImpl and hand it
 * the views. The non-deprecated overloads only forward DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts, so every route shares one code path.
 */
package com.qp.presentation.databinding;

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
import com.qp.presentation.R;

/**
 * Abstract because the views are looked up only in the subclass, which maps view ids to
 * constructor arguments.
 */
public abstract class FeedRowNativeAdsBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final RegularTextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * The NativeAdView is a separate field from the asset views such as adHeadline and adMedia;
   * holding these references does not register any asset with it.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout plusFeedAdsContainer;

  @NonNull
  public final ConstraintLayout plusFeedAdsHeader;

  @NonNull
  public final View plusFeedAdsViewLast;

  @NonNull
  public final ConstraintLayout plusFeedRatingView;

  /**
   * Arguments arrive in the same alphabetical order as the fields. _localFieldCount goes to
   * ViewDataBinding and is 0 from the subclass shown, which tracks no observable fields.
   */
  protected FeedRowNativeAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * With attachToRoot false, root only generates the row's layout parameters; with true, the row
   * is also added to root.
   */
  @NonNull
  public static FeedRowNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedRowNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedRowNativeAdsBinding>inflateInternal(inflater, R.layout.feed_row_native_ads, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the row's root view are not applied at
   * inflation.
   */
  @NonNull
  public static FeedRowNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedRowNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedRowNativeAdsBinding>inflateInternal(inflater, R.layout.feed_row_native_ads, null, false, component);
  }

  /**
   * view must be the root of a feed_row_native_ads hierarchy; the layout id passed along lets the
   * binding lookup pick FeedRowNativeAdsBindingImpl.
   */
  public static FeedRowNativeAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedRowNativeAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedRowNativeAdsBinding)bind(component, view, R.layout.feed_row_native_ads);
  }
}
