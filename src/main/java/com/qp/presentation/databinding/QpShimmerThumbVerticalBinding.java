/*
 * Wraps the root ConstraintLayout of the vertical shimmer thumbnail layout, which exposes no child
 * views. inflate creates the view and defers to bind, and bind only checks the root for null and
 * casts it.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qp.presentation.R;

public final class QpShimmerThumbVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private QpShimmerThumbVerticalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QpShimmerThumbVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QpShimmerThumbVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qp_shimmer_thumb_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QpShimmerThumbVerticalBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only thing that rejects a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout. QpShimmerVerticalBinding
    // passes its included views here, so those views need that type too.
    return new QpShimmerThumbVerticalBinding((ConstraintLayout) rootView);
  }
}
