/*
 * View binding of leaderboard_shimmer, the placeholder row that leaderboard_fragment includes nine
 * times while the leaderboard loads. It looks up no child views.
 */
package com.qp.leaderboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qp.leaderboard.R;

public final class LeaderboardShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LeaderboardShimmerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.leaderboard_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardShimmerBinding bind(@NonNull View rootView) {
    // Checked despite @NonNull, so a Java caller passing null fails here with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root of leaderboard_shimmer must be a ConstraintLayout, or this cast throws.
    return new LeaderboardShimmerBinding((ConstraintLayout) rootView);
  }
}
