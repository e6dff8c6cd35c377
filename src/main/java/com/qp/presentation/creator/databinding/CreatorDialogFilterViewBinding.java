/*
 * View binding for the filter item layout: a ConstraintLayout root, an inner ConstraintLayout and
 * a SimpleDraweeView thumbnail. Both inflate overloads end in bind, which looks up each required
 * child by id and builds the holder, or throws naming the first id it could not find. There is no
 * observing or rebinding, so the fields stay fixed once bind returns.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.presentation.creator.R;

public final class CreatorDialogFilterViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout qpCreatorFilterImg;

  @NonNull
  public final ConstraintLayout qpCreatorFilterLayout;

  @NonNull
  public final SimpleDraweeView qpCreatorFilterThumb;

  public CreatorDialogFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout qpCreatorFilterImg, @NonNull ConstraintLayout qpCreatorFilterLayout,
      @NonNull SimpleDraweeView qpCreatorFilterThumb) {
    this.rootView = rootView;
    this.qpCreatorFilterImg = qpCreatorFilterImg;
    this.qpCreatorFilterLayout = qpCreatorFilterLayout;
    this.qpCreatorFilterThumb = qpCreatorFilterThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorDialogFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorDialogFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; passing parent still lets the inflater build layout params for
    // that parent. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.creator_dialog_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorDialogFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block. A missing view breaks out with id still holding the id that failed, so the
    // exception below can name it.
    missingId: {
      id = R.id.qp_creator_filter_img;
      ConstraintLayout qpCreatorFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorFilterImg == null) {
        break missingId;
      }

      ConstraintLayout qpCreatorFilterLayout = (ConstraintLayout) rootView;

      id = R.id.qp_creator_filter_thumb;
      SimpleDraweeView qpCreatorFilterThumb = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorFilterThumb == null) {
        break missingId;
      }

      return new CreatorDialogFilterViewBinding((ConstraintLayout) rootView, qpCreatorFilterImg,
          qpCreatorFilterLayout, qpCreatorFilterThumb);
    }
    // getResourceName turns the numeric id into its full resource name, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
