/*
 * Wires the feed video item layout to its views and applies fixed colour tints on a full rebind.
 * The constructor resolves 24 slots from one mapBindings pass, clears lookup tags and requests the
 * first pass. setVariable routes the three variable ids to setters that store the value only. No
 * field is observed, so the only dirty bit ever set is 0x8, from invalidateAll, and
 * executeBindings runs the tint adapters only when that bit is set.
 */
package com.qp.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.BR;
import com.qp.presentation.R;
import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class FeedVideoItemBindingImpl extends FeedVideoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Id-found views take slots 11 to 23; slots 1 to 10 and 0 are tagged views, for a total of
        // 24 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_overlay, 11);
        sViewsWithIds.put(R.id.media_container, 12);
        sViewsWithIds.put(R.id.plus_feed_viewpager, 13);
        sViewsWithIds.put(R.id.qp_feed_tab_layout, 14);
        sViewsWithIds.put(R.id.qp_feed_page_count_container, 15);
        sViewsWithIds.put(R.id.qp_feed_page_count, 16);
        sViewsWithIds.put(R.id.plus_feed_shoppable_recycler_view, 17);
        sViewsWithIds.put(R.id.qp_feed_product_action_btn, 18);
        sViewsWithIds.put(R.id.actions, 19);
        sViewsWithIds.put(R.id.img_like, 20);
        sViewsWithIds.put(R.id.img_comment, 21);
        sViewsWithIds.put(R.id.img_share, 22);
        sViewsWithIds.put(R.id.img, 23);
    }
    /**
     * Root view, taken from slot 0; it has no id, so it is held only here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x8: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 24 passed to mapBindings must cover the highest slot used, 23 (img).
     */
    public FeedVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FeedVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange is never reached with a real id. container
        // is passed null, so that field is always null here. Slots follow the tables:
        // imgUserProfile is slot 1, txtUserName slot 2, imgMore slot 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , null
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.widget.ProgressBar) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[9]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            );
        // Clears the binding tags used to locate the tagged views, so the tags are free once the
        // views are bound.
        this.imgMore.setTag(null);
        this.imgUserProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.txtCommentCount.setTag(null);
        this.txtDescription.setTag(null);
        this.txtFollow.setTag(null);
        this.txtLikeCount.setTag(null);
        this.txtMessage.setTag(null);
        this.txtTitle.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8 and schedules the first executeBindings, which applies
        // the tints.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x8 is the only bit this class uses.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no contained bindings, pending work depends only on this class's own bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id against the three BR constants in turn; an unknown id returns false and
        // changes nothing.
        if (BR.videoInfoModel == variableId) {
            setVideoInfoModel((com.qp.domain.entities.feed.VideoInfo) variable);
        }
        else if (BR.index == variableId) {
            // The Integer cast is unboxed for the int setter, so a null value here throws a
            // NullPointerException.
            setIndex((java.lang.Integer) variable);
        }
        else if (BR.drwable == variableId) {
            setDrwable((com.qp.base.presentation.constants.DataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter only stores the value; no dirty bit is set, and executeBindings does not read
     * these fields.
     */
    public void setVideoInfoModel(@Nullable com.qp.domain.entities.feed.VideoInfo VideoInfoModel) {
        this.mVideoInfoModel = VideoInfoModel;
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    public void setDrwable(@Nullable com.qp.base.presentation.constants.DataHolder Drwable) {
        this.mDrwable = Drwable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a later invalidateAll sets a fresh bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll, 0x8 & 0x8 is non-zero, so all tints run; with no bits set, 0 & 0x8
        // is 0 and nothing is applied.
        if ((dirtyFlags & 0x8L) != 0) {
                ColorBindingAdapterKt.iconTintColor(this.imgMore, 1);
                ColorBindingAdapterKt.backgroundTintColor(this.imgUserProfile, 6);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressBar, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtCommentCount, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtDescription, 1);
                ColorBindingAdapterKt.setStrokeColor(this.txtFollow, 2);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.txtFollow, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtLikeCount, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtMessage, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtTitle, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
        }
    }
}
