/*
 * Binds the profile screen's views and applies theme colors to them once. The constructor takes
 * the slot array that mapBindings fills, casts each slot to the view type that
 * ProfileViewProfileBinding expects, and clears tags on the views it styles. It then calls
 * invalidateAll, so the first executeBindings pass runs. That pass reads and clears mDirtyFlags
 * under the object lock, and while bit 0x1 is set it calls the ColorBindingAdapterKt helpers on
 * each styled view. No variables or observable fields are bound, so the colors are applied again
 * only after another invalidateAll.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.utils.ui.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileViewProfileBindingImpl extends ProfileViewProfileBinding {

    /**
     * Maps a layout view id to a fixed slot in the bindings array that the constructor reads. For
     * example, R.id.appbar_layout goes to slot 37, which the constructor casts to AppBarLayout as
     * the first view argument. Slots not listed here, such as 1, 3 and 7, are reached through the
     * layout's own tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 37);
        sViewsWithIds.put(R.id.blurImage, 38);
        sViewsWithIds.put(R.id.blurlayout, 39);
        sViewsWithIds.put(R.id.head_layout, 40);
        sViewsWithIds.put(R.id.img_back, 41);
        sViewsWithIds.put(R.id.qp_profile_cl_rewards, 42);
        sViewsWithIds.put(R.id.qp_profile_iv_rewards, 43);
        sViewsWithIds.put(R.id.img_notification, 44);
        sViewsWithIds.put(R.id.img_more, 45);
        sViewsWithIds.put(R.id.edit, 46);
        sViewsWithIds.put(R.id.layContainer, 47);
        sViewsWithIds.put(R.id.follower, 48);
        sViewsWithIds.put(R.id.following, 49);
        sViewsWithIds.put(R.id.like, 50);
        sViewsWithIds.put(R.id.lay_about, 51);
        sViewsWithIds.put(R.id.toolbar_profile, 52);
        sViewsWithIds.put(R.id.linearLayout2, 53);
        sViewsWithIds.put(R.id.img_toolbar_user_profile, 54);
        sViewsWithIds.put(R.id.img_toolbar_more, 55);
        sViewsWithIds.put(R.id.qp_profile_video_container, 56);
        sViewsWithIds.put(R.id.swiperefresh, 57);
        sViewsWithIds.put(R.id.qp_profile_videoRecyclerView, 58);
        sViewsWithIds.put(R.id.qp_profile_draftRecyclerView, 59);
        sViewsWithIds.put(R.id.qp_profile_sub_feed, 60);
        sViewsWithIds.put(R.id.progressBar, 61);
        sViewsWithIds.put(R.id.image_no_video, 62);
        sViewsWithIds.put(R.id.shimmer_video, 63);
        sViewsWithIds.put(R.id.shimmer_video_vertical, 64);
        // Slots 30 to 35 hold included shimmer layouts. The constructor wraps 30 to 32 with
        // ProfileShimmerVideoBinding and 33 to 35 with ProfileShimmerVideoVerticalBinding, and
        // skips any slot that stayed null.
        sViewsWithIds.put(R.id.shimmer_view1, 30);
        sViewsWithIds.put(R.id.shimmer_view2, 31);
        sViewsWithIds.put(R.id.shimmer_view3, 32);
        sViewsWithIds.put(R.id.shimmer_view1_vertical, 33);
        sViewsWithIds.put(R.id.shimmer_view2_vertical, 34);
        sViewsWithIds.put(R.id.shimmer_view3_vertical, 35);
        // Slot 36 is cast to CoordinatorLayout and passed as the root layout argument.
        sViewsWithIds.put(R.id.root_layout, 36);
    }
    // views
    @NonNull
    public final android.view.View mboundView18;
    /**
     * Holds slot 14, while mboundView18 holds slot 11. Neither is passed to the parent
     * constructor; they are kept here only so executeBindings can tint them with defaultTintColor.
     */
    @NonNull
    public final android.view.View mboundView21;

    /**
     * 65 sizes the bindings array for slots 0 through 64, the highest slot used in sViewsWithIds.
     * Passing null for the included-layout table means the shimmer includes arrive as plain views,
     * which the main constructor binds by hand.
     */
    public ProfileViewProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, null, sViewsWithIds));
    }
    /**
     * The casts must follow the parent constructor's parameter order exactly, because a slot in
     * the wrong position fails with a ClassCastException or wires the wrong view. The 0 is the
     * local field count: nothing observable is tracked, which matches onFieldChange always
     * returning false. The include slots 30 to 35 become null sub-bindings when their view is
     * absent, rather than throwing.
     */
    public ProfileViewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[37]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[55]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[54]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.ImageView) bindings[43]
            , (androidx.fragment.app.FragmentContainerView) bindings[60]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[23]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[22]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[36]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[63]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[64]
            , bindings[30] != null ? ProfileShimmerVideoBinding.bind((android.view.View) bindings[30]) : null
            , bindings[33] != null ? ProfileShimmerVideoVerticalBinding.bind((android.view.View) bindings[33]) : null
            , bindings[31] != null ? ProfileShimmerVideoBinding.bind((android.view.View) bindings[31]) : null
            , bindings[34] != null ? ProfileShimmerVideoVerticalBinding.bind((android.view.View) bindings[34]) : null
            , bindings[32] != null ? ProfileShimmerVideoBinding.bind((android.view.View) bindings[32]) : null
            , bindings[35] != null ? ProfileShimmerVideoVerticalBinding.bind((android.view.View) bindings[35]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[57]
            , (androidx.appcompat.widget.Toolbar) bindings[52]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[17]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[18]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[6]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[9]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[10]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[12]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[13]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[15]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[16]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[24]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[20]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[19]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[5]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[4]
            );
        // Tags are cleared only on views that executeBindings styles, plus the layout roots in
        // slots 0, 27 and 28. Views found by id, such as the RecyclerViews, keep whatever tag they
        // had.
        this.collapsingToolbarLayout.setTag(null);
        this.imgUserProfile.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // A plain View cast is enough here, because defaultTintColor is the only thing ever
        // applied to this view.
        this.mboundView18 = (android.view.View) bindings[11];
        this.mboundView18.setTag(null);
        this.mboundView21 = (android.view.View) bindings[14];
        this.mboundView21.setTag(null);
        // the included shimmer profile layout is bound, but its binding is not kept
        if (bindings[29] != null) {
            // Runs only when slot 29 was found, so a layout that lacks this include simply skips
            // the step.
            ProfileShimmerProfileBinding.bind((android.view.View) bindings[29]);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[27]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[28]).setTag(null);
        this.message.setTag(null);
        this.progressFollow.setTag(null);
        this.qpProfileContentType.setTag(null);
        this.qpProfileTabDraft.setTag(null);
        this.qpProfileTabVideo.setTag(null);
        this.qpProfileTvRewardsPoint.setTag(null);
        this.qpProfileVideoType.setTag(null);
        this.shimmerProfile.setTag(null);
        this.txtAbout.setTag(null);
        this.txtAboutDesc.setTag(null);
        this.txtEditProfile.setTag(null);
        this.txtFollow.setTag(null);
        this.txtFollowValue.setTag(null);
        this.txtFollowing.setTag(null);
        this.txtFollowingValue.setTag(null);
        this.txtLike.setTag(null);
        this.txtLikeValue.setTag(null);
        this.txtNoVideo.setTag(null);
        this.txtToolbarUserHandle.setTag(null);
        this.txtToolbarUserName.setTag(null);
        this.txtUserHandle.setTag(null);
        this.txtUserName.setTag(null);
        // Stores this binding on the root view so that a later lookup from that root returns this
        // instance.
        setRootTag(root);
        // Must come after every field is assigned, because the rebind it schedules reads all of
        // them.
        invalidateAll();
    }

    /**
     * Overwrites the flags with exactly 0x1, the only bit executeBindings tests. requestRebind
     * then schedules that pass instead of running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any set bit, including the all-ones starting value, until executeBindings
     * resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and discards the value, yet always reports success. Nothing in
     * executeBindings reads a variable, so setting one never changes the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, so no field change ever triggers a rebind; only invalidateAll does.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means an invalidateAll that arrives during
        // this pass sets the bit again and schedules another pass, so the request is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both the all-ones starting value and the 0x1 set by invalidateAll pass this test, so
        // every pass styles the whole set of views together.
        if ((dirtyFlags & 0x1L) != 0) {
            // Calls with short names use the imported com.qp.presentation.utils.ui adapter class.
            // The fully qualified calls below use com.qp.base.presentation.utils, so moving a call
            // between the two changes which adapter runs. Each integer argument is forwarded
            // unchanged to its adapter.
            ColorBindingAdapterKt.contentScrimColor(this.collapsingToolbarLayout, 1);
            ColorBindingAdapterKt.buttonBackgroundTintColor(this.imgUserProfile, 1);
            ColorBindingAdapterKt.defaultTintColor(this.mboundView18, 1);
            ColorBindingAdapterKt.defaultTintColor(this.mboundView21, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.message, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progressFollow, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpProfileContentType, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.qpProfileTabDraft, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpProfileTabVideo, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpProfileTvRewardsPoint, 1);
            // This is the only call that passes 2 rather than 1.
            ColorBindingAdapterKt.backgroundTintColor(this.qpProfileVideoType, 2);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtAbout, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtAboutDesc, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.txtEditProfile, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtFollow, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtFollowValue, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtFollowing, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtFollowingValue, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtLike, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtLikeValue, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtNoVideo, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtToolbarUserHandle, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtToolbarUserName, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtUserHandle, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtUserName, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
