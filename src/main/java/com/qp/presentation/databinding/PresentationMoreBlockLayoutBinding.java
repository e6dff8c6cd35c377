/*
 * Typed access to the views of the presentation_more_block_layout layout, the report / block-user
 * popup of a profile. The static factories go through the ViewDataBinding runtime with the layout
 * id; the runtime builds the PresentationMoreBlockLayoutBindingImpl subclass.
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

public abstract class PresentationMoreBlockLayoutBinding extends ViewDataBinding {
  /**
   * The block-user text view, final for the life of the binding and set only through the
   * constructor.
   */
  @NonNull
  public final RegularTextView qpPresentationBlockUser;

  /**
   * The report text view.
   */
  @NonNull
  public final RegularTextView qpPresentationReport;

  /**
   * Typed as a plain View, so any view class used for the gap in the layout fits.
   */
  @NonNull
  public final View qpPresentationSpace;

  /**
   * Takes the two text views and the spacer view already cast by the caller, plus the number of
   * observables tracked. The parameter order must match the order in which the caller passes its
   * mapped views.
   */
  protected PresentationMoreBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RegularTextView qpPresentationBlockUser,
      RegularTextView qpPresentationReport,
      View qpPresentationSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpPresentationBlockUser = qpPresentationBlockUser;
    this.qpPresentationReport = qpPresentationReport;
    this.qpPresentationSpace = qpPresentationSpace;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static PresentationMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates presentation_more_block_layout and returns its binding. With
    // attachToRoot true, the view is also added to the given parent.
    return ViewDataBinding.<PresentationMoreBlockLayoutBinding>inflateInternal(inflater, R.layout.presentation_more_block_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for content that is shown inside another container later.
   */
  @NonNull
  public static PresentationMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationMoreBlockLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout params are not created. The
    // caller must supply them when it adds the view.
    return ViewDataBinding.<PresentationMoreBlockLayoutBinding>inflateInternal(inflater, R.layout.presentation_more_block_layout, null, false, component);
  }

  /**
   * For a view already inflated from presentation_more_block_layout.
   */
  public static PresentationMoreBlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationMoreBlockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class by layout id, so the cast holds only when the view is
    // the root of this layout.
    return (PresentationMoreBlockLayoutBinding)bind(component, view, R.layout.presentation_more_block_layout);
  }
}
