/*
 * Concrete binding for the vertical creator item layout. Every child, from the avatar to the
 * guideline, is found through the id table, and the layout has no binding expressions or color
 * adapters. Its only state is one dirty bit: it is set in the constructor and by invalidateAll,
 * reported by hasPendingBindings, and cleared by executeBindings without touching any view.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.creator.R;

public class CreatorDialogItemviewVerticalBindingImpl extends CreatorDialogItemviewVerticalBinding  {
    /**
     * Unlike the horizontal item, all four content views are listed here as well as the guideline.
     * Slots 1 to 5 give the mapBindings array size of 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_creator_dialog_img, 1);
        sViewsWithIds.put(R.id.qp_creator_dialog_fullname, 2);
        sViewsWithIds.put(R.id.qp_creator_dialog_username, 3);
        sViewsWithIds.put(R.id.qp_creator_dialog_btn_add, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    /**
     * Begins with all bits set, so the binding counts as pending even before the first
     * invalidateAll. It is read and written only while holding this object's monitor.
     */
    public long mDirtyFlags = -1L;
    public CreatorDialogItemviewVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public CreatorDialogItemviewVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indices must match the id table: [5] guideline, [4] add button, [2] full name, [1]
        // avatar, [3] user name.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole flag. Setting it only marks the binding as pending, because
                // executeBindings has nothing to apply.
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
        // No observable fields are registered, so a field change never marks this binding dirty.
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
