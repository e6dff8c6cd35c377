/*
 * Declares the typed view references for the category adapter layout and the static entry points
 * that create an instance. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, and both bind overloads end in ViewDataBinding.bind. Overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent(). A concrete subclass
 * passes the views to the constructor and applies values to them.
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

public abstract class DiscoverAllCategoryAdapterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout qpDiscoverHeader;

  @NonNull
  public final RegularTextView qpDiscoverImageview;

  @NonNull
  public final RegularTextView qpDiscoverTitle;

  @NonNull
  public final RecyclerView qpDiscoverWidgetRecyclerView;

  /**
   * _localFieldCount goes to the superclass unchanged; the concrete subclass passes 0.
   */
  public DiscoverAllCategoryAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout qpDiscoverHeader, RegularTextView qpDiscoverImageview,
      RegularTextView qpDiscoverTitle, RecyclerView qpDiscoverWidgetRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverHeader = qpDiscoverHeader;
    this.qpDiscoverImageview = qpDiscoverImageview;
    this.qpDiscoverTitle = qpDiscoverTitle;
    this.qpDiscoverWidgetRecyclerView = qpDiscoverWidgetRecyclerView;
  }

  /**
   * Keeps the caller's root and attach flag and adds only the default component.
   */
  @NonNull
  public static DiscoverAllCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverAllCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument sets the return type; the library inflates this layout id and returns its
    // binding for it.
    return ViewDataBinding.<DiscoverAllCategoryAdapterBinding>inflateInternal(inflater, R.layout.discover_all_category_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverAllCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachment off.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverAllCategoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view gets no parent layout params and is not attached.
    return ViewDataBinding.<DiscoverAllCategoryAdapterBinding>inflateInternal(inflater, R.layout.discover_all_category_adapter, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverAllCategoryAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's result to this type, and the layout id tells the library
    // which layout the view belongs to.
    return (DiscoverAllCategoryAdapterBinding)bind(component, view, R.layout.discover_all_category_adapter);
  }

  @NonNull
  public static DiscoverAllCategoryAdapterBinding bind(@NonNull View view) {
    // Adds only the default component, the same way the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
