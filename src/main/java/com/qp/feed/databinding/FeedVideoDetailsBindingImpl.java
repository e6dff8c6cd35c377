/*
 * Implements the feed video details binding: it finds the layout's views, hands them to the base
 * class and applies theme colors to eleven of them. Construction maps the hierarchy into a 41-slot
 * array, wraps the five shimmer includes in their own bindings, registers the toolbar as a
 * contained binding and ends with invalidateAll. That sets bit 0x2 and schedules executeBindings,
 * which snapshots and clears mDirtyFlags under the lock, runs the color adapters when 0x2 is set
 * and always rebinds the toolbar. Changes reported by the toolbar set bit 0x1, which triggers a
 * rebind but no color calls.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.BR;
import com.qp.presentation.R;
import com.qp.presentation.databinding.FeedCommentShimmerBinding;
import com.qp.presentation.databinding.PresentationToolbarLayoutBinding;
import com.qp.presentation.databinding.PresentationVideoShimmerBinding;

public class FeedVideoDetailsBindingImpl extends FeedVideoDetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 41 slots match the size given to mapBindings. The root at index 0 includes
        // presentation_toolbar_layout, whose binding lands at index 18. Its layout id comes from
        // the imported com.qp.presentation.R, while the view ids below name com.qp.feed.R
        // explicitly.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"presentation_toolbar_layout"},
            new int[] {18},
            new int[] {R.layout.presentation_toolbar_layout});
        // Views without binding tags are found by id and stored at indices 13 to 40; indices 1 to
        // 12 hold the tagged views that carry color bindings. Any new entry needs an index below
        // 41.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.feed.R.id.feed_video, 13);
        sViewsWithIds.put(com.qp.feed.R.id.feed_video1, 14);
        sViewsWithIds.put(com.qp.feed.R.id.feed_video2, 15);
        sViewsWithIds.put(com.qp.feed.R.id.feed_video3, 16);
        sViewsWithIds.put(com.qp.feed.R.id.feed_video4, 17);
        sViewsWithIds.put(com.qp.feed.R.id.data_container, 19);
        sViewsWithIds.put(com.qp.feed.R.id.video_container, 20);
        sViewsWithIds.put(com.qp.feed.R.id.img_overlay, 21);
        sViewsWithIds.put(com.qp.feed.R.id.media_container, 22);
        sViewsWithIds.put(com.qp.feed.R.id.exo_player, 23);
        sViewsWithIds.put(com.qp.feed.R.id.thumbnail, 24);
        sViewsWithIds.put(com.qp.feed.R.id.progressBar, 25);
        sViewsWithIds.put(com.qp.feed.R.id.img_, 26);
        sViewsWithIds.put(com.qp.feed.R.id.iv_mute, 27);
        sViewsWithIds.put(com.qp.feed.R.id.plus_feed_shoppable_recycler_view, 28);
        sViewsWithIds.put(com.qp.feed.R.id.actions, 29);
        sViewsWithIds.put(com.qp.feed.R.id.img_like, 30);
        sViewsWithIds.put(com.qp.feed.R.id.txt_like_count, 31);
        sViewsWithIds.put(com.qp.feed.R.id.img_comment, 32);
        sViewsWithIds.put(com.qp.feed.R.id.txt_comment_count, 33);
        sViewsWithIds.put(com.qp.feed.R.id.img_share, 34);
        sViewsWithIds.put(com.qp.feed.R.id.plus_feed_img_report, 35);
        sViewsWithIds.put(com.qp.feed.R.id.commentRecyclerView, 36);
        sViewsWithIds.put(com.qp.feed.R.id.comment_post, 37);
        sViewsWithIds.put(com.qp.feed.R.id.constraintLayout_imgPost, 38);
        sViewsWithIds.put(com.qp.feed.R.id.shimmer_video, 39);
        sViewsWithIds.put(com.qp.feed.R.id.error_container, 40);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * mboundView5 and mboundView7 carry color bindings but have no field in the base class, so
     * this subclass keeps them for executeBindings.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // pending rebind flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills the array from binding tags, the include table and the
     * id table. An entry stays null if its view is absent.
     */
    public FeedVideoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public FeedVideoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot its view was mapped to, for example edtComment at 8 and
        // txtUserName at 2. A wrong index either throws ClassCastException or binds a different
        // view of the same type. Shimmer slots 13 to 17 are wrapped with bind only when their view
        // was found; otherwise null is passed.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[23]
            , bindings[13] != null ? PresentationVideoShimmerBinding.bind((android.view.View) bindings[13]) : null
            , bindings[14] != null ? FeedCommentShimmerBinding.bind((android.view.View) bindings[14]) : null
            , bindings[15] != null ? FeedCommentShimmerBinding.bind((android.view.View) bindings[15]) : null
            , bindings[16] != null ? FeedCommentShimmerBinding.bind((android.view.View) bindings[16]) : null
            , bindings[17] != null ? FeedCommentShimmerBinding.bind((android.view.View) bindings[17]) : null
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[39]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[24]
            , (PresentationToolbarLayoutBinding) bindings[18]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[33]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[11]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[31]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        // Clears the mapping tags on every tagged view, including the unnamed ConstraintLayout at
        // index 10, so they are not read again. setRootTag below ties this binding to the root
        // view.
        this.edtComment.setTag(null);
        this.imgMore.setTag(null);
        this.imgPost.setTag(null);
        this.imgUserProfile.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[10]).setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.qpPresentationScrollUp.setTag(null);
        // Registers the toolbar as local field 0, so its notifications arrive in onFieldChange
        // with that id.
        setContainedBinding(this.toolbar);
        this.txtDescription.setTag(null);
        this.txtError.setTag(null);
        this.txtTitle.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not combined, so a pending 0x1 is discarded. This
                // changes nothing, since 0x1 alone triggers no color calls and the toolbar is
                // rebound on every pass.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its own bindings rerun along with this one.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings rebinds it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((PresentationToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(PresentationToolbarLayoutBinding Toolbar, int fieldId) {
        // Only whole-object notifications (BR._all) mark this binding dirty. Any other field id
        // from the toolbar returns false and schedules nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a flag set while the adapters run survives
            // to the next pass. Example: after construction the snapshot is 0x2, so all eleven
            // calls run; after only a toolbar change it is 0x1, so they are skipped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The adapters come from two classes with the same simple name, in
            // com.qp.base.presentation.utils and com.qp.presentation.utils.ui, so each call is
            // fully qualified. Text colors use the first class; tints and the stroke use the
            // second.
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.edtComment, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.imgMore, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.backgroundTintColor(this.imgPost, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.imgUserProfile, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.mboundView5, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.backgroundDisableTintColor(this.mboundView7, 1);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.setStrokeColor(this.qpPresentationScrollUp, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtDescription, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtError, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtTitle, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
        }
        // Runs outside the 0x2 check, so the toolbar is rebound on every pass, including passes
        // triggered only by bit 0x1.
        executeBindingsOn(toolbar);
    }
}
