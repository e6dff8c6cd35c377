/*
 * Concrete timeline binding. The constructor maps fifteen slots of the view tree, passes them to
 * the base class, binds the included shimmer layout and clears the layout tags on the tagged
 * views. invalidateAll marks the single dirty bit and schedules a rebind. executeBindings then
 * applies the default text color to the user name and the toolbar title. No variables or
 * observable fields are tracked, so only invalidateAll triggers that work.
 */
package com.qp.profile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.base.presentation.utils.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileActivityProfileTimelineBindingImpl extends ProfileActivityProfileTimelineBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 5);
        sViewsWithIds.put(R.id.appbar_layout, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 7);
        sViewsWithIds.put(R.id.head_layout, 8);
        sViewsWithIds.put(R.id.img_back, 9);
        sViewsWithIds.put(R.id.imgUserProfile, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.toolbar_back, 12);
        sViewsWithIds.put(R.id.qp_profile_tab, 13);
        sViewsWithIds.put(R.id.qp_profile_pager, 14);
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    public ProfileActivityProfileTimelineBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Fifteen slots cover the highest index, 14, used in the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    public ProfileActivityProfileTimelineBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slot order here decides which view each field gets. For example, slot 1 goes to
        // qpProfileUserName and slot 2 to tvToolbarTitle; both are RegularTextView, so swapping
        // them would compile and apply the colors to the wrong views.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[6], (CollapsingToolbarLayout) bindings[7],
                (ConstraintLayout) bindings[8], (ImageView) bindings[9], (SimpleDraweeView) bindings[10],
                (ViewPager2) bindings[14], (TabLayout) bindings[13], (RegularTextView) bindings[1],
                (CoordinatorLayout) bindings[5], (ShimmerFrameLayout) bindings[3], (Toolbar) bindings[11],
                (ImageView) bindings[12], (RegularTextView) bindings[2]);
        final ConstraintLayout timeline = (ConstraintLayout) bindings[0];
        timeline.setTag(null);
        // Included shimmer placeholder layout is bound on its own
        final Object shimmerUserProfile = bindings[4];
        // The slot is null when the included layout is not found, so binding is skipped rather
        // than throwing.
        if (shimmerUserProfile != null) {
            ProfileShimmerUserProfileBinding.bind((View) shimmerUserProfile);
        }
        final RegularTextView qpProfileUserName = (RegularTextView) bindings[1];
        qpProfileUserName.setTag(null);
        final ShimmerFrameLayout shimmerProfile = (ShimmerFrameLayout) bindings[3];
        shimmerProfile.setTag(null);
        final RegularTextView tvToolbarTitle = (RegularTextView) bindings[2];
        tvToolbarTitle.setTag(null);
        // Stores this binding on the root, so a later lookup from the view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that arrives while the
        // views are being updated sets the bit again and causes one more pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction mDirtyFlags is 1, so 1 & 0x1 is nonzero and both colors are applied;
        // a later pass with nothing invalidated has flags 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.textDefaultColorTextView(this.qpProfileUserName, 1);
            ColorBindingAdapterKt.textDefaultColorTextView(this.tvToolbarTitle, 1);
        }
    }
}
