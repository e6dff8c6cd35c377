/*
 * Creates the binding object for the challenge detail screen. It maps the inflated layout's views
 * into a 44-slot array and passes typed references for each slot to the superclass constructor.
 * The static table pairs view IDs with slot numbers. mapBindings fills the array by those numbers,
 * and the second constructor reads it by the same numbers, so the two must always agree. Included
 * shimmer rows are wrapped by their own bind methods when their slot holds a view. The screen
 * declares no variables, so the single dirty flag only records that a binding pass is pending, and
 * executeBindings just clears it.
 */
package com.qp.challenges.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.qp.challenges.R;

public class ChallengesDetailFragmentBindingImpl extends ChallengesDetailFragmentBinding {

    /**
     * Keys are view resource IDs and values are indexes into the array that mapBindings fills.
     * Slots 0, 1, 2, 6 and 10 have no entry here, yet the constructor still reads them, so they
     * are not looked up through this table.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Rows one to three take slots 3 to 5 and their vertical twins take 7 to 9. The
        // constructor wraps exactly these slots with ChallengesDetailShimmerBinding or
        // ChallengesDetailShimmerVerticalBinding, so renumbering a row here must be matched there.
        sViewsWithIds.put(R.id.row_one, 3);
        sViewsWithIds.put(R.id.row_two, 4);
        sViewsWithIds.put(R.id.row_three, 5);
        sViewsWithIds.put(R.id.row_one_vertical, 7);
        sViewsWithIds.put(R.id.row_two_vertical, 8);
        sViewsWithIds.put(R.id.row_three_vertical, 9);
        sViewsWithIds.put(R.id.qp_challenge_detail_app_bar_layout, 11);
        sViewsWithIds.put(R.id.qp_challenge_detail_main_collapsing, 12);
        sViewsWithIds.put(R.id.qp_challenge_detail_main_constraint_layout, 13);
        sViewsWithIds.put(R.id.qp_challenges_details_banner_image, 14);
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.qp_challenges_details_back, 16);
        sViewsWithIds.put(R.id.qp_challenges_details_back_vertical, 17);
        sViewsWithIds.put(R.id.qp_challenges_details_share_challenge, 18);
        sViewsWithIds.put(R.id.qp_challenges_details_user_img_challenge, 19);
        sViewsWithIds.put(R.id.qp_challenges_details_title, 20);
        sViewsWithIds.put(R.id.qp_challenges_details_end_date, 21);
        sViewsWithIds.put(R.id.qp_challenges_details_description_title, 22);
        sViewsWithIds.put(R.id.qp_challenges_details_description, 23);
        sViewsWithIds.put(R.id.qp_challenges_details_leaderboard_btn, 24);
        sViewsWithIds.put(R.id.qp_challenges_details_leaderboard_text, 25);
        sViewsWithIds.put(R.id.challengeAdView, 26);
        sViewsWithIds.put(R.id.qp_challenge_detail_main_toolbar, 27);
        sViewsWithIds.put(R.id.toolbarLayout, 28);
        sViewsWithIds.put(R.id.qp_challenges_details_toolbar_back, 29);
        sViewsWithIds.put(R.id.qp_challenge_details_toolbar_img, 30);
        sViewsWithIds.put(R.id.qp_challenge_details_toolbar_title, 31);
        sViewsWithIds.put(R.id.qp_challenges_details_toolbar_more, 32);
        sViewsWithIds.put(R.id.qp_challenges_swipe_refresh, 33);
        sViewsWithIds.put(R.id.constraintLayout, 34);
        sViewsWithIds.put(R.id.qp_challenges_details_views_count, 35);
        sViewsWithIds.put(R.id.qp_challenges_details_video_title, 36);
        sViewsWithIds.put(R.id.shimmer_challenges, 37);
        sViewsWithIds.put(R.id.shimmer_challengesVertical, 38);
        sViewsWithIds.put(R.id.qp_challenges_sub_feed, 39);
        sViewsWithIds.put(R.id.qp_challenges_details_video_thumb_recycler_view, 40);
        sViewsWithIds.put(R.id.qpTvNoData, 41);
        sViewsWithIds.put(R.id.qp_challenges_details_join_img, 42);
        sViewsWithIds.put(R.id.qp_challenges_details_join_btn, 43);
    }

    /**
     * The 44 is the array size, one more than the highest slot in use: 43, for the join button. A
     * view added at slot 44 needs this raised, or the mapping has no room for it.
     */
    public ChallengesDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, sViewsWithIds));
    }
    public ChallengesDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. This screen observes none, which is why
        // onFieldChange never has anything to handle. Arguments follow the superclass parameter
        // order, not slot order. Each slot is cast to the exact widget class of its field, so a
        // layout that changes a widget's class fails here with ClassCastException. A shimmer row
        // whose slot is null reaches the superclass as null rather than as a binding.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[23]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[22]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[21]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[36]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[35]
            , (androidx.fragment.app.FragmentContainerView) bindings[39]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[33]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[41]
            , null != bindings[3] ? com.qp.challenges.databinding.ChallengesDetailShimmerBinding.bind((android.view.View) bindings[3]) : null
            , null != bindings[7] ? com.qp.challenges.databinding.ChallengesDetailShimmerVerticalBinding.bind((android.view.View) bindings[7]) : null
            , null != bindings[5] ? com.qp.challenges.databinding.ChallengesDetailShimmerBinding.bind((android.view.View) bindings[5]) : null
            , null != bindings[9] ? com.qp.challenges.databinding.ChallengesDetailShimmerVerticalBinding.bind((android.view.View) bindings[9]) : null
            , null != bindings[4] ? com.qp.challenges.databinding.ChallengesDetailShimmerBinding.bind((android.view.View) bindings[4]) : null
            , null != bindings[8] ? com.qp.challenges.databinding.ChallengesDetailShimmerVerticalBinding.bind((android.view.View) bindings[8]) : null
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[37]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // the included shimmer rows at 6 and 10 are bound without keeping a reference
        if (bindings[6] != null) {
            ChallengesDetailShimmerBinding.bind((View) bindings[6]);
        }
        ((ConstraintLayout) bindings[2]).setTag(null);
        if (bindings[10] != null) {
            ChallengesDetailShimmerVerticalBinding.bind((View) bindings[10]);
        }
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs last, once every field is set, so the first rebind it requests works on a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is the same lock that hasPendingBindings and executeBindings take, so setting,
        // reading and clearing the flags never interleave. A single bit, 0x1, stands for the whole
        // layout.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. That covers the all-ones start value and the
            // 0x1 set by invalidateAll, until executeBindings resets it to 0.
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
        // The local field count is 0, so no observable is registered and no change can arrive to
        // handle.
        return false;
    }


    @Override
    public void executeBindings() {
        // No view is touched because the layout has no binding expressions. Clearing the flags is
        // all a pass does, and afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
