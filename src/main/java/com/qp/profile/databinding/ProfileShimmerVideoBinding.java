/*
 * Holds the root and two child views of the video shimmer layout. inflate creates the layout,
 * optionally attaches it, and passes it to bind. bind requires both children to be present and
 * otherwise throws, naming the first one that is missing.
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

public final class ProfileShimmerVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View video1;

  @NonNull
  public final View video2;

  public ProfileShimmerVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View video1,
      @NonNull View video2) {
    this.rootView = rootView;
    this.video1 = video1;
    this.video2 = video2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileShimmerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root to parent only when attachToParent is true. A null
   * parent in that case throws NullPointerException.
   */
  @NonNull
  public static ProfileShimmerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_shimmer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * video1 is looked up before video2. If both are missing, only video1 is reported, because the
   * first failed lookup breaks out with id still set to R.id.video1.
   */
  @NonNull
  public static ProfileShimmerVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.video1;
      View video1 = ViewBindings.findChildViewById(rootView, id);
      if (video1 == null) {
        break missingId;
      }

      id = R.id.video2;
      View video2 = ViewBindings.findChildViewById(rootView, id);
      if (video2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check.
      return new ProfileShimmerVideoBinding((ConstraintLayout) rootView, video1, video2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
