/*
 * Exposes typed references to every identified view of the discover_layout_discover screen. These
 * include the search bar with its autocomplete text and its clear, search and rewards icons, the
 * back button, and the error and progress containers. There is also the widget recycler view and a
 * shimmer frame holding placeholder bindings for the category rail, the video rails and the
 * profile area. All fields are set once in the constructor in a fixed positional order. The
 * inflate and bind overloads resolve to the base class with this layout, using DataBindingUtil's
 * default component when none is given.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.MediumAutoCompleteView;
import com.qp.presentation.discover.R;

public abstract class DiscoverLayoutDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * progressBar is a ConstraintLayout container, not a ProgressBar widget, so only ViewGroup
   * methods apply to it.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  /**
   * The category rail, profile and two video rail placeholders are nested bindings; the two video
   * rails share one binding type.
   */
  @NonNull
  public final DiscoverCategoryRailShimmerBinding qpDiscoverCategoryRailShimmer;

  @NonNull
  public final ImageView qpDiscoverClear;

  @NonNull
  public final ConstraintLayout qpDiscoverContainer;

  @NonNull
  public final ConstraintLayout qpDiscoverData;

  @NonNull
  public final ConstraintLayout qpDiscoverFragment;

  @NonNull
  public final ImageView qpDiscoverRewards;

  @NonNull
  public final ImageView qpDiscoverSearch;

  @NonNull
  public final ConstraintLayout qpDiscoverSearchBar;

  /**
   * This is a plain View, so only generic View methods apply to it.
   */
  @NonNull
  public final View qpDiscoverSearchBottom;

  @NonNull
  public final MediumAutoCompleteView qpDiscoverSearchText;

  @NonNull
  public final DiscoverProfileShimmerViewBinding qpDiscoverShimmerProfileLayout;

  @NonNull
  public final TextView qpDiscoverTvError;

  @NonNull
  public final DiscoverVideoRailShimmerBinding qpDiscoverVideoRailShimmer;

  @NonNull
  public final DiscoverVideoRailShimmerBinding qpDiscoverVideoTwoRailShimmer;

  @NonNull
  public final RecyclerView qpDiscoverWidgetRecyclerView;

  /**
   * shimmer is a ConstraintLayout and shimmerView is the ShimmerFrameLayout; the two are separate
   * views.
   */
  @NonNull
  public final ConstraintLayout shimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * Parameters follow the alphabetical order of the field names, and any caller must pass views in
   * exactly this order. Many of them share ConstraintLayout or ImageView, so a swap between
   * same-typed arguments would compile and quietly assign views to the wrong fields.
   */
  public DiscoverLayoutDiscoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout errorContainer, AppCompatImageView imgBack,
      ConstraintLayout progressBar,
      DiscoverCategoryRailShimmerBinding qpDiscoverCategoryRailShimmer, ImageView qpDiscoverClear,
      ConstraintLayout qpDiscoverContainer, ConstraintLayout qpDiscoverData,
      ConstraintLayout qpDiscoverFragment, ImageView qpDiscoverRewards, ImageView qpDiscoverSearch,
      ConstraintLayout qpDiscoverSearchBar, View qpDiscoverSearchBottom,
      MediumAutoCompleteView qpDiscoverSearchText,
      DiscoverProfileShimmerViewBinding qpDiscoverShimmerProfileLayout, TextView qpDiscoverTvError,
      DiscoverVideoRailShimmerBinding qpDiscoverVideoRailShimmer,
      DiscoverVideoRailShimmerBinding qpDiscoverVideoTwoRailShimmer,
      RecyclerView qpDiscoverWidgetRecyclerView, ConstraintLayout shimmer,
      ShimmerFrameLayout shimmerView) {
    // _localFieldCount tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.qpDiscoverCategoryRailShimmer = qpDiscoverCategoryRailShimmer;
    this.qpDiscoverClear = qpDiscoverClear;
    this.qpDiscoverContainer = qpDiscoverContainer;
    this.qpDiscoverData = qpDiscoverData;
    this.qpDiscoverFragment = qpDiscoverFragment;
    this.qpDiscoverRewards = qpDiscoverRewards;
    this.qpDiscoverSearch = qpDiscoverSearch;
    this.qpDiscoverSearchBar = qpDiscoverSearchBar;
    this.qpDiscoverSearchBottom = qpDiscoverSearchBottom;
    this.qpDiscoverSearchText = qpDiscoverSearchText;
    this.qpDiscoverShimmerProfileLayout = qpDiscoverShimmerProfileLayout;
    this.qpDiscoverTvError = qpDiscoverTvError;
    this.qpDiscoverVideoRailShimmer = qpDiscoverVideoRailShimmer;
    this.qpDiscoverVideoTwoRailShimmer = qpDiscoverVideoTwoRailShimmer;
    this.qpDiscoverWidgetRecyclerView = qpDiscoverWidgetRecyclerView;
    this.shimmer = shimmer;
    this.shimmerView = shimmerView;
  }

  @NonNull
  public static DiscoverLayoutDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Only the default component is added before delegating to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverLayoutDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // The view created through this overload has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverLayoutDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to discover_layout_discover, and the explicit type argument
    // types the binding that inflateInternal returns.
    return ViewDataBinding.<DiscoverLayoutDiscoverBinding>inflateInternal(inflater, R.layout.discover_layout_discover, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverLayoutDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false create a detached view with no parent layout parameters.
    return ViewDataBinding.<DiscoverLayoutDiscoverBinding>inflateInternal(inflater, R.layout.discover_layout_discover, null, false, component);
  }

  public static DiscoverLayoutDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverLayoutDiscoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base-class result and holds only for a view from
    // discover_layout_discover.
    return (DiscoverLayoutDiscoverBinding)bind(component, view, R.layout.discover_layout_discover);
  }
}
