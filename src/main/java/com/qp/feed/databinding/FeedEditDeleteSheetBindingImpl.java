/*
 * Connects the edit/delete sheet views to FeedEditDeleteSheetBinding, with no expressions to
 * evaluate. The constructor maps 14 slots, passes slots 1 to 13 to the base constructor, clears
 * the root's tag, tags the root with this binding and marks it dirty. executeBindings then only
 * clears mDirtyFlags.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedEditDeleteSheetBindingImpl extends FeedEditDeleteSheetBinding  {

    /**
     * Ids for slots 1 to 13. Slot 0 is the root, which mapBindings records itself and which is not
     * stored in a named field.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.plus_feed_section_edit, 2);
        sViewsWithIds.put(R.id.image_viwe1, 3);
        sViewsWithIds.put(R.id.imgOptionOne, 4);
        sViewsWithIds.put(R.id.txtOptionOne, 5);
        sViewsWithIds.put(R.id.qpSectionCopy, 6);
        sViewsWithIds.put(R.id.imgCopy, 7);
        sViewsWithIds.put(R.id.txtCopy, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.plus_feed_section_delete, 10);
        sViewsWithIds.put(R.id.image_viwe2, 11);
        sViewsWithIds.put(R.id.plus_feed_download_video_icon, 12);
        sViewsWithIds.put(R.id.plus_feed_download_video, 13);
    }

    public FeedEditDeleteSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the 13 ids above. There are no includes, so null is
        // passed for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public FeedEditDeleteSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so there are no observed fields, and onFieldChange always reports
        // no change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Setting it makes hasPendingBindings true until the
                // next executeBindings pass.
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
        // No view is updated here: the pass only resets the flags. After it, hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
