/*
 * Declares typed references for a discover widget layout: a header container, a title, a see-more
 * text and a rail list. It also provides the static factories that create a binding for that
 * layout. The inflate overloads all go through inflateInternal with discover_widget, and the bind
 * overloads through the base bind. The runtime therefore picks the concrete implementation that
 * fills these final fields. The overloads without a component argument use the default binding
 * component.
 */
package com.qp.presentation.discover.databinding;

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
import com.qp.presentation.discover.R;

public abstract class DiscoverWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout qpDiscoverHeader;

  /**
   * Horizontal rail list. The binding only exposes it; no adapter is attached in this code.
   */
  @NonNull
  public final RecyclerView qpDiscoverRailRecyclerView;

  @NonNull
  public final RegularTextView qpDiscoverSeeMore;

  @NonNull
  public final RegularTextView qpDiscoverTitle;

  /**
   * Stores views already located by the subclass. _localFieldCount is forwarded to the base class
   * unchanged.
   */
  public DiscoverWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout qpDiscoverHeader, RecyclerView qpDiscoverRailRecyclerView,
      RegularTextView qpDiscoverSeeMore, RegularTextView qpDiscoverTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverHeader = qpDiscoverHeader;
    this.qpDiscoverRailRecyclerView = qpDiscoverRailRecyclerView;
    this.qpDiscoverSeeMore = qpDiscoverSeeMore;
    this.qpDiscoverTitle = qpDiscoverTitle;
  }

  @NonNull
  public static DiscoverWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the widget's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiscoverWidgetBinding)inflateInternal(inflater, R.layout.discover_widget, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DiscoverWidgetBinding)inflateInternal(inflater, R.layout.discover_widget, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from discover_widget, using the default
   * component.
   */
  public static DiscoverWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverWidgetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from discover_widget.
    return (DiscoverWidgetBinding)bind(component, view, R.layout.discover_widget);
  }
}
