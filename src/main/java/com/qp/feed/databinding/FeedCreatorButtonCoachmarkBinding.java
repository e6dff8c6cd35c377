/*
 * Binds the creator-button coach-mark layout, whose root is cast to a single ConstraintLayout,
 * using view binding instead of data binding. inflate creates the view, and bind casts the root
 * and builds the immutable holder.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qp.feed.R;

public final class FeedCreatorButtonCoachmarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout plusFeedContainer;

  public FeedCreatorButtonCoachmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout plusFeedContainer) {
    this.rootView = rootView;
    this.plusFeedContainer = plusFeedContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCreatorButtonCoachmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCreatorButtonCoachmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the root itself. The root therefore gets
    // layout params from parent, while the returned binding still wraps the layout root.
    View root = inflater.inflate(R.layout.feed_creator_button_coachmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCreatorButtonCoachmarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root view itself, so rootView and plusFeedContainer always reference
    // the same object.
    ConstraintLayout plusFeedContainer = (ConstraintLayout) rootView;

    return new FeedCreatorButtonCoachmarkBinding((ConstraintLayout) rootView, plusFeedContainer);
  }
}
