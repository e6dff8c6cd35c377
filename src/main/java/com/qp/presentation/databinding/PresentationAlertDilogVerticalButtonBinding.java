/*
 * Typed access to the views of the presentation_alert_dilog_vertical_button layout, the alert
 * whose two buttons stand one above the other, split by a line. The static factories go through
 * the ViewDataBinding runtime with the layout id; the runtime builds the
 * PresentationAlertDilogVerticalButtonBindingImpl subclass.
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

public abstract class PresentationAlertDilogVerticalButtonBinding extends ViewDataBinding {
  /**
   * Filled by the Impl from slot 1 of the mapped views and marked non-null; it is final, so it
   * points at the same view for the life of the binding.
   */
  @NonNull
  public final RegularTextView buttonNegative;

  /**
   * A MediumTextView, unlike the other text fields; it comes from slot 2.
   */
  @NonNull
  public final MediumTextView buttonPositive;

  /**
   * Comes from slot 3 of the mapped views.
   */
  @NonNull
  public final RegularTextView textViewBtmSheetMessage;

  /**
   * Comes from slot 4 of the mapped views.
   */
  @NonNull
  public final RegularTextView textViewBtmSheetTitle;

  /**
   * Typed as a plain View from slot 5, so any view class used for the dividing line in the layout
   * fits.
   */
  @NonNull
  public final View viewLine;

  /**
   * The Impl calls this with views already cast to these types and a _localFieldCount of 0. The
   * order of the view parameters must match the order the Impl passes its slots.
   */
  protected PresentationAlertDilogVerticalButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, RegularTextView buttonNegative,
      MediumTextView buttonPositive,
      RegularTextView textViewBtmSheetMessage,
      RegularTextView textViewBtmSheetTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.textViewBtmSheetMessage = textViewBtmSheetMessage;
    this.textViewBtmSheetTitle = textViewBtmSheetTitle;
    this.viewLine = viewLine;
  }

  /**
   * Takes the component from DataBindingUtil.getDefaultComponent, so callers do not have to pass
   * one.
   */
  @NonNull
  public static PresentationAlertDilogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationAlertDilogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what the runtime inflates and which binding it returns. With
    // attachToRoot false, the parent only supplies layout params and the caller adds the view.
    return ViewDataBinding.<PresentationAlertDilogVerticalButtonBinding>inflateInternal(inflater, R.layout.presentation_alert_dilog_vertical_button, root, attachToRoot, component);
  }

  /**
   * Useful when no parent is available yet, such as for a dialog's content view.
   */
  @NonNull
  public static PresentationAlertDilogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationAlertDilogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so LayoutInflater creates no layout params
    // from the root's XML attributes. The code that adds the view to a parent must supply them.
    return ViewDataBinding.<PresentationAlertDilogVerticalButtonBinding>inflateInternal(inflater, R.layout.presentation_alert_dilog_vertical_button, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example by setContentView.
   */
  public static PresentationAlertDilogVerticalButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationAlertDilogVerticalButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time. The runtime picks the binding class from the layout
    // id, so the view must be the root of presentation_alert_dilog_vertical_button.
    return (PresentationAlertDilogVerticalButtonBinding)bind(component, view, R.layout.presentation_alert_dilog_vertical_button);
  }
}
