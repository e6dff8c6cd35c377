/*
 * Holds typed references to the views of the user profile shimmer layout. inflate creates the
 * layout, optionally attaches it, and always passes it to bind. bind resolves eleven child ids in
 * a fixed order. It either returns a holder whose final fields are all non-null or throws, naming
 * the first missing id.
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

public final class ProfileShimmerUserProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View imgUserProfile;

  /**
   * shimmerTabLayout, view1 and view2 are typed as ConstraintLayout. bind casts them, so a view of
   * a different class under those ids throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout shimmerTabLayout;

  @NonNull
  public final View txtUserName;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view3;

  @NonNull
  public final View view32;

  public ProfileShimmerUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imgUserProfile, @NonNull ConstraintLayout shimmerTabLayout,
      @NonNull View txtUserName, @NonNull ConstraintLayout view1, @NonNull View view11,
      @NonNull View view12, @NonNull ConstraintLayout view2, @NonNull View view21,
      @NonNull View view22, @NonNull View view3, @NonNull View view32) {
    this.rootView = rootView;
    this.imgUserProfile = imgUserProfile;
    this.shimmerTabLayout = shimmerTabLayout;
    this.txtUserName = txtUserName;
    this.view1 = view1;
    this.view11 = view11;
    this.view12 = view12;
    this.view2 = view2;
    this.view21 = view21;
    this.view22 = view22;
    this.view3 = view3;
    this.view32 = view32;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileShimmerUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached and added manually only when attachToParent is true.
   * That path needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static ProfileShimmerUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_shimmer_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order the ids are listed, and each one updates id before it is checked.
   * A break therefore reports the earliest missing view. For example, if view21 is absent, the
   * views from imgUserProfile through view2 are found first and the error names view21.
   */
  @NonNull
  public static ProfileShimmerUserProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.imgUserProfile;
      View imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.shimmer_tab_layout;
      ConstraintLayout shimmerTabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTabLayout == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      View txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.view1;
      ConstraintLayout view1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view2;
      ConstraintLayout view2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view32;
      View view32 = ViewBindings.findChildViewById(rootView, id);
      if (view32 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, which fails if the layout's root is
      // a different class.
      return new ProfileShimmerUserProfileBinding((ConstraintLayout) rootView, imgUserProfile,
          shimmerTabLayout, txtUserName, view1, view11, view12, view2, view21, view22, view3,
          view32);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
