/*
 * Typed access to the views of the presentation_alert_dilog layout, the common alert: title,
 * message and two buttons. The static factories go through the ViewDataBinding runtime with the
 * layout id; the runtime builds the PresentationAlertDilogBindingImpl subclass.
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

/**
 * Abstract: the concrete subclass passes the title, message and both button views, cast from the
 * slots mapBindings fills.
 */
public abstract class PresentationAlertDilogBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView buttonNegative;

  @NonNull
  public final MediumTextView buttonPositive;

  @NonNull
  public final RegularTextView textViewBtmSheetMessage;

  @NonNull
  public final RegularTextView textViewBtmSheetTitle;

  /**
   * Protected, so only the subclass builds it; the subclass passes 0 local fields because this
   * layout observes nothing.
   */
  protected PresentationAlertDilogBinding(Object _bindingComponent, View _root, int _localFieldCount, RegularTextView buttonNegative,
      MediumTextView buttonPositive,
      RegularTextView textViewBtmSheetMessage,
      RegularTextView textViewBtmSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.textViewBtmSheetMessage = textViewBtmSheetMessage;
    this.textViewBtmSheetTitle = textViewBtmSheetTitle;
  }

  @NonNull
  public static PresentationAlertDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationAlertDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates presentation_alert_dilog into root, attaching only when
    // attachToRoot is true, and returns the binding the runtime built for it.
    return ViewDataBinding.<PresentationAlertDilogBinding>inflateInternal(inflater, R.layout.presentation_alert_dilog, root, attachToRoot, component);
  }

  @NonNull
  public static PresentationAlertDilogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationAlertDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout id as the other overloads, so every factory yields the same binding type.
    return ViewDataBinding.<PresentationAlertDilogBinding>inflateInternal(inflater, R.layout.presentation_alert_dilog, null, false, component);
  }

  public static PresentationAlertDilogBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationAlertDilogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from presentation_alert_dilog; a view from
    // another layout is not of this binding type.
    return (PresentationAlertDilogBinding)bind(component, view, R.layout.presentation_alert_dilog);
  }
}
