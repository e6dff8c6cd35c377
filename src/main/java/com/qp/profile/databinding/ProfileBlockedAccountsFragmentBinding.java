/*
 * Abstract binding for profile_blocked_accounts_fragment, covering the blocked-users list, its
 * empty-state text, a shimmer placeholder and the containers around them. Six of its fields are
 * bindings of included layouts rather than views, so their child views are reached through those
 * objects. The constructor only stores what the subclass passes. The static inflate and bind
 * overloads fill in the default component, a null parent or a false attach, then call
 * ViewDataBinding with this layout id.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.profile.R;

public abstract class ProfileBlockedAccountsFragmentBinding extends ViewDataBinding {
  /**
   * Typed as ProfileFollowingShimmerBinding, not as a view, so the placeholder's views are reached
   * through this object's own fields.
   */
  @NonNull
  public final ProfileFollowingShimmerBinding blockUserShimmer;

  /**
   * blockUserShimmer1 to blockUserShimmer5 share one type and are assigned by position, so their
   * order in the subclass call decides which placeholder each name refers to.
   */
  @NonNull
  public final ProfileFollowingShimmerBinding blockUserShimmer1;

  @NonNull
  public final ProfileFollowingShimmerBinding blockUserShimmer2;

  @NonNull
  public final ProfileFollowingShimmerBinding blockUserShimmer3;

  @NonNull
  public final ProfileFollowingShimmerBinding blockUserShimmer4;

  @NonNull
  public final ProfileFollowingShimmerBinding blockUserShimmer5;

  @NonNull
  public final RecyclerView blockedUsersRecyclerView;

  @NonNull
  public final ConstraintLayout dataContainer;

  /**
   * This field is a ConstraintLayout, so it offers no ProgressBar methods; it is shown or hidden
   * through ordinary View visibility.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final MediumTextView qpProfileNoBlockedUser;

  @NonNull
  public final ShimmerFrameLayout qpProfileShimmerBlocked;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Every argument is stored unchanged. With six same-typed shimmer bindings and three
   * ConstraintLayouts among the parameters, a reordering in the caller compiles and silently
   * mislabels fields.
   */
  public ProfileBlockedAccountsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileFollowingShimmerBinding blockUserShimmer,
      ProfileFollowingShimmerBinding blockUserShimmer1,
      ProfileFollowingShimmerBinding blockUserShimmer2,
      ProfileFollowingShimmerBinding blockUserShimmer3,
      ProfileFollowingShimmerBinding blockUserShimmer4,
      ProfileFollowingShimmerBinding blockUserShimmer5, RecyclerView blockedUsersRecyclerView,
      ConstraintLayout dataContainer, ConstraintLayout progressBar,
      MediumTextView qpProfileNoBlockedUser, ShimmerFrameLayout qpProfileShimmerBlocked,
      ConstraintLayout toolbarContainer) {
    // _localFieldCount sizes the table of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockUserShimmer = blockUserShimmer;
    this.blockUserShimmer1 = blockUserShimmer1;
    this.blockUserShimmer2 = blockUserShimmer2;
    this.blockUserShimmer3 = blockUserShimmer3;
    this.blockUserShimmer4 = blockUserShimmer4;
    this.blockUserShimmer5 = blockUserShimmer5;
    this.blockedUsersRecyclerView = blockedUsersRecyclerView;
    this.dataContainer = dataContainer;
    this.progressBar = progressBar;
    this.qpProfileNoBlockedUser = qpProfileNoBlockedUser;
    this.qpProfileShimmerBlocked = qpProfileShimmerBlocked;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static ProfileBlockedAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component: no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_blocked_accounts_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProfileBlockedAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the XML root's layout params are not applied until the view is added to
    // a container.
    return ViewDataBinding.<ProfileBlockedAccountsFragmentBinding>inflateInternal(inflater, R.layout.profile_blocked_accounts_fragment, null, false, component);
  }

  @NonNull
  public static ProfileBlockedAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.profile_blocked_accounts_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProfileBlockedAccountsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and the binding still wraps
    // the layout's own top view.
    return ViewDataBinding.<ProfileBlockedAccountsFragmentBinding>inflateInternal(inflater, R.layout.profile_blocked_accounts_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileBlockedAccountsFragmentBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProfileBlockedAccountsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, resolved by the library through
    // the layout id.
    return (ProfileBlockedAccountsFragmentBinding)bind(component, view, R.layout.profile_blocked_accounts_fragment);
  }
}
