/*
 * Connects the challenge search layout to its view handles through the standard dirty-flag cycle,
 * though executeBindings applies nothing. Construction maps eight slots, wraps the three shimmer
 * item views in their own bindings, clears the tags and schedules the first rebind.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qp.presentation.discover.R;

public class DiscoverFragmentChallengeBindingImpl extends DiscoverFragmentChallengeBinding  {

    /**
     * Slots 2 to 7 come from view ids; for example, qp_discover_challenge_shimmer_view_three goes
     * to slot 4. Slots 0 and 1 hold the two ConstraintLayouts whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_challenge_shimmer_view_one, 2);
        sViewsWithIds.put(R.id.qp_discover_challenge_shimmer_view_two, 3);
        sViewsWithIds.put(R.id.qp_discover_challenge_shimmer_view_three, 4);
        sViewsWithIds.put(R.id.qp_discover_recyclerView, 5);
        sViewsWithIds.put(R.id.qp_discover_card_shimmer_view, 6);
        sViewsWithIds.put(R.id.qp_discover_tv_no_data, 7);
    }

    public DiscoverFragmentChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public DiscoverFragmentChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is One, Three, Two, so slot 4 is passed before slot 3. Swapping them
        // would give each field the wrong shimmer item. A missing view yields a null nested
        // binding.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , bindings[2] != null ? com.qp.presentation.discover.databinding.DiscoverChallengeSearchItemShimmerBinding.bind((android.view.View) bindings[2]) : null
            , bindings[4] != null ? com.qp.presentation.discover.databinding.DiscoverChallengeSearchItemShimmerBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? com.qp.presentation.discover.databinding.DiscoverChallengeSearchItemShimmerBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bindings to apply, the flags are only reset, so hasPendingBindings turns false
        // after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags; bit 0x1L marks all bindings for rebinding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
