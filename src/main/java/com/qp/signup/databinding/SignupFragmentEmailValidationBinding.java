/*
 * Declares the typed view holder for the email-validation layout, where each field is a view from
 * that layout, assigned once in the constructor. The inflate and bind overloads without a
 * component argument fetch the default binding component. They then delegate to the variants that
 * take a component, which let ViewDataBinding create the concrete subclass for
 * R.layout.signup_fragment_email_validation.
 */
package com.qp.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.customView.QPEditText;
import com.qp.signup.R;

public abstract class SignupFragmentEmailValidationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout qpSignupEmailAddress;

  @NonNull
  public final QPEditText qpSignupEmailAddressEdit;

  @NonNull
  public final MediumTextView qpSignupNext;

  @NonNull
  public final RegularTextView qpSignupPleaseEnterEmail;

  @NonNull
  public final ProgressBar qpSignupProgressbar;

  @NonNull
  public final AppCompatImageView qpSignupSignUpLogo;

  @NonNull
  public final RegularTextView qpSignupTitle;

  public SignupFragmentEmailValidationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout qpSignupEmailAddress,
      QPEditText qpSignupEmailAddressEdit, MediumTextView qpSignupNext,
      RegularTextView qpSignupPleaseEnterEmail, ProgressBar qpSignupProgressbar,
      AppCompatImageView qpSignupSignUpLogo, RegularTextView qpSignupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpSignupEmailAddress = qpSignupEmailAddress;
    this.qpSignupEmailAddressEdit = qpSignupEmailAddressEdit;
    this.qpSignupNext = qpSignupNext;
    this.qpSignupPleaseEnterEmail = qpSignupPleaseEnterEmail;
    this.qpSignupProgressbar = qpSignupProgressbar;
    this.qpSignupSignUpLogo = qpSignupSignUpLogo;
    this.qpSignupTitle = qpSignupTitle;
  }

  @NonNull
  public static SignupFragmentEmailValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupFragmentEmailValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that matches its layout id.
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<SignupFragmentEmailValidationBinding>inflateInternal(inflater, R.layout.signup_fragment_email_validation, root, attachToRoot, component);
  }

  @NonNull
  public static SignupFragmentEmailValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupFragmentEmailValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<SignupFragmentEmailValidationBinding>inflateInternal(inflater, R.layout.signup_fragment_email_validation, null, false, component);
  }

  public static SignupFragmentEmailValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupFragmentEmailValidationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is built for the given layout id, so view must be the root of
    // signup_fragment_email_validation for this cast to hold.
    return (SignupFragmentEmailValidationBinding)bind(component, view, R.layout.signup_fragment_email_validation);
  }
}
