/*
 * Holds typed references to the views of the feed error layout, so callers reach the close label,
 * title, description, back image and top bar without their own ID lookups. Callers get an instance
 * from inflate, which builds the layout and hands it to bind, or call bind directly on a view they
 * already have. bind checks that every required child exists before it builds the object, so every
 * field of a returned instance is set. The root must be a ConstraintLayout, and feedErrorContainer
 * and rootView end up as the same object.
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

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.feed.R;

public final class FeedErrorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MediumTextView errorClose;

  @NonNull
  public final MediumTextView errorDescription;

  @NonNull
  public final MediumTextView errorTitle;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout feedErrorContainer;

  @NonNull
  public final ImageView imgBackVertical;

  @NonNull
  public final ConstraintLayout topBar;

  public FeedErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumTextView errorClose, @NonNull MediumTextView errorDescription,
      @NonNull MediumTextView errorTitle, @NonNull ConstraintLayout feedErrorContainer,
      @NonNull ImageView imgBackVertical, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.errorClose = errorClose;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.feedErrorContainer = feedErrorContainer;
    this.imgBackVertical = imgBackVertical;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the view; attaching
    // happens on the next line, and only when it is asked for.
    View root = inflater.inflate(R.layout.feed_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedErrorViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Example: if error_close and error_description are found but error_title is not, id holds
    // R.id.error_title when the break fires, and the exception names that resource.
    missingId: {
      id = R.id.error_close;
      MediumTextView errorClose = ViewBindings.findChildViewById(rootView, id);
      if (errorClose == null) {
        break missingId;
      }

      id = R.id.error_description;
      MediumTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_title;
      MediumTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view exception.
      ConstraintLayout feedErrorContainer = (ConstraintLayout) rootView;

      id = R.id.img_back_vertical;
      ImageView imgBackVertical = ViewBindings.findChildViewById(rootView, id);
      if (imgBackVertical == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new FeedErrorViewBinding((ConstraintLayout) rootView, errorClose, errorDescription,
          errorTitle, feedErrorContainer, imgBackVertical, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
