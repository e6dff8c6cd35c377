/*
 * Holds typed references to the views of the creator_vertical layout and offers static entry
 * points that either inflate that layout or attach to a view that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.creator_vertical. Every
 * bind overload ends in ViewDataBinding.bind with the same layout id. The abstract class only
 * stores the views: a concrete subclass finds them in the inflated hierarchy and passes them to
 * the constructor in its parameter order. Callers then read the public final fields instead of
 * searching by id.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;

/**
 * The fields are final and set once by the constructor, so an instance never switches to another
 * view; working with a fresh view tree means obtaining a new binding through inflate or bind.
 */
public abstract class CreatorVerticalBinding extends ViewDataBinding {
  /**
   * The fields are marked non-null, and the subclass casts its slots without checks, so a layout
   * whose view has a different type fails with a ClassCastException while the binding is being
   * constructed.
   */
  @NonNull
  public final ConstraintLayout cameraFlash;

  @NonNull
  public final RegularTextView cameraSoundText;

  @NonNull
  public final ConstraintLayout creatorBottomRecording;

  @NonNull
  public final ConstraintLayout creatorFlipCameraView;

  @NonNull
  public final ConstraintLayout creatorGalleryUploadBg;

  @NonNull
  public final ImageView creatorGalleryUploadImg;

  @NonNull
  public final RegularTextView creatorGalleryUploadText;

  @NonNull
  public final ConstraintLayout creatorGalleryView;

  @NonNull
  public final ConstraintLayout qpCreatorAudioView;

  @NonNull
  public final ConstraintLayout qpCreatorContentTypeContainer;

  @NonNull
  public final AppCompatImageButton qpCreatorFilterButton;

  @NonNull
  public final ConstraintLayout qpCreatorFilterView;

  @NonNull
  public final AppCompatCheckBox qpCreatorFlashBtn;

  @NonNull
  public final SimpleDraweeView qpCreatorFlipCamera;

  @NonNull
  public final ConstraintLayout qpCreatorFunctionLayout;

  @NonNull
  public final RegularTextView qpCreatorImageLine;

  @NonNull
  public final RegularTextView qpCreatorImageText;

  @NonNull
  public final ImageView qpCreatorMusicClose;

  @NonNull
  public final SimpleDraweeView qpCreatorMusicIcon;

  /**
   * qpCreatorProgressBarCircle and qpCreatorRecordImageButton are typed as plain View, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View qpCreatorProgressBarCircle;

  @NonNull
  public final ImageButton qpCreatorRecordCircle;

  @NonNull
  public final View qpCreatorRecordImageButton;

  @NonNull
  public final RegularTextView qpCreatorRecordingTimeText;

  @NonNull
  public final ImageView qpCreatorRemoveMusic;

  @NonNull
  public final ConstraintLayout qpCreatorStartButton;

  @NonNull
  public final RegularTextView qpCreatorVideoLine;

  @NonNull
  public final RegularTextView qpCreatorVideoText;

  @NonNull
  public final ConstraintLayout qpTopHeader;

  @NonNull
  public final View rectangle;

  @NonNull
  public final View rectangleTop;

  @NonNull
  public final FrameLayout wrapView;

  /**
   * The parameter order is a contract with the subclass, which passes its binding slots in exactly
   * this order; adding, removing or reordering a parameter needs the same change at that call
   * site, or views land in the wrong fields or fail their cast.
   */
  public CreatorVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cameraFlash, RegularTextView cameraSoundText,
      ConstraintLayout creatorBottomRecording, ConstraintLayout creatorFlipCameraView,
      ConstraintLayout creatorGalleryUploadBg, ImageView creatorGalleryUploadImg,
      RegularTextView creatorGalleryUploadText, ConstraintLayout creatorGalleryView,
      ConstraintLayout qpCreatorAudioView, ConstraintLayout qpCreatorContentTypeContainer,
      AppCompatImageButton qpCreatorFilterButton, ConstraintLayout qpCreatorFilterView,
      AppCompatCheckBox qpCreatorFlashBtn, SimpleDraweeView qpCreatorFlipCamera,
      ConstraintLayout qpCreatorFunctionLayout, RegularTextView qpCreatorImageLine,
      RegularTextView qpCreatorImageText, ImageView qpCreatorMusicClose,
      SimpleDraweeView qpCreatorMusicIcon, View qpCreatorProgressBarCircle,
      ImageButton qpCreatorRecordCircle, View qpCreatorRecordImageButton,
      RegularTextView qpCreatorRecordingTimeText, ImageView qpCreatorRemoveMusic,
      ConstraintLayout qpCreatorStartButton, RegularTextView qpCreatorVideoLine,
      RegularTextView qpCreatorVideoText, ConstraintLayout qpTopHeader, View rectangle,
      View rectangleTop, FrameLayout wrapView) {
    // The super constructor receives the component, the root and the number of observed local
    // fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraFlash = cameraFlash;
    this.cameraSoundText = cameraSoundText;
    this.creatorBottomRecording = creatorBottomRecording;
    this.creatorFlipCameraView = creatorFlipCameraView;
    this.creatorGalleryUploadBg = creatorGalleryUploadBg;
    this.creatorGalleryUploadImg = creatorGalleryUploadImg;
    this.creatorGalleryUploadText = creatorGalleryUploadText;
    this.creatorGalleryView = creatorGalleryView;
    this.qpCreatorAudioView = qpCreatorAudioView;
    this.qpCreatorContentTypeContainer = qpCreatorContentTypeContainer;
    this.qpCreatorFilterButton = qpCreatorFilterButton;
    this.qpCreatorFilterView = qpCreatorFilterView;
    this.qpCreatorFlashBtn = qpCreatorFlashBtn;
    this.qpCreatorFlipCamera = qpCreatorFlipCamera;
    this.qpCreatorFunctionLayout = qpCreatorFunctionLayout;
    this.qpCreatorImageLine = qpCreatorImageLine;
    this.qpCreatorImageText = qpCreatorImageText;
    this.qpCreatorMusicClose = qpCreatorMusicClose;
    this.qpCreatorMusicIcon = qpCreatorMusicIcon;
    this.qpCreatorProgressBarCircle = qpCreatorProgressBarCircle;
    this.qpCreatorRecordCircle = qpCreatorRecordCircle;
    this.qpCreatorRecordImageButton = qpCreatorRecordImageButton;
    this.qpCreatorRecordingTimeText = qpCreatorRecordingTimeText;
    this.qpCreatorRemoveMusic = qpCreatorRemoveMusic;
    this.qpCreatorStartButton = qpCreatorStartButton;
    this.qpCreatorVideoLine = qpCreatorVideoLine;
    this.qpCreatorVideoText = qpCreatorVideoText;
    this.qpTopHeader = qpTopHeader;
    this.rectangle = rectangle;
    this.rectangleTop = rectangleTop;
    this.wrapView = wrapView;
  }

  /**
   * Uses the default component with no parent, so the returned root is not attached anywhere and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CreatorVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params for the inflated root view; when attachToRoot is true the root
   * view is also added to it.
   */
  @NonNull
  public static CreatorVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that takes an untyped component object; the non-deprecated overloads pass the
   * default component either to this method or to the two-argument variant below.
   */
  @NonNull
  @Deprecated
  public static CreatorVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorVerticalBinding>inflateInternal(inflater, R.layout.creator_vertical, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static CreatorVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorVerticalBinding>inflateInternal(inflater, R.layout.creator_vertical, null, false, component);
  }

  /**
   * Attaches to a view already inflated from creator_vertical, using the default component.
   */
  public static CreatorVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type.
    return (CreatorVerticalBinding)bind(component, view, R.layout.creator_vertical);
  }
}
