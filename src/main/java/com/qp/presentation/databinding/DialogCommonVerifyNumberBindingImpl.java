/*
 * Concrete binding for the verify-number dialog: it maps the layout's views into its base class
 * fields and, on a binding pass, applies ColorBindingAdapterKt.defaultTextColor to the message
 * text. The constructor first maps the views and clears their binding tags. It then registers
 * itself on the root and calls invalidateAll. requestRebind then leads the runtime to call
 * executeBindings, which reads and clears mDirtyFlags under the object's lock. There are no
 * variables or observable fields, so only invalidateAll ever sets the dirty bit.
 */
package com.qp.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogCommonVerifyNumberBindingImpl extends DialogCommonVerifyNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 (the root layout and
        // the message text) are absent because mapBindings fills them from the views' binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.presentation.R.id.imgBack, 2);
        sViewsWithIds.put(com.qp.presentation.R.id.imgSignIn, 3);
        sViewsWithIds.put(com.qp.presentation.R.id.tvTitle, 4);
        sViewsWithIds.put(com.qp.presentation.R.id.buttonPositive, 5);
        sViewsWithIds.put(com.qp.presentation.R.id.buttonNegative, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCommonVerifyNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: the root at 0, the message at 1, and the ids from the map at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCommonVerifyNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. Slot 6 is buttonNegative, 5 is
        // buttonPositive, 2 is imgBack, 3 is imgSignIn, 1 is tvMessage and 4 is tvTitle.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the binding tags that mapBindings read from these two views, since they have
        // already been used to find the views.
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        // Stores this binding on the root so the runtime can return the same instance for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent invalidateAll from being
            // lost, because it sets the bit again for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only when bit 0 was set, which means after construction and after each later
            // invalidateAll.
            com.qp.base.presentation.utils.ColorBindingAdapterKt.defaultTextColor(this.tvMessage, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
