/*
 * Wraps the vertical_video_shimmer layout by holding its root ConstraintLayout and four child
 * views, with no data binding or dirty tracking. inflate creates the layout and always passes the
 * result to bind. bind looks each view up by id and builds the object only when all four exist;
 * otherwise it throws with the resource name of the first id it could not find.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.discover.R;

public final class VerticalVideoShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View video1Vertical;

  @NonNull
  public final View video2Vertical;

  @NonNull
  public final View video3Vertical;

  @NonNull
  public final View video4Vertical;

  public VerticalVideoShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View video1Vertical, @NonNull View video2Vertical, @NonNull View video3Vertical,
      @NonNull View video4Vertical) {
    this.rootView = rootView;
    this.video1Vertical = video1Vertical;
    this.video2Vertical = video2Vertical;
    this.video3Vertical = video3Vertical;
    this.video4Vertical = video4Vertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalVideoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalVideoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards lets bind work on the layout's own root. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.vertical_video_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalVideoShimmerBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    missingId: {
      id = R.id.video1_vertical;
      // Each id is stored before its lookup, so breaking out at any check leaves exactly that id
      // for the error message, and later views are not searched.
      View video1Vertical = ViewBindings.findChildViewById(rootView, id);
      if (video1Vertical == null) {
        break missingId;
      }

      id = R.id.video2_vertical;
      View video2Vertical = ViewBindings.findChildViewById(rootView, id);
      if (video2Vertical == null) {
        break missingId;
      }

      id = R.id.video3_vertical;
      View video3Vertical = ViewBindings.findChildViewById(rootView, id);
      if (video3Vertical == null) {
        break missingId;
      }

      id = R.id.video4_vertical;
      View video4Vertical = ViewBindings.findChildViewById(rootView, id);
      if (video4Vertical == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VerticalVideoShimmerBinding((ConstraintLayout) rootView, video1Vertical,
          video2Vertical, video3Vertical, video4Vertical);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
