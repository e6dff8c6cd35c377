/*
 * Maps this module's layout resource ids to their binding classes. getDataBinder turns a resource
 * id into a local index 1 to 4 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag is the expected "layout/<name>_0" string and constructs the matching Impl, returning
 * null for layouts it does not know. getLayoutId does the reverse lookup from tag string to
 * resource id, and convertBrIdToString turns variable ids into names. collectDependencies lists
 * the mappers of the other modules.
 */
package com.qp.challenges;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.challenges.databinding.ChallengesDetailBottomSheetBindingImpl;
import com.qp.challenges.databinding.ChallengesDetailFragmentBindingImpl;
import com.qp.challenges.databinding.ChallengesDetailListviewBindingImpl;
import com.qp.challenges.databinding.ChallengesDetailVerticalListviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean the layout is not in this module.
   */
  private static final int LAYOUT_CHALLENGESDETAILBOTTOMSHEET = 1;

  private static final int LAYOUT_CHALLENGESDETAILFRAGMENT = 2;

  private static final int LAYOUT_CHALLENGESDETAILLISTVIEW = 3;

  private static final int LAYOUT_CHALLENGESDETAILVERTICALLISTVIEW = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.challenges.R.layout.challenges_detail_bottom_sheet, LAYOUT_CHALLENGESDETAILBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.challenges.R.layout.challenges_detail_fragment, LAYOUT_CHALLENGESDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.challenges.R.layout.challenges_detail_listview, LAYOUT_CHALLENGESDETAILLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.challenges.R.layout.challenges_detail_vertical_listview, LAYOUT_CHALLENGESDETAILVERTICALLISTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the challenges_detail_fragment resource id yields 2 and reaches that case; an
    // id from any other module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root is required because the tag string selects the binding class; an untagged
      // view fails with an exception rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHALLENGESDETAILBOTTOMSHEET: {
          // Only the _0 tag is accepted for each layout, so any other tag throws rather than
          // binding a view whose structure may not match.
          if ("layout/challenges_detail_bottom_sheet_0".equals(tag)) {
            return new ChallengesDetailBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_detail_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESDETAILFRAGMENT: {
          if ("layout/challenges_detail_fragment_0".equals(tag)) {
            return new ChallengesDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESDETAILLISTVIEW: {
          if ("layout/challenges_detail_listview_0".equals(tag)) {
            return new ChallengesDetailListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_detail_listview is invalid. Received: " + tag);
        }
        case  LAYOUT_CHALLENGESDETAILVERTICALLISTVIEW: {
          if ("layout/challenges_detail_vertical_listview_0".equals(tag)) {
            return new ChallengesDetailVerticalListviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for challenges_detail_vertical_listview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no layout here has a case in this form, so even
      // a known layout ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give a null Integer, which is mapped to 0 here so unboxing cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.usecase.DataBinderMapperImpl());
    result.add(new com.qp.base.presentation.DataBinderMapperImpl());
    result.add(new com.qp.config.DataBinderMapperImpl());
    result.add(new com.qp.core.DataBinderMapperImpl());
    result.add(new com.qp.data.DataBinderMapperImpl());
    result.add(new com.qp.data.network.DataBinderMapperImpl());
    result.add(new com.qp.data.persistence.DataBinderMapperImpl());
    result.add(new com.qp.domain.DataBinderMapperImpl());
    result.add(new com.qp.presentation.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "drwable");
      sKeys.put(2, "index");
      sKeys.put(3, "videoInfoModel");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // Keys must stay identical to the tag strings tested in getDataBinder, so that a tag
      // resolved here to a layout id is accepted there.
      sKeys.put("layout/challenges_detail_bottom_sheet_0", com.qp.challenges.R.layout.challenges_detail_bottom_sheet);
      sKeys.put("layout/challenges_detail_fragment_0", com.qp.challenges.R.layout.challenges_detail_fragment);
      sKeys.put("layout/challenges_detail_listview_0", com.qp.challenges.R.layout.challenges_detail_listview);
      sKeys.put("layout/challenges_detail_vertical_listview_0", com.qp.challenges.R.layout.challenges_detail_vertical_listview);
    }
  }
}
