/*
 * Binds the hashtag search layout. Slot 0 is the root ConstraintLayout, whose tag is cleared, slot
 * 1 the RecyclerView and slot 2 the no-data text. With no variables, fields or expressions, each
 * rebind only moves the flags from set to cleared.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qp.presentation.discover.R;

public class DiscoverFragmentHashtagBindingImpl extends DiscoverFragmentHashtagBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_recyclerView, 1);
        sViewsWithIds.put(R.id.qp_discover_tv_no_data, 2);
    }

    public DiscoverFragmentHashtagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2; a view missing from the hierarchy arrives as a null
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public DiscoverFragmentHashtagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Only clears the flags. invalidateAll still schedules a pass, but the pass changes no
        // view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags; bit 0x1L marks all bindings for rebinding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
