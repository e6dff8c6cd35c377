/*
 * Wires the inflated feed video detail layout to its views and keeps their colours applied through
 * the data binding cycle. Two constructors resolve every view from one 44-slot array filled by
 * mapBindings. Dirty bits in mDirtyFlags say what must be redrawn. An embedded toolbar binding is
 * registered as the only observed field, and invalidation, pending checks and the lifecycle owner
 * are all passed on to it. executeBindings applies colour adapters to the tagged views on a full
 * rebind, then always runs the toolbar's own bindings.
 */
package com.qp.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.BR;
import com.qp.presentation.R;
import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class FeedVideoDetailLayoutBindingImpl extends FeedVideoDetailLayoutBinding {

    /**
     * Describes the one included layout (the toolbar) and where its binding lands in the shared
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root view and two views that have no id in the layout; they are reached only through their
     * tagged slots (0, 11 and 14), so they are kept here rather than in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    // 0x1: toolbar changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    static {
        // The size 44 must equal the slot count passed to mapBindings, because included bindings
        // are stored in that same array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // The include sits under the view at slot 0 (the root), and its binding is stored at slot
        // 21, which the constructor passes on as toolbar.
        sIncludes.setIncludes(0
            , new java.lang.String[]{"presentation_toolbar_layout"}
            , new int[]{21}
            , new int[]{R.layout.presentation_toolbar_layout});
        // Views found by id take slots 16 to 43; slots 1 to 15 are views found by their binding
        // tags, and slot 21 is taken by the include, so no id maps to it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feed_video, 16);
        sViewsWithIds.put(R.id.feed_video1, 17);
        sViewsWithIds.put(R.id.feed_video2, 18);
        sViewsWithIds.put(R.id.feed_video3, 19);
        sViewsWithIds.put(R.id.feed_video4, 20);
        sViewsWithIds.put(R.id.nestedScrollView, 22);
        sViewsWithIds.put(R.id.data_container, 23);
        sViewsWithIds.put(R.id.video_container, 24);
        sViewsWithIds.put(R.id.img_overlay, 25);
        sViewsWithIds.put(R.id.media_container, 26);
        sViewsWithIds.put(R.id.videoImage_container, 27);
        sViewsWithIds.put(R.id.plus_feed_viewpager, 28);
        sViewsWithIds.put(R.id.qp_feed_tab_layout, 29);
        sViewsWithIds.put(R.id.qp_feed_page_count_container, 30);
        sViewsWithIds.put(R.id.qp_feed_page_count, 31);
        sViewsWithIds.put(R.id.plus_feed_shoppable_recycler_view, 32);
        sViewsWithIds.put(R.id.qp_feed_product_action_btn, 33);
        sViewsWithIds.put(R.id.actions, 34);
        sViewsWithIds.put(R.id.img_like, 35);
        sViewsWithIds.put(R.id.img_comment, 36);
        sViewsWithIds.put(R.id.img_share, 37);
        sViewsWithIds.put(R.id.plus_feed_img_report, 38);
        sViewsWithIds.put(R.id.commentRecyclerView, 39);
        sViewsWithIds.put(R.id.bottom_progressBar, 40);
        sViewsWithIds.put(R.id.comment_post, 41);
        sViewsWithIds.put(R.id.shimmer_video, 42);
        sViewsWithIds.put(R.id.error_container, 43);
    }

    /**
     * mapBindings walks the view tree once and fills a 44-entry array that the private constructor
     * then reads by slot.
     */
    public FeedVideoDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private FeedVideoDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 1 is the number of observed local fields, used only by the toolbar as field 0. Slots
        // 16 to 20 are wrapped in their own binding classes only when that view was found, so
        // those fields may be null. Slot numbers must match the static tables: for example,
        // edtComment is slot 12 and toolbar is slot 21.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.EditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , bindings[16] != null ? PresentationVideoShimmerBinding.bind((android.view.View) bindings[16]) : null
            , bindings[17] != null ? FeedCommentShimmerBinding.bind((android.view.View) bindings[17]) : null
            , bindings[18] != null ? FeedCommentShimmerBinding.bind((android.view.View) bindings[18]) : null
            , bindings[19] != null ? FeedCommentShimmerBinding.bind((android.view.View) bindings[19]) : null
            , bindings[20] != null ? FeedCommentShimmerBinding.bind((android.view.View) bindings[20]) : null
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[37]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.ImageView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.viewpager2.widget.ViewPager2) bindings[28]
            , (android.widget.ProgressBar) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[33]
            , (com.google.android.material.tabs.TabLayout) bindings[29]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[42]
            , (com.qp.presentation.databinding.PresentationToolbarLayoutBinding) bindings[21]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[9]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            );
        // Clears the tags that marked these views for lookup, so the tags are free once the views
        // are bound.
        this.edtComment.setTag(null);
        this.imgMore.setTag(null);
        this.imgPost.setTag(null);
        this.imgUserProfile.setTag(null);
        // Slot 0 is always the root, so it is cast to the layout's top-level ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.progressBar.setTag(null);
        // Registers the toolbar as local field 0, so its changes come back through onFieldChange.
        setContainedBinding(this.toolbar);
        this.txtCommentCount.setTag(null);
        this.txtDescription.setTag(null);
        this.txtError.setTag(null);
        this.txtFollow.setTag(null);
        this.txtLikeCount.setTag(null);
        this.txtMessage.setTag(null);
        this.txtTitle.setTag(null);
        this.txtUserName.setTag(null);
        // Lets the root view be traced back to this binding object.
        setRootTag(root);
        // Resets the initial -1 (all bits set) to a plain full rebind and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites any pending bits rather than OR-ing them in, because a full rebind
                // covers a pending toolbar change.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it must be invalidated separately or its views
        // would stay stale.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is reported if this binding has any dirty bit or the toolbar does. The
            // lock matches the writes in invalidateAll and onChangeToolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner for any lifecycle-aware observing it does.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists (the toolbar); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.qp.presentation.databinding.PresentationToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.qp.presentation.databinding.PresentationToolbarLayoutBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar binding sets bit 0x1 and asks for a rebind;
        // other field ids are ignored. executeBindings tests only 0x2, so the toolbar is refreshed
        // through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full rebind: after the constructor's invalidateAll, 0x2 & 0x2 is
        // non-zero, so every tint is applied once; after a toolbar-only change (0x1), 0x1 & 0x2 is
        // 0 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                ColorBindingAdapterKt.textColorTextView(this.edtComment, 1);
                ColorBindingAdapterKt.iconTintColor(this.imgMore, 1);
                ColorBindingAdapterKt.backgroundTintColor(this.imgPost, 1);
                ColorBindingAdapterKt.backgroundTintColor(this.imgUserProfile, 6);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.mboundView11, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressBar, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtCommentCount, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtDescription, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtError, 1);
                // txtFollow gets two adapters, a stroke colour and a text colour, from two
                // different adapter classes.
                ColorBindingAdapterKt.setStrokeColor(this.txtFollow, 2);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.txtFollow, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtLikeCount, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtMessage, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtTitle, 1);
                ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
        }
        // Always runs after this binding's own tints, whatever bits were set, so the toolbar
        // drains its own pending work.
        executeBindingsOn(toolbar);
    }
}
