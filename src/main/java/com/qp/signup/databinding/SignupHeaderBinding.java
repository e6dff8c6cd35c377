/*
 * Holds the eight views of the signup_header layout as final fields and offers static ways to
 * create such a binding. Each inflate overload loads the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to views that are already inflated. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Because the class is
 * abstract, every returned object is an instance of a subclass that supplies the views to the
 * constructor.
 */
package com.qp.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.signup.R;

public abstract class SignupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout qpSignupBtnSignIn;

  @NonNull
  public final ConstraintLayout qpSignupBtnSignUp;

  @NonNull
  public final RadioGroup qpSignupRadioGp;

  @NonNull
  public final RegularTextView qpSignupSignIn;

  @NonNull
  public final View qpSignupSignInView;

  @NonNull
  public final RegularTextView qpSignupSignUp;

  @NonNull
  public final AppCompatImageView qpSignupSignUpLogo;

  @NonNull
  public final View qpSignupSignUpView;

  /**
   * Each view is stored once in a final field, so these references never change for the life of
   * the binding. _localFieldCount goes to the superclass as the number of observed fields.
   */
  public SignupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout qpSignupBtnSignIn, ConstraintLayout qpSignupBtnSignUp,
      RadioGroup qpSignupRadioGp, RegularTextView qpSignupSignIn, View qpSignupSignInView,
      RegularTextView qpSignupSignUp, AppCompatImageView qpSignupSignUpLogo,
      View qpSignupSignUpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpSignupBtnSignIn = qpSignupBtnSignIn;
    this.qpSignupBtnSignUp = qpSignupBtnSignUp;
    this.qpSignupRadioGp = qpSignupRadioGp;
    this.qpSignupSignIn = qpSignupSignIn;
    this.qpSignupSignInView = qpSignupSignInView;
    this.qpSignupSignUp = qpSignupSignUp;
    this.qpSignupSignUpLogo = qpSignupSignUpLogo;
    this.qpSignupSignUpView = qpSignupSignUpView;
  }

  @NonNull
  public static SignupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignupHeaderBinding>inflateInternal(inflater, R.layout.signup_header, null, false, component);
  }

  @NonNull
  public static SignupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent as part of inflation.
    return ViewDataBinding.<SignupHeaderBinding>inflateInternal(inflater, R.layout.signup_header, parent, attachToParent, component);
  }

  public static SignupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated. The cast assumes the view came from the signup_header
    // layout.
    return (SignupHeaderBinding)bind(component, view, R.layout.signup_header);
  }
}
