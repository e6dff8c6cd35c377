/*
 * Holds typed, final references to the views of the feed_video_report_sheet layout and offers
 * static inflate and bind methods that create them. One of these references, toolbar, is itself a
 * binding for an included header layout rather than a plain view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and both bind overloads end in the base
 * bind with the same id. Callers therefore get back whichever concrete subclass the library maps
 * to that layout, typed as this class. Each field is assigned once in the constructor and never
 * reassigned.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class FeedVideoReportSheetBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView buttonNegative;

  @NonNull
  public final MediumTextView buttonPositive;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout layData;

  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RegularTextView qpFeedDesc;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final ConstraintLayout result;

  @NonNull
  public final ShimmerFrameLayout shimmerProfile;

  @NonNull
  public final RegularTextView textFeedback;

  @NonNull
  public final MediumTextView textThanks;

  /**
   * This is a nested binding whose root view sits inside this layout; the concrete subclass
   * forwards invalidation, lifecycle and pending bindings to it.
   */
  @NonNull
  public final PresentationBottomHeaderLayoutBinding toolbar;

  @NonNull
  public final RegularTextView txtError;

  @NonNull
  public final View viewTop;

  /**
   * The constructor is protected, so instances come only from the static methods through a
   * subclass. _localFieldCount tells the base class how many observable local fields that subclass
   * tracks.
   */
  protected FeedVideoReportSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumTextView buttonNegative, MediumTextView buttonPositive, ImageView imgRight,
      ConstraintLayout layData, ConstraintLayout noData, ConstraintLayout progress,
      ProgressBar progressBar, RegularTextView qpFeedDesc, RecyclerView reportRecyclerView,
      ConstraintLayout result, ShimmerFrameLayout shimmerProfile, RegularTextView textFeedback,
      MediumTextView textThanks, PresentationBottomHeaderLayoutBinding toolbar,
      RegularTextView txtError, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.imgRight = imgRight;
    this.layData = layData;
    this.noData = noData;
    this.progress = progress;
    this.progressBar = progressBar;
    this.qpFeedDesc = qpFeedDesc;
    this.reportRecyclerView = reportRecyclerView;
    this.result = result;
    this.shimmerProfile = shimmerProfile;
    this.textFeedback = textFeedback;
    this.textThanks = textThanks;
    this.toolbar = toolbar;
    this.txtError = txtError;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FeedVideoReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in whatever default component DataBindingUtil currently holds and defers
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedVideoReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for the inflated layout; with attachToRoot false, the new view is
    // returned without being added to it.
    return ViewDataBinding.<FeedVideoReportSheetBinding>inflateInternal(inflater, R.layout.feed_video_report_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FeedVideoReportSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedVideoReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back detached from any view
    // group.
    return ViewDataBinding.<FeedVideoReportSheetBinding>inflateInternal(inflater, R.layout.feed_video_report_sheet, null, false, component);
  }

  public static FeedVideoReportSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedVideoReportSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from feed_video_report_sheet, since the layout
    // id decides which binding class the base bind returns.
    return (FeedVideoReportSheetBinding)bind(component, view, R.layout.feed_video_report_sheet);
  }
}
