/*
 * Declares the typed references for the vertical category item layout, a like icon, its count text
 * and a drawee view, plus static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * concrete subclass passes the mapped views in and sets their colors.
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

public abstract class DiscoverAllCategoryVerticalItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView qpDiscoverLike;

  @NonNull
  public final RegularTextView qpDiscoverLikeCount;

  @NonNull
  public final SimpleDraweeView qpDiscoverPlaceholder;

  /**
   * The three views are stored as given; the superclass keeps the component, root and local field
   * count.
   */
  public DiscoverAllCategoryVerticalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView qpDiscoverLike,
      RegularTextView qpDiscoverLikeCount, SimpleDraweeView qpDiscoverPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverLike = qpDiscoverLike;
    this.qpDiscoverLikeCount = qpDiscoverLikeCount;
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
  }

  /**
   * Keeps the caller's parent and attach flag and adds only the default component.
   */
  @NonNull
  public static DiscoverAllCategoryVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverAllCategoryVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and returns its binding, typed by the generic argument.
    return ViewDataBinding.<DiscoverAllCategoryVerticalItemBinding>inflateInternal(inflater, R.layout.discover_all_category_vertical_item, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverAllCategoryVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachment off.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverAllCategoryVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view gets no parent layout params and is not attached.
    return ViewDataBinding.<DiscoverAllCategoryVerticalItemBinding>inflateInternal(inflater, R.layout.discover_all_category_vertical_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverAllCategoryVerticalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's result, and the layout id tells the library which layout the
    // view must come from.
    return (DiscoverAllCategoryVerticalItemBinding)bind(component, view, R.layout.discover_all_category_vertical_item);
  }

  @NonNull
  public static DiscoverAllCategoryVerticalItemBinding bind(@NonNull View view) {
    // Adds only the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
