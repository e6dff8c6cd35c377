/*
 * Typed holder for the dilog_common_sign_in layout: a title, a message, a positive and a negative
 * text button, a back image and a sign-in image. The static inflate and bind overloads all reach
 * the ViewDataBinding runtime with that single layout id. The runtime creates the concrete
 * subclass, which feeds the located views into the protected constructor. The forms without a
 * component fill in DataBindingUtil's default component.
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

public abstract class DilogCommonSignInBinding extends ViewDataBinding {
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
   * Stores the views handed over by the subclass. The super call records the root and the count of
   * observed fields, which the subclass gives as zero.
   */
  protected DilogCommonSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DilogCommonSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and passes to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DilogCommonSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout. If attachToRoot is true the new view becomes a child of root; if false,
    // root, which may be null, only provides layout parameters.
    return ViewDataBinding.<DilogCommonSignInBinding>inflateInternal(inflater, R.layout.dilog_common_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static DilogCommonSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DilogCommonSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<DilogCommonSignInBinding>inflateInternal(inflater, R.layout.dilog_common_sign_in, null, false, component);
  }

  public static DilogCommonSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DilogCommonSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout. The runtime selects the implementation from
    // the layout id and the view's tag, and the cast turns its general result into this type.
    return (DilogCommonSignInBinding)bind(component, view, R.layout.dilog_common_sign_in);
  }
}
