/*
 * Gives FeedPlayerFragmentBinding its concrete wiring. Static tables place the player screen's
 * views and four included layouts into 34 slots for mapBindings, and the constructor turns those
 * slots into typed fields. Dirty state is a bit mask in mDirtyFlags: bits 0 to 3 track
 * whole-object changes reported by the included bindings, and bit 4 marks a full refresh.
 * invalidateAll and child notifications lead to a scheduled executeBindings. That pass resets the
 * mask and has each included binding apply its own pending work, since this layout declares no
 * expressions itself.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.BR;

public class FeedPlayerFragmentBindingImpl extends FeedPlayerFragmentBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 34 covers every slot: 0 and 1 are tagged containers, 2 to 5 are includes, and 6
        // to 33 are views matched by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // Slot 0's view contains the feed_ad_gam, feed_admob and feed_admob_native includes,
        // placed in slots 2, 3 and 4 respectively.
        sIncludes.setIncludes(0, 
            new String[] {"feed_ad_gam", "feed_admob", "feed_admob_native"},
            new int[] {2, 3, 4},
            new int[] {com.qp.feed.R.layout.feed_ad_gam, com.qp.feed.R.layout.feed_admob,
            com.qp.feed.R.layout.feed_admob_native});
        // Slot 1's view contains feed_vertical_right_option, placed in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"feed_vertical_right_option"},
            new int[] {5},
            new int[] {com.qp.feed.R.layout.feed_vertical_right_option});
        // Maps each view id to its slot. The constructor reads the slots back by number, so a slot
        // change here must be matched there; for example, 29 is gluedInSoundTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.feed.R.id.qp_video_not_available_container, 6);
        sViewsWithIds.put(com.qp.feed.R.id.qp_empty_bg, 7);
        sViewsWithIds.put(com.qp.feed.R.id.imageView, 8);
        sViewsWithIds.put(com.qp.feed.R.id.txt_video_not_available_title, 9);
        sViewsWithIds.put(com.qp.feed.R.id.txt_video_not_available, 10);
        sViewsWithIds.put(com.qp.feed.R.id.txt_video_not_available1, 11);
        sViewsWithIds.put(com.qp.feed.R.id.progressBar, 12);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_playerView, 13);
        sViewsWithIds.put(com.qp.feed.R.id.thumbnail, 14);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_play, 15);
        sViewsWithIds.put(com.qp.feed.R.id.qp_gesture_area, 16);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_start_container, 17);
        sViewsWithIds.put(com.qp.feed.R.id.txtReposted, 18);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_user_profile, 19);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_user_name, 20);
        sViewsWithIds.put(com.qp.feed.R.id.follow_section, 21);
        sViewsWithIds.put(com.qp.feed.R.id.dot_view, 22);
        sViewsWithIds.put(com.qp.feed.R.id.txtFollow, 23);
        sViewsWithIds.put(com.qp.feed.R.id.progressBarFollow, 24);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_time, 25);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_title, 26);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_description, 27);
        sViewsWithIds.put(com.qp.feed.R.id.sound_section, 28);
        sViewsWithIds.put(com.qp.feed.R.id.gluedInSoundTitle, 29);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_shoppable_view, 30);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_shoppable_recycler_view, 31);
        sViewsWithIds.put(com.qp.feed.R.id.qp_feed_product_action_btn, 32);
        sViewsWithIds.put(com.qp.feed.R.id.bottom_space, 33);
    }

    public FeedPlayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from root with the tables above, then delegates. Missing views
        // leave null entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FeedPlayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 4 matches the four observed child bindings. Casts follow the
        // superclass parameter order; bindings[33] comes first because it is the first parameter.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[27]
            , (com.qp.feed.databinding.FeedVerticalRightOptionBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[13]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.qp.feed.databinding.FeedAdmobBinding) bindings[3]
            , (com.qp.feed.databinding.FeedAdmobNativeBinding) bindings[4]
            , (com.qp.feed.databinding.FeedAdGamBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[25]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[26]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[19]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[23]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[18]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[10]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[11]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[9]
            );
        // Removes the tag that mapBindings used to find this container, so the tag does not stay
        // on the view; qpFeedTestPlayerView gets the same treatment below.
        this.playerMainCntainer.setTag(null);
        // Contained bindings report their changes to this parent through onFieldChange.
        setContainedBinding(this.qpFeedEndContainer);
        setContainedBinding(this.qpFeedTestAdMob);
        setContainedBinding(this.qpFeedTestAdMobNative);
        setContainedBinding(this.qpFeedTestGam);
        this.qpFeedTestPlayerView.setTag(null);
        // Lets the root view be mapped back to this binding instance.
        setRootTag(root);
        // Placed after every field is set, since it calls into each child. It overwrites the
        // all-ones field initializer, leaving 0x10 pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops stale child bits; the children are refreshed
                // directly in the next lines instead.
                mDirtyFlags = 0x10L;
        }
        qpFeedTestGam.invalidateAll();
        qpFeedTestAdMob.invalidateAll();
        qpFeedTestAdMobNative.invalidateAll();
        qpFeedEndContainer.invalidateAll();
        // Defers the actual binding to a scheduled pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 refresh bit, means work is pending; otherwise the
            // answer depends on the four children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (qpFeedTestGam.hasPendingBindings()) {
            return true;
        }
        if (qpFeedTestAdMob.hasPendingBindings()) {
            return true;
        }
        if (qpFeedTestAdMobNative.hasPendingBindings()) {
            return true;
        }
        if (qpFeedEndContainer.hasPendingBindings()) {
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
        // The children receive the same owner so LiveData in the included layouts follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        qpFeedTestGam.setLifecycleOwner(lifecycleOwner);
        qpFeedTestAdMob.setLifecycleOwner(lifecycleOwner);
        qpFeedTestAdMobNative.setLifecycleOwner(lifecycleOwner);
        qpFeedEndContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the registration index: 0 end container, 1 gam, 2 admob, 3 admob native.
        // Unknown indices return false.
        switch (localFieldId) {
            case 0 :
                return onChangeQpFeedEndContainer((com.qp.feed.databinding.FeedVerticalRightOptionBinding) object, fieldId);
            case 1 :
                return onChangeQpFeedTestGam((com.qp.feed.databinding.FeedAdGamBinding) object, fieldId);
            case 2 :
                return onChangeQpFeedTestAdMob((com.qp.feed.databinding.FeedAdmobBinding) object, fieldId);
            case 3 :
                return onChangeQpFeedTestAdMobNative((com.qp.feed.databinding.FeedAdmobNativeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQpFeedEndContainer(com.qp.feed.databinding.FeedVerticalRightOptionBinding QpFeedEndContainer, int fieldId) {
        // Reacts only to BR._all; a specific property change inside the child is left to the child
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpFeedTestGam(com.qp.feed.databinding.FeedAdGamBinding QpFeedTestGam, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: a pending 0x10 becomes 0x12 after this OR.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpFeedTestAdMob(com.qp.feed.databinding.FeedAdmobBinding QpFeedTestAdMob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 2 (0x4) without clearing other pending bits.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpFeedTestAdMobNative(com.qp.feed.databinding.FeedAdmobNativeBinding QpFeedTestAdMobNative, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 3 (0x8) without clearing other pending bits.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is reset before child work starts, so notifications raised while children
            // bind mark new work instead of being wiped.
            mDirtyFlags = 0;
        }
        // Each call executes only what that child has pending; the right option layout is always
        // bound last.
        executeBindingsOn(qpFeedTestGam);
        executeBindingsOn(qpFeedTestAdMob);
        executeBindingsOn(qpFeedTestAdMobNative);
        executeBindingsOn(qpFeedEndContainer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qpFeedEndContainer
        flag 1 (0x2L): qpFeedTestGam
        flag 2 (0x4L): qpFeedTestAdMob
        flag 3 (0x8L): qpFeedTestAdMobNative
        flag 4 (0x10L): null
    flag mapping end*/
}
