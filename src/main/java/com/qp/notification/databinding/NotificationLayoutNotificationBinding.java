/*
 * Declares the typed view handles for the notification screen layout and the static factories that
 * create them. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.notification_layout_notification, filling in the default binding component and a null,
 * unattached parent where the caller gives none; the bind overloads do the same for a view that is
 * already inflated. The fields are final and set only by the constructor, which a concrete
 * subclass calls after locating each view, so callers read views directly instead of looking them
 * up. Eight fields hold whole bindings of the included shimmer item layout rather than plain
 * views.
 */
package com.qp.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.notification.R;

/**
 * Abstract because view lookup and dirty tracking live in the concrete subclass; this type only
 * fixes the public shape.
 */
public abstract class NotificationLayoutNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView imgBack;

  /**
   * Each of the eight shimmer fields is a binding for one included copy of the item layout, so its
   * views are reached through it, for example
   * qpNotificationAllCategoriesShimmerViewOne.qpNotificationMsg.
   */
  @NonNull
  public final NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewEignt;

  @NonNull
  public final NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewFive;

  @NonNull
  public final NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewFour;

  @NonNull
  public final NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewOne;

  @NonNull
  public final NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewSeven;

  @NonNull
  public final NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewSix;

  @NonNull
  public final NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewThree;

  @NonNull
  public final NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewTwo;

  @NonNull
  public final ShimmerFrameLayout qpNotificationCardShimmerView;

  @NonNull
  public final ConstraintLayout qpNotificationFragment;

  @NonNull
  public final ConstraintLayout qpNotificationLayout;

  @NonNull
  public final ImageView qpNotificationNoItem;

  @NonNull
  public final ProgressBar qpNotificationProgressbar;

  @NonNull
  public final RecyclerView qpNotificationRecyclerView;

  @NonNull
  public final MediumTextView qpNotificationTextview;

  @NonNull
  public final ConstraintLayout toolbarBackImage;

  public NotificationLayoutNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout errorContainer, ImageView imgBack,
      NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewEignt,
      NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewFive,
      NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewFour,
      NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewOne,
      NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewSeven,
      NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewSix,
      NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewThree,
      NotificationShimmerItemBinding qpNotificationAllCategoriesShimmerViewTwo,
      ShimmerFrameLayout qpNotificationCardShimmerView, ConstraintLayout qpNotificationFragment,
      ConstraintLayout qpNotificationLayout, ImageView qpNotificationNoItem,
      ProgressBar qpNotificationProgressbar, RecyclerView qpNotificationRecyclerView,
      MediumTextView qpNotificationTextview, ConstraintLayout toolbarBackImage) {
    // _localFieldCount sizes the base class's table of observed objects; the shown subclass passes
    // 8, one per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.imgBack = imgBack;
    this.qpNotificationAllCategoriesShimmerViewEignt = qpNotificationAllCategoriesShimmerViewEignt;
    this.qpNotificationAllCategoriesShimmerViewFive = qpNotificationAllCategoriesShimmerViewFive;
    this.qpNotificationAllCategoriesShimmerViewFour = qpNotificationAllCategoriesShimmerViewFour;
    this.qpNotificationAllCategoriesShimmerViewOne = qpNotificationAllCategoriesShimmerViewOne;
    this.qpNotificationAllCategoriesShimmerViewSeven = qpNotificationAllCategoriesShimmerViewSeven;
    this.qpNotificationAllCategoriesShimmerViewSix = qpNotificationAllCategoriesShimmerViewSix;
    this.qpNotificationAllCategoriesShimmerViewThree = qpNotificationAllCategoriesShimmerViewThree;
    this.qpNotificationAllCategoriesShimmerViewTwo = qpNotificationAllCategoriesShimmerViewTwo;
    this.qpNotificationCardShimmerView = qpNotificationCardShimmerView;
    this.qpNotificationFragment = qpNotificationFragment;
    this.qpNotificationLayout = qpNotificationLayout;
    this.qpNotificationNoItem = qpNotificationNoItem;
    this.qpNotificationProgressbar = qpNotificationProgressbar;
    this.qpNotificationRecyclerView = qpNotificationRecyclerView;
    this.qpNotificationTextview = qpNotificationTextview;
    this.toolbarBackImage = toolbarBackImage;
  }

  @NonNull
  public static NotificationLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent, attachToRoot false and the default component: the view
    // is created unattached and left for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NotificationLayoutNotificationBinding>inflateInternal(inflater, R.layout.notification_layout_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationLayoutNotificationBinding>inflateInternal(inflater, R.layout.notification_layout_notification, null, false, component);
  }

  public static NotificationLayoutNotificationBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; the default component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationLayoutNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from notification_layout_notification, since
    // that layout id selects which binding class is built.
    return (NotificationLayoutNotificationBinding)bind(component, view, R.layout.notification_layout_notification);
  }
}
