/*
 * Holds the views of the feed_report_comment_dialog layout. These are a header bound through its
 * own PresentationBottomHeaderLayoutBinding, a description text, a RecyclerView and positive and
 * negative MediumTextView buttons. There are also three ConstraintLayout containers (layData,
 * progress, noData) along with a shimmer, a ProgressBar and an error text. You get an instance
 * from an inflate overload, which builds a new tree, or from bind, which wraps one already
 * inflated from this layout. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated ones, where the ViewDataBinding call names the layout and picks the
 * concrete subclass.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FeedReportCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final MediumTextView buttonNegative;

  @NonNull
  public final MediumTextView buttonPositive;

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
  public final ShimmerFrameLayout shimmerProfile;

  /**
   * This field is a binding of the included header layout, not a View. Its root sits inside
   * layData, and the subclass keeps its state in step with this binding.
   */
  @NonNull
  public final PresentationBottomHeaderLayoutBinding toolbar;

  @NonNull
  public final RegularTextView txtError;

  @NonNull
  public final View viewTop;

  /**
   * Takes views the subclass has already found. _localFieldCount is the number of observed fields,
   * and the subclass passes 1 for the toolbar.
   */
  protected FeedReportCommentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumTextView buttonNegative, MediumTextView buttonPositive,
      ConstraintLayout layData, ConstraintLayout noData, ConstraintLayout progress,
      ProgressBar progressBar, RegularTextView qpFeedDesc, RecyclerView reportRecyclerView,
      ShimmerFrameLayout shimmerProfile, PresentationBottomHeaderLayoutBinding toolbar,
      RegularTextView txtError, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.layData = layData;
    this.noData = noData;
    this.progress = progress;
    this.progressBar = progressBar;
    this.qpFeedDesc = qpFeedDesc;
    this.reportRecyclerView = reportRecyclerView;
    this.shimmerProfile = shimmerProfile;
    this.toolbar = toolbar;
    this.txtError = txtError;
    this.viewTop = viewTop;
  }

  /**
   * root supplies the layout params and, when attachToRoot is true, becomes the parent. With a
   * null root the tree comes back unattached.
   */
  @NonNull
  public static FeedReportCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedReportCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedReportCommentDialogBinding>inflateInternal(inflater, R.layout.feed_report_comment_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FeedReportCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedReportCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedReportCommentDialogBinding>inflateInternal(inflater, R.layout.feed_report_comment_dialog, null, false, component);
  }

  public static FeedReportCommentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedReportCommentDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedReportCommentDialogBinding)bind(component, view, R.layout.feed_report_comment_dialog);
  }
}
