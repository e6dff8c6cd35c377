/*
 * Holds typed references to the delete button and text view of an inflated ly_custom_layout.
 * inflate builds the tree and passes it to bind, which returns the binding only when both children
 * are found and otherwise throws, naming the missing ID.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.creator.R;

public final class LyCustomLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton editorDelete;

  @NonNull
  public final TextView editorText;

  public LyCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton editorDelete, @NonNull TextView editorText) {
    this.rootView = rootView;
    this.editorDelete = editorDelete;
    this.editorText = editorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent. Attaching is then
    // done explicitly, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.ly_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if editor_delete is present but editor_text is not, the
    // break leaves id as R.id.editor_text for the error message.
    missingId: {
      id = R.id.editor_delete;
      ImageButton editorDelete = ViewBindings.findChildViewById(rootView, id);
      if (editorDelete == null) {
        break missingId;
      }

      id = R.id.editor_text;
      TextView editorText = ViewBindings.findChildViewById(rootView, id);
      if (editorText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new LyCustomLayoutBinding((RelativeLayout) rootView, editorDelete, editorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
