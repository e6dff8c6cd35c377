/*
 * Holds typed references to three views of the discover_all_video_vertical_item layout: the
 * placeholder image, the heart icon and the count text. It also provides the factories that
 * produce a binding for that layout. The two-argument and one-argument inflate overloads fill in
 * the default component and then call the deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads likewise reach
 * ViewDataBinding.bind, so all paths return the registered subclass with these fields already
 * filled.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverAllVideoVerticalItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView qpDiscoverPlaceholder;

  @NonNull
  public final ImageView qpProfileIconLove;

  @NonNull
  public final RegularTextView qpProfileLoveCount;

  /**
   * The subclass supplies the views in this order. The base class keeps the component and root and
   * sizes its field tracking from _localFieldCount.
   */
  public DiscoverAllVideoVerticalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView qpDiscoverPlaceholder, ImageView qpProfileIconLove,
      RegularTextView qpProfileLoveCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
    this.qpProfileIconLove = qpProfileIconLove;
    this.qpProfileLoveCount = qpProfileLoveCount;
  }

  @NonNull
  public static DiscoverAllVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the caller doesn't need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverAllVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverAllVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the layout id decides which subclass inflateInternal creates.
    return ViewDataBinding.<DiscoverAllVideoVerticalItemBinding>inflateInternal(inflater, R.layout.discover_all_video_vertical_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverAllVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent. The caller must add it to a container.
    return ViewDataBinding.<DiscoverAllVideoVerticalItemBinding>inflateInternal(inflater, R.layout.discover_all_video_vertical_item, null, false, component);
  }

  public static DiscoverAllVideoVerticalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverAllVideoVerticalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout; a view from another layout cannot yield this
    // type.
    return (DiscoverAllVideoVerticalItemBinding)bind(component, view, R.layout.discover_all_video_vertical_item);
  }
}
