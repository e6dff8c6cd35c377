/*
 * View binding for discover_all_categories_activity, whose root ConstraintLayout is the only bound
 * view. It is exposed both as rootView and as container. inflate inflates detached and attaches
 * manually, then bind wraps the root. With no child lookups, bind fails only on a null view or a
 * root of another type.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qp.presentation.discover.R;

public final class DiscoverAllCategoriesActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  public DiscoverAllCategoriesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverAllCategoriesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverAllCategoriesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation guarantees bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.discover_all_categories_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverAllCategoriesActivityBinding bind(@NonNull View rootView) {
    // No child views are looked up, so this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView end up as the same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new DiscoverAllCategoriesActivityBinding((ConstraintLayout) rootView, container);
  }
}
