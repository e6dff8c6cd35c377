/*
 * Gives typed access to the views of the discover_hashtag_item layout on top of the androidx data
 * binding base class, exposing its single RegularTextView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, filling in DataBindingUtil's default component
 * when none is given. The bind overloads do the same for a view that is already inflated. The
 * concrete subclass receives the looked-up text view through the constructor.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverHashtagItemBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpDiscoverTitleHashtag;

  public DiscoverHashtagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpDiscoverTitleHashtag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverTitleHashtag = qpDiscoverTitleHashtag;
  }

  @NonNull
  public static DiscoverHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Only the component differs from the four-argument overload, which does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverHashtagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverHashtagItemBinding>inflateInternal(inflater, R.layout.discover_hashtag_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiscoverHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached, so the caller must add it to a hierarchy
    // itself.
    return ViewDataBinding.<DiscoverHashtagItemBinding>inflateInternal(inflater, R.layout.discover_hashtag_item, null, false, component);
  }

  public static DiscoverHashtagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverHashtagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns the general binding type, so this cast narrows it; it holds only
    // for a view from the discover_hashtag_item layout.
    return (DiscoverHashtagItemBinding)bind(component, view, R.layout.discover_hashtag_item);
  }
}
