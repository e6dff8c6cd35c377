/*
 * Supplies the argument-free navigation action from the vertical post-video screen to the web view
 * destination.
 */
package com.qp.creator.ui.vertical;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.qp.presentation.creator.R;

public class VerticalPostVideoFragmentDirections {
    public static NavDirections qpCreatorWebViewFragment() {
        return new ActionOnlyNavDirections(R.id.qp_creator_webViewFragment);
    }
}
