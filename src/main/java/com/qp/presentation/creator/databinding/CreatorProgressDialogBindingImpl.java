/*
 * Supplies the concrete binding for the progress dialog layout. The constructor gathers four
 * views, clears the lookup tags on the tagged ones and marks the binding dirty through
 * invalidateAll. executeBindings snapshots and clears mDirtyFlags under the lock. When bit 0x1 is
 * set, it tints the progress bar and colors the title through ColorBindingAdapterKt.
 */
package com.qp.presentation.creator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.creator.R;

public class CreatorProgressDialogBindingImpl extends CreatorProgressDialogBinding  {

    /**
     * Only the message view is found by id, at slot 3; the root, progress bar and title come from
     * tags at slots 0, 2 and 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qp_creator_tv_msg, 3);
    }

    public CreatorProgressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: three tagged views and one id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public CreatorProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (RegularTextView) bindings[3]
            , (BoldTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the views located by tag are cleared here; the message view, found by id, is left
        // as is.
        this.qpCreatorProgressBar.setTag(null);
        this.qpCreatorTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is enough because 0x1 is the only bit
                // executeBindings reads.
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
        // Stores nothing; the result is true for any id and value.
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
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a concurrent
            // invalidateAll gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass and after each invalidateAll; the message view gets no color
        // here.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpCreatorProgressBar, 1);
            ColorBindingAdapterKt.textColorTextView(this.qpCreatorTvTitle, 1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
