/*
 * Declares typed view references for R.layout.profile_report_user_dialog and the static entry
 * points that create them. Every inflate overload leads to ViewDataBinding.inflateInternal with
 * this layout and a component. Both bind overloads lead to ViewDataBinding.bind. What comes back
 * is a subclass that finds the views and passes them to the constructor. The fields are final and
 * set only there, so each one always points at a view of the same inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileReportUserDialogBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView buttonNegative;

  @NonNull
  public final MediumTextView buttonPositive;

  @NonNull
  public final ConstraintLayout layData;

  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerProfile;

  @NonNull
  public final MediumTextView textViewBtmSheetTitle;

  @NonNull
  public final RegularTextView txtError;

  /**
   * Stores the views that a subclass has already located. _bindingComponent, _root and
   * _localFieldCount go unchanged to ViewDataBinding.
   */
  public ProfileReportUserDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView buttonNegative, MediumTextView buttonPositive, ConstraintLayout layData,
      ConstraintLayout noData, ConstraintLayout progress, ProgressBar progressBar,
      RecyclerView reportRecyclerView, ShimmerFrameLayout shimmerProfile,
      MediumTextView textViewBtmSheetTitle, RegularTextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.layData = layData;
    this.noData = noData;
    this.progress = progress;
    this.progressBar = progressBar;
    this.reportRecyclerView = reportRecyclerView;
    this.shimmerProfile = shimmerProfile;
    this.textViewBtmSheetTitle = textViewBtmSheetTitle;
    this.txtError = txtError;
  }

  @NonNull
  public static ProfileReportUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and the two-argument overload, which inflates with
    // a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileReportUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as given to the four-argument overload, adding only
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileReportUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, and both always hand
    // R.layout.profile_report_user_dialog to inflateInternal.
    return ViewDataBinding.<ProfileReportUserDialogBinding>inflateInternal(inflater, R.layout.profile_report_user_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileReportUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileReportUserDialogBinding>inflateInternal(inflater, R.layout.profile_report_user_dialog, null, false, component);
  }

  public static ProfileReportUserDialogBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileReportUserDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this dialog's layout id is passed in. With three arguments the call
    // resolves to ViewDataBinding's static bind(Object, View, int), not to these overloads.
    return (ProfileReportUserDialogBinding)bind(component, view, R.layout.profile_report_user_dialog);
  }
}
