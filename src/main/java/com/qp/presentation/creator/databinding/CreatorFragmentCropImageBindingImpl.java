/*
 * Concrete binding for creator_fragment_crop_image. The constructor gathers six view slots, passes
 * five of them up as typed fields, clears the root ConstraintLayout's tag, tags the root with this
 * binding and marks everything dirty before requesting a rebind. No variables or observed fields
 * exist, so the remaining methods only track mDirtyFlags under the lock on this.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.canhub.cropper.CropImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.creator.R;

public class CreatorFragmentCropImageBindingImpl extends CreatorFragmentCropImageBinding {

    /**
     * The ids take slots 1 to 5; slot 0 is the root, so mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_creator_remove_crop, 1);
        sViewsWithIds.put(R.id.qp_creator_fit_to_screen_text, 2);
        sViewsWithIds.put(R.id.qp_creator_crop_text, 3);
        sViewsWithIds.put(R.id.qp_creator_crop_ImageView, 4);
        sViewsWithIds.put(R.id.qp_creator_gif_ImageView, 5);
    }

    /**
     * -1 makes hasPendingBindings return true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public CreatorFragmentCropImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public CreatorFragmentCropImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, qp_creator_crop_ImageView maps to slot 4, which fills
        // qpCreatorCropImageView, the first field parameter.
        super(bindingComponent, root, 0, (CropImageView) bindings[4], (MediumTextView) bindings[3], (MediumTextView) bindings[2], (SimpleDraweeView) bindings[5], (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root view.
        this.setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Ignores the id and value and returns true, since the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Any non-zero value counts as pending; the rebind is requested after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags; there are no expressions to apply to the views.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
