/*
 * Holds typed references to the nine views of the creator_activity_edit_cover layout (a crop view,
 * a frame list, a progress bar, a toolbar and four text views) and offers static factories that
 * produce them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The data-binding library then returns the concrete
 * subclass registered for that layout, so callers never construct this class directly. The
 * overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

public abstract class CreatorActivityEditCoverBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpCreatorBtnDone;

  @NonNull
  public final AppCompatImageView qpCreatorClose;

  @NonNull
  public final CropImageView qpCreatorImageview;

  @NonNull
  public final ProgressBar qpCreatorProgressBar;

  @NonNull
  public final RecyclerView qpCreatorRvVideoFrame;

  @NonNull
  public final RegularTextView qpCreatorTitle;

  @NonNull
  public final RegularTextView qpCreatorTvAddFromGallery;

  @NonNull
  public final RegularTextView qpCreatorTvDefaultCover;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Receives views that the subclass has already located in the inflated tree; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  public CreatorActivityEditCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpCreatorBtnDone, AppCompatImageView qpCreatorClose, CropImageView qpCreatorImageview,
      ProgressBar qpCreatorProgressBar, RecyclerView qpCreatorRvVideoFrame,
      RegularTextView qpCreatorTitle, RegularTextView qpCreatorTvAddFromGallery,
      RegularTextView qpCreatorTvDefaultCover, ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpCreatorBtnDone = qpCreatorBtnDone;
    this.qpCreatorClose = qpCreatorClose;
    this.qpCreatorImageview = qpCreatorImageview;
    this.qpCreatorProgressBar = qpCreatorProgressBar;
    this.qpCreatorRvVideoFrame = qpCreatorRvVideoFrame;
    this.qpCreatorTitle = qpCreatorTitle;
    this.qpCreatorTvAddFromGallery = qpCreatorTvAddFromGallery;
    this.qpCreatorTvDefaultCover = qpCreatorTvDefaultCover;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static CreatorActivityEditCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorActivityEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorActivityEditCoverBinding>inflateInternal(inflater, R.layout.creator_activity_edit_cover, null, false, component);
  }

  /**
   * When root is non-null it supplies layout params, and the inflated view is added to it only if
   * attachToRoot is true.
   */
  @NonNull
  public static CreatorActivityEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreatorActivityEditCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorActivityEditCoverBinding>inflateInternal(inflater, R.layout.creator_activity_edit_cover, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that was already inflated from creator_activity_edit_cover; the cast in the
   * two-argument overload relies on the view coming from that layout.
   */
  @NonNull
  public static CreatorActivityEditCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorActivityEditCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CreatorActivityEditCoverBinding)bind(component, view, R.layout.creator_activity_edit_cover);
  }
}
