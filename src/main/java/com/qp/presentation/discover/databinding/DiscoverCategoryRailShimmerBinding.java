/*
 * Holds typed references to the category rail shimmer layout: a root ConstraintLayout with three
 * item placeholders and a header placeholder, each wrapped in its own binding. inflate builds the
 * view tree from the layout resource and hands it to bind. bind looks up every child by id, binds
 * it and builds the object only when all four are present. Otherwise it throws, naming the first
 * missing id.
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
 * Every field is final and non-null after bind, so callers can use the children without null
 * checks.
 */
public final class DiscoverCategoryRailShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DiscoverCategotyItemShimmerBinding qpDiscoverCategotyItemShimmerOne;

  @NonNull
  public final DiscoverCategotyItemShimmerBinding qpDiscoverCategotyItemShimmerThree;

  @NonNull
  public final DiscoverCategotyItemShimmerBinding qpDiscoverCategotyItemShimmerTwo;

  /**
   * Wraps the header child in its own binding rather than exposing the raw view.
   */
  @NonNull
  public final DiscoverHeaderShimmerViewBinding qpDiscoverHeader;

  public DiscoverCategoryRailShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscoverCategotyItemShimmerBinding qpDiscoverCategotyItemShimmerOne,
      @NonNull DiscoverCategotyItemShimmerBinding qpDiscoverCategotyItemShimmerThree,
      @NonNull DiscoverCategotyItemShimmerBinding qpDiscoverCategotyItemShimmerTwo,
      @NonNull DiscoverHeaderShimmerViewBinding qpDiscoverHeader) {
    this.rootView = rootView;
    this.qpDiscoverCategotyItemShimmerOne = qpDiscoverCategotyItemShimmerOne;
    this.qpDiscoverCategotyItemShimmerThree = qpDiscoverCategotyItemShimmerThree;
    this.qpDiscoverCategotyItemShimmerTwo = qpDiscoverCategotyItemShimmerTwo;
    this.qpDiscoverHeader = qpDiscoverHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCategoryRailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCategoryRailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so bind always receives the layout's own
    // root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.discover_category_rail_shimmer, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCategoryRailShimmerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order one, three, two, header, so with several views missing the error
    // names the first one in that order.
    missingId: {
      id = R.id.qp_discover_categoty_item_shimmer_one;
      View qpDiscoverCategotyItemShimmerOne = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCategotyItemShimmerOne == null) {
        break missingId;
      }
      // A nested bind can throw its own missing-view exception, which then propagates out of this
      // method.
      DiscoverCategotyItemShimmerBinding binding_qpDiscoverCategotyItemShimmerOne = DiscoverCategotyItemShimmerBinding.bind(qpDiscoverCategotyItemShimmerOne);

      id = R.id.qp_discover_categoty_item_shimmer_three;
      View qpDiscoverCategotyItemShimmerThree = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCategotyItemShimmerThree == null) {
        break missingId;
      }
      DiscoverCategotyItemShimmerBinding binding_qpDiscoverCategotyItemShimmerThree = DiscoverCategotyItemShimmerBinding.bind(qpDiscoverCategotyItemShimmerThree);

      id = R.id.qp_discover_categoty_item_shimmer_two;
      View qpDiscoverCategotyItemShimmerTwo = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCategotyItemShimmerTwo == null) {
        break missingId;
      }
      DiscoverCategotyItemShimmerBinding binding_qpDiscoverCategotyItemShimmerTwo = DiscoverCategotyItemShimmerBinding.bind(qpDiscoverCategotyItemShimmerTwo);

      id = R.id.qp_discover_header;
      View qpDiscoverHeader = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverHeader == null) {
        break missingId;
      }
      DiscoverHeaderShimmerViewBinding binding_qpDiscoverHeader = DiscoverHeaderShimmerViewBinding.bind(qpDiscoverHeader);

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DiscoverCategoryRailShimmerBinding((ConstraintLayout) rootView,
          binding_qpDiscoverCategotyItemShimmerOne, binding_qpDiscoverCategotyItemShimmerThree,
          binding_qpDiscoverCategotyItemShimmerTwo, binding_qpDiscoverHeader);
    }
    // id still holds the value of the failed lookup, so the message names that resource, for
    // example the header's resource name when only the header is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
