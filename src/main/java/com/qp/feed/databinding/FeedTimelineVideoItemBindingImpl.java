/*
 * Wires the timeline video item's views and applies fixed colour styling to eleven of them. The
 * constructor fills a twenty-four-slot array, passes the views to the parent in its parameter
 * order, clears the tags on the root and on the ten views in slots 1 to 10, and calls
 * invalidateAll. invalidateAll sets bit 0x8 of mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the flags under the lock, then runs the colour adapters when that bit is set.
 * The three variable setters only store their values.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.base.presentation.constants.DataHolder;
import com.qp.domain.entities.feed.VideoInfo;
import com.qp.feed.BR;
import com.qp.feed.R;

public class FeedTimelineVideoItemBindingImpl extends FeedTimelineVideoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 have no entry here: they are the views whose tags the constructor clears and
     * that executeBindings colours. The size 24 passed to mapBindings is one past the last slot,
     * 23.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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

    public FeedTimelineVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FeedTimelineVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 19 becomes actions, slot 23 img, slot 1 imgUserProfile and slot 2
        // txtUserName. The indices follow the parent's parameter list, so reordering either side
        // silently rewires views of the same type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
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
        // Each view taken from slots 1 to 10, and the root, has its tag reset to null once a field
        // holds its reference.
        this.imgMore.setTag(null);
        this.imgUserProfile.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.txtCommentCount.setTag(null);
        this.txtDescription.setTag(null);
        this.txtFollow.setTag(null);
        this.txtLikeCount.setTag(null);
        this.txtMessage.setTag(null);
        this.txtTitle.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, and it is the bit executeBindings tests, so every pass
                // after a full invalidation reapplies the colour calls.
                mDirtyFlags = 0x8L;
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
        // Starts true and becomes false only when the id matches none of the three variables,
        // which tells the caller that the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.videoInfoModel == variableId) {
            setVideoInfoModel((VideoInfo) variable);
        }
        else if (BR.index == variableId) {
            // The cast unboxes an Integer, so a null or non-Integer value throws instead of making
            // the method return false.
            setIndex((int) variable);
        }
        else if (BR.drwable == variableId) {
            setDrwable((DataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoInfoModel(@Nullable VideoInfo VideoInfoModel) {
        // Stores only the field and leaves mDirtyFlags untouched, so setting a model does not by
        // itself schedule a rebind.
        this.mVideoInfoModel = VideoInfoModel;
    }
    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
    }
    @Override
    public void setDrwable(@Nullable DataHolder Drwable) {
        this.mDrwable = Drwable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an invalidateAll that runs while the
            // adapters execute sets a fresh bit for the next pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // static colour bindings, applied only on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
                // txtFollow gets two adapters, setStrokeColor and textTabBarColor, while the other
                // text views get textColorTextView; the integer arguments are passed through as
                // written.
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.imgMore, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.backgroundTintColor(this.imgUserProfile, 6);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressBar, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtCommentCount, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtDescription, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.setStrokeColor(this.txtFollow, 2);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.txtFollow, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtLikeCount, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtMessage, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtTitle, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
