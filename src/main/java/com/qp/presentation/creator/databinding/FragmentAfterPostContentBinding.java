/*
 * Binds the fragment_after_post_content layout to typed fields, so callers reach its status area,
 * headings, description and back image without their own lookups. inflate creates the tree and
 * routes the root through bind. bind finds seven required children in order and builds the binding
 * only if all are present; otherwise it throws, naming the first absent ID. No state is held
 * beyond these final view references.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public final class FragmentAfterPostContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkStatus;

  @NonNull
  public final RegularTextView description;

  @NonNull
  public final AppCompatImageView qpCreatorPostVideoBack;

  @NonNull
  public final MediumTextView textView4;

  @NonNull
  public final MediumTextView title;

  @NonNull
  public final ConstraintLayout topBg;

  @NonNull
  public final ConstraintLayout topView;

  public FragmentAfterPostContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkStatus, @NonNull RegularTextView description,
      @NonNull AppCompatImageView qpCreatorPostVideoBack, @NonNull MediumTextView textView4,
      @NonNull MediumTextView title, @NonNull ConstraintLayout topBg,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.checkStatus = checkStatus;
    this.description = description;
    this.qpCreatorPostVideoBack = qpCreatorPostVideoBack;
    this.textView4 = textView4;
    this.title = title;
    this.topBg = topBg;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAfterPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAfterPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not parent, and bind
    // receives the right view. Attaching happens below only on request, and parent must then be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_after_post_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAfterPostContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the view that was missing. For
    // example, with checkStatus, description and qp_creator_postVideo_back present but textView4
    // absent, id equals R.id.textView4, and title, top_bg and top_view are never searched.
    missingId: {
      id = R.id.checkStatus;
      ConstraintLayout checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.description;
      RegularTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.qp_creator_postVideo_back;
      // The generic lookup result is checked against AppCompatImageView at this assignment. A view
      // with this ID of another type throws ClassCastException.
      AppCompatImageView qpCreatorPostVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorPostVideoBack == null) {
        break missingId;
      }

      id = R.id.textView4;
      MediumTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      MediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ConstraintLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Unlike the children, the root is not found by ID but cast directly. This throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAfterPostContentBinding((ConstraintLayout) rootView, checkStatus,
          description, qpCreatorPostVideoBack, textView4, title, topBg, topView);
    }
    // The numeric ID becomes its full resource name for the message. The error is a
    // NullPointerException, so no binding with absent views is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
