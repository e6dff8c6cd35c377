/*
 * Holds typed references to the views of the creator_auto_suggestion_adapter_item layout: two
 * MediumTextViews, a plain View, and the ConstraintLayout that is the layout's root. It also
 * exposes static inflate and bind factories. All overloads reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id, which lets the data-binding library pick the
 * concrete subclass. Those lacking a component use DataBindingUtil.getDefaultComponent().
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.presentation.creator.R;

public abstract class CreatorAutoSuggestionAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView qpCreatorCount;

  @NonNull
  public final MediumTextView qpCreatorName;

  @NonNull
  public final View qpCreatorView;

  @NonNull
  public final ConstraintLayout qpDiscoverMainContent;

  /**
   * qpDiscoverMainContent is the root view itself, passed alongside the child views.
   */
  public CreatorAutoSuggestionAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumTextView qpCreatorCount, MediumTextView qpCreatorName,
      View qpCreatorView, ConstraintLayout qpDiscoverMainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorCount = qpCreatorCount;
    this.qpCreatorName = qpCreatorName;
    this.qpCreatorView = qpCreatorView;
    this.qpDiscoverMainContent = qpDiscoverMainContent;
  }

  /**
   * Inflates with no parent, so the root gets no container-derived layout params.
   */
  @NonNull
  public static CreatorAutoSuggestionAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorAutoSuggestionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorAutoSuggestionAdapterItemBinding>inflateInternal(inflater, R.layout.creator_auto_suggestion_adapter_item, null, false, component);
  }

  /**
   * Passing a parent with attachToRoot false gives the item that parent's layout params without
   * adding it; true also adds it.
   */
  @NonNull
  public static CreatorAutoSuggestionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorAutoSuggestionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorAutoSuggestionAdapterItemBinding>inflateInternal(inflater, R.layout.creator_auto_suggestion_adapter_item, root, attachToRoot, component);
  }

  /**
   * Works only on a view tree inflated from creator_auto_suggestion_adapter_item, because the
   * result is cast to this type.
   */
  @NonNull
  public static CreatorAutoSuggestionAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorAutoSuggestionAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CreatorAutoSuggestionAdapterItemBinding)bind(component, view, R.layout.creator_auto_suggestion_adapter_item);
  }
}
