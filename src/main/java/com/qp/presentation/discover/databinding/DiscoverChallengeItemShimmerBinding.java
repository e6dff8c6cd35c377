/*
 * Holds the challenge item shimmer: a CardView root with four plain placeholder views and two
 * vertical thumbnail placeholders. inflate loads the layout and passes it to bind. bind finds the
 * six children by id, wraps the two thumbnails in their own bindings and constructs the holder
 * only after every lookup succeeds. The first absent child stops the search and is reported by
 * resource name.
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

public final class DiscoverChallengeItemShimmerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Button, description, image and title are stored as plain Views and need no nested bind.
   */
  @NonNull
  public final View qpDiscoverChallengeBtn;

  @NonNull
  public final View qpDiscoverChallengeDesc;

  @NonNull
  public final View qpDiscoverChallengeImg;

  @NonNull
  public final View qpDiscoverChallengeTitle;

  /**
   * Both thumbnails use DiscoverShimmerThumbVerticalBinding, built from children with distinct
   * ids.
   */
  @NonNull
  public final DiscoverShimmerThumbVerticalBinding thumbOneVertical;

  @NonNull
  public final DiscoverShimmerThumbVerticalBinding thumbTwoVertical;

  public DiscoverChallengeItemShimmerBinding(@NonNull CardView rootView,
      @NonNull View qpDiscoverChallengeBtn, @NonNull View qpDiscoverChallengeDesc,
      @NonNull View qpDiscoverChallengeImg, @NonNull View qpDiscoverChallengeTitle,
      @NonNull DiscoverShimmerThumbVerticalBinding thumbOneVertical,
      @NonNull DiscoverShimmerThumbVerticalBinding thumbTwoVertical) {
    this.rootView = rootView;
    this.qpDiscoverChallengeBtn = qpDiscoverChallengeBtn;
    this.qpDiscoverChallengeDesc = qpDiscoverChallengeDesc;
    this.qpDiscoverChallengeImg = qpDiscoverChallengeImg;
    this.qpDiscoverChallengeTitle = qpDiscoverChallengeTitle;
    this.thumbOneVertical = thumbOneVertical;
    this.thumbTwoVertical = thumbTwoVertical;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverChallengeItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverChallengeItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so bind gets the card root; attaching to the parent follows.
    View root = inflater.inflate(R.layout.discover_challenge_item_shimmer, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverChallengeItemShimmerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Checks run btn, desc, img, title, then the two thumbs; with several children missing the
    // earliest in this order is reported.
    missingId: {
      id = R.id.qp_discover_challenge_btn;
      View qpDiscoverChallengeBtn = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverChallengeBtn == null) {
        break missingId;
      }

      id = R.id.qp_discover_challenge_desc;
      View qpDiscoverChallengeDesc = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverChallengeDesc == null) {
        break missingId;
      }

      id = R.id.qp_discover_challenge_img;
      View qpDiscoverChallengeImg = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverChallengeImg == null) {
        break missingId;
      }

      id = R.id.qp_discover_challenge_title;
      View qpDiscoverChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverChallengeTitle == null) {
        break missingId;
      }

      id = R.id.thumb_one_vertical;
      View thumbOneVertical = ViewBindings.findChildViewById(rootView, id);
      if (thumbOneVertical == null) {
        break missingId;
      }
      // A thumbnail missing its own children throws from this nested bind, before the second
      // thumbnail is looked up.
      DiscoverShimmerThumbVerticalBinding binding_thumbOneVertical = DiscoverShimmerThumbVerticalBinding.bind(thumbOneVertical);

      id = R.id.thumb_two_vertical;
      View thumbTwoVertical = ViewBindings.findChildViewById(rootView, id);
      if (thumbTwoVertical == null) {
        break missingId;
      }
      DiscoverShimmerThumbVerticalBinding binding_thumbTwoVertical = DiscoverShimmerThumbVerticalBinding.bind(thumbTwoVertical);

      // The cast needs the layout root to be a CardView, otherwise ClassCastException is thrown.
      return new DiscoverChallengeItemShimmerBinding((CardView) rootView, qpDiscoverChallengeBtn,
          qpDiscoverChallengeDesc, qpDiscoverChallengeImg, qpDiscoverChallengeTitle,
          binding_thumbOneVertical, binding_thumbTwoVertical);
    }
    // id holds whichever lookup failed last, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
