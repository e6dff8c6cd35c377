/*
 * Exposes typed references to every view of R.layout.profile_settings_fragment. These are the
 * about, change password, link account, privacy, terms, timeline, block and delete account rows
 * with their texts and dividers, plus the logout and version texts and the toolbar and data
 * containers. Callers get an instance only through the static inflate and bind methods. Those
 * route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and return
 * a subclass that supplies the views. All fields are final and set in one constructor call, so
 * none change after binding.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  /**
   * The divider fields are typed only as View, so callers get just the base View API for them.
   */
  @NonNull
  public final View dividerAbout;

  @NonNull
  public final View dividerChangePassword;

  @NonNull
  public final View dividerDeleteAccount;

  @NonNull
  public final View dividerLinkAccount;

  /**
   * dividerPrivayPolicy is spelled as it stands; code that reads it must use that exact name.
   */
  @NonNull
  public final View dividerPrivayPolicy;

  @NonNull
  public final View dividerTermCondition;

  /**
   * The one ImageView here; every other child field is a layout, a plain View or a
   * RegularTextView.
   */
  @NonNull
  public final ImageView imgDeleteArrow;

  @NonNull
  public final LinearLayout layAbout;

  @NonNull
  public final LinearLayout layChangePassword;

  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final LinearLayout layLinkAccount;

  @NonNull
  public final LinearLayout layPrivacy;

  @NonNull
  public final LinearLayout layTerms;

  @NonNull
  public final LinearLayout layTimeline;

  @NonNull
  public final LinearLayout qpProfileBlockContainer;

  @NonNull
  public final RegularTextView qpProfileBlockText;

  @NonNull
  public final ConstraintLayout qpProfileDeleteAccount;

  @NonNull
  public final RegularTextView qpProfileDeleteText;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final RegularTextView txtAbout;

  @NonNull
  public final RegularTextView txtChangePassword;

  @NonNull
  public final RegularTextView txtLinkAccount;

  @NonNull
  public final RegularTextView txtLogout;

  @NonNull
  public final RegularTextView txtPrivacy;

  @NonNull
  public final RegularTextView txtTerms;

  @NonNull
  public final RegularTextView txtTimeline;

  @NonNull
  public final RegularTextView txtVersion;

  /**
   * Takes 28 views in the same order as the field declarations, and a subclass must pass them in
   * that order. Many arguments share a type, so a swap still compiles. For example, exchanging
   * txtAbout and txtChangePassword, both RegularTextView, would bind each field to the other's
   * view.
   */
  public ProfileSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dataContainer, View dividerAbout,
      View dividerChangePassword, View dividerDeleteAccount, View dividerLinkAccount,
      View dividerPrivayPolicy, View dividerTermCondition, ImageView imgDeleteArrow,
      LinearLayout layAbout, LinearLayout layChangePassword, LinearLayout layContainer,
      LinearLayout layLinkAccount, LinearLayout layPrivacy, LinearLayout layTerms,
      LinearLayout layTimeline, LinearLayout qpProfileBlockContainer,
      RegularTextView qpProfileBlockText, ConstraintLayout qpProfileDeleteAccount,
      RegularTextView qpProfileDeleteText, ConstraintLayout toolbarContainer,
      RegularTextView txtAbout, RegularTextView txtChangePassword, RegularTextView txtLinkAccount,
      RegularTextView txtLogout, RegularTextView txtPrivacy, RegularTextView txtTerms,
      RegularTextView txtTimeline, RegularTextView txtVersion) {
    // _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; only the view
    // arguments are kept in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.dividerAbout = dividerAbout;
    this.dividerChangePassword = dividerChangePassword;
    this.dividerDeleteAccount = dividerDeleteAccount;
    this.dividerLinkAccount = dividerLinkAccount;
    this.dividerPrivayPolicy = dividerPrivayPolicy;
    this.dividerTermCondition = dividerTermCondition;
    this.imgDeleteArrow = imgDeleteArrow;
    this.layAbout = layAbout;
    this.layChangePassword = layChangePassword;
    this.layContainer = layContainer;
    this.layLinkAccount = layLinkAccount;
    this.layPrivacy = layPrivacy;
    this.layTerms = layTerms;
    this.layTimeline = layTimeline;
    this.qpProfileBlockContainer = qpProfileBlockContainer;
    this.qpProfileBlockText = qpProfileBlockText;
    this.qpProfileDeleteAccount = qpProfileDeleteAccount;
    this.qpProfileDeleteText = qpProfileDeleteText;
    this.toolbarContainer = toolbarContainer;
    this.txtAbout = txtAbout;
    this.txtChangePassword = txtChangePassword;
    this.txtLinkAccount = txtLinkAccount;
    this.txtLogout = txtLogout;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
    this.txtTimeline = txtTimeline;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public static ProfileSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with DataBindingUtil's default component, so the
    // result has a null parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as given, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload below, and both always hand
    // R.layout.profile_settings_fragment to inflateInternal.
    return ViewDataBinding.<ProfileSettingsFragmentBinding>inflateInternal(inflater, R.layout.profile_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileSettingsFragmentBinding>inflateInternal(inflater, R.layout.profile_settings_fragment, null, false, component);
  }

  public static ProfileSettingsFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments this resolves to ViewDataBinding's static bind(Object, View, int), and
    // the cast relies on the settings layout id passed with it.
    return (ProfileSettingsFragmentBinding)bind(component, view, R.layout.profile_settings_fragment);
  }
}
