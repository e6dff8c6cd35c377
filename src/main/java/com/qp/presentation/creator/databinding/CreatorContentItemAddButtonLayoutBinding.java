/*
 * Base binding for the creator_content_item_add_button_layout layout, which exposes no id-bearing
 * views, so it keeps no view fields and only forwards to the ViewDataBinding constructor. Its
 * static inflate and bind overloads all pass that layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and the data-binding library supplies the concrete subclass. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.creator.R;

public abstract class CreatorContentItemAddButtonLayoutBinding extends ViewDataBinding {
  /**
   * No observable fields are tracked; the subclass passes 0 for _localFieldCount.
   */
  public CreatorContentItemAddButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CreatorContentItemAddButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorContentItemAddButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorContentItemAddButtonLayoutBinding>inflateInternal(inflater, R.layout.creator_content_item_add_button_layout, null, false, component);
  }

  /**
   * When root is non-null it provides layout params, and the inflated view is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static CreatorContentItemAddButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorContentItemAddButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorContentItemAddButtonLayoutBinding>inflateInternal(inflater, R.layout.creator_content_item_add_button_layout, root, attachToRoot, component);
  }

  /**
   * The view must come from this layout for the cast in the delegated overload to hold.
   */
  @NonNull
  public static CreatorContentItemAddButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorContentItemAddButtonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CreatorContentItemAddButtonLayoutBinding)bind(component, view, R.layout.creator_content_item_add_button_layout);
  }
}
