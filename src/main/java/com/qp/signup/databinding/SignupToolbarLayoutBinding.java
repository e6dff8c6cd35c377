/*
 * Declares the typed view fields of the sign-up toolbar layout and the static entry points that
 * create them. Every inflate and bind overload ends in the library with
 * R.layout.signup_toolbar_layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.qp.signup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.signup.R;

public abstract class SignupToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layToolbar;

  @NonNull
  public final ImageView qpSignupToolbarBackImage;

  @NonNull
  public final MediumTextView txtHeader;

  @NonNull
  public final MediumTextView txtLeftHeader;

  /**
   * The concrete subclass passes its views positionally in this order, so reordering these
   * parameters would put views into the wrong fields unless its call changes too.
   */
  public SignupToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layToolbar, ImageView qpSignupToolbarBackImage, MediumTextView txtHeader,
      MediumTextView txtLeftHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layToolbar = layToolbar;
    this.qpSignupToolbarBackImage = qpSignupToolbarBackImage;
    this.txtHeader = txtHeader;
    this.txtLeftHeader = txtLeftHeader;
  }

  @NonNull
  public static SignupToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; root also supplies layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<SignupToolbarLayoutBinding>inflateInternal(inflater, R.layout.signup_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SignupToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<SignupToolbarLayoutBinding>inflateInternal(inflater, R.layout.signup_toolbar_layout, null, false, component);
  }

  public static SignupToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the library picks the binding from the layout id,
    // and the cast assumes the result is this type.
    return (SignupToolbarLayoutBinding)bind(component, view, R.layout.signup_toolbar_layout);
  }
}
