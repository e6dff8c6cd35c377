/*
 * Keeps direct references to the views of the feed_hand_scroll_coach_mark layout, so callers reach
 * the hand image, the line image and the text without repeated lookups. Every inflate overload
 * ends in bind, and a caller with an already inflated root can call bind directly. bind checks
 * each required child by id and fails fast on the first one it cannot find, so a binding object
 * never holds a null view.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public final class FeedHandScrollCoachMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout plusFeedContainer;

  @NonNull
  public final ImageView qpFeedHand;

  @NonNull
  public final ImageView qpFeedLine;

  @NonNull
  public final RegularTextView qpFeedTextview;

  public FeedHandScrollCoachMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout plusFeedContainer, @NonNull ImageView qpFeedHand,
      @NonNull ImageView qpFeedLine, @NonNull RegularTextView qpFeedTextview) {
    this.rootView = rootView;
    this.plusFeedContainer = plusFeedContainer;
    this.qpFeedHand = qpFeedHand;
    this.qpFeedLine = qpFeedLine;
    this.qpFeedTextview = qpFeedTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedHandScrollCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedHandScrollCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attachment turned off, so the root gets layout
    // params from parent but is added separately below; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.feed_hand_scroll_coach_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedHandScrollCoachMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as plusFeedContainer, so both fields refer to the same object; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout plusFeedContainer = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still names the view that was
      // missing, and the exception message carries that resource name.
      id = R.id.qp_feed_hand;
      ImageView qpFeedHand = ViewBindings.findChildViewById(rootView, id);
      if (qpFeedHand == null) {
        break missingId;
      }

      id = R.id.qp_feed_line;
      ImageView qpFeedLine = ViewBindings.findChildViewById(rootView, id);
      if (qpFeedLine == null) {
        break missingId;
      }

      id = R.id.qp_feed_textview;
      RegularTextView qpFeedTextview = ViewBindings.findChildViewById(rootView, id);
      if (qpFeedTextview == null) {
        break missingId;
      }

      return new FeedHandScrollCoachMarkBinding((ConstraintLayout) rootView, plusFeedContainer,
          qpFeedHand, qpFeedLine, qpFeedTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
