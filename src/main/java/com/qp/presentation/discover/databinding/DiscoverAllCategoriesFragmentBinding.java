/*
 * Declares the bound views of discover_all_categories_fragment: three nested shimmer placeholder
 * bindings, an included toolbar binding, a shimmer container and the list. The inflate overloads
 * funnel into ViewDataBinding.inflateInternal with this layout id, and the bind overloads into
 * ViewDataBinding.bind. Both use DataBindingUtil's default component unless a component is passed.
 * DiscoverAllCategoriesFragmentBindingImpl fills the fields and keeps the included toolbar binding
 * in step with this one.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.presentation.databinding.DiscoverToolbarLayoutBinding;
import com.qp.presentation.discover.R;

public abstract class DiscoverAllCategoriesFragmentBinding extends ViewDataBinding {
  /**
   * One of three placeholder bindings. The subclass builds each from its own slot only when that
   * slot is non-null.
   */
  @NonNull
  public final DiscoverAllCategoriesShimmerViewBinding qpDiscoverAllCategoriesShimmerViewOne;

  @NonNull
  public final DiscoverAllCategoriesShimmerViewBinding qpDiscoverAllCategoriesShimmerViewThree;

  @NonNull
  public final DiscoverAllCategoriesShimmerViewBinding qpDiscoverAllCategoriesShimmerViewTwo;

  /**
   * Binding of an included layout. The subclass registers it as a child, so invalidation, pending
   * checks, lifecycle owner and rebinds pass through to it.
   */
  @NonNull
  public final DiscoverToolbarLayoutBinding qpDiscoverAppBar;

  @NonNull
  public final ShimmerFrameLayout qpDiscoverCardShimmerView;

  @NonNull
  public final RecyclerView qpDiscoverRecyclerView;

  /**
   * Parameters are alphabetical, so Three precedes Two. The subclass passes slot 4 before slot 3
   * to match.
   */
  public DiscoverAllCategoriesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      DiscoverAllCategoriesShimmerViewBinding qpDiscoverAllCategoriesShimmerViewOne,
      DiscoverAllCategoriesShimmerViewBinding qpDiscoverAllCategoriesShimmerViewThree,
      DiscoverAllCategoriesShimmerViewBinding qpDiscoverAllCategoriesShimmerViewTwo,
      DiscoverToolbarLayoutBinding qpDiscoverAppBar,
      ShimmerFrameLayout qpDiscoverCardShimmerView, RecyclerView qpDiscoverRecyclerView) {
    // The subclass passes 1, reserving local field 0 for the included toolbar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverAllCategoriesShimmerViewOne = qpDiscoverAllCategoriesShimmerViewOne;
    this.qpDiscoverAllCategoriesShimmerViewThree = qpDiscoverAllCategoriesShimmerViewThree;
    this.qpDiscoverAllCategoriesShimmerViewTwo = qpDiscoverAllCategoriesShimmerViewTwo;
    this.qpDiscoverAppBar = qpDiscoverAppBar;
    this.qpDiscoverCardShimmerView = qpDiscoverCardShimmerView;
    this.qpDiscoverRecyclerView = qpDiscoverRecyclerView;
  }

  @NonNull
  public static DiscoverAllCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverAllCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverAllCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.discover_all_categories_fragment and returns the binding
    // registered for that id. With attachToRoot true, the tree is added to root.
    return ViewDataBinding.<DiscoverAllCategoriesFragmentBinding>inflateInternal(inflater, R.layout.discover_all_categories_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverAllCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DiscoverAllCategoriesFragmentBinding>inflateInternal(inflater, R.layout.discover_all_categories_fragment, null, false, component);
  }

  public static DiscoverAllCategoriesFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated discover_all_categories_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverAllCategoriesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id. The cast assumes that id
    // maps to this type.
    return (DiscoverAllCategoriesFragmentBinding)bind(component, view, R.layout.discover_all_categories_fragment);
  }
}
