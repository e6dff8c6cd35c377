/*
 * Implements the discover widget binding for a layout with no binding expressions, so its only
 * work is locating views. All four children are found by id through sViewsWithIds into slots 1 to
 * 4, and the root takes slot 0. They are then handed to the base constructor. invalidateAll still
 * sets a dirty bit and requests a rebind, and executeBindings just clears it, so
 * hasPendingBindings turns false after one pass.
 */
package com.qp.presentation.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public class DiscoverWidgetBindingImpl extends DiscoverWidgetBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every child is untagged, so all four need entries. Slot 0 stays reserved for the tagged
        // root ConstraintLayout.
        sViewsWithIds.put(R.id.qp_discover_header, 1);
        sViewsWithIds.put(R.id.qp_discover_title, 2);
        sViewsWithIds.put(R.id.qp_discover_see_more, 3);
        sViewsWithIds.put(R.id.qp_discover_rail_recycler_View, 4);
    }

    public DiscoverWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0 and the children at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public DiscoverWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's order: header from slot 1, rail list 4,
        // see-more 3 and title 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (RegularTextView) bindings[3]
            , (RegularTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Still queues a pass so that the dirty bit is cleared and hasPendingBindings becomes
        // false.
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
        // With no variables declared, the value is discarded and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing to bind; only the pending state is cleared
        synchronized(this) {
            // Without this reset, hasPendingBindings would stay true after every invalidateAll,
            // since nothing else clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
