/*
 * Holds the shimmer placeholder for a music row under a ConstraintLayout root. inflate creates the
 * tree, and bind looks up the duration text, the title view and the thumbnail card by id, in that
 * order. The first lookup that returns null stops the search and ends in a NullPointerException
 * naming that id. A holder is therefore only built with all three views present.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.creator.R;

public final class CreatorMusicShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView qpCreatorMusicDuration;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View qpCreatorMusicTitle;

  @NonNull
  public final CardView qpCreatorThumbCardView;

  public CreatorMusicShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qpCreatorMusicDuration, @NonNull View qpCreatorMusicTitle,
      @NonNull CardView qpCreatorThumbCardView) {
    this.rootView = rootView;
    this.qpCreatorMusicDuration = qpCreatorMusicDuration;
    this.qpCreatorMusicTitle = qpCreatorMusicTitle;
    this.qpCreatorThumbCardView = qpCreatorThumbCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorMusicShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorMusicShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params; attachment is
    // decided below.
    View root = inflater.inflate(R.layout.creator_music_shimmer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorMusicShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if both the duration and the card are missing the message
      // names the duration id, the first one tried.
      id = R.id.qp_creator_music_duration;
      TextView qpCreatorMusicDuration = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorMusicDuration == null) {
        break missingId;
      }

      id = R.id.qp_creator_music_title;
      View qpCreatorMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorMusicTitle == null) {
        break missingId;
      }

      id = R.id.qp_creator_thumb_cardView;
      CardView qpCreatorThumbCardView = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorThumbCardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CreatorMusicShimmerBinding((ConstraintLayout) rootView, qpCreatorMusicDuration,
          qpCreatorMusicTitle, qpCreatorThumbCardView);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
