/*
 * Maps layout ids and binding-variable ids to names for the com.qp.ui module, which declares no
 * bound layouts of its own. Its layout table is empty, so both getDataBinder overloads end in null
 * after at most a tag check, and binding creation falls to the mappers returned by
 * collectDependencies. The id-to-name table and the tag lookup are static and are filled once,
 * when their holder classes load.
 */
package com.qp.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a local code. It is empty here, so get() returns the default 0
   * for every id.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(0);

  /**
   * Index 0 is the reserved "_all" entry. Ids 1 to 3 name the bindable variables known to this
   * mapper.
   */
  public static final class BrIdStringLookup {
    public static final SparseArray<String> idToName = new SparseArray<String>(4);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "drwable");
      idToName.put(2, "index");
      idToName.put(3, "videoInfoModel");
    }
  }

  public static final class LayoutIdLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper is added per dependent module, 22 in all, which matches the initial capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.usecase.DataBinderMapperImpl());
    result.add(new com.qp.base.presentation.DataBinderMapperImpl());
    result.add(new com.qp.challenges.DataBinderMapperImpl());
    result.add(new com.qp.config.DataBinderMapperImpl());
    result.add(new com.qp.core.DataBinderMapperImpl());
    result.add(new com.qp.data.DataBinderMapperImpl());
    result.add(new com.qp.data.network.DataBinderMapperImpl());
    result.add(new com.qp.data.persistence.DataBinderMapperImpl());
    result.add(new com.qp.domain.DataBinderMapperImpl());
    result.add(new com.qp.feed.DataBinderMapperImpl());
    result.add(new com.qp.home.DataBinderMapperImpl());
    result.add(new com.qp.leaderboard.DataBinderMapperImpl());
    result.add(new com.qp.notification.DataBinderMapperImpl());
    result.add(new com.qp.presentation.DataBinderMapperImpl());
    result.add(new com.qp.presentation.creator.DataBinderMapperImpl());
    result.add(new com.qp.presentation.discover.DataBinderMapperImpl());
    result.add(new com.qp.presentation.hashtag.DataBinderMapperImpl());
    result.add(new com.qp.profile.DataBinderMapperImpl());
    result.add(new com.qp.signup.DataBinderMapperImpl());
    result.add(new com.qp.sound.DataBinderMapperImpl());
    result.add(new com.qp.validation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout with no entry is treated as not
    // handled here.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every layout reaches this line, because the table is empty and no branch creates a binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array is rejected before views[0] is read.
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
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // With an empty map, every non-null tag misses and returns 0, the same value a null tag gets.
    Integer tmpCode = LayoutIdLookup.tagToLayoutId.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, for example 4.
    String tmpKey = BrIdStringLookup.idToName.get(localId);
    return tmpKey;
  }
}
