/*
 * Resolves layout ids and view tags to binding objects for the notification module and lists the
 * mappers of the modules it depends on. getDataBinder turns the global layout id into a local index
 * through INTERNAL_LAYOUT_ID_LOOKUP, then requires the view's tag to equal the expected layout tag
 * before building the binding.
 */
package com.qp.notification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.notification.databinding.NotificationLayoutInactiveBlankBindingImpl;
import com.qp.notification.databinding.NotificationLayoutNotificationBindingImpl;
import com.qp.notification.databinding.NotificationShimmerItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the ten mappers added below.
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout outside this module skips the
    // switch and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view of a known layout that has no tag throws, instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NOTIFICATIONLAYOUTINACTIVEBLANK: {
          // Each layout expects its own tag with the _0 suffix; any other tag throws an
          // IllegalArgumentException that names the tag.
          if ("layout/notification_layout_inactive_blank_0".equals(tag)) {
            return new NotificationLayoutInactiveBlankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_layout_inactive_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONLAYOUTNOTIFICATION: {
          if ("layout/notification_layout_notification_0".equals(tag)) {
            return new NotificationLayoutNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_layout_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSHIMMERITEM: {
          if ("layout/notification_shimmer_item_0".equals(tag)) {
            return new NotificationShimmerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_shimmer_item is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For multi-root views, a known layout is only tag-checked; none of these layouts maps to a
    // binding here, so the result is null.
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
    // A null or unknown tag yields 0, the same value that means "not found" in the lookup above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not listed in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Local ids start at 1 because 0 is what the lookup returns for an unknown layout.
   */
  private static final int LAYOUT_NOTIFICATIONLAYOUTINACTIVEBLANK = 1;

  private static final int LAYOUT_NOTIFICATIONLAYOUTNOTIFICATION = 2;

  private static final int LAYOUT_NOTIFICATIONSHIMMERITEM = 3;

  /**
   * Sized for the three layouts of this module; the keys are global resource ids and the values
   * are the local ids above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.notification.R.layout.notification_layout_inactive_blank, LAYOUT_NOTIFICATIONLAYOUTINACTIVEBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.notification.R.layout.notification_layout_notification, LAYOUT_NOTIFICATIONLAYOUTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.qp.notification.R.layout.notification_shimmer_item, LAYOUT_NOTIFICATIONSHIMMERITEM);
  }

  /**
   * Mirrors the ids in BR, from number to name.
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
   * The reverse of the tag check in getDataBinder: it maps each expected tag back to its layout
   * id.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/notification_layout_inactive_blank_0", com.qp.notification.R.layout.notification_layout_inactive_blank);
      sKeys.put("layout/notification_layout_notification_0", com.qp.notification.R.layout.notification_layout_notification);
      sKeys.put("layout/notification_shimmer_item_0", com.qp.notification.R.layout.notification_shimmer_item);
    }
  }
}
