/*
 * Holds typed references to the views of the profile_timeline_video_list layout: a list, an
 * empty-state text, a progress container and a shimmer frame. It also holds four nested bindings
 * for its included shimmer placeholders. The static factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). A subclass constructor supplies all views
 * and nested bindings, so callers can switch between the loading, empty and list states by reading
 * these fields directly after inflation.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileTimelineVideoListBinding extends ViewDataBinding {
  /**
   * The progress container is a ConstraintLayout, not a ProgressBar, so visibility changes are
   * made on the whole container.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView qpProfileRecyclerView;

  @NonNull
  public final RegularTextView qpProfileTvNoData;

  @NonNull
  public final ShimmerFrameLayout shimmerProfile;

  /**
   * Binding for an included placeholder layout. Its inner views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final ProfileShimmerVideoVerticalBinding shimmerView1Vertical;

  @NonNull
  public final ProfileShimmerVideoVerticalBinding shimmerView2Vertical;

  @NonNull
  public final ProfileShimmerVideoVerticalBinding shimmerView3Vertical;

  @NonNull
  public final ProfileShimmerVideoVerticalBinding shimmerView4Vertical;

  /**
   * Views and nested bindings are stored in parameter order and never reassigned. The four shimmer
   * bindings share one type, so a subclass that passes them out of order would still compile while
   * putting each one in the wrong field.
   */
  public ProfileTimelineVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout progressBar, RecyclerView qpProfileRecyclerView,
      RegularTextView qpProfileTvNoData, ShimmerFrameLayout shimmerProfile,
      ProfileShimmerVideoVerticalBinding shimmerView1Vertical,
      ProfileShimmerVideoVerticalBinding shimmerView2Vertical,
      ProfileShimmerVideoVerticalBinding shimmerView3Vertical,
      ProfileShimmerVideoVerticalBinding shimmerView4Vertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.qpProfileRecyclerView = qpProfileRecyclerView;
    this.qpProfileTvNoData = qpProfileTvNoData;
    this.shimmerProfile = shimmerProfile;
    this.shimmerView1Vertical = shimmerView1Vertical;
    this.shimmerView2Vertical = shimmerView2Vertical;
    this.shimmerView3Vertical = shimmerView3Vertical;
    this.shimmerView4Vertical = shimmerView4Vertical;
  }

  /**
   * Uses the default component with a caller-chosen parent and attach flag. It is typical for a
   * fragment's view creation.
   */
  @NonNull
  public static ProfileTimelineVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout_ attributes are not
   * resolved until the view is added to a parent.
   */
  @NonNull
  public static ProfileTimelineVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and passes it to inflateInternal unchanged, with this layout's id.
   */
  @NonNull
  @Deprecated
  public static ProfileTimelineVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileTimelineVideoListBinding>inflateInternal(inflater, R.layout.profile_timeline_video_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileTimelineVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileTimelineVideoListBinding>inflateInternal(inflater, R.layout.profile_timeline_video_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ProfileTimelineVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileTimelineVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProfileTimelineVideoListBinding)bind(component, view, R.layout.profile_timeline_video_list);
  }
}
