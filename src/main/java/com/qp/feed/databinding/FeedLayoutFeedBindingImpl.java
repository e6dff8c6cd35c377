/*
 * Wires the feed_layout_feed views into the fields of its abstract parent and applies color
 * adapters to the spinner and the message text. mapBindings walks the view tree once and fills an
 * eleven-slot array; the second constructor copies each slot into place, clears tags and calls
 * invalidateAll. That schedules a rebind, and executeBindings later takes the dirty bit under the
 * lock and runs the adapters. With no variables or observed fields, only another invalidateAll
 * marks the binding dirty again.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedLayoutFeedBindingImpl extends FeedLayoutFeedBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the bindings array: slots 4 to 10 are found by id, and
        // slots 0 to 3 hold the root and views found without these ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_video, 4);
        sViewsWithIds.put(R.id.feed_video1, 5);
        sViewsWithIds.put(R.id.swiperefresh, 6);
        sViewsWithIds.put(R.id.videoRecyclerView, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.shimmer_video, 9);
        sViewsWithIds.put(R.id.error_container, 10);
    }
    // views
    @NonNull
    public final android.widget.ProgressBar mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;

    public FeedLayoutFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public FeedLayoutFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included layout gets its own binding only when its slot was filled, so a missing
        // include yields null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (bindings[4] != null) ? com.qp.presentation.databinding.PresentationVideoShimmerBinding.bind((View) bindings[4]) : null
            , (bindings[5] != null) ? com.qp.presentation.databinding.PresentationVideoShimmerBinding.bind((View) bindings[5]) : null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed inside the lock, so an invalidateAll arriving after the
            // copy sets the bit again and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(mboundView1, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(mboundView3, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
