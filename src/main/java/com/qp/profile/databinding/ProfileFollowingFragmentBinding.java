/*
 * Abstract binding for the following list layout R.layout.profile_following_fragment, with the
 * same set of views as the follower list. These are the list, its swipe-to-refresh wrapper, a
 * loading container, a shimmer container and seven included placeholder-row bindings. The concrete
 * subclass resolves them in a single pass and passes them to the constructor. The static helpers
 * only choose the layout id and default the component.
 */
package com.qp.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.profile.R;

public abstract class ProfileFollowingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  /**
   * following through following6 each wrap the root view of one included row in a
   * ProfileFollowingShimmerBinding of its own.
   */
  @NonNull
  public final ProfileFollowingShimmerBinding following;

  @NonNull
  public final ProfileFollowingShimmerBinding following1;

  @NonNull
  public final ProfileFollowingShimmerBinding following2;

  @NonNull
  public final ProfileFollowingShimmerBinding following3;

  @NonNull
  public final ProfileFollowingShimmerBinding following4;

  @NonNull
  public final ProfileFollowingShimmerBinding following5;

  @NonNull
  public final ProfileFollowingShimmerBinding following6;

  @NonNull
  public final RecyclerView followingRecyclerView;

  /**
   * A ConstraintLayout, despite the name; the ProgressBar inside it is reachable only through the
   * subclass field progressIndicator.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerFollowing;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the twelve references as passed, without checking them; _localFieldCount goes to the
   * base class unchanged.
   */
  public ProfileFollowingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dataContainer, ProfileFollowingShimmerBinding following,
      ProfileFollowingShimmerBinding following1, ProfileFollowingShimmerBinding following2,
      ProfileFollowingShimmerBinding following3, ProfileFollowingShimmerBinding following4,
      ProfileFollowingShimmerBinding following5, ProfileFollowingShimmerBinding following6,
      RecyclerView followingRecyclerView, ConstraintLayout progressBar,
      ShimmerFrameLayout shimmerFollowing, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.following = following;
    this.following1 = following1;
    this.following2 = following2;
    this.following3 = following3;
    this.following4 = following4;
    this.following5 = following5;
    this.following6 = following6;
    this.followingRecyclerView = followingRecyclerView;
    this.progressBar = progressBar;
    this.shimmerFollowing = shimmerFollowing;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ProfileFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the tree is added to root, but the binding still wraps the layout's
    // own root, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the base class builds.
    return ViewDataBinding.<ProfileFollowingFragmentBinding>inflateInternal(inflater, R.layout.profile_following_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFollowingFragmentBinding>inflateInternal(inflater, R.layout.profile_following_fragment, null, false, component);
  }

  public static ProfileFollowingFragmentBinding bind(@NonNull View view) {
    // For a tree that already exists; no new views are inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFollowingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ProfileFollowingFragmentBinding)bind(component, view, R.layout.profile_following_fragment);
  }
}
