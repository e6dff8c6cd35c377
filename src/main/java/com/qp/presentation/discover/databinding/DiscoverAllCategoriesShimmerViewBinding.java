/*
 * Builds a typed holder for a placeholder screen made of one header and three card placeholders,
 * each wrapped in its own nested binding. Callers either call inflate, which creates the layout
 * and passes its root to bind, or pass an existing root straight to bind. bind finds every child
 * by id and binds it to its nested binding type before it builds the holder, so a constructed
 * instance always has all five references set.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qp.presentation.discover.R;

/**
 * Fixed once constructed: every field is final and only the constructor fills it.
 */
public final class DiscoverAllCategoriesShimmerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the card that bind looks up first.
   */
  @NonNull
  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewOne;

  /**
   * Looked up second, before the card named two, so its id is reported first if both are absent.
   */
  @NonNull
  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewThree;

  @NonNull
  public final DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewTwo;

  /**
   * Nested binding for the header, looked up last, so a missing header is reported only when all
   * three cards were found.
   */
  @NonNull
  public final DiscoverHeaderShimmerViewBinding qpDiscoverHeader;

  public DiscoverAllCategoriesShimmerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewOne,
      @NonNull DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewThree,
      @NonNull DiscoverCardShimmerViewBinding qpDiscoverCardShimmerViewTwo,
      @NonNull DiscoverHeaderShimmerViewBinding qpDiscoverHeader) {
    this.rootView = rootView;
    this.qpDiscoverCardShimmerViewOne = qpDiscoverCardShimmerViewOne;
    this.qpDiscoverCardShimmerViewThree = qpDiscoverCardShimmerViewThree;
    this.qpDiscoverCardShimmerViewTwo = qpDiscoverCardShimmerViewTwo;
    this.qpDiscoverHeader = qpDiscoverHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static DiscoverAllCategoriesShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverAllCategoriesShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attachment is always done in the next step,
    // so the view returned here is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.discover_all_categories_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DiscoverAllCategoriesShimmerViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block, skips the return and falls through to the error path, where id
    // still holds the id that was not found.
    missingId: {
      id = R.id.qp_discover_card_shimmer_view_one;
      View qpDiscoverCardShimmerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCardShimmerViewOne == null) {
        break missingId;
      }
      DiscoverCardShimmerViewBinding binding_qpDiscoverCardShimmerViewOne = DiscoverCardShimmerViewBinding.bind(qpDiscoverCardShimmerViewOne);

      // Lookup order is one, three, two, header; if three and header are both absent, the three
      // card's id is the one reported.
      id = R.id.qp_discover_card_shimmer_view_three;
      View qpDiscoverCardShimmerViewThree = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCardShimmerViewThree == null) {
        break missingId;
      }
      DiscoverCardShimmerViewBinding binding_qpDiscoverCardShimmerViewThree = DiscoverCardShimmerViewBinding.bind(qpDiscoverCardShimmerViewThree);

      id = R.id.qp_discover_card_shimmer_view_two;
      View qpDiscoverCardShimmerViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverCardShimmerViewTwo == null) {
        break missingId;
      }
      DiscoverCardShimmerViewBinding binding_qpDiscoverCardShimmerViewTwo = DiscoverCardShimmerViewBinding.bind(qpDiscoverCardShimmerViewTwo);

      id = R.id.qp_discover_header;
      View qpDiscoverHeader = ViewBindings.findChildViewById(rootView, id);
      if (qpDiscoverHeader == null) {
        break missingId;
      }
      DiscoverHeaderShimmerViewBinding binding_qpDiscoverHeader = DiscoverHeaderShimmerViewBinding.bind(qpDiscoverHeader);

      // The cast throws a ClassCastException if the given root is not a ConstraintLayout, even
      // when every child was found.
      return new DiscoverAllCategoriesShimmerViewBinding((ConstraintLayout) rootView,
          binding_qpDiscoverCardShimmerViewOne, binding_qpDiscoverCardShimmerViewThree,
          binding_qpDiscoverCardShimmerViewTwo, binding_qpDiscoverHeader);
    }
    // Turns the integer id into its resource name so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
