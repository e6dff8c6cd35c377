/*
 * Gives typed access to every required view of the editor_fragment layout. inflate builds the view
 * tree and hands its root to bind. bind checks thirteen child IDs in a fixed order, then either
 * constructs the binding or throws, naming the first ID not found. Every field is final and set
 * once, so a binding keeps pointing at the tree it was built from.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public final class EditorFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView iconVideoPlay;

  @NonNull
  public final VideoView qpCreatorVideoView;

  @NonNull
  public final ImageView qpEditorBack;

  @NonNull
  public final RegularTextView qpEditorDone;

  @NonNull
  public final ConstraintLayout qpEditorOptionView;

  @NonNull
  public final ConstraintLayout qpEditorSticker;

  @NonNull
  public final ImageView qpEditorStickerImg;

  @NonNull
  public final TextView qpEditorStickerTxt;

  @NonNull
  public final ConstraintLayout qpEditorText;

  @NonNull
  public final ImageView qpEditorTextImg;

  @NonNull
  public final TextView qpEditorTextTxt;

  @NonNull
  public final FrameLayout qpEditorView;

  /**
   * Not a child lookup: bind stores the root view here, so a binding made by bind has
   * videoViewWrapper and rootView referring to one object.
   */
  @NonNull
  public final ConstraintLayout videoViewWrapper;

  /**
   * Stores the views exactly as passed, with no lookup or null check. bind is the path that
   * confirms each view exists before calling this.
   */
  public EditorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ImageView iconVideoPlay,
      @NonNull VideoView qpCreatorVideoView, @NonNull ImageView qpEditorBack,
      @NonNull RegularTextView qpEditorDone, @NonNull ConstraintLayout qpEditorOptionView,
      @NonNull ConstraintLayout qpEditorSticker, @NonNull ImageView qpEditorStickerImg,
      @NonNull TextView qpEditorStickerTxt, @NonNull ConstraintLayout qpEditorText,
      @NonNull ImageView qpEditorTextImg, @NonNull TextView qpEditorTextTxt,
      @NonNull FrameLayout qpEditorView, @NonNull ConstraintLayout videoViewWrapper) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.iconVideoPlay = iconVideoPlay;
    this.qpCreatorVideoView = qpCreatorVideoView;
    this.qpEditorBack = qpEditorBack;
    this.qpEditorDone = qpEditorDone;
    this.qpEditorOptionView = qpEditorOptionView;
    this.qpEditorSticker = qpEditorSticker;
    this.qpEditorStickerImg = qpEditorStickerImg;
    this.qpEditorStickerTxt = qpEditorStickerTxt;
    this.qpEditorText = qpEditorText;
    this.qpEditorTextImg = qpEditorTextImg;
    this.qpEditorTextTxt = qpEditorTextTxt;
    this.qpEditorView = qpEditorView;
    this.videoViewWrapper = videoViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached. The
    // caller must add getRoot() to a hierarchy itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // needs. parent still shapes the layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error path with id still set to the failing lookup. For
    // example, if bottom_view through qpEditorBack are found but qpEditorDone is not, id is
    // R.id.qpEditorDone, the remaining eight lookups never run, and the message names
    // qpEditorDone.
    missingId: {
      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.icon_video_play;
      ImageView iconVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.id.qp_creator_videoView;
      VideoView qpCreatorVideoView = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorVideoView == null) {
        break missingId;
      }

      id = R.id.qpEditorBack;
      ImageView qpEditorBack = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorBack == null) {
        break missingId;
      }

      id = R.id.qpEditorDone;
      // findChildViewById is generic, so the result is checked against RegularTextView when
      // assigned. A view with this ID but a different type throws ClassCastException here rather
      // than later at use.
      RegularTextView qpEditorDone = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorDone == null) {
        break missingId;
      }

      id = R.id.qpEditorOptionView;
      ConstraintLayout qpEditorOptionView = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorOptionView == null) {
        break missingId;
      }

      id = R.id.qpEditorSticker;
      ConstraintLayout qpEditorSticker = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorSticker == null) {
        break missingId;
      }

      id = R.id.qpEditorStickerImg;
      ImageView qpEditorStickerImg = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorStickerImg == null) {
        break missingId;
      }

      id = R.id.qpEditorStickerTxt;
      TextView qpEditorStickerTxt = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorStickerTxt == null) {
        break missingId;
      }

      id = R.id.qpEditorText;
      ConstraintLayout qpEditorText = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorText == null) {
        break missingId;
      }

      id = R.id.qpEditorTextImg;
      ImageView qpEditorTextImg = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorTextImg == null) {
        break missingId;
      }

      id = R.id.qpEditorTextTxt;
      TextView qpEditorTextTxt = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorTextTxt == null) {
        break missingId;
      }

      id = R.id.qp_editor_view;
      FrameLayout qpEditorView = ViewBindings.findChildViewById(rootView, id);
      if (qpEditorView == null) {
        break missingId;
      }

      ConstraintLayout videoViewWrapper = (ConstraintLayout) rootView;

      // This is reached only when all thirteen lookups succeed. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new EditorFragmentBinding((ConstraintLayout) rootView, bottomView, iconVideoPlay,
          qpCreatorVideoView, qpEditorBack, qpEditorDone, qpEditorOptionView, qpEditorSticker,
          qpEditorStickerImg, qpEditorStickerTxt, qpEditorText, qpEditorTextImg, qpEditorTextTxt,
          qpEditorView, videoViewWrapper);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
