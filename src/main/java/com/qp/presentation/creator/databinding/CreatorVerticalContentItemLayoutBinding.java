/*
 * Binds the creator_vertical_content_item_layout view tree with plain view lookups rather than
 * data binding. inflate creates the tree, and bind finds the thumbnail and delete views under the
 * root, throwing if either one is missing. The binding keeps no state beyond its three final view
 * references.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.qp.presentation.creator.R;

public final class CreatorVerticalContentItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView qpCreatorContentThumb;

  @NonNull
  public final ImageView qpCreatorDeleteContent;

  public CreatorVerticalContentItemLayoutBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView qpCreatorContentThumb,
      @NonNull ImageView qpCreatorDeleteContent) {
    this.rootLayout = rootLayout;
    this.qpCreatorContentThumb = qpCreatorContentThumb;
    this.qpCreatorDeleteContent = qpCreatorDeleteContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CreatorVerticalContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not applied until
    // the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorVerticalContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent.
    @NonNull View root = inflater.inflate(R.layout.creator_vertical_content_item_layout, parent, false);
    // The view is added by hand when attaching; parent must then be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorVerticalContentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to a single error path. id always holds the id
    // of the lookup that failed, so the message names the first missing view, and the thumbnail is
    // checked before the delete button.
    missingId: {
      id = R.id.qp_creator_content_thumb;
      ShapeableImageView qpCreatorContentThumb = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorContentThumb == null) {
        break missingId;
      }

      id = R.id.qp_creator_delete_content;
      ImageView qpCreatorDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorDeleteContent == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of another type throws a
      // ClassCastException here instead of the NullPointerException below.
      return new CreatorVerticalContentItemLayoutBinding((ConstraintLayout) rootView,
          qpCreatorContentThumb, qpCreatorDeleteContent);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
