/*
 * Typed view holder for the feed_shoppable_view layout, exposing the thumbnail, title, price,
 * action button and two plain views as public final references fixed in the constructor. The
 * inflate overloads create the hierarchy from R.layout.feed_shoppable_view, and bind wraps one
 * that already exists. Both go through the ViewDataBinding helpers, which build
 * FeedShoppableViewBindingImpl; the non-deprecated overloads only supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class FeedShoppableViewBinding extends ViewDataBinding {
  /**
   * mainConstraint is not the layout's root. The root is a CardView held privately by
   * FeedShoppableViewBindingImpl, so callers reach it through getRoot().
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final RegularTextView qpFeedActionBtn;

  @NonNull
  public final RegularTextView qpFeedPrice;

  @NonNull
  public final SimpleDraweeView qpFeedThumbnail;

  @NonNull
  public final MediumTextView qpFeedTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  protected FeedShoppableViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainConstraint, RegularTextView qpFeedActionBtn,
      RegularTextView qpFeedPrice, SimpleDraweeView qpFeedThumbnail, MediumTextView qpFeedTitle,
      View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainConstraint = mainConstraint;
    this.qpFeedActionBtn = qpFeedActionBtn;
    this.qpFeedPrice = qpFeedPrice;
    this.qpFeedThumbnail = qpFeedThumbnail;
    this.qpFeedTitle = qpFeedTitle;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * With attachToRoot false, root only generates layout parameters for the inflated card; with
   * true, the card is also added to root.
   */
  @NonNull
  public static FeedShoppableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedShoppableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedShoppableViewBinding>inflateInternal(inflater, R.layout.feed_shoppable_view, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_ attributes on the card are not applied at inflation.
   */
  @NonNull
  public static FeedShoppableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedShoppableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedShoppableViewBinding>inflateInternal(inflater, R.layout.feed_shoppable_view, null, false, component);
  }

  /**
   * view must be the root of a feed_shoppable_view hierarchy, not one of its child views.
   */
  public static FeedShoppableViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedShoppableViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedShoppableViewBinding)bind(component, view, R.layout.feed_shoppable_view);
  }
}
