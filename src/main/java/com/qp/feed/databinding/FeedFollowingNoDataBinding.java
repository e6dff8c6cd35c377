/*
 * Holds typed references to the views of a following-feed layout (an empty view with image, title
 * and description, and a following view with a recycler view), so callers reach them without ID
 * lookups. inflate builds the layout and passes it to bind, and bind can also be called on a view
 * that is already inflated. bind checks every required child before it builds the object, so a
 * returned instance never lacks a view, and a layout missing any of the eight looked-up IDs fails
 * at once with a NullPointerException that names that ID. The root must be a ConstraintLayout and
 * is exposed both as rootView and as mainContainer.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public final class FeedFollowingNoDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView description;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView followingRecyclerView;

  @NonNull
  public final ConstraintLayout followingView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView, because bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView qpEmptyBg;

  @NonNull
  public final MediumTextView title;

  @NonNull
  public final MediumTextView worthFollowing;

  public FeedFollowingNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView description, @NonNull ConstraintLayout emptyView,
      @NonNull RecyclerView followingRecyclerView, @NonNull ConstraintLayout followingView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout mainContainer,
      @NonNull ImageView qpEmptyBg, @NonNull MediumTextView title,
      @NonNull MediumTextView worthFollowing) {
    this.rootView = rootView;
    this.description = description;
    this.emptyView = emptyView;
    this.followingRecyclerView = followingRecyclerView;
    this.followingView = followingView;
    this.imageView = imageView;
    this.mainContainer = mainContainer;
    this.qpEmptyBg = qpEmptyBg;
    this.title = title;
    this.worthFollowing = worthFollowing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFollowingNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFollowingNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching happens below, so a caller
    // that passes attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.feed_following_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFollowingNoDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order. Example: if description, empty_view and following_recyclerView
    // exist but following_view does not, the block stops there, and the exception names
    // following_view even when later views are also missing.
    missingId: {
      id = R.id.description;
      RegularTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.following_recyclerView;
      RecyclerView followingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (followingRecyclerView == null) {
        break missingId;
      }

      id = R.id.following_view;
      ConstraintLayout followingView = ViewBindings.findChildViewById(rootView, id);
      if (followingView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root itself fills this role. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.qp_empty_bg;
      ImageView qpEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (qpEmptyBg == null) {
        break missingId;
      }

      id = R.id.title;
      MediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.worth_following;
      MediumTextView worthFollowing = ViewBindings.findChildViewById(rootView, id);
      if (worthFollowing == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and mainContainer are one object.
      return new FeedFollowingNoDataBinding((ConstraintLayout) rootView, description, emptyView,
          followingRecyclerView, followingView, imageView, mainContainer, qpEmptyBg, title,
          worthFollowing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
