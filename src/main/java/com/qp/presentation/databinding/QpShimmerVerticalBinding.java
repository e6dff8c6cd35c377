/*
 * Binds the vertical shimmer layout. The layout holds two included thumbnails, and each one is
 * wrapped in its own QpShimmerThumbVerticalBinding. bind finds each included root by id and binds
 * it through QpShimmerThumbVerticalBinding.bind, which casts it. It builds this binding only after
 * both are found. If either id is missing, bind throws a NullPointerException naming it. inflate
 * always inflates detached, adds to the parent only when asked, and then calls bind.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.R;

public final class QpShimmerVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QpShimmerThumbVerticalBinding thumbOneVertical;

  @NonNull
  public final QpShimmerThumbVerticalBinding thumbTwoVertical;

  private QpShimmerVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull QpShimmerThumbVerticalBinding thumbOneVertical,
      @NonNull QpShimmerThumbVerticalBinding thumbTwoVertical) {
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
  public static QpShimmerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QpShimmerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the value handed to bind. The parent
    // only shapes layout params.
    View root = inflater.inflate(R.layout.qp_shimmer_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QpShimmerVerticalBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.thumb_one_vertical;
      View thumbOneVertical = ViewBindings.findChildViewById(rootView, id);
      if (thumbOneVertical == null) {
        break missingId;
      }
      // The first thumbnail is bound before the second is looked up. If the second is missing,
      // this binding is dropped and the call still throws.
      QpShimmerThumbVerticalBinding binding_thumbOneVertical = QpShimmerThumbVerticalBinding.bind(thumbOneVertical);

      id = R.id.thumb_two_vertical;
      View thumbTwoVertical = ViewBindings.findChildViewById(rootView, id);
      if (thumbTwoVertical == null) {
        break missingId;
      }
      QpShimmerThumbVerticalBinding binding_thumbTwoVertical = QpShimmerThumbVerticalBinding.bind(thumbTwoVertical);

      // Both nested bindings exist at this point. The cast requires the root to be a
      // ConstraintLayout.
      return new QpShimmerVerticalBinding((ConstraintLayout) rootView, binding_thumbOneVertical,
          binding_thumbTwoVertical);
    }
    // id names the lookup that failed, either thumb_one_vertical or thumb_two_vertical.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
