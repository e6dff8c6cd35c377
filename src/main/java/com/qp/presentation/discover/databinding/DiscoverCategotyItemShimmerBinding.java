/*
 * Holds the category item shimmer: a CardView root with one placeholder child. inflate loads the
 * layout and passes it to bind, which looks up the placeholder and throws with its resource name
 * when it is absent.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.discover.R;

public final class DiscoverCategotyItemShimmerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View qpDiscoverPlaceholder;

  /**
   * The placeholder is kept as a plain View because the holder never needs more than its position
   * and size.
   */
  public DiscoverCategotyItemShimmerBinding(@NonNull CardView rootView,
      @NonNull View qpDiscoverPlaceholder) {
    this.rootView = rootView;
    this.qpDiscoverPlaceholder = qpDiscoverPlaceholder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCategotyItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCategotyItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the root handed to bind is the card itself.
    View root = inflater.inflate(R.layout.discover_categoty_item_shimmer, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCategotyItemShimmerBinding bind(@NonNull View rootView) {
    // Only one child is required, so a single check replaces the labelled block used by larger
    // bindings.
    int id = R.id.qp_discover_placeholder;
    View qpDiscoverPlaceholder = ViewBindings.findChildViewById(rootView, id);
    if (qpDiscoverPlaceholder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the layout's root is not a CardView.
    return new DiscoverCategotyItemShimmerBinding((CardView) rootView, qpDiscoverPlaceholder);
  }
}
