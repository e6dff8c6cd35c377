/*
 * Connects the feed player screen's inflated views to the fields declared in
 * FeedPlayerFragmentBinding, and keeps four included child bindings (feed_ad_gam, feed_admob,
 * feed_admob_native and feed_vertical_right_option) in step with it. The two static tables tell
 * mapBindings where each of the 34 binding slots comes from. The constructor casts those slots
 * into the superclass fields, registers the children and marks everything dirty. After that, child
 * change notifications set bits in mDirtyFlags through onFieldChange, invalidateAll and
 * requestRebind schedule a pass, and executeBindings clears the bits and runs each child's pending
 * bindings. This class binds no expressions of its own.
 */
package com.qp.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.feed.BR;

public class FeedPlayerFragmentBindingArImpl extends FeedPlayerFragmentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table for 34 entries. Index 0 is the layout root and index 1 is the second tagged
        // container; included layouts and id-matched views fill the higher indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The view in slot 0 hosts three includes, placed in slots 2, 3 and 4 in the order of the
        // names and layout ids given.
        sIncludes.setIncludes(0, 
            new String[] {"feed_ad_gam", "feed_admob", "feed_admob_native"},
            new int[] {2, 3, 4},
            new int[] {com.qp.feed.R.layout.feed_ad_gam,
                com.qp.feed.R.layout.feed_admob,
                com.qp.feed.R.layout.feed_admob_native});
        // The view in slot 1 hosts one include, placed in slot 5; this becomes the
        // qpFeedEndContainer child binding.
        sIncludes.setIncludes(1, 
            new String[] {"feed_vertical_right_option"},
            new int[] {5},
            new int[] {com.qp.feed.R.layout.feed_vertical_right_option});
        // Views found by resource id rather than by tag; each id goes to the slot given, 6 through
        // 33. For example, the constructor's bindings[13] is the view with id qp_feed_playerView.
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

    public FeedPlayerFragmentBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 34-element array from the two tables. A view
        // absent from the layout leaves its slot null, and that null is passed unchanged through
        // the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public FeedPlayerFragmentBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one per included binding, matching localFieldId 0 to 3
        // in onFieldChange. Arguments follow the superclass constructor's parameter order, not
        // slot order.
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
        // Clears the tag that let mapBindings locate this tagged view, so it does not remain on
        // the live view; the same is done for qpFeedTestPlayerView below.
        this.playerMainCntainer.setTag(null);
        // Registering each included binding as contained links it to this parent, so its changes
        // reach onFieldChange here.
        setContainedBinding(this.qpFeedEndContainer);
        setContainedBinding(this.qpFeedTestAdMob);
        setContainedBinding(this.qpFeedTestAdMobNative);
        setContainedBinding(this.qpFeedTestGam);
        this.qpFeedTestPlayerView.setTag(null);
        // Associates root with this binding so a later lookup of the binding from the view can
        // return this instance.
        setRootTag(root);
        // Runs last because it uses the four child fields assigned above. It replaces the all-ones
        // initial value of mDirtyFlags with 0x10 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) stands for a full refresh. Bits 0 to 3 are not set here because
                // each child is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        qpFeedTestGam.invalidateAll();
        qpFeedTestAdMob.invalidateAll();
        qpFeedTestAdMobNative.invalidateAll();
        qpFeedEndContainer.invalidateAll();
        // Schedules a pass that ends in executeBindings instead of binding synchronously on this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock, then each child is asked in turn. The result is
            // false only when all five report nothing pending.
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
        // Passing the owner on lets LiveData used inside the included layouts observe with the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        qpFeedTestGam.setLifecycleOwner(lifecycleOwner);
        qpFeedTestAdMob.setLifecycleOwner(lifecycleOwner);
        qpFeedTestAdMobNative.setLifecycleOwner(lifecycleOwner);
        qpFeedEndContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index each child was registered under. Any id outside 0 to 3 returns
        // false, which requests no rebind.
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
        // Only a whole-object change (BR._all) counts; any other fieldId returns false. The |=
        // keeps bits already pending.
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
                    // Example: if flags hold 0x1, they become 0x3, recording both pending
                    // children.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpFeedTestAdMob(com.qp.feed.databinding.FeedAdmobBinding QpFeedTestAdMob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 (0x4) records a whole-object change in qpFeedTestAdMob.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQpFeedTestAdMobNative(com.qp.feed.databinding.FeedAdmobNativeBinding QpFeedTestAdMobNative, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 (0x8) records a whole-object change in qpFeedTestAdMobNative.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the children run, so a change arriving during the pass sets
            // its bit again and stays pending.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs only the child's pending work, in this fixed order: gam, admob,
        // admob native, then the right option layout.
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
