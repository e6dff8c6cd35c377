/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks
 * the root view's tag against the expected tag string before it builds the matching Impl.
 * getLayoutId works the other way, from tag string to layout resource id, and convertBrIdToString
 * turns a binding variable id into its name. collectDependencies returns the mappers of the other
 * modules, so layouts outside this one can still be resolved.
 */
package com.qp.presentation.hashtag;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.hashtag.databinding.HashtagDetailListviewBindingImpl;
import com.qp.presentation.hashtag.databinding.HashtagDetailVerticalListviewBindingImpl;
import com.qp.presentation.hashtag.databinding.HashtagFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * can only mean "not a layout of this module".
   */
  private static final int LAYOUT_HASHTAGDETAILLISTVIEW = 1;

  private static final int LAYOUT_HASHTAGDETAILVERTICALLISTVIEW = 2;

  private static final int LAYOUT_HASHTAGFRAGMENT = 3;

  /**
   * Keyed by R.layout resource id, with the local LAYOUT_ constants as values; it is sized for the
   * three bound layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.presentation.hashtag.R.layout.hashtag_detail_listview, LAYOUT_HASHTAGDETAILLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.presentation.hashtag.R.layout.hashtag_detail_vertical_listview, LAYOUT_HASHTAGDETAILVERTICALLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.presentation.hashtag.R.layout.hashtag_fragment, LAYOUT_HASHTAGFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table, so get returns 0, the check below fails
    // and the method returns null, leaving the id to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view did not come from a data-binding layout. That case throws rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HASHTAGDETAILLISTVIEW: {
          // equals is called on the constant, so a tag that is not a String fails the match and
          // reaches the IllegalArgumentException, whose message includes the received tag.
          if ("layout/hashtag_detail_listview_0".equals(tag)) {
            return new HashtagDetailListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hashtag_detail_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_HASHTAGDETAILVERTICALLISTVIEW: {
          if ("layout/hashtag_detail_vertical_listview_0".equals(tag)) {
            return new HashtagDetailVerticalListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hashtag_detail_vertical_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_HASHTAGFRAGMENT: {
          if ("layout/hashtag_fragment_0".equals(tag)) {
            return new HashtagFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hashtag_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input yields null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. No case here builds a binding, so after the check this
    // method always returns null.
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
    // A null tag gives 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that InnerBrLookup does not hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the eleven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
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
    return result;
  }

  /**
   * Binding variable ids 0 to 3 mapped to their names, with id 0 as _all.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "drwable");
      sKeys.put(2, "index");
      sKeys.put(3, "videoInfoModel");
    }
  }

  /**
   * The inverse of the tag check in getDataBinder: each tag string, ending in _0, maps to its
   * layout resource id.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/hashtag_detail_listview_0", com.qp.presentation.hashtag.R.layout.hashtag_detail_listview);
      sKeys.put("layout/hashtag_detail_vertical_listview_0", com.qp.presentation.hashtag.R.layout.hashtag_detail_vertical_listview);
      sKeys.put("layout/hashtag_fragment_0", com.qp.presentation.hashtag.R.layout.hashtag_fragment);
    }
  }
}
