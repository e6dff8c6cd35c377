/*
 * Wraps the shimmer placeholder layout for a hashtag search item, holding its root
 * ConstraintLayout and three placeholder views. inflate inflates without attaching, optionally
 * adds the root to the parent, and passes it to bind. bind looks up each child by id and fails
 * with a NullPointerException naming the first one that is missing.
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

public final class DiscoverHashtagAllSearchItemShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View imageView;

  @NonNull
  public final View nameView;

  @NonNull
  public final View videoCountView;

  public DiscoverHashtagAllSearchItemShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imageView, @NonNull View nameView, @NonNull View videoCountView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.videoCountView = videoCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverHashtagAllSearchItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverHashtagAllSearchItemShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachment happens in the next step, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_hashtag_all_search_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order image, name, video count, and the labelled block exits on
   * the first null, so later views are never looked up. Example: if name_view is absent, the
   * exception names name_view and video_count_view is never checked.
   */
  @NonNull
  public static DiscoverHashtagAllSearchItemShimmerBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's resource id for the error message.
    int id;
    missingId: {
      id = R.id.image_view;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      View nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.video_count_view;
      View videoCountView = ViewBindings.findChildViewById(rootView, id);
      if (videoCountView == null) {
        break missingId;
      }

      return new DiscoverHashtagAllSearchItemShimmerBinding((ConstraintLayout) rootView, imageView,
          nameView, videoCountView);
    }
    // Reached only after a break. getResourceName turns the id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
