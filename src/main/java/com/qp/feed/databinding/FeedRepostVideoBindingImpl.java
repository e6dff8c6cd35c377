/*
 * Connects the repost layout's views to the typed fields of its parent. Eight ids map to slots 1
 * to 8, mapBindings fills a nine-slot array with the root in slot 0, and the constructor passes
 * the slots on in the parent's parameter order. No variables exist, so binding work comes down to
 * one dirty flag: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears
 * it, all under the instance lock.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedRepostVideoBindingImpl extends FeedRepostVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.feedRepostThoughts, 2);
        sViewsWithIds.put(R.id.imgRepostThoughts, 3);
        sViewsWithIds.put(R.id.txtOptionOne, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.feedRepostVideo, 6);
        sViewsWithIds.put(R.id.imgRepost, 7);
        sViewsWithIds.put(R.id.plus_feed_download_video, 8);
    }

    public FeedRepostVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is one more than the highest slot in sViewsWithIds, so the two must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FeedRepostVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes where the parent stores the field view, and slot 5 where it stores view2;
        // the other slots follow the parent's parameter order rather than their own numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[8]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's own tag was cleared just above, before the root is tagged with this binding.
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
            // Returns true from the first invalidateAll until the next executeBindings clears the
            // flag.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
