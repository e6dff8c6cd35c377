/*
 * Concrete data binding for the creator dialog layout, whose views (a header, cancel, title and
 * done text views, a plain view and a RecyclerView) carry no binding expressions. The static id
 * table gives each view a slot in the array that mapBindings fills. The second constructor passes
 * those slots to CreatorDialogBinding. State is a single dirty bit: the constructor and
 * invalidateAll set it and request a rebind, hasPendingBindings reports it, and executeBindings
 * only clears it.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.creator.R;

public class CreatorDialogBindingImpl extends CreatorDialogBinding  {
    /**
     * Maps a view id to its index in the bindings array. Index 0 is the root, so slots start at 1,
     * and the highest slot, 6, is why mapBindings is asked for an array of 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_top_header, 1);
        sViewsWithIds.put(R.id.qp_creator_dialog_cancel, 2);
        sViewsWithIds.put(R.id.qp_creator_dialog_title, 3);
        sViewsWithIds.put(R.id.qp_creator_dialog_done, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.qp_creator_filter_layout, 6);
    }
    /**
     * Starts with every bit set so the binding counts as pending even before invalidateAll runs.
     * It is read and written only while holding this object's monitor.
     */
    public long mDirtyFlags = -1L;
    public CreatorDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public CreatorDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast index must match the
        // slot table, so bindings[2] is the cancel view, [4] done, [3] title, [6] the filter list,
        // [1] the header and [5] the plain view.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the one flag this binding uses. Any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
        // With no observable fields registered, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no binding expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
