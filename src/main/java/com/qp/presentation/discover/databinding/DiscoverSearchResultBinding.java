/*
 * Typed handle for the discover_search_result layout: it exposes a CardView, a TabLayout and a
 * ViewPager2 as non-null final fields, and offers static factories that inflate the layout or wrap
 * a view already inflated from it. The three public factories supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking overloads.
 * Those overloads pass R.layout.discover_search_result to inflateInternal or bind, where the
 * library picks the concrete binding for that layout.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qp.presentation.discover.R;

public abstract class DiscoverSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final CardView qpDiscoverTabCard;

  @NonNull
  public final TabLayout qpDiscoverTabLayout;

  @NonNull
  public final ViewPager2 qpDiscoverViewPager;

  /**
   * _localFieldCount sizes the base class's tracking of observable fields, and the subclass passes
   * 0.
   */
  public DiscoverSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView qpDiscoverTabCard, TabLayout qpDiscoverTabLayout, ViewPager2 qpDiscoverViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverTabCard = qpDiscoverTabCard;
    this.qpDiscoverTabLayout = qpDiscoverTabLayout;
    this.qpDiscoverViewPager = qpDiscoverViewPager;
  }

  @NonNull
  public static DiscoverSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverSearchResultBinding>inflateInternal(inflater, R.layout.discover_search_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverSearchResultBinding>inflateInternal(inflater, R.layout.discover_search_result, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from discover_search_result, the layout id passed
    // alongside it.
    return (DiscoverSearchResultBinding)bind(component, view, R.layout.discover_search_result);
  }
}
