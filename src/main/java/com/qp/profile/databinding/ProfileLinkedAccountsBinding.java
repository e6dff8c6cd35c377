/*
 * Holds typed references to the views of the profile_linked_accounts layout. The layout has a data
 * container, a toolbar container, a section built around a Facebook LoginButton, and an Insta
 * section, each section with its own image, checkbox and text views. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.profile_linked_accounts, and every bind
 * overload ends in ViewDataBinding.bind with the same layout id, so the concrete subclass does the
 * view lookup. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

/**
 * Abstract so that a concrete subclass can locate the views. Every field is final and set once in
 * the constructor, so it points at the same view for the whole life of the binding.
 */
public abstract class ProfileLinkedAccountsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final RegularTextView qpProfileFb;

  @NonNull
  public final CheckBox qpProfileFbCheckbox;

  @NonNull
  public final LoginButton qpProfileFbLogin;

  @NonNull
  public final ConstraintLayout qpProfileFbSection;

  @NonNull
  public final RegularTextView qpProfileFbUserId;

  @NonNull
  public final ImageView qpProfileImgFb;

  @NonNull
  public final ImageView qpProfileImgInsta;

  @NonNull
  public final RegularTextView qpProfileInsta;

  @NonNull
  public final CheckBox qpProfileInstaCheckbox;

  @NonNull
  public final ConstraintLayout qpProfileInstaSection;

  @NonNull
  public final RegularTextView qpProfileInstaUserId;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Receives views that are already located, in a fixed parameter order. Several parameters share
   * a type (four ConstraintLayouts and five RegularTextViews), so swapping two arguments would
   * still compile but would wire the wrong view to a field.
   */
  public ProfileLinkedAccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dataContainer, RegularTextView qpProfileFb, CheckBox qpProfileFbCheckbox,
      LoginButton qpProfileFbLogin, ConstraintLayout qpProfileFbSection,
      RegularTextView qpProfileFbUserId, ImageView qpProfileImgFb, ImageView qpProfileImgInsta,
      RegularTextView qpProfileInsta, CheckBox qpProfileInstaCheckbox,
      ConstraintLayout qpProfileInstaSection, RegularTextView qpProfileInstaUserId,
      ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.qpProfileFb = qpProfileFb;
    this.qpProfileFbCheckbox = qpProfileFbCheckbox;
    this.qpProfileFbLogin = qpProfileFbLogin;
    this.qpProfileFbSection = qpProfileFbSection;
    this.qpProfileFbUserId = qpProfileFbUserId;
    this.qpProfileImgFb = qpProfileImgFb;
    this.qpProfileImgInsta = qpProfileImgInsta;
    this.qpProfileInsta = qpProfileInsta;
    this.qpProfileInstaCheckbox = qpProfileInstaCheckbox;
    this.qpProfileInstaSection = qpProfileInstaSection;
    this.qpProfileInstaUserId = qpProfileInstaUserId;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ProfileLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only
    // supplies layout params, following the usual LayoutInflater rules.
    return ViewDataBinding.<ProfileLinkedAccountsBinding>inflateInternal(inflater, R.layout.profile_linked_accounts, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileLinkedAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root has no parent layout params until the caller
    // attaches it somewhere.
    return ViewDataBinding.<ProfileLinkedAccountsBinding>inflateInternal(inflater, R.layout.profile_linked_accounts, null, false, component);
  }

  /**
   * view must be the root of an already inflated profile_linked_accounts layout.
   */
  public static ProfileLinkedAccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileLinkedAccountsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding lookup being keyed by the layout id passed here.
    return (ProfileLinkedAccountsBinding)bind(component, view, R.layout.profile_linked_accounts);
  }
}
