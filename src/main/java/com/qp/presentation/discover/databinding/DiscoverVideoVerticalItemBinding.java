/*
 * Declares typed references to the views of the vertical video item layout, along with the static
 * ways to create them. Every inflate overload goes through inflateInternal with
 * discover_video_vertical_item, and every bind overload goes through the base bind. The runtime
 * therefore returns the concrete implementation, which fills these fields from the inflated tree.
 * Overloads without a component argument use the default binding component, and the deprecated
 * ones accept an explicit one. The fields are final, so each instance stays tied to one inflated
 * view.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverVideoVerticalItemBinding extends ViewDataBinding {
  /**
   * Content type icon inside the card. The implementation finds it by id, not by binding tag.
   */
  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final RegularTextView qpBitTitle;

  @NonNull
  public final SimpleDraweeView qpDiscoverPlaceholder;

  /**
   * Declared as a plain ImageView rather than an AppCompat type, so the implementation's cast of
   * slot 2 must match that type.
   */
  @NonNull
  public final ImageView qpProfileIconLove;

  /**
   * Like-count text. It is the only view in this layout that the implementation binds, giving it a
   * default text colour.
   */
  @NonNull
  public final RegularTextView qpProfileLoveCount;

  /**
   * Receives views already located and cast by the subclass. _localFieldCount passes straight to
   * the base class, and the implementation passes 0 because it observes no fields.
   */
  public DiscoverVideoVerticalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgContentType, RegularTextView qpBitTitle,
      SimpleDraweeView qpDiscoverPlaceholder, ImageView qpProfileIconLove,
      RegularTextView qpProfileLoveCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContentType = imgContentType;
    this.qpBitTitle = qpBitTitle;
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
    this.qpProfileIconLove = qpProfileIconLove;
    this.qpProfileLoveCount = qpProfileLoveCount;
  }

  @NonNull
  public static DiscoverVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the item is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the runtime mapping discover_video_vertical_item to this binding type.
    return (DiscoverVideoVerticalItemBinding)inflateInternal(inflater, R.layout.discover_video_vertical_item, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverVideoVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DiscoverVideoVerticalItemBinding)inflateInternal(inflater, R.layout.discover_video_vertical_item, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout and returns its binding, using the default
   * component.
   */
  public static DiscoverVideoVerticalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverVideoVerticalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must match the layout the view came from for the cast to hold.
    return (DiscoverVideoVerticalItemBinding)bind(component, view, R.layout.discover_video_vertical_item);
  }
}
