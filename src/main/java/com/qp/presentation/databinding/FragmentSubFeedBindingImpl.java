/*
 * Binds the fragment_sub_feed layout, and its only bound value is a fixed indeterminate tint on
 * the ProgressBar in slot 1. mapBindings fills a 9-slot array using the id table. The constructor
 * wraps slots 3 and 4 in PresentationVideoShimmerBinding, passes the other listed slots to the
 * parent, and keeps slots 0 to 2 as private views. executeBindings applies the tint when bit 0x1
 * of mDirtyFlags is set, which invalidateAll does.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.presentation.R;

public class FragmentSubFeedBindingImpl extends FragmentSubFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The listed ids fill slots 3 to 8; slots 0 to 2 are found by tag, and the constructor
        // clears those tags.
        sViewsWithIds.put(R.id.feed_video, 3);
        sViewsWithIds.put(R.id.feed_video1, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.shimmer_video, 8);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final ProgressBar mboundView1;

    public FragmentSubFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentSubFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields. Slots 3 and 4 are wrapped in their own
        // binding only when the view exists; otherwise null is passed.
        super(bindingComponent, root, 0
                , (bindings[3] != null) ? PresentationVideoShimmerBinding.bind((View) bindings[3]) : null
                , (bindings[4] != null) ? PresentationVideoShimmerBinding.bind((View) bindings[4]) : null
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (ShimmerFrameLayout) bindings[8]
                , (SwipeRefreshLayout) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This private ProgressBar in slot 1 is separate from the parent's progressBar field,
        // which holds the ConstraintLayout from slot 7.
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initialiser with 0x1, so the first pass applies the tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so an invalidation arriving
            // during the bind survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After construction the flags are 0x1, so the first pass tints and leaves the flags at 0.
        // Later passes skip the tint until invalidateAll sets the bit again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Uses the ColorBindingAdapterKt imported from com.qp.base.presentation.utils, with a
            // fixed argument of 1.
            ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.mboundView1, 1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
