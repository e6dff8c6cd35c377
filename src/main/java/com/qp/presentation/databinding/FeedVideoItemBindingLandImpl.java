/*
 * Binds the landscape variant of the feed video item layout to typed view references and fixed
 * colour tints. The static id table tells mapBindings which slot of the bindings array each view
 * fills, and the private constructor hands those slots to the FeedVideoItemBinding constructor.
 * Rebinding runs through mDirtyFlags: invalidateAll sets bit 0x8 and requests a rebind, and
 * executeBindings takes and clears the flags under the object's lock before applying the tints.
 * The three variable setters only store their values; they set no flag and executeBindings reads
 * none of them, so they never start or change a bind.
 */
package com.qp.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.qp.base.presentation.constants.DataHolder;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.domain.entities.feed.VideoInfo;
import com.qp.presentation.BR;
import com.qp.presentation.R;
import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class FeedVideoItemBindingLandImpl extends FeedVideoItemBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry pairs an R.id with its slot in the bindings array; for example, R.id.img
        // lands in bindings[22]. Slots 0 to 10 are not listed here, and those are exactly the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_overlay, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.media_container, 13);
        sViewsWithIds.put(R.id.plus_feed_viewpager, 14);
        sViewsWithIds.put(R.id.qp_feed_tab_layout, 15);
        sViewsWithIds.put(R.id.qp_feed_page_count_container, 16);
        sViewsWithIds.put(R.id.qp_feed_page_count, 17);
        sViewsWithIds.put(R.id.actions, 18);
        sViewsWithIds.put(R.id.img_like, 19);
        sViewsWithIds.put(R.id.img_comment, 20);
        sViewsWithIds.put(R.id.img_share, 21);
        sViewsWithIds.put(R.id.img, 22);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public FeedVideoItemBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the length of the bindings array, covering slots 0 through 22, so every index used
        // in the id table and the constructor must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FeedVideoItemBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which is why onFieldChange always
        // returns false. The two nulls fill base-class parameters that have no view in this
        // layout, so those base fields stay null in this variant.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[22]
                , (ImageView) bindings[20]
                , (ImageView) bindings[19]
                , (ImageView) bindings[10]
                , (View) bindings[11]
                , (ImageView) bindings[21]
                , (SimpleDraweeView) bindings[1]
                , (ConstraintLayout) bindings[13]
                , null
                , (ViewPager2) bindings[14]
                , (ProgressBar) bindings[4]
                , (RegularTextView) bindings[17]
                , (ConstraintLayout) bindings[16]
                , null
                , (TabLayout) bindings[15]
                , (RegularTextView) bindings[9]
                , (RegularTextView) bindings[6]
                , (RegularTextView) bindings[3]
                , (RegularTextView) bindings[8]
                , (RegularTextView) bindings[7]
                , (RegularTextView) bindings[5]
                , (RegularTextView) bindings[2]
        );
        // Slots 0 to 10 are found by their tags during mapBindings; once captured, their tags are
        // cleared, and setRootTag then ties the root view to this binding.
        this.imgMore.setTag(null);
        this.imgUserProfile.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Replaces the all-ones field initialiser with 0x8, so the first bind applies every tint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x8 is set, because it is the only bit executeBindings tests.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The id is matched against BR constants; an unknown id returns false and stores nothing.
        // The value for BR.index is unboxed into an int, so it must not be null.
        if (BR.videoInfoModel == variableId) {
            setVideoInfoModel((VideoInfo) variable);
        } else if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else if (BR.drwable == variableId) {
            setDrwable((DataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideoInfoModel(@Nullable VideoInfo VideoInfoModel) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a flag set by another thread
            // after this point is kept for the next pass rather than wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After construction the flags are 0x8, so the first pass applies every tint and leaves
        // the flags at 0. A later pass with flags at 0 does nothing until invalidateAll runs
        // again.
        if ((dirtyFlags & 0x8L) != 0) {
            // The imported ColorBindingAdapterKt comes from com.qp.presentation.utils.ui. The
            // fully qualified calls go to a different class of the same name in
            // com.qp.base.presentation.utils.
            ColorBindingAdapterKt.iconTintColor(this.imgMore, 1);
            ColorBindingAdapterKt.backgroundTintColor(this.imgUserProfile, 6);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressBar, 1);
            ColorBindingAdapterKt.textColorTextView(this.txtCommentCount, 1);
            ColorBindingAdapterKt.textColorTextView(this.txtDescription, 1);
            // txtFollow receives two adapters, a stroke colour and a tab-bar text colour, each
            // with its own fixed argument.
            ColorBindingAdapterKt.setStrokeColor(this.txtFollow, 2);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.txtFollow, 1);
            ColorBindingAdapterKt.textColorTextView(this.txtLikeCount, 1);
            ColorBindingAdapterKt.textColorTextView(this.txtMessage, 1);
            ColorBindingAdapterKt.textColorTextView(this.txtTitle, 1);
            ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
