/*
 * Declares the view fields of the forgot-password screen and the static entry points that build a
 * binding from that layout. The non-deprecated inflate and bind overloads pass the default binding
 * component to their deprecated counterparts. Those counterparts hand the layout id to
 * ViewDataBinding, so the data binding mapper chooses and constructs the concrete subclass. The
 * constructor only stores views that a subclass has already located and keeps no other state.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileForgotPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final ImageView imgForgotPassword;

  @NonNull
  public final ConstraintLayout layEmail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final RegularTextView txtSend;

  @NonNull
  public final View view4;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding. The remaining arguments must be the already-found views in field declaration
   * order.
   */
  public ProfileForgotPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dataContainer, EditText edtEmail,
      ImageView imgForgotPassword, ConstraintLayout layEmail, ProgressBar progress,
      ConstraintLayout toolbarContainer, TextView txtAccount, TextView txtEmail,
      TextView txtForgotPassword, RegularTextView txtSend, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.edtEmail = edtEmail;
    this.imgForgotPassword = imgForgotPassword;
    this.layEmail = layEmail;
    this.progress = progress;
    this.toolbarContainer = toolbarContainer;
    this.txtAccount = txtAccount;
    this.txtEmail = txtEmail;
    this.txtForgotPassword = txtForgotPassword;
    this.txtSend = txtSend;
    this.view4 = view4;
  }

  @NonNull
  public static ProfileForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil.getDefaultComponent(), which is null unless a default component has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileForgotPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates profile_forgot_password_fragment, attaches it to root when
    // attachToRoot is true, and returns the binding for the new view tree.
    return ViewDataBinding.<ProfileForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.profile_forgot_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with no parent, so the returned root is detached and has
    // no parent layout params.
    return ViewDataBinding.<ProfileForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.profile_forgot_password_fragment, null, false, component);
  }

  @Deprecated
  public static ProfileForgotPasswordFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree. The cast relies on the mapper returning this layout's binding
    // for the given layout id.
    return (ProfileForgotPasswordFragmentBinding)bind(component, view, R.layout.profile_forgot_password_fragment);
  }
}
