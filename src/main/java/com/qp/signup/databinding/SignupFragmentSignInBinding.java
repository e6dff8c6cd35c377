/*
 * Holds typed references to the views of the sign-in layout, with one public final field per view.
 * The abstract class only keeps what its constructor receives. A subclass pulls those views out of
 * the inflated tree and applies the bindings. Callers get instances through the static bind and
 * inflate methods, which pass R.layout.signup_fragment_sign_in to ViewDataBinding and cast the
 * result. The header is held as a nested SignupHeaderBinding, so its views are reached through
 * that object rather than directly.
 */
package com.qp.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.google.android.material.card.MaterialCardView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.customView.QPEditText;
import com.qp.signup.R;

/**
 * Abstract because the update methods ViewDataBinding requires, such as executeBindings, are left
 * to a subclass. Every field below is final and is assigned exactly once, in the constructor.
 */
public abstract class SignupFragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final SignInButton googleLoginButton;

  @NonNull
  public final MaterialCardView qpSigninFacebook;

  @NonNull
  public final MaterialCardView qpSigninGoogle;

  @NonNull
  public final RegularTextView qpSignupBtnPassword;

  @NonNull
  public final ConstraintLayout qpSignupEmailAddress;

  @NonNull
  public final QPEditText qpSignupEmailAddressEdit;

  /**
   * Unlike the other fields, this is a nested binding for an included layout, not a View; the
   * header's views live in its own fields.
   */
  @NonNull
  public final SignupHeaderBinding qpSignupHeader;

  @NonNull
  public final QPEditText qpSignupPassword;

  @NonNull
  public final RegularTextView qpSignupPasswordText;

  @NonNull
  public final ConstraintLayout qpSignupPasswordTitle;

  @NonNull
  public final RegularTextView qpSignupPleaseEnterEmail;

  @NonNull
  public final ProgressBar qpSignupProgressbar;

  @NonNull
  public final ImageView qpSignupShowPassBtn;

  @NonNull
  public final MediumTextView qpSignupSignIn;

  @NonNull
  public final LinearLayout qpSignupSocialContainer;

  @NonNull
  public final RegularTextView qpSignupTnc;

  @NonNull
  public final RegularTextView qpSocialMedia;

  @NonNull
  public final ConstraintLayout qpSocialMediaContainer;

  /**
   * Arguments bind by position and several share a type: two QPEditText, five RegularTextView,
   * three ConstraintLayout and two MaterialCardView. A caller that swaps two of them still
   * compiles but attaches fields to the wrong views. _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its set of observed fields.
   */
  public SignupFragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginButton fbLoginButton, SignInButton googleLoginButton, MaterialCardView qpSigninFacebook,
      MaterialCardView qpSigninGoogle, RegularTextView qpSignupBtnPassword,
      ConstraintLayout qpSignupEmailAddress, QPEditText qpSignupEmailAddressEdit,
      SignupHeaderBinding qpSignupHeader, QPEditText qpSignupPassword,
      RegularTextView qpSignupPasswordText, ConstraintLayout qpSignupPasswordTitle,
      RegularTextView qpSignupPleaseEnterEmail, ProgressBar qpSignupProgressbar,
      ImageView qpSignupShowPassBtn, MediumTextView qpSignupSignIn,
      LinearLayout qpSignupSocialContainer, RegularTextView qpSignupTnc,
      RegularTextView qpSocialMedia, ConstraintLayout qpSocialMediaContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fbLoginButton = fbLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.qpSigninFacebook = qpSigninFacebook;
    this.qpSigninGoogle = qpSigninGoogle;
    this.qpSignupBtnPassword = qpSignupBtnPassword;
    this.qpSignupEmailAddress = qpSignupEmailAddress;
    this.qpSignupEmailAddressEdit = qpSignupEmailAddressEdit;
    this.qpSignupHeader = qpSignupHeader;
    this.qpSignupPassword = qpSignupPassword;
    this.qpSignupPasswordText = qpSignupPasswordText;
    this.qpSignupPasswordTitle = qpSignupPasswordTitle;
    this.qpSignupPleaseEnterEmail = qpSignupPleaseEnterEmail;
    this.qpSignupProgressbar = qpSignupProgressbar;
    this.qpSignupShowPassBtn = qpSignupShowPassBtn;
    this.qpSignupSignIn = qpSignupSignIn;
    this.qpSignupSocialContainer = qpSignupSocialContainer;
    this.qpSignupTnc = qpSignupTnc;
    this.qpSocialMedia = qpSocialMedia;
    this.qpSocialMediaContainer = qpSocialMediaContainer;
  }

  @NonNull
  public static SignupFragmentSignInBinding bind(@NonNull View view) {
    // Uses the application-wide default component from DataBindingUtil, which may be null. The
    // view is expected to be the root inflated from R.layout.signup_fragment_sign_in, since that
    // is the layout id the two-argument bind passes on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignupFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it; root may also be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignupFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root-level layout attributes are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupFragmentSignInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever ViewDataBinding.bind builds for this layout id, cast to this type; the
    // component argument may be null.
    return (SignupFragmentSignInBinding)bind(component, view, R.layout.signup_fragment_sign_in);
  }

  @Deprecated
  @NonNull
  public static SignupFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end here or in the method below, each passing the same layout id so
    // the returned binding matches this class.
    return ViewDataBinding.<SignupFragmentSignInBinding>inflateInternal(inflater, R.layout.signup_fragment_sign_in, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SignupFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<SignupFragmentSignInBinding>inflateInternal(inflater, R.layout.signup_fragment_sign_in, null, false, component);
  }
}
