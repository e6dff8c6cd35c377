/*
 * Binds a followed-user list row. The constructor locates the row's views in one mapping pass,
 * hands them to the parent fields, then marks the binding dirty so the first executeBindings
 * applies fixed tint and text-colour adapters to the avatar, handle and name. Dirty state is a
 * single long guarded by this object's lock: invalidateAll sets it and requests a rebind, and
 * executeBindings reads and clears it. The binding has no variables and observes nothing, so only
 * another invalidateAll causes a later rebind.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.utils.ui.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileFollowingItemBindingImpl extends ProfileFollowingItemBinding  {

    /**
     * Holds views that have ids but no binding expressions. mapBindings places txtFollow at slot 4
     * by its id, while slots 0 to 3 are found through the layout's binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtFollow, 4);
    }

    public ProfileFollowingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ProfileFollowingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[4]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[3]
            , (com.qp.base.presentation.customView.BoldTextView) bindings[2]
            );
        // Clears the binding tags on the views found through them. The root ConstraintLayout at
        // slot 0 is cleared as well but is not kept as a field.
        this.imgUserProfile.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.txtUserHandle.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1, which schedules exactly one
        // styling pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Copies and zeroes the flags under the lock, then applies them outside it. A call
            // right after invalidateAll sees 0x1 and styles all three views; a second call sees 0
            // and does nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.buttonBackgroundTintColor(this.imgUserProfile, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserHandle,  1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserName,  1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
