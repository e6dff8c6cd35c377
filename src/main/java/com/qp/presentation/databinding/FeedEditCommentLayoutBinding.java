/*
 * Exposes the edit comment layout's views as final fields of a data binding: two buttons, the
 * comment edit field, the profile image and a progress bar, among others. All static inflate and
 * bind overloads route to the data binding framework with R.layout.feed_edit_comment_layout. Those
 * without a component argument use DataBindingUtil.getDefaultComponent(). The framework chooses
 * the concrete subclass, which supplies each view through the protected constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.R;
import com.qp.presentation.customView.QPEditText;

public abstract class FeedEditCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RegularTextView buttonNegative;

  @NonNull
  public final RegularTextView buttonPositive;

  @NonNull
  public final QPEditText edtComment;

  @NonNull
  public final SimpleDraweeView imgUserProfile;

  @NonNull
  public final ConstraintLayout layEdit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Each argument is assigned straight to its field; _localFieldCount goes to ViewDataBinding, and
   * the implementation passes 0 because nothing is observed.
   */
  protected FeedEditCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RegularTextView buttonNegative, RegularTextView buttonPositive, QPEditText edtComment,
      SimpleDraweeView imgUserProfile, ConstraintLayout layEdit, ProgressBar progressBar,
      ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.edtComment = edtComment;
    this.imgUserProfile = imgUserProfile;
    this.layEdit = layEdit;
    this.progressBar = progressBar;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FeedEditCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedEditCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<FeedEditCommentLayoutBinding>inflateInternal(inflater, R.layout.feed_edit_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedEditCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedEditCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout parameters at inflation.
    return ViewDataBinding.<FeedEditCommentLayoutBinding>inflateInternal(inflater, R.layout.feed_edit_comment_layout, null, false, component);
  }

  public static FeedEditCommentLayoutBinding bind(@NonNull View view) {
    // Used for a view that was already inflated, for example by setContentView or a plain
    // inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedEditCommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from feed_edit_comment_layout.
    return (FeedEditCommentLayoutBinding)bind(component, view, R.layout.feed_edit_comment_layout);
  }
}
