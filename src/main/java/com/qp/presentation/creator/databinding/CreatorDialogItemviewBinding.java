/*
 * Base data binding for the creator item layout, exposing a guideline, an avatar SimpleDraweeView
 * and three RegularTextViews for full name, user name and the add button. Subclasses such as
 * CreatorDialogItemviewBindingImpl locate the views and pass them to the constructor, which stores
 * them in final fields. The three undeprecated factories fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding's inflateInternal or bind.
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

public abstract class CreatorDialogItemviewBinding extends ViewDataBinding {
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
   * _localFieldCount is the number of observable fields the subclass watches and goes straight to
   * ViewDataBinding. The view arguments must already be the declared types, since they are stored
   * without checks.
   */
  public CreatorDialogItemviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RegularTextView qpCreatorDialogBtnAdd,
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
  public static CreatorDialogItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null when none has been set.
    // root is still needed to supply layout params even when attachToRoot is false.
    return CreatorDialogItemviewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDialogItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root is detached and has no container layout params.
    return CreatorDialogItemviewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDialogItemviewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from creator_dialog_itemview instead of inflating a new one.
    return CreatorDialogItemviewBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param root The viewgroup to attach to.
   * @param attachToRoot A flag specifying whether or not the inflated View should be added to root.
   * @param component The bindingComponent injected into databinding library.
   * @return associated {@link CreatorDialogItemviewBinding}
   * @deprecated Use the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static CreatorDialogItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates creator_dialog_itemview and returns its binding. The type argument only fixes the
    // static return type, so the layout must be one whose binding is this class.
    return ViewDataBinding.<CreatorDialogItemviewBinding>inflateInternal(inflater, R.layout.creator_dialog_itemview, root, attachToRoot, component);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   * @param component The bindingComponent injected into databinding library.
   * @return associated {@link CreatorDialogItemviewBinding}
   * @deprecated Use the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static CreatorDialogItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is returned detached and without parent layout
    // params.
    return ViewDataBinding.<CreatorDialogItemviewBinding>inflateInternal(inflater, R.layout.creator_dialog_itemview, null, false, component);
  }

  /**
   * @param view The view to bind.
   * @param component The bindingComponent injected into databinding library.
   * @return associated {@link CreatorDialogItemviewBinding}
   * @deprecated Use the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static CreatorDialogItemviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The view must have been inflated from creator_dialog_itemview for
    // the result to be this type.
    return (CreatorDialogItemviewBinding)ViewDataBinding.bind(component, view, R.layout.creator_dialog_itemview);
  }
}
