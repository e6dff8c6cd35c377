/*
 * Holds the placeholder views of the challenge search item shimmer layout. inflate builds the
 * layout without attaching it, adds it to the parent only on request, and passes the root to bind.
 * bind looks up four required child views by ID and wraps them in a new instance. If a child is
 * absent, bind stops at the first missing one and throws a NullPointerException naming that ID's
 * resource name. A layout edit that drops or renames one of these IDs therefore fails at bind time
 * instead of leaving a null field.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.discover.R;

public final class DiscoverChallengeSearchItemShimmerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View qpDiscoverChallengeBtn;

    @NonNull
    public final View qpDiscoverChallengeDesc;

    @NonNull
    public final View qpDiscoverChallengeImg;

    @NonNull
    public final View qpDiscoverChallengeTitle;

    public DiscoverChallengeSearchItemShimmerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View qpDiscoverChallengeBtn, @NonNull View qpDiscoverChallengeDesc,
            @NonNull View qpDiscoverChallengeImg, @NonNull View qpDiscoverChallengeTitle) {
        this.rootView = rootView;
        this.qpDiscoverChallengeBtn = qpDiscoverChallengeBtn;
        this.qpDiscoverChallengeDesc = qpDiscoverChallengeDesc;
        this.qpDiscoverChallengeImg = qpDiscoverChallengeImg;
        this.qpDiscoverChallengeTitle = qpDiscoverChallengeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverChallengeSearchItemShimmerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverChallengeSearchItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the inflater build layout params from the parent
        // without adding the view to it yet.
        View root = inflater.inflate(R.layout.discover_challenge_search_item_shimmer, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverChallengeSearchItemShimmerBinding bind(@NonNull View rootView) {
        // id keeps the ID being checked, so that after a break the error message names the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block; if control reaches the block's end
        // normally, all four views were found and the method has already returned.
        missingId: {
            id = R.id.qp_discover_challenge_btn;
            View qpDiscoverChallengeBtn = ViewBindings.findChildViewById(rootView, id);
            if (qpDiscoverChallengeBtn == null) {
                break missingId;
            }

            id = R.id.qp_discover_challenge_desc;
            View qpDiscoverChallengeDesc = ViewBindings.findChildViewById(rootView, id);
            if (qpDiscoverChallengeDesc == null) {
                break missingId;
            }

            id = R.id.qp_discover_challenge_img;
            View qpDiscoverChallengeImg = ViewBindings.findChildViewById(rootView, id);
            if (qpDiscoverChallengeImg == null) {
                break missingId;
            }

            id = R.id.qp_discover_challenge_title;
            View qpDiscoverChallengeTitle = ViewBindings.findChildViewById(rootView, id);
            if (qpDiscoverChallengeTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException.
            return new DiscoverChallengeSearchItemShimmerBinding((ConstraintLayout) rootView,
                    qpDiscoverChallengeBtn, qpDiscoverChallengeDesc, qpDiscoverChallengeImg,
                    qpDiscoverChallengeTitle);
        }
        // For example, if qp_discover_challenge_desc is missing, id still holds that ID when the
        // break happens, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
