/*
 * Holds typed references to the two back buttons, the tab strip and the view pager of
 * R.layout.profile_follower_following_fragment. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. When the caller
 * gives no component, DataBindingUtil's default component is filled in. The concrete subclass
 * looks up the views and passes them to the constructor, so the fields are set by the time an
 * instance is returned.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qp.profile.R;

public abstract class ProfileFollowerFollowingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackVertical;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Called only by the concrete subclass, with views it has already found in the inflated tree;
   * _localFieldCount is the number of observable fields the base class tracks for this binding.
   */
  public ProfileFollowerFollowingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgBackVertical, ViewPager pager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgBackVertical = imgBackVertical;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ProfileFollowerFollowingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFollowerFollowingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFollowerFollowingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null; attachToRoot matters only when root is given.
    return ViewDataBinding.<ProfileFollowerFollowingFragmentBinding>inflateInternal(inflater, R.layout.profile_follower_following_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileFollowerFollowingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileFollowerFollowingFragmentBinding>inflateInternal(inflater, R.layout.profile_follower_following_fragment, null, false, component);
  }

  public static ProfileFollowerFollowingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFollowerFollowingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, so view must be the root of this layout.
    return (ProfileFollowerFollowingFragmentBinding)bind(component, view, R.layout.profile_follower_following_fragment);
  }
}
