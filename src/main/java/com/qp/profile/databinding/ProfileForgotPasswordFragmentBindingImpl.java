/*
 * Concrete forgot-password binding. The constructor maps eleven view slots in one pass, passes
 * them to the parent in field order, and calls invalidateAll so the first executeBindings styles
 * the screen. That pass applies disable-state hint and background tints, icon and progress-bar
 * tints, and text colours through two adapter sets, each given the constant 1. A single dirty flag
 * guarded by this object's lock is set by invalidateAll and consumed by executeBindings; with no
 * variables or observed fields, nothing else sets it.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.utils.ui.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileForgotPasswordFragmentBindingImpl extends ProfileForgotPasswordFragmentBinding  {

    /**
     * toolbar_container and view4 take slots 9 and 10 by id. Slots 0 to 8 come from the layout's
     * binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 9);
        sViewsWithIds.put(R.id.view4, 10);
    }

    public ProfileForgotPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public ProfileForgotPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Tags are cleared only on the tagged slots 0 to 8, so toolbarContainer and view4 are left
        // untouched.
        this.dataContainer.setTag(null);
        this.edtEmail.setTag(null);
        this.imgForgotPassword.setTag(null);
        this.layEmail.setTag(null);
        this.progress.setTag(null);
        this.txtAccount.setTag(null);
        this.txtEmail.setTag(null);
        this.txtForgotPassword.setTag(null);
        this.txtSend.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and requests the first
        // rebind. The field initializer itself runs only after super(...) returns.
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
        // Copies and zeroes the flags under the lock, then styles the views outside it. A call
        // right after invalidateAll sees 0x1 and restyles all nine views; a second call sees 0 and
        // skips the block.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ColorBindingAdapterKt.hintTextColorDisable(this.edtEmail,  1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.edtEmail,  1);
            ColorBindingAdapterKt.iconTintColor(this.imgForgotPassword,  1);
            ColorBindingAdapterKt.backgroundDisableTintColor(this.layEmail,  1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.progress,  1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtAccount,  1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtEmail,  1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtForgotPassword,  1);
            com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtSend,  1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
