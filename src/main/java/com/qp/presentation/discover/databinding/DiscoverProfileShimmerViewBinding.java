/*
 * Binds a shimmer layout made of one header and two profile rows, each held as its own nested
 * binding. bind finds each included root by id and binds it at once, and only after all three
 * succeed does it build this object. Any missing view, here or inside an include, stops the
 * process with a NullPointerException naming the id. DiscoverLayoutDiscoverBindingImpl wraps its
 * slot 7 with this class when that view exists.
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

public final class DiscoverProfileShimmerViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DiscoverHeaderShimmerViewBinding qpDiscoverHeader;

  /**
   * Both profile fields use the same item binding class, so they have identical inner fields but
   * separate view instances.
   */
  @NonNull
  public final DiscoverProfileItemShimmerViewBinding qpDiscoverProfileOne;

  @NonNull
  public final DiscoverProfileItemShimmerViewBinding qpDiscoverProfileTwo;

  public DiscoverProfileShimmerViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull DiscoverHeaderShimmerViewBinding qpDiscoverHeader,
      @NonNull DiscoverProfileItemShimmerViewBinding qpDiscoverProfileOne,
      @NonNull DiscoverProfileItemShimmerViewBinding qpDiscoverProfileTwo) {
    this.rootLayout = rootLayout;
    this.qpDiscoverHeader = qpDiscoverHeader;
    this.qpDiscoverProfileOne = qpDiscoverProfileOne;
    this.qpDiscoverProfileTwo = qpDiscoverProfileTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DiscoverProfileShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverProfileShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.discover_profile_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverProfileShimmerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qp_discover_header;
      View qpDiscoverHeader = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverHeader == null) {
        break missingId;
      }
      // A failure inside the header's bind surfaces before the profile rows are looked up, with
      // the header's inner id in the message.
      DiscoverHeaderShimmerViewBinding binding_qpDiscoverHeader = DiscoverHeaderShimmerViewBinding.bind(qpDiscoverHeader);

      id = R.id.qp_discover_profile_one;
      View qpDiscoverProfileOne = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverProfileOne == null) {
        break missingId;
      }
      // The same item binding class is applied to each of the two roots found by their separate
      // ids.
      DiscoverProfileItemShimmerViewBinding binding_qpDiscoverProfileOne = DiscoverProfileItemShimmerViewBinding.bind(qpDiscoverProfileOne);

      id = R.id.qp_discover_profile_two;
      View qpDiscoverProfileTwo = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverProfileTwo == null) {
        break missingId;
      }
      DiscoverProfileItemShimmerViewBinding binding_qpDiscoverProfileTwo = DiscoverProfileItemShimmerViewBinding.bind(qpDiscoverProfileTwo);

      // Reached only when all three includes were found and bound.
      return new DiscoverProfileShimmerViewBinding((ConstraintLayout) rootView, binding_qpDiscoverHeader,
          binding_qpDiscoverProfileOne, binding_qpDiscoverProfileTwo);
    }
    // Example: if qp_discover_profile_two is absent, id still holds it at the break, and the
    // thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
