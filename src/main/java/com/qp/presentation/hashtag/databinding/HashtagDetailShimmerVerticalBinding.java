/*
 * View binding for hashtag_detail_shimmer_vertical, a ConstraintLayout with two vertical
 * placeholder thumbnails, each wrapped in a HashtagDetailShimmerThumbVerticalBinding. bind looks
 * up thumb_one_vertical and then thumb_two_vertical, binds each as it is found, and builds the
 * outer binding only when both exist. A missing child ends the labelled block early and becomes a
 * NullPointerException naming that child's resource.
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

public final class HashtagDetailShimmerVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HashtagDetailShimmerThumbVerticalBinding thumbOneVertical;

  @NonNull
  public final HashtagDetailShimmerThumbVerticalBinding thumbTwoVertical;

  public HashtagDetailShimmerVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull HashtagDetailShimmerThumbVerticalBinding thumbOneVertical,
      @NonNull HashtagDetailShimmerThumbVerticalBinding thumbTwoVertical) {
    this.rootView = rootView;
    this.thumbOneVertical = thumbOneVertical;
    this.thumbTwoVertical = thumbTwoVertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashtagDetailShimmerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HashtagDetailShimmerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned root is the layout's own view, which bind expects,
    // even when it is then added to parent.
    View root = inflater.inflate(R.layout.hashtag_detail_shimmer_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashtagDetailShimmerVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id must be assigned before each lookup, because the error path after the block reads it to
      // name the missing view.
      id = R.id.thumb_one_vertical;
      View thumbOneVertical = ViewBindings.findChildViewById(rootView, id);
      if (thumbOneVertical == null) {
        break missingId;
      }
      // The first thumbnail is bound before the second is looked up. If the second is missing,
      // this nested binding is simply discarded.
      HashtagDetailShimmerThumbVerticalBinding binding_thumbOneVertical = HashtagDetailShimmerThumbVerticalBinding.bind(thumbOneVertical);

      // Reassigning id here means a failure on the second lookup reports thumb_two_vertical, not
      // the first id.
      id = R.id.thumb_two_vertical;
      View thumbTwoVertical = ViewBindings.findChildViewById(rootView, id);
      if (thumbTwoVertical == null) {
        break missingId;
      }
      HashtagDetailShimmerThumbVerticalBinding binding_thumbTwoVertical = HashtagDetailShimmerThumbVerticalBinding.bind(thumbTwoVertical);

      // Reached only when both thumbnails resolved; the root must be a ConstraintLayout or the
      // cast throws.
      return new HashtagDetailShimmerVerticalBinding((ConstraintLayout) rootView,
          binding_thumbOneVertical, binding_thumbTwoVertical);
    }
    // getResourceName gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
