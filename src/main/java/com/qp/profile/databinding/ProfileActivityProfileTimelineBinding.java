/*
 * Abstract binding for profile_activity_profile_timeline that holds typed references to its
 * collapsing app bar, toolbar, profile header, shimmer placeholder, and the tab and pager pair.
 * The constructor only stores the views it is given; a subclass extracts them from the mapped view
 * array and passes them in. The static inflate and bind overloads add the default component, a
 * null parent or a false attach where omitted. All of them end in ViewDataBinding with this layout
 * id.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileActivityProfileTimelineBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final ViewPager2 qpProfilePager;

  @NonNull
  public final TabLayout qpProfileTab;

  @NonNull
  public final RegularTextView qpProfileUserName;

  /**
   * rootLayout is not the view passed as _root; the subclass takes it from a different slot than
   * the top ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final RegularTextView tvToolbarTitle;

  /**
   * Arguments are matched by position, so the subclass must pass views in this parameter order,
   * which differs from their order in its bindings array. Swapping two views of the same type,
   * such as the two RegularTextViews or the two ImageViews, would compile and mislabel them.
   */
  public ProfileActivityProfileTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout headLayout, ImageView imgBack, SimpleDraweeView imgUserProfile,
      ViewPager2 qpProfilePager, TabLayout qpProfileTab, RegularTextView qpProfileUserName,
      CoordinatorLayout rootLayout, ShimmerFrameLayout shimmerProfile, Toolbar toolbar,
      ImageView toolbarBack, RegularTextView tvToolbarTitle) {
    // _localFieldCount sizes the table of observed fields; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headLayout = headLayout;
    this.imgBack = imgBack;
    this.imgUserProfile = imgUserProfile;
    this.qpProfilePager = qpProfilePager;
    this.qpProfileTab = qpProfileTab;
    this.qpProfileUserName = qpProfileUserName;
    this.rootLayout = rootLayout;
    this.shimmerProfile = shimmerProfile;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static ProfileActivityProfileTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attach false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_activity_profile_timeline, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProfileActivityProfileTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the XML root's layout params are not applied until the view is added to a
    // container.
    return ViewDataBinding.<ProfileActivityProfileTimelineBinding>inflateInternal(inflater, R.layout.profile_activity_profile_timeline, null, false, component);
  }

  @NonNull
  public static ProfileActivityProfileTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root, and the binding still wraps the
    // layout's own top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_activity_profile_timeline, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProfileActivityProfileTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityProfileTimelineBinding>inflateInternal(inflater, R.layout.profile_activity_profile_timeline, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityProfileTimelineBinding bind(@NonNull View view) {
    // The default component is null unless the app has set one on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProfileActivityProfileTimelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for this layout id.
    return (ProfileActivityProfileTimelineBinding)bind(component, view, R.layout.profile_activity_profile_timeline);
  }
}
