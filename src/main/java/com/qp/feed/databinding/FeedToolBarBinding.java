/*
 * Exposes typed, non-null references to the views of the feed_tool_bar layout and offers static
 * ways to get them, either by inflating the layout or by wrapping a view already inflated from it.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.feed_tool_bar. When the caller gives no component, DataBindingUtil's default component
 * is filled in. The concrete subclass finds the views.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public abstract class FeedToolBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ConstraintLayout layToolbar;

  /**
   * Holds the layout's root view, while layToolbar is a separate ConstraintLayout found inside
   * that tree.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the two ConstraintLayouts in
   * the right places; swapping them still compiles.
   */
  public FeedToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBack, ConstraintLayout layToolbar, ConstraintLayout toolbarLayout,
      RegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.layToolbar = layToolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * When root is null, attachToRoot has no parent to act on and the view comes back unattached.
   */
  @NonNull
  public static FeedToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedToolBarBinding>inflateInternal(inflater, R.layout.feed_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FeedToolBarBinding>inflateInternal(inflater, R.layout.feed_tool_bar, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated feed_tool_bar layout; the cast relies on the
   * binding created for that layout id.
   */
  public static FeedToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedToolBarBinding)bind(component, view, R.layout.feed_tool_bar);
  }
}
