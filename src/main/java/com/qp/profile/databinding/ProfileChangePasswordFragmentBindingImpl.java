/*
 * Builds the concrete change-password binding. Five id-mapped views and twelve tagged views go
 * into a 17-slot array, and the constructor passes all seventeen up in the parent's field order.
 * The first binding pass then colors the inputs, labels, containers and save button. All styling
 * depends on one dirty bit, and there are no variables or observed fields, so later passes happen
 * only after invalidateAll. The error texts, toolbar container and progress bar get no colors
 * here.
 */
package com.qp.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.presentation.utils.ui.ColorBindingAdapterKt;
import com.qp.profile.R;

public class ProfileChangePasswordFragmentBindingImpl extends ProfileChangePasswordFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with no binding work are listed, at slots 12 to 16. Slots 0 to 11 hold the
        // tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar_container, 12);
        sViewsWithIds.put(R.id.txt_current_pass_error, 13);
        sViewsWithIds.put(R.id.txt_new_pass_error, 14);
        sViewsWithIds.put(R.id.txt_confirm_pass_error, 15);
        sViewsWithIds.put(R.id.progress_, 16);
    }

    public ProfileChangePasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot used (16) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ProfileChangePasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow screen order: current, then new, then confirm, each as label, container,
        // input (1, 2, 3 / 4, 5, 6 / 7, 8, 9). The parent's parameters list confirm before current
        // before new, so edtConfirmPassword receives bindings[9] and edtCurrentPassword receives
        // bindings[3].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.qp.presentation.customView.QPEditText) bindings[9]
            , (com.qp.presentation.customView.QPEditText) bindings[3]
            , (com.qp.presentation.customView.QPEditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[15]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[10]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[14]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[11]
            );
        // Clears tags on exactly slots 0 to 11. The id-mapped slots 12 to 16 are left untouched.
        this.dataContainer.setTag(null);
        this.edtConfirmPassword.setTag(null);
        this.edtCurrentPassword.setTag(null);
        this.edtNewPassword.setTag(null);
        this.layConfirmPassword.setTag(null);
        this.layCurrentPassword.setTag(null);
        this.layNewPassword.setTag(null);
        this.txtConfirmPassword.setTag(null);
        this.txtCurrentPassword.setTag(null);
        this.txtForgotPassword.setTag(null);
        this.txtNewPassword.setTag(null);
        this.txtSave.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first scheduled pass sees every view.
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
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock before the views are styled, so an
        // invalidateAll during the calls below sets the bit again rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                    // Each input gets two calls from two different ColorBindingAdapterKt classes:
                    // the imported com.qp.presentation.utils.ui one for the hint and the
                    // com.qp.base.presentation.utils one for the text.
                    ColorBindingAdapterKt.hintTextColorDisable(this.edtConfirmPassword, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.edtConfirmPassword, 1);
                    ColorBindingAdapterKt.hintTextColorDisable(this.edtCurrentPassword, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.edtCurrentPassword, 1);
                    ColorBindingAdapterKt.hintTextColorDisable(this.edtNewPassword, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.edtNewPassword, 1);
                    // The three containers use the same helper and argument, so they are styled
                    // alike.
                    ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.layConfirmPassword, 1);
                    ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.layCurrentPassword, 1);
                    ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.layNewPassword, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtConfirmPassword, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtCurrentPassword, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtForgotPassword, 1);
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtNewPassword, 1);
                    // txtSave alone uses textDefaultColorTextView rather than textColorTextView.
                    com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.txtSave, 1);
        }
    }
}
