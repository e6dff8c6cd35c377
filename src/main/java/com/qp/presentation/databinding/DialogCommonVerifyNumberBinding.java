/*
 * Gives typed access to the views of the dialog_common_verify_number layout: two image views, a
 * title and a message text, and a positive and a negative text button. Every factory here ends in
 * the ViewDataBinding runtime with that layout id. The runtime builds the concrete subclass and
 * passes the views it finds into the protected constructor. Overloads without a component argument
 * supply DataBindingUtil's default component, so callers do not handle a component themselves.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class DialogCommonVerifyNumberBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView buttonNegative;

  @NonNull
  public final MediumTextView buttonPositive;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgSignIn;

  @NonNull
  public final RegularTextView tvMessage;

  @NonNull
  public final MediumTextView tvTitle;

  /**
   * Receives views the subclass has already located and stores them in the public final fields.
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes zero.
   */
  protected DialogCommonVerifyNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView buttonNegative, MediumTextView buttonPositive, AppCompatImageView imgBack,
      AppCompatImageView imgSignIn, RegularTextView tvMessage, MediumTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.imgBack = imgBack;
    this.imgSignIn = imgSignIn;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonVerifyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, so the default component is chosen in one place only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonVerifyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<DialogCommonVerifyNumberBinding>inflateInternal(inflater, R.layout.dialog_common_verify_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonVerifyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCommonVerifyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<DialogCommonVerifyNumberBinding>inflateInternal(inflater, R.layout.dialog_common_verify_number, null, false, component);
  }

  public static DialogCommonVerifyNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonVerifyNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The runtime's mapper uses the layout id and the
    // root's tag to pick the implementation, and the cast narrows its general ViewDataBinding
    // result.
    return (DialogCommonVerifyNumberBinding)bind(component, view, R.layout.dialog_common_verify_number);
  }
}
