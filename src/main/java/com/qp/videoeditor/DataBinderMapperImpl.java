/*
 * Maps the add_clip_art_dialog_fragment layout to an AddClipArtDialogFragmentBindingImpl for the
 * data-binding runtime. getDataBinder turns the resource id into a local code and requires the
 * root view to carry a tag. It builds the binding only for the exact expected tag string and
 * throws for any other. getLayoutId and convertBrIdToString answer the reverse lookups from static
 * tables, and collectDependencies lists the ten mappers of the modules this one relies on.
 */
package com.qp.videoeditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.videoeditor.databinding.AddClipArtDialogFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The code is 1 rather than 0, because an absent key in layoutCodes reads as 0 and means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ADDCLIPARTDIALOGFRAGMENT = 1;

  public static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    // The key is the resource id read from this module's R, so getDataBinder matches only when
    // called with that same id.
    layoutCodes.put(R.layout.add_clip_art_dialog_fragment, LAYOUT_ADDCLIPARTDIALOGFRAGMENT);
  }

  public static final class BrIdStringLookup {
    /**
     * A lookup of 3 returns "videoInfoModel"; ids outside 0 to 3 return null.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(4);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "drwable");
      idToName.put(2, "index");
      idToName.put(3, "videoInfoModel");
    }
  }

  public static final class LayoutIdLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      tagToLayoutId.put("layout/add_clip_art_dialog_fragment_0", R.layout.add_clip_art_dialog_fragment);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDCLIPARTDIALOGFRAGMENT: {
          // equals is called on the constant, so it cannot throw on the tag, and a null tag has
          // already thrown above. Any other tag, for example
          // layout/add_clip_art_dialog_fragment_1, reaches the exception below.
          if ("layout/add_clip_art_dialog_fragment_0".equals(tag)) {
            return new AddClipArtDialogFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_clip_art_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard protects the read of views[0] below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This overload never builds a binding, so every path that doesn't throw ends here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null and unknown tags both map to 0. The single known tag maps to the layout's resource id.
    Integer tmpCode = LayoutIdLookup.tagToLayoutId.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpKey = BrIdStringLookup.idToName.get(localId);
    return tmpKey;
  }
}
