/*
 * View binding for hashtag_detail_shimmer_thumb, whose layout has no child with an id, so the
 * binding holds only its ConstraintLayout root. HashtagDetailShimmerBinding also uses it to wrap
 * each of its two thumbnails.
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

public final class HashtagDetailShimmerThumbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HashtagDetailShimmerThumbBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashtagDetailShimmerThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HashtagDetailShimmerThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true, so bind gets the
    // layout root itself.
    View root = inflater.inflate(R.layout.hashtag_detail_shimmer_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashtagDetailShimmerThumbBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail first, so this explicit check gives a
    // NullPointerException that names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new HashtagDetailShimmerThumbBinding((ConstraintLayout) rootView);
  }
}
