/*
 * Abstract binding for the follower list layout R.layout.profile_follower_fragment. It exposes the
 * list, its swipe-to-refresh wrapper, a loading container, a shimmer container and seven nested
 * bindings for included placeholder rows. Instances are always built through the concrete
 * subclass, which resolves every view in one pass and passes them to the constructor. The static
 * inflate and bind helpers supply the layout id and, when none is given, DataBindingUtil's default
 * component.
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

public abstract class ProfileFollowerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dataContainer;

  /**
   * following through following6 are child bindings, each a ProfileFollowingShimmerBinding
   * attached to the root view of one included row.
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
   * Despite its name this is a ConstraintLayout, not a ProgressBar; the ProgressBar inside it is
   * exposed only by the subclass, as progressIndicator.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerFollowing;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores the twelve references as given, with no checks; _localFieldCount is passed through to
   * the base class unchanged.
   */
  public ProfileFollowerFragmentBinding(Object _bindingComponent, View _root,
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
  public static ProfileFollowerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFollowerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root, and the binding still wraps the
    // layout's own root view, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFollowerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplies the follower layout id; the base class picks the concrete binding class for that
    // id.
    return ViewDataBinding.<ProfileFollowerFragmentBinding>inflateInternal(inflater, R.layout.profile_follower_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileFollowerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileFollowerFragmentBinding>inflateInternal(inflater, R.layout.profile_follower_fragment, null, false, component);
  }

  public static ProfileFollowerFragmentBinding bind(@NonNull View view) {
    // Binds a view tree that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFollowerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so view must be the root of this layout.
    return (ProfileFollowerFragmentBinding)bind(component, view, R.layout.profile_follower_fragment);
  }
}
