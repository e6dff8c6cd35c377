/*
 * Holds the single image view of the feed image layout using view binding, with no data binding
 * pass. inflate creates the layout and hands its root to bind. bind finds the plus_feed_image
 * child by id and wraps both views, or throws an exception naming the missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.presentation.R;

public final class FeedFragmentImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView plusFeedImage;

  private FeedFragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView plusFeedImage) {
    this.rootView = rootView;
    this.plusFeedImage = plusFeedImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout's own root comes back. When attachToParent
    // is true, the root is added with addView after inflation, having already taken its layout
    // parameters from parent.
    View root = inflater.inflate(R.layout.feed_fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFragmentImageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break means the lookup failed, and the constructor call is
    // skipped.
    missingId: {
      id = R.id.plus_feed_image;
      SimpleDraweeView plusFeedImage = ViewBindings.findChildViewById(rootView, id);
      if (plusFeedImage == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new FeedFragmentImageBinding((ConstraintLayout) rootView, plusFeedImage);
    }
    // id still holds R.id.plus_feed_image, so its resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
