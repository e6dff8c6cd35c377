/*
 * Binds the timeline tab layout's two text views and gives both the default text color once. The
 * short constructor maps the view tree into three slots. The long constructor passes the count and
 * title views to the superclass, clears the tags, and calls invalidateAll. invalidateAll sets the
 * single dirty bit and schedules a rebind, and executeBindings consumes that bit to apply the
 * colors.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileTimelineTabBindingImpl extends ProfileTimelineTabBinding  {

    public ProfileTimelineTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array. Slot 0 is the root ConstraintLayout, slot 1 the
        // count view and slot 2 the title view. No id-to-slot map is passed, so only those three
        // slots are filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    public ProfileTimelineTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field can ever mark this binding dirty.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.qpProfileCount.setTag(null);
        this.qpProfileTitle.setTag(null);
        // The root is tagged with this binding, and then invalidateAll ensures the first
        // executeBindings pass applies the colors.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the mask with 0x1 under the lock and then requests the rebind outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including the all-ones initial value that applies
        // before the constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the mask and clears it under the lock, so a concurrent invalidateAll is not lost but
     * triggers another pass. For example, after construction the mask is 0x1, the test passes, and
     * both text views are colored. A repeat call with a mask of 0 does nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The count and title views both use the default text color adapter.
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpProfileCount, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpProfileTitle, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL; 
}
