/*
 * Concrete binding for the following list. mapBindings fills 15 slots in one walk, and each
 * present include slot is wrapped in a ProfileFollowingShimmerBinding. executeBindings tints the
 * inner ProgressBar once per invalidateAll and does nothing on passes where the dirty bit is
 * clear.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileFollowingFragmentBindingImpl extends ProfileFollowingFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 14 are reached by id. Slot 0, the root, and slots 1 and 2, the
        // ProgressBar and an inner ConstraintLayout, are absent from the map, yet all three are
        // read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.following, 3);
        sViewsWithIds.put(R.id.following1, 4);
        sViewsWithIds.put(R.id.following2, 5);
        sViewsWithIds.put(R.id.following3, 6);
        sViewsWithIds.put(R.id.following4, 7);
        sViewsWithIds.put(R.id.following5, 8);
        sViewsWithIds.put(R.id.following6, 9);
        sViewsWithIds.put(R.id.data_container, 10);
        sViewsWithIds.put(R.id.swipe_refresh, 11);
        sViewsWithIds.put(R.id.followingRecyclerView, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.shimmer_following, 14);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar progressIndicator;

    public ProfileFollowingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public ProfileFollowingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Include slots that are null give null child bindings rather than a call to bind. Casts
        // follow the parent's parameter order, so slot 10 comes first and slot 11 comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , bindings[3] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[3]) : null
            , bindings[4] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[7]) : null
            , bindings[8] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[8]) : null
            , bindings[9] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Needs a field here because executeBindings tints this view and the parent declares none
        // for it.
        this.progressIndicator = (android.widget.ProgressBar) bindings[1];
        this.progressIndicator.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind so the first pass applies the tint.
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
        // Stores nothing and returns true whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // _localFieldCount is 0, so there are no observed fields and this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen together under the lock, so an invalidateAll that
            // lands mid-pass leaves bit 0 set for the next pass.
            mDirtyFlags = 0;
        }
        // Example: flags 0x1 after construction run the tint once; the next pass sees 0 and skips
        // it unless invalidateAll ran again.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressIndicator, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
