/*
 * Builds the concrete binding for the vertical feed fragment. It maps the inflated view tree into
 * an indexed array and hands each slot to the parent constructor. The layout binds no variables or
 * observables, so the rebind cycle tracks a single dirty bit. The constructor sets that bit and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.R;

public class FeedVerticalFeedFragmentBindingImpl extends FeedVerticalFeedFragmentBinding  {

    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, which has no entry here,
     * so the array needs 17 slots for these 16 ids.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.following_no_data, 1);
        sViewsWithIds.put(R.id.shimmer, 2);
        sViewsWithIds.put(R.id.shimmer_following, 3);
        sViewsWithIds.put(R.id.error_container, 4);
        sViewsWithIds.put(R.id.data_container, 5);
        sViewsWithIds.put(R.id.qp_feed_swipe, 6);
        sViewsWithIds.put(R.id.qp_feed_pager, 7);
        sViewsWithIds.put(R.id.network_error, 8);
        sViewsWithIds.put(R.id.topBar, 9);
        sViewsWithIds.put(R.id.img_back_vertical, 10);
        sViewsWithIds.put(R.id.following_for_you_tab, 11);
        sViewsWithIds.put(R.id.for_you_tab, 12);
        sViewsWithIds.put(R.id.following_tab, 13);
        sViewsWithIds.put(R.id.img_top_search, 14);
        sViewsWithIds.put(R.id.no_data, 15);
        sViewsWithIds.put(R.id.progress, 16);
    }

    public FeedVerticalFeedFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view whose id is listed in
        // sViewsWithIds at its slot; for example, the view with id qp_feed_pager lands in
        // bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    public FeedVerticalFeedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layouts at slots 1 to 4 are wrapped in their own bindings only when their
        // view was found; otherwise null is passed. Plain views are cast directly, so a view of
        // the wrong type throws here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , bindings[4] != null ? FeedErrorViewBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[11]
            , bindings[1] != null ? FeedFollowingNoDataBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , bindings[2] != null ? FeedVideoShimmerBinding.bind((android.view.View) bindings[2]) : null
            , bindings[3] != null ? FollowingVideoShimmerBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // The root itself, slot 0, becomes feedMainContainer, and its plain tag is cleared once
        // mapping is done.
        this.feedMainContainer.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags, since it runs right
        // after super returns. invalidateAll narrows the flags to bit 0 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no view values to write. Clearing the flags is what makes
            // hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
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
        // Reads the flags under the same lock their writers take. The result is true from
        // construction until executeBindings has run.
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
        // No observable fields are registered, so returning false means no change ever triggers a
        // rebind.
        return false;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
