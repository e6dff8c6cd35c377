/*
 * Looks up view bindings by layout id for this module and lists the per-module mappers that are
 * consulted as well. Nothing is put into bindingFlags or LayoutIdLookup in this code, so both
 * getDataBinder overloads return null and getLayoutId returns 0 here. Binding for real layouts
 * therefore comes from the mapper instances that collectDependencies returns. BrLookup supplies
 * names for variable ids 0 to 3, and convertBrIdToString reads from it.
 */
package com.qp;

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
   * Maps a layout resource id to a local case number. SparseIntArray.get yields 0 for a missing
   * key, and 0 means this mapper has no binding for that id.
   */
  public static final SparseIntArray bindingFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Nothing is put into bindingFlags in this code, so value is 0, the tag check is skipped and
    // the method returns null.
    final int value = bindingFlags.get(layoutId);
    if (value > 0) {
        final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(value) {
      default: {
        return null;
      }
    }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before the table lookup, so view[0] is read only when at
    // least one view exists.
    if(view == null || view.length == 0) {
      return null;
    }
    final int value = bindingFlags.get(layoutId);
    if (value > 0) {
        if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(value) {
      default: {
        return null;
      }
    }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
        return 0;
    }
    // A tag that is not in the map yields 0, the same result as a null tag.
    final Integer tmpVal = LayoutIdLookup.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0 to 3, so an unknown id gives null rather
    // than throwing.
    return BrLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of new mapper instances on every call; the capacity of 23 matches the
    // number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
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
    result.add(new com.qp.ui.DataBinderMapperImpl());
    result.add(new com.qp.validation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Fixed table of four variable names keyed by ids 0 to 3, filled once when the class is first
   * loaded.
   */
  public static final class BrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(4);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "drwable");
      brNames.put(2, "index");
      brNames.put(3, "videoInfoModel");
    }
  }

  public static final class LayoutIdLookup {
    /**
     * Has no entries in this code, so getLayoutId returns 0 for every tag.
     */
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
  }
}
