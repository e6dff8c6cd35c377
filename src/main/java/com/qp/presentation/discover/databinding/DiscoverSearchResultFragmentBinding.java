/*
 * Typed handle for the discover_search_result_fragment layout. It exposes the root, a header, a
 * tab card, five tab text views and five line views, five ConstraintLayouts named after the tabs,
 * a general title, and four result sections. Each section has a section layout, a rail layout, a
 * RecyclerView and a see-all text view, and three of them also have a title text view. Static
 * factories inflate the layout or wrap an existing view, always routing through the
 * component-taking overloads with DataBindingUtil.getDefaultComponent(). The fields are the only
 * state here; colouring is left to the concrete subclass.
 */
package com.qp.presentation.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qp.base.presentation.customView.RegularTextView;
import com.qp.presentation.discover.R;

/**
 * Every field is final, annotated non-null and assigned exactly once in the constructor.
 */
public abstract class DiscoverSearchResultFragmentBinding extends ViewDataBinding {
  /**
   * This and the other tab-named ConstraintLayouts (qpDiscoverProfile, qpDiscoverVideos,
   * qpDiscoverHashtags, qpDiscoverChallenge) are found by id and receive no colour adapter in the
   * subclass.
   */
  @NonNull
  public final ConstraintLayout qpDiscoverAll;

  /**
   * The all-video section, like the profile, hashtag and challenge sections, is exposed as three
   * views: a section layout, a rail layout and a RecyclerView.
   */
  @NonNull
  public final ConstraintLayout qpDiscoverAllVideoRail;

  /**
   * The binding sets neither an adapter nor a layout manager on this or the other RecyclerViews;
   * that is left to code using the binding.
   */
  @NonNull
  public final RecyclerView qpDiscoverAllVideoRecyclerview;

  @NonNull
  public final ConstraintLayout qpDiscoverAllVideoSection;

  @NonNull
  public final ConstraintLayout qpDiscoverChallenge;

  @NonNull
  public final ConstraintLayout qpDiscoverHashtags;

  /**
   * The five Line text views get bgTextViewColor in the subclass rather than a text colour
   * adapter.
   */
  @NonNull
  public final RegularTextView qpDiscoverLineAll;

  @NonNull
  public final RegularTextView qpDiscoverLineChallenge;

  @NonNull
  public final RegularTextView qpDiscoverLineHashtags;

  @NonNull
  public final RegularTextView qpDiscoverLineProfile;

  @NonNull
  public final RegularTextView qpDiscoverLineVideos;

  @NonNull
  public final ConstraintLayout qpDiscoverProfile;

  @NonNull
  public final ConstraintLayout qpDiscoverProfileRail;

  @NonNull
  public final RecyclerView qpDiscoverProfileRecyclerview;

  @NonNull
  public final ConstraintLayout qpDiscoverProfileSection;

  /**
   * Each of the four see-all text views gets both textDrawableTintColor and textColorTextView.
   */
  @NonNull
  public final RegularTextView qpDiscoverProfileSeeAll;

  @NonNull
  public final ConstraintLayout qpDiscoverResultHashtagsRail;

  @NonNull
  public final RecyclerView qpDiscoverResultHashtagsRecyclerview;

  @NonNull
  public final ConstraintLayout qpDiscoverResultHashtagsSection;

  @NonNull
  public final ConstraintLayout qpDiscoverSearchChallengeRail;

  @NonNull
  public final RecyclerView qpDiscoverSearchChallengeRecyclerview;

  @NonNull
  public final ConstraintLayout qpDiscoverSearchChallengeSection;

  @NonNull
  public final RegularTextView qpDiscoverSeeAllResultHashtags;

  @NonNull
  public final RegularTextView qpDiscoverSeeAllVideo;

  @NonNull
  public final RegularTextView qpDiscoverSeeSearchChallenge;

  /**
   * The tab card is found by id and gets no adapter.
   */
  @NonNull
  public final CardView qpDiscoverTab;

  /**
   * The five Tab text views are coloured with textTabBarColor, an adapter no other view in this
   * layout receives.
   */
  @NonNull
  public final RegularTextView qpDiscoverTabAll;

  @NonNull
  public final RegularTextView qpDiscoverTabChallenge;

  @NonNull
  public final RegularTextView qpDiscoverTabHashtags;

  @NonNull
  public final RegularTextView qpDiscoverTabProfile;

  @NonNull
  public final RegularTextView qpDiscoverTabVideos;

  /**
   * This title and the three section titles receive textColorTextView only.
   */
  @NonNull
  public final RegularTextView qpDiscoverTitle;

  @NonNull
  public final RegularTextView qpDiscoverTitleAllVideo;

  @NonNull
  public final RegularTextView qpDiscoverTitleResultHashtags;

  @NonNull
  public final RegularTextView qpDiscoverTitleSearchChallenge;

  @NonNull
  public final ConstraintLayout qpDiscoverVideos;

  /**
   * The header is found by id and gets no adapter.
   */
  @NonNull
  public final ConstraintLayout qpPresentationHeader;

  /**
   * The subclass passes slot 0, which holds the layout root, for this field.
   */
  @NonNull
  public final ConstraintLayout qpPresentationSearchResult;

  /**
   * Parameters follow the fields' alphabetical order, not layout order. The subclass passes
   * arguments by position, so a parameter placed out of order next to another of the same type
   * still compiles but binds the wrong view. Adding a view means adding a field, a parameter at
   * its sorted position and the matching cast in the subclass.
   */
  public DiscoverSearchResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout qpDiscoverAll,
      ConstraintLayout qpDiscoverAllVideoRail, RecyclerView qpDiscoverAllVideoRecyclerview,
      ConstraintLayout qpDiscoverAllVideoSection, ConstraintLayout qpDiscoverChallenge,
      ConstraintLayout qpDiscoverHashtags, RegularTextView qpDiscoverLineAll,
      RegularTextView qpDiscoverLineChallenge, RegularTextView qpDiscoverLineHashtags,
      RegularTextView qpDiscoverLineProfile, RegularTextView qpDiscoverLineVideos,
      ConstraintLayout qpDiscoverProfile, ConstraintLayout qpDiscoverProfileRail,
      RecyclerView qpDiscoverProfileRecyclerview, ConstraintLayout qpDiscoverProfileSection,
      RegularTextView qpDiscoverProfileSeeAll, ConstraintLayout qpDiscoverResultHashtagsRail,
      RecyclerView qpDiscoverResultHashtagsRecyclerview,
      ConstraintLayout qpDiscoverResultHashtagsSection,
      ConstraintLayout qpDiscoverSearchChallengeRail,
      RecyclerView qpDiscoverSearchChallengeRecyclerview,
      ConstraintLayout qpDiscoverSearchChallengeSection,
      RegularTextView qpDiscoverSeeAllResultHashtags, RegularTextView qpDiscoverSeeAllVideo,
      RegularTextView qpDiscoverSeeSearchChallenge, CardView qpDiscoverTab,
      RegularTextView qpDiscoverTabAll, RegularTextView qpDiscoverTabChallenge,
      RegularTextView qpDiscoverTabHashtags, RegularTextView qpDiscoverTabProfile,
      RegularTextView qpDiscoverTabVideos, RegularTextView qpDiscoverTitle,
      RegularTextView qpDiscoverTitleAllVideo, RegularTextView qpDiscoverTitleResultHashtags,
      RegularTextView qpDiscoverTitleSearchChallenge, ConstraintLayout qpDiscoverVideos,
      ConstraintLayout qpPresentationHeader, ConstraintLayout qpPresentationSearchResult) {
    // The base class keeps the root and the component; only the view references are stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.qpDiscoverAll = qpDiscoverAll;
    this.qpDiscoverAllVideoRail = qpDiscoverAllVideoRail;
    this.qpDiscoverAllVideoRecyclerview = qpDiscoverAllVideoRecyclerview;
    this.qpDiscoverAllVideoSection = qpDiscoverAllVideoSection;
    this.qpDiscoverChallenge = qpDiscoverChallenge;
    this.qpDiscoverHashtags = qpDiscoverHashtags;
    this.qpDiscoverLineAll = qpDiscoverLineAll;
    this.qpDiscoverLineChallenge = qpDiscoverLineChallenge;
    this.qpDiscoverLineHashtags = qpDiscoverLineHashtags;
    this.qpDiscoverLineProfile = qpDiscoverLineProfile;
    this.qpDiscoverLineVideos = qpDiscoverLineVideos;
    this.qpDiscoverProfile = qpDiscoverProfile;
    this.qpDiscoverProfileRail = qpDiscoverProfileRail;
    this.qpDiscoverProfileRecyclerview = qpDiscoverProfileRecyclerview;
    this.qpDiscoverProfileSection = qpDiscoverProfileSection;
    this.qpDiscoverProfileSeeAll = qpDiscoverProfileSeeAll;
    this.qpDiscoverResultHashtagsRail = qpDiscoverResultHashtagsRail;
    this.qpDiscoverResultHashtagsRecyclerview = qpDiscoverResultHashtagsRecyclerview;
    this.qpDiscoverResultHashtagsSection = qpDiscoverResultHashtagsSection;
    this.qpDiscoverSearchChallengeRail = qpDiscoverSearchChallengeRail;
    this.qpDiscoverSearchChallengeRecyclerview = qpDiscoverSearchChallengeRecyclerview;
    this.qpDiscoverSearchChallengeSection = qpDiscoverSearchChallengeSection;
    this.qpDiscoverSeeAllResultHashtags = qpDiscoverSeeAllResultHashtags;
    this.qpDiscoverSeeAllVideo = qpDiscoverSeeAllVideo;
    this.qpDiscoverSeeSearchChallenge = qpDiscoverSeeSearchChallenge;
    this.qpDiscoverTab = qpDiscoverTab;
    this.qpDiscoverTabAll = qpDiscoverTabAll;
    this.qpDiscoverTabChallenge = qpDiscoverTabChallenge;
    this.qpDiscoverTabHashtags = qpDiscoverTabHashtags;
    this.qpDiscoverTabProfile = qpDiscoverTabProfile;
    this.qpDiscoverTabVideos = qpDiscoverTabVideos;
    this.qpDiscoverTitle = qpDiscoverTitle;
    this.qpDiscoverTitleAllVideo = qpDiscoverTitleAllVideo;
    this.qpDiscoverTitleResultHashtags = qpDiscoverTitleResultHashtags;
    this.qpDiscoverTitleSearchChallenge = qpDiscoverTitleSearchChallenge;
    this.qpDiscoverVideos = qpDiscoverVideos;
    this.qpPresentationHeader = qpPresentationHeader;
    this.qpPresentationSearchResult = qpPresentationSearchResult;
  }

  @NonNull
  public static DiscoverSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverSearchResultFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the library with the layout id, so the returned object is whichever
    // binding the library registers for discover_search_result_fragment.
    return ViewDataBinding.<DiscoverSearchResultFragmentBinding>inflateInternal(inflater, R.layout.discover_search_result_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiscoverSearchResultFragmentBinding>inflateInternal(inflater, R.layout.discover_search_result_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverSearchResultFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on view having been inflated from discover_search_result_fragment.
    return (DiscoverSearchResultFragmentBinding)bind(component, view, R.layout.discover_search_result_fragment);
  }
}
