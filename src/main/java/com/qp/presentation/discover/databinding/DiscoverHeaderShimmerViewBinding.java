/*
 * Binds the discover_header_shimmer_view layout as a plain view binding: a ConstraintLayout root
 * with an image placeholder and a title placeholder. inflate creates the layout and hands it to
 * bind, which looks up each child by id and builds the object only when both are present.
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

public final class DiscoverHeaderShimmerViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View qpDiscoverImage;

    @NonNull
    public final View qpDiscoverViewTitle;

    public DiscoverHeaderShimmerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View qpDiscoverImage, @NonNull View qpDiscoverViewTitle) {
        this.rootView = rootView;
        this.qpDiscoverImage = qpDiscoverImage;
        this.qpDiscoverViewTitle = qpDiscoverViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverHeaderShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverHeaderShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false and added afterwards, so parent must
        // be non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.discover_header_shimmer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverHeaderShimmerViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends each failed lookup to one shared error path while id still holds
        // the id that was missing.
        missingId: {
            id = R.id.qp_discover_image;
            View qpDiscoverImage = ViewBindings.findChildViewById(rootView, id);
            if (qpDiscoverImage == null) {
                break missingId;
            }

            id = R.id.qp_discover_view_title;
            View qpDiscoverViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (qpDiscoverViewTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new DiscoverHeaderShimmerViewBinding((ConstraintLayout) rootView, qpDiscoverImage,
                    qpDiscoverViewTitle);
        }
        // If the title view is absent, for example, id is still qp_discover_view_title and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
