/*
 * Declares typed fields for the feed_more_option_sheet layout, so callers can reach each option
 * row and its parts directly. The inflate overloads without a component argument use
 * DataBindingUtil's default component and pass through the deprecated overloads to inflateInternal
 * with this layout id. bind does the same for a view that is already inflated. The concrete
 * binding for this layout is returned typed as this class, and callers work only through these
 * fields.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

public abstract class FeedMoreOptionSheetBinding extends ViewDataBinding {
  /**
   * The fields form groups with a shared name: a section container, an icon and a label each for
   * repost, download, report, message user and block user, plus an image and label for copy link.
   */
  @NonNull
  public final ImageView imgCopyLink;

  @NonNull
  public final RegularTextView qpFeedBlockUser;

  @NonNull
  public final RegularTextView qpFeedDownload;

  @NonNull
  public final RegularTextView qpFeedMessageUser;

  @NonNull
  public final RegularTextView qpFeedReport;

  @NonNull
  public final RegularTextView qpFeedRepost;

  @NonNull
  public final ConstraintLayout qpFeedSectionBlockUser;

  @NonNull
  public final ConstraintLayout qpFeedSectionCopyLink;

  @NonNull
  public final ConstraintLayout qpFeedSectionDownload;

  @NonNull
  public final ConstraintLayout qpFeedSectionMessageUser;

  @NonNull
  public final ConstraintLayout qpFeedSectionReport;

  @NonNull
  public final ConstraintLayout qpFeedSectionRepost;

  @NonNull
  public final ImageView qpIcBlockUser;

  @NonNull
  public final ImageView qpIcDownload;

  @NonNull
  public final ImageView qpIcMessageUser;

  @NonNull
  public final ImageView qpIcReport;

  @NonNull
  public final ImageView qpIcRepost;

  @NonNull
  public final RegularTextView txtCopyLink;

  /**
   * view and view7 are typed only as View, so callers get no widget-specific methods on them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view7;

  /**
   * Every reference is assigned once and the fields are final, so a binding cannot be pointed at
   * other views later; _localFieldCount goes unchanged to the base class.
   */
  public FeedMoreOptionSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCopyLink, RegularTextView qpFeedBlockUser,
      RegularTextView qpFeedDownload, RegularTextView qpFeedMessageUser,
      RegularTextView qpFeedReport, RegularTextView qpFeedRepost,
      ConstraintLayout qpFeedSectionBlockUser, ConstraintLayout qpFeedSectionCopyLink,
      ConstraintLayout qpFeedSectionDownload, ConstraintLayout qpFeedSectionMessageUser,
      ConstraintLayout qpFeedSectionReport, ConstraintLayout qpFeedSectionRepost,
      ImageView qpIcBlockUser, ImageView qpIcDownload, ImageView qpIcMessageUser,
      ImageView qpIcReport, ImageView qpIcRepost, RegularTextView txtCopyLink, View view,
      View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCopyLink = imgCopyLink;
    this.qpFeedBlockUser = qpFeedBlockUser;
    this.qpFeedDownload = qpFeedDownload;
    this.qpFeedMessageUser = qpFeedMessageUser;
    this.qpFeedReport = qpFeedReport;
    this.qpFeedRepost = qpFeedRepost;
    this.qpFeedSectionBlockUser = qpFeedSectionBlockUser;
    this.qpFeedSectionCopyLink = qpFeedSectionCopyLink;
    this.qpFeedSectionDownload = qpFeedSectionDownload;
    this.qpFeedSectionMessageUser = qpFeedSectionMessageUser;
    this.qpFeedSectionReport = qpFeedSectionReport;
    this.qpFeedSectionRepost = qpFeedSectionRepost;
    this.qpIcBlockUser = qpIcBlockUser;
    this.qpIcDownload = qpIcDownload;
    this.qpIcMessageUser = qpIcMessageUser;
    this.qpIcReport = qpIcReport;
    this.qpIcRepost = qpIcRepost;
    this.txtCopyLink = txtCopyLink;
    this.view = view;
    this.view7 = view7;
  }

  @NonNull
  public static FeedMoreOptionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedMoreOptionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the plain one only add the default component; the real work is in the
    // deprecated overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedMoreOptionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for this layout id.
    return ViewDataBinding.<FeedMoreOptionSheetBinding>inflateInternal(inflater, R.layout.feed_more_option_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedMoreOptionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is returned detached, so the caller must add it to a container
    // itself.
    return ViewDataBinding.<FeedMoreOptionSheetBinding>inflateInternal(inflater, R.layout.feed_more_option_sheet, null, false, component);
  }

  public static FeedMoreOptionSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedMoreOptionSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper resolves the binding from the layout id, so the cast holds only when
    // view was inflated from feed_more_option_sheet.
    return (FeedMoreOptionSheetBinding)bind(component, view, R.layout.feed_more_option_sheet);
  }
}
