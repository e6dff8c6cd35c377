/*
 * Declares the typed view holder for the forgot-password layout. It holds views for the email
 * entry, the reset-link texts, the submit button and a progress bar, plus a nested toolbar
 * binding. Fields are set once in the constructor and never reassigned. Factories without a
 * component fetch the default component and delegate to variants that let ViewDataBinding build
 * the concrete class for R.layout.signup_fragment_forgot_password.
 */
package com.qp.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.customView.QPEditText;
import com.qp.signup.R;

public abstract class SignupFragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpSignupAccount;

  @NonNull
  public final MediumTextView qpSignupBtnForgot;

  @NonNull
  public final QPEditText qpSignupEmailAddress;

  @NonNull
  public final ConstraintLayout qpSignupEmailAddressSection;

  @NonNull
  public final RegularTextView qpSignupEmailTitle;

  @NonNull
  public final ImageView qpSignupIcon;

  @NonNull
  public final ProgressBar qpSignupProgressbar;

  @NonNull
  public final RegularTextView qpSignupResetLink;

  @NonNull
  public final RegularTextView qpSignupResetlinkReset;

  @NonNull
  public final RegularTextView qpSignupTitle;

  /**
   * The included toolbar is held as a binding, so its own views and rebinds go through that
   * object.
   */
  @NonNull
  public final SignupToolbarLayoutBinding qpSignupToolbar;

  /**
   * Arguments arrive in a fixed order that must match the field assignments below. The
   * implementation passes a _localFieldCount of 1 so it can observe the toolbar.
   */
  public SignupFragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView qpSignupAccount, MediumTextView qpSignupBtnForgot,
      QPEditText qpSignupEmailAddress, ConstraintLayout qpSignupEmailAddressSection,
      RegularTextView qpSignupEmailTitle, ImageView qpSignupIcon, ProgressBar qpSignupProgressbar,
      RegularTextView qpSignupResetLink, RegularTextView qpSignupResetlinkReset,
      RegularTextView qpSignupTitle, SignupToolbarLayoutBinding qpSignupToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpSignupAccount = qpSignupAccount;
    this.qpSignupBtnForgot = qpSignupBtnForgot;
    this.qpSignupEmailAddress = qpSignupEmailAddress;
    this.qpSignupEmailAddressSection = qpSignupEmailAddressSection;
    this.qpSignupEmailTitle = qpSignupEmailTitle;
    this.qpSignupIcon = qpSignupIcon;
    this.qpSignupProgressbar = qpSignupProgressbar;
    this.qpSignupResetLink = qpSignupResetLink;
    this.qpSignupResetlinkReset = qpSignupResetlinkReset;
    this.qpSignupTitle = qpSignupTitle;
    this.qpSignupToolbar = qpSignupToolbar;
  }

  @NonNull
  public static SignupFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any instance binding adapters come from the application-wide
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding tied to its layout
    // id. attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<SignupFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.signup_fragment_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static SignupFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root gets no layout params from a container and stays
    // detached.
    return ViewDataBinding.<SignupFragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.signup_fragment_forgot_password, null, false, component);
  }

  public static SignupFragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupFragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of signup_fragment_forgot_password for this cast to hold.
    return (SignupFragmentForgotPasswordBinding)bind(component, view, R.layout.signup_fragment_forgot_password);
  }
}
