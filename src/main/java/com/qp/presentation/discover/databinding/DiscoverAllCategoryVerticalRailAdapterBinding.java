/*
 * Declares the typed references for the vertical category rail layout, a content-type icon, a like
 * icon, a like count and a drawee view, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass passes the mapped views to the constructor in the order declared here.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverAllCategoryVerticalRailAdapterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final AppCompatImageView qpDiscoverLike;

  @NonNull
  public final RegularTextView qpDiscoverLikeCount;

  @NonNull
  public final SimpleDraweeView qpDiscoverPlaceholder;

  /**
   * Both image views share a type, so the argument order alone decides which field each one fills;
   * imgContentType comes first.
   */
  public DiscoverAllCategoryVerticalRailAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgContentType, AppCompatImageView qpDiscoverLike,
      RegularTextView qpDiscoverLikeCount, SimpleDraweeView qpDiscoverPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContentType = imgContentType;
    this.qpDiscoverLike = qpDiscoverLike;
    this.qpDiscoverLikeCount = qpDiscoverLikeCount;
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
  }

  /**
   * Keeps the caller's parent and attach flag and adds only the default component.
   */
  @NonNull
  public static DiscoverAllCategoryVerticalRailAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverAllCategoryVerticalRailAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The library inflates this layout id and returns its binding, typed by the generic argument.
    return ViewDataBinding.<DiscoverAllCategoryVerticalRailAdapterBinding>inflateInternal(inflater, R.layout.discover_all_category_vertical_rail_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverAllCategoryVerticalRailAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachment off.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverAllCategoryVerticalRailAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the view gets no parent layout params and is not attached.
    return ViewDataBinding.<DiscoverAllCategoryVerticalRailAdapterBinding>inflateInternal(inflater, R.layout.discover_all_category_vertical_rail_adapter, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverAllCategoryVerticalRailAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's result, and the layout id tells the library which layout the
    // view must come from.
    return (DiscoverAllCategoryVerticalRailAdapterBinding)bind(component, view, R.layout.discover_all_category_vertical_rail_adapter);
  }

  @NonNull
  public static DiscoverAllCategoryVerticalRailAdapterBinding bind(@NonNull View view) {
    // Adds only the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
