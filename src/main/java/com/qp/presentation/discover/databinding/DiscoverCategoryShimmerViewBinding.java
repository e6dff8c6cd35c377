/*
 * Holds typed references to the category shimmer layout: a root ConstraintLayout with four card
 * placeholders and a header placeholder, each wrapped in its own binding. inflate builds the view
 * tree from the layout resource and passes it to bind. bind finds every child by id and binds it,
 * and only when all five exist does it construct the holder. A missing child ends the search and
 * the method throws with that child's resource name.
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

/**
 * Fields are final and non-null once bind returns; a partially built instance is never produced.
 */
public final class DiscoverCategoryShimmerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFour;

  @NonNull
  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewOne;

  @NonNull
  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewThree;

  @NonNull
  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewTwo;

  /**
   * The header child gets the same header binding type used by the category rail shimmer.
   */
  @NonNull
  public final DiscoverHeaderShimmerViewBinding qpDiscoverHeader;

  public DiscoverCategoryShimmerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewFour,
      @NonNull DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewOne,
      @NonNull DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewThree,
      @NonNull DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewTwo,
      @NonNull DiscoverHeaderShimmerViewBinding qpDiscoverHeader) {
    this.rootView = rootView;
    this.qpDiscoverCardShimmerViewFour = qpDiscoverCardShimmerViewFour;
    this.qpDiscoverCardShimmerViewOne = qpDiscoverCardShimmerViewOne;
    this.qpDiscoverCardShimmerViewThree = qpDiscoverCardShimmerViewThree;
    this.qpDiscoverCardShimmerViewTwo = qpDiscoverCardShimmerViewTwo;
    this.qpDiscoverHeader = qpDiscoverHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCategoryShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCategoryShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the layout's own top view rather than at
    // the parent.
    View root = inflater.inflate(R.layout.discover_category_shimmer_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCategoryShimmerViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups go four, one, three, two, header; when several children are absent the first missing
    // one in this order is the one reported.
    missingId: {
      id = R.id.qp_discover_card_shimmer_view_four;
      View qpDiscoverCardShimmerViewFour = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCardShimmerViewFour == null) {
        break missingId;
      }
      // If a card's own placeholders are missing, its bind throws before this method checks the
      // remaining children.
      DiscoverCardShimmerViewBinding binding_qpDiscoverCardShimmerViewFour = DiscoverCardShimmerViewBinding.bind(qpDiscoverCardShimmerViewFour);

      id = R.id.qp_discover_card_shimmer_view_one;
      View qpDiscoverCardShimmerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCardShimmerViewOne == null) {
        break missingId;
      }
      DiscoverCardShimmerViewBinding binding_qpDiscoverCardShimmerViewOne = DiscoverCardShimmerViewBinding.bind(qpDiscoverCardShimmerViewOne);

      id = R.id.qp_discover_card_shimmer_view_three;
      View qpDiscoverCardShimmerViewThree = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCardShimmerViewThree == null) {
        break missingId;
      }
      DiscoverCardShimmerViewBinding binding_qpDiscoverCardShimmerViewThree = DiscoverCardShimmerViewBinding.bind(qpDiscoverCardShimmerViewThree);

      id = R.id.qp_discover_card_shimmer_view_two;
      View qpDiscoverCardShimmerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCardShimmerViewTwo == null) {
        break missingId;
      }
      DiscoverCardShimmerViewBinding binding_qpDiscoverCardShimmerViewTwo = DiscoverCardShimmerViewBinding.bind(qpDiscoverCardShimmerViewTwo);

      id = R.id.qp_discover_header;
      View qpDiscoverHeader = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverHeader == null) {
        break missingId;
      }
      DiscoverHeaderShimmerViewBinding binding_qpDiscoverHeader = DiscoverHeaderShimmerViewBinding.bind(qpDiscoverHeader);

      // The constructor parameters follow this same four, one, three, two order, so reordering one
      // list without the other would swap the card fields.
      return new DiscoverCategoryShimmerViewBinding((ConstraintLayout) rootView,
          binding_qpDiscoverCardShimmerViewFour, binding_qpDiscoverCardShimmerViewOne,
          binding_qpDiscoverCardShimmerViewThree, binding_qpDiscoverCardShimmerViewTwo,
          binding_qpDiscoverHeader);
    }
    // The resource name comes from the last id assigned, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
