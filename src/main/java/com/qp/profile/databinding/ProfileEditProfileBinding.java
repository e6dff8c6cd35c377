/*
 * Keeps direct references to the views of the profile_edit_profile layout. These are a root
 * container, three edit fields each with a surrounding layout, a title text and a limit text, plus
 * progress bars, image views and a save text. Static methods inflate that layout or wrap an
 * already inflated root. Every path reaches ViewDataBinding, which creates the binding for the
 * layout id and passes the located views to the constructor. The short overloads supply
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.customView.QPEditText;
import com.qp.profile.R;

/**
 * Two text views that the concrete binding colors, in slots 4 and 8, have no field here and are
 * reachable only through that binding.
 */
public abstract class ProfileEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  @NonNull
  public final QPEditText edtAbout;

  @NonNull
  public final QPEditText edtFullName;

  @NonNull
  public final QPEditText edtUserName;

  /**
   * A plain ImageView, unlike the two AppCompatImageView fields, and one the binding never colors.
   */
  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final ConstraintLayout layAbout;

  @NonNull
  public final ConstraintLayout layFullName;

  @NonNull
  public final ConstraintLayout layUserName;

  @NonNull
  public final ProgressBar progressImgUpload;

  @NonNull
  public final ProgressBar progressProfileUpdate;

  @NonNull
  public final AppCompatImageView qpProfileErrorImage;

  @NonNull
  public final MediumTextView qpProfileIsUserNameAvailable;

  @NonNull
  public final AppCompatImageView qpProfileRightImage;

  @NonNull
  public final ProgressBar qpProfileUserNmaeProgressBar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final MediumTextView txtAbout;

  @NonNull
  public final MediumTextView txtAboutLimit;

  @NonNull
  public final MediumTextView txtFullName;

  @NonNull
  public final MediumTextView txtFullNameLimit;

  @NonNull
  public final MediumTextView txtSave;

  @NonNull
  public final MediumTextView txtUserName;

  @NonNull
  public final MediumTextView txtUserNameLimit;

  /**
   * Only stores its arguments. There are 23 view parameters, many of one type (three QPEditText,
   * three ProgressBar, eight MediumTextView, five ConstraintLayout). Position alone ties a view to
   * its field, and a swap still compiles.
   */
  public ProfileEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dataContainer, QPEditText edtAbout, QPEditText edtFullName,
      QPEditText edtUserName, ImageView imgEdit, SimpleDraweeView imgUserProfile,
      ConstraintLayout layAbout, ConstraintLayout layFullName, ConstraintLayout layUserName,
      ProgressBar progressImgUpload, ProgressBar progressProfileUpdate,
      AppCompatImageView qpProfileErrorImage, MediumTextView qpProfileIsUserNameAvailable,
      AppCompatImageView qpProfileRightImage, ProgressBar qpProfileUserNmaeProgressBar,
      ConstraintLayout toolbarContainer, MediumTextView txtAbout, MediumTextView txtAboutLimit,
      MediumTextView txtFullName, MediumTextView txtFullNameLimit, MediumTextView txtSave,
      MediumTextView txtUserName, MediumTextView txtUserNameLimit) {
    // The concrete binding passes 0 here, so no observable field is ever watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.edtAbout = edtAbout;
    this.edtFullName = edtFullName;
    this.edtUserName = edtUserName;
    this.imgEdit = imgEdit;
    this.imgUserProfile = imgUserProfile;
    this.layAbout = layAbout;
    this.layFullName = layFullName;
    this.layUserName = layUserName;
    this.progressImgUpload = progressImgUpload;
    this.progressProfileUpdate = progressProfileUpdate;
    this.qpProfileErrorImage = qpProfileErrorImage;
    this.qpProfileIsUserNameAvailable = qpProfileIsUserNameAvailable;
    this.qpProfileRightImage = qpProfileRightImage;
    this.qpProfileUserNmaeProgressBar = qpProfileUserNmaeProgressBar;
    this.toolbarContainer = toolbarContainer;
    this.txtAbout = txtAbout;
    this.txtAboutLimit = txtAboutLimit;
    this.txtFullName = txtFullName;
    this.txtFullNameLimit = txtFullNameLimit;
    this.txtSave = txtSave;
    this.txtUserName = txtUserName;
    this.txtUserNameLimit = txtUserNameLimit;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * added to root.
   */
  @NonNull
  public static ProfileEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must hold this layout at its root, since the binding is looked up by
   * R.layout.profile_edit_profile.
   */
  public static ProfileEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileEditProfileBinding>inflateInternal(inflater, R.layout.profile_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so parent-dependent layout parameters are dropped.
    return ViewDataBinding.<ProfileEditProfileBinding>inflateInternal(inflater, R.layout.profile_edit_profile, null, false, component);
  }

  @Deprecated
  public static ProfileEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileEditProfileBinding)bind(component, view, R.layout.profile_edit_profile);
  }
}
