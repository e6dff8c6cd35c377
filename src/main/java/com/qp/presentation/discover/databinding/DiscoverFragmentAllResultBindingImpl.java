/*
 * Connects the all-results search layout to typed view handles and applies fixed colours to its
 * titles and see-more labels. The constructor maps the view hierarchy into 30 slots, passes the
 * typed slots to the parent, clears the view tags and marks everything dirty. On the next rebind,
 * executeBindings reads and clears mDirtyFlags under this object's lock and runs the colour
 * adapters. Among the shown methods, only invalidateAll sets the flags after construction.
 */
package com.qp.presentation.discover.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qp.presentation.discover.R;

public class DiscoverFragmentAllResultBindingImpl extends DiscoverFragmentAllResultBinding  {

    /**
     * Maps each view id to the slot that mapBindings fills. For example, R.id.nsv_searched_item
     * goes to slot 15, which the constructor casts to NestedScrollView and passes first. Slots not
     * listed here (0 to 11, 13 and 14) are found through the layout's binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_discover_shimmer_profile_layout, 12);
        sViewsWithIds.put(R.id.nsv_searched_item, 15);
        sViewsWithIds.put(R.id.qp_discover_profile_header, 16);
        sViewsWithIds.put(R.id.qp_discover_profile_recycler_View, 17);
        sViewsWithIds.put(R.id.qp_discover_hashtag_header, 18);
        sViewsWithIds.put(R.id.qp_discover_hashtag_recycler_View, 19);
        sViewsWithIds.put(R.id.qp_discover_challenge_header, 20);
        sViewsWithIds.put(R.id.qp_discover_challenge_recycler_View, 21);
        sViewsWithIds.put(R.id.qp_discover_videos_header, 22);
        sViewsWithIds.put(R.id.qp_discover_videos_recycler_View, 23);
        sViewsWithIds.put(R.id.qp_discover_profile_shimmer_view, 24);
        sViewsWithIds.put(R.id.qp_discover_profile_group, 25);
        sViewsWithIds.put(R.id.qp_discover_hashtag_group, 26);
        sViewsWithIds.put(R.id.qp_discover_Challenge_group, 27);
        sViewsWithIds.put(R.id.qp_discover_videos_group, 28);
        sViewsWithIds.put(R.id.qp_discover_tv_no_data, 29);
    }

    /**
     * mapBindings walks root and returns 30 slots, indexed 0 to 29, so the highest slot used (29,
     * the no-data text) fits. A view missing from the hierarchy leaves its slot null.
     */
    public DiscoverFragmentAllResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order: slot 15 is passed first and
     * slot 5 second. The 0 means no observed local fields. Slot 12 is wrapped in a
     * DiscoverProfileShimmerViewBinding, or null if that view is absent.
     */
    public DiscoverFragmentAllResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[24]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[1]
            , bindings[12] != null ? com.qp.presentation.discover.databinding.DiscoverProfileShimmerViewBinding.bind((android.view.View) bindings[12]) : null
            , (com.qp.base.presentation.customView.MediumTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[29]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[8]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (bindings[13] != null) {
            DiscoverChallengeSearchAllShimmerBinding.bind((View) bindings[13]);
        }
        if (bindings[14] != null) {
            DiscoverVideoRailShimmerBinding.bind((View) bindings[14]);
        }
        ((ConstraintLayout) bindings[9]).setTag(null);
        this.qpChallengeTitle.setTag(null);
        this.qpDiscoverChallengeRailShimmer.setTag(null);
        this.qpDiscoverChallengeSeeMore.setTag(null);
        this.qpDiscoverHashtagSeeMore.setTag(null);
        this.qpDiscoverProfileSeeMore.setTag(null);
        this.qpDiscoverProfileTitle.setTag(null);
        this.qpDiscoverTitle.setTag(null);
        this.qpDiscoverVideoRailShimmer.setTag(null);
        this.qpDiscoverVideosSeeMore.setTag(null);
        this.qpVideosTitle.setTag(null);
        // setRootTag records this binding on the root view, so binding the same view later can
        // return it. invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written under this object's lock, which executeBindings also takes, so a
        // rebind never reads a partly written long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value. Pending
            // work is therefore reported from construction until executeBindings first clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored; every id and value returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so no field change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. An invalidateAll that arrives while
        // the adapters run sets them again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll or from the all-ones start value, so every invalidation
        // reapplies all adapters with the constant 1. See-more labels get a drawable tint and a
        // text colour; titles get only a text colour.
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpChallengeTitle, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverChallengeSeeMore, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverChallengeSeeMore, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverHashtagSeeMore, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverHashtagSeeMore, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverProfileSeeMore, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverProfileSeeMore, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverProfileTitle, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverTitle, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDrawableTintColor(this.qpDiscoverVideosSeeMore, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpDiscoverVideosSeeMore, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpVideosTitle, 1);
        }
    }
    // dirty flags; bit 0x1L marks all bindings for rebinding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
