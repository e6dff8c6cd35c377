/*
 * Declares the view references of the vertical feed fragment layout and the static entry points
 * that build them. Every inflate and bind overload funnels into ViewDataBinding with the
 * feed_vertical_feed_fragment layout id. When the caller gives no component, DataBindingUtil's
 * default one is filled in. The library then creates the concrete subclass, which supplies the
 * views through the constructor. Included layouts are exposed as their own binding objects, not as
 * plain views, so their children are reached through a second hop.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

/**
 * Abstract, so a concrete subclass that receives the mapped views has to exist. The static
 * factories return that subclass typed as this class.
 */
public abstract class FeedVerticalFeedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  /**
   * The included error layout, held as its own binding. Reach its child views through this object
   * rather than through this class.
   */
  @NonNull
  public final FeedErrorViewBinding errorContainer;

  @NonNull
  public final ConstraintLayout feedMainContainer;

  @NonNull
  public final RadioGroup followingForYouTab;

  /**
   * Like errorContainer, this is a nested binding for an included layout, not a view.
   */
  @NonNull
  public final FeedFollowingNoDataBinding followingNoData;

  @NonNull
  public final RadioButton followingTab;

  @NonNull
  public final RadioButton forYouTab;

  @NonNull
  public final ImageView imgBackVertical;

  @NonNull
  public final ImageView imgTopSearch;

  @NonNull
  public final ConstraintLayout networkError;

  @NonNull
  public final RegularTextView noData;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ViewPager2 qpFeedPager;

  @NonNull
  public final SwipeRefreshLayout qpFeedSwipe;

  /**
   * shimmer and shimmerFollowing are two separate included layouts, each wrapped in its own
   * binding type.
   */
  @NonNull
  public final FeedVideoShimmerBinding shimmer;

  @NonNull
  public final FollowingVideoShimmerBinding shimmerFollowing;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; the subclass
   * shown passes 0. Every argument is stored as given, with no null or type checks here.
   */
  public FeedVerticalFeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dataContainer, FeedErrorViewBinding errorContainer,
      ConstraintLayout feedMainContainer, RadioGroup followingForYouTab,
      FeedFollowingNoDataBinding followingNoData, RadioButton followingTab,
      RadioButton forYouTab, ImageView imgBackVertical, ImageView imgTopSearch,
      ConstraintLayout networkError, RegularTextView noData, ProgressBar progress,
      ViewPager2 qpFeedPager, SwipeRefreshLayout qpFeedSwipe, FeedVideoShimmerBinding shimmer,
      FollowingVideoShimmerBinding shimmerFollowing, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.errorContainer = errorContainer;
    this.feedMainContainer = feedMainContainer;
    this.followingForYouTab = followingForYouTab;
    this.followingNoData = followingNoData;
    this.followingTab = followingTab;
    this.forYouTab = forYouTab;
    this.imgBackVertical = imgBackVertical;
    this.imgTopSearch = imgTopSearch;
    this.networkError = networkError;
    this.noData = noData;
    this.progress = progress;
    this.qpFeedPager = qpFeedPager;
    this.qpFeedSwipe = qpFeedSwipe;
    this.shimmer = shimmer;
    this.shimmerFollowing = shimmerFollowing;
    this.topBar = topBar;
  }

  @NonNull
  public static FeedVerticalFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewDataBinding#inflateInternal(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static FeedVerticalFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged to the inflater. When attachToRoot is false,
    // root only provides layout params.
    return ViewDataBinding.<FeedVerticalFeedFragmentBinding>inflateInternal(inflater, R.layout.feed_vertical_feed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeedVerticalFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewDataBinding#inflateInternal(LayoutInflater, int, ViewGroup,
   * boolean, DataBindingComponent)} instead.
   */
  @NonNull
  @Deprecated
  public static FeedVerticalFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedVerticalFeedFragmentBinding>inflateInternal(inflater, R.layout.feed_vertical_feed_fragment, null, false, component);
  }

  public static FeedVerticalFeedFragmentBinding bind(@NonNull View view) {
    // view must be the root of a feed_vertical_feed_fragment layout, because the overload below
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ViewDataBinding#bind(DataBindingComponent, View,
   * int)} instead.
   */
  @Deprecated
  public static FeedVerticalFeedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for the given layout id, and the cast narrows it to
    // this class.
    return (FeedVerticalFeedFragmentBinding)ViewDataBinding.bind(component, view, R.layout.feed_vertical_feed_fragment);
  }
}
