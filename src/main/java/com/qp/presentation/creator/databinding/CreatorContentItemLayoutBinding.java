/*
 * Looks up the thumbnail, the content-type icon and the delete icon inside a
 * creator_content_item_layout tree and keeps them with the ConstraintLayout root. inflate creates
 * the tree and always hands it to bind. bind either returns a complete binding or fails with the
 * name of the first view it could not find, so no partly filled binding is ever produced.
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

public final class CreatorContentItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView qpCreatorContentThumb;

  @NonNull
  public final ImageView qpCreatorContentType;

  @NonNull
  public final ImageView qpCreatorDeleteContent;

  public CreatorContentItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView qpCreatorContentThumb,
      @NonNull ImageView qpCreatorContentType, @NonNull ImageView qpCreatorDeleteContent) {
    this.rootView = rootView;
    this.qpCreatorContentThumb = qpCreatorContentThumb;
    this.qpCreatorContentType = qpCreatorContentType;
    this.qpCreatorDeleteContent = qpCreatorDeleteContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorContentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only lends layout params; the addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.creator_content_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorContentItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Lookups run in field order and stop at the first miss: a present thumbnail but an absent
    // qp_creator_content_type breaks with id set to that type id, and the delete icon is never
    // searched.
    missingId: {
      id = R.id.qp_creator_content_thumb;
      ShapeableImageView qpCreatorContentThumb = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorContentThumb == null) {
        break missingId;
      }

      id = R.id.qp_creator_content_type;
      ImageView qpCreatorContentType = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorContentType == null) {
        break missingId;
      }

      id = R.id.qp_creator_delete_content;
      ImageView qpCreatorDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorDeleteContent == null) {
        break missingId;
      }

      return new CreatorContentItemLayoutBinding((ConstraintLayout) rootView, qpCreatorContentThumb,
          qpCreatorContentType, qpCreatorDeleteContent);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
