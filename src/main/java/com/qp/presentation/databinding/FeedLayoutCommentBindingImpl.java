/*
 * Connects the feed_layout_comment view tree to the fields of FeedLayoutCommentBinding and applies
 * the layout's fixed color adapters. The public constructor has mapBindings walk the tree once
 * into a 40-slot array. In that array, slots 8 to 39 come from the id table below and slots 0 to 7
 * are views found by their binding tags. The private constructor then casts those slots into the
 * parent's fields. A single dirty bit, set by invalidateAll and cleared by executeBindings,
 * decides whether the color adapters run on the next rebind.
 */
package com.qp.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.R;

public class FeedLayoutCommentBindingImpl extends FeedLayoutCommentBinding  {

    /**
     * No layout is attached through include with its own binding here; the shimmer rows are
     * instead bound by hand in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the array slot that mapBindings fills; for example R.id.comment_post goes
     * to slot 32, which the constructor passes on as commentPost.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_comment, 8);
        sViewsWithIds.put(R.id.feed_comment1, 9);
        sViewsWithIds.put(R.id.feed_comment2, 10);
        sViewsWithIds.put(R.id.feed_comment3, 11);
        sViewsWithIds.put(R.id.feed_comment4, 12);
        sViewsWithIds.put(R.id.feed_comment5, 13);
        sViewsWithIds.put(R.id.feed_comment6, 14);
        sViewsWithIds.put(R.id.data_container, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.media_container, 17);
        sViewsWithIds.put(R.id.videoImage_container, 18);
        sViewsWithIds.put(R.id.plus_feed_viewpager, 19);
        sViewsWithIds.put(R.id.qp_feed_tab_layout, 20);
        sViewsWithIds.put(R.id.qp_feed_page_count_container, 21);
        sViewsWithIds.put(R.id.qp_feed_page_count, 22);
        sViewsWithIds.put(R.id.img_, 23);
        sViewsWithIds.put(R.id.img_overlay, 24);
        sViewsWithIds.put(R.id.img_back, 25);
        sViewsWithIds.put(R.id.qp_feed_mute, 26);
        sViewsWithIds.put(R.id.qp_feed_share, 27);
        sViewsWithIds.put(R.id.qp_feed_like, 28);
        sViewsWithIds.put(R.id.swipe_refresh, 29);
        sViewsWithIds.put(R.id.commentRecyclerView, 30);
        sViewsWithIds.put(R.id.progressBar, 31);
        sViewsWithIds.put(R.id.comment_post, 32);
        sViewsWithIds.put(R.id.qp_feed_overlay, 33);
        sViewsWithIds.put(R.id.qp_feed_close_overlay, 34);
        sViewsWithIds.put(R.id.qp_feed_replying_text, 35);
        sViewsWithIds.put(R.id.qp_feed_comment_container, 36);
        sViewsWithIds.put(R.id.constraintLayout_imgPost, 37);
        sViewsWithIds.put(R.id.shimmer_comment, 38);
        sViewsWithIds.put(R.id.error_container, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views in slots 3, 6 and 7 have no public field, so they are kept privately; executeBindings
     * tints slot 3 and colors the text of slot 7.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final com.qp.base.presentation.customView.RegularTextView mboundView7;

    /**
     * The slot count 40 must cover the highest index used, 39 for error_container; a smaller array
     * could not hold that slot.
     */
    public FeedLayoutCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast in the parent constructor's parameter order, and the slot numbers come
     * from the id table, so moving an id in the table means changing the matching index here; the
     * 0 says no fields are observed.
     */
    private FeedLayoutCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8 to 14 are the shimmer rows; each becomes a FeedCommentShimmerBinding only when
        // its view was found, and null is passed otherwise.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.qp.presentation.customView.QPEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , bindings[8] != null ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[8]) : null
            , bindings[9] != null ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[9]) : null
            , bindings[10] != null ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[10]) : null
            , bindings[11] != null ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[11]) : null
            , bindings[12] != null ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[12]) : null
            , bindings[13] != null ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[13]) : null
            , bindings[14] != null ? com.qp.presentation.databinding.FeedCommentShimmerBinding.bind((android.view.View) bindings[14]) : null
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[38]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // Views found by tag have that tag reset to null once mapping is done, so code using these
        // views sees no leftover tag value.
        this.edtComment.setTag(null);
        this.imgPost.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qp.base.presentation.customView.RegularTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.qpPresentationScrollUp.setTag(null);
        this.txtMessage.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it
        // instead of mapping the tree again.
        setRootTag(root);
        // Marks the color bit dirty and schedules the first rebind, so colors are applied before
        // the view is drawn rather than during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent executeBindings; the flags are
        // overwritten with only bit 0x1, the one bit this binding tests.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so the all-ones starting value also reports pending work until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Copies and zeroes the flags under the lock, then calls the adapters outside it, so an
     * invalidateAll that lands mid-run sets the bit again and causes another pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every adapter sits under bit 0x1, so they all run together on the first bind and after
        // each invalidateAll, and each receives the same value 1. The edit box and two text views
        // go through text color adapters, and the post image and scroll-up image go through tint
        // and stroke adapters.
        if ((dirtyFlags & 0x1L) != 0) {
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.edtComment, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.backgroundTintColor(this.imgPost, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.mboundView3, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.textColorTextView(this.mboundView7, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.setStrokeColor(this.qpPresentationScrollUp, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.textDefaultColorTextView(this.txtMessage, 1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        return variableSet;
    }

    /**
     * The binding observes no fields, so no change notification is ever handled here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
