/*
 * Binds the home_image_video_sheet views and applies one fixed background to the view in slot 1.
 * The constructor takes a 15-slot array from mapBindings, passes the views to the superclass in
 * that class's parameter order, clears the tags of the root and slot 1, and calls invalidateAll.
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings then swaps mDirtyFlags to 0
 * under the lock and, if that bit was set, calls bgDisableBackgroundBlackColor.
 */
package com.qp.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.home.R;

public class HomeImageVideoSheetBindingImpl extends HomeImageVideoSheetBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 to 14. Slot 0 is the root, and slot 1 has no entry, so mapBindings
        // locates it by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_home_parent_container_constraint, 2);
        sViewsWithIds.put(R.id.textViewBtmSheetTitle, 3);
        sViewsWithIds.put(R.id.qp_home_container, 4);
        sViewsWithIds.put(R.id.qp_home_video, 5);
        sViewsWithIds.put(R.id.qp_home_video_img, 6);
        sViewsWithIds.put(R.id.qp_home_video_text, 7);
        sViewsWithIds.put(R.id.qp_home_image, 8);
        sViewsWithIds.put(R.id.qp_home_image_img, 9);
        sViewsWithIds.put(R.id.qp_home_image_text, 10);
        sViewsWithIds.put(R.id.qp_home_live, 11);
        sViewsWithIds.put(R.id.qp_home_text_img, 12);
        sViewsWithIds.put(R.id.qp_home_text_text, 13);
        sViewsWithIds.put(R.id.qp_home_cancel_img, 14);
    }

    /**
     * Begins as -1L, with all bits set, until the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public HomeImageVideoSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover indexes 0 through 14; the highest, 14, belongs to
        // qp_home_cancel_img.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public HomeImageVideoSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The tag was needed only to find slot 1 during mapping, so it is cleared once the array
        // is filled.
        this.view.setTag(null);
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
        // Reading and zeroing under the same lock means a concurrent invalidateAll either lands
        // before the copy and is handled in this pass, or lands after it and is left for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass reads 0x1, so the background is set with the constant 1. Later
        // passes read 0 unless invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgDisableBackgroundBlackColor(this.view, 1);
        }
    }
}
