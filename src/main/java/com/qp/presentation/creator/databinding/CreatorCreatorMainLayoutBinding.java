/*
 * Binds the creator_creator_main_layout tree, a ConstraintLayout root holding the FrameLayout with
 * id qp_creator_fragment_container, and fails at once if that FrameLayout is absent; inflate
 * always finishes through bind.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.creator.R;

public final class CreatorCreatorMainLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout qpCreatorFragmentContainer;

  public CreatorCreatorMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout qpCreatorFragmentContainer) {
    this.rootView = rootView;
    this.qpCreatorFragmentContainer = qpCreatorFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorCreatorMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorCreatorMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; addView attaches the view afterward and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.creator_creator_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorCreatorMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup: a miss breaks out with id still set, and that id's resource name goes into
    // the NullPointerException message.
    missingId: {
      id = R.id.qp_creator_fragment_container;
      FrameLayout qpCreatorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorFragmentContainer == null) {
        break missingId;
      }

      // The root cast assumes the view is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CreatorCreatorMainLayoutBinding((ConstraintLayout) rootView,
          qpCreatorFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
