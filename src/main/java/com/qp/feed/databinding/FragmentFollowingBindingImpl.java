/*
 * Binds a fragment layout's views to typed fields and applies fixed colors to three of them. The
 * constructor receives a 15-slot array filled by mapBindings. It hands most slots to the
 * FragmentFollowingBinding superclass, keeps slot 1 for itself, then calls invalidateAll to mark
 * everything dirty and request a rebind. When that rebind runs, executeBindings reads and clears
 * mDirtyFlags under the object's lock and, if bit 0x1 was set, calls the color adapters. No
 * variable or observable field feeds the flags; only invalidateAll sets them.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FragmentFollowingBindingImpl extends FragmentFollowingBinding {

    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 3 are absent because mapBindings
     * finds those views by their tags, which the constructor clears afterwards.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmer, 4);
        sViewsWithIds.put(R.id.error_container, 5);
        sViewsWithIds.put(R.id.data_container, 6);
        sViewsWithIds.put(R.id.qp_feed_swipe, 7);
        sViewsWithIds.put(R.id.qp_feed_pager, 8);
        sViewsWithIds.put(R.id.network_error, 9);
        sViewsWithIds.put(R.id.topBar, 10);
        sViewsWithIds.put(R.id.img_back_vertical, 11);
        sViewsWithIds.put(R.id.img_top_discover, 12);
        sViewsWithIds.put(R.id.img_top_profile, 13);
        sViewsWithIds.put(R.id.no_data, 14);
    }
    @NonNull
    public final com.qp.base.presentation.customView.MediumTextView mboundView1;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x1 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 15 because 14 is the highest slot in sViewsWithIds, so every index from 0
        // to 14 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public FragmentFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 hold the roots of included layouts. Each is wrapped with its own binding's
        // bind only when mapBindings found it; otherwise null is passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[5] != null ? com.qp.feed.databinding.FeedErrorViewBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[14]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , bindings[4] != null ? com.qp.feed.databinding.FeedVideoShimmerBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        this.feedMainContainer.setTag(null);
        // Slot 1 is not passed to the superclass, so it is cast and kept here for executeBindings
        // to color.
        this.mboundView1 = (com.qp.base.presentation.customView.MediumTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.parentTitle.setTag(null);
        this.progress.setTag(null);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 0x1, so 0x1 & 0x1 is nonzero and the three
        // adapters run with the constant 1. A second call then reads 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.mboundView1, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.parentTitle, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progress, 1);
        }
    }
}
