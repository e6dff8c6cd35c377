/*
 * Declares two handles for the hashtag search layout, a result list and a no-data text, plus the
 * inflate and bind entry points for R.layout.discover_fragment_hashtag. The constructor fills the
 * final fields once. Every static method routes to the library, using the default component unless
 * one is given.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverFragmentHashtagBinding extends ViewDataBinding {
  public final RecyclerView qpDiscoverRecyclerView;

  public final RegularTextView qpDiscoverTvNoData;

  /**
   * Receives views already found and cast by the concrete binding; a null argument is stored as it
   * is.
   */
  public DiscoverFragmentHashtagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView qpDiscoverRecyclerView,
      RegularTextView qpDiscoverTvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverRecyclerView = qpDiscoverRecyclerView;
    this.qpDiscoverTvNoData = qpDiscoverTvNoData;
  }

  public static DiscoverFragmentHashtagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverFragmentHashtagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The untyped component goes to inflateInternal, which creates the views and the binding in one
   * step.
   */
  @Deprecated
  public static DiscoverFragmentHashtagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DiscoverFragmentHashtagBinding>inflateInternal(inflater, R.layout.discover_fragment_hashtag, root, attachToRoot, component);
  }

  @Deprecated
  public static DiscoverFragmentHashtagBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DiscoverFragmentHashtagBinding>inflateInternal(inflater, R.layout.discover_fragment_hashtag, null, false, component);
  }

  public static DiscoverFragmentHashtagBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverFragmentHashtagBinding bind(View view,
      Object component) {
    return (DiscoverFragmentHashtagBinding)bind(component, view, R.layout.discover_fragment_hashtag);
  }
}
