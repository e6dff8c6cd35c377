/*
 * Exposes every view of the change-password screen as a final public field. There are three
 * password inputs, each with its own container, label and error text, plus a progress bar, a
 * toolbar container, a forgot-password text and a save button. The constructor only stores what
 * the subclass gives it, so its parameter order must match the order in which the subclass passes
 * its binding slots. Callers create the object through the inflate or bind factories. These all
 * use the profile_change_password_fragment layout and fall back to DataBindingUtil's default
 * component when none is given.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.customView.QPEditText;
import com.qp.profile.R;

public abstract class ProfileChangePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final QPEditText edtConfirmPassword;

  @NonNull
  public final QPEditText edtCurrentPassword;

  @NonNull
  public final QPEditText edtNewPassword;

  @NonNull
  public final ConstraintLayout layConfirmPassword;

  @NonNull
  public final ConstraintLayout layCurrentPassword;

  @NonNull
  public final ConstraintLayout layNewPassword;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final RegularTextView txtConfirmPassError;

  @NonNull
  public final RegularTextView txtConfirmPassword;

  @NonNull
  public final RegularTextView txtCurrentPassError;

  @NonNull
  public final RegularTextView txtCurrentPassword;

  @NonNull
  public final RegularTextView txtForgotPassword;

  @NonNull
  public final RegularTextView txtNewPassError;

  @NonNull
  public final RegularTextView txtNewPassword;

  @NonNull
  public final MediumTextView txtSave;

  /**
   * Parameters are positional and many share a type. If the order changed here, the subclass call
   * would still compile but would put, say, the new-password input into edtConfirmPassword, so
   * this list and the subclass's super call must stay aligned.
   */
  public ProfileChangePasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dataContainer, QPEditText edtConfirmPassword,
      QPEditText edtCurrentPassword, QPEditText edtNewPassword,
      ConstraintLayout layConfirmPassword, ConstraintLayout layCurrentPassword,
      ConstraintLayout layNewPassword, ProgressBar progress, ConstraintLayout toolbarContainer,
      RegularTextView txtConfirmPassError, RegularTextView txtConfirmPassword,
      RegularTextView txtCurrentPassError, RegularTextView txtCurrentPassword,
      RegularTextView txtForgotPassword, RegularTextView txtNewPassError,
      RegularTextView txtNewPassword, MediumTextView txtSave) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.layConfirmPassword = layConfirmPassword;
    this.layCurrentPassword = layCurrentPassword;
    this.layNewPassword = layNewPassword;
    this.progress = progress;
    this.toolbarContainer = toolbarContainer;
    this.txtConfirmPassError = txtConfirmPassError;
    this.txtConfirmPassword = txtConfirmPassword;
    this.txtCurrentPassError = txtCurrentPassError;
    this.txtCurrentPassword = txtCurrentPassword;
    this.txtForgotPassword = txtForgotPassword;
    this.txtNewPassError = txtNewPassError;
    this.txtNewPassword = txtNewPassword;
    this.txtSave = txtSave;
  }

  @NonNull
  public static ProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; the same binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument deprecated overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the subclass registered for this layout id, typed here as the
    // abstract class.
    return ViewDataBinding.<ProfileChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.profile_change_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.profile_change_password_fragment, null, false, component);
  }

  public static ProfileChangePasswordFragmentBinding bind(@NonNull View view) {
    // Use this when the view was already inflated from profile_change_password_fragment; the
    // default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileChangePasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library finding the subclass registered for this layout id.
    return (ProfileChangePasswordFragmentBinding)bind(component, view, R.layout.profile_change_password_fragment);
  }
}
