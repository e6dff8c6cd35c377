/*
 * Wraps a shimmer rail layout made of two included sub-layouts, a card placeholder and a header
 * placeholder, each exposed through its own binding type rather than as a raw view. bind finds
 * each included root by id and immediately binds it with that type's own bind, building a tree of
 * bindings. An absent id ends the lookup and is reported by resource name. The inflate overloads
 * share one path: inflate without attaching, optionally add to the parent, then bind.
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

public final class DiscoverVideoRailShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerticalVideoShimmerBinding qpDiscoverCardShimmerViewOne;

  @NonNull
  public final DiscoverHeaderShimmerViewBinding qpDiscoverHeader;

  public DiscoverVideoRailShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalVideoShimmerBinding qpDiscoverCardShimmerViewOne,
      @NonNull DiscoverHeaderShimmerViewBinding qpDiscoverHeader) {
    this.rootView = rootView;
    this.qpDiscoverCardShimmerViewOne = qpDiscoverCardShimmerViewOne;
    this.qpDiscoverHeader = qpDiscoverHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverVideoRailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverVideoRailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the rail's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.discover_video_rail_shimmer, parent, false);
    // A null parent with attachToParent true would make the addView call fail, so callers must
    // pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverVideoRailShimmerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error message can name the first one not found.
    int id;
    missingId: {
      id = R.id.qp_discover_card_shimmer_view_one;
      View qpDiscoverCardShimmerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCardShimmerViewOne == null) {
        break missingId;
      }
      // The nested bind runs before the header is looked up, so any exception it throws propagates
      // from here and the header is never checked.
      VerticalVideoShimmerBinding binding_qpDiscoverCardShimmerViewOne = VerticalVideoShimmerBinding.bind(qpDiscoverCardShimmerViewOne);

      id = R.id.qp_discover_header;
      View qpDiscoverHeader = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverHeader == null) {
        break missingId;
      }
      // The header's own binding is built from the included view, so its children are reached
      // through qpDiscoverHeader and not through this class.
      DiscoverHeaderShimmerViewBinding binding_qpDiscoverHeader = DiscoverHeaderShimmerViewBinding.bind(qpDiscoverHeader);

      // Reached only when both included layouts were found and bound. The root cast requires a
      // ConstraintLayout.
      return new DiscoverVideoRailShimmerBinding((ConstraintLayout) rootView,
          binding_qpDiscoverCardShimmerViewOne, binding_qpDiscoverHeader);
    }
    // For example, if qp_discover_header is absent, id still holds R.id.qp_discover_header, and
    // that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
