/*
 * Concrete binding for the email-validation layout that applies fixed color styling to its views.
 * The constructor maps the views into an eight-slot array, hands them to the base class, clears
 * their tags and marks everything dirty. executeBindings later consumes the dirty bit and runs the
 * color adapters once per invalidation.
 */
package com.qp.signup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.signup.R;

public class SignupFragmentEmailValidationBindingImpl extends SignupFragmentEmailValidationBinding  {

    /**
     * Views without a binding tag are found by id instead. Only the logo is found this way, and it
     * goes to slot 7 of the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qp_signup_sign_up_logo, 7);
    }

    public SignupFragmentEmailValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the length of the bindings array, covering slots 0 to 7. There are no included
        // layouts, hence null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public SignupFragmentEmailValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched. The indices are array slots, e.g. slot 4 is the email
        // edit text and slot 0 is the NestedScrollView root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.qp.presentation.customView.QPEditText) bindings[4]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[5]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[1]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.qpSignupEmailAddress.setTag(null);
        this.qpSignupEmailAddressEdit.setTag(null);
        this.qpSignupNext.setTag(null);
        this.qpSignupPleaseEnterEmail.setTag(null);
        this.qpSignupProgressbar.setTag(null);
        this.qpSignupTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit. Setting it replaces the all-ones initial value,
                // so executeBindings sees exactly one pending pass.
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
        // No variables exist, so variableId and variable are ignored and true is still returned.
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
            // Reading and clearing the flags under the lock means an invalidation that arrives
            // during the adapter calls sets the bit again. That triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Every color adapter receives the same argument 1. The edit text gets both a hint
                // color and a text color.
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.qpSignupEmailAddress, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpSignupEmailAddressEdit, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupEmailAddressEdit, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpSignupNext, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupPleaseEnterEmail, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpSignupProgressbar, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupTitle, 1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
