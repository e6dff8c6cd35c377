/*
 * Holds a ConstraintLayout root and its one ImageView. inflate builds the view tree and passes it
 * to bind, which looks up the image by id. bind returns a holder for both views, or throws naming
 * the id if the image is absent.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.creator.R;

public final class CreatorItemVideoFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qpCreatorIvFrame;

  public CreatorItemVideoFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qpCreatorIvFrame) {
    this.rootView = rootView;
    this.qpCreatorIvFrame = qpCreatorIvFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorItemVideoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // attaching stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.creator_item_video_frame, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorItemVideoFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, after the break, it still names the view that
      // was not found.
      id = R.id.qp_creator_iv_frame;
      ImageView qpCreatorIvFrame = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorIvFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new CreatorItemVideoFrameBinding((ConstraintLayout) rootView, qpCreatorIvFrame);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
