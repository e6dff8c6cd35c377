/*
 * Holds typed references to a shimmer placeholder layout. inflate loads the layout and delegates
 * to bind, which resolves three child views by id and wraps them together with the root. The
 * lookups run in a fixed order and stop at the first missing view, so the error always names the
 * earliest absent id.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.profile.R;

public final class ProfileFollowingShimmerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View name;

  @NonNull
  public final View name2;

  @NonNull
  public final View view1;

  public ProfileFollowingShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View name,
      @NonNull View name2, @NonNull View view1) {
    this.rootView = rootView;
    this.name = name;
    this.name2 = name2;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFollowingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFollowingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and adds the view itself. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_following_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFollowingShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id set to the missing
    // view. For example, if name exists but name2 does not, the message names name2.
    missingId: {
      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name2;
      View name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ProfileFollowingShimmerBinding((ConstraintLayout) rootView, name, name2, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
