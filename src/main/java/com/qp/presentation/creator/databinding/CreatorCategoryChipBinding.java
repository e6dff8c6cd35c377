/*
 * Wraps the creator_category_chip layout, whose root is itself a Chip, so the binding's only
 * reference is that root; inflate always ends in bind.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.qp.presentation.creator.R;

public final class CreatorCategoryChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public CreatorCategoryChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorCategoryChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorCategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only lends layout params; the explicit
    // addView then attaches the view, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.creator_category_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorCategoryChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the view is not a Chip.
    return new CreatorCategoryChipBinding((Chip) rootView);
  }
}
