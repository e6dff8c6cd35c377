/*
 * Declares the typed view holder for the email-verification layout, including a nested binding for
 * the included toolbar. Fields are assigned once in the constructor. The factories without a
 * component fetch the default component and delegate to variants that let ViewDataBinding build
 * the concrete class for R.layout.signup_fragment_email_verify.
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

public abstract class SignupFragmentEmailVerifyBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView qpEmailBtnSend;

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
  public final RegularTextView qpSignupTitle;

  /**
   * The toolbar is exposed as its own binding rather than as a view, so callers reach the
   * toolbar's views through it.
   */
  @NonNull
  public final SignupToolbarLayoutBinding qpSignupToolbar;

  /**
   * The implementation passes a _localFieldCount of 1 so that the included toolbar binding can be
   * observed as field 0.
   */
  public SignupFragmentEmailVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumTextView qpEmailBtnSend, QPEditText qpSignupEmailAddress,
      ConstraintLayout qpSignupEmailAddressSection, RegularTextView qpSignupEmailTitle,
      ImageView qpSignupIcon, ProgressBar qpSignupProgressbar, RegularTextView qpSignupTitle,
      SignupToolbarLayoutBinding qpSignupToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpEmailBtnSend = qpEmailBtnSend;
    this.qpSignupEmailAddress = qpSignupEmailAddress;
    this.qpSignupEmailAddressSection = qpSignupEmailAddressSection;
    this.qpSignupEmailTitle = qpSignupEmailTitle;
    this.qpSignupIcon = qpSignupIcon;
    this.qpSignupProgressbar = qpSignupProgressbar;
    this.qpSignupTitle = qpSignupTitle;
    this.qpSignupToolbar = qpSignupToolbar;
  }

  @NonNull
  public static SignupFragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupFragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is forwarded so that binding adapters resolve against it. attachToRoot controls
    // whether the inflated view is added to root.
    return ViewDataBinding.<SignupFragmentEmailVerifyBinding>inflateInternal(inflater, R.layout.signup_fragment_email_verify, root, attachToRoot, component);
  }

  @NonNull
  public static SignupFragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupFragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is neither attached nor given layout params from a container.
    return ViewDataBinding.<SignupFragmentEmailVerifyBinding>inflateInternal(inflater, R.layout.signup_fragment_email_verify, null, false, component);
  }

  public static SignupFragmentEmailVerifyBinding bind(@NonNull View view) {
    // Passes the default component so that the deprecated two-argument bind does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupFragmentEmailVerifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is built from this layout id, so the cast assumes view is the root of
    // signup_fragment_email_verify.
    return (SignupFragmentEmailVerifyBinding)bind(component, view, R.layout.signup_fragment_email_verify);
  }
}
