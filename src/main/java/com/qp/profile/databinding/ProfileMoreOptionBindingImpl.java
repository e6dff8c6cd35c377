/*
 * Concrete binding for profile_more_option. mapBindings fills a 2-slot array with no id table, so
 * both views are found through their binding tags: slot 0 is a ConstraintLayout and slot 1 is the
 * remove text view. The constructor clears those tags, stores the binding on the root and marks it
 * dirty, and the next executeBindings applies the text color once.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileMoreOptionBindingImpl extends ProfileMoreOptionBinding  {

    public ProfileMoreOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both nulls mean there are no includes and no id-only views to look up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    public ProfileMoreOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The tag is cleared once the view has been matched to slot 1.
        this.qpProfileRemove.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so the color is applied on the first rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means an invalidation during the
            // color call schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Passes the constant 1 to textColorTextView. This is the only view this binding
                // updates.
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileRemove, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
