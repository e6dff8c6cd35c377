/*
 * Declares typed handles for the shimmer item layout, a card with a background container, an
 * image, a message and a time text, plus static factories that build or attach the binding. All
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.notification_shimmer_item, filling in the default component and a null, unattached
 * parent when omitted; bind wraps a view already inflated from that layout. Fields are final and
 * set once by the constructor from views the subclass finds.
 */
package com.qp.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.notification.R;

/**
 * Besides standalone use, instances serve as the eight included bindings of the notification
 * screen binding, which drives their invalidation and execution.
 */
public abstract class NotificationShimmerItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView qpNotificationCardNotifiaction;

  @NonNull
  public final ConstraintLayout qpNotificationCardNotifiactionBg;

  @NonNull
  public final SimpleDraweeView qpNotificationImage;

  @NonNull
  public final RegularTextView qpNotificationMsg;

  @NonNull
  public final RegularTextView qpNotificationTime;

  /**
   * _localFieldCount is 0 from the shown subclass, which observes nothing.
   */
  public NotificationShimmerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView qpNotificationCardNotifiaction,
      ConstraintLayout qpNotificationCardNotifiactionBg, SimpleDraweeView qpNotificationImage,
      RegularTextView qpNotificationMsg, RegularTextView qpNotificationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpNotificationCardNotifiaction = qpNotificationCardNotifiaction;
    this.qpNotificationCardNotifiactionBg = qpNotificationCardNotifiactionBg;
    this.qpNotificationImage = qpNotificationImage;
    this.qpNotificationMsg = qpNotificationMsg;
    this.qpNotificationTime = qpNotificationTime;
  }

  @NonNull
  public static NotificationShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<NotificationShimmerItemBinding>inflateInternal(inflater, R.layout.notification_shimmer_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationShimmerItemBinding>inflateInternal(inflater, R.layout.notification_shimmer_item, null, false, component);
  }

  public static NotificationShimmerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationShimmerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from notification_shimmer_item.
    return (NotificationShimmerItemBinding)bind(component, view, R.layout.notification_shimmer_item);
  }
}
