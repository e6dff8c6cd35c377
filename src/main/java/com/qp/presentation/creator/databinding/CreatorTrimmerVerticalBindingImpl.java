/*
 * Fills the ten views of the vertical trimmer layout from one pass over the inflated tree and
 * keeps the dirty-flag bookkeeping the data binding runtime polls. The short constructor asks
 * mapBindings for eleven slots, with the root at slot 0 and the listed views at 1 to 10, and the
 * long constructor reorders those slots into the parent constructor's argument order. With no
 * variables declared, a rebind only resets mDirtyFlags.
 */
package com.qp.presentation.creator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.creator.R;

public class CreatorTrimmerVerticalBindingImpl extends CreatorTrimmerVerticalBinding  {

    /**
     * Each slot number here picks the cast in the long constructor that receives the view, for
     * example slot 10, the close button, becomes the third argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoViewWrapper, 1);
        sViewsWithIds.put(R.id.qp_creator_videoView, 2);
        sViewsWithIds.put(R.id.icon_video_play, 3);
        sViewsWithIds.put(R.id.bottom_view, 4);
        sViewsWithIds.put(R.id.qp_creator_time, 5);
        sViewsWithIds.put(R.id.qpCreatorTrim, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.timelineView, 8);
        sViewsWithIds.put(R.id.view2, 9);
        sViewsWithIds.put(R.id.qpCreatorClose, 10);
    }

    public CreatorTrimmerVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root at 0 plus the ten listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public CreatorTrimmerVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's argument order, not in slot order: slot 4, the bottom
        // view, comes first and slot 9, view2, comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (android.widget.VideoView) bindings[2]
            , (com.qp.trimming.trimming.CustomVideoTimelinePlayView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root is cast to ConstraintLayout, so a change to the layout's root type makes
        // construction fail.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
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
        // No variables exist in this layout, so nothing is stored.
        boolean variableSet = true;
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
