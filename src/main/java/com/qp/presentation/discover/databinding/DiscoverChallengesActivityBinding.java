/*
 * Wraps the challenges activity layout, whose root view is itself the container, so bind needs no
 * child lookup and both fields refer to the same ConstraintLayout. inflate creates the view tree
 * unattached, adds it to the parent only on request, then calls bind.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qp.presentation.discover.R;

public final class DiscoverChallengesActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    public DiscoverChallengesActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverChallengesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverChallengesActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.discover_challenges_activity, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverChallengesActivityBinding bind(@NonNull View rootView) {
        // This check gives a NullPointerException with the message "rootView" before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container is the root itself; the cast throws ClassCastException if the layout's root is
        // not a ConstraintLayout.
        ConstraintLayout container = (ConstraintLayout) rootView;

        return new DiscoverChallengesActivityBinding((ConstraintLayout) rootView, container);
    }
}
