/*
 * Binds one thumbnail placeholder whose only required child is a card view. The inflate overloads
 * create the view detached, attach it only on request, and pass it to bind. bind either returns
 * the wrapper or throws NullPointerException carrying the missing ID's resource name.
 * ChallengesDetailShimmerBinding binds two of these per row.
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

public final class ChallengesDetailShimmerThumbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView qpCreatorThumbCardView;

  public ChallengesDetailShimmerThumbBinding(@NonNull ConstraintLayout rootView,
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
  public static ChallengesDetailShimmerThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesDetailShimmerThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the thumbnail's own root comes back for bind. The parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.challenges_detail_shimmer_thumb, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesDetailShimmerThumbBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds the ID that failed, and it becomes the text of the
    // exception thrown below the block.
    missingId: {
      id = R.id.qp_creator_thumb_cardView;
      // The lookup is scoped to rootView. The cast throws ClassCastException if the ID belongs to
      // a view that is not a CardView.
      CardView qpCreatorThumbCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorThumbCardView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, matching the field type.
      return new ChallengesDetailShimmerThumbBinding((ConstraintLayout) rootView, qpCreatorThumbCardView);
    }
    // getResourceName turns the numeric ID back into its resource name, so the error names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
