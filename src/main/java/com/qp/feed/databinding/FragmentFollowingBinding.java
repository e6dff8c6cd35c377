/*
 * Declares typed references to the views of the fragment_following layout, on top of the data
 * binding runtime in ViewDataBinding. Every entry point goes through ViewDataBinding. The inflate
 * overloads call inflateInternal with R.layout.fragment_following, and bind calls the runtime's
 * bind with the same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one, so
 * both paths reach the same calls. The class stores view references only and does no child lookup
 * of its own.
 */
package com.qp.feed.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

/**
 * Being abstract, the class is never instantiated directly. Its fields are filled through the
 * constructor of the subclass instance that the data binding runtime creates for this layout.
 */
public abstract class FragmentFollowingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  /**
   * errorContainer and shimmer are nested bindings rather than plain views. shimmer is a
   * FeedVideoShimmerBinding, so it exposes that class's fields, such as menuShimmer1 through
   * menuShimmer5.
   */
  @NonNull
  public final FeedErrorViewBinding errorContainer;

  @NonNull
  public final ConstraintLayout feedMainContainer;

  @NonNull
  public final ImageView imgBackVertical;

  @NonNull
  public final ImageView imgTopDiscover;

  @NonNull
  public final SimpleDraweeView imgTopProfile;

  @NonNull
  public final ConstraintLayout networkError;

  @NonNull
  public final MediumTextView noData;

  @NonNull
  public final RegularTextView parentTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewPager2 qpFeedPager;

  @NonNull
  public final SwipeRefreshLayout qpFeedSwipe;

  @NonNull
  public final FeedVideoShimmerBinding shimmer;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * The first three arguments go to ViewDataBinding unchanged. The remaining view references are
   * stored as given, with no checks.
   */
  public FragmentFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dataContainer, FeedErrorViewBinding errorContainer,
      ConstraintLayout feedMainContainer, ImageView imgBackVertical, ImageView imgTopDiscover,
      SimpleDraweeView imgTopProfile, ConstraintLayout networkError, MediumTextView noData,
      RegularTextView parentTitle, ProgressBar progress, ViewPager2 qpFeedPager,
      SwipeRefreshLayout qpFeedSwipe, FeedVideoShimmerBinding shimmer, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.errorContainer = errorContainer;
    this.feedMainContainer = feedMainContainer;
    this.imgBackVertical = imgBackVertical;
    this.imgTopDiscover = imgTopDiscover;
    this.imgTopProfile = imgTopProfile;
    this.networkError = networkError;
    this.noData = noData;
    this.parentTitle = parentTitle;
    this.progress = progress;
    this.qpFeedPager = qpFeedPager;
    this.qpFeedSwipe = qpFeedSwipe;
    this.shimmer = shimmer;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the runtime knows which layout to inflate and bind. root and
    // attachToRoot have the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, selects which binding the runtime builds. The cast narrows that
    // generic result to this type.
    return (FragmentFollowingBinding)bind(component, view, R.layout.fragment_following);
  }
}
