/*
 * View binding for hashtag_detail_shimmer, a ConstraintLayout holding two placeholder thumbnails,
 * each wrapped in its own HashtagDetailShimmerThumbBinding. bind finds the two children by id in
 * order, binds each, and throws if either one is absent.
 */
package com.qp.presentation.hashtag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.hashtag.R;

public final class HashtagDetailShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HashtagDetailShimmerThumbBinding thumbOne;

  @NonNull
  public final HashtagDetailShimmerThumbBinding thumbTwo;

  public HashtagDetailShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HashtagDetailShimmerThumbBinding thumbOne,
      @NonNull HashtagDetailShimmerThumbBinding thumbTwo) {
    this.rootView = rootView;
    this.thumbOne = thumbOne;
    this.thumbTwo = thumbTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashtagDetailShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HashtagDetailShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request, so bind always gets the layout
    // root.
    View root = inflater.inflate(R.layout.hashtag_detail_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashtagDetailShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names whichever child was missing. For
      // example, if thumb_one is found but thumb_two is not, the error names thumb_two.
      id = R.id.thumb_one;
      View thumbOne = ViewBindings.findChildViewById(rootView, id);
      if (thumbOne == null) {
        break missingId;
      }
      // The nested binding casts the child to ConstraintLayout, so each thumbnail view must be
      // one.
      HashtagDetailShimmerThumbBinding binding_thumbOne = HashtagDetailShimmerThumbBinding.bind(thumbOne);

      id = R.id.thumb_two;
      View thumbTwo = ViewBindings.findChildViewById(rootView, id);
      if (thumbTwo == null) {
        break missingId;
      }
      HashtagDetailShimmerThumbBinding binding_thumbTwo = HashtagDetailShimmerThumbBinding.bind(thumbTwo);

      // The root is cast to ConstraintLayout only here, after both children have been resolved.
      return new HashtagDetailShimmerBinding((ConstraintLayout) rootView, binding_thumbOne,
          binding_thumbTwo);
    }
    // Turns the numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
