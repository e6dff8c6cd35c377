/*
 * Supplies the argument-free navigation action from the vertical trimming screen to the vertical
 * post-video destination.
 */
package com.qp.creator.ui.vertical;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.qp.presentation.creator.R;

public class VerticalTrimmingFragmentDirections {
    public static NavDirections qpCreatorPostVideoVertical() {
        return new ActionOnlyNavDirections(R.id.qp_creator_postVideo_vertical);
    }
}
