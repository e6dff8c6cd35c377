/*
 * Decides which binding class to build for a view of this module's layouts, and lists the mappers
 * of the modules it depends on. getDataBinder looks the layout id up in LAYOUT_IDS, checks that
 * the view's tag names the same layout, then constructs the matching BindingImpl. getLayoutId does
 * the reverse lookup, from tag to layout id, through LayoutTagIds. BrIdNames turns variable ids
 * into names for convertBrIdToString. All three tables are static and filled once in static
 * initializers.
 */
package com.qp.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.home.databinding.HomeActivityHomeBindingImpl;
import com.qp.home.databinding.HomeImageVideoSheetBindingImpl;
import com.qp.home.databinding.HomeNavBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's binding indexes
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(3);

  static {
    LAYOUT_IDS.put(R.layout.home_activity_home, 1);
    LAYOUT_IDS.put(R.layout.home_image_video_sheet, 2);
    LAYOUT_IDS.put(R.layout.home_nav, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 10 matches the ten mappers added below.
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

  @Override
  public String convertBrIdToString(int brId) {
    // SparseArray.get yields null for an id not in NAMES, for example 7.
    return BrIdNames.NAMES.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and every real index here starts at 1, so
    // unknown layouts fall through to the final null.
    int binderIndex = LAYOUT_IDS.get(layoutId);
    if (binderIndex > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (binderIndex == 1) {
        // The tag must name this very layout. A view inflated from another layout but passed with
        // this id fails here, before any binding is built.
        if (!"layout/home_activity_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_activity_home is invalid. Received: " + tag);
        }
        return new HomeActivityHomeBindingImpl(component, view);
      }
      if (binderIndex == 2) {
        if (!"layout/home_image_video_sheet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_image_video_sheet is invalid. Received: " + tag);
        }
        return new HomeImageVideoSheetBindingImpl(component, view);
      }
      if (binderIndex == 3) {
        if (!"layout/home_nav_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_nav is invalid. Received: " + tag);
        }
        return new HomeNavBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in IDS gives null from the map, which becomes 0, just as a null tag does.
    Integer layoutId = LayoutTagIds.IDS.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and only for layouts of this module. In every case
    // that does not throw, the result is null.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // Maps layout tags to layout resource ids
  public static final class LayoutTagIds {
    public static final HashMap<String, Integer> IDS = new HashMap<String, Integer>(3);

    static {
      IDS.put("layout/home_activity_home_0", R.layout.home_activity_home);
      IDS.put("layout/home_image_video_sheet_0", R.layout.home_image_video_sheet);
      IDS.put("layout/home_nav_0", R.layout.home_nav);
    }
  }

  // Maps BR ids to their names
  public static final class BrIdNames {
    public static final SparseArray<String> NAMES = new SparseArray<String>(4);

    static {
      NAMES.put(0, "_all");
      NAMES.put(1, "drwable");
      NAMES.put(2, "index");
      NAMES.put(3, "videoInfoModel");
    }
  }
}
