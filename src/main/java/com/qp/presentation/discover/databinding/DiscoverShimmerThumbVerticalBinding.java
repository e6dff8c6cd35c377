/*
 * View binding for discover_shimmer_thumb_vertical that holds its ConstraintLayout root and one
 * CardView. inflate always inflates without attaching and then adds the view itself when asked.
 * bind looks up the card by id and throws a NullPointerException naming the id if the card is
 * absent.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.discover.R;

public final class DiscoverShimmerThumbVerticalBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView qpCreatorThumbCardView;

    public DiscoverShimmerThumbVerticalBinding(@NonNull ConstraintLayout rootView,
        @NonNull CardView qpCreatorThumbCardView) {
        this.rootView = rootView;
        this.qpCreatorThumbCardView = qpCreatorThumbCardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverShimmerThumbVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverShimmerThumbVerticalBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view equal to the layout's own root, which bind
        // casts to ConstraintLayout. parent must be non-null when attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.discover_shimmer_thumb_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverShimmerThumbVerticalBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path with id still
        // holding the view it failed on. A successful lookup returns from inside the block.
        missingId: {
            id = R.id.qp_creator_thumb_cardView;
            CardView qpCreatorThumbCardView = ViewBindings.findChildViewById(rootView, id);
            if (qpCreatorThumbCardView == null) {
                break missingId;
            }

            return new DiscoverShimmerThumbVerticalBinding((ConstraintLayout) rootView,
                qpCreatorThumbCardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
