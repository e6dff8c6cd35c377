/*
 * Holds typed references to the views of the creator_square layout, so callers reach each view
 * directly instead of looking it up by id. The static methods either inflate that layout or wrap a
 * view that already holds it. The three plain factories pass DataBindingUtil's default component
 * to the deprecated overloads, and those call ViewDataBinding with R.layout.creator_square. The
 * class is abstract: a subclass collects the views, passes them to the constructor and applies any
 * bindings.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.creator.utils.TimeDownView;
import com.qp.presentation.creator.R;

public abstract class CreatorSquareBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, and the constructor sets each one exactly once, so a
   * binding keeps pointing at the same view tree for its whole life.
   */
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ConstraintLayout qpCreatorContentTypeContainer;

  @NonNull
  public final TimeDownView qpCreatorCountDownText;

  @NonNull
  public final ConstraintLayout qpCreatorFilterToggleButton;

  @NonNull
  public final ToggleButton qpCreatorFlashToggleButton;

  @NonNull
  public final ConstraintLayout qpCreatorFlipToggleButton;

  @NonNull
  public final ConstraintLayout qpCreatorFunctionLayout;

  @NonNull
  public final ConstraintLayout qpCreatorGalleryToggleButton;

  @NonNull
  public final RegularTextView qpCreatorImageLine;

  @NonNull
  public final RegularTextView qpCreatorImageText;

  @NonNull
  public final AppCompatImageButton qpCreatorIvCaptureImage;

  @NonNull
  public final ImageView qpCreatorIvFilter;

  @NonNull
  public final ImageView qpCreatorIvFlip;

  @NonNull
  public final ImageView qpCreatorIvGallery;

  @NonNull
  public final ImageView qpCreatorIvTimer;

  @NonNull
  public final ProgressBar qpCreatorProgressBarCircle;

  @NonNull
  public final ImageButton qpCreatorRecordImageButton;

  @NonNull
  public final TextView qpCreatorRecordingTimeText;

  @NonNull
  public final ImageView qpCreatorRemoveMusic;

  @NonNull
  public final MediumTextView qpCreatorSelectMusic;

  @NonNull
  public final ConstraintLayout qpCreatorStartButton;

  @NonNull
  public final ConstraintLayout qpCreatorTimerToggleButton;

  @NonNull
  public final RegularTextView qpCreatorVideoLine;

  @NonNull
  public final RegularTextView qpCreatorVideoText;

  @NonNull
  public final FrameLayout wrapView;

  /**
   * Each argument is stored as given. A subclass must pass the views in exactly this parameter
   * order, because neighbouring parameters often share a type and a swap would still compile.
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields.
   */
  public CreatorSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageview, ConstraintLayout qpCreatorContentTypeContainer,
      TimeDownView qpCreatorCountDownText, ConstraintLayout qpCreatorFilterToggleButton,
      ToggleButton qpCreatorFlashToggleButton, ConstraintLayout qpCreatorFlipToggleButton,
      ConstraintLayout qpCreatorFunctionLayout, ConstraintLayout qpCreatorGalleryToggleButton,
      RegularTextView qpCreatorImageLine, RegularTextView qpCreatorImageText,
      AppCompatImageButton qpCreatorIvCaptureImage, ImageView qpCreatorIvFilter,
      ImageView qpCreatorIvFlip, ImageView qpCreatorIvGallery, ImageView qpCreatorIvTimer,
      ProgressBar qpCreatorProgressBarCircle, ImageButton qpCreatorRecordImageButton,
      TextView qpCreatorRecordingTimeText, ImageView qpCreatorRemoveMusic,
      MediumTextView qpCreatorSelectMusic, ConstraintLayout qpCreatorStartButton,
      ConstraintLayout qpCreatorTimerToggleButton, RegularTextView qpCreatorVideoLine,
      RegularTextView qpCreatorVideoText, FrameLayout wrapView) {
    // The super call must come first, so the parent is set up with the root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.qpCreatorContentTypeContainer = qpCreatorContentTypeContainer;
    this.qpCreatorCountDownText = qpCreatorCountDownText;
    this.qpCreatorFilterToggleButton = qpCreatorFilterToggleButton;
    this.qpCreatorFlashToggleButton = qpCreatorFlashToggleButton;
    this.qpCreatorFlipToggleButton = qpCreatorFlipToggleButton;
    this.qpCreatorFunctionLayout = qpCreatorFunctionLayout;
    this.qpCreatorGalleryToggleButton = qpCreatorGalleryToggleButton;
    this.qpCreatorImageLine = qpCreatorImageLine;
    this.qpCreatorImageText = qpCreatorImageText;
    this.qpCreatorIvCaptureImage = qpCreatorIvCaptureImage;
    this.qpCreatorIvFilter = qpCreatorIvFilter;
    this.qpCreatorIvFlip = qpCreatorIvFlip;
    this.qpCreatorIvGallery = qpCreatorIvGallery;
    this.qpCreatorIvTimer = qpCreatorIvTimer;
    this.qpCreatorProgressBarCircle = qpCreatorProgressBarCircle;
    this.qpCreatorRecordImageButton = qpCreatorRecordImageButton;
    this.qpCreatorRecordingTimeText = qpCreatorRecordingTimeText;
    this.qpCreatorRemoveMusic = qpCreatorRemoveMusic;
    this.qpCreatorSelectMusic = qpCreatorSelectMusic;
    this.qpCreatorStartButton = qpCreatorStartButton;
    this.qpCreatorTimerToggleButton = qpCreatorTimerToggleButton;
    this.qpCreatorVideoLine = qpCreatorVideoLine;
    this.qpCreatorVideoText = qpCreatorVideoText;
    this.wrapView = wrapView;
  }

  /**
   * If attachToRoot is true, the inflated layout is added to root. If it is false, root only
   * provides layout params and may be null.
   */
  @NonNull
  public static CreatorSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach. The caller must add getRoot() to a view hierarchy
   * itself.
   */
  @NonNull
  public static CreatorSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view must have been inflated from
   * creator_square, because that layout id is what bind is given.
   */
  @NonNull
  public static CreatorSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. This call turns the creator_square layout into views and
    // builds the binding for them.
    return ViewDataBinding.<CreatorSquareBinding>inflateInternal(inflater, R.layout.creator_square, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreatorSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and no attach, which is the same result as the one-argument inflate.
    return ViewDataBinding.<CreatorSquareBinding>inflateInternal(inflater, R.layout.creator_square, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CreatorSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, because the bind call is written against the general
    // ViewDataBinding.
    return (CreatorSquareBinding)bind(component, view, R.layout.creator_square);
  }
}
