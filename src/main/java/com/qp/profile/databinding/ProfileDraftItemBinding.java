/*
 * Keeps direct references to the views of the profile_draft_item layout, whose root is the
 * ConstraintLayout held in qpProfileClDraftContainer. Static methods inflate that layout or wrap
 * an already inflated root. All entry points reach ViewDataBinding, which creates the binding for
 * that layout id and passes the located views to the constructor. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated overloads that take it
 * explicitly.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.BoldTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.profile.R;

public abstract class ProfileDraftItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgContentType;

  /**
   * A Fresco SimpleDraweeView that is referenced here but never given a value by the binding.
   */
  @NonNull
  public final SimpleDraweeView imgThumbnail;

  @NonNull
  public final CardView qpProfileCardDraft;

  @NonNull
  public final ConstraintLayout qpProfileClDraftContainer;

  @NonNull
  public final ConstraintLayout qpProfileClTextContainer;

  @NonNull
  public final ConstraintLayout qpProfileClThumbnailContainer;

  @NonNull
  public final AppCompatImageView qpProfileSeeMore;

  @NonNull
  public final RegularTextView qpProfileText;

  @NonNull
  public final BoldTextView qpProfileTitle;

  /**
   * Only stores its arguments. Order matters because three ConstraintLayout and two
   * AppCompatImageView parameters could be swapped without a compile error.
   */
  public ProfileDraftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgContentType, SimpleDraweeView imgThumbnail, CardView qpProfileCardDraft,
      ConstraintLayout qpProfileClDraftContainer, ConstraintLayout qpProfileClTextContainer,
      ConstraintLayout qpProfileClThumbnailContainer, AppCompatImageView qpProfileSeeMore,
      RegularTextView qpProfileText, BoldTextView qpProfileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContentType = imgContentType;
    this.imgThumbnail = imgThumbnail;
    this.qpProfileCardDraft = qpProfileCardDraft;
    this.qpProfileClDraftContainer = qpProfileClDraftContainer;
    this.qpProfileClTextContainer = qpProfileClTextContainer;
    this.qpProfileClThumbnailContainer = qpProfileClThumbnailContainer;
    this.qpProfileSeeMore = qpProfileSeeMore;
    this.qpProfileText = qpProfileText;
    this.qpProfileTitle = qpProfileTitle;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the item view is returned
   * unattached.
   */
  @NonNull
  public static ProfileDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already holds this layout; the lookup uses R.layout.profile_draft_item to
   * pick the binding.
   */
  public static ProfileDraftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileDraftItemBinding>inflateInternal(inflater, R.layout.profile_draft_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so layout parameters that depend on a parent are not applied to the
    // root.
    return ViewDataBinding.<ProfileDraftItemBinding>inflateInternal(inflater, R.layout.profile_draft_item, null, false, component);
  }

  @Deprecated
  public static ProfileDraftItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileDraftItemBinding)bind(component, view, R.layout.profile_draft_item);
  }
}
