/*
 * Wires the leaderboard fragment layout's views into the generated base class and runs an empty
 * binding pass. The constructor has mapBindings collect 20 views into slots from the id table,
 * wraps nine of them as shimmer sub-bindings, and clears the tags on the two ConstraintLayouts in
 * slots 0 and 1. It then marks the binding dirty; the layout binds no expressions, so
 * executeBindings only resets the flags.
 */
package com.qp.leaderboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.leaderboard.R;

public class LeaderboardFragmentBindingImpl extends LeaderboardFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 have no id entries; mapBindings fills them from the two tagged
     * ConstraintLayouts whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.qp_leaderboard_shimmer_view_one, 2);
        sViewsWithIds.put(R.id.qp_leaderboard_shimmer_view_two, 3);
        sViewsWithIds.put(R.id.qp_leaderboard_shimmer_view_three, 4);
        sViewsWithIds.put(R.id.qp_leaderboard_shimmer_view_four, 5);
        sViewsWithIds.put(R.id.qp_leaderboard_shimmer_view_five, 6);
        sViewsWithIds.put(R.id.qp_leaderboard_shimmer_view_six, 7);
        sViewsWithIds.put(R.id.qp_leaderboard_shimmer_view_seven, 8);
        sViewsWithIds.put(R.id.qp_leaderboard_shimmer_view_eight, 9);
        sViewsWithIds.put(R.id.qp_leaderboard_shimmer_view_nine, 10);
        sViewsWithIds.put(R.id.toolbarLayout, 11);
        sViewsWithIds.put(R.id.qp_leaderboard_back, 12);
        sViewsWithIds.put(R.id.qp_leaderboard_back_vertical, 13);
        sViewsWithIds.put(R.id.qp_leaderboard_img_top, 14);
        sViewsWithIds.put(R.id.qp_leaderboard_user_img_top, 15);
        sViewsWithIds.put(R.id.qp_leaderboard_title_top, 16);
        sViewsWithIds.put(R.id.viewTop, 17);
        sViewsWithIds.put(R.id.qp_leaderboard_recycler_view, 18);
        sViewsWithIds.put(R.id.shimmer_leaderBoard, 19);
    }

    public LeaderboardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one above the highest slot in sViewsWithIds and must grow with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public LeaderboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , bindings[9] != null ? LeaderboardShimmerBinding.bind((android.view.View) bindings[9]) : null
            , bindings[6] != null ? LeaderboardShimmerBinding.bind((android.view.View) bindings[6]) : null
            , bindings[5] != null ? LeaderboardShimmerBinding.bind((android.view.View) bindings[5]) : null
            , bindings[10] != null ? LeaderboardShimmerBinding.bind((android.view.View) bindings[10]) : null
            , bindings[2] != null ? LeaderboardShimmerBinding.bind((android.view.View) bindings[2]) : null
            , bindings[8] != null ? LeaderboardShimmerBinding.bind((android.view.View) bindings[8]) : null
            , bindings[7] != null ? LeaderboardShimmerBinding.bind((android.view.View) bindings[7]) : null
            , bindings[4] != null ? LeaderboardShimmerBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? LeaderboardShimmerBinding.bind((android.view.View) bindings[3]) : null
            , (com.qp.base.presentation.customView.RegularTextView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[17]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Links the root view back to this binding so the library can find the binding from the
        // view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a pass, which here has
        // nothing to bind.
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
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions the pass only zeroes the flags, which makes hasPendingBindings
        // return false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
