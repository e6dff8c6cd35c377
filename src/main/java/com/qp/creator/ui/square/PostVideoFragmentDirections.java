/*
 * Builds the argument-free navigation actions used from the post-video screen: one to a web view
 * screen and one back to the square creator destination.
 */
package com.qp.creator.ui.square;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.qp.presentation.creator.R;

public class PostVideoFragmentDirections {
  @NonNull
  public static NavDirections qpCreatorWebViewFragment() {
    return new ActionOnlyNavDirections(R.id.qp_creator_webViewFragment);
  }

  @NonNull
  public static NavDirections qpCreatorActionQpCreatorPostvideoToQpCreatorSquare() {
    return new ActionOnlyNavDirections(R.id.qp_creator_action_qp_creator_postvideo_to_qp_creator_square);
  }
}
