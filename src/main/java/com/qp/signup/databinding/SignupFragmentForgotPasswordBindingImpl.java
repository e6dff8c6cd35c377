/*
 * Concrete binding for the forgot-password layout that applies fixed color styling to ten views
 * and manages the included toolbar binding. The constructor maps the views into a twelve-slot
 * array, clears their tags and marks everything dirty. Bit 0x2 drives this layout's own color
 * adapters and bit 0x1 records toolbar changes. Each executeBindings pass then also rebinds the
 * toolbar.
 */
package com.qp.signup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.signup.BR;
import com.qp.signup.R;

public class SignupFragmentForgotPasswordBindingImpl extends SignupFragmentForgotPasswordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are twelve slots. The include under the root (slot 0) is signup_toolbar_layout,
        // and its binding takes slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"signup_toolbar_layout"},
            new int[] {11},
            new int[] {R.layout.signup_toolbar_layout});
    }

    public SignupFragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is given, so every view in slots 1 to 10 must carry a binding tag to be found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }
    public SignupFragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout's tags rather than the field order. For example, the icon
        // is slot 1 while the submit button is slot 9.
        super(bindingComponent, root, 1
            , (com.qp.base.presentation.customView.RegularTextView) bindings[3]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[9]
            , (com.qp.presentation.customView.QPEditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[4]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.qp.signup.databinding.SignupToolbarLayoutBinding) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The binding tags served only to locate the views during mapBindings, so they are cleared
        // once the views are mapped.
        this.qpSignupAccount.setTag(null);
        this.qpSignupBtnForgot.setTag(null);
        this.qpSignupEmailAddress.setTag(null);
        this.qpSignupEmailAddressSection.setTag(null);
        this.qpSignupEmailTitle.setTag(null);
        this.qpSignupIcon.setTag(null);
        this.qpSignupProgressbar.setTag(null);
        this.qpSignupResetLink.setTag(null);
        this.qpSignupResetlinkReset.setTag(null);
        this.qpSignupTitle.setTag(null);
        // Makes the toolbar a child binding so that its pending work is executed from here.
        setContainedBinding(this.qpSignupToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with just the own-views bit, leaving bit 0x1
                // clear.
                mDirtyFlags = 0x2L;
        }
        // A full invalidation cascades to the toolbar so both layouts rebind together.
        qpSignupToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar keeps this binding reported as pending, even after its own flags are
        // cleared.
        if (qpSignupToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar shares this binding's lifecycle owner.
        qpSignupToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar, and any other localFieldId is ignored.
                return onChangeQpSignupToolbar((com.qp.signup.databinding.SignupToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQpSignupToolbar(com.qp.signup.databinding.SignupToolbarLayoutBinding QpSignupToolbar, int fieldId) {
        // Only a whole-object change (BR._all) is handled. It sets bit 0x1 and reports true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so flags set during the adapter calls
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is tested. A pass triggered by bit 0x1 alone skips these adapters and only
        // rebinds the toolbar.
        if ((dirtyFlags & 0x2L) != 0) {
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupAccount, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpSignupBtnForgot, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpSignupEmailAddress, 1);
                // The email field receives a hint color and then a text color, and each adapter
                // gets the argument 1.
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupEmailAddress, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.qpSignupEmailAddressSection, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupEmailTitle, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.qpSignupIcon, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpSignupProgressbar, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupResetLink, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupResetlinkReset, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupTitle, 1);
        }
        // Called every time after the color adapters, whatever dirty bits were set.
        executeBindingsOn(qpSignupToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
