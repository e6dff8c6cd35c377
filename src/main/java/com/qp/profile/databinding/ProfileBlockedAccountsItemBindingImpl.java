/*
 * Wires one blocked-account row. mapBindings fills a five-slot array without any id table, and the
 * constructor passes slots 1 to 4 up as the avatar, unblock, handle and name fields, then
 * schedules a rebind. The only binding work, done in executeBindings when bit 0x1 is dirty, is a
 * fixed set of color-helper calls on those four views. There are no variables, so no user data is
 * bound here.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.utils.ui.ColorBindingAdapterKt;

public class ProfileBlockedAccountsItemBindingImpl extends ProfileBlockedAccountsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so none of the five views is found by id; all of them are found
        // through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProfileBlockedAccountsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProfileBlockedAccountsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order. Slot 1 is the avatar, 2 the name, 3 the handle and 4 the
        // unblock label; swapping two of these would still compile but would swap the views.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            );
        // Each setTag(null) clears the tag that mapBindings used to find the view, once that view
        // has been captured.
        this.imgUserProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtUnblock.setTag(null);
        this.txtUserHandle.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, so resetting to it marks the whole row for rebinding.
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
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so an invalidation during the calls
        // below triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Two different ColorBindingAdapterKt classes are used here. The unqualified
                    // one and setStrokeColor come from com.qp.presentation.utils.ui, while the
                    // text helpers come from com.qp.base.presentation.utils. Changing the imports
                    // would change which helper runs.
                    ColorBindingAdapterKt.buttonBackgroundTintColor(this.imgUserProfile, 1);
                    // txtUnblock gets two calls: setStrokeColor with 2 and textTabBarColor with 1.
                    com.qp.presentation.utils.ui.ColorBindingAdapterKt.setStrokeColor(this.txtUnblock, 2);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.txtUnblock, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserHandle, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
        }
    }
}
