/*
 * Fills the FeedAdGamBinding fields from an inflated feed_ad_gam tree and tracks whether a rebind
 * is pending. The constructor has mapBindings walk the tree and place each view in the array slot
 * that sViewsWithIds gives its id, then passes the slots to the superclass in field order.
 * executeBindings writes nothing to the views, so the invalidateAll, requestRebind and
 * executeBindings cycle only moves mDirtyFlags between nonzero and zero under this object's lock.
 */
package com.qp.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

@SuppressWarnings("unchecked")
public class FeedAdGamBindingImpl extends FeedAdGamBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * found by its tag rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_frame, 1);
        sViewsWithIds.put(R.id.fluid_view, 2);
        sViewsWithIds.put(R.id.adView, 3);
        sViewsWithIds.put(R.id.skippable, 4);
        sViewsWithIds.put(R.id.skippable_text, 5);
        sViewsWithIds.put(R.id.skippable_count, 6);
        sViewsWithIds.put(R.id.qp_feed_start_container, 7);
        sViewsWithIds.put(R.id.qp_feed_user_profile, 8);
        sViewsWithIds.put(R.id.gam_name, 9);
        sViewsWithIds.put(R.id.gam_sponsored, 10);
        sViewsWithIds.put(R.id.gam_title, 11);
        sViewsWithIds.put(R.id.gam_description, 12);
        sViewsWithIds.put(R.id.gam_product_action_btn, 13);
        sViewsWithIds.put(R.id.ad_click_area, 14);
        sViewsWithIds.put(R.id.qp_ads_view_last, 15);
        sViewsWithIds.put(R.id.qp_feed_play, 16);
    }

    public FeedAdGamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slots 1 to 16 come from sViewsWithIds and slot 0 holds the root.
        // The null argument means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    public FeedAdGamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds, so adClickArea gets bindings[14] because
        // R.id.ad_click_area maps to 14. Adding or moving a view means changing the map, the array
        // size and this argument list together.
        super(bindingComponent, root, 0
            , (View) bindings[14]
            , (FrameLayout) bindings[1]
            , (NativeAdView) bindings[3]
            , (AdManagerAdView) bindings[2]
            , (RegularTextView) bindings[12]
            , (RegularTextView) bindings[9]
            , (MediumTextView) bindings[13]
            , (RegularTextView) bindings[10]
            , (RegularTextView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[15]
            , (AppCompatImageView) bindings[16]
            , (ConstraintLayout) bindings[7]
            , (SimpleDraweeView) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (MediumTextView) bindings[6]
            , (MediumTextView) bindings[5]
            );
        // Clears the root's marker tag now that mapBindings has located the views; setRootTag then
        // records this binding on the root.
        this.qpAdsContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so invalidateAll,
        // hasPendingBindings and executeBindings always see the same value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending. After construction this stays true until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 for the local field
        // count), so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
