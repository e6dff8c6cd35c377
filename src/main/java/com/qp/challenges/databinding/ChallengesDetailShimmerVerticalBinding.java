/*
 * Wraps a vertical placeholder row made of two vertical thumbnails, each bound through
 * ChallengesDetailShimmerThumbVerticalBinding. inflate creates the view detached, adds it to the
 * parent if asked, and passes it to bind. bind looks up thumb_one_vertical and then
 * thumb_two_vertical, binding each as soon as it is found. Any missing view ends in a
 * NullPointerException naming that view's resource, so an instance holds both rows.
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

public final class ChallengesDetailShimmerVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChallengesDetailShimmerThumbVerticalBinding thumbOneVertical;

  @NonNull
  public final ChallengesDetailShimmerThumbVerticalBinding thumbTwoVertical;

  public ChallengesDetailShimmerVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengesDetailShimmerThumbVerticalBinding thumbOneVertical,
      @NonNull ChallengesDetailShimmerThumbVerticalBinding thumbTwoVertical) {
    this.rootView = rootView;
    this.thumbOneVertical = thumbOneVertical;
    this.thumbTwoVertical = thumbTwoVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesDetailShimmerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesDetailShimmerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the row's own root, which bind casts to ConstraintLayout.
    // Attaching happens separately just below.
    View root = inflater.inflate(R.layout.challenges_detail_shimmer_vertical, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesDetailShimmerVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's ID, so the message after the block
    // names the first view that was missing.
    missingId: {
      id = R.id.thumb_one_vertical;
      View thumbOneVertical = ViewBindings.findChildViewById(rootView, id);
      if (thumbOneVertical == null) {
        break missingId;
      }
      // This nested bind can itself throw for a missing card view, and it does so before the
      // second thumbnail is looked up.
      ChallengesDetailShimmerThumbVerticalBinding binding_thumbOneVertical = ChallengesDetailShimmerThumbVerticalBinding.bind(thumbOneVertical);

      // id is reassigned before the second lookup, so a failure here reports thumb_two_vertical
      // rather than the first ID.
      id = R.id.thumb_two_vertical;
      View thumbTwoVertical = ViewBindings.findChildViewById(rootView, id);
      if (thumbTwoVertical == null) {
        break missingId;
      }
      ChallengesDetailShimmerThumbVerticalBinding binding_thumbTwoVertical = ChallengesDetailShimmerThumbVerticalBinding.bind(thumbTwoVertical);

      // Reached only when both thumbnails were found and bound. The cast requires rootView to be a
      // ConstraintLayout.
      return new ChallengesDetailShimmerVerticalBinding((ConstraintLayout) rootView, binding_thumbOneVertical,
          binding_thumbTwoVertical);
    }
    // Runs only after a break, with id holding the ID of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
