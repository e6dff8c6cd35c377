/*
 * Holds typed references to the placeholder views of the following_video_shimmer layout, which has
 * the same set of views as the feed shimmer binding. inflate always hands the fresh view tree to
 * bind. bind resolves sixteen child views in a fixed order, builds a FeedMenuShimmerBinding for
 * each of the five included menu views, and only then calls the constructor. Any absent child ends
 * bind with an exception, so partially filled instances never escape. Each instance refers to one
 * view tree and shares nothing with others.
 */
package com.qp.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.feed.R;

/**
 * A ViewBinding whose fields are all public and final. They are set exactly once by the
 * constructor and read directly by callers.
 */
public final class FollowingVideoShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShimmerBack;

  /**
   * Each of the five menu fields wraps an included child view in its own FeedMenuShimmerBinding.
   * Views inside those children are reached through the nested binding.
   */
  @NonNull
  public final FeedMenuShimmerBinding menuShimmer1;

  @NonNull
  public final FeedMenuShimmerBinding menuShimmer2;

  @NonNull
  public final FeedMenuShimmerBinding menuShimmer3;

  @NonNull
  public final FeedMenuShimmerBinding menuShimmer4;

  @NonNull
  public final FeedMenuShimmerBinding menuShimmer5;

  @NonNull
  public final ShimmerFrameLayout shimmer1;

  @NonNull
  public final ShimmerFrameLayout shimmer2;

  @NonNull
  public final ShimmerFrameLayout shimmer3;

  @NonNull
  public final ShimmerFrameLayout shimmer4;

  @NonNull
  public final ConstraintLayout shimmerDescription;

  @NonNull
  public final ConstraintLayout shimmerMenu;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout shimmerView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Assigns the arguments unchanged and performs no null checks of its own. Only bind ensures that
   * every argument was actually found.
   */
  public FollowingVideoShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShimmerBack, @NonNull FeedMenuShimmerBinding menuShimmer1,
      @NonNull FeedMenuShimmerBinding menuShimmer2, @NonNull FeedMenuShimmerBinding menuShimmer3,
      @NonNull FeedMenuShimmerBinding menuShimmer4, @NonNull FeedMenuShimmerBinding menuShimmer5,
      @NonNull ShimmerFrameLayout shimmer1, @NonNull ShimmerFrameLayout shimmer2,
      @NonNull ShimmerFrameLayout shimmer3, @NonNull ShimmerFrameLayout shimmer4,
      @NonNull ConstraintLayout shimmerDescription, @NonNull ConstraintLayout shimmerMenu,
      @NonNull ConstraintLayout shimmerView, @NonNull ConstraintLayout topBar, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.imgShimmerBack = imgShimmerBack;
    this.menuShimmer1 = menuShimmer1;
    this.menuShimmer2 = menuShimmer2;
    this.menuShimmer3 = menuShimmer3;
    this.menuShimmer4 = menuShimmer4;
    this.menuShimmer5 = menuShimmer5;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmerDescription = shimmerDescription;
    this.shimmerMenu = shimmerMenu;
    this.shimmerView = shimmerView;
    this.topBar = topBar;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Satisfies ViewBinding by returning the root ConstraintLayout, which is the same object as
   * shimmerView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching. The returned root therefore has no layout params from a
   * parent until the caller adds it.
   */
  @NonNull
  public static FollowingVideoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowingVideoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and the
    // real attach is the addView call below. Passing attachToParent true with a null parent fails
    // on that addView call.
    View root = inflater.inflate(R.layout.following_video_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowingVideoShimmerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // Before each lookup, id is set to the view being searched for. That way the code after the
      // block can name whichever view caused the break. For example, a missing shimmer2 leaves id
      // equal to R.id.shimmer2 and discards the five menu bindings already made.
      id = R.id.img_shimmer_back;
      ImageView imgShimmerBack = ViewBindings.findChildViewById(rootView, id);
      if (imgShimmerBack == null) {
        break missingId;
      }

      id = R.id.menu_shimmer1;
      View menuShimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (menuShimmer1 == null) {
        break missingId;
      }
      // FeedMenuShimmerBinding.bind runs only after the child has passed its null check, so it
      // never receives null.
      FeedMenuShimmerBinding binding_menuShimmer1 = FeedMenuShimmerBinding.bind(menuShimmer1);

      id = R.id.menu_shimmer2;
      View menuShimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (menuShimmer2 == null) {
        break missingId;
      }
      FeedMenuShimmerBinding binding_menuShimmer2 = FeedMenuShimmerBinding.bind(menuShimmer2);

      id = R.id.menu_shimmer3;
      View menuShimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (menuShimmer3 == null) {
        break missingId;
      }
      FeedMenuShimmerBinding binding_menuShimmer3 = FeedMenuShimmerBinding.bind(menuShimmer3);

      id = R.id.menu_shimmer4;
      View menuShimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (menuShimmer4 == null) {
        break missingId;
      }
      FeedMenuShimmerBinding binding_menuShimmer4 = FeedMenuShimmerBinding.bind(menuShimmer4);

      id = R.id.menu_shimmer5;
      View menuShimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (menuShimmer5 == null) {
        break missingId;
      }
      FeedMenuShimmerBinding binding_menuShimmer5 = FeedMenuShimmerBinding.bind(menuShimmer5);

      id = R.id.shimmer1;
      ShimmerFrameLayout shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      ShimmerFrameLayout shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      ShimmerFrameLayout shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = R.id.shimmer4;
      ShimmerFrameLayout shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }

      id = R.id.shimmer_description;
      ConstraintLayout shimmerDescription = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDescription == null) {
        break missingId;
      }

      id = R.id.shimmer_menu;
      ConstraintLayout shimmerMenu = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenu == null) {
        break missingId;
      }

      // The shimmer view is the root itself, not a lookup result, because findChildViewById
      // searches only below the root. A root of any other type makes this cast throw
      // ClassCastException.
      ConstraintLayout shimmerView = (ConstraintLayout) rootView;

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups have returned non-null. The root appears twice in the
      // arguments, as rootView and as shimmerView.
      return new FollowingVideoShimmerBinding((ConstraintLayout) rootView, imgShimmerBack,
          binding_menuShimmer1, binding_menuShimmer2, binding_menuShimmer3, binding_menuShimmer4,
          binding_menuShimmer5, shimmer1, shimmer2, shimmer3, shimmer4, shimmerDescription,
          shimmerMenu, shimmerView, topBar, view1, view2, view3);
    }
    // getResourceName turns the failing integer into a readable package:type/entry name for the
    // message. Since lookups follow a fixed order, only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
