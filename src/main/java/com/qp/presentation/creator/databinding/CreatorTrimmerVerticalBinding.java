/*
 * Declares the typed views of the vertical trimmer layout and the static ways to inflate or bind
 * it through the data binding runtime. Unlike CreatorTrimmerBinding, it has no progress indicator
 * or size text, shows the trim control as a RegularTextView, and wraps the video in a
 * ConstraintLayout instead of a FrameLayout. The overloads without a component pass the default
 * component on to the deprecated forms, which inflate or bind R.layout.creator_trimmer_vertical.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;
import com.qp.trimming.trimming.CustomVideoTimelinePlayView;

/**
 * Abstract because only a subclass made for the inflated layout can fill the final fields.
 */
public abstract class CreatorTrimmerVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView iconVideoPlay;

  @NonNull
  public final ImageView qpCreatorClose;

  @NonNull
  public final RegularTextView qpCreatorTime;

  /**
   * A text view here, while the horizontal trimmer binding uses an ImageView under the same field
   * name, so code shared between the two cannot treat this field the same way.
   */
  @NonNull
  public final RegularTextView qpCreatorTrim;

  @NonNull
  public final VideoView qpCreatorVideoView;

  @NonNull
  public final CustomVideoTimelinePlayView timelineView;

  @NonNull
  public final ConstraintLayout videoViewWrapper;

  /**
   * view and view2 are plain View references with no narrower type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * The argument order must match the casts in the subclass constructor, since each position
   * receives one slot of the bindings array.
   */
  public CreatorTrimmerVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomView, ImageView iconVideoPlay,
      ImageView qpCreatorClose, RegularTextView qpCreatorTime, RegularTextView qpCreatorTrim,
      VideoView qpCreatorVideoView, CustomVideoTimelinePlayView timelineView,
      ConstraintLayout videoViewWrapper, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.iconVideoPlay = iconVideoPlay;
    this.qpCreatorClose = qpCreatorClose;
    this.qpCreatorTime = qpCreatorTime;
    this.qpCreatorTrim = qpCreatorTrim;
    this.qpCreatorVideoView = qpCreatorVideoView;
    this.timelineView = timelineView;
    this.videoViewWrapper = videoViewWrapper;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static CreatorTrimmerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorTrimmerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorTrimmerVerticalBinding bind(@NonNull View view) {
    // Binds a view already inflated from creator_trimmer_vertical.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorTrimmerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared end point of the inflate overloads, so the layout id here and in the two methods
    // below must stay in step.
    return ViewDataBinding.<CreatorTrimmerVerticalBinding>inflateInternal(inflater, R.layout.creator_trimmer_vertical, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreatorTrimmerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorTrimmerVerticalBinding>inflateInternal(inflater, R.layout.creator_trimmer_vertical, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CreatorTrimmerVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from creator_trimmer_vertical.
    return (CreatorTrimmerVerticalBinding)bind(component, view, R.layout.creator_trimmer_vertical);
  }
}
