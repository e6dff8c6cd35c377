/*
 * Concrete binding for hashtag_fragment. A static table gives each view that has an id a slot in
 * an array, the base class's mapBindings fills that 40-slot array from the inflated tree, and the
 * array constructor casts each slot into the matching field of HashtagFragmentBinding. The layout
 * declares no variables or observables, so the dirty-flag methods only track whether a first
 * rebind is still pending. The constructor calls invalidateAll, which sets one flag and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.qp.presentation.hashtag.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.hashtag.R;

@SuppressWarnings("unchecked")
public class HashtagFragmentBindingImpl extends HashtagFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; the constructor's indexes
        // must agree with this table, so bindings[31] is the view with id constraintLayout. Slots
        // 0, 1, 2, 6 and 10, which the constructor also reads, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_one, 3);
        sViewsWithIds.put(R.id.row_two, 4);
        sViewsWithIds.put(R.id.row_three, 5);
        sViewsWithIds.put(R.id.row_one_vertical, 7);
        sViewsWithIds.put(R.id.row_two_vertical, 8);
        sViewsWithIds.put(R.id.row_three_vertical, 9);
        sViewsWithIds.put(R.id.qp_hashtag_detail_app_bar_layout, 11);
        sViewsWithIds.put(R.id.qp_hashtag_detail_main_collapsing, 12);
        sViewsWithIds.put(R.id.qp_hashtag_detail_main_constraint_layout, 13);
        sViewsWithIds.put(R.id.qp_hashtag_details_banner_image, 14);
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.qp_hashtag_details_back, 16);
        sViewsWithIds.put(R.id.qp_hashtag_details_share_hashtag, 17);
        sViewsWithIds.put(R.id.qp_hashtag_details_user_img_challenge, 18);
        sViewsWithIds.put(R.id.qp_hashtag_details_title, 19);
        sViewsWithIds.put(R.id.qp_hashtag_details_description, 20);
        sViewsWithIds.put(R.id.qp_hashtag_details_views_count, 21);
        sViewsWithIds.put(R.id.qp_hashtag_details_description_title, 22);
        sViewsWithIds.put(R.id.hashtagAdView, 23);
        sViewsWithIds.put(R.id.qp_hashtag_detail_main_toolbar, 24);
        sViewsWithIds.put(R.id.toolbarLayout, 25);
        sViewsWithIds.put(R.id.qp_hashtag_details_toolbar_back, 26);
        sViewsWithIds.put(R.id.qp_hashtag_details_toolbar_img, 27);
        sViewsWithIds.put(R.id.qp_hashtag_details_toolbar_title, 28);
        sViewsWithIds.put(R.id.qp_hashtag_details_toolbar_share, 29);
        sViewsWithIds.put(R.id.qp_hashtag_swipe_refresh, 30);
        sViewsWithIds.put(R.id.constraintLayout, 31);
        sViewsWithIds.put(R.id.qp_hashtag_details_video_title, 32);
        sViewsWithIds.put(R.id.shimmer_hashtag, 33);
        sViewsWithIds.put(R.id.shimmer_hashtag_vertical, 34);
        sViewsWithIds.put(R.id.qp_hashtag_sub_feed, 35);
        sViewsWithIds.put(R.id.qp_hashtag_details_video_thumb_recycler_view, 36);
        sViewsWithIds.put(R.id.qpTvNoData, 37);
        sViewsWithIds.put(R.id.qp_hashtag_details_join_img, 38);
        sViewsWithIds.put(R.id.qp_hashtag_details_join_btn, 39);
    }

    public HashtagFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the slot count: the highest slot used is 39, so a view placed at slot 40 needs
        // this number raised or the array index fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Flag reads and writes in executeBindings, hasPendingBindings and invalidateAll all share
        // this lock.
        synchronized(this) {
            // There is nothing to push into views, so running the bindings only clears the pending
            // state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the constructor's
            // invalidateAll leaves 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so setting 0x1 marks everything dirty; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public HashtagFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, then casts each slot to its field type in the exact
        // parameter order of the superclass constructor. The included shimmer rows (slots 3, 4, 5,
        // 7, 8, 9) are wrapped in their own binding only when present; otherwise the field gets
        // null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.google.android.gms.ads.AdView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[20]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[22]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[28]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[32]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[35]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[30]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[37]
            , bindings[3] != null ? HashtagDetailShimmerBinding.bind((android.view.View) bindings[3]) : null
            , bindings[7] != null ? HashtagDetailShimmerVerticalBinding.bind((android.view.View) bindings[7]) : null
            , bindings[5] != null ? HashtagDetailShimmerBinding.bind((android.view.View) bindings[5]) : null
            , bindings[9] != null ? HashtagDetailShimmerVerticalBinding.bind((android.view.View) bindings[9]) : null
            , bindings[4] != null ? HashtagDetailShimmerBinding.bind((android.view.View) bindings[4]) : null
            , bindings[8] != null ? HashtagDetailShimmerVerticalBinding.bind((android.view.View) bindings[8]) : null
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[33]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        if (bindings[6] != null) {
            HashtagDetailShimmerThumbBinding.bind((android.view.View) bindings[6]);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        if (bindings[10] != null) {
            HashtagDetailShimmerVerticalBinding.bind((android.view.View) bindings[10]);
        }
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance instead of mapping again.
        setRootTag(root);
        // Comes last, after every field is set, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so any change notice is ignored and no rebind is
        // requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId and drops the value, since the layout has no
        // variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
