/*
 * Binds one vertical thumbnail placeholder whose only required child is a card view. It has the
 * same shape as the horizontal thumbnail binding, only with its own layout resource. The inflate
 * overloads inflate the view detached, attach it only on request, and pass it to bind. bind
 * returns a wrapper or throws NullPointerException naming the missing ID.
 * ChallengesDetailShimmerVerticalBinding binds two of these per row.
 */
package com.qp.challenges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.challenges.R;

public final class ChallengesDetailShimmerThumbVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView qpCreatorThumbCardView;

  public ChallengesDetailShimmerThumbVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView qpCreatorThumbCardView) {
    this.rootView = rootView;
    this.qpCreatorThumbCardView = qpCreatorThumbCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesDetailShimmerThumbVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the view gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesDetailShimmerThumbVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root, not the parent, is what bind receives. The parent
    // still shapes the layout parameters.
    View root = inflater.inflate(R.layout.challenges_detail_shimmer_thumb_vertical, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesDetailShimmerThumbVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same card ID the horizontal thumbnail uses. Each lookup is scoped to its own
      // rootView, so the two rows do not see each other's cards.
      id = R.id.qp_creator_thumb_cardView;
      // The cast throws ClassCastException if the view with this ID is not a CardView.
      CardView qpCreatorThumbCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorThumbCardView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast fails.
      return new ChallengesDetailShimmerThumbVerticalBinding((ConstraintLayout) rootView,
          qpCreatorThumbCardView);
    }
    // The ID left over from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
