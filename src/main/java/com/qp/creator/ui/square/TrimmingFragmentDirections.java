/*
 * Builds the argument-free navigation action from the trimming screen to the post-video
 * destination.
 */
package com.qp.creator.ui.square;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.qp.presentation.creator.R;

public class TrimmingFragmentDirections {
  @NonNull
  public static NavDirections qpCreatorPostVideo() {
    return new ActionOnlyNavDirections(R.id.qp_creator_postVideo);
  }
}
