/*
 * Typed access to the views of the presentation_bottom_header_layout layout, the header of the
 * report sheets. The static factories go through the ViewDataBinding runtime with the layout id;
 * the runtime builds the PresentationBottomHeaderLayoutBindingImpl subclass.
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
import com.qp.presentation.R;

public abstract class PresentationBottomHeaderLayoutBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the mapped views in the Impl, and is the only view exposed besides the
   * root.
   */
  @NonNull
  public final MediumTextView txtHeader;

  /**
   * The Impl passes the header view already cast to MediumTextView and a _localFieldCount of 0,
   * because nothing is observed.
   */
  protected PresentationBottomHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, MediumTextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeader = txtHeader;
  }

  /**
   * Uses the default component from DataBindingUtil.
   */
  @NonNull
  public static PresentationBottomHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationBottomHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates presentation_bottom_header_layout and returns its binding. When
    // attachToRoot is true, the view is added to the given parent.
    return ViewDataBinding.<PresentationBottomHeaderLayoutBinding>inflateInternal(inflater, R.layout.presentation_bottom_header_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent.
   */
  @NonNull
  public static PresentationBottomHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PresentationBottomHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout params are not created. The
    // caller must supply them when it adds the view.
    return ViewDataBinding.<PresentationBottomHeaderLayoutBinding>inflateInternal(inflater, R.layout.presentation_bottom_header_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout, for example inside a larger layout.
   */
  public static PresentationBottomHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresentationBottomHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class by layout id, so the view must be the root of
    // presentation_bottom_header_layout for the cast to hold.
    return (PresentationBottomHeaderLayoutBinding)bind(component, view, R.layout.presentation_bottom_header_layout);
  }
}
