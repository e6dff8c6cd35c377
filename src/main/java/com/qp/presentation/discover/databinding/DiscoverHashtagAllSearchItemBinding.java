/*
 * Exposes the thumbnail, title, views label and views count of the hashtag all-search item layout
 * as final fields, and provides static inflate and bind factories for it. Each factory funnels
 * into ViewDataBinding.inflateInternal or bind with the discover_hashtag_all_search_item layout
 * id, which produces the concrete subclass. Overloads without a component use DataBindingUtil's
 * default one.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverHashtagAllSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView qpDiscoverThumbnail;

  @NonNull
  public final RegularTextView qpDiscoverTitle;

  @NonNull
  public final RegularTextView qpDiscoverViews;

  @NonNull
  public final MediumTextView qpDiscoverViewsCount;

  /**
   * Called by subclasses with views already found. _localFieldCount sizes the super class's slots
   * for observed fields.
   */
  public DiscoverHashtagAllSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView qpDiscoverThumbnail, RegularTextView qpDiscoverTitle,
      RegularTextView qpDiscoverViews, MediumTextView qpDiscoverViewsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverThumbnail = qpDiscoverThumbnail;
    this.qpDiscoverTitle = qpDiscoverTitle;
    this.qpDiscoverViews = qpDiscoverViews;
    this.qpDiscoverViewsCount = qpDiscoverViewsCount;
  }

  /**
   * root gives the layout params for the inflated tree, and attachToRoot decides whether the new
   * root is also added to it.
   */
  @NonNull
  public static DiscoverHashtagAllSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and the caller attaches it.
   */
  @NonNull
  public static DiscoverHashtagAllSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverHashtagAllSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverHashtagAllSearchItemBinding>inflateInternal(inflater, R.layout.discover_hashtag_all_search_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverHashtagAllSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverHashtagAllSearchItemBinding>inflateInternal(inflater, R.layout.discover_hashtag_all_search_item, null, false, component);
  }

  /**
   * Builds a binding around a view already inflated from this layout, which must be that layout's
   * root.
   */
  public static DiscoverHashtagAllSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverHashtagAllSearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiscoverHashtagAllSearchItemBinding)bind(component, view, R.layout.discover_hashtag_all_search_item);
  }
}
