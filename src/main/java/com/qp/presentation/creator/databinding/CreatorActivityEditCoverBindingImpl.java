/*
 * Concrete binding for the edit-cover screen: it finds the nine id-bearing views in one pass over
 * the inflated tree and hands them to the parent constructor. The layout declares no variables or
 * expressions, so the dirty-flag machinery only records whether a rebind is pending, and
 * executeBindings merely clears it.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public class CreatorActivityEditCoverBindingImpl extends CreatorActivityEditCoverBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * R.id.qp_creator_btn_done at 7 ends up as bindings[7] and becomes qpCreatorBtnDone.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.qp_creator_title, 2);
        sViewsWithIds.put(R.id.qp_creator_close, 3);
        sViewsWithIds.put(R.id.qp_creator_imageview, 4);
        sViewsWithIds.put(R.id.qp_creator_tv_add_from_gallery, 5);
        sViewsWithIds.put(R.id.qp_creator_tv_default_cover, 6);
        sViewsWithIds.put(R.id.qp_creator_btn_done, 7);
        sViewsWithIds.put(R.id.qp_creator_rv_video_frame, 8);
        sViewsWithIds.put(R.id.qp_creator_progress_bar, 9);
    }

    public CreatorActivityEditCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size: the root plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public CreatorActivityEditCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RegularTextView) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (CropImageView) bindings[4]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[8]
            , (RegularTextView) bindings[2]
            , (RegularTextView) bindings[5]
            , (RegularTextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's tag was cleared and records this binding on the root, so later
        // lookups of the root's binding find this instance.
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
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist on this layout, so nothing is stored and the method answers true for any
     * id.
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
     * With nothing to bind, a pass only resets the flag set by invalidateAll, after which
     * hasPendingBindings reports false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
