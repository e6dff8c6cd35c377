/*
 * Supplies the navigation actions out of the permissions screen: to the vertical and camera
 * screens, and to the vertical or square post-video screens. Each method returns a new
 * ActionOnlyNavDirections that carries only an action id and no arguments, ready to pass to
 * NavController.navigate.
 */
package com.qp.creator.base;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.qp.presentation.creator.R;

public class PermissionsFragmentDirections {
  @NonNull
  public static NavDirections qpCreatorActionPermissionsToVertical() {
    return new ActionOnlyNavDirections(R.id.qp_creator_actionPermissionsToVertical);
  }

  @NonNull
  public static NavDirections qpCreatorActionPermissionsToCamera() {
    return new ActionOnlyNavDirections(R.id.qp_creator_actionPermissionsToCamera);
  }

  @NonNull
  public static NavDirections qpCreatorActionPermissionsTooPostVideoVertical() {
    return new ActionOnlyNavDirections(R.id.qp_creator_actionPermissionsToo_postVideo_vertical);
  }

  @NonNull
  public static NavDirections qpCreatorActionPermissionsTooPostVideoSquare() {
    return new ActionOnlyNavDirections(R.id.qp_creator_actionPermissionsToo_postVideo_square);
  }
}
