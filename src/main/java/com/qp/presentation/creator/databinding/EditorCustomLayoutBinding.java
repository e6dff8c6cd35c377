/*
 * Wraps an inflated editor_custom_layout tree in typed, final view fields. inflate builds the tree
 * and passes its root to bind, which looks up each required child by ID and either returns a full
 * binding or throws, naming the first ID it could not find.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.creator.R;

public final class EditorCustomLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView customTextView;

  @NonNull
  public final ImageView editorDelete;

  @NonNull
  public final RelativeLayout mainEditor;

  public EditorCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customTextView, @NonNull ImageView editorDelete,
      @NonNull RelativeLayout mainEditor) {
    this.rootView = rootView;
    this.customTextView = customTextView;
    this.editorDelete = editorDelete;
    this.mainEditor = mainEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params and the call returns the
    // layout's own root, which bind needs; attaching is done by hand. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.editor_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID searched last, so a break leaves it naming the first missing view.
    // For example, if customTextView is found but editor_delete is not, the exception names
    // editor_delete.
    missingId: {
      id = R.id.customTextView;
      TextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.editor_delete;
      ImageView editorDelete = ViewBindings.findChildViewById(rootView, id);
      if (editorDelete == null) {
        break missingId;
      }

      // mainEditor is the root itself, not a child lookup, so through bind it is the same object
      // as rootView. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainEditor = (RelativeLayout) rootView;

      return new EditorCustomLayoutBinding((RelativeLayout) rootView, customTextView, editorDelete,
          mainEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
