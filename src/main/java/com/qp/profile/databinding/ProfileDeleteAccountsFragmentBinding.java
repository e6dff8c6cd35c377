/*
 * Keeps direct references to the views of the profile_delete_accounts_fragment layout and offers
 * static entry points that either inflate that layout or wrap a view that already holds it. Every
 * entry point ends in the base ViewDataBinding, which creates the binding for that layout id and
 * hands the located views to the constructor, so callers never search for views by id. The short
 * overloads supply DataBindingUtil's default component and forward to the deprecated overloads
 * that take the component explicitly.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileDeleteAccountsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consDeleteButton;

  @NonNull
  public final RegularTextView deleteTextTitle;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatImageView imgFirst;

  @NonNull
  public final AppCompatImageView imgSecond;

  @NonNull
  public final AppCompatImageView imgThird;

  @NonNull
  public final RegularTextView textInfoFirst;

  @NonNull
  public final RegularTextView textInfoSecond;

  @NonNull
  public final RegularTextView textInfoThird;

  @NonNull
  public final RegularTextView textInfoTitle;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Only stores what it is given, so callers must keep the parameter order. Four image views and
   * five text views share types, and a swapped pair would still compile.
   */
  public ProfileDeleteAccountsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consDeleteButton, RegularTextView deleteTextTitle,
      AppCompatImageView imgDelete, AppCompatImageView imgFirst, AppCompatImageView imgSecond,
      AppCompatImageView imgThird, RegularTextView textInfoFirst, RegularTextView textInfoSecond,
      RegularTextView textInfoThird, RegularTextView textInfoTitle,
      ConstraintLayout toolbarContainer) {
    // The local field count tells the base how many observable fields to watch; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.consDeleteButton = consDeleteButton;
    this.deleteTextTitle = deleteTextTitle;
    this.imgDelete = imgDelete;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgThird = imgThird;
    this.textInfoFirst = textInfoFirst;
    this.textInfoSecond = textInfoSecond;
    this.textInfoThird = textInfoThird;
    this.textInfoTitle = textInfoTitle;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters; with true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static ProfileDeleteAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileDeleteAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view should be the root of this layout, since the binding is looked up by
   * R.layout.profile_delete_accounts_fragment.
   */
  public static ProfileDeleteAccountsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileDeleteAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileDeleteAccountsFragmentBinding>inflateInternal(inflater, R.layout.profile_delete_accounts_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileDeleteAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileDeleteAccountsFragmentBinding>inflateInternal(inflater, R.layout.profile_delete_accounts_fragment, null, false, component);
  }

  @Deprecated
  public static ProfileDeleteAccountsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfileDeleteAccountsFragmentBinding)bind(component, view, R.layout.profile_delete_accounts_fragment);
  }
}
