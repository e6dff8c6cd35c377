/*
 * Concrete binding for qp_sound_video_item with no variables or expressions, so binding work
 * only clears the dirty flags. The two-argument constructor gathers the views into a six-slot
 * array with the root at index 0. The array constructor then casts each slot to its field type.
 */
package com.qp.sound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.sound.R;

public class QpSoundVideoItemBindingImpl extends QpSoundVideoItemBinding  {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
     * which is why the array has 6 slots for five ids.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qpSoundVideoItem, 1);
        sViewsWithIds.put(R.id.qp_sound_cl_text_container, 2);
        sViewsWithIds.put(R.id.qp_sound_text, 3);
        sViewsWithIds.put(R.id.img_content_type, 4);
        sViewsWithIds.put(R.id.qpSoundVideoItemLikeCount, 5);
    }

    public QpSoundVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public QpSoundVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds and are reordered to match the superclass parameters; for
        // example, slot 4 (img_content_type) is passed first. Afterwards the root's layout tag is
        // cleared.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Replaces the cleared layout tag with a link from the root view to this binding, so the
        // binding can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty so a rebind is requested and executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to track one by one.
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
            // Accepts every variableId and reports it as set, without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0; it is read and written under this object's lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
