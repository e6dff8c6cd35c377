/*
 * Declares the typed views of the all-results discover layout, organized as four parallel result
 * sections for challenges, hashtags, profiles and videos. Each section has a Group, a header
 * ConstraintLayout, a RecyclerView and a see-more text. Three sections also have shimmer
 * placeholders, and one text view shows the no-data state. The inflate and bind overloads without
 * a component forward to the deprecated overloads with DataBindingUtil's default component. Those
 * pass the discover_fragment_all_result layout id to ViewDataBinding, and the framework returns
 * the concrete subclass that supplies every field through the constructor. The fields are final
 * and set once, so they are ready to read as soon as inflate or bind returns.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.qp.base.presentation.customView.MediumTextView;
import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

public abstract class DiscoverFragmentAllResultBinding extends ViewDataBinding {
  /**
   * NestedScrollView, so the stacked sections can scroll as one column while each section keeps
   * its own RecyclerView.
   */
  @NonNull
  public final NestedScrollView nsvSearchedItem;

  @NonNull
  public final MediumTextView qpChallengeTitle;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so setting this
   * one field shows or hides the whole challenge section together.
   */
  @NonNull
  public final Group qpDiscoverChallengeGroup;

  @NonNull
  public final ConstraintLayout qpDiscoverChallengeHeader;

  /**
   * Shimmer placeholder for the challenge rail, separate from the RecyclerView it stands beside.
   */
  @NonNull
  public final ShimmerFrameLayout qpDiscoverChallengeRailShimmer;

  @NonNull
  public final RecyclerView qpDiscoverChallengeRecyclerView;

  @NonNull
  public final MediumTextView qpDiscoverChallengeSeeMore;

  /**
   * Same kind of Group as the challenge one, covering the views of the hashtag section.
   */
  @NonNull
  public final Group qpDiscoverHashtagGroup;

  @NonNull
  public final ConstraintLayout qpDiscoverHashtagHeader;

  @NonNull
  public final RecyclerView qpDiscoverHashtagRecyclerView;

  @NonNull
  public final MediumTextView qpDiscoverHashtagSeeMore;

  /**
   * Group covering the profile section's views; the profile section has its own title, shimmer and
   * nested shimmer layout.
   */
  @NonNull
  public final Group qpDiscoverProfileGroup;

  @NonNull
  public final ConstraintLayout qpDiscoverProfileHeader;

  @NonNull
  public final RecyclerView qpDiscoverProfileRecyclerView;

  @NonNull
  public final MediumTextView qpDiscoverProfileSeeMore;

  /**
   * The profile section has two placeholder fields: this ShimmerFrameLayout and the nested binding
   * below.
   */
  @NonNull
  public final ShimmerFrameLayout qpDiscoverProfileShimmerView;

  @NonNull
  public final MediumTextView qpDiscoverProfileTitle;

  /**
   * Nested binding for an included profile shimmer layout; its child views are reached through
   * this object, not as fields of this class.
   */
  @NonNull
  public final DiscoverProfileShimmerViewBinding qpDiscoverShimmerProfileLayout;

  @NonNull
  public final MediumTextView qpDiscoverTitle;

  /**
   * The only RegularTextView here; the section titles and see-more labels are all MediumTextView.
   */
  @NonNull
  public final RegularTextView qpDiscoverTvNoData;

  @NonNull
  public final ShimmerFrameLayout qpDiscoverVideoRailShimmer;

  /**
   * Group covering the videos section, alongside its header, RecyclerView, see-more text and rail
   * shimmer.
   */
  @NonNull
  public final Group qpDiscoverVideosGroup;

  @NonNull
  public final ConstraintLayout qpDiscoverVideosHeader;

  @NonNull
  public final RecyclerView qpDiscoverVideosRecyclerView;

  @NonNull
  public final MediumTextView qpDiscoverVideosSeeMore;

  @NonNull
  public final MediumTextView qpVideosTitle;

  /**
   * Parameters follow field-name order and must match the subclass's super call position by
   * position; many share a type, so swapped arguments of the same type would still compile.
   */
  public DiscoverFragmentAllResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nsvSearchedItem, MediumTextView qpChallengeTitle,
      Group qpDiscoverChallengeGroup, ConstraintLayout qpDiscoverChallengeHeader,
      ShimmerFrameLayout qpDiscoverChallengeRailShimmer,
      RecyclerView qpDiscoverChallengeRecyclerView, MediumTextView qpDiscoverChallengeSeeMore,
      Group qpDiscoverHashtagGroup, ConstraintLayout qpDiscoverHashtagHeader,
      RecyclerView qpDiscoverHashtagRecyclerView, MediumTextView qpDiscoverHashtagSeeMore,
      Group qpDiscoverProfileGroup, ConstraintLayout qpDiscoverProfileHeader,
      RecyclerView qpDiscoverProfileRecyclerView, MediumTextView qpDiscoverProfileSeeMore,
      ShimmerFrameLayout qpDiscoverProfileShimmerView, MediumTextView qpDiscoverProfileTitle,
      DiscoverProfileShimmerViewBinding qpDiscoverShimmerProfileLayout,
      MediumTextView qpDiscoverTitle, RegularTextView qpDiscoverTvNoData,
      ShimmerFrameLayout qpDiscoverVideoRailShimmer, Group qpDiscoverVideosGroup,
      ConstraintLayout qpDiscoverVideosHeader, RecyclerView qpDiscoverVideosRecyclerView,
      MediumTextView qpDiscoverVideosSeeMore, MediumTextView qpVideosTitle) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.nsvSearchedItem = nsvSearchedItem;
    this.qpChallengeTitle = qpChallengeTitle;
    this.qpDiscoverChallengeGroup = qpDiscoverChallengeGroup;
    this.qpDiscoverChallengeHeader = qpDiscoverChallengeHeader;
    this.qpDiscoverChallengeRailShimmer = qpDiscoverChallengeRailShimmer;
    this.qpDiscoverChallengeRecyclerView = qpDiscoverChallengeRecyclerView;
    this.qpDiscoverChallengeSeeMore = qpDiscoverChallengeSeeMore;
    this.qpDiscoverHashtagGroup = qpDiscoverHashtagGroup;
    this.qpDiscoverHashtagHeader = qpDiscoverHashtagHeader;
    this.qpDiscoverHashtagRecyclerView = qpDiscoverHashtagRecyclerView;
    this.qpDiscoverHashtagSeeMore = qpDiscoverHashtagSeeMore;
    this.qpDiscoverProfileGroup = qpDiscoverProfileGroup;
    this.qpDiscoverProfileHeader = qpDiscoverProfileHeader;
    this.qpDiscoverProfileRecyclerView = qpDiscoverProfileRecyclerView;
    this.qpDiscoverProfileSeeMore = qpDiscoverProfileSeeMore;
    this.qpDiscoverProfileShimmerView = qpDiscoverProfileShimmerView;
    this.qpDiscoverProfileTitle = qpDiscoverProfileTitle;
    this.qpDiscoverShimmerProfileLayout = qpDiscoverShimmerProfileLayout;
    this.qpDiscoverTitle = qpDiscoverTitle;
    this.qpDiscoverTvNoData = qpDiscoverTvNoData;
    this.qpDiscoverVideoRailShimmer = qpDiscoverVideoRailShimmer;
    this.qpDiscoverVideosGroup = qpDiscoverVideosGroup;
    this.qpDiscoverVideosHeader = qpDiscoverVideosHeader;
    this.qpDiscoverVideosRecyclerView = qpDiscoverVideosRecyclerView;
    this.qpDiscoverVideosSeeMore = qpDiscoverVideosSeeMore;
    this.qpVideosTitle = qpVideosTitle;
  }

  @NonNull
  public static DiscoverFragmentAllResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFragmentAllResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFragmentAllResultBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverFragmentAllResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding framework and returns the
    // concrete binding created for this layout id.
    return ViewDataBinding.<DiscoverFragmentAllResultBinding>inflateInternal(inflater, R.layout.discover_fragment_all_result, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverFragmentAllResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToParent false, so the root is left
    // unattached.
    return ViewDataBinding.<DiscoverFragmentAllResultBinding>inflateInternal(inflater, R.layout.discover_fragment_all_result, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverFragmentAllResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from discover_fragment_all_result; a view from
    // another layout does not yield a binding of this class.
    return (DiscoverFragmentAllResultBinding)bind(component, view, R.layout.discover_fragment_all_result);
  }
}
