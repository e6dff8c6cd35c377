/*
 * Holds typed references to five views of the discover_auto_suggestion_adapter_item layout: two
 * icons, a count text, the main container and a bold name text. It also provides the static
 * factories for that layout. Every inflate path ends in ViewDataBinding.inflateInternal and every
 * bind path in ViewDataBinding.bind, each keyed by the same layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The fields are final, so each instance
 * refers to one inflated tree for its whole life.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverAutoSuggestionAdapterItemBinding extends ViewDataBinding {
  /**
   * The capitalized name follows the view id ImgEye in the layout.
   */
  @NonNull
  public final ImageView ImgEye;

  @NonNull
  public final ImageView ImgPlay;

  @NonNull
  public final MediumTextView qpDiscoverCount;

  @NonNull
  public final ConstraintLayout qpDiscoverMainContent;

  @NonNull
  public final BoldTextView qpDiscoverName;

  /**
   * The subclass passes views in this exact order. _localFieldCount sizes the base class's
   * tracking of observed fields.
   */
  public DiscoverAutoSuggestionAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImgEye, ImageView ImgPlay, MediumTextView qpDiscoverCount,
      ConstraintLayout qpDiscoverMainContent, BoldTextView qpDiscoverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgEye = ImgEye;
    this.ImgPlay = ImgPlay;
    this.qpDiscoverCount = qpDiscoverCount;
    this.qpDiscoverMainContent = qpDiscoverMainContent;
    this.qpDiscoverName = qpDiscoverName;
  }

  @NonNull
  public static DiscoverAutoSuggestionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverAutoSuggestionAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverAutoSuggestionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root receives the new view; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<DiscoverAutoSuggestionAdapterItemBinding>inflateInternal(inflater, R.layout.discover_auto_suggestion_adapter_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverAutoSuggestionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<DiscoverAutoSuggestionAdapterItemBinding>inflateInternal(inflater, R.layout.discover_auto_suggestion_adapter_item, null, false, component);
  }

  public static DiscoverAutoSuggestionAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverAutoSuggestionAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a root inflated from this layout can produce this type; the layout id decides which
    // binding is built.
    return (DiscoverAutoSuggestionAdapterItemBinding)bind(component, view, R.layout.discover_auto_suggestion_adapter_item);
  }
}
