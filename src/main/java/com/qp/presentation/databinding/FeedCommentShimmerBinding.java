/*
 * Holds the views of the comment shimmer layout through view binding rather than data binding.
 * inflate creates the layout, and bind looks up three required children by id. A labelled block
 * lets any failed lookup jump to a single exit, which turns the last id tried into its resource
 * name for the exception message. The root must be a ConstraintLayout, because bind casts it to
 * one.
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

public final class FeedCommentShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View name;

  @NonNull
  public final View name2;

  @NonNull
  public final View view1;

  private FeedCommentShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View name,
      @NonNull View name2, @NonNull View view1) {
    this.rootView = rootView;
    this.name = name;
    this.name2 = name2;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCommentShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCommentShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the inflated layout's own root is returned.
    // Attaching is done separately with addView, while parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.feed_comment_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCommentShimmerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exit after the block knows which one was
    // missing.
    int id;
    missingId: {
      // Lookups run in the order name, name2, view1, and the first one that is missing ends the
      // search.
      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      View name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new FeedCommentShimmerBinding((ConstraintLayout) rootView, name, name2, view1);
    }
    // Reached only when a lookup returned null. For example, if name2 is absent, id still holds
    // R.id.name2, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
