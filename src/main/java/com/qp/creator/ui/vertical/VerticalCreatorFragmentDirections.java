/*
 * Supplies argument-free navigation actions from the vertical creator screen, one to the add-music
 * destination and one to the vertical trim screen.
 */
package com.qp.creator.ui.vertical;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.qp.presentation.creator.R;

public class VerticalCreatorFragmentDirections {
    public static NavDirections qpCreatorAddMusic() {
        return new ActionOnlyNavDirections(R.id.qp_creator_addMusic);
    }

    public static NavDirections qpCreatorTrimVerticalFragment() {
        return new ActionOnlyNavDirections(R.id.qp_creator_trim_vertical_fragment);
    }
}
