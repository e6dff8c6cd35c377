/*
 * Holds direct references to four placeholder views inside a ConstraintLayout root, used for a
 * vertical video loading shimmer. Inflation always asks the inflater not to attach, adds the view
 * to the parent itself when requested, and then calls bind. bind looks up each child by id and
 * stops at the first absent one, which it reports by resource name in a NullPointerException. A
 * successful bind therefore guarantees that all four fields are non-null. Nothing changes after
 * construction.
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

public final class DiscoverVerticalVideoShimmerBinding implements ViewBinding {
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

  public DiscoverVerticalVideoShimmerBinding(@NonNull ConstraintLayout rootView,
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
  public static DiscoverVerticalVideoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverVerticalVideoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.discover_vertical_video_shimmer, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverVerticalVideoShimmerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the code after the block can name whichever one was
    // missing.
    int id;
    // Each break skips the constructor call and jumps to the error path, so only a complete set of
    // four views reaches the return.
    missingId: {
      id = R.id.video1_vertical;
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DiscoverVerticalVideoShimmerBinding((ConstraintLayout) rootView, video1Vertical,
          video2Vertical, video3Vertical, video4Vertical);
    }
    // For example, if video1 and video2 are found but video3_vertical is absent, id still holds
    // R.id.video3_vertical and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
