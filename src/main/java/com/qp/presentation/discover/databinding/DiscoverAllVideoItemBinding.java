/*
 * Holds typed references to five named child views of the discover_all_video_item layout, plus the
 * static factories that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Every bind overload ends in
 * ViewDataBinding.bind. Either way the caller gets the concrete subclass that the library
 * registers for the layout. The shorter overloads pass DataBindingUtil.getDefaultComponent() as
 * the component. The fields are final and set once, so callers read views from them rather than
 * searching the tree.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverAllVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final ConstraintLayout qpDiscoverClTextContainer;

  @NonNull
  public final SimpleDraweeView qpDiscoverPlaceholder;

  @NonNull
  public final RegularTextView qpDiscoverText;

  @NonNull
  public final RegularTextView qpDiscoverTextview2;

  /**
   * Takes views the subclass has already located. _localFieldCount tells the base class how many
   * observed fields it must track.
   */
  public DiscoverAllVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgContentType, ConstraintLayout qpDiscoverClTextContainer,
      SimpleDraweeView qpDiscoverPlaceholder, RegularTextView qpDiscoverText,
      RegularTextView qpDiscoverTextview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContentType = imgContentType;
    this.qpDiscoverClTextContainer = qpDiscoverClTextContainer;
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
    this.qpDiscoverText = qpDiscoverText;
    this.qpDiscoverTextview2 = qpDiscoverTextview2;
  }

  @NonNull
  public static DiscoverAllVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument form with the default component, so both entry points
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverAllVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverAllVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. The generic cast only holds because
    // inflateInternal picks the class by this layout id.
    return ViewDataBinding.<DiscoverAllVideoItemBinding>inflateInternal(inflater, R.layout.discover_all_video_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverAllVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view detached, with no parent for layout params. The caller must add the root
    // itself.
    return ViewDataBinding.<DiscoverAllVideoItemBinding>inflateInternal(inflater, R.layout.discover_all_video_item, null, false, component);
  }

  public static DiscoverAllVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverAllVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a discover_all_video_item layout, since that id selects
    // which binding class is built.
    return (DiscoverAllVideoItemBinding)bind(component, view, R.layout.discover_all_video_item);
  }
}
