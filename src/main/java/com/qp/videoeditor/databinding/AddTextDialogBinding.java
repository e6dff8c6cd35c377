/*
 * Inflates add_text_dialog and resolves each required child by id into a final field. This gives
 * typed access to the text input, font-size and color seek bars, font list, color reset and header
 * buttons. inflate always inflates without attaching, adds the root to the parent only when asked,
 * then hands the root to bind. bind looks views up one at a time in a fixed order and stops at the
 * first that is absent. A single error path then reports that view by its resource name. The root
 * must itself be a ConstraintLayout.
 */
package com.qp.videoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.videoeditor.R;
import com.qp.videoeditor.ui.editor.ColorSeekBar;

public final class AddTextDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView addTextDoneTv;

  @NonNull
  public final AppCompatEditText addTextEditText;

  @NonNull
  public final View blankView;

  @NonNull
  public final ColorSeekBar colorSeekBar;

  @NonNull
  public final SeekBar fontSizeSeekbar;

  @NonNull
  public final RegularTextView qpCreatorDialogCancel;

  @NonNull
  public final RegularTextView qpCreatorDialogDone;

  @NonNull
  public final MediumTextView qpCreatorDialogTitle;

  @NonNull
  public final ConstraintLayout qpTopHeader;

  @NonNull
  public final RecyclerView reyFonts;

  @NonNull
  public final LinearLayout videoEditorColorLayout;

  @NonNull
  public final ImageView videoEditorColorReset;

  @NonNull
  public final View view;

  /**
   * Every reference, including the root, is expected to be non-null. Only bind's checks guarantee
   * that.
   */
  public AddTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView addTextDoneTv, @NonNull AppCompatEditText addTextEditText,
      @NonNull View blankView, @NonNull ColorSeekBar colorSeekBar,
      @NonNull SeekBar fontSizeSeekbar, @NonNull RegularTextView qpCreatorDialogCancel,
      @NonNull RegularTextView qpCreatorDialogDone, @NonNull MediumTextView qpCreatorDialogTitle,
      @NonNull ConstraintLayout qpTopHeader, @NonNull RecyclerView reyFonts,
      @NonNull LinearLayout videoEditorColorLayout, @NonNull ImageView videoEditorColorReset,
      @NonNull View view) {
    this.rootView = rootView;
    this.addTextDoneTv = addTextDoneTv;
    this.addTextEditText = addTextEditText;
    this.blankView = blankView;
    this.colorSeekBar = colorSeekBar;
    this.fontSizeSeekbar = fontSizeSeekbar;
    this.qpCreatorDialogCancel = qpCreatorDialogCancel;
    this.qpCreatorDialogDone = qpCreatorDialogDone;
    this.qpCreatorDialogTitle = qpCreatorDialogTitle;
    this.qpTopHeader = qpTopHeader;
    this.reyFonts = reyFonts;
    this.videoEditorColorLayout = videoEditorColorLayout;
    this.videoEditorColorReset = videoEditorColorReset;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated top-level layout, the view a dialog shows or a parent holds.
    return rootView;
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value the layout root. With true,
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.add_text_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after the block can name the view that
    // was missing.
    int id;
    // A break from this labeled block skips the constructor and lands on the exception path.
    // Reaching the return means every view was found.
    missingId: {
      id = R.id.add_text_done_tv;
      // findChildViewById searches inside rootView and returns null when no child has the id.
      RegularTextView addTextDoneTv = ViewBindings.findChildViewById(rootView, id);
      if (addTextDoneTv == null) {
        break missingId;
      }

      id = R.id.add_text_edit_text;
      AppCompatEditText addTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (addTextEditText == null) {
        break missingId;
      }

      id = R.id.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.color_seek_bar;
      ColorSeekBar colorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.font_size_seekbar;
      SeekBar fontSizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.qp_creator_dialog_cancel;
      RegularTextView qpCreatorDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorDialogCancel == null) {
        break missingId;
      }

      id = R.id.qp_creator_dialog_done;
      RegularTextView qpCreatorDialogDone = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorDialogDone == null) {
        break missingId;
      }

      id = R.id.qp_creator_dialog_title;
      MediumTextView qpCreatorDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorDialogTitle == null) {
        break missingId;
      }

      id = R.id.qp_top_header;
      ConstraintLayout qpTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (qpTopHeader == null) {
        break missingId;
      }

      id = R.id.reyFonts;
      RecyclerView reyFonts = ViewBindings.findChildViewById(rootView, id);
      if (reyFonts == null) {
        break missingId;
      }

      id = R.id.video_editor_color_layout;
      LinearLayout videoEditorColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoEditorColorLayout == null) {
        break missingId;
      }

      id = R.id.video_editor_color_reset;
      ImageView videoEditorColorReset = ViewBindings.findChildViewById(rootView, id);
      if (videoEditorColorReset == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new AddTextDialogBinding((ConstraintLayout) rootView, addTextDoneTv, addTextEditText,
          blankView, colorSeekBar, fontSizeSeekbar, qpCreatorDialogCancel, qpCreatorDialogDone,
          qpCreatorDialogTitle, qpTopHeader, reyFonts, videoEditorColorLayout, videoEditorColorReset,
          view);
    }
    // getResourceName turns the int id into package:type/entry form. For example, if the font list
    // is absent, id still holds R.id.reyFonts and the name ends in id/reyFonts.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as a NullPointerException carrying that view's
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
