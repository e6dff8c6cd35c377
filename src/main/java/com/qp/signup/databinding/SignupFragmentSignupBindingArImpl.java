/*
 * Holds the views of the signup form layout and applies fixed color settings to them through data
 * binding. mapBindings fills a 39-slot array from the root view. The constructor splits it into
 * superclass fields plus one local view, and slot 25 holds the included signup header binding. A
 * single dirty-flag word tracks pending work: invalidateAll sets bit 0x2, which makes
 * executeBindings run every color adapter once, and bit 0x1 records changes reported by the
 * header. The header is invalidated, given the lifecycle owner and executed together with this
 * binding.
 */
package com.qp.signup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qp.signup.BR;
import com.qp.signup.R;

public class SignupFragmentSignupBindingArImpl extends SignupFragmentSignupBinding {

    /**
     * Declares that the view in slot 1 contains one include of the signup_header layout, whose
     * binding lands in slot 25. The size 39 must equal the slot count passed to mapBindings, or
     * slot lookups go out of range.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"signup_header"},
            new int[] {25},
            new int[] {com.qp.signup.R.layout.signup_header});
        // Maps the resource ids of views that need a field but no binding work to slots 26 through
        // 38. These come after all tagged and included slots, so each slot from 0 to 38 is used
        // exactly once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_user_name, 26);
        sViewsWithIds.put(R.id.qp_signup_error_image, 27);
        sViewsWithIds.put(R.id.txt_user_name_error, 28);
        sViewsWithIds.put(R.id.qp_signup_show_pass_btn, 29);
        sViewsWithIds.put(R.id.qp_signup_tnc, 30);
        sViewsWithIds.put(R.id.qp_social_media_container, 31);
        sViewsWithIds.put(R.id.qp_signup_social_container, 32);
        sViewsWithIds.put(R.id.qp_signup_google, 33);
        sViewsWithIds.put(R.id.google_login_button, 34);
        sViewsWithIds.put(R.id.qp_signup_facebook, 35);
        sViewsWithIds.put(R.id.fb_login_button, 36);
        sViewsWithIds.put(R.id.qp_signup_skip_view, 37);
        sViewsWithIds.put(R.id.qp_signup_btn_skip, 38);
    }
    // views
    @NonNull
    public final com.qp.base.presentation.customView.RegularTextView mboundView9;

    /**
     * mapBindings walks the inflated tree from root and fills a 39-entry array using the view tags
     * and the two static tables. The three-argument constructor then casts each entry to its
     * field.
     */
    public SignupFragmentSignupBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public SignupFragmentSignupBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the header binding, field 0 in the
        // flag mapping. The casts must follow the order of the superclass constructor parameters.
        // A wrong slot index would throw ClassCastException or bind the wrong view to a field.
        super(bindingComponent, root, 1
            , (com.qp.presentation.customView.QPEditText) bindings[10]
            , (com.facebook.login.widget.LoginButton) bindings[36]
            , (com.google.android.gms.common.SignInButton) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.qp.base.presentation.customView.MediumTextView) bindings[21]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (com.qp.presentation.customView.QPEditText) bindings[7]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[33]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[23]
            , (com.qp.signup.databinding.SignupHeaderBinding) bindings[25]
            , (com.qp.presentation.customView.QPEditText) bindings[19]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.qp.presentation.customView.QPEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.qp.presentation.customView.QPEditText) bindings[16]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[30]
            , (android.widget.ProgressBar) bindings[12]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[28]
            , (com.qp.base.presentation.customView.RegularTextView) bindings[13]
            );
        // Each tagged view has its tag cleared once it is found, so the tag used to locate it
        // during mapping does not stay on the view.
        this.edtUserName.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Slot 9 has no superclass field, so it is kept here for executeBindings to color.
        this.mboundView9 = (com.qp.base.presentation.customView.RegularTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.qpSignupBtn.setTag(null);
        this.qpSignupCheckBox.setTag(null);
        this.qpSignupEmailAddress.setTag(null);
        this.qpSignupEmailAddressText.setTag(null);
        this.qpSignupEmailAddressTitle.setTag(null);
        this.qpSignupFullName.setTag(null);
        this.qpSignupGuestToken.setTag(null);
        // Links the header binding to this one, so a rebind requested by the header is routed
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.qpSignupHeader);
        this.qpSignupInvitationCode.setTag(null);
        this.qpSignupInvitationCodeText.setTag(null);
        this.qpSignupInvitationCodeTitle.setTag(null);
        this.qpSignupName.setTag(null);
        this.qpSignupNameTitle.setTag(null);
        this.qpSignupPassword.setTag(null);
        this.qpSignupPasswordText.setTag(null);
        this.qpSignupPasswordTitle.setTag(null);
        this.qpSignupProgressbar.setTag(null);
        this.qpSignupRightImage.setTag(null);
        this.qpSignupUserNmaeProgressBar.setTag(null);
        this.qpSocialMedia.setTag(null);
        this.txtUserName.setTag(null);
        this.txtUserNameLimit.setTag(null);
        // Marks root as belonging to this binding, so a later lookup from the view returns this
        // object.
        setRootTag(root);
        // Replaces the all-ones initial value of the field with 0x2 and schedules the first bind,
        // so the color adapters run once after construction.
        invalidateAll();
    }

    /**
     * Reports pending work when any local flag bit is set or when the included header still has
     * unexecuted bindings of its own. Reading the flags under the lock matches every place that
     * writes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (qpSignupHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so bit 0x1 is dropped. Nothing is lost, because the header is
     * invalidated directly on the next line and executeBindings always runs it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        qpSignupHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner on to the header, so both bindings observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        qpSignupHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header, is observed; any other id returns false. A change to every
     * property (BR._all) sets bit 0x1 and returns true so a rebind follows. A change to a single
     * named property returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        com.qp.signup.databinding.SignupHeaderBinding qpSignupHeader = (com.qp.signup.databinding.SignupHeaderBinding) object;
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies each color adapter to its view, passing the same argument 1 every time, then runs
     * the header's bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A flag set by another thread during the
        // adapter calls is kept for the next pass rather than wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 triggers the adapters. Example: after the constructor mDirtyFlags is 0x2,
        // so this block runs and the flags drop to 0. A later header change sets 0x1, and the next
        // pass skips this block and only rebinds the header.
        if ((dirtyFlags & 0x2L) != 0) {
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintSecondaryColor(this.edtUserName, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.edtUserName, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.mboundView9, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpSignupBtn, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.setCheckboxTint(this.qpSignupCheckBox, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpSignupEmailAddress, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupEmailAddress, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupEmailAddressText, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.qpSignupEmailAddressTitle, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupFullName, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.qpSignupGuestToken, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpSignupInvitationCode, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupInvitationCode, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupInvitationCodeText, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.qpSignupInvitationCodeTitle, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpSignupName, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupName, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.qpSignupNameTitle, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpSignupPassword, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupPassword, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupPasswordText, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.qpSignupPasswordTitle, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpSignupProgressbar, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.iconTintColor(this.qpSignupRightImage, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpSignupUserNmaeProgressBar, 1);
                com.qp.presentation.utils.ui.ColorBindingAdapterKt.textInActiveColorTextView(this.qpSocialMedia, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserName, 1);
                com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.txtUserNameLimit, 1);
        }
        // Runs on every pass regardless of the flags, so the header is never left behind this
        // binding.
        executeBindingsOn(qpSignupHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qpSignupHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
