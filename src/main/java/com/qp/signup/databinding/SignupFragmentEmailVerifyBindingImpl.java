/*
 * Concrete binding for the email-verification layout that colors its own views and drives the
 * included toolbar binding. Dirty bit 0x2 covers this layout's views and bit 0x1 records toolbar
 * changes. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to
 * the toolbar, so the pair behaves as one unit.
 */
package com.qp.signup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.signup.BR;
import com.qp.signup.R;

public class SignupFragmentEmailVerifyBindingImpl extends SignupFragmentEmailVerifyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots. The include under slot 0, the root, is
        // signup_toolbar_layout, and its binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"signup_toolbar_layout"},
            new int[] {5},
            new int[] {R.layout.signup_toolbar_layout});
        // Untagged views found by id fill slots 6 to 8. They come after the tagged views at slots
        // 0 to 4 and the include at slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_signup_icon, 6);
        sViewsWithIds.put(R.id.qp_signup_email_address_section, 7);
        sViewsWithIds.put(R.id.qp_signup_progressbar, 8);
    }

    public SignupFragmentEmailVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SignupFragmentEmailVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: the toolbar binding is observed as field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.qp.base.presentation.customView.MediumTextView) bindings[4]
            , (com.qp.presentation.customView.QPEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            , (com.qp.signup.databinding.SignupToolbarLayoutBinding) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.qpEmailBtnSend.setTag(null);
        this.qpSignupEmailAddress.setTag(null);
        this.qpSignupEmailTitle.setTag(null);
        this.qpSignupTitle.setTag(null);
        // Registers the toolbar as a child so that its rebinds run through this binding's
        // executeBindings.
        setContainedBinding(this.qpSignupToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind here also refreshes the included
        // layout.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own bits
        // are clear.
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
        // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
        qpSignupToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQpSignupToolbar((com.qp.signup.databinding.SignupToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQpSignupToolbar(com.qp.signup.databinding.SignupToolbarLayoutBinding QpSignupToolbar, int fieldId) {
        // Only a change to all of the toolbar's properties (BR._all) marks bit 0x1. Any other
        // fieldId is reported as unhandled.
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
            mDirtyFlags = 0;
        }
        // Bit 0x1 is not tested here. Toolbar changes are applied by executeBindingsOn below,
        // which runs on every pass.
        if ((dirtyFlags & 0x2L) != 0) {
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpEmailBtnSend, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupEmailAddress, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupEmailTitle, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupTitle, 1);
        }
        // Runs after this layout's own adapters on every pass, whatever the dirty bits were.
        executeBindingsOn(qpSignupToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
