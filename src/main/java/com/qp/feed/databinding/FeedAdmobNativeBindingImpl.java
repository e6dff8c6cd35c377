/*
 * Fills FeedAdmobNativeBinding from an inflated feed_admob_native tree. mapBindings puts each view
 * into a 15-slot array at the index that sViewsWithIds gives its id, and the constructor hands
 * those slots to the superclass in field order. mDirtyFlags, guarded by this object's lock, is the
 * only state: invalidateAll sets it and requests a rebind, and executeBindings just clears it.
 */
package com.qp.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

@SuppressWarnings("unchecked")
public class FeedAdmobNativeBindingImpl extends FeedAdmobNativeBinding  {

    /**
     * Fourteen ids fill slots 1 to 14; slot 0 is the root, found by its tag rather than by id.
     */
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

    public FeedAdmobNativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the 14 mapped ids plus the root. The null argument means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public FeedAdmobNativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.ad_call_to_action maps to 13, so adCallToAction gets bindings[13], and
        // bottomView gets bindings[10]. The map, the array size and this list must stay in step.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (Button) bindings[13]
            , (RegularTextView) bindings[4]
            , (MediaView) bindings[9]
            , (TextView) bindings[11]
            , (RatingBar) bindings[7]
            , (TextView) bindings[12]
            , (NativeAdView) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[14]
            , (ConstraintLayout) bindings[5]
            );
        // Clears the root's marker tag once the views are mapped; setRootTag then stores this
        // binding on the root.
        this.plusFeedAdsContainer.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value means a rebind is pending.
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
        // Every variable id is accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
