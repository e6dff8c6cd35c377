/*
 * Concrete binding for the sign-up toolbar: it finds five views, fills the superclass fields and,
 * on a full rebind, sets the text colour of both header texts by calling textColorTextView with 1.
 * No variables or observed fields exist, so invalidateAll, with its single dirty bit, is the only
 * thing that schedules executeBindings.
 */
package com.qp.signup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignupToolbarLayoutBindingImpl extends SignupToolbarLayoutBinding  {

    /**
     * Slots 1 and 2 are missing here because they are the two header texts, whose tags the
     * constructor clears, while slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.signup.R.id.lay_toolbar, 3);
        sViewsWithIds.put(com.qp.signup.R.id.qp_signup_toolbar_back_image, 4);
    }

    public SignupToolbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, the highest index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public SignupToolbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[1]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.txtHeader.setTag(null);
        this.txtLeftHeader.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first executeBindings applies the colours.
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
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock so an invalidation during binding is kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        int txtHeaderQpTextColor = 0;
        int txtLeftHeaderQpTextColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                txtHeaderQpTextColor = 1;
                txtLeftHeaderQpTextColor = 1;
        }
        // Example: flags 1 gives both headers textColorTextView(view, 1); flags 0 skips both
        // calls, and the two int locals stay 0 without being passed anywhere.
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtHeader, txtHeaderQpTextColor);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtLeftHeader, txtLeftHeaderQpTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
