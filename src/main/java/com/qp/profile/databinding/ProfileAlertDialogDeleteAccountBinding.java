/*
 * Abstract binding for profile_alert_dialog_delete_account. It holds the dialog's password field
 * and its container, the title, error text, progress bar and the two buttons. The subclass maps
 * the views and passes them to the constructor, which only stores them. The static inflate and
 * bind overloads supply the default component, a null parent or a false attach, and call
 * ViewDataBinding with this layout id.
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

public abstract class ProfileAlertDialogDeleteAccountBinding extends ViewDataBinding {
  /**
   * The two buttons have different field types, MediumTextView and RegularTextView, so code that
   * handles them together cannot assume one type.
   */
  @NonNull
  public final MediumTextView buttonNegative;

  @NonNull
  public final RegularTextView buttonPositive;

  @NonNull
  public final QPEditText edtUserPassword;

  @NonNull
  public final RegularTextView errorText;

  @NonNull
  public final ConstraintLayout layUserPassword;

  @NonNull
  public final ProgressBar qpProfileProgressBar;

  @NonNull
  public final RegularTextView textPassTitle;

  /**
   * Views are matched by position; the subclass takes them from slots 7, 6, 2, 5, 4, 3 and 1, in
   * that order. Any new view must therefore go into this list and into the subclass call at the
   * same place.
   */
  public ProfileAlertDialogDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumTextView buttonNegative, RegularTextView buttonPositive,
      QPEditText edtUserPassword, RegularTextView errorText, ConstraintLayout layUserPassword,
      ProgressBar qpProfileProgressBar, RegularTextView textPassTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.edtUserPassword = edtUserPassword;
    this.errorText = errorText;
    this.layUserPassword = layUserPassword;
    this.qpProfileProgressBar = qpProfileProgressBar;
    this.textPassTitle = textPassTitle;
  }

  @NonNull
  public static ProfileAlertDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a detached inflate with a null parent, no attachment and the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_alert_dialog_delete_account, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProfileAlertDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new view has no parent, so the XML root's layout params are not applied until it is
    // added to one.
    return ViewDataBinding.<ProfileAlertDialogDeleteAccountBinding>inflateInternal(inflater, R.layout.profile_alert_dialog_delete_account, null, false, component);
  }

  @NonNull
  public static ProfileAlertDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the inflated view is added to
    // root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_alert_dialog_delete_account, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProfileAlertDialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileAlertDialogDeleteAccountBinding>inflateInternal(inflater, R.layout.profile_alert_dialog_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileAlertDialogDeleteAccountBinding bind(@NonNull View view) {
    // The default component is null unless the app has set one on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProfileAlertDialogDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, which the library resolves through
    // the layout id.
    return (ProfileAlertDialogDeleteAccountBinding)bind(component, view, R.layout.profile_alert_dialog_delete_account);
  }
}
