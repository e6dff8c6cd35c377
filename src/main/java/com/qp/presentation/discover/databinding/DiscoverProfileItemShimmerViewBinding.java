/*
 * Binds a shimmer profile row made of a root ConstraintLayout, an icon container, and two views
 * typed only as View. bind checks the three ids in order and builds the binding only when all of
 * them exist; otherwise it reports the first missing id. DiscoverProfileShimmerViewBinding uses
 * this class for each of its two profile rows.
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

public final class DiscoverProfileItemShimmerViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View qpDiscoverFollowers;

  @NonNull
  public final ConstraintLayout qpDiscoverUserIconView;

  @NonNull
  public final View qpDiscoverUserName;

  public DiscoverProfileItemShimmerViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View qpDiscoverFollowers,
      @NonNull ConstraintLayout qpDiscoverUserIconView, @NonNull View qpDiscoverUserName) {
    this.rootLayout = rootLayout;
    this.qpDiscoverFollowers = qpDiscoverFollowers;
    this.qpDiscoverUserIconView = qpDiscoverUserIconView;
    this.qpDiscoverUserName = qpDiscoverUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DiscoverProfileItemShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverProfileItemShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params only. Adding the view is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.discover_profile_item_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverProfileItemShimmerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below can name whichever view was
    // missing.
    missingId: {
      id = R.id.qp_discover_followers;
      View qpDiscoverFollowers = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverFollowers == null) {
        break missingId;
      }

      id = R.id.qp_discover_user_icon_view;
      ConstraintLayout qpDiscoverUserIconView = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverUserIconView == null) {
        break missingId;
      }

      id = R.id.qp_discover_user_name;
      View qpDiscoverUserName = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverUserName == null) {
        break missingId;
      }

      // The root itself is cast, so this layout's top-level view must be a ConstraintLayout.
      return new DiscoverProfileItemShimmerViewBinding((ConstraintLayout) rootView,
          qpDiscoverFollowers, qpDiscoverUserIconView, qpDiscoverUserName);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
