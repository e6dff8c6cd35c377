/*
 * Holds direct references to the child views of the video shimmer layout, whose root is a
 * ConstraintLayout. inflate creates the view tree and then always calls bind. bind looks up six
 * children by id, in order, and builds the binding only when all six are found. If one is missing,
 * it throws a NullPointerException naming that id. There is no data binding or dirty state: the
 * object is only a set of view references fixed at construction.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.R;

public final class PresentationVideoShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actions;

  @NonNull
  public final View name;

  @NonNull
  public final View name1;

  @NonNull
  public final View name2;

  @NonNull
  public final View player;

  @NonNull
  public final View view1;

  private PresentationVideoShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View actions,
      @NonNull View name, @NonNull View name1, @NonNull View name2, @NonNull View player,
      @NonNull View view1) {
    this.rootView = rootView;
    this.actions = actions;
    this.name = name;
    this.name1 = name1;
    this.name2 = name2;
    this.player = player;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationVideoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationVideoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. If attach were true, inflate would return the parent and
    // bind would search the wrong root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.presentation_video_shimmer, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation. With attachToParent true, parent must not be
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationVideoShimmerBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.actions;
      // findChildViewById searches rootView's descendants, not rootView itself. A null result
      // means the layout lacks this id.
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      View name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      View name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.player;
      View player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PresentationVideoShimmerBinding((ConstraintLayout) rootView, actions, name, name1,
          name2, player, view1);
    }
    // id still holds the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
