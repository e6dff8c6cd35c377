/*
 * View binding for hashtag_detail_shimmer_thumb_vertical, holding only the layout's
 * ConstraintLayout root, since no child is referenced by id. HashtagDetailShimmerVerticalBinding
 * uses it to wrap each of its vertical placeholder thumbnails.
 */
package com.qp.presentation.hashtag.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qp.presentation.hashtag.R;

public final class HashtagDetailShimmerThumbVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HashtagDetailShimmerThumbVerticalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashtagDetailShimmerThumbVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HashtagDetailShimmerThumbVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the view is attached by hand afterwards
    // when asked, and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.hashtag_detail_shimmer_thumb_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashtagDetailShimmerThumbVerticalBinding bind(@NonNull View rootView) {
    // A null root is rejected by name before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the thumbnail root to be a ConstraintLayout, otherwise ClassCastException.
    return new HashtagDetailShimmerThumbVerticalBinding((ConstraintLayout) rootView);
  }
}
