/*
 * Holds the two views of the feed_report_data_item layout, a RadioButton and a RegularTextView, in
 * final fields. The inflate overloads create a new tree from that layout, while bind wraps a tree
 * that already exists. The overloads without a component hand DataBindingUtil's default component
 * to the deprecated ones, which are the only inflate methods that name the layout id.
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

public abstract class FeedReportDataItemBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView qpProfileReportText;

  @NonNull
  public final RadioButton qpReportRadio;

  /**
   * Stores views the subclass has already located. Because the fields are final, renaming or
   * removing a view in the layout needs matching edits here and in the subclass.
   */
  protected FeedReportDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView qpProfileReportText, RadioButton qpReportRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpProfileReportText = qpProfileReportText;
    this.qpReportRadio = qpReportRadio;
  }

  /**
   * When attachToRoot is true the new tree is added to root. Otherwise root only supplies layout
   * params, and a null root leaves the tree unattached.
   */
  @NonNull
  public static FeedReportDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedReportDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedReportDataItemBinding>inflateInternal(inflater, R.layout.feed_report_data_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attach, so the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FeedReportDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedReportDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedReportDataItemBinding>inflateInternal(inflater, R.layout.feed_report_data_item, null, false, component);
  }

  public static FeedReportDataItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedReportDataItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedReportDataItemBinding)bind(component, view, R.layout.feed_report_data_item);
  }
}
