/*
 * Declares the progress dialog layout's progress bar, message and title views, plus static ways to
 * inflate or bind that layout. Overloads without a component use DataBindingUtil's default
 * component, and those without a parent inflate with none and do not attach. All paths end in
 * ViewDataBinding's inflateInternal or bind with R.layout.creator_progress_dialog, which decides
 * the concrete instance returned.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public abstract class CreatorProgressDialogBinding extends ViewDataBinding {
    /**
     * Filled from slot 3 of the bindings array, found by id rather than by tag.
     */
    public final RegularTextView qpCreatorTvMsg;

  @NonNull
  public final BoldTextView qpCreatorTvTitle;

  @NonNull
  public final ProgressBar qpCreatorProgressBar;

  /**
   * Parameters come in the order progress bar, message, title, which differs from the field order;
   * callers must pass views in this order.
   */
  public CreatorProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar qpCreatorProgressBar, RegularTextView qpCreatorTvMsg,
      BoldTextView qpCreatorTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
      this.qpCreatorProgressBar = qpCreatorProgressBar;
      this.qpCreatorTvMsg = qpCreatorTvMsg;
    this.qpCreatorTvTitle = qpCreatorTvTitle;
  }

  @NonNull
  public static CreatorProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so this is the same as the two-argument deprecated overload
    // called with DataBindingUtil's component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the new root is added to parent before the tree is turned
    // into a binding for this layout id.
    return ViewDataBinding.<CreatorProgressDialogBinding>inflateInternal(inflater, R.layout.creator_progress_dialog, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CreatorProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<CreatorProgressDialogBinding>inflateInternal(inflater, R.layout.creator_progress_dialog, null, false, component);
  }

  public static CreatorProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this class or a subclass of it.
    return (CreatorProgressDialogBinding)bind(component, view, R.layout.creator_progress_dialog);
  }
}
