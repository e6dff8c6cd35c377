/*
 * Exposes the cover image and title text of the discover_category_item layout, together with the
 * static factories for it. The overloads without a component insert
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The library then
 * returns the subclass that fills both fields. The fields are final and are never reassigned after
 * construction.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView qpDiscoverCover;

  @NonNull
  public final RegularTextView qpDiscoverTitle;

  /**
   * Takes the two views in cover, title order. _localFieldCount sizes the base class's field
   * tracking.
   */
  public DiscoverCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView qpDiscoverCover, RegularTextView qpDiscoverTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverCover = qpDiscoverCover;
    this.qpDiscoverTitle = qpDiscoverTitle;
  }

  @NonNull
  public static DiscoverCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params. The cast relies on the layout
    // id choosing this type.
    return ViewDataBinding.<DiscoverCategoryItemBinding>inflateInternal(inflater, R.layout.discover_category_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root.
    return ViewDataBinding.<DiscoverCategoryItemBinding>inflateInternal(inflater, R.layout.discover_category_item, null, false, component);
  }

  public static DiscoverCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a discover_category_item layout for the cast to hold.
    return (DiscoverCategoryItemBinding)bind(component, view, R.layout.discover_category_item);
  }
}
