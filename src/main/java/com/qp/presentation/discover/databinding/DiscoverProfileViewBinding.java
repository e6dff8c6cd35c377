/*
 * Declares the typed views of the profile view layout, a ConstraintLayout, a RecyclerView and two
 * MediumTextView fields, together with the static factories that create its binding through the
 * data binding library. The default-component overloads forward to the deprecated ones, which take
 * the component and name R.layout.discover_profile_view. The concrete subtype locates the views
 * and passes them to the constructor.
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

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverProfileViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout discoverHeader;

  @NonNull
  public final RecyclerView qpDiscoverCustomRecyclerView;

  @NonNull
  public final MediumTextView seeMore;

  @NonNull
  public final MediumTextView title;

  /**
   * Views arrive already located by the concrete subclass; this constructor only stores them after
   * the base setup.
   */
  public DiscoverProfileViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout discoverHeader, RecyclerView qpDiscoverCustomRecyclerView,
      MediumTextView seeMore, MediumTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverHeader = discoverHeader;
    this.qpDiscoverCustomRecyclerView = qpDiscoverCustomRecyclerView;
    this.seeMore = seeMore;
    this.title = title;
  }

  @NonNull
  public static DiscoverProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds at call time, so changing it affects
    // only bindings created afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverProfileViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id ties inflation and binding type together, and the result is typed as
    // this class.
    return ViewDataBinding.<DiscoverProfileViewBinding>inflateInternal(inflater, R.layout.discover_profile_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverProfileViewBinding>inflateInternal(inflater, R.layout.discover_profile_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverProfileViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from discover_profile_view for the cast to
    // hold.
    return (DiscoverProfileViewBinding)bind(component, view, R.layout.discover_profile_view);
  }
}
