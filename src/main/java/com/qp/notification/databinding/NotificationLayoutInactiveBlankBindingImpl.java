/*
 * Wraps an inflated layout whose only binding work is applying fixed color adapters to the
 * buttonHome and textMessage text views. The constructor resolves five view slots from the root,
 * passes four of them to the parent, clears their tags and calls invalidateAll, which sets the
 * single dirty bit 0x1 and schedules a pass. executeBindings consumes that bit once, so the
 * adapters run again only after another invalidateAll.
 */
package com.qp.notification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.notification.R;

public class NotificationLayoutInactiveBlankBindingImpl extends NotificationLayoutInactiveBlankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are matched by view id; slot 0 is the root and slots 1 and 2 are found by
        // the tags the layout carries.
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.img_no_data, 4);
    }
    /**
     * Starts with every bit set so the binding reports pending work even before the constructor
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public NotificationLayoutInactiveBlankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NotificationLayoutInactiveBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.MediumTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.buttonHome.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textMessage.setTag(null);
        setRootTag(root);
        // Without this first invalidation the colors would never be applied, since no variable or
        // observed field can mark this binding dirty.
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
        // No variables exist, so nothing is stored; the result is true for any id.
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
        // Snapshot and clear under the lock, so an invalidateAll arriving during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTintColor(this.buttonHome, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.buttonHome, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.textMessage, 1);
        }
    }
}
