/*
 * Typed access to the views of the presentation_bottom_sheet layout, the common bottom sheet:
 * title, message and two buttons. The static factories go through the ViewDataBinding runtime with
 * the layout id; the runtime builds the PresentationBottomSheetBindingImpl subclass.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class PresentationBottomSheetBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the mapped views in the Impl and is final for the life of the binding.
   */
  @NonNull
  public final RegularTextView buttonNegative;

  /**
   * A MediumTextView, unlike the other three text fields; it comes from slot 2.
   */
  @NonNull
  public final MediumTextView buttonPositive;

  /**
   * Comes from slot 3.
   */
  @NonNull
  public final RegularTextView textViewBtmSheetMessage;

  /**
   * Comes from slot 4.
   */
  @NonNull
  public final RegularTextView textViewBtmSheetTitle;

  /**
   * The Impl supplies these views in slot order 1 to 4 with a _localFieldCount of 0. Reordering
   * the parameters would mix up the fields unless the Impl changes to match.
   */
  protected PresentationBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RegularTextView buttonNegative,
      MediumTextView buttonPositive,
      RegularTextView textViewBtmSheetMessage,
      RegularTextView textViewBtmSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.textViewBtmSheetMessage = textViewBtmSheetMessage;
    this.textViewBtmSheetTitle = textViewBtmSheetTitle;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static PresentationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates presentation_bottom_sheet and returns its binding. With attachToRoot
    // false, the parent only supplies layout params.
    return ViewDataBinding.<PresentationBottomSheetBinding>inflateInternal(inflater, R.layout.presentation_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for content that is attached somewhere else later.
   */
  @NonNull
  public static PresentationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's XML layout params are not created. The code that adds the
    // view must supply them.
    return ViewDataBinding.<PresentationBottomSheetBinding>inflateInternal(inflater, R.layout.presentation_bottom_sheet, null, false, component);
  }

  /**
   * For a view already inflated from presentation_bottom_sheet.
   */
  public static PresentationBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class by layout id, so this cast holds only when the view is
    // the root of this layout.
    return (PresentationBottomSheetBinding)bind(component, view, R.layout.presentation_bottom_sheet);
  }
}
