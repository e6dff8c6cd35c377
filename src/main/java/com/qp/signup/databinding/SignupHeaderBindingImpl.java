/*
 * Binds the sign-up header layout: it locates nine views, hands them to the superclass fields and,
 * on every full rebind, tints the backgrounds of the sign-in and sign-up views by calling
 * bgTintColor with the value 1. The layout has no variables or observed fields, so the only
 * trigger for work is invalidateAll, which sets the single dirty bit and calls requestRebind.
 * executeBindings later reads and clears that bit under the same lock that hasPendingBindings
 * uses.
 */
package com.qp.signup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignupHeaderBindingImpl extends SignupHeaderBinding  {

    /**
     * Maps view ids to slots in the bindings array; slots 0 to 2 are absent because the
     * constructor treats them as the root and the two tinted views, whose tags it clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.qp.signup.R.id.qp_signup_radio_gp, 3);
        sViewsWithIds.put(com.qp.signup.R.id.qp_signup_btn_signIn, 4);
        sViewsWithIds.put(com.qp.signup.R.id.qp_signup_sign_in, 5);
        sViewsWithIds.put(com.qp.signup.R.id.qp_signup_btn_sign_up, 6);
        sViewsWithIds.put(com.qp.signup.R.id.qp_signup_sign_up, 7);
        sViewsWithIds.put(com.qp.signup.R.id.qp_signup_sign_up_logo, 8);
    }

    public SignupHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public SignupHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.qpSignupSignInView.setTag(null);
        this.qpSignupSignUpView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because bit 0x1 is the only flag this binding uses.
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
            // Copying and clearing under the lock means an invalidateAll that arrives during the
            // tint calls sets the bit again instead of being lost.
            mDirtyFlags = 0;
        }
        int qpSignupSignInViewQpTextRegular = 0;
        int qpSignupSignUpViewQpTextRegular = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                qpSignupSignInViewQpTextRegular = 1;
                qpSignupSignUpViewQpTextRegular = 1;
        }
        // Example: right after construction the flags are 1, so both views get bgTintColor(view,
        // 1); a later pass with no invalidation sees 0 and leaves the tint alone.
        if ((dirtyFlags & 0x1L) != 0) {
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgTintColor(this.qpSignupSignInView, qpSignupSignInViewQpTextRegular);
            com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgTintColor(this.qpSignupSignUpView, qpSignupSignUpViewQpTextRegular);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
