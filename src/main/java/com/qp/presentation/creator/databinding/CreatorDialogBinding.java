/*
 * Holds typed references to the views of the creator_dialog layout: cancel, done and title text
 * views, a RecyclerView, a top header ConstraintLayout and a plain View. Static inflate and bind
 * overloads all route the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * and the data-binding library returns the concrete subclass registered for that layout. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public abstract class CreatorDialogBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpCreatorDialogCancel;

  @NonNull
  public final RegularTextView qpCreatorDialogDone;

  @NonNull
  public final RegularTextView qpCreatorDialogTitle;

  @NonNull
  public final RecyclerView qpCreatorFilterLayout;

  @NonNull
  public final ConstraintLayout qpTopHeader;

  @NonNull
  public final View view;

  /**
   * The subclass supplies each view already found in the inflated tree, in this parameter order.
   */
  public CreatorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpCreatorDialogCancel, RegularTextView qpCreatorDialogDone,
      RegularTextView qpCreatorDialogTitle, RecyclerView qpCreatorFilterLayout,
      ConstraintLayout qpTopHeader, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorDialogCancel = qpCreatorDialogCancel;
    this.qpCreatorDialogDone = qpCreatorDialogDone;
    this.qpCreatorDialogTitle = qpCreatorDialogTitle;
    this.qpCreatorFilterLayout = qpCreatorFilterLayout;
    this.qpTopHeader = qpTopHeader;
    this.view = view;
  }

  /**
   * Inflates detached with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static CreatorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorDialogBinding>inflateInternal(inflater, R.layout.creator_dialog, null, false, component);
  }

  /**
   * When root is non-null it supplies layout params, and the view joins it only if attachToRoot is
   * true.
   */
  @NonNull
  public static CreatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorDialogBinding>inflateInternal(inflater, R.layout.creator_dialog, root, attachToRoot, component);
  }

  /**
   * Expects a view tree inflated from creator_dialog; the delegated overload casts the result to
   * this type.
   */
  @NonNull
  public static CreatorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreatorDialogBinding)bind(component, view, R.layout.creator_dialog);
  }
}
