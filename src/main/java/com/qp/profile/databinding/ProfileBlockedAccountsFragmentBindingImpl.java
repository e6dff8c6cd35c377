/*
 * Binds the blocked-accounts screen layout to typed fields. A static id table tells mapBindings
 * which array slot each id-bearing view goes into. The constructor hands those slots to the parent
 * class, wraps six shimmer placeholders in ProfileFollowingShimmerBinding objects and marks itself
 * dirty. When executeBindings runs, one dirty bit decides whether the progress bar tint and the
 * empty-state text color are applied. There are no variables or observed fields, so after the
 * first pass nothing binds again unless invalidateAll is called.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileBlockedAccountsFragmentBindingImpl extends ProfileBlockedAccountsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot number must stay below the 16 given to mapBindings. For example,
        // block_user_shimmer goes to slot 4, and the constructor wraps that slot as the first
        // shimmer binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.block_user_shimmer, 4);
        sViewsWithIds.put(R.id.block_user_shimmer1, 5);
        sViewsWithIds.put(R.id.block_user_shimmer2, 6);
        sViewsWithIds.put(R.id.block_user_shimmer3, 7);
        sViewsWithIds.put(R.id.block_user_shimmer4, 8);
        sViewsWithIds.put(R.id.block_user_shimmer5, 9);
        sViewsWithIds.put(R.id.toolbar_container, 11);
        sViewsWithIds.put(R.id.data_container, 12);
        sViewsWithIds.put(R.id.blockedUsersRecyclerView, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.qp_profile_shimmer_blocked, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public ProfileBlockedAccountsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: one slot for each index used below, 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ProfileBlockedAccountsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each shimmer slot is null-checked before it is wrapped, so an empty slot passes null for
        // that field. The other arguments are plain casts and throw ClassCastException if a slot
        // holds a view of another type.
        super(bindingComponent, root, 0
            , bindings[4] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[4]) : null
            , bindings[5] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[5]) : null
            , bindings[6] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[6]) : null
            , bindings[7] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[7]) : null
            , bindings[8] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[8]) : null
            , bindings[9] != null ? ProfileFollowingShimmerBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // The root and two inner views are kept private because only this class touches them;
        // mboundView1 is tinted in executeBindings. Each setTag(null) clears the tag that
        // mapBindings used to find the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // the included shimmer layout is bound, but no reference to it is kept
        if (bindings[10] != null) {
            ProfileFollowingShimmerBinding.bind((android.view.View) bindings[10]);
        }
        this.qpProfileNoBlockedUser.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding for that view
        // returns this object.
        setRootTag(root);
        // Called last so that every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not OR-ed, because 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this object's own flags are checked; the shimmer child bindings made in the
        // constructor are not consulted.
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
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * The flags are copied and cleared under the lock before any view is touched. An invalidateAll
     * that arrives during the color calls therefore sets the bit again and schedules another pass
     * instead of being lost. The field starts at -1 and the constructor sets it to 0x1, so the
     * first pass always has bit 0x1 set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Both calls come from the com.qp.base.presentation.utils
                    // ColorBindingAdapterKt imported at the top, and both pass 1 as the second
                    // argument.
                    ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.mboundView1, 1);
                    ColorBindingAdapterKt.textColorTextView(this.qpProfileNoBlockedUser, 1);
        }
    }
}
