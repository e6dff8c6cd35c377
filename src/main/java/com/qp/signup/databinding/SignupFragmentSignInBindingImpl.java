/*
 * Wires the sign-in layout's views into SignupFragmentSignInBinding and applies colour adapters to
 * them. The constructor reads each view from a fixed slot of a 21-entry array built by
 * mapBindings, hands them to the parent constructor, links the included header binding and
 * schedules a first pass through invalidateAll. mDirtyFlags, guarded by synchronized(this),
 * records what must be refreshed. invalidateAll and header changes set its bits, and
 * executeBindings takes and clears them before applying adapters and running the header's own
 * bindings. Lifecycle owner and invalidation are forwarded to the header so both stay in step.
 */
package com.qp.signup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.qp.signup.BR;
import com.qp.signup.R;

public class SignupFragmentSignInBindingImpl extends SignupFragmentSignInBinding {

  /**
   * 21 slots, matching the count passed to mapBindings. Slot 1, the inner ConstraintLayout,
   * contains the signup_header include, which is stored in slot 12 with R.layout.signup_header.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(1, 
            new String[] {"signup_header"},
            new int[] {12},
            new int[] {R.layout.signup_header});
    // Views located by id rather than by binding tag, each with the slot it lands in; slots 13 to
    // 20 follow the include in slot 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qp_signup_show_pass_btn, 13);
    sViewsWithIds.put(R.id.qp_social_media_container, 14);
    sViewsWithIds.put(R.id.qp_signup_social_container, 15);
    sViewsWithIds.put(R.id.qp_signin_google, 16);
    sViewsWithIds.put(R.id.google_login_button, 17);
    sViewsWithIds.put(R.id.qp_signin_facebook, 18);
    sViewsWithIds.put(R.id.fb_login_button, 19);
    sViewsWithIds.put(R.id.qp_signup_tnc, 20);
  }

  public SignupFragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills the array using sIncludes and sViewsWithIds; the array
    // constructor then reads it purely by slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public SignupFragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: the header binding is the one observed field, reported as
    // localFieldId 0 in onFieldChange. Each cast reads a fixed slot, for example
    // qpSignupBtnPassword from slot 8 and the header from slot 12. Any change to sIncludes or
    // sViewsWithIds must keep these indices in line.
    super(bindingComponent, root, 1
        , (com.facebook.login.widget.LoginButton) bindings[19]
        , (com.google.android.gms.common.SignInButton) bindings[17]
        , (com.google.android.material.card.MaterialCardView) bindings[18]
        , (com.google.android.material.card.MaterialCardView) bindings[16]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.qp.presentation.customView.QPEditText) bindings[4]
        , (com.qp.signup.databinding.SignupHeaderBinding) bindings[12]
        , (com.qp.presentation.customView.QPEditText) bindings[7]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[2]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (com.qp.base.presentation.customView.MediumTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[15]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[20]
        , (com.qp.base.presentation.customView.RegularTextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        );
    ((NestedScrollView) bindings[0]).setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
    // Slots 0 to 11 were found through binding tags, which are cleared once mapped; views in slots
    // 13 to 20, found by id, get no such call.
    this.qpSignupBtnPassword.setTag(null);
    this.qpSignupEmailAddress.setTag(null);
    this.qpSignupEmailAddressEdit.setTag(null);
    // Makes the header a child of this binding, so its rebind requests are routed through this
    // one.
    setContainedBinding(this.qpSignupHeader);
    this.qpSignupPassword.setTag(null);
    this.qpSignupPasswordText.setTag(null);
    this.qpSignupPasswordTitle.setTag(null);
    this.qpSignupPleaseEnterEmail.setTag(null);
    this.qpSignupProgressbar.setTag(null);
    this.qpSignupSignIn.setTag(null);
    this.qpSocialMedia.setTag(null);
    // Stores this binding on root so it can later be looked up from the view.
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2, so the first executeBindings applies every
    // colour adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by flag 1 (0x2), the bit
        // executeBindings tests before running the adapters.
        mDirtyFlags = 0x2L;
    }
    qpSignupHeader.invalidateAll();
    // Schedules executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if any bit here is set or the header still has work; with flags at 0 but a dirty
    // header, the result is still true.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (qpSignupHeader.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header observes the same lifecycle as this binding.
    qpSignupHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the header, the only observed field. Any other id returns false, meaning
    // no change was recorded.
    switch (localFieldId) {
      case 0 :
        return onChangeQpSignupHeader((com.qp.signup.databinding.SignupHeaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeQpSignupHeader(com.qp.signup.databinding.SignupHeaderBinding QpSignupHeader, int fieldId) {
    // Only a change reported as BR._all sets flag 0 (0x1); any other fieldId leaves the flags
    // untouched and returns false.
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
    // Reads and clears the flags in one locked step, so a change arriving while the adapters run
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Worked case: after invalidateAll the flags are 0x2, 0x2 & 0x2 is nonzero, and all adapters
    // run. After only a header change the flags are 0x1, 0x1 & 0x2 is 0, and only the header is
    // executed.
    if ((dirtyFlags & 0x2L) != 0) {
        // Every adapter receives the same argument 1. The email and password edits each get two
        // adapters, one for hint colour and one for text colour.
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textTabBarColor(this.qpSignupBtnPassword, 1);
        com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.qpSignupEmailAddress, 1);
        com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpSignupEmailAddressEdit, 1);
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupEmailAddressEdit, 1);
        com.qp.presentation.utils.ui.ColorBindingAdapterKt.hintTextColorDisable(this.qpSignupPassword, 1);
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupPassword, 1);
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupPasswordText, 1);
        com.qp.presentation.utils.ui.ColorBindingAdapterKt.bgHashtagInactiveTintColor(this.qpSignupPasswordTitle, 1);
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textColorTextView(this.qpSignupPleaseEnterEmail, 1);
        com.qp.base.presentation.utils.ColorBindingAdapterKt.progressBarIndeterminateTintColor(this.qpSignupProgressbar, 1);
        com.qp.base.presentation.utils.ColorBindingAdapterKt.textDefaultColorTextView(this.qpSignupSignIn, 1);
        com.qp.presentation.utils.ui.ColorBindingAdapterKt.textInActiveColorTextView(this.qpSocialMedia, 1);
    }
    // Runs whatever the flags say, so pending header bindings are applied even when this binding
    // had nothing to refresh.
    executeBindingsOn(qpSignupHeader);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): qpSignupHeader
      flag 1 (0x2L): null
    flag mapping end*/
}
