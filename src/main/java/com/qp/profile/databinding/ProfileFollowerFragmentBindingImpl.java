/*
 * Concrete binding for the follower list. One tree walk fills 15 slots, and the constructor wraps
 * each included placeholder row in its own binding. Its only data work is tinting the inner
 * ProgressBar. executeBindings does this on the pass after invalidateAll and skips it while no
 * dirty bit is set.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileFollowerFragmentBindingImpl extends ProfileFollowerFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids use slots 3 to 14. Slots 1 and 2 are not in this map, yet the constructor reads
        // them: the ProgressBar and an inner ConstraintLayout.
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

    public ProfileFollowerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public ProfileFollowerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A null include slot becomes a null child binding instead of being passed to
        // ProfileFollowingShimmerBinding.bind. The other slots are plain casts in the parent's
        // parameter order, so swipeRefresh, though slot 11, is the last argument.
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
        // Kept in a field of its own because executeBindings tints it; the parent has no field for
        // this view.
        this.progressIndicator = (android.widget.ProgressBar) bindings[1];
        this.progressIndicator.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, which leads to the first tint.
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
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since _localFieldCount is 0, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means an invalidateAll that arrives during the
            // tint sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x1, so the first pass tints; a later pass
        // with no invalidateAll in between sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressIndicator, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
