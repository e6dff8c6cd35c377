/*
 * Gives callers typed access to the placeholder views of the feed_video_shimmer layout, so they do
 * not need repeated findViewById calls. Both inflate overloads end in bind. bind finds each
 * required child under the root, wraps the five included menu views in FeedMenuShimmerBinding
 * objects, and passes everything to the constructor. It stops at the first child it cannot find
 * and throws, so a returned instance always has every field set. Instances share no state, and
 * each one holds references into a single inflated view tree.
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
 * Implements ViewBinding so that getRoot supplies the view to place in a parent. Every field is
 * public and final, and the constructor sets each one once.
 */
public final class FeedVideoShimmerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShimmerBack;

  /**
   * Each menuShimmer field is a nested binding that bind builds from an included child view. The
   * views inside that child are reached through this object, not through this class.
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
   * This is the same object as rootView. bind takes it from the root by a cast instead of a child
   * lookup.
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
   * Stores the references as given and checks nothing. bind is what guarantees they are non-null,
   * so any other caller has to pass views that are already resolved.
   */
  public FeedVideoShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShimmerBack,
      @NonNull FeedMenuShimmerBinding menuShimmer1, @NonNull FeedMenuShimmerBinding menuShimmer2,
      @NonNull FeedMenuShimmerBinding menuShimmer3, @NonNull FeedMenuShimmerBinding menuShimmer4,
      @NonNull FeedMenuShimmerBinding menuShimmer5, @NonNull ShimmerFrameLayout shimmer1,
      @NonNull ShimmerFrameLayout shimmer2, @NonNull ShimmerFrameLayout shimmer3,
      @NonNull ShimmerFrameLayout shimmer4, @NonNull ConstraintLayout shimmerDescription,
      @NonNull ConstraintLayout shimmerMenu, @NonNull ConstraintLayout shimmerView,
      @NonNull ConstraintLayout topBar, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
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
   * Returns the ConstraintLayout the binding was built on, which is also the object held in
   * shimmerView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FeedVideoShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false. Here parent only supplies layout
   * params, and attaching happens separately through addView before binding. When attachToParent
   * is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static FeedVideoShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_video_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVideoShimmerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after any break it still holds the id that
      // failed. For example, if menu_shimmer3 is absent, the block exits with id equal to
      // R.id.menu_shimmer3, and the two menu bindings already built are dropped. findChildViewById
      // searches the root's descendants, not the root itself.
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
      // The child is wrapped only after its null check, so FeedMenuShimmerBinding.bind is never
      // handed null.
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

      // There is no lookup here: the root itself is the shimmer view, since findChildViewById
      // never matches the root. If the inflated root is not a ConstraintLayout, the cast throws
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

      // Reached only when all sixteen lookups succeed. The root is cast again and passed as both
      // rootView and shimmerView.
      return new FeedVideoShimmerBinding((ConstraintLayout) rootView, imgShimmerBack,
          binding_menuShimmer1, binding_menuShimmer2, binding_menuShimmer3, binding_menuShimmer4,
          binding_menuShimmer5, shimmer1, shimmer2, shimmer3, shimmer4, shimmerDescription,
          shimmerMenu, shimmerView, topBar, view1, view2, view3);
    }
    // Converts the failing integer id into its full resource name, in package:type/entry form, so
    // the message names the absent view. Because checks run in a fixed order, only the first
    // absent view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
