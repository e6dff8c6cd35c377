/*
 * Binds the discover screen layout. One pass over the inflated view tree fills a 22-slot array,
 * and the constructor hands those slots to the base binding class as typed views and nested
 * shimmer bindings. executeBindings then applies theme colors to five views. The dirty flag
 * mDirtyFlags is the only state shared between invalidateAll, hasPendingBindings and
 * executeBindings, and every access to it is guarded by the instance lock. The layout declares no
 * variables, so a full invalidation is the only thing that triggers a rebind.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.MediumAutoCompleteView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.discover.R;

public class DiscoverLayoutDiscoverBindingImpl extends DiscoverLayoutDiscoverBinding  {

    /**
     * Maps view ids to their slot in the bindings array. Slots 7 to 21 are found by id; slots 0 to
     * 6 are not in this table and come from tagged views, with slot 0 being the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_shimmer_profile_layout, 7);
        sViewsWithIds.put(R.id.qp_discover_category_rail_shimmer, 8);
        sViewsWithIds.put(R.id.qp_discover_video_rail_shimmer, 9);
        sViewsWithIds.put(R.id.qp_discover_video_two_rail_shimmer, 10);
        sViewsWithIds.put(R.id.img_back, 11);
        sViewsWithIds.put(R.id.qp_discover_searchBar, 12);
        sViewsWithIds.put(R.id.qp_discover_search, 13);
        sViewsWithIds.put(R.id.qp_discover_search_bottom, 14);
        sViewsWithIds.put(R.id.qp_discover_data, 15);
        sViewsWithIds.put(R.id.qp_discover_widget_recyclerView, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.qp_discover_fragment, 18);
        sViewsWithIds.put(R.id.error_container, 19);
        sViewsWithIds.put(R.id.shimmer, 20);
        sViewsWithIds.put(R.id.shimmer_view, 21);
    }
    /**
     * Slot 4 is kept here rather than in the base class so executeBindings can tint it.
     */
    @NonNull
    public final ProgressBar progressView;

    public DiscoverLayoutDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 passed to mapBindings must be one more than the highest slot used, which is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    public DiscoverLayoutDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included layouts in slots 7 to 10 are wrapped in their own binding classes only when the
        // view is present. A missing include yields null instead of an exception.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[19]
            , (AppCompatImageView) bindings[11]
            , (ConstraintLayout) bindings[17]
            , bindings[8] != null ? DiscoverCategoryRailShimmerBinding.bind((View) bindings[8]) : null
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[18]
            , (ImageView) bindings[3]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[14]
            , (MediumAutoCompleteView) bindings[1]
            , bindings[7] != null ? DiscoverProfileShimmerViewBinding.bind((View) bindings[7]) : null
            , (TextView) bindings[5]
            , bindings[9] != null ? DiscoverVideoRailShimmerBinding.bind((View) bindings[9]) : null
            , bindings[10] != null ? DiscoverVideoRailShimmerBinding.bind((View) bindings[10]) : null
            , (RecyclerView) bindings[16]
            , (ConstraintLayout) bindings[20]
            , (ShimmerFrameLayout) bindings[21]
            );
        this.progressView = (ProgressBar) bindings[4];
        // Clears the tags on the tagged views, including slot 6 even though it is not stored,
        // dropping the markers used to find them during mapping.
        this.progressView.setTag(null);
        ((ConstraintLayout) bindings[6]).setTag(null);
        this.qpDiscoverClear.setTag(null);
        this.qpDiscoverContainer.setTag(null);
        this.qpDiscoverRewards.setTag(null);
        this.qpDiscoverSearchText.setTag(null);
        this.qpDiscoverTvError.setTag(null);
        setRootTag(root);
        // Sets the flag so the first executeBindings pass applies the colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the single full-rebind bit, the only bit this
                // class checks.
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

    /**
     * No variables exist for this layout, so nothing is stored and true is returned for any id.
     */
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. An invalidateAll arriving during this pass
        // sets the bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Theme colors are applied only on a full rebind
        if ((dirtyFlags & 0x1L) != 0) {
            // The numeric arguments go straight to the adapters: the clear icon gets 2 and the
            // others get 1. Two different ColorBindingAdapterKt classes are used, the unqualified
            // one from com.qp.base.presentation.utils and the qualified one from
            // com.qp.presentation.utils.ui.
            ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressView, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintDefaultColor(this.qpDiscoverClear, 2);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgMainDefaultColor(this.qpDiscoverRewards, 1);
            ColorBindingAdapterKt.defaultTextColor(this.qpDiscoverSearchText, 1);
            ColorBindingAdapterKt.defaultTextColor(this.qpDiscoverTvError, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
