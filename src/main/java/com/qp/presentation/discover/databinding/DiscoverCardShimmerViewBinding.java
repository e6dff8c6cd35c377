/*
 * Exposes a single placeholder view from the discover_card_shimmer_view layout, plus the factories
 * that inflate or bind it. The inflate overloads without a component add
 * DataBindingUtil.getDefaultComponent(). They then reach ViewDataBinding.inflateInternal with this
 * layout's id. The bind overloads reach ViewDataBinding.bind in the same way. The concrete
 * subclass that fills the field is chosen by that id.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.discover.R;

public abstract class DiscoverCardShimmerViewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View qpDiscoverPlaceholder;

  /**
   * Takes the view already located by the subclass. _localFieldCount sets how many observed fields
   * the base class tracks.
   */
  public DiscoverCardShimmerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View qpDiscoverPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
  }

  @NonNull
  public static DiscoverCardShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverCardShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverCardShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the new view only when attachToRoot is true.
    return ViewDataBinding.<DiscoverCardShimmerViewBinding>inflateInternal(inflater, R.layout.discover_card_shimmer_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverCardShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent and no layout params until the caller adds it.
    return ViewDataBinding.<DiscoverCardShimmerViewBinding>inflateInternal(inflater, R.layout.discover_card_shimmer_view, null, false, component);
  }

  public static DiscoverCardShimmerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverCardShimmerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the id selects the binding
    // class.
    return (DiscoverCardShimmerViewBinding)bind(component, view, R.layout.discover_card_shimmer_view);
  }
}
