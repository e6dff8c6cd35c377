/*
 * Builds the argument-free navigation action that opens the add-music destination from the creator
 * screen.
 */
package com.qp.creator.ui.square;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.qp.presentation.creator.R;

public class CreatorFragmentDirections {
  @NonNull
  public static NavDirections qpCreatorAddMusic() {
    return new ActionOnlyNavDirections(R.id.qp_creator_addMusic);
  }
}
