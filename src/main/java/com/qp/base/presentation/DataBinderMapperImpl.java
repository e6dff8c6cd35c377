/*
 * Maps this module's four dialog layouts to their binding classes, and maps tag strings back to
 * layouts. getDataBinder turns a layout resource id into a case number through layoutIds, checks
 * that the root view's tag equals the expected "layout/<name>_0" string, and constructs the
 * matching BindingImpl. getLayoutId works in the other direction, from tag string to resource id,
 * through InnerLayoutIdLookup. Every layout must appear in layoutIds, in the switch and in
 * InnerLayoutIdLookup with the same name, or binding or lookup fails for it. collectDependencies
 * lists the mappers of the modules this one builds on.
 */
package com.qp.base.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.base.presentation.databinding.BasePresentationApiDeactivateDialogLayoutBindingImpl;
import com.qp.base.presentation.databinding.BasePresentationDialogProgressBindingImpl;
import com.qp.base.presentation.databinding.QpBasePresentationApiDeactivateDialogLayoutBindingImpl;
import com.qp.base.presentation.databinding.QpBasePresentationDialogProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for an unknown id, which leaves 0
   * free to mean "not handled here".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(4);
  static {
    layoutIds.put(R.layout.base_presentation_api_deactivate_dialog_layout, 1);
    layoutIds.put(R.layout.base_presentation_dialog_progress, 2);
    layoutIds.put(R.layout.qp_base_presentation_api_deactivate_dialog_layout, 3);
    layoutIds.put(R.layout.qp_base_presentation_dialog_progress, 4);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.base_presentation_dialog_progress gives 2, the tag must then be
    // "layout/base_presentation_dialog_progress_0", and the result is a new
    // BasePresentationDialogProgressBindingImpl. Any layout id not in the table gives 0 and falls
    // through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws before any case is tried, so no binding constructor ever runs on an
      // untagged view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/base_presentation_api_deactivate_dialog_layout_0".equals(tag)) {
            return new BasePresentationApiDeactivateDialogLayoutBindingImpl(bindingComponent, view);
          }
          // A tag for a different layout throws and reports the received value instead of
          // returning null, so a mismatch shows up when binding is attempted.
          throw new IllegalArgumentException("The tag for base_presentation_api_deactivate_dialog_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/base_presentation_dialog_progress_0".equals(tag)) {
            return new BasePresentationDialogProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for base_presentation_dialog_progress is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/qp_base_presentation_api_deactivate_dialog_layout_0".equals(tag)) {
            return new QpBasePresentationApiDeactivateDialogLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for qp_base_presentation_api_deactivate_dialog_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/qp_base_presentation_dialog_progress_0".equals(tag)) {
            return new QpBasePresentationDialogProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for qp_base_presentation_dialog_progress is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch has no cases, so none of these layouts
      // binds from a view array and the method returns null once the check passes.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The reverse of layoutIds: tag string to resource id. An unknown tag gives 0, just as a null
    // tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates eight new mapper instances on every call, one for each module listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.usecase.DataBinderMapperImpl());
    result.add(new com.qp.config.DataBinderMapperImpl());
    result.add(new com.qp.core.DataBinderMapperImpl());
    result.add(new com.qp.data.DataBinderMapperImpl());
    result.add(new com.qp.data.network.DataBinderMapperImpl());
    result.add(new com.qp.data.persistence.DataBinderMapperImpl());
    result.add(new com.qp.domain.DataBinderMapperImpl());
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static final class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings that getDataBinder compares against, character for
     * character, including the _0 suffix.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/base_presentation_api_deactivate_dialog_layout_0", R.layout.base_presentation_api_deactivate_dialog_layout);
      sKeys.put("layout/base_presentation_dialog_progress_0", R.layout.base_presentation_dialog_progress);
      sKeys.put("layout/qp_base_presentation_api_deactivate_dialog_layout_0", R.layout.qp_base_presentation_api_deactivate_dialog_layout);
      sKeys.put("layout/qp_base_presentation_dialog_progress_0", R.layout.qp_base_presentation_dialog_progress);
    }
  }
}
