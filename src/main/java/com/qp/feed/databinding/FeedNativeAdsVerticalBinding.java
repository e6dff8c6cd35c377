/*
 * Declares the typed view fields for the vertical native ad layout, plus the static entry points
 * that create or attach them. Every inflate and bind call resolves to the layout
 * feed_native_ads_vertical and hands it to the data binding library. The library chooses the
 * concrete subclass and fills these fields through the constructor, and the casts on the results
 * rely on that layout producing an instance of this type. The overloads without a component
 * argument pass the library's default component, so callers normally never supply one.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FeedNativeAdsVerticalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView adAdvertiser;
    @NonNull
    public final android.widget.ImageView adAppIcon;
    @NonNull
    public final android.widget.TextView adBody;
    @NonNull
    public final android.widget.Button adCallToAction;
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView adHeadline;
    @NonNull
    public final com.google.android.gms.ads.nativead.MediaView adMedia;
    @NonNull
    public final android.widget.TextView adPrice;
    @NonNull
    public final android.widget.RatingBar adStars;
    @NonNull
    public final android.widget.TextView adStore;
    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView adView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout plusFeedAdsContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout plusFeedAdsHeader;
    @NonNull
    public final android.view.View plusFeedAdsViewLast;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout plusFeedRatingView;
    /**
     * Assigns each view exactly once. Because the fields are final, a different inflated tree
     * needs a new binding rather than reassigned fields. _localFieldCount goes straight to the
     * base class, which sizes its tracking of observed fields from it.
     */
    public FeedNativeAdsVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView adAdvertiser
        , android.widget.ImageView adAppIcon
        , android.widget.TextView adBody
        , android.widget.Button adCallToAction
        , com.qp.base.presentation.customView.RegularTextView adHeadline
        , com.google.android.gms.ads.nativead.MediaView adMedia
        , android.widget.TextView adPrice
        , android.widget.RatingBar adStars
        , android.widget.TextView adStore
        , com.google.android.gms.ads.nativead.NativeAdView adView
        , androidx.constraintlayout.widget.ConstraintLayout bottomView
        , androidx.constraintlayout.widget.ConstraintLayout plusFeedAdsContainer
        , androidx.constraintlayout.widget.ConstraintLayout plusFeedAdsHeader
        , android.view.View plusFeedAdsViewLast
        , androidx.constraintlayout.widget.ConstraintLayout plusFeedRatingView
    ) {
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
    @NonNull
    public static FeedNativeAdsVerticalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters, and the caller must add the returned root view to a parent itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedNativeAdsVerticalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FeedNativeAdsVerticalBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.qp.feed.R.layout.feed_native_ads_vertical, root, attachToRoot, component);
    }
    @NonNull
    public static FeedNativeAdsVerticalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have nothing to resolve
        // against and the view comes back detached. This suits callers that add it later with
        // their own parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FeedNativeAdsVerticalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (FeedNativeAdsVerticalBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.qp.feed.R.layout.feed_native_ads_vertical, null, false, component);
    }
    public static FeedNativeAdsVerticalBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedNativeAdsVerticalBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view of this layout that is already inflated instead of inflating a new one. The
        // layout id tells the library which binding class to build for that view.
        return (FeedNativeAdsVerticalBinding)bind(component, view, com.qp.feed.R.layout.feed_native_ads_vertical);
    }
}
