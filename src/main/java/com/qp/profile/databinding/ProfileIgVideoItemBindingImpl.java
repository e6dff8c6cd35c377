/*
 * Concrete video-item binding with no expressions to evaluate. The constructor locates twelve view
 * slots: only the root CardView at index 0 is found by its binding tag, and the other eleven are
 * found by the ids in sViewsWithIds. It passes them to the parent, clears the root's tag and marks
 * the binding dirty. executeBindings only resets the dirty flag, so hasPendingBindings turns false
 * after the first pass and stays false, because setVariable and onFieldChange never set the flag
 * again.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.profile.R;

public class ProfileIgVideoItemBindingImpl extends ProfileIgVideoItemBinding  {

    /**
     * Maps each id to its slot index, and mapBindings places the view with that id at that slot.
     * For example, qp_profile_text goes to slot 6, which the constructor passes as qpProfileText.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_profile_icon_love, 1);
        sViewsWithIds.put(R.id.qp_profile_love_count, 2);
        sViewsWithIds.put(R.id.qp_profile_bottom_black, 3);
        sViewsWithIds.put(R.id.placeholder, 4);
        sViewsWithIds.put(R.id.qp_profile_cl_text_container, 5);
        sViewsWithIds.put(R.id.qp_profile_text, 6);
        sViewsWithIds.put(R.id.img_overlay, 7);
        sViewsWithIds.put(R.id.qp_profile_icon_eye, 8);
        sViewsWithIds.put(R.id.qp_profile_count, 9);
        sViewsWithIds.put(R.id.qp_profile_content_type, 10);
        sViewsWithIds.put(R.id.info_inactive_img, 11);
    }

    public ProfileIgVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public ProfileIgVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in parent field order, not index order: bindings[7] is imgOverlay and
        // bindings[0] is the card container.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            );
        this.qpProfileCvContainer.setTag(null);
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
        // No views are styled here; the lock only guards clearing the flag against a concurrent
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
