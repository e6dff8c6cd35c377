/*
 * Concrete binding of leaderboard_listview, one leaderboard row. Every view it keeps has an id, so
 * they are all found through sViewsWithIds; no variables are declared and nothing is bound.
 */
package com.qp.leaderboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.leaderboard.R;

public class LeaderboardListviewBindingImpl extends LeaderboardListviewBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond the views listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 9 are used, and slot 0
        // is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_leaderboard_parent_card_view, 1);
        sViewsWithIds.put(R.id.qp_leaderboard_item_view, 2);
        sViewsWithIds.put(R.id.qp_leaderboard_item_view_sno, 3);
        sViewsWithIds.put(R.id.qp_leaderboard_item_view_sno_pos, 4);
        sViewsWithIds.put(R.id.qp_leaderboard_item_user_profile_img, 5);
        sViewsWithIds.put(R.id.qp_leaderboard_item_user_name, 6);
        sViewsWithIds.put(R.id.qp_leaderboard_item_video_thumb, 7);
        sViewsWithIds.put(R.id.qp_leaderboard_item_video_thumb_like_count, 8);
        sViewsWithIds.put(R.id.qp_view, 9);
    }

    public LeaderboardListviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LeaderboardListviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. The casts follow the parent constructor's
        // parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with nothing bound, the rebind only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit; no variable has a bit of its own.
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
        // Returns true for any id and stores nothing, since no variable is declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction until
     * executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
