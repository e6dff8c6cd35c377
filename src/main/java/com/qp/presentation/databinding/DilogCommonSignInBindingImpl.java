/*
 * Concrete binding for the sign-in dialog: it fills the base fields from the inflated views and,
 * on a binding pass, applies ColorBindingAdapterKt.defaultTextColor to the title, message and both
 * buttons. In the constructor the steps run in order: map views, clear their tags, set the root
 * tag, then invalidateAll. invalidateAll sets dirty bit 0 and calls requestRebind, which causes
 * executeBindings to run. executeBindings takes and clears the flags under the lock and applies
 * the colors when the bit was set.
 */
package com.qp.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DilogCommonSignInBindingImpl extends DilogCommonSignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two image views are located by id, in slots 5 and 6. Slots 1 to 4 for the text
        // views and slot 0 for the root come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.presentation.R.id.imgBack, 5);
        sViewsWithIds.put(com.qp.presentation.R.id.imgSignIn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DilogCommonSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root, 1 to 4 for the tagged text views, and 5 to 6 for the
        // images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DilogCommonSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor. Slot 4 is buttonNegative, 3 is buttonPositive, 5 is
        // imgBack, 6 is imgSignIn, 2 is tvMessage and 1 is tvTitle.
        super(bindingComponent, root, 0
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[1]
            );
        // Each view that mapBindings found by its binding tag has that tag cleared here once it is
        // held in a field.
        this.buttonNegative.setTag(null);
        this.buttonPositive.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so that a later lookup on the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is what makes the next executeBindings apply the text colors.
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
            // Taking the flags and zeroing them inside the lock means an invalidateAll that
            // arrives during the pass sets the bit again and is not dropped.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // All four text views receive the same adapter call with the same second argument.
            com.qp.base.presentation.utils.ColorBindingAdapterKt.defaultTextColor(this.buttonNegative, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.defaultTextColor(this.buttonPositive, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.defaultTextColor(this.tvMessage, 1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.defaultTextColor(this.tvTitle, 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
