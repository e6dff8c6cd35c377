/*
 * Wraps a placeholder row made of two thumbnail placeholders, each bound through
 * ChallengesDetailShimmerThumbBinding. inflate always creates the view detached, adds it to the
 * parent only on request, and then hands it to bind. bind looks up both thumbnails by ID. If
 * either is missing it throws NullPointerException naming that ID's resource, so any instance it
 * returns holds both thumbnails.
 */
package com.qp.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.challenges.R;

public final class ChallengesDetailShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChallengesDetailShimmerThumbBinding thumbOne;

  @NonNull
  public final ChallengesDetailShimmerThumbBinding thumbTwo;

  public ChallengesDetailShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengesDetailShimmerThumbBinding thumbOne,
      @NonNull ChallengesDetailShimmerThumbBinding thumbTwo) {
    this.rootView = rootView;
    this.thumbOne = thumbOne;
    this.thumbTwo = thumbTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view itself as the return value, which bind needs as its
    // root. Passing true would return the parent instead, while still using the parent for layout
    // parameters.
    View root = inflater.inflate(R.layout.challenges_detail_shimmer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesDetailShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id still holding the ID that failed, so the message
    // after the block names exactly that view. The success path returns from inside the block.
    missingId: {
      id = R.id.thumb_one;
      View thumbOne = ViewBindings.findChildViewById(rootView, id);
      if (thumbOne == null) {
        break missingId;
      }
      // The nested bind throws on its own if this thumbnail lacks its card view, before thumb_two
      // is even looked up.
      ChallengesDetailShimmerThumbBinding binding_thumbOne = ChallengesDetailShimmerThumbBinding.bind(thumbOne);

      id = R.id.thumb_two;
      View thumbTwo = ViewBindings.findChildViewById(rootView, id);
      if (thumbTwo == null) {
        break missingId;
      }
      ChallengesDetailShimmerThumbBinding binding_thumbTwo = ChallengesDetailShimmerThumbBinding.bind(thumbTwo);

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ChallengesDetailShimmerBinding((ConstraintLayout) rootView, binding_thumbOne,
          binding_thumbTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
