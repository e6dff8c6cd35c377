/*
 * Holds typed references to the views of the profile_private_profile layout. These are a
 * CoordinatorLayout with an app bar, a collapsing toolbar, a header with image views, a tab
 * layout, a ViewPager2, a shimmer container, and a toolbar with its own back image, profile image
 * and title. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.profile_private_profile, and binding an existing view goes through ViewDataBinding.bind
 * with the same id, so the framework picks the concrete subclass that does the lookup. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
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
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

/**
 * Fields of the same type come in pairs: imgBack and toolbarBack are both ImageView, and
 * imgUserProfile and imgToolUserProfile are both SimpleDraweeView. Code must pick a view by field,
 * not by type.
 */
public abstract class ProfilePrivateProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SimpleDraweeView imgToolUserProfile;

  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final ViewPager2 qpProfilePager;

  @NonNull
  public final TabLayout qpProfileTab;

  @NonNull
  public final BoldTextView qpProfileUserName;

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
   * Arguments arrive in alphabetical field order, not layout order. A subclass must follow this
   * order exactly, because ImageView and SimpleDraweeView each repeat and a swap would still
   * compile.
   */
  public ProfilePrivateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout headLayout, ImageView imgBack, SimpleDraweeView imgToolUserProfile,
      SimpleDraweeView imgUserProfile, ViewPager2 qpProfilePager, TabLayout qpProfileTab,
      BoldTextView qpProfileUserName, CoordinatorLayout rootLayout, ShimmerFrameLayout shimmerProfile,
      Toolbar toolbar, ImageView toolbarBack, RegularTextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headLayout = headLayout;
    this.imgBack = imgBack;
    this.imgToolUserProfile = imgToolUserProfile;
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
  public static ProfilePrivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfilePrivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root. Otherwise root only supplies layout
    // params.
    return ViewDataBinding.<ProfilePrivateProfileBinding>inflateInternal(inflater, R.layout.profile_private_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ProfilePrivateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfilePrivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root without parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<ProfilePrivateProfileBinding>inflateInternal(inflater, R.layout.profile_private_profile, null, false, component);
  }

  public static ProfilePrivateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfilePrivateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of profile_private_profile, because the cast relies on the lookup
    // keyed by this layout id.
    return (ProfilePrivateProfileBinding)bind(component, view, R.layout.profile_private_profile);
  }
}
