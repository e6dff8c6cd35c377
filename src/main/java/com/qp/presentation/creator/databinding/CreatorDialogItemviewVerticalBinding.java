/*
 * Base data binding for the vertical creator item layout. It exposes the same five views as the
 * horizontal item binding: a guideline, an avatar SimpleDraweeView, and full name, user name and
 * add button text views. Subclasses locate the views and pass them to the constructor, which keeps
 * them in final fields. The plain factories supply DataBindingUtil's default component and forward
 * to the deprecated overloads. Those overloads call ViewDataBinding with
 * creator_dialog_itemview_vertical.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public abstract class CreatorDialogItemviewVerticalBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RegularTextView qpCreatorDialogBtnAdd;

  @NonNull
  public final RegularTextView qpCreatorDialogFullname;

  @NonNull
  public final SimpleDraweeView qpCreatorDialogImg;

  @NonNull
  public final RegularTextView qpCreatorDialogUsername;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. The views are stored without null or
   * type checks, so the caller must supply correctly typed, located views.
   */
  public CreatorDialogItemviewVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, RegularTextView qpCreatorDialogBtnAdd,
      RegularTextView qpCreatorDialogFullname, SimpleDraweeView qpCreatorDialogImg,
      RegularTextView qpCreatorDialogUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.qpCreatorDialogBtnAdd = qpCreatorDialogBtnAdd;
    this.qpCreatorDialogFullname = qpCreatorDialogFullname;
    this.qpCreatorDialogImg = qpCreatorDialogImg;
    this.qpCreatorDialogUsername = qpCreatorDialogUsername;
  }

  @NonNull
  public static CreatorDialogItemviewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil may be null if none was set. root still provides
    // layout params when attachToRoot is false.
    return CreatorDialogItemviewVerticalBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDialogItemviewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result has no container layout params and is not attached
    // anywhere.
    return CreatorDialogItemviewVerticalBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDialogItemviewVerticalBinding bind(@NonNull View view) {
    // Used for a view already inflated from creator_dialog_itemview_vertical, wrapping it rather
    // than inflating again.
    return CreatorDialogItemviewVerticalBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The viewgroup to attach to.
   * @param attachToRoot A flag specifying whether or not the inflated View should be added to root.
   * @param component The bindingComponent injected into databinding library.
   * @return associated {@link CreatorDialogItemviewVerticalBinding}
   * @deprecated Use the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static CreatorDialogItemviewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding comes back. The type argument does not check it, so
    // the layout must be one bound by this class.
    return ViewDataBinding.<CreatorDialogItemviewVerticalBinding>inflateInternal(inflater, R.layout.creator_dialog_itemview_vertical, root, attachToRoot, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent injected into databinding library.
   * @return associated {@link CreatorDialogItemviewVerticalBinding}
   * @deprecated Use the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static CreatorDialogItemviewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view detached and without layout params from any
    // parent.
    return ViewDataBinding.<CreatorDialogItemviewVerticalBinding>inflateInternal(inflater, R.layout.creator_dialog_itemview_vertical, null, false, component);
  }

  /**
   * @param view The view to bind.
   * @param component The bindingComponent injected into databinding library.
   * @return associated {@link CreatorDialogItemviewVerticalBinding}
   * @deprecated Use the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static CreatorDialogItemviewVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view. It must come from the vertical item layout, or the result will not
    // be this type.
    return (CreatorDialogItemviewVerticalBinding)ViewDataBinding.bind(component, view, R.layout.creator_dialog_itemview_vertical);
  }
}
