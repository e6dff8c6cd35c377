/*
 * Provides the inflate and bind entry points for creator_vertical_content_item_add_button_layout
 * and exposes no view fields, so callers only get the root view. Every overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that single layout id, using the
 * default component when none is given.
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

/**
 * Declares no fields, so an instance holds nothing beyond the state ViewDataBinding keeps.
 */
public abstract class CreatorVerticalContentItemAddButtonLayoutBinding extends ViewDataBinding {
  public CreatorVerticalContentItemAddButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with the default component, no parent and no attachment.
   */
  @NonNull
  public static CreatorVerticalContentItemAddButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and also becomes the parent when attachToRoot is true.
   */
  @NonNull
  public static CreatorVerticalContentItemAddButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorVerticalContentItemAddButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorVerticalContentItemAddButtonLayoutBinding>inflateInternal(inflater, R.layout.creator_vertical_content_item_add_button_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreatorVerticalContentItemAddButtonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CreatorVerticalContentItemAddButtonLayoutBinding>inflateInternal(inflater, R.layout.creator_vertical_content_item_add_button_layout, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static CreatorVerticalContentItemAddButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorVerticalContentItemAddButtonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by bind.
    return (CreatorVerticalContentItemAddButtonLayoutBinding)bind(component, view, R.layout.creator_vertical_content_item_add_button_layout);
  }
}
