/*
 * Holds typed references to every view of the sign-up layout, with one public final field per
 * view. These include five QPEditText inputs, a checkbox, two progress bars, two image views, two
 * social login buttons with their cards, and several labels and containers. The abstract class
 * only keeps what its constructor receives. A subclass supplies the views from the inflated tree
 * and implements the binding updates. Callers get instances through the static bind and inflate
 * methods, which pass R.layout.signup_fragment_signup to ViewDataBinding and cast the result.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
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
public abstract class SignupFragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final QPEditText edtUserName;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final SignInButton googleLoginButton;

  @NonNull
  public final ConstraintLayout layUserName;

  @NonNull
  public final MediumTextView qpSignupBtn;

  @NonNull
  public final RegularTextView qpSignupBtnSkip;

  /**
   * The only checkbox in the layout; as an AppCompatCheckBox it is a CompoundButton, so its state
   * is read with isChecked().
   */
  @NonNull
  public final AppCompatCheckBox qpSignupCheckBox;

  /**
   * Here qpSignupEmailAddress is the edit field itself. In SignupFragmentSignInBinding the same
   * name is a ConstraintLayout and the edit field is qpSignupEmailAddressEdit, so code shared by
   * both screens cannot use the name interchangeably.
   */
  @NonNull
  public final QPEditText qpSignupEmailAddress;

  @NonNull
  public final RegularTextView qpSignupEmailAddressText;

  @NonNull
  public final ConstraintLayout qpSignupEmailAddressTitle;

  @NonNull
  public final AppCompatImageView qpSignupErrorImage;

  /**
   * qpSignupFacebook and qpSignupGoogle are MaterialCardView containers, distinct from
   * fbLoginButton and googleLoginButton. On the sign-in screen the matching cards are named
   * qpSigninFacebook and qpSigninGoogle.
   */
  @NonNull
  public final MaterialCardView qpSignupFacebook;

  @NonNull
  public final RegularTextView qpSignupFullName;

  @NonNull
  public final MaterialCardView qpSignupGoogle;

  @NonNull
  public final RegularTextView qpSignupGuestToken;

  /**
   * A nested binding for an included layout rather than a View; the header's views are reached
   * through its own fields.
   */
  @NonNull
  public final SignupHeaderBinding qpSignupHeader;

  @NonNull
  public final QPEditText qpSignupInvitationCode;

  @NonNull
  public final RegularTextView qpSignupInvitationCodeText;

  @NonNull
  public final ConstraintLayout qpSignupInvitationCodeTitle;

  @NonNull
  public final QPEditText qpSignupName;

  @NonNull
  public final ConstraintLayout qpSignupNameTitle;

  @NonNull
  public final QPEditText qpSignupPassword;

  @NonNull
  public final RegularTextView qpSignupPasswordText;

  @NonNull
  public final ConstraintLayout qpSignupPasswordTitle;

  /**
   * One of two ProgressBar fields; the other is qpSignupUserNmaeProgressBar, and each refers to a
   * separate view.
   */
  @NonNull
  public final ProgressBar qpSignupProgressbar;

  @NonNull
  public final AppCompatImageView qpSignupRightImage;

  @NonNull
  public final ImageView qpSignupShowPassBtn;

  @NonNull
  public final ConstraintLayout qpSignupSkipView;

  @NonNull
  public final LinearLayout qpSignupSocialContainer;

  @NonNull
  public final RegularTextView qpSignupTnc;

  @NonNull
  public final ProgressBar qpSignupUserNmaeProgressBar;

  @NonNull
  public final RegularTextView qpSocialMedia;

  @NonNull
  public final ConstraintLayout qpSocialMediaContainer;

  @NonNull
  public final RegularTextView txtUserName;

  @NonNull
  public final RegularTextView txtUserNameError;

  @NonNull
  public final RegularTextView txtUserNameLimit;

  /**
   * Arguments bind by position and many share a type: five QPEditText, eleven RegularTextView,
   * seven ConstraintLayout, two ProgressBar, two AppCompatImageView and two MaterialCardView. A
   * swapped pair still compiles and silently attaches fields to the wrong views. _localFieldCount
   * goes straight to ViewDataBinding, which uses it to size its set of observed fields.
   */
  public SignupFragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QPEditText edtUserName, LoginButton fbLoginButton, SignInButton googleLoginButton,
      ConstraintLayout layUserName, MediumTextView qpSignupBtn, RegularTextView qpSignupBtnSkip,
      AppCompatCheckBox qpSignupCheckBox, QPEditText qpSignupEmailAddress,
      RegularTextView qpSignupEmailAddressText, ConstraintLayout qpSignupEmailAddressTitle,
      AppCompatImageView qpSignupErrorImage, MaterialCardView qpSignupFacebook,
      RegularTextView qpSignupFullName, MaterialCardView qpSignupGoogle,
      RegularTextView qpSignupGuestToken, SignupHeaderBinding qpSignupHeader,
      QPEditText qpSignupInvitationCode, RegularTextView qpSignupInvitationCodeText,
      ConstraintLayout qpSignupInvitationCodeTitle, QPEditText qpSignupName,
      ConstraintLayout qpSignupNameTitle, QPEditText qpSignupPassword,
      RegularTextView qpSignupPasswordText, ConstraintLayout qpSignupPasswordTitle,
      ProgressBar qpSignupProgressbar, AppCompatImageView qpSignupRightImage,
      ImageView qpSignupShowPassBtn, ConstraintLayout qpSignupSkipView,
      LinearLayout qpSignupSocialContainer, RegularTextView qpSignupTnc,
      ProgressBar qpSignupUserNmaeProgressBar, RegularTextView qpSocialMedia,
      ConstraintLayout qpSocialMediaContainer, RegularTextView txtUserName,
      RegularTextView txtUserNameError, RegularTextView txtUserNameLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtUserName = edtUserName;
    this.fbLoginButton = fbLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.layUserName = layUserName;
    this.qpSignupBtn = qpSignupBtn;
    this.qpSignupBtnSkip = qpSignupBtnSkip;
    this.qpSignupCheckBox = qpSignupCheckBox;
    this.qpSignupEmailAddress = qpSignupEmailAddress;
    this.qpSignupEmailAddressText = qpSignupEmailAddressText;
    this.qpSignupEmailAddressTitle = qpSignupEmailAddressTitle;
    this.qpSignupErrorImage = qpSignupErrorImage;
    this.qpSignupFacebook = qpSignupFacebook;
    this.qpSignupFullName = qpSignupFullName;
    this.qpSignupGoogle = qpSignupGoogle;
    this.qpSignupGuestToken = qpSignupGuestToken;
    this.qpSignupHeader = qpSignupHeader;
    this.qpSignupInvitationCode = qpSignupInvitationCode;
    this.qpSignupInvitationCodeText = qpSignupInvitationCodeText;
    this.qpSignupInvitationCodeTitle = qpSignupInvitationCodeTitle;
    this.qpSignupName = qpSignupName;
    this.qpSignupNameTitle = qpSignupNameTitle;
    this.qpSignupPassword = qpSignupPassword;
    this.qpSignupPasswordText = qpSignupPasswordText;
    this.qpSignupPasswordTitle = qpSignupPasswordTitle;
    this.qpSignupProgressbar = qpSignupProgressbar;
    this.qpSignupRightImage = qpSignupRightImage;
    this.qpSignupShowPassBtn = qpSignupShowPassBtn;
    this.qpSignupSkipView = qpSignupSkipView;
    this.qpSignupSocialContainer = qpSignupSocialContainer;
    this.qpSignupTnc = qpSignupTnc;
    this.qpSignupUserNmaeProgressBar = qpSignupUserNmaeProgressBar;
    this.qpSocialMedia = qpSocialMedia;
    this.qpSocialMediaContainer = qpSocialMediaContainer;
    this.txtUserName = txtUserName;
    this.txtUserNameError = txtUserNameError;
    this.txtUserNameLimit = txtUserNameLimit;
  }

  @NonNull
  public static SignupFragmentSignupBinding bind(@NonNull View view) {
    // Uses the application-wide default component from DataBindingUtil, which may be null. The
    // view is expected to be the root inflated from R.layout.signup_fragment_signup, the layout id
    // the two-argument bind passes on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignupFragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated root is not
    // added to it; root may also be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignupFragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout's root-level layout attributes are
    // not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignupFragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever ViewDataBinding.bind builds for this layout id, cast to this type; the cast
    // holds only when that binding is a SignupFragmentSignupBinding.
    return (SignupFragmentSignupBinding)bind(component, view, R.layout.signup_fragment_signup);
  }

  @Deprecated
  @NonNull
  public static SignupFragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads end here or in the method below, each passing the same layout id so
    // the returned binding matches this class.
    return ViewDataBinding.<SignupFragmentSignupBinding>inflateInternal(inflater, R.layout.signup_fragment_signup, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SignupFragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false; the component may
    // be null.
    return ViewDataBinding.<SignupFragmentSignupBinding>inflateInternal(inflater, R.layout.signup_fragment_signup, null, false, component);
  }
}
