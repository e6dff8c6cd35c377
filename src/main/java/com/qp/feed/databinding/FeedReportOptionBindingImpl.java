/*
 * Binds a layout of eleven identified views to typed fields, with no variables to bind. The id
 * table gives each view id a slot, the base-class mapBindings fills a twelve-slot array with the
 * root in slot 0, and the constructor hands the slots to the parent in its parameter order. A
 * single dirty flag tracks whether a rebind is pending: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings only clears it, all under the instance lock.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedReportOptionBindingImpl extends FeedReportOptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.qpSectionCopy, 2);
        sViewsWithIds.put(R.id.imgCopy, 3);
        sViewsWithIds.put(R.id.txtCopy, 4);
        sViewsWithIds.put(R.id.plus_feed_section_report, 5);
        sViewsWithIds.put(R.id.imgOptionOne, 6);
        sViewsWithIds.put(R.id.txtOptionOne, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.plus_feed_section_download, 9);
        sViewsWithIds.put(R.id.plus_feed_download_video_icon, 10);
        sViewsWithIds.put(R.id.plus_feed_download_video, 11);
    }

    public FeedReportOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FeedReportOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order, so slot 3 becomes
        // the first image argument and slot 1 the first plain view; a wrong index here still
        // compiles but either throws ClassCastException or wires the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so this call replaces the all-ones
        // starting value of mDirtyFlags with 0x1 and queues the first pass.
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
        // Every variable id is reported as accepted, and the value is never stored.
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
