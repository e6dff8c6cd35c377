/*
 * View binding for one row of the notification list (layout "notification"): the card and its
 * background, the thumbnail, the content-type badge, the text container shown for text posts, the
 * message and the time. bind looks each view up by id and fails with the missing id's name.
 */
package com.qp.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.notification.R;

/**
 * Each instance belongs to one inflated row and keeps non-null references to the root and its
 * seven child views, so callers can reach them without calling findViewById themselves.
 */
public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgContentType;

  @NonNull
  public final CardView qpNotificationCardNotifiaction;

  @NonNull
  public final ConstraintLayout qpNotificationCardNotifiactionBg;

  @NonNull
  public final ConstraintLayout qpNotificationClTextContainer;

  @NonNull
  public final SimpleDraweeView qpNotificationImage;

  @NonNull
  public final RegularTextView qpNotificationMsg;

  @NonNull
  public final RegularTextView qpNotificationTime;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each view is present; none of the public fields can be null.
   */
  private NotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgContentType,
      @NonNull CardView qpNotificationCardNotifiaction,
      @NonNull ConstraintLayout qpNotificationCardNotifiactionBg,
      @NonNull ConstraintLayout qpNotificationClTextContainer,
      @NonNull SimpleDraweeView qpNotificationImage, @NonNull RegularTextView qpNotificationMsg,
      @NonNull RegularTextView qpNotificationTime) {
    this.rootView = rootView;
    this.imgContentType = imgContentType;
    this.qpNotificationCardNotifiaction = qpNotificationCardNotifiaction;
    this.qpNotificationCardNotifiactionBg = qpNotificationCardNotifiactionBg;
    this.qpNotificationClTextContainer = qpNotificationClTextContainer;
    this.qpNotificationImage = qpNotificationImage;
    this.qpNotificationMsg = qpNotificationMsg;
    this.qpNotificationTime = qpNotificationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no layout params from a container; use the
    // three-argument form when the parent list is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot so that it returns the row root itself
    // rather than the parent, which is the view bind needs; attaching is done by hand below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before it searches, so a break on the first null leaves id
    // naming the absent view. Lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.img_content_type;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; the declared type on the left decides the view class that is expected.
      AppCompatImageView imgContentType = ViewBindings.findChildViewById(rootView, id);
      if (imgContentType == null) {
        break missingId;
      }

      id = R.id.qp_notification_card_notifiaction;
      CardView qpNotificationCardNotifiaction = ViewBindings.findChildViewById(rootView, id);
      if (qpNotificationCardNotifiaction == null) {
        break missingId;
      }

      id = R.id.qp_notification_card_notifiaction_bg;
      ConstraintLayout qpNotificationCardNotifiactionBg = ViewBindings.findChildViewById(rootView, id);
      if (qpNotificationCardNotifiactionBg == null) {
        break missingId;
      }

      id = R.id.qp_notification_cl_text_container;
      ConstraintLayout qpNotificationClTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (qpNotificationClTextContainer == null) {
        break missingId;
      }

      id = R.id.qp_notificationImage;
      SimpleDraweeView qpNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (qpNotificationImage == null) {
        break missingId;
      }

      id = R.id.qp_notification_msg;
      RegularTextView qpNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (qpNotificationMsg == null) {
        break missingId;
      }

      id = R.id.qp_notification_time;
      RegularTextView qpNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (qpNotificationTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the layout's top view
      // to be a ConstraintLayout.
      return new NotificationBinding((ConstraintLayout) rootView, imgContentType,
          qpNotificationCardNotifiaction, qpNotificationCardNotifiactionBg,
          qpNotificationClTextContainer, qpNotificationImage, qpNotificationMsg,
          qpNotificationTime);
    }
    // getResourceName turns the stored int id back into its full resource name, so the exception
    // message names the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
