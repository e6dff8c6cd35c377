/*
 * Connects the vertical timeline activity layout to its views and applies theme colors to them.
 * The constructor maps the inflated hierarchy into an array, hands the typed views to the base
 * class and clears their binding tags. It then calls invalidateAll, which marks the color bindings
 * dirty and schedules a rebind. executeBindings reads and clears mDirtyFlags under the lock,
 * applies the color adapters when bit 0x2 is set, and always rebinds the included toolbar. The
 * toolbar binding is the only tracked local field, so its change notifications reach onFieldChange
 * as field 0.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.BR;

public class FeedVerticalTimelineActivityBindingImpl extends FeedVerticalTimelineActivityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 matches the count passed to mapBindings. The view at index 1 includes the
        // feed_tool_bar layout, whose binding is placed at index 4 and later passed to the base
        // class as the toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"feed_tool_bar"},
            new int[] {4},
            new int[] {com.qp.feed.R.layout.feed_tool_bar});
        // Views without binding tags are found by resource id and stored at the listed indices,
        // for example the swipe layout at 5 and the pager at 6. These indices must stay below the
        // array size of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_swipe, 5);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_pager, 6);
        sViewsWithIds.put(com.qp.feed.R.id.error_container, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    public FeedVerticalTimelineActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FeedVerticalTimelineActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of tracked local fields, which here is just the toolbar. The casts
        // must follow the base constructor's parameter order, and each index must be the slot its
        // view was mapped to.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.qp.feed.databinding.FeedToolBarBinding) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views so they are not read again;
        // setRootTag then ties this binding to the root view.
        this.dataContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed, so a pending 0x1 toolbar bit is dropped.
                // Nothing is lost, because executeBindings acts only on 0x2 and rebinds the
                // toolbar on every pass.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.qp.feed.databinding.FeedToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.qp.feed.databinding.FeedToolBarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 only records that the toolbar changed. Returning true requests a
                    // rebind, but executeBindings applies no colors for this bit alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a change flagged while bindings run
            // is kept for the next pass. Example: after construction the flags are 0x2, so the
            // colors are applied once; a later toolbar change leaves 0x1, which skips them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.mboundView2, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progress, 1);
        }
        executeBindingsOn(toolbar);
    }
}
