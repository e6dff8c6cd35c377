/*
 * Wires the hashtag see-all fragment layout into its binding. A static table gives each identified
 * view an index, mapBindings fills a 13-slot array from the root, and the constructor hands those
 * slots to the parent in its positional order, wrapping each placeholder row in its own row
 * binding. The layout has no variables, so invalidation sets one flag, setVariable stores nothing,
 * and executeBindings only clears the flag.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.presentation.discover.R;

public class DiscoverHashtagSeeFragmentBindingImpl extends DiscoverHashtagSeeFragmentBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 2 to 12 are for views with ids; 0 and 1 are the two ConstraintLayouts whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.qp_discover_hashtag_see_all_shimmer_view_one, 2);
        sViewsWithIds.put(R.id.qp_discover_hashtag_see_all_shimmer_view_two, 3);
        sViewsWithIds.put(R.id.qp_discover_hashtag_see_all_shimmer_view_three, 4);
        sViewsWithIds.put(R.id.qpShimmer4, 5);
        sViewsWithIds.put(R.id.qpShimmer5, 6);
        sViewsWithIds.put(R.id.qpShimmer6, 7);
        sViewsWithIds.put(R.id.qpShimmer7, 8);
        sViewsWithIds.put(R.id.toolbar_container, 9);
        sViewsWithIds.put(R.id.viewTop, 10);
        sViewsWithIds.put(R.id.qp_discover_hashtag_see_all_recyclerView, 11);
        sViewsWithIds.put(R.id.qp_discover_card_shimmer_view, 12);
    }

    public DiscoverHashtagSeeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must stay one past the highest index in sViewsWithIds (12), or mapBindings would have
        // no slot for the shimmer frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public DiscoverHashtagSeeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 holds the view with id ..._view_two and slot 4 the view with id ..._view_three,
        // so slot 4 goes before slot 3 to match the parent's One, Three, Two order. A null slot is
        // passed on as null rather than being bound.
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[12]
            , (RecyclerView) bindings[11]
            , bindings[2] != null ? DiscoverHashtagAllSearchItemShimmerBinding.bind((View) bindings[2]) : null
            , bindings[4] != null ? DiscoverHashtagAllSearchItemShimmerBinding.bind((View) bindings[4]) : null
            , bindings[3] != null ? DiscoverHashtagAllSearchItemShimmerBinding.bind((View) bindings[3]) : null
            , bindings[5] != null ? DiscoverHashtagAllSearchItemShimmerBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? DiscoverHashtagAllSearchItemShimmerBinding.bind((View) bindings[6]) : null
            , bindings[7] != null ? DiscoverHashtagAllSearchItemShimmerBinding.bind((View) bindings[7]) : null
            , bindings[8] != null ? DiscoverHashtagAllSearchItemShimmerBinding.bind((View) bindings[8]) : null
            , (ConstraintLayout) bindings[9]
            , (View) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // A full rebind is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, standing for one full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observed fields, so no change ever needs handling.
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
