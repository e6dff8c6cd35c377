/*
 * Turns inflated layout roots from the discover screens into their typed binding classes, using a
 * layout resource id and the root view's tag. The static table layoutIds maps each of 34 R.layout
 * ids to a local index from 1 to 34. getDataBinder switches on that index and builds a binding
 * only when the view's tag matches the expected string exactly. getLayoutId runs the other way,
 * from a tag string back to the R.layout id, through InnerLayoutIdLookup. convertBrIdToString and
 * collectDependencies expose the binding variable names and the mappers of the other modules.
 */
package com.qp.presentation.discover;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.discover.databinding.ActivitySoundsDetailBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverAllCategoriesFragmentBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverAllCategoryAdapterBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverAllCategoryRailAdapterBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverAllCategoryVerticalItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverAllCategoryVerticalRailAdapterBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverAllVideoItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverAllVideoVerticalItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverAutoSuggestionAdapterItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverCardShimmerViewBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverCategoryItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverChallengeSearchItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverChallengesSeeFragmentBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverFragmentAllResultBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverFragmentChallengeBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverFragmentHashtagBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverFragmentVideoBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverFreshArrivalItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverHashtagAllSearchItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverHashtagItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverHashtagSeeFragmentBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverLayoutDiscoverBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverProfileItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverProfileViewBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverSearchResultBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverSearchResultFragmentBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverSelectedCategoryFragmentBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeChildItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeChildVirticalItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverVideoVerticalItemBindingImpl;
import com.qp.presentation.discover.databinding.DiscoverWidgetBindingImpl;
import com.qp.presentation.discover.databinding.QpDiscoverSoundsItemBindingImpl;
import com.qp.presentation.discover.databinding.SearchProfileItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads static tables filled in class initializers, so any
 * number of instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the local indexes 1 to 34 used by the switch in
   * getDataBinder. SparseIntArray.get returns 0 for an absent key, so 0 always means "not a layout
   * of this module". The capacity of 34 matches the number of entries added below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(34);

  static {
    // Each index given here must equal the case label that builds the matching binding. For
    // example, index 1 leads to case 1, which builds ActivitySoundsDetailBindingImpl. Renumbering
    // one side without the other would build the wrong binding class or reach no case at all.
    layoutIds.put(R.layout.activity_sounds_detail, 1);
    layoutIds.put(R.layout.discover_all_categories_fragment, 2);
    layoutIds.put(R.layout.discover_all_category_adapter, 3);
    layoutIds.put(R.layout.discover_all_category_rail_adapter, 4);
    layoutIds.put(R.layout.discover_all_category_vertical_item, 5);
    layoutIds.put(R.layout.discover_all_category_vertical_rail_adapter, 6);
    layoutIds.put(R.layout.discover_all_video_item, 7);
    layoutIds.put(R.layout.discover_all_video_vertical_item, 8);
    layoutIds.put(R.layout.discover_auto_suggestion_adapter_item, 9);
    layoutIds.put(R.layout.discover_card_shimmer_view, 10);
    layoutIds.put(R.layout.discover_category_item, 11);
    layoutIds.put(R.layout.discover_challenge_search_item, 12);
    layoutIds.put(R.layout.discover_challenges_see_fragment, 13);
    layoutIds.put(R.layout.discover_fragment_all_result, 14);
    layoutIds.put(R.layout.discover_fragment_challenge, 15);
    layoutIds.put(R.layout.discover_fragment_hashtag, 16);
    layoutIds.put(R.layout.discover_fragment_video, 17);
    layoutIds.put(R.layout.discover_fresh_arrival_item, 18);
    layoutIds.put(R.layout.discover_hashtag_all_search_item, 19);
    layoutIds.put(R.layout.discover_hashtag_item, 20);
    layoutIds.put(R.layout.discover_hashtag_see_fragment, 21);
    layoutIds.put(R.layout.discover_layout_discover, 22);
    layoutIds.put(R.layout.discover_profile_item, 23);
    layoutIds.put(R.layout.discover_profile_view, 24);
    layoutIds.put(R.layout.discover_search_result, 25);
    layoutIds.put(R.layout.discover_search_result_fragment, 26);
    layoutIds.put(R.layout.discover_selected_category_fragment, 27);
    layoutIds.put(R.layout.discover_trending_challenge_child_item, 28);
    layoutIds.put(R.layout.discover_trending_challenge_child_virtical_item, 29);
    layoutIds.put(R.layout.discover_trending_challenge_item, 30);
    layoutIds.put(R.layout.discover_video_vertical_item, 31);
    layoutIds.put(R.layout.discover_widget, 32);
    layoutIds.put(R.layout.qp_discover_sounds_item, 33);
    layoutIds.put(R.layout.search_profile_item, 34);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // If layoutId is not one of the 34 keys, the lookup yields 0. The method then skips the tag
    // check and the switch and returns null, so a layout owned by another module is never rejected
    // here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tag is required before any binding is built. A layout of this module with an untagged
      // root fails here with a RuntimeException, not later with a less direct error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no known index falls out of the
      // switch. Only an index outside 1 to 34 could reach the null return below, and layoutIds
      // holds none.
      switch(localizedLayoutId) {
        // The tag is compared with equals on a constant, so a null-safe exact match is needed: a
        // tag of another type or with a different suffix fails, even when it names the same
        // layout.
        case  1: {
          if ("layout/activity_sounds_detail_0".equals(tag)) {
            return new ActivitySoundsDetailBindingImpl(component, view);
          }
          // A known layout whose tag does not match throws IllegalArgumentException that names the
          // layout and shows the tag received. The method does not return null here, so this case
          // is kept apart from the unknown-layout case.
          throw new IllegalArgumentException("The tag for activity_sounds_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/discover_all_categories_fragment_0".equals(tag)) {
            return new DiscoverAllCategoriesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_all_categories_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/discover_all_category_adapter_0".equals(tag)) {
            return new DiscoverAllCategoryAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_all_category_adapter is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/discover_all_category_rail_adapter_0".equals(tag)) {
            return new DiscoverAllCategoryRailAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_all_category_rail_adapter is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/discover_all_category_vertical_item_0".equals(tag)) {
            return new DiscoverAllCategoryVerticalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_all_category_vertical_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/discover_all_category_vertical_rail_adapter_0".equals(tag)) {
            return new DiscoverAllCategoryVerticalRailAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_all_category_vertical_rail_adapter is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/discover_all_video_item_0".equals(tag)) {
            return new DiscoverAllVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_all_video_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/discover_all_video_vertical_item_0".equals(tag)) {
            return new DiscoverAllVideoVerticalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_all_video_vertical_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/discover_auto_suggestion_adapter_item_0".equals(tag)) {
            return new DiscoverAutoSuggestionAdapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_auto_suggestion_adapter_item is invalid. Received: " + tag);
        }
        // Handled like the other cases: the binding is built from the component and the tagged
        // root view, and no further check is made.
        case  10: {
          if ("layout/discover_card_shimmer_view_0".equals(tag)) {
            return new DiscoverCardShimmerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_card_shimmer_view is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/discover_category_item_0".equals(tag)) {
            return new DiscoverCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_category_item is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/discover_challenge_search_item_0".equals(tag)) {
            return new DiscoverChallengeSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_challenge_search_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/discover_challenges_see_fragment_0".equals(tag)) {
            return new DiscoverChallengesSeeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_challenges_see_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/discover_fragment_all_result_0".equals(tag)) {
            return new DiscoverFragmentAllResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_all_result is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/discover_fragment_challenge_0".equals(tag)) {
            return new DiscoverFragmentChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_challenge is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/discover_fragment_hashtag_0".equals(tag)) {
            return new DiscoverFragmentHashtagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_hashtag is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/discover_fragment_video_0".equals(tag)) {
            return new DiscoverFragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_video is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/discover_fresh_arrival_item_0".equals(tag)) {
            return new DiscoverFreshArrivalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fresh_arrival_item is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/discover_hashtag_all_search_item_0".equals(tag)) {
            return new DiscoverHashtagAllSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_hashtag_all_search_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/discover_hashtag_item_0".equals(tag)) {
            return new DiscoverHashtagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_hashtag_item is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/discover_hashtag_see_fragment_0".equals(tag)) {
            return new DiscoverHashtagSeeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_hashtag_see_fragment is invalid. Received: " + tag);
        }
        // The tag string, the layout name in the error message and the binding class all come from
        // one layout name. Renaming the layout means changing all three, plus its entries in
        // layoutIds and InnerLayoutIdLookup.
        case  22: {
          if ("layout/discover_layout_discover_0".equals(tag)) {
            return new DiscoverLayoutDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_layout_discover is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/discover_profile_item_0".equals(tag)) {
            return new DiscoverProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_profile_item is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/discover_profile_view_0".equals(tag)) {
            return new DiscoverProfileViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_profile_view is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/discover_search_result_0".equals(tag)) {
            return new DiscoverSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_search_result is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/discover_search_result_fragment_0".equals(tag)) {
            return new DiscoverSearchResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_search_result_fragment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/discover_selected_category_fragment_0".equals(tag)) {
            return new DiscoverSelectedCategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_selected_category_fragment is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/discover_trending_challenge_child_item_0".equals(tag)) {
            return new DiscoverTrendingChallengeChildItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_trending_challenge_child_item is invalid. Received: " + tag);
        }
        // The spelling "virtical" must stay exactly as it is in the tag string, the R.layout name
        // and the class name. The match is a plain string comparison, so correcting only one of
        // them would make this case throw.
        case  29: {
          if ("layout/discover_trending_challenge_child_virtical_item_0".equals(tag)) {
            return new DiscoverTrendingChallengeChildVirticalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_trending_challenge_child_virtical_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/discover_trending_challenge_item_0".equals(tag)) {
            return new DiscoverTrendingChallengeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_trending_challenge_item is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/discover_video_vertical_item_0".equals(tag)) {
            return new DiscoverVideoVerticalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_video_vertical_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/discover_widget_0".equals(tag)) {
            return new DiscoverWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_widget is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/qp_discover_sounds_item_0".equals(tag)) {
            return new QpDiscoverSoundsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qp_discover_sounds_item is invalid. Received: " + tag);
        }
        // Index 34 is the highest value in layoutIds, so this is the last case that can be
        // reached.
        case  34: {
          if ("layout/search_profile_item_0".equals(tag)) {
            return new SearchProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_profile_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds did not know the layout id. The null tells the caller that this
    // mapper cannot bind the view.
    return null;
  }

  /**
   * The variant for a layout whose root is split into several views. Only views[0] is looked at.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below cannot throw an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a layout of this module, the first view must carry a tag or a RuntimeException is
    // thrown. There is no switch after that check, so this method returns null for every input
    // that gets past it.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map. HashMap would accept a null key, but no null
    // key is ever stored, so the answer would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // Exact-string lookup in InnerLayoutIdLookup. For example, "layout/discover_widget_0" gives
    // R.layout.discover_widget, and any string not in the table, including one that differs only
    // in case, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is unboxed only when it is not null, so a missing key returns 0 rather
    // than throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. Only ids 0 to 3 have names, so any
    // other localId gives null and no exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 equals the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // Every call builds new mapper instances, so callers that call it more than once get distinct
    // objects each time. The order of the adds is the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.usecase.DataBinderMapperImpl());
    result.add(new com.qp.base.presentation.DataBinderMapperImpl());
    result.add(new com.qp.config.DataBinderMapperImpl());
    result.add(new com.qp.core.DataBinderMapperImpl());
    result.add(new com.qp.data.DataBinderMapperImpl());
    result.add(new com.qp.data.network.DataBinderMapperImpl());
    result.add(new com.qp.data.persistence.DataBinderMapperImpl());
    result.add(new com.qp.domain.DataBinderMapperImpl());
    result.add(new com.qp.feed.DataBinderMapperImpl());
    result.add(new com.qp.presentation.DataBinderMapperImpl());
    result.add(new com.qp.presentation.hashtag.DataBinderMapperImpl());
    // Only the direct list is returned. The mappers in it are not asked for their own dependencies
    // here.
    return result;
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. The ids are small dense
   * integers, so a SparseArray with capacity 4 holds all of them without growing.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is stored under the name "_all", next to the three variable names.
      sKeys.put(0, "_all");
      // The name "drwable" is stored exactly as written. convertBrIdToString returns it without
      // any change.
      sKeys.put(1, "drwable");
      sKeys.put(2, "index");
      // Id 3 is the last entry, so ids 0 to 3 are the full range that gives a non-null name.
      sKeys.put(3, "videoInfoModel");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: from a root tag string to an R.layout id. Its
   * 34 keys must be the same strings that the switch compares against.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The initial capacity is 34, one for each layout. That number only sizes the table; it does
     * not cap it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // A tag that getDataBinder accepts for a layout should map here to that layout's R.layout
      // id. Then getLayoutId(tag) followed by getDataBinder with the same tag ends in the same
      // case and does not throw.
      sKeys.put("layout/activity_sounds_detail_0", R.layout.activity_sounds_detail);
      sKeys.put("layout/discover_all_categories_fragment_0", R.layout.discover_all_categories_fragment);
      sKeys.put("layout/discover_all_category_adapter_0", R.layout.discover_all_category_adapter);
      sKeys.put("layout/discover_all_category_rail_adapter_0", R.layout.discover_all_category_rail_adapter);
      sKeys.put("layout/discover_all_category_vertical_item_0", R.layout.discover_all_category_vertical_item);
      sKeys.put("layout/discover_all_category_vertical_rail_adapter_0", R.layout.discover_all_category_vertical_rail_adapter);
      sKeys.put("layout/discover_all_video_item_0", R.layout.discover_all_video_item);
      sKeys.put("layout/discover_all_video_vertical_item_0", R.layout.discover_all_video_vertical_item);
      sKeys.put("layout/discover_auto_suggestion_adapter_item_0", R.layout.discover_auto_suggestion_adapter_item);
      sKeys.put("layout/discover_card_shimmer_view_0", R.layout.discover_card_shimmer_view);
      sKeys.put("layout/discover_category_item_0", R.layout.discover_category_item);
      sKeys.put("layout/discover_challenge_search_item_0", R.layout.discover_challenge_search_item);
      sKeys.put("layout/discover_challenges_see_fragment_0", R.layout.discover_challenges_see_fragment);
      sKeys.put("layout/discover_fragment_all_result_0", R.layout.discover_fragment_all_result);
      sKeys.put("layout/discover_fragment_challenge_0", R.layout.discover_fragment_challenge);
      sKeys.put("layout/discover_fragment_hashtag_0", R.layout.discover_fragment_hashtag);
      sKeys.put("layout/discover_fragment_video_0", R.layout.discover_fragment_video);
      sKeys.put("layout/discover_fresh_arrival_item_0", R.layout.discover_fresh_arrival_item);
      sKeys.put("layout/discover_hashtag_all_search_item_0", R.layout.discover_hashtag_all_search_item);
      sKeys.put("layout/discover_hashtag_item_0", R.layout.discover_hashtag_item);
      sKeys.put("layout/discover_hashtag_see_fragment_0", R.layout.discover_hashtag_see_fragment);
      sKeys.put("layout/discover_layout_discover_0", R.layout.discover_layout_discover);
      sKeys.put("layout/discover_profile_item_0", R.layout.discover_profile_item);
      sKeys.put("layout/discover_profile_view_0", R.layout.discover_profile_view);
      sKeys.put("layout/discover_search_result_0", R.layout.discover_search_result);
      sKeys.put("layout/discover_search_result_fragment_0", R.layout.discover_search_result_fragment);
      sKeys.put("layout/discover_selected_category_fragment_0", R.layout.discover_selected_category_fragment);
      sKeys.put("layout/discover_trending_challenge_child_item_0", R.layout.discover_trending_challenge_child_item);
      // The misspelled name is kept here too, so this key matches the string tested in case 29.
      sKeys.put("layout/discover_trending_challenge_child_virtical_item_0", R.layout.discover_trending_challenge_child_virtical_item);
      sKeys.put("layout/discover_trending_challenge_item_0", R.layout.discover_trending_challenge_item);
      sKeys.put("layout/discover_video_vertical_item_0", R.layout.discover_video_vertical_item);
      sKeys.put("layout/discover_widget_0", R.layout.discover_widget);
      sKeys.put("layout/qp_discover_sounds_item_0", R.layout.qp_discover_sounds_item);
      // Last entry. Its value, R.layout.search_profile_item, maps to index 34 in layoutIds, which
      // ends the chain from tag to id to binding class.
      sKeys.put("layout/search_profile_item_0", R.layout.search_profile_item);
    }
  }
}
