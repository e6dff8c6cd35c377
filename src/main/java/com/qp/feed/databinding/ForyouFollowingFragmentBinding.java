/*
 * Binds the foryou_following_fragment layout: its two tab text views, a fragment container and one
 * plain view. Both inflate overloads pass the new view tree to bind. bind looks up the four
 * children in order and either returns a fully populated binding or throws, naming the first one
 * it could not find.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.feed.R;

/**
 * The constructor assigns each field once. rootView is the inflated root itself and is what
 * getRoot returns.
 */
public final class ForyouFollowingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RegularTextView followingTab;

  @NonNull
  public final RegularTextView forYouTab;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final View view;

  public ForyouFollowingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegularTextView followingTab, @NonNull RegularTextView forYouTab,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull View view) {
    this.rootView = rootView;
    this.followingTab = followingTab;
    this.forYouTab = forYouTab;
    this.fragmentContainerView = fragmentContainerView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForyouFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForyouFollowingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the parent's layout
    // params while bind still receives the layout's own root. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.foryou_following_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForyouFollowingFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, and id always holds the current target. The exception
      // below therefore reports, for example, following_tab when that tab is the first one
      // missing.
      id = R.id.following_tab;
      RegularTextView followingTab = ViewBindings.findChildViewById(rootView, id);
      if (followingTab == null) {
        break missingId;
      }

      id = R.id.for_you_tab;
      RegularTextView forYouTab = ViewBindings.findChildViewById(rootView, id);
      if (forYouTab == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is never looked up. It is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new ForyouFollowingFragmentBinding((ConstraintLayout) rootView, followingTab, forYouTab,
          fragmentContainerView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
