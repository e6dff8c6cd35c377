/*
 * Declares the typed view fields of the challenges see-all fragment layout and the static entry
 * points that create it. The inflate and bind overloads without a component forward to the
 * deprecated overloads, passing DataBindingUtil's default component. Those pass the
 * discover_challenges_see_fragment layout id to ViewDataBinding, and the framework returns the
 * concrete subclass, whose constructor fills these fields. Two fields are nested bindings for
 * included shimmer item layouts rather than raw views.
 */
package com.qp.presentation.discover.databinding;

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
import com.qp.presentation.discover.R;

public abstract class DiscoverChallengesSeeFragmentBinding extends ViewDataBinding {
  /**
   * Nested binding for the first included shimmer placeholder; the subclass passes null here when
   * the include is not among the mapped views.
   */
  @NonNull
  public final DiscoverChallengeItemShimmerBinding qpDiscoverAllChallengeShimmerViewOne;

  @NonNull
  public final DiscoverChallengeItemShimmerBinding qpDiscoverAllChallengeShimmerViewTwo;

  @NonNull
  public final ShimmerFrameLayout qpDiscoverCardShimmerView;

  @NonNull
  public final ConstraintLayout qpDiscoverProgressBar;

  @NonNull
  public final RecyclerView qpDiscoverRecyclerView;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0; the remaining arguments are stored once and never reassigned.
   */
  public DiscoverChallengesSeeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      DiscoverChallengeItemShimmerBinding qpDiscoverAllChallengeShimmerViewOne,
      DiscoverChallengeItemShimmerBinding qpDiscoverAllChallengeShimmerViewTwo,
      ShimmerFrameLayout qpDiscoverCardShimmerView, ConstraintLayout qpDiscoverProgressBar,
      RecyclerView qpDiscoverRecyclerView, ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverAllChallengeShimmerViewOne = qpDiscoverAllChallengeShimmerViewOne;
    this.qpDiscoverAllChallengeShimmerViewTwo = qpDiscoverAllChallengeShimmerViewTwo;
    this.qpDiscoverCardShimmerView = qpDiscoverCardShimmerView;
    this.qpDiscoverProgressBar = qpDiscoverProgressBar;
    this.qpDiscoverRecyclerView = qpDiscoverRecyclerView;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static DiscoverChallengesSeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverChallengesSeeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverChallengesSeeFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view, again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverChallengesSeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id through the data binding framework and returns the
    // binding it creates for that layout.
    return ViewDataBinding.<DiscoverChallengesSeeFragmentBinding>inflateInternal(inflater, R.layout.discover_challenges_see_fragment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverChallengesSeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverChallengesSeeFragmentBinding>inflateInternal(inflater, R.layout.discover_challenges_see_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverChallengesSeeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from discover_challenges_see_fragment; a
    // view from another layout does not yield a binding of this class.
    return (DiscoverChallengesSeeFragmentBinding)bind(component, view, R.layout.discover_challenges_see_fragment);
  }
}
