/*
 * Maps the feed_more_option_content tree into the parent's fields and applies one background color
 * adapter. mapBindings fills four slots: slot 0 is the root, slot 1 the plain View found by its
 * tag, and slots 2 and 3 come from the id table. A dirty bit set by invalidateAll makes
 * executeBindings run the adapter on the next rebind.
 */
package com.qp.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.R;

public class FeedMoreOptionContentBindingImpl extends FeedMoreOptionContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two text rows are listed; slot 1 is missing because that view is found by its
        // binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_video_report, 2);
        sViewsWithIds.put(R.id.plus_feed_download_video, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedMoreOptionContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the tagged View and the two listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedMoreOptionContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 3 first because the download video row is the parent's first parameter, even
        // though its slot number is highest.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (android.view.View) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views found by tag have their tags reset to null after mapping.
        this.plusFeedView.setTag(null);
        setRootTag(root);
        // Sets the color bit and schedules the first rebind before the view is drawn.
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
            // The all-ones starting value and the bit set by invalidateAll keep this true until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock, then works from the copy, so a concurrent
        // invalidateAll is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0x1 is set, which happens on the first bind and after each
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgDisableBackgroundColor(this.plusFeedView, 1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so change notifications are always declined.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
