/*
 * Holds typed references to one row of the following list: a profile image and five text views,
 * all under a ConstraintLayout root. Rows come from inflate, which builds the layout and passes it
 * to bind, or from bind on an existing view. bind checks each required child before building the
 * object, so every field of a returned instance is non-null and the constructor only stores its
 * arguments. getRoot returns the view to hand to a list or parent.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public final class FeedFollowingUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final RegularTextView qpFollowBits;

  @NonNull
  public final MediumTextView qpFollowCount;

  @NonNull
  public final RegularTextView qpTextFollow;

  @NonNull
  public final RegularTextView txtName;

  @NonNull
  public final RegularTextView txtUserName;

  public FeedFollowingUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgUserProfile, @NonNull RegularTextView qpFollowBits,
      @NonNull MediumTextView qpFollowCount, @NonNull RegularTextView qpTextFollow,
      @NonNull RegularTextView txtName, @NonNull RegularTextView txtUserName) {
    this.rootView = rootView;
    this.imgUserProfile = imgUserProfile;
    this.qpFollowBits = qpFollowBits;
    this.qpFollowCount = qpFollowCount;
    this.qpTextFollow = qpTextFollow;
    this.txtName = txtName;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFollowingUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFollowingUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout parameters. With attachToParent true the row is
    // added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_following_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFollowingUserItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each lookup stores its ID in id before the check, so the break leaves id set to the first
    // missing view. Example: with img_user_profile and qp_follow_bits present but qp_follow_count
    // absent, the message names qp_follow_count.
    missingId: {
      id = R.id.img_user_profile;
      SimpleDraweeView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.qp_follow_bits;
      RegularTextView qpFollowBits = ViewBindings.findChildViewById(rootView, id);
      if (qpFollowBits == null) {
        break missingId;
      }

      id = R.id.qp_follow_count;
      MediumTextView qpFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (qpFollowCount == null) {
        break missingId;
      }

      id = R.id.qp_text_follow;
      RegularTextView qpTextFollow = ViewBindings.findChildViewById(rootView, id);
      if (qpTextFollow == null) {
        break missingId;
      }

      id = R.id.txt_name;
      RegularTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      RegularTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new FeedFollowingUserItemBinding((ConstraintLayout) rootView, imgUserProfile,
          qpFollowBits, qpFollowCount, qpTextFollow, txtName, txtUserName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
