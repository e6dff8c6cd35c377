/*
 * Inflates editor_clipart_item_view and binds its root plus two SimpleDraweeView children, one for
 * the clip-art image and one named for download. bind finds the children in a fixed order and
 * reports the first missing one by resource name. The root is used both as rootView and as
 * mainView.
 */
package com.qp.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.videoeditor.R;

public final class EditorClipartItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final SimpleDraweeView stickerDownload;

  @NonNull
  public final SimpleDraweeView tvClipArt;

  public EditorClipartItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainView, @NonNull SimpleDraweeView stickerDownload,
      @NonNull SimpleDraweeView tvClipArt) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.stickerDownload = stickerDownload;
    this.tvClipArt = tvClipArt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorClipartItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorClipartItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is always the item root. It is attached
    // below only if asked.
    View root = inflater.inflate(R.layout.editor_clipart_item_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorClipartItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainView is the root itself, not a child found by id, so both fields point to the same
      // object. The cast fails unless the root is a ConstraintLayout.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      // Each lookup first records its id, so a missing sticker_download or tv_clip_art is the one
      // named in the exception.
      id = R.id.sticker_download;
      SimpleDraweeView stickerDownload = ViewBindings.findChildViewById(rootView, id);
      if (stickerDownload == null) {
        break missingId;
      }

      id = R.id.tv_clip_art;
      SimpleDraweeView tvClipArt = ViewBindings.findChildViewById(rootView, id);
      if (tvClipArt == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new EditorClipartItemViewBinding((ConstraintLayout) rootView, mainView,
          stickerDownload, tvClipArt);
    }
    // Converts the recorded id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
