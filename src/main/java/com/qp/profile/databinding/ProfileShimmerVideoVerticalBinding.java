/*
 * Holds the root and three child views of the vertical video shimmer layout. inflate creates the
 * layout, optionally attaches it, and passes it to bind. bind finds all three children or throws,
 * naming the first missing one, so a returned holder has no null fields.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.profile.R;

public final class ProfileShimmerVideoVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View video1Vertical;

  @NonNull
  public final View video2Vertical;

  @NonNull
  public final View video3Vertical;

  public ProfileShimmerVideoVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View video1Vertical, @NonNull View video2Vertical, @NonNull View video3Vertical) {
    this.rootView = rootView;
    this.video1Vertical = video1Vertical;
    this.video2Vertical = video2Vertical;
    this.video3Vertical = video3Vertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileShimmerVideoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so the manual addView is the only way the root
   * gets attached. It requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ProfileShimmerVideoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_shimmer_video_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from video1_vertical to video3_vertical. For example, if only video3_vertical
   * is absent, the first two are found, the third breaks out, and the message names
   * video3_vertical.
   */
  @NonNull
  public static ProfileShimmerVideoVerticalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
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

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new ProfileShimmerVideoVerticalBinding((ConstraintLayout) rootView, video1Vertical,
          video2Vertical, video3Vertical);
    }
    // id still holds the failed lookup here. getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
