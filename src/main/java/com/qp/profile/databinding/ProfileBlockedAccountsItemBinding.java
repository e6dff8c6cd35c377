/*
 * Declares typed handles for one blocked-account row (avatar image, unblock label, user handle and
 * user name) and the static factories that create them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the profile_blocked_accounts_item layout id. The
 * library then returns the concrete subclass registered for that layout, which finds the views.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileBlockedAccountsItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final RegularTextView txtUnblock;

  @NonNull
  public final RegularTextView txtUserHandle;

  @NonNull
  public final RegularTextView txtUserName;

  /**
   * Each field is final and set only here. _localFieldCount is passed straight to ViewDataBinding,
   * and the subclass passes 0 for it.
   */
  public ProfileBlockedAccountsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imgUserProfile, RegularTextView txtUnblock,
      RegularTextView txtUserHandle, RegularTextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUserProfile = imgUserProfile;
    this.txtUnblock = txtUnblock;
    this.txtUserHandle = txtUserHandle;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ProfileBlockedAccountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the deprecated overload with the default component, so
    // both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileBlockedAccountsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBlockedAccountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileBlockedAccountsItemBinding>inflateInternal(inflater, R.layout.profile_blocked_accounts_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileBlockedAccountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<ProfileBlockedAccountsItemBinding>inflateInternal(inflater, R.layout.profile_blocked_accounts_item, null, false, component);
  }

  public static ProfileBlockedAccountsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBlockedAccountsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for
    // profile_blocked_accounts_item, so the view passed in should come from that layout.
    return (ProfileBlockedAccountsItemBinding)bind(component, view, R.layout.profile_blocked_accounts_item);
  }
}
