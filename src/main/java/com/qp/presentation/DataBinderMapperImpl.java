/*
 * Resolves a layout resource and its inflated root view to the matching binding class for 33
 * layouts in this package, and converts between tag strings, layout ids and binding variable
 * names. A static table first turns each R.layout id into a small internal number from 1 to 33,
 * then getDataBinder switches on that number and checks the root view's tag before building the
 * binding. getLayoutId runs the reverse path, from a tag string back to an R.layout id, and
 * convertBrIdToString names variable ids 0 to 3. collectDependencies returns mappers for other
 * packages, so ids this mapper does not know can be tried against them. All tables are static,
 * filled once in static initialisers and afterwards only read.
 */
package com.qp.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.presentation.databinding.DialogCommonVerifyNumberBindingImpl;
import com.qp.presentation.databinding.DilogCommonSignInBindingImpl;
import com.qp.presentation.databinding.DiscoverToolbarLayoutBindingImpl;
import com.qp.presentation.databinding.FeedCommentItemBindingImpl;
import com.qp.presentation.databinding.FeedCommentReplyItemBindingImpl;
import com.qp.presentation.databinding.FeedEditCommentLayoutBindingImpl;
import com.qp.presentation.databinding.FeedExoplayerControlViewBindingImpl;
import com.qp.presentation.databinding.FeedLayoutCommentBindingImpl;
import com.qp.presentation.databinding.FeedMoreBlockLayoutBindingImpl;
import com.qp.presentation.databinding.FeedMoreOptionContentBindingImpl;
import com.qp.presentation.databinding.FeedPlayerSquareFragmentPlayerBindingImpl;
import com.qp.presentation.databinding.FeedReportCommentDialogBindingImpl;
import com.qp.presentation.databinding.FeedReportCommentOptionItemBindingImpl;
import com.qp.presentation.databinding.FeedReportDataItemBindingImpl;
import com.qp.presentation.databinding.FeedRowNativeAdsBindingImpl;
import com.qp.presentation.databinding.FeedShoppableViewBindingImpl;
import com.qp.presentation.databinding.FeedVideoDetailLayoutBindingImpl;
import com.qp.presentation.databinding.FeedVideoItemBindingImpl;
import com.qp.presentation.databinding.FeedVideoItemBindingLandImpl;
import com.qp.presentation.databinding.FeedVideoReportSheetBindingImpl;
import com.qp.presentation.databinding.FragmentSubFeedBindingImpl;
import com.qp.presentation.databinding.PresentationActivityPermissionBindingImpl;
import com.qp.presentation.databinding.PresentationActivityWebViewBindingImpl;
import com.qp.presentation.databinding.PresentationAlertDilogBindingImpl;
import com.qp.presentation.databinding.PresentationAlertDilogButtonBindingImpl;
import com.qp.presentation.databinding.PresentationAlertDilogVerticalButtonBindingImpl;
import com.qp.presentation.databinding.PresentationBottomHeaderLayoutBindingImpl;
import com.qp.presentation.databinding.PresentationBottomSheetBindingImpl;
import com.qp.presentation.databinding.PresentationCameraGallerySheetBindingImpl;
import com.qp.presentation.databinding.PresentationCommentOptionSheetBindingImpl;
import com.qp.presentation.databinding.PresentationMoreBlockLayoutBindingImpl;
import com.qp.presentation.databinding.PresentationReportContentDailogBindingImpl;
import com.qp.presentation.databinding.PresentationReportOptionDialogBindingImpl;
import com.qp.presentation.databinding.PresentationToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For ids it does not know, every lookup here returns null or 0 rather than failing, which leaves
 * the caller free to try another mapper. It throws only when a layout it owns arrives with a
 * missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and run without gaps to 33. An absent key in
   * INTERNAL_LAYOUT_ID_LOOKUP reads back as 0, and getDataBinder treats 0 as a layout it does not
   * own, so a constant set to 0 or below could never reach its case.
   */
  private static final int LAYOUT_DIALOGCOMMONVERIFYNUMBER = 1;

  private static final int LAYOUT_DILOGCOMMONSIGNIN = 2;

  private static final int LAYOUT_DISCOVERTOOLBARLAYOUT = 3;

  private static final int LAYOUT_FEEDCOMMENTITEM = 4;

  private static final int LAYOUT_FEEDCOMMENTREPLYITEM = 5;

  private static final int LAYOUT_FEEDEDITCOMMENTLAYOUT = 6;

  private static final int LAYOUT_FEEDEXOPLAYERCONTROLVIEW = 7;

  private static final int LAYOUT_FEEDLAYOUTCOMMENT = 8;

  private static final int LAYOUT_FEEDMOREBLOCKLAYOUT = 9;

  private static final int LAYOUT_FEEDMOREOPTIONCONTENT = 10;

  private static final int LAYOUT_FEEDPLAYERSQUAREFRAGMENTPLAYER = 11;

  private static final int LAYOUT_FEEDREPORTCOMMENTDIALOG = 12;

  private static final int LAYOUT_FEEDREPORTCOMMENTOPTIONITEM = 13;

  private static final int LAYOUT_FEEDREPORTDATAITEM = 14;

  private static final int LAYOUT_FEEDROWNATIVEADS = 15;

  private static final int LAYOUT_FEEDSHOPPABLEVIEW = 16;

  private static final int LAYOUT_FEEDVIDEODETAILLAYOUT = 17;

  /**
   * The only layout with two variants. Its case accepts a landscape tag and a default tag and
   * builds a different binding class for each.
   */
  private static final int LAYOUT_FEEDVIDEOITEM = 18;

  private static final int LAYOUT_FEEDVIDEOREPORTSHEET = 19;

  private static final int LAYOUT_FRAGMENTSUBFEED = 20;

  private static final int LAYOUT_PRESENTATIONACTIVITYPERMISSION = 21;

  private static final int LAYOUT_PRESENTATIONACTIVITYWEBVIEW = 22;

  private static final int LAYOUT_PRESENTATIONALERTDILOG = 23;

  private static final int LAYOUT_PRESENTATIONALERTDILOGBUTTON = 24;

  private static final int LAYOUT_PRESENTATIONALERTDILOGVERTICALBUTTON = 25;

  private static final int LAYOUT_PRESENTATIONBOTTOMHEADERLAYOUT = 26;

  private static final int LAYOUT_PRESENTATIONBOTTOMSHEET = 27;

  private static final int LAYOUT_PRESENTATIONCAMERAGALLERYSHEET = 28;

  private static final int LAYOUT_PRESENTATIONCOMMENTOPTIONSHEET = 29;

  private static final int LAYOUT_PRESENTATIONMOREBLOCKLAYOUT = 30;

  private static final int LAYOUT_PRESENTATIONREPORTCONTENTDAILOG = 31;

  private static final int LAYOUT_PRESENTATIONREPORTOPTIONDIALOG = 32;

  /**
   * The highest number equals the 33 entries in the table below. Adding a layout needs a new
   * constant, a put in both lookup tables and a new case in getDataBinder; if any of these is
   * missing, the layout falls through to null or to an exception.
   */
  private static final int LAYOUT_PRESENTATIONTOOLBARLAYOUT = 33;

  /**
   * Keys are R.layout resource ids and values are the constants above. The initial capacity of 33
   * matches the 33 puts, so the array does not have to grow while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs a resource id with its internal number. A repeated resource id would
    // overwrite the earlier entry. A layout missing from this block makes getDataBinder return
    // null even if a case exists for it, because its id reads back as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_verify_number, LAYOUT_DIALOGCOMMONVERIFYNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dilog_common_sign_in, LAYOUT_DILOGCOMMONSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_toolbar_layout, LAYOUT_DISCOVERTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_comment_item, LAYOUT_FEEDCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_comment_reply_item, LAYOUT_FEEDCOMMENTREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_edit_comment_layout, LAYOUT_FEEDEDITCOMMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_exoplayer_control_view, LAYOUT_FEEDEXOPLAYERCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_layout_comment, LAYOUT_FEEDLAYOUTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_more_block_layout, LAYOUT_FEEDMOREBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_more_option_content, LAYOUT_FEEDMOREOPTIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_player_square_fragment_player, LAYOUT_FEEDPLAYERSQUAREFRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_report_comment_dialog, LAYOUT_FEEDREPORTCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_report_comment_option_item, LAYOUT_FEEDREPORTCOMMENTOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_report_data_item, LAYOUT_FEEDREPORTDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_row_native_ads, LAYOUT_FEEDROWNATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_shoppable_view, LAYOUT_FEEDSHOPPABLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_video_detail_layout, LAYOUT_FEEDVIDEODETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_video_item, LAYOUT_FEEDVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_video_report_sheet, LAYOUT_FEEDVIDEOREPORTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_feed, LAYOUT_FRAGMENTSUBFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_activity_permission, LAYOUT_PRESENTATIONACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_activity_web_view, LAYOUT_PRESENTATIONACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_alert_dilog, LAYOUT_PRESENTATIONALERTDILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_alert_dilog_button, LAYOUT_PRESENTATIONALERTDILOGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_alert_dilog_vertical_button, LAYOUT_PRESENTATIONALERTDILOGVERTICALBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_bottom_header_layout, LAYOUT_PRESENTATIONBOTTOMHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_bottom_sheet, LAYOUT_PRESENTATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_camera_gallery_sheet, LAYOUT_PRESENTATIONCAMERAGALLERYSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_comment_option_sheet, LAYOUT_PRESENTATIONCOMMENTOPTIONSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_more_block_layout, LAYOUT_PRESENTATIONMOREBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_report_content_dailog, LAYOUT_PRESENTATIONREPORTCONTENTDAILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_report_option_dialog, LAYOUT_PRESENTATIONREPORTOPTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.presentation_toolbar_layout, LAYOUT_PRESENTATIONTOOLBARLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The layout id selects the case, and the view's tag
   * must name that same layout, so a view inflated from a different file is never bound with the
   * wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that is not in the table, for example a layout owned
    // by another package, and the check below turns that into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns, so views of unknown layouts are
      // returned as null without being inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant. The method fails
      // loudly here instead of returning null, which a caller would read as "not this mapper's
      // layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so a tag that is not a String, or has different
      // text, ends in that case's IllegalArgumentException. The message includes the received tag.
      // Every case either returns or throws, so none falls into the next.
      switch(localizedLayoutId) {
        // Example: R.layout.dialog_common_verify_number maps to 1 here, and a root tagged
        // "layout/dialog_common_verify_number_0" yields a DialogCommonVerifyNumberBindingImpl
        // built from the given component and view.
        case  LAYOUT_DIALOGCOMMONVERIFYNUMBER: {
          if ("layout/dialog_common_verify_number_0".equals(tag)) {
            return new DialogCommonVerifyNumberBindingImpl(component, view);
          }
          // Reached when the layout id matched but the tag did not, for example a tag of
          // "layout/feed_comment_item_0" on a view passed in with this layout's id.
          throw new IllegalArgumentException("The tag for dialog_common_verify_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DILOGCOMMONSIGNIN: {
          if ("layout/dilog_common_sign_in_0".equals(tag)) {
            return new DilogCommonSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dilog_common_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERTOOLBARLAYOUT: {
          if ("layout/discover_toolbar_layout_0".equals(tag)) {
            return new DiscoverToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDCOMMENTITEM: {
          if ("layout/feed_comment_item_0".equals(tag)) {
            return new FeedCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDCOMMENTREPLYITEM: {
          if ("layout/feed_comment_reply_item_0".equals(tag)) {
            return new FeedCommentReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_comment_reply_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDEDITCOMMENTLAYOUT: {
          if ("layout/feed_edit_comment_layout_0".equals(tag)) {
            return new FeedEditCommentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_edit_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDEXOPLAYERCONTROLVIEW: {
          if ("layout/feed_exoplayer_control_view_0".equals(tag)) {
            return new FeedExoplayerControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_exoplayer_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDLAYOUTCOMMENT: {
          if ("layout/feed_layout_comment_0".equals(tag)) {
            return new FeedLayoutCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_layout_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDMOREBLOCKLAYOUT: {
          if ("layout/feed_more_block_layout_0".equals(tag)) {
            return new FeedMoreBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_more_block_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDMOREOPTIONCONTENT: {
          if ("layout/feed_more_option_content_0".equals(tag)) {
            return new FeedMoreOptionContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_more_option_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDPLAYERSQUAREFRAGMENTPLAYER: {
          if ("layout/feed_player_square_fragment_player_0".equals(tag)) {
            return new FeedPlayerSquareFragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_player_square_fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDREPORTCOMMENTDIALOG: {
          if ("layout/feed_report_comment_dialog_0".equals(tag)) {
            return new FeedReportCommentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_report_comment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDREPORTCOMMENTOPTIONITEM: {
          if ("layout/feed_report_comment_option_item_0".equals(tag)) {
            return new FeedReportCommentOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_report_comment_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDREPORTDATAITEM: {
          if ("layout/feed_report_data_item_0".equals(tag)) {
            return new FeedReportDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_report_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDROWNATIVEADS: {
          if ("layout/feed_row_native_ads_0".equals(tag)) {
            return new FeedRowNativeAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_row_native_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSHOPPABLEVIEW: {
          if ("layout/feed_shoppable_view_0".equals(tag)) {
            return new FeedShoppableViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_shoppable_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDVIDEODETAILLAYOUT: {
          if ("layout/feed_video_detail_layout_0".equals(tag)) {
            return new FeedVideoDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_video_detail_layout is invalid. Received: " + tag);
        }
        // The tag shows which resource directory the view was inflated from, so one layout id can
        // produce two different binding classes.
        case  LAYOUT_FEEDVIDEOITEM: {
          // The two tests cannot overlap because the strings differ. A view from the layout-land
          // directory gets FeedVideoItemBindingLandImpl, and one from the default directory gets
          // FeedVideoItemBindingImpl on the next test.
          if ("layout-land/feed_video_item_0".equals(tag)) {
            return new FeedVideoItemBindingLandImpl(component, view);
          }
          if ("layout/feed_video_item_0".equals(tag)) {
            return new FeedVideoItemBindingImpl(component, view);
          }
          // Reached only when the tag matches neither the landscape variant nor the default
          // variant.
          throw new IllegalArgumentException("The tag for feed_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDVIDEOREPORTSHEET: {
          if ("layout/feed_video_report_sheet_0".equals(tag)) {
            return new FeedVideoReportSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_video_report_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBFEED: {
          if ("layout/fragment_sub_feed_0".equals(tag)) {
            return new FragmentSubFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONACTIVITYPERMISSION: {
          if ("layout/presentation_activity_permission_0".equals(tag)) {
            return new PresentationActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONACTIVITYWEBVIEW: {
          if ("layout/presentation_activity_web_view_0".equals(tag)) {
            return new PresentationActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONALERTDILOG: {
          if ("layout/presentation_alert_dilog_0".equals(tag)) {
            return new PresentationAlertDilogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_alert_dilog is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONALERTDILOGBUTTON: {
          if ("layout/presentation_alert_dilog_button_0".equals(tag)) {
            return new PresentationAlertDilogButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_alert_dilog_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONALERTDILOGVERTICALBUTTON: {
          if ("layout/presentation_alert_dilog_vertical_button_0".equals(tag)) {
            return new PresentationAlertDilogVerticalButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_alert_dilog_vertical_button is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONBOTTOMHEADERLAYOUT: {
          if ("layout/presentation_bottom_header_layout_0".equals(tag)) {
            return new PresentationBottomHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_bottom_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONBOTTOMSHEET: {
          if ("layout/presentation_bottom_sheet_0".equals(tag)) {
            return new PresentationBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONCAMERAGALLERYSHEET: {
          if ("layout/presentation_camera_gallery_sheet_0".equals(tag)) {
            return new PresentationCameraGallerySheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_camera_gallery_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONCOMMENTOPTIONSHEET: {
          if ("layout/presentation_comment_option_sheet_0".equals(tag)) {
            return new PresentationCommentOptionSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_comment_option_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONMOREBLOCKLAYOUT: {
          if ("layout/presentation_more_block_layout_0".equals(tag)) {
            return new PresentationMoreBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_more_block_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONREPORTCONTENTDAILOG: {
          if ("layout/presentation_report_content_dailog_0".equals(tag)) {
            return new PresentationReportContentDailogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_report_content_dailog is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONREPORTOPTIONDIALOG: {
          if ("layout/presentation_report_option_dialog_0".equals(tag)) {
            return new PresentationReportOptionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_report_option_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PRESENTATIONTOOLBARLAYOUT: {
          if ("layout/presentation_toolbar_layout_0".equals(tag)) {
            return new PresentationToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for presentation_toolbar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Overload for content made of several root views, where only the first view's tag is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is read only when the
    // array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same translation from resource id to internal number as in the single-view method, with
    // 0 for unknown ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws, which matches the rule in the
      // single-view method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no case. For every known id whose first view has a tag, control leaves
      // the switch and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // Null is the result for every input that does not throw.
    return null;
  }

  /**
   * Turns a root-view tag string back into an R.layout id, and returns 0 for a tag that no layout
   * here uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a separate nested class, so its static map is built the first time
    // this line runs, not when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, so a missing tag gives 0 rather than a
    // NullPointerException. For example, both "layout-land/feed_video_item_0" and
    // "layout/feed_video_item_0" return R.layout.feed_video_item.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a variable id. For any id other than 0 to 3 it returns null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout table, InnerBrLookup's array is filled the first time this line runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call, with a new mapper instance for each package listed. Layout
   * ids this mapper answers with null or 0 can then be resolved through one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The mapper from the data binding library's own baseAdapters package, listed alongside the
    // app's other packages.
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

  /**
   * Holds the table from variable id to name. It lives in its own class so the table is filled
   * only when convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches ids 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids are consecutive from 0. For example, convertBrIdToString(3) returns "videoInfoModel"
      // and convertBrIdToString(4) returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "drwable");
      sKeys.put(2, "index");
      sKeys.put(3, "videoInfoModel");
    }
  }

  /**
   * Holds the table from tag to layout id that getLayoutId reads. It lists 34 tags for 33 layouts
   * because feed_video_item has two.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder tests, and values are R.layout ids, so
     * this table runs the tag checks there in reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      sKeys.put("layout/dialog_common_verify_number_0", R.layout.dialog_common_verify_number);
      sKeys.put("layout/dilog_common_sign_in_0", R.layout.dilog_common_sign_in);
      sKeys.put("layout/discover_toolbar_layout_0", R.layout.discover_toolbar_layout);
      sKeys.put("layout/feed_comment_item_0", R.layout.feed_comment_item);
      sKeys.put("layout/feed_comment_reply_item_0", R.layout.feed_comment_reply_item);
      sKeys.put("layout/feed_edit_comment_layout_0", R.layout.feed_edit_comment_layout);
      sKeys.put("layout/feed_exoplayer_control_view_0", R.layout.feed_exoplayer_control_view);
      sKeys.put("layout/feed_layout_comment_0", R.layout.feed_layout_comment);
      sKeys.put("layout/feed_more_block_layout_0", R.layout.feed_more_block_layout);
      sKeys.put("layout/feed_more_option_content_0", R.layout.feed_more_option_content);
      sKeys.put("layout/feed_player_square_fragment_player_0", R.layout.feed_player_square_fragment_player);
      sKeys.put("layout/feed_report_comment_dialog_0", R.layout.feed_report_comment_dialog);
      sKeys.put("layout/feed_report_comment_option_item_0", R.layout.feed_report_comment_option_item);
      sKeys.put("layout/feed_report_data_item_0", R.layout.feed_report_data_item);
      sKeys.put("layout/feed_row_native_ads_0", R.layout.feed_row_native_ads);
      sKeys.put("layout/feed_shoppable_view_0", R.layout.feed_shoppable_view);
      sKeys.put("layout/feed_video_detail_layout_0", R.layout.feed_video_detail_layout);
      // Two tags map to one id here. getLayoutId therefore cannot tell the landscape and default
      // variants apart; only getDataBinder distinguishes them when it builds the binding.
      sKeys.put("layout-land/feed_video_item_0", R.layout.feed_video_item);
      sKeys.put("layout/feed_video_item_0", R.layout.feed_video_item);
      sKeys.put("layout/feed_video_report_sheet_0", R.layout.feed_video_report_sheet);
      sKeys.put("layout/fragment_sub_feed_0", R.layout.fragment_sub_feed);
      sKeys.put("layout/presentation_activity_permission_0", R.layout.presentation_activity_permission);
      sKeys.put("layout/presentation_activity_web_view_0", R.layout.presentation_activity_web_view);
      sKeys.put("layout/presentation_alert_dilog_0", R.layout.presentation_alert_dilog);
      sKeys.put("layout/presentation_alert_dilog_button_0", R.layout.presentation_alert_dilog_button);
      sKeys.put("layout/presentation_alert_dilog_vertical_button_0", R.layout.presentation_alert_dilog_vertical_button);
      sKeys.put("layout/presentation_bottom_header_layout_0", R.layout.presentation_bottom_header_layout);
      sKeys.put("layout/presentation_bottom_sheet_0", R.layout.presentation_bottom_sheet);
      sKeys.put("layout/presentation_camera_gallery_sheet_0", R.layout.presentation_camera_gallery_sheet);
      sKeys.put("layout/presentation_comment_option_sheet_0", R.layout.presentation_comment_option_sheet);
      sKeys.put("layout/presentation_more_block_layout_0", R.layout.presentation_more_block_layout);
      sKeys.put("layout/presentation_report_content_dailog_0", R.layout.presentation_report_content_dailog);
      sKeys.put("layout/presentation_report_option_dialog_0", R.layout.presentation_report_option_dialog);
      sKeys.put("layout/presentation_toolbar_layout_0", R.layout.presentation_toolbar_layout);
    }
  }
}
