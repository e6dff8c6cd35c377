/*
 * Declares the typed view fields of the feed_report_option data-binding layout and the static
 * factories that inflate it or bind an existing view. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which create the concrete binding
 * object. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public abstract class FeedReportOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgOptionOne;

  @NonNull
  public final RegularTextView plusFeedDownloadVideo;

  @NonNull
  public final AppCompatImageView plusFeedDownloadVideoIcon;

  @NonNull
  public final ConstraintLayout plusFeedSectionDownload;

  @NonNull
  public final ConstraintLayout plusFeedSectionReport;

  @NonNull
  public final ConstraintLayout qpSectionCopy;

  @NonNull
  public final RegularTextView txtCopy;

  @NonNull
  public final RegularTextView txtOptionOne;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  public FeedReportOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCopy, AppCompatImageView imgOptionOne,
      RegularTextView plusFeedDownloadVideo, AppCompatImageView plusFeedDownloadVideoIcon,
      ConstraintLayout plusFeedSectionDownload, ConstraintLayout plusFeedSectionReport,
      ConstraintLayout qpSectionCopy, RegularTextView txtCopy, RegularTextView txtOptionOne,
      View view, View view2) {
    // _localFieldCount sizes the table of observable local fields the concrete binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCopy = imgCopy;
    this.imgOptionOne = imgOptionOne;
    this.plusFeedDownloadVideo = plusFeedDownloadVideo;
    this.plusFeedDownloadVideoIcon = plusFeedDownloadVideoIcon;
    this.plusFeedSectionDownload = plusFeedSectionDownload;
    this.plusFeedSectionReport = plusFeedSectionReport;
    this.qpSectionCopy = qpSectionCopy;
    this.txtCopy = txtCopy;
    this.txtOptionOne = txtOptionOne;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static FeedReportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed to the deprecated overload, so the behavior stays in one
    // place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedReportOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedReportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.feed_report_option under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FeedReportOptionBinding>inflateInternal(inflater, R.layout.feed_report_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedReportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root comes back detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FeedReportOptionBinding>inflateInternal(inflater, R.layout.feed_report_option, null, false, component);
  }

  public static FeedReportOptionBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, this binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedReportOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of feed_report_option, since the layout id passed here
    // selects which binding is built.
    return (FeedReportOptionBinding)bind(component, view, R.layout.feed_report_option);
  }
}
