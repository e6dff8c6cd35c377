/*
 * Holds the challenge search-all shimmer: a ConstraintLayout root with a header placeholder and
 * one search item placeholder, each wrapped in its own binding. inflate loads the layout and
 * passes it to bind. bind looks up the header first and then the item, and constructs the holder
 * only when both exist; otherwise it throws, naming the missing id.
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

public final class DiscoverChallengeSearchAllShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscoverHeaderShimmerViewBinding qpDiscoverHeader;

  /**
   * Built by DiscoverChallengeSearchItemShimmerBinding.bind from the child with the item shimmer
   * id.
   */
  @NonNull
  public final DiscoverChallengeSearchItemShimmerBinding qpDiscoverItemShimmer;

  public DiscoverChallengeSearchAllShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscoverHeaderShimmerViewBinding qpDiscoverHeader,
      @NonNull DiscoverChallengeSearchItemShimmerBinding qpDiscoverItemShimmer) {
    this.rootView = rootView;
    this.qpDiscoverHeader = qpDiscoverHeader;
    this.qpDiscoverItemShimmer = qpDiscoverItemShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverChallengeSearchAllShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverChallengeSearchAllShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout's own root view.
    View root = inflater.inflate(R.layout.discover_challenge_search_all_shimmer, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverChallengeSearchAllShimmerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // The header is checked before the item, so when both are absent the header's id is the one
    // reported.
    missingId: {
      id = R.id.qp_discover_header;
      View qpDiscoverHeader = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverHeader == null) {
        break missingId;
      }
      DiscoverHeaderShimmerViewBinding binding_qpDiscoverHeader = DiscoverHeaderShimmerViewBinding.bind(qpDiscoverHeader);

      id = R.id.qp_discover_item_shimmer;
      View qpDiscoverItemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverItemShimmer == null) {
        break missingId;
      }
      // Errors from the nested item bind propagate unchanged to the caller.
      DiscoverChallengeSearchItemShimmerBinding binding_qpDiscoverItemShimmer = DiscoverChallengeSearchItemShimmerBinding.bind(qpDiscoverItemShimmer);

      // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new DiscoverChallengeSearchAllShimmerBinding((ConstraintLayout) rootView,
          binding_qpDiscoverHeader, binding_qpDiscoverItemShimmer);
    }
    // The last assigned id is the lookup that failed, so it names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
