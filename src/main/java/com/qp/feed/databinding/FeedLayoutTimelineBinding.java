/*
 * Declares typed fields for the feed_layout_timeline views: a toolbar with back and more images
 * and a title, plus a fragment container. The inflate overloads without a component argument use
 * DataBindingUtil's default component and hand the layout id to inflateInternal through the
 * deprecated overloads. bind does the same for an inflated view. The concrete subclass fills the
 * fields and applies the title color, so callers depend only on this type.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.qp.base.presentation.customView.MediumTextView;
import com.qp.feed.R;

public abstract class FeedLayoutTimelineBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView gludinFeedContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final MediumTextView qpDiscoverAppBarTitle;

  @NonNull
  public final ConstraintLayout qpSignupToolbarBackImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * _localFieldCount is forwarded unchanged; the subclass passes 0 because the layout has no
   * observed fields.
   */
  public FeedLayoutTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView gludinFeedContainer, ImageView imgBack,
      ImageView imgMore, MediumTextView qpDiscoverAppBarTitle,
      ConstraintLayout qpSignupToolbarBackImage, Toolbar toolbar,
      ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gludinFeedContainer = gludinFeedContainer;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.qpDiscoverAppBarTitle = qpDiscoverAppBarTitle;
    this.qpSignupToolbarBackImage = qpSignupToolbarBackImage;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FeedLayoutTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedLayoutTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedLayoutTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates feed_layout_timeline under root, attaching it only when
    // attachToRoot is true, and returns the binding created for that layout id.
    return ViewDataBinding.<FeedLayoutTimelineBinding>inflateInternal(inflater, R.layout.feed_layout_timeline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedLayoutTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Here the layout is inflated without a parent, so the caller attaches the root itself.
    return ViewDataBinding.<FeedLayoutTimelineBinding>inflateInternal(inflater, R.layout.feed_layout_timeline, null, false, component);
  }

  public static FeedLayoutTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedLayoutTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper resolves the binding from the layout id, so the cast holds only when
    // view came from feed_layout_timeline.
    return (FeedLayoutTimelineBinding)bind(component, view, R.layout.feed_layout_timeline);
  }
}
