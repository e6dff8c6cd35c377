/*
 * Holds typed references to the radio button and text view of one row inflated from
 * R.layout.profile_report_user_option_item. The inflate overloads pass either the default
 * component or the caller's component down to ViewDataBinding.inflateInternal. bind goes through
 * ViewDataBinding.bind. Both return the subclass that supplies these two views through the
 * constructor, after which the fields never change.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileReportUserOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton qpProfileReportRadio;

  @NonNull
  public final RegularTextView qpProfileReportText;

  /**
   * Stores the two row views once; the first three arguments go unchanged to ViewDataBinding.
   */
  public ProfileReportUserOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton qpProfileReportRadio,
      RegularTextView qpProfileReportText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpProfileReportRadio = qpProfileReportRadio;
    this.qpProfileReportText = qpProfileReportText;
  }

  @NonNull
  public static ProfileReportUserOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and the default component, so attaching the returned root is
    // left to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileReportUserOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileReportUserOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass this same layout id. The two-argument one fixes the parent to
    // null and attach to false.
    return ViewDataBinding.<ProfileReportUserOptionItemBinding>inflateInternal(inflater, R.layout.profile_report_user_option_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileReportUserOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileReportUserOptionItemBinding>inflateInternal(inflater, R.layout.profile_report_user_option_item, null, false, component);
  }

  public static ProfileReportUserOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileReportUserOptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on passing this row's layout id to ViewDataBinding's static three-argument
    // bind.
    return (ProfileReportUserOptionItemBinding)bind(component, view, R.layout.profile_report_user_option_item);
  }
}
