/*
 * Exposes the four child views of the fresh-arrival item layout as final fields and offers static
 * inflate and bind factories that turn a LayoutInflater or an existing view into a binding. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the discover_fresh_arrival_item
 * layout id, which returns the layout's concrete binding subclass. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverFreshArrivalItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final ConstraintLayout qpDiscoverClTextContainer;

  @NonNull
  public final SimpleDraweeView qpDiscoverPlaceholder;

  @NonNull
  public final RegularTextView qpDiscoverText;

  /**
   * Only subclasses call this, passing views already located in the inflated tree; the fields are
   * assigned once and never change.
   */
  public DiscoverFreshArrivalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgContentType, ConstraintLayout qpDiscoverClTextContainer,
      SimpleDraweeView qpDiscoverPlaceholder, RegularTextView qpDiscoverText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContentType = imgContentType;
    this.qpDiscoverClTextContainer = qpDiscoverClTextContainer;
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
    this.qpDiscoverText = qpDiscoverText;
  }

  /**
   * Given a parent, the layout is inflated with that parent's layout params, and attachToRoot
   * decides whether the new root is also added to it.
   */
  @NonNull
  public static DiscoverFreshArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the root view itself.
   */
  @NonNull
  public static DiscoverFreshArrivalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverFreshArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverFreshArrivalItemBinding>inflateInternal(inflater, R.layout.discover_fresh_arrival_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverFreshArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverFreshArrivalItemBinding>inflateInternal(inflater, R.layout.discover_fresh_arrival_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated; the view is expected to be the root of
   * discover_fresh_arrival_item.
   */
  public static DiscoverFreshArrivalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFreshArrivalItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiscoverFreshArrivalItemBinding)bind(component, view, R.layout.discover_fresh_arrival_item);
  }
}
