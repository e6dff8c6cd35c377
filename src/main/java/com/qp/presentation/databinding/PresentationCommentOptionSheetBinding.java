/*
 * Typed access to the views of the presentation_comment_option_sheet layout, the comment option
 * sheet: a title and two options (edit, delete). The static factories go through the
 * ViewDataBinding runtime with the layout id; the runtime builds the
 * PresentationCommentOptionSheetBindingImpl subclass.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class PresentationCommentOptionSheetBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the mapped views in the Impl and is final for the life of the binding.
   */
  @NonNull
  public final RegularTextView textViewBtmSheetTitle;

  /**
   * Comes from slot 2 of the mapped views.
   */
  @NonNull
  public final RegularTextView txtOptionOne;

  /**
   * Comes from slot 3 of the mapped views.
   */
  @NonNull
  public final RegularTextView txtOptionTwo;

  /**
   * The Impl passes the three views already cast to RegularTextView, in slot order, with a
   * _localFieldCount of 0 because no observables are tracked.
   */
  protected PresentationCommentOptionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RegularTextView textViewBtmSheetTitle,
      RegularTextView txtOptionOne,
      RegularTextView txtOptionTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewBtmSheetTitle = textViewBtmSheetTitle;
    this.txtOptionOne = txtOptionOne;
    this.txtOptionTwo = txtOptionTwo;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static PresentationCommentOptionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationCommentOptionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates presentation_comment_option_sheet and returns its binding. With
    // attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<PresentationCommentOptionSheetBinding>inflateInternal(inflater, R.layout.presentation_comment_option_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent.
   */
  @NonNull
  public static PresentationCommentOptionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationCommentOptionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the root's XML layout params are not created, so
    // the code that adds the view must supply them.
    return ViewDataBinding.<PresentationCommentOptionSheetBinding>inflateInternal(inflater, R.layout.presentation_comment_option_sheet, null, false, component);
  }

  /**
   * For a view already inflated from presentation_comment_option_sheet.
   */
  public static PresentationCommentOptionSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationCommentOptionSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class by layout id, so the view must be the root of this
    // layout for the cast to hold.
    return (PresentationCommentOptionSheetBinding)bind(component, view, R.layout.presentation_comment_option_sheet);
  }
}
