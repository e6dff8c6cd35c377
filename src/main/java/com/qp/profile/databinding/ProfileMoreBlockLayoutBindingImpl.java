/*
 * Concrete binding for profile_more_block_layout. It has no variables or expressions, so its only
 * work is locating two text views and keeping the dirty-flag bookkeeping that ViewDataBinding
 * expects. mapBindings fills a 3-slot array: slot 0 is a ConstraintLayout that carries a binding
 * tag, and slots 1 and 2 come from the id table.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.profile.R;

public class ProfileMoreBlockLayoutBindingImpl extends ProfileMoreBlockLayoutBinding  {

    /**
     * R.id.qp_profile_report goes to slot 1 and R.id.qp_profile_block_user to slot 2. The
     * constructor passes slot 2 first to match the parent's parameter order.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_profile_report, 1);
        sViewsWithIds.put(R.id.qp_profile_block_user, 2);
    }

    public ProfileMoreBlockLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ProfileMoreBlockLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later bind() on the same root returns this
        // instance.
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first pass
        // clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Only resets the flag: a pass turns hasPendingBindings back to false without touching any
        // view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
