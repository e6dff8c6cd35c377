/*
 * Holds the two views of the feed_report_comment_option_item layout, a RadioButton and a
 * RegularTextView, in final fields. You get an instance from an inflate overload, which builds a
 * new tree, or from bind, which wraps one already inflated from this layout. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones, where the layout
 * id is named.
 */
package com.qp.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;

public abstract class FeedReportCommentOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpProfileReportText;

  @NonNull
  public final RadioButton qpReportRadio;

  /**
   * Receives both views after the subclass has found them. They are final, so a layout change
   * needs matching edits here and in the subclass.
   */
  protected FeedReportCommentOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RegularTextView qpProfileReportText, RadioButton qpReportRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpProfileReportText = qpProfileReportText;
    this.qpReportRadio = qpReportRadio;
  }

  /**
   * root supplies the layout params and, when attachToRoot is true, becomes the parent. With a
   * null root the tree comes back unattached.
   */
  @NonNull
  public static FeedReportCommentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedReportCommentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedReportCommentOptionItemBinding>inflateInternal(inflater, R.layout.feed_report_comment_option_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static FeedReportCommentOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedReportCommentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedReportCommentOptionItemBinding>inflateInternal(inflater, R.layout.feed_report_comment_option_item, null, false, component);
  }

  public static FeedReportCommentOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedReportCommentOptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeedReportCommentOptionItemBinding)bind(component, view, R.layout.feed_report_comment_option_item);
  }
}
