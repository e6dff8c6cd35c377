/*
 * Links the creator module's layout resources and view tags to their binding classes, so Android
 * Data Binding can build a binding object for a view inflated from one of these layouts.
 * layoutIdMap turns a global R.layout id into a small local number. getDataBinder switches on that
 * number and checks the root view's tag before it constructs the matching BindingImpl.
 * LayoutTagMap runs the other way, from tag string back to layout id. collectDependencies supplies
 * the mappers of the modules this one builds on, and BrIdLookup turns binding variable ids into
 * their names.
 */
package com.qp.presentation.creator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.creator.databinding.CreatorActivityEditCoverBindingImpl;
import com.qp.presentation.creator.databinding.CreatorAutoSuggestionAdapterItemBindingImpl;
import com.qp.presentation.creator.databinding.CreatorContentItemAddButtonLayoutBindingImpl;
import com.qp.presentation.creator.databinding.CreatorDialogBindingImpl;
import com.qp.presentation.creator.databinding.CreatorDialogItemviewBindingImpl;
import com.qp.presentation.creator.databinding.CreatorDialogItemviewVerticalBindingImpl;
import com.qp.presentation.creator.databinding.CreatorEditCoverSheetBindingImpl;
import com.qp.presentation.creator.databinding.CreatorFragmentAddMusicBindingImpl;
import com.qp.presentation.creator.databinding.CreatorFragmentCreatorTabBindingImpl;
import com.qp.presentation.creator.databinding.CreatorFragmentCropImageBindingImpl;
import com.qp.presentation.creator.databinding.CreatorFragmentPostVideoBindingImpl;
import com.qp.presentation.creator.databinding.CreatorFragmentPostVideoVerticalBindingImpl;
import com.qp.presentation.creator.databinding.CreatorFragmentSelectTextPostBindingImpl;
import com.qp.presentation.creator.databinding.CreatorMusicItemviewBindingImpl;
import com.qp.presentation.creator.databinding.CreatorProgressDialogBindingImpl;
import com.qp.presentation.creator.databinding.CreatorSquareBindingImpl;
import com.qp.presentation.creator.databinding.CreatorTagFriendDialogBindingImpl;
import com.qp.presentation.creator.databinding.CreatorTagFriendDialogVerticalBindingImpl;
import com.qp.presentation.creator.databinding.CreatorTagFriendItemBindingImpl;
import com.qp.presentation.creator.databinding.CreatorTrimmerVerticalBindingImpl;
import com.qp.presentation.creator.databinding.CreatorVerticalBindingImpl;
import com.qp.presentation.creator.databinding.CreatorVerticalContentItemAddButtonLayoutBindingImpl;
import com.qp.presentation.creator.databinding.CreatorWebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One instance answers lookups for this module's 23 layouts only; anything it does not know yields
 * null or 0, which lets the caller try another mapper. Adding a layout means adding a constant, a
 * layoutIdMap entry, a switch case and a LayoutTagMap entry that all agree on the same tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 23 without gaps and must stay positive and distinct, because 0
   * is what layoutIdMap returns for an unknown layout and getDataBinder treats 0 as "not ours".
   */
  private static final int LAYOUT_CREATORACTIVITYEDITCOVER = 1;

  private static final int LAYOUT_CREATORAUTOSUGGESTIONADAPTERITEM = 2;

  private static final int LAYOUT_CREATORCONTENTITEMADDBUTTONLAYOUT = 3;

  private static final int LAYOUT_CREATORDIALOG = 4;

  private static final int LAYOUT_CREATORDIALOGITEMVIEW = 5;

  private static final int LAYOUT_CREATORDIALOGITEMVIEWVERTICAL = 6;

  private static final int LAYOUT_CREATOREDITCOVERSHEET = 7;

  private static final int LAYOUT_CREATORFRAGMENTADDMUSIC = 8;

  private static final int LAYOUT_CREATORFRAGMENTCREATORTAB = 9;

  private static final int LAYOUT_CREATORFRAGMENTCROPIMAGE = 10;

  private static final int LAYOUT_CREATORFRAGMENTPOSTVIDEO = 11;

  private static final int LAYOUT_CREATORFRAGMENTPOSTVIDEOVERTICAL = 12;

  private static final int LAYOUT_CREATORFRAGMENTSELECTTEXTPOST = 13;

  private static final int LAYOUT_CREATORMUSICITEMVIEW = 14;

  private static final int LAYOUT_CREATORPROGRESSDIALOG = 15;

  private static final int LAYOUT_CREATORSQUARE = 16;

  private static final int LAYOUT_CREATORTAGFRIENDDIALOG = 17;

  private static final int LAYOUT_CREATORTAGFRIENDDIALOGVERTICAL = 18;

  private static final int LAYOUT_CREATORTAGFRIENDITEM = 19;

  private static final int LAYOUT_CREATORTRIMMERVERTICAL = 20;

  private static final int LAYOUT_CREATORVERTICAL = 21;

  private static final int LAYOUT_CREATORVERTICALCONTENTITEMADDBUTTONLAYOUT = 22;

  private static final int LAYOUT_CREATORWEBVIEWFRAGMENT = 23;

  /**
   * Keys are the global R.layout ids and values are the local constants above. The initial
   * capacity of 23 matches the number of entries put in the static block, so the array need not
   * grow while it is filled.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(23);

  static {
    // Each put pairs a layout with the constant of the same name; the switch in getDataBinder
    // relies on this pairing to pick the right binding class.
    layoutIdMap.put(R.layout.creator_activity_edit_cover, LAYOUT_CREATORACTIVITYEDITCOVER);
    layoutIdMap.put(R.layout.creator_auto_suggestion_adapter_item, LAYOUT_CREATORAUTOSUGGESTIONADAPTERITEM);
    layoutIdMap.put(R.layout.creator_content_item_add_button_layout, LAYOUT_CREATORCONTENTITEMADDBUTTONLAYOUT);
    layoutIdMap.put(R.layout.creator_dialog, LAYOUT_CREATORDIALOG);
    layoutIdMap.put(R.layout.creator_dialog_itemview, LAYOUT_CREATORDIALOGITEMVIEW);
    layoutIdMap.put(R.layout.creator_dialog_itemview_vertical, LAYOUT_CREATORDIALOGITEMVIEWVERTICAL);
    layoutIdMap.put(R.layout.creator_edit_cover_sheet, LAYOUT_CREATOREDITCOVERSHEET);
    layoutIdMap.put(R.layout.creator_fragment_add_music, LAYOUT_CREATORFRAGMENTADDMUSIC);
    layoutIdMap.put(R.layout.creator_fragment_creator_tab, LAYOUT_CREATORFRAGMENTCREATORTAB);
    layoutIdMap.put(R.layout.creator_fragment_crop_image, LAYOUT_CREATORFRAGMENTCROPIMAGE);
    layoutIdMap.put(R.layout.creator_fragment_post_video, LAYOUT_CREATORFRAGMENTPOSTVIDEO);
    layoutIdMap.put(R.layout.creator_fragment_post_video_vertical, LAYOUT_CREATORFRAGMENTPOSTVIDEOVERTICAL);
    layoutIdMap.put(R.layout.creator_fragment_select_text_post, LAYOUT_CREATORFRAGMENTSELECTTEXTPOST);
    layoutIdMap.put(R.layout.creator_music_itemview, LAYOUT_CREATORMUSICITEMVIEW);
    layoutIdMap.put(R.layout.creator_progress_dialog, LAYOUT_CREATORPROGRESSDIALOG);
    layoutIdMap.put(R.layout.creator_square, LAYOUT_CREATORSQUARE);
    layoutIdMap.put(R.layout.creator_tag_friend_dialog, LAYOUT_CREATORTAGFRIENDDIALOG);
    layoutIdMap.put(R.layout.creator_tag_friend_dialog_vertical, LAYOUT_CREATORTAGFRIENDDIALOGVERTICAL);
    layoutIdMap.put(R.layout.creator_tag_friend_item, LAYOUT_CREATORTAGFRIENDITEM);
    layoutIdMap.put(R.layout.creator_trimmer_vertical, LAYOUT_CREATORTRIMMERVERTICAL);
    layoutIdMap.put(R.layout.creator_vertical, LAYOUT_CREATORVERTICAL);
    layoutIdMap.put(R.layout.creator_vertical_content_item_add_button_layout, LAYOUT_CREATORVERTICALCONTENTITEMADDBUTTONLAYOUT);
    layoutIdMap.put(R.layout.creator_webview_fragment, LAYOUT_CREATORWEBVIEWFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of mappers added below.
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
    result.add(new com.qp.presentation.DataBinderMapperImpl());
    result.add(new com.qp.videoeditor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return BrIdLookup.keys.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Uses the default get, so a layout id that was never put reads as 0 rather than throwing.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // never reach the null check below.
      final Object tag = view.getTag();
      // A view of a known layout without a tag cannot be matched to a binding class, so this fails
      // at once instead of returning null, which would look like "unknown layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so control never falls through to another
      // case. A local id without a case would reach the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_CREATORACTIVITYEDITCOVER: {
          // The literal is compared with equals on the string side, so a tag that is not a String,
          // or a String with another suffix such as "_1", fails the test and leads to the
          // exception below.
          if ("layout/creator_activity_edit_cover_0".equals(tag)) {
            return new CreatorActivityEditCoverBindingImpl(bindingComponent, view);
          }
          // A wrong tag on a known layout is reported with the received value, which tells a
          // mismatched layout apart from an unknown one.
          throw new IllegalArgumentException("The tag for creator_activity_edit_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORAUTOSUGGESTIONADAPTERITEM: {
          if ("layout/creator_auto_suggestion_adapter_item_0".equals(tag)) {
            return new CreatorAutoSuggestionAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_auto_suggestion_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORCONTENTITEMADDBUTTONLAYOUT: {
          if ("layout/creator_content_item_add_button_layout_0".equals(tag)) {
            return new CreatorContentItemAddButtonLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_content_item_add_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOG: {
          if ("layout/creator_dialog_0".equals(tag)) {
            return new CreatorDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGITEMVIEW: {
          if ("layout/creator_dialog_itemview_0".equals(tag)) {
            return new CreatorDialogItemviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORDIALOGITEMVIEWVERTICAL: {
          if ("layout/creator_dialog_itemview_vertical_0".equals(tag)) {
            return new CreatorDialogItemviewVerticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_dialog_itemview_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATOREDITCOVERSHEET: {
          if ("layout/creator_edit_cover_sheet_0".equals(tag)) {
            return new CreatorEditCoverSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_edit_cover_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORFRAGMENTADDMUSIC: {
          if ("layout/creator_fragment_add_music_0".equals(tag)) {
            return new CreatorFragmentAddMusicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_fragment_add_music is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORFRAGMENTCREATORTAB: {
          if ("layout/creator_fragment_creator_tab_0".equals(tag)) {
            return new CreatorFragmentCreatorTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_fragment_creator_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORFRAGMENTCROPIMAGE: {
          if ("layout/creator_fragment_crop_image_0".equals(tag)) {
            return new CreatorFragmentCropImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_fragment_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORFRAGMENTPOSTVIDEO: {
          if ("layout/creator_fragment_post_video_0".equals(tag)) {
            return new CreatorFragmentPostVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_fragment_post_video is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORFRAGMENTPOSTVIDEOVERTICAL: {
          if ("layout/creator_fragment_post_video_vertical_0".equals(tag)) {
            return new CreatorFragmentPostVideoVerticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_fragment_post_video_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORFRAGMENTSELECTTEXTPOST: {
          if ("layout/creator_fragment_select_text_post_0".equals(tag)) {
            return new CreatorFragmentSelectTextPostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_fragment_select_text_post is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORMUSICITEMVIEW: {
          if ("layout/creator_music_itemview_0".equals(tag)) {
            return new CreatorMusicItemviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_music_itemview is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORPROGRESSDIALOG: {
          if ("layout/creator_progress_dialog_0".equals(tag)) {
            return new CreatorProgressDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORSQUARE: {
          if ("layout/creator_square_0".equals(tag)) {
            return new CreatorSquareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_square is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORTAGFRIENDDIALOG: {
          if ("layout/creator_tag_friend_dialog_0".equals(tag)) {
            return new CreatorTagFriendDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_tag_friend_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORTAGFRIENDDIALOGVERTICAL: {
          if ("layout/creator_tag_friend_dialog_vertical_0".equals(tag)) {
            return new CreatorTagFriendDialogVerticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_tag_friend_dialog_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORTAGFRIENDITEM: {
          if ("layout/creator_tag_friend_item_0".equals(tag)) {
            return new CreatorTagFriendItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_tag_friend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORTRIMMERVERTICAL: {
          if ("layout/creator_trimmer_vertical_0".equals(tag)) {
            return new CreatorTrimmerVerticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_trimmer_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORVERTICAL: {
          if ("layout/creator_vertical_0".equals(tag)) {
            return new CreatorVerticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORVERTICALCONTENTITEMADDBUTTONLAYOUT: {
          if ("layout/creator_vertical_content_item_add_button_layout_0".equals(tag)) {
            return new CreatorVerticalContentItemAddButtonLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_vertical_content_item_add_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORWEBVIEWFRAGMENT: {
          if ("layout/creator_webview_fragment_0".equals(tag)) {
            return new CreatorWebviewFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for creator_webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts whose local id is 0, that is, layouts outside this module.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Checked first so a null key never reaches the HashMap lookup and the no-match result stays
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The Integer from the map is unboxed only after the null check, so a missing key cannot throw
    // a NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Guards the views[0] access below against a null array or an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the layout is not in this module and
    // the tag is never read.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse table for getLayoutId, from tag strings to R.layout ids. Its keys must be exactly the
   * strings tested in the getDataBinder switch, or a view whose layout resolves by tag will be
   * rejected when its binding is built.
   */
  public static final class LayoutTagMap {
    /**
     * Capacity 23 matches the number of entries; the default load factor may still let the map
     * resize before all of them are in.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(23);
    static {
      // Every key follows the form "layout/<layout name>_0", the same form the switch compares
      // against.
      tagToLayoutId.put("layout/creator_activity_edit_cover_0", R.layout.creator_activity_edit_cover);
      tagToLayoutId.put("layout/creator_auto_suggestion_adapter_item_0", R.layout.creator_auto_suggestion_adapter_item);
      tagToLayoutId.put("layout/creator_content_item_add_button_layout_0", R.layout.creator_content_item_add_button_layout);
      tagToLayoutId.put("layout/creator_dialog_0", R.layout.creator_dialog);
      tagToLayoutId.put("layout/creator_dialog_itemview_0", R.layout.creator_dialog_itemview);
      tagToLayoutId.put("layout/creator_dialog_itemview_vertical_0", R.layout.creator_dialog_itemview_vertical);
      tagToLayoutId.put("layout/creator_edit_cover_sheet_0", R.layout.creator_edit_cover_sheet);
      tagToLayoutId.put("layout/creator_fragment_add_music_0", R.layout.creator_fragment_add_music);
      tagToLayoutId.put("layout/creator_fragment_creator_tab_0", R.layout.creator_fragment_creator_tab);
      tagToLayoutId.put("layout/creator_fragment_crop_image_0", R.layout.creator_fragment_crop_image);
      tagToLayoutId.put("layout/creator_fragment_post_video_0", R.layout.creator_fragment_post_video);
      tagToLayoutId.put("layout/creator_fragment_post_video_vertical_0", R.layout.creator_fragment_post_video_vertical);
      tagToLayoutId.put("layout/creator_fragment_select_text_post_0", R.layout.creator_fragment_select_text_post);
      tagToLayoutId.put("layout/creator_music_itemview_0", R.layout.creator_music_itemview);
      tagToLayoutId.put("layout/creator_progress_dialog_0", R.layout.creator_progress_dialog);
      tagToLayoutId.put("layout/creator_square_0", R.layout.creator_square);
      tagToLayoutId.put("layout/creator_tag_friend_dialog_0", R.layout.creator_tag_friend_dialog);
      tagToLayoutId.put("layout/creator_tag_friend_dialog_vertical_0", R.layout.creator_tag_friend_dialog_vertical);
      tagToLayoutId.put("layout/creator_tag_friend_item_0", R.layout.creator_tag_friend_item);
      tagToLayoutId.put("layout/creator_trimmer_vertical_0", R.layout.creator_trimmer_vertical);
      tagToLayoutId.put("layout/creator_vertical_0", R.layout.creator_vertical);
      tagToLayoutId.put("layout/creator_vertical_content_item_add_button_layout_0", R.layout.creator_vertical_content_item_add_button_layout);
      tagToLayoutId.put("layout/creator_webview_fragment_0", R.layout.creator_webview_fragment);
    }
  }

  /**
   * Table for convertBrIdToString, from binding variable ids to their names. Ids are dense from 0
   * to 3, and the capacity of 4 matches that count.
   */
  public static final class BrIdLookup {
    public static final SparseArray<String> keys = new SparseArray<String>(4);
    static {
      // Id 0 is "_all". Other ids map to the variable names as they are spelled here, including
      // "drwable", and a lookup returns that exact string.
      keys.put(0, "_all");
      keys.put(1, "drwable");
      keys.put(2, "index");
      keys.put(3, "videoInfoModel");
    }
  }
}
