/*
 * Collects the views of creator_square into an array indexed by slot, passes them to the parent
 * constructor, and tints the progress circle and the record button. Views with ids are placed
 * through sViewsWithIds, and slots 0 to 2 are the views whose tags are cleared after mapping. A
 * single dirty-flag bit connects the calls: invalidateAll sets it and requests a rebind.
 * executeBindings then reads and clears it under the object's lock and applies both tint adapters
 * once for each pass in which it was set.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.creator.R;

public class CreatorSquareBindingImpl extends CreatorSquareBinding {

    /**
     * Maps a view id to its slot in the bindings array. For example, R.id.wrap_view maps to slot
     * 5, which the constructor casts to FrameLayout and passes as wrapView. Slot numbers must
     * agree with the indexes used in the constructor's casts.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qpCreatorSelectMusic, 3);
        sViewsWithIds.put(R.id.qpCreatorRemoveMusic, 4);
        sViewsWithIds.put(R.id.wrap_view, 5);
        sViewsWithIds.put(R.id.imageview, 6);
        sViewsWithIds.put(R.id.qpCreatorCountDownText, 7);
        sViewsWithIds.put(R.id.qpCreatorStartButton, 8);
        sViewsWithIds.put(R.id.qpCreatorRecordingTimeText, 9);
        sViewsWithIds.put(R.id.qp_creator_content_type_container, 10);
        sViewsWithIds.put(R.id.qp_creator_video_text, 11);
        sViewsWithIds.put(R.id.qp_creator_video_line, 12);
        sViewsWithIds.put(R.id.qp_creator_image_text, 13);
        sViewsWithIds.put(R.id.qp_creator_image_line, 14);
        sViewsWithIds.put(R.id.qp_creator_iv_capture_image, 15);
        sViewsWithIds.put(R.id.qpCreatorFunctionLayout, 16);
        sViewsWithIds.put(R.id.qpCreatorTimerToggleButton, 17);
        sViewsWithIds.put(R.id.qp_creator_iv_timer, 18);
        sViewsWithIds.put(R.id.qpCreatorFlipToggleButton, 19);
        sViewsWithIds.put(R.id.qp_creator_iv_flip, 20);
        sViewsWithIds.put(R.id.qpCreatorFlashToggleButton, 21);
        sViewsWithIds.put(R.id.qpCreatorFilterToggleButton, 22);
        sViewsWithIds.put(R.id.qp_creator_iv_filter, 23);
        sViewsWithIds.put(R.id.qpCreatorGalleryToggleButton, 24);
        sViewsWithIds.put(R.id.qp_creator_iv_gallery, 25);
    }

    public CreatorSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 26 is one more than the highest slot, 25 (qp_creator_iv_gallery), so the array
        // covers slots 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its parameter expects. bindings[1] is the record ImageButton
     * and bindings[2] is the ProgressBar. These two have no entry in sViewsWithIds and are found
     * through the layout instead.
     */
    public CreatorSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.qp.creator.utils.TimeDownView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ToggleButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[14]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[12]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Slot 0 is the layout's root view, a ConstraintLayout.
        androidx.constraintlayout.widget.ConstraintLayout bindingHolder = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slots 0 to 2 were located by their tags, not by ids. The tags are cleared once the views
        // are in the array.
        bindingHolder.setTag(null);
        this.qpCreatorProgressBarCircle.setTag(null);
        this.qpCreatorRecordImageButton.setTag(null);
        // Links this binding to the root view, so a later lookup on that view can find it.
        setRootTag(root);
        // Sets the dirty bit here so that the first executeBindings applies the tints.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones value with the single bit 0x1, which is the only bit
     * executeBindings tests. It then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flags. The initial all-ones value counts as
     * pending too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed (the constructor passes a local field count of 0), so this never
     * reports a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and clears them under the lock. An invalidateAll that runs after that point
     * sets the bit again and is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x1, so 0x1 & 0x1 is non-zero and both adapters run. A
        // second call without invalidating sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.qpCreatorProgressBarCircle, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.qpCreatorRecordImageButton, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
