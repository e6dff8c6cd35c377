/*
 * Concrete binding for profile_private_profile. It maps the view tree into 16 slots, passes them
 * to the parent constructor, binds the included shimmer layout held in slot 6, and schedules one
 * color pass. Slots 0 to 6 come from binding tags and the include, and slots 7 to 15 come from the
 * id table. mDirtyFlags holds one bit: invalidateAll sets it, and executeBindings takes and clears
 * it under the lock before applying scrim, tint and text colors.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.profile.R;

public class ProfilePrivateProfileBindingImpl extends ProfilePrivateProfileBinding  {

    /**
     * Id-only views land in slots 7 to 15. For example, R.id.qp_profile_pager goes to 15, which is
     * why the constructor asks mapBindings for 16 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 7);
        sViewsWithIds.put(R.id.appbar_layout, 8);
        sViewsWithIds.put(R.id.head_layout, 9);
        sViewsWithIds.put(R.id.img_back, 10);
        sViewsWithIds.put(R.id.qp_profile_tab, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_back, 13);
        sViewsWithIds.put(R.id.imgToolUserProfile, 14);
        sViewsWithIds.put(R.id.qp_profile_pager, 15);
    }

    public ProfilePrivateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    public ProfilePrivateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's alphabetical parameter order, not slot order. For
        // example, bindings[8] comes first as appbarLayout and bindings[1] second as
        // collapsingToolbarLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            );
        // Only the tagged views have their tags cleared here. The id-only views in slots 7 to 15
        // are left as they are.
        this.collapsingToolbarLayout.setTag(null);
        this.imgUserProfile.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // included shimmer placeholder layout
        Object shimmerView = bindings[6];
        // The included layout is bound only when slot 6 holds a view.
        if (shimmerView != null) {
            ProfileShimmerUserProfileBinding.bind((View) shimmerView);
        }
        this.qpProfileUserName.setTag(null);
        this.shimmerProfile.setTag(null);
        this.tvToolbarTitle.setTag(null);
        // Stores this binding on the root, so a later bind() on the same root returns this
        // instance.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the colors are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This write is paired with the locked read-and-reset in executeBindings, so the
                // two never interleave.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means an invalidateAll during this pass
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is set only by invalidateAll, so these four adapters run after construction and
        // again after each invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
                // The collapsing toolbar and the profile image use adapters from
                // com.qp.presentation.utils.ui, while the two text views use
                // com.qp.base.presentation.utils. Every call receives the constant 1.
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.contentScrimColor(this.collapsingToolbarLayout, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.buttonBackgroundTintColor(this.imgUserProfile, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpProfileUserName, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.tvToolbarTitle, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
