/*
 * Declares typed handles for the inactive-notification blank layout: the home button, the no-data
 * image, the message text and the toolbar container. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.notification_layout_inactive_blank; bind wraps a
 * view already inflated from that layout.
 */
package com.qp.notification.databinding;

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
import com.qp.notification.R;

/**
 * Abstract: the data binding runtime supplies the concrete subclass when it inflates or binds this
 * layout, and that subclass's constructor fills the four view fields.
 */
public abstract class NotificationLayoutInactiveBlankBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView buttonHome;

  @NonNull
  public final AppCompatImageView imgNoData;

  @NonNull
  public final RegularTextView textMessage;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * each view argument must come from this layout.
   */
  public NotificationLayoutInactiveBlankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumTextView buttonHome, AppCompatImageView imgNoData,
      RegularTextView textMessage, ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHome = buttonHome;
    this.imgNoData = imgNoData;
    this.textMessage = textMessage;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static NotificationLayoutInactiveBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default DataBindingComponent from DataBindingUtil, which is null
    // unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationLayoutInactiveBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding the runtime created for it.
    return ViewDataBinding.<NotificationLayoutInactiveBlankBinding>inflateInternal(inflater, R.layout.notification_layout_inactive_blank, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationLayoutInactiveBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationLayoutInactiveBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the new root view is left detached and can be reached through
    // getRoot.
    return ViewDataBinding.<NotificationLayoutInactiveBlankBinding>inflateInternal(inflater, R.layout.notification_layout_inactive_blank, null, false, component);
  }

  public static NotificationLayoutInactiveBlankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationLayoutInactiveBlankBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binding for this layout id and view; the cast holds only when view
    // was inflated from notification_layout_inactive_blank.
    return (NotificationLayoutInactiveBlankBinding)bind(component, view, R.layout.notification_layout_inactive_blank);
  }
}
