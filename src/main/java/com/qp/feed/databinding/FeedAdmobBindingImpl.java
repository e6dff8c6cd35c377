/*
 * Fills FeedAdmobBinding from an inflated feed_admob tree. mapBindings places each view into a
 * 12-slot array using the ids in sViewsWithIds, and the constructor forwards the slots to the
 * superclass in field order. The only state is mDirtyFlags, guarded by this object's lock:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.qp.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

@SuppressWarnings("unchecked")
public class FeedAdmobBindingImpl extends FeedAdmobBinding  {

    /**
     * Eleven ids fill slots 1 to 11; slot 0 holds the root, which is found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.ad_media, 2);
        sViewsWithIds.put(R.id.qp_feed_start_container, 3);
        sViewsWithIds.put(R.id.qp_feed_user_profile, 4);
        sViewsWithIds.put(R.id.gam_name, 5);
        sViewsWithIds.put(R.id.gam_sponsored, 6);
        sViewsWithIds.put(R.id.gam_title, 7);
        sViewsWithIds.put(R.id.gam_description, 8);
        sViewsWithIds.put(R.id.gam_product_action_btn, 9);
        sViewsWithIds.put(R.id.ad_click_area, 10);
        sViewsWithIds.put(R.id.plus_feed_ads_view_last, 11);
    }

    public FeedAdmobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the 11 mapped ids plus the root in slot 0. The null argument means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public FeedAdmobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.ad_media maps to 2, so adMedia gets bindings[2]. The map, the array
        // size and this list must change together.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (MediaView) bindings[2]
            , (NativeAdView) bindings[1]
            , (RegularTextView) bindings[8]
            , (RegularTextView) bindings[5]
            , (MediumTextView) bindings[9]
            , (RegularTextView) bindings[6]
            , (RegularTextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (SimpleDraweeView) bindings[4]
            );
        // Clears the root's marker tag after mapping; setRootTag then records this binding on the
        // root view.
        this.plusFeedAdsContainer.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding sets, and any nonzero value means a rebind
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write.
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
        // With zero local fields nothing is observed, so no field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
