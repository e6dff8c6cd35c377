/*
 * Holds typed references to the views of the profile shimmer placeholder layout. inflate creates
 * the layout, optionally attaches it, and then always passes it to bind. bind looks up the sixteen
 * child ids in a fixed order. It either builds the holder or throws, naming the first id it could
 * not find. Every field is final and set once, so a holder from bind never contains a null view.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.profile.R;

public final class ProfileShimmerProfileBinding implements ViewBinding {
  /**
   * Holds the layout's root as a ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View about;

  @NonNull
  public final View aboutDesc;

  /**
   * follower, following, layContainer and like are typed as LinearLayout, so bind casts them. A
   * view of another class under one of those ids raises ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout follower;

  @NonNull
  public final LinearLayout following;

  @NonNull
  public final View imgUserProfile;

  @NonNull
  public final LinearLayout layContainer;

  @NonNull
  public final LinearLayout like;

  @NonNull
  public final View txtEditProfile;

  @NonNull
  public final View txtFollow;

  @NonNull
  public final View txtFollowValue;

  @NonNull
  public final View txtFollowing;

  @NonNull
  public final View txtFollowingValue;

  @NonNull
  public final View txtLike;

  @NonNull
  public final View txtLikeValue;

  @NonNull
  public final View txtUserHandle;

  @NonNull
  public final View txtUserName;

  /**
   * Stores each reference without checking it. bind is the path that ensures each one is non-null.
   */
  public ProfileShimmerProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View about,
      @NonNull View aboutDesc, @NonNull LinearLayout follower, @NonNull LinearLayout following,
      @NonNull View imgUserProfile, @NonNull LinearLayout layContainer, @NonNull LinearLayout like,
      @NonNull View txtEditProfile, @NonNull View txtFollow, @NonNull View txtFollowValue,
      @NonNull View txtFollowing, @NonNull View txtFollowingValue, @NonNull View txtLike,
      @NonNull View txtLikeValue, @NonNull View txtUserHandle, @NonNull View txtUserName) {
    this.rootView = rootView;
    this.about = about;
    this.aboutDesc = aboutDesc;
    this.follower = follower;
    this.following = following;
    this.imgUserProfile = imgUserProfile;
    this.layContainer = layContainer;
    this.like = like;
    this.txtEditProfile = txtEditProfile;
    this.txtFollow = txtFollow;
    this.txtFollowValue = txtFollowValue;
    this.txtFollowing = txtFollowing;
    this.txtFollowingValue = txtFollowingValue;
    this.txtLike = txtLike;
    this.txtLikeValue = txtLikeValue;
    this.txtUserHandle = txtUserHandle;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not resolved against any parent.
   */
  @NonNull
  public static ProfileShimmerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot as false, so parent only supplies layout parameters, and
   * the root is added by hand afterwards. If attachToParent is true and parent is null, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ProfileShimmerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_shimmer_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its lookup, so after a break id still holds the lookup that
   * failed. For example, if about and about_desc are looked up and about_desc is absent, the loop
   * breaks with id equal to R.id.about_desc. The exception message then ends with that id's full
   * resource name.
   */
  @NonNull
  public static ProfileShimmerProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.about;
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.about_desc;
      View aboutDesc = ViewBindings.findChildViewById(rootView, id);
      if (aboutDesc == null) {
        break missingId;
      }

      id = R.id.follower;
      LinearLayout follower = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (follower == null) {
        break missingId;
      }

      id = R.id.following;
      LinearLayout following = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (following == null) {
        break missingId;
      }

      id = R.id.imgUserProfile;
      View imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.layContainer;
      LinearLayout layContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.txtEditProfile;
      View txtEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtEditProfile == null) {
        break missingId;
      }

      id = R.id.txtFollow;
      View txtFollow = ViewBindings.findChildViewById(rootView, id);
      if (txtFollow == null) {
        break missingId;
      }

      id = R.id.txtFollowValue;
      View txtFollowValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowValue == null) {
        break missingId;
      }

      id = R.id.txtFollowing;
      View txtFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowing == null) {
        break missingId;
      }

      id = R.id.txtFollowingValue;
      View txtFollowingValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowingValue == null) {
        break missingId;
      }

      id = R.id.txtLike;
      View txtLike = ViewBindings.findChildViewById(rootView, id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txtLikeValue;
      View txtLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeValue == null) {
        break missingId;
      }

      id = R.id.txt_user_handle;
      View txtUserHandle = ViewBindings.findChildViewById(rootView, id);
      if (txtUserHandle == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      View txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child is found.
      return new ProfileShimmerProfileBinding((ConstraintLayout) rootView, about, aboutDesc,
          follower, following, imgUserProfile, layContainer, like, txtEditProfile, txtFollow,
          txtFollowValue, txtFollowing, txtFollowingValue, txtLike, txtLikeValue, txtUserHandle,
          txtUserName);
    }
    // This point is reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
