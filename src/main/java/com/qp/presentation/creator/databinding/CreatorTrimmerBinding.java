/*
 * Inflates the trimmer layout and holds direct references to its nine child views and its
 * ConstraintLayout root, without the data binding runtime. Both inflate forms end in bind, which
 * looks each child up by id in a fixed order and builds the binding only when every view is found.
 * A missing view ends the lookup at once and is reported by its resource name in a
 * NullPointerException.
 */
package com.qp.presentation.creator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.creator.R;
import com.qp.trimming.trimming.CustomVideoTimelinePlayView;

/**
 * Final and stateless beyond its fields: every field is set once in the constructor and never
 * changes.
 */
public final class CreatorTrimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar circularProgressIndicator;

  @NonNull
  public final ImageView iconVideoPlay;

  @NonNull
  public final ImageView qpCreatorClose;

  @NonNull
  public final RegularTextView qpCreatorSize;

  @NonNull
  public final RegularTextView qpCreatorTime;

  @NonNull
  public final ImageView qpCreatorTrim;

  @NonNull
  public final VideoView qpCreatorVideoView;

  @NonNull
  public final CustomVideoTimelinePlayView timelineView;

  @NonNull
  public final FrameLayout videoViewWrapper;

  /**
   * Each argument is expected to be non-null; bind is the only path in this class that builds one,
   * and it checks every view first.
   */
  public CreatorTrimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar circularProgressIndicator, @NonNull ImageView iconVideoPlay,
      @NonNull ImageView qpCreatorClose, @NonNull RegularTextView qpCreatorSize,
      @NonNull RegularTextView qpCreatorTime, @NonNull ImageView qpCreatorTrim,
      @NonNull VideoView qpCreatorVideoView, @NonNull CustomVideoTimelinePlayView timelineView,
      @NonNull FrameLayout videoViewWrapper) {
    this.rootView = rootView;
    this.circularProgressIndicator = circularProgressIndicator;
    this.iconVideoPlay = iconVideoPlay;
    this.qpCreatorClose = qpCreatorClose;
    this.qpCreatorSize = qpCreatorSize;
    this.qpCreatorTime = qpCreatorTime;
    this.qpCreatorTrim = qpCreatorTrim;
    this.qpCreatorVideoView = qpCreatorVideoView;
    this.timelineView = timelineView;
    this.videoViewWrapper = videoViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added below only when asked; when attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.creator_trimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view still throws even if the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static CreatorTrimmerBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view for the error message.
    int id;
    // Leaving the labelled block by break skips the return, so control reaches the error path only
    // when a lookup fails.
    missingId: {
      // The order of lookups sets which id is reported: if both the progress bar and the close
      // button were missing, the progress bar's id would be named.
      id = R.id.circularProgressIndicator;
      ProgressBar circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.icon_video_play;
      ImageView iconVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.id.qpCreatorClose;
      ImageView qpCreatorClose = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorClose == null) {
        break missingId;
      }

      id = R.id.qp_creator_size;
      RegularTextView qpCreatorSize = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorSize == null) {
        break missingId;
      }

      id = R.id.qp_creator_time;
      RegularTextView qpCreatorTime = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorTime == null) {
        break missingId;
      }

      id = R.id.qpCreatorTrim;
      ImageView qpCreatorTrim = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorTrim == null) {
        break missingId;
      }

      id = R.id.qp_creator_videoView;
      VideoView qpCreatorVideoView = ViewBindings.findChildViewById(rootView, id);
      if (qpCreatorVideoView == null) {
        break missingId;
      }

      id = R.id.timelineView;
      CustomVideoTimelinePlayView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so no null reaches the constructor.
      return new CreatorTrimmerBinding((ConstraintLayout) rootView, circularProgressIndicator,
          iconVideoPlay, qpCreatorClose, qpCreatorSize, qpCreatorTime, qpCreatorTrim,
          qpCreatorVideoView, timelineView, videoViewWrapper);
    }
    // Turns the numeric id kept by the last lookup into its resource name, for example the name of
    // icon_video_play if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
