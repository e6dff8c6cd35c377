/*
 * Resolves layout ids and view tags to binding objects for the sound module and lists the mappers
 * of the modules it depends on. getDataBinder first turns the global layout id into a local index
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to equal the expected layout
 * tag before building FragmentSoundDetailBindingImpl or QpSoundVideoItemBindingImpl. getLayoutId
 * and convertBrIdToString are plain lookups in the two nested tables.
 */
package com.qp.sound;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.sound.databinding.FragmentSoundDetailBindingImpl;
import com.qp.sound.databinding.QpSoundVideoItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 12 is the capacity and equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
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
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key and the local indices start at 1, so a layout
    // from another module falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSOUNDDETAIL: {
          if ("layout/fragment_sound_detail_0".equals(tag)) {
            return new FragmentSoundDetailBindingImpl(component, view);
          }
          // A known layout with any other tag is rejected with an exception rather than ignored.
          throw new IllegalArgumentException("The tag for fragment_sound_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QPSOUNDVIDEOITEM: {
          if ("layout/qp_sound_video_item_0".equals(tag)) {
            return new QpSoundVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qp_sound_video_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is handled from several views: for a known id the first view must still carry
    // a tag, but the result is always null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static final int LAYOUT_FRAGMENTSOUNDDETAIL = 1;

  private static final int LAYOUT_QPSOUNDVIDEOITEM = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.sound.R.layout.fragment_sound_detail, LAYOUT_FRAGMENTSOUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.sound.R.layout.qp_sound_video_item, LAYOUT_QPSOUNDVIDEOITEM);
  }

  /**
   * Names of the binding variable ids; id 0 is the "_all" entry.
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

  public static final class InnerLayoutIdLookup {
    /**
     * Reverse of the tag checks in getDataBinder: each tag maps back to the layout id it belongs
     * to.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_sound_detail_0", com.qp.sound.R.layout.fragment_sound_detail);
      sKeys.put("layout/qp_sound_video_item_0", com.qp.sound.R.layout.qp_sound_video_item);
    }
  }
}
