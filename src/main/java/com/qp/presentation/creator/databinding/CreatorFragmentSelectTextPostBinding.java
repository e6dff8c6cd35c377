/*
 * Holds typed references to the six views of creator_fragment_select_text_post, plus the static
 * inflate and bind entry points for that layout. The component-free overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the @Deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. A subclass
 * constructor must find the views and pass them in the constructor's parameter order, and each
 * field is final and set once.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

/**
 * Exposes only view fields; the layout's root view and the binding component are kept by
 * ViewDataBinding.
 */
public abstract class CreatorFragmentSelectTextPostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout qpCreatorConstClose;

  @NonNull
  public final AppCompatImageView qpCreatorPostVideoCancel;

  @NonNull
  public final RegularTextView qpCreatorPostVideoFriends;

  /**
   * The count label and the post text view are separate RegularTextView fields, and neither is
   * updated by this class, so the caller must keep the count in step with the text.
   */
  @NonNull
  public final RegularTextView qpCreatorTextCount;

  @NonNull
  public final MediumTextView qpCreatorTextview;

  @NonNull
  public final RegularTextView qpCreatorTvTextPost;

  /**
   * The parameters after _localFieldCount follow the field order. Three of them are
   * RegularTextView, so passing those in a different order would still compile but would swap
   * which view each field names.
   */
  public CreatorFragmentSelectTextPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout qpCreatorConstClose,
      AppCompatImageView qpCreatorPostVideoCancel, RegularTextView qpCreatorPostVideoFriends,
      RegularTextView qpCreatorTextCount, MediumTextView qpCreatorTextview,
      RegularTextView qpCreatorTvTextPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorConstClose = qpCreatorConstClose;
    this.qpCreatorPostVideoCancel = qpCreatorPostVideoCancel;
    this.qpCreatorPostVideoFriends = qpCreatorPostVideoFriends;
    this.qpCreatorTextCount = qpCreatorTextCount;
    this.qpCreatorTextview = qpCreatorTextview;
    this.qpCreatorTvTextPost = qpCreatorTvTextPost;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static CreatorFragmentSelectTextPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorFragmentSelectTextPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentSelectTextPostBinding>inflateInternal(inflater, R.layout.creator_fragment_select_text_post, null, false, component);
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot true also adds the inflated views
   * to it.
   */
  @NonNull
  public static CreatorFragmentSelectTextPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorFragmentSelectTextPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorFragmentSelectTextPostBinding>inflateInternal(inflater, R.layout.creator_fragment_select_text_post, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of creating new views.
   */
  @NonNull
  public static CreatorFragmentSelectTextPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorFragmentSelectTextPostBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the inherited static bind, called with this layout's id, to this class.
    return (CreatorFragmentSelectTextPostBinding)bind(component, view, R.layout.creator_fragment_select_text_post);
  }
}
