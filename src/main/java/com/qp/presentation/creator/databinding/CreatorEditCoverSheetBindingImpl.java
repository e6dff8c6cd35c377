/*
 * Concrete binding for the edit cover sheet layout, with six children under a ConstraintLayout
 * root and no binding expressions. The id table assigns every child a slot, and the second
 * constructor passes those slots to CreatorEditCoverSheetBinding. Its only state is one dirty bit:
 * it is set by the constructor and invalidateAll, reported by hasPendingBindings, and cleared by
 * executeBindings without touching any view.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.creator.R;

public class CreatorEditCoverSheetBindingImpl extends CreatorEditCoverSheetBinding  {
    /**
     * Maps each child id to a bindings slot. Index 0 is the root, and the highest slot, 6, fixes
     * the mapBindings array size at 7.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.qp_creator_img_update_media, 2);
        sViewsWithIds.put(R.id.qp_creator_tv_update_media, 3);
        sViewsWithIds.put(R.id.view2, 4);
        sViewsWithIds.put(R.id.qp_creator_img_edit_cover, 5);
        sViewsWithIds.put(R.id.qp_creator_tv_edit_cover, 6);
    }
    /**
     * All bits set at the start, so the binding counts as pending before invalidateAll first runs.
     * It is accessed only while holding this object's monitor.
     */
    public long mDirtyFlags = -1L;
    public CreatorEditCoverSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public CreatorEditCoverSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indices follow the id table: [5] edit cover image, [2] update media image, [6] edit
        // cover text, [3] update media text, [1] view, [4] view2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It marks the binding as pending, although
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
        // No observable fields are registered, so this never reports a change.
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
