/*
 * Lets the data-binding runtime turn the validation_activity_screen layout into a
 * ValidationActivityScreenBindingImpl. A layout resource id is first converted to a local code
 * through layoutCodes. The root view's tag is then compared with the expected tag string, and only
 * a match builds the binding. getLayoutId runs the reverse lookup from tag to resource id, and
 * collectDependencies names the mappers of the modules this one builds on.
 */
package com.qp.validation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.validation.databinding.ValidationActivityScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because 0 is what layoutCodes returns for an unknown layout.
   */
  private static final int LAYOUT_VALIDATIONACTIVITYSCREEN = 1;

  public static final SparseIntArray layoutCodes = new SparseIntArray(1);

  static {
    layoutCodes.put(com.qp.validation.R.layout.validation_activity_screen, LAYOUT_VALIDATIONACTIVITYSCREEN);
  }

  public static final class BrIdStringLookup {
    public static final SparseArray<String> idToName = new SparseArray<String>(1);

    static {
      idToName.put(0, "_all");
    }
  }

  public static final class LayoutIdLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(1);

    static {
      // The key ends in _0, the same string the tag check in getDataBinder compares against.
      tagToLayoutId.put("layout/validation_activity_screen_0", com.qp.validation.R.layout.validation_activity_screen);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.usecase.DataBinderMapperImpl());
    result.add(new com.qp.base.presentation.DataBinderMapperImpl());
    result.add(new com.qp.config.DataBinderMapperImpl());
    result.add(new com.qp.core.DataBinderMapperImpl());
    result.add(new com.qp.data.DataBinderMapperImpl());
    result.add(new com.qp.data.network.DataBinderMapperImpl());
    result.add(new com.qp.data.persistence.DataBinderMapperImpl());
    result.add(new com.qp.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only layouts listed in layoutCodes get past this check; all others return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout whose tag differs from the expected string throws instead of returning
      // null. For example, a tag of layout/validation_activity_screen_1 reaches the
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_VALIDATIONACTIVITYSCREEN: {
          if ("layout/validation_activity_screen_0".equals(tag)) {
            return new ValidationActivityScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for validation_activity_screen is invalid. Received: " + tag);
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
    // Only the first view's tag is checked. No branch here builds a binding from several roots, so
    // a known layout with a tagged first view still returns null.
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
    Integer tmpCode = LayoutIdLookup.tagToLayoutId.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpKey = BrIdStringLookup.idToName.get(localId);
    return tmpKey;
  }
}
