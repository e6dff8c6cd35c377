/*
 * Fills the vertical native ad binding from an inflated tree. mapBindings places 15 views into an
 * array using the slots in sViewsWithIds, and the constructor casts them into the parent's fields
 * in the parent's parameter order. The layout has no variables, so the rebind cycle only sets and
 * clears a single dirty bit.
 */
package com.qp.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedNativeAdsVerticalBindingImpl extends FeedNativeAdsVerticalBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.plus_feed_ads_header, 2);
        sViewsWithIds.put(R.id.ad_app_icon, 3);
        sViewsWithIds.put(R.id.ad_headline, 4);
        sViewsWithIds.put(R.id.plus_feed_rating_view, 5);
        sViewsWithIds.put(R.id.ad_advertiser, 6);
        sViewsWithIds.put(R.id.ad_stars, 7);
        sViewsWithIds.put(R.id.ad_body, 8);
        sViewsWithIds.put(R.id.ad_media, 9);
        sViewsWithIds.put(R.id.bottom_view, 10);
        sViewsWithIds.put(R.id.ad_price, 11);
        sViewsWithIds.put(R.id.ad_store, 12);
        sViewsWithIds.put(R.id.ad_call_to_action, 13);
        sViewsWithIds.put(R.id.plus_feed_ads_view_last, 14);
    }

    public FeedNativeAdsVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots cover the root at index 0 plus the 14 listed ids, the highest being 14 for
        // plus_feed_ads_view_last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public FeedNativeAdsVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself and becomes plusFeedAdsContainer, while the NativeAdView sits
        // at slot 1 beneath it. The argument order must follow the parent constructor exactly,
        // because neighbours often share a type. For example, adAdvertiser (slot 6) and adBody
        // (slot 8) are both TextView, so swapping them would still compile but bind the wrong
        // views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[13]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RatingBar) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears the plain view tag on the root container; setRootTag on the next line then
        // records this binding on that same view.
        this.plusFeedAdsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
