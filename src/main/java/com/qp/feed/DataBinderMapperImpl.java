/*
 * Turns an inflated view into the matching binding object for this module's 27 bound layouts. The
 * path has two steps. First, getLayoutId resolves a view's tag string through InnerLayoutIdLookup
 * to an R.layout ID. Then getDataBinder translates that ID through layoutIds to a local index from
 * 1 to 27 and checks the tag again to pick and construct the binding class. convertBrIdToString
 * names binding variables from InnerBrLookup, and collectDependencies lists the mappers of the
 * other modules. All tables are static and filled once when their classes load, so later calls
 * only read them.
 */
package com.qp.feed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.feed.databinding.FeedAdGamBindingImpl;
import com.qp.feed.databinding.FeedAdmobBindingImpl;
import com.qp.feed.databinding.FeedAdmobNativeBindingImpl;
import com.qp.feed.databinding.FeedCoachMarkBindingImpl;
import com.qp.feed.databinding.FeedCommentBottomSheetLayoutBindingImpl;
import com.qp.feed.databinding.FeedEditDeleteSheetBindingImpl;
import com.qp.feed.databinding.FeedExoplayerControlNewViewBindingImpl;
import com.qp.feed.databinding.FeedFullPlayerBindingImpl;
import com.qp.feed.databinding.FeedLayoutFeedBindingImpl;
import com.qp.feed.databinding.FeedLayoutTimelineBindingImpl;
import com.qp.feed.databinding.FeedMoreOptionSheetBindingImpl;
import com.qp.feed.databinding.FeedNativeAdsVerticalBindingImpl;
import com.qp.feed.databinding.FeedPlayerFragmentBindingArImpl;
import com.qp.feed.databinding.FeedPlayerFragmentBindingImpl;
import com.qp.feed.databinding.FeedReportOptionBindingImpl;
import com.qp.feed.databinding.FeedRepostVideoBindingImpl;
import com.qp.feed.databinding.FeedSquareFragmentPlayerBindingImpl;
import com.qp.feed.databinding.FeedTimelineVideoItemBindingImpl;
import com.qp.feed.databinding.FeedToolBarBindingImpl;
import com.qp.feed.databinding.FeedTopProfileItemBindingImpl;
import com.qp.feed.databinding.FeedTopVideoItemBindingImpl;
import com.qp.feed.databinding.FeedVerticalCommentItemBindingImpl;
import com.qp.feed.databinding.FeedVerticalCommentReplyItemBindingImpl;
import com.qp.feed.databinding.FeedVerticalFeedFragmentBindingImpl;
import com.qp.feed.databinding.FeedVerticalRightOptionBindingImpl;
import com.qp.feed.databinding.FeedVerticalTimelineActivityBindingImpl;
import com.qp.feed.databinding.FeedVideoDetailsBindingImpl;
import com.qp.feed.databinding.FragmentFollowingBindingImpl;

import feed.util.MessageFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Local indices that getDataBinder dispatches on
  private static final int LAYOUT_FEEDADGAM = 1;
  /**
   * Values run from 1 to 27 without gaps or repeats; a repeat would make two case labels in
   * getDataBinder equal, which Java rejects.
   */
  private static final int LAYOUT_FEEDADMOB = 2;
  private static final int LAYOUT_FEEDADMOBNATIVE = 3;
  private static final int LAYOUT_FEEDCOACHMARK = 4;
  private static final int LAYOUT_FEEDCOMMENTBOTTOMSHEETLAYOUT = 5;
  private static final int LAYOUT_FEEDEDITDELETESHEET = 6;
  private static final int LAYOUT_FEEDEXOPLAYERCONTROLNEWVIEW = 7;
  private static final int LAYOUT_FEEDFULLPLAYER = 8;
  private static final int LAYOUT_FEEDLAYOUTFEED = 9;
  private static final int LAYOUT_FEEDLAYOUTTIMELINE = 10;
  private static final int LAYOUT_FEEDMOREOPTIONSHEET = 11;
  private static final int LAYOUT_FEEDNATIVEADSVERTICAL = 12;
  private static final int LAYOUT_FEEDPLAYERFRAGMENT = 13;
  private static final int LAYOUT_FEEDREPORTOPTION = 14;
  private static final int LAYOUT_FEEDREPOSTVIDEO = 15;
  private static final int LAYOUT_FEEDSQUAREFRAGMENTPLAYER = 16;
  private static final int LAYOUT_FEEDTIMELINEVIDEOITEM = 17;
  private static final int LAYOUT_FEEDTOOLBAR = 18;
  private static final int LAYOUT_FEEDTOPPROFILEITEM = 19;
  private static final int LAYOUT_FEEDTOPVIDEOITEM = 20;
  private static final int LAYOUT_FEEDVERTICALCOMMENTITEM = 21;
  private static final int LAYOUT_FEEDVERTICALCOMMENTREPLYITEM = 22;
  private static final int LAYOUT_FEEDVERTICALFEEDFRAGMENT = 23;
  private static final int LAYOUT_FEEDVERTICALRIGHTOPTION = 24;
  private static final int LAYOUT_FEEDVERTICALTIMELINEACTIVITY = 25;
  private static final int LAYOUT_FEEDVIDEODETAILS = 26;
  private static final int LAYOUT_FRAGMENTFOLLOWING = 27;

  /**
   * Maps each R.layout ID of this module to its local index, and the capacity of 27 matches the 27
   * entries put below. An ID missing here reads as 0, which is why the local indices start at 1.
   * If one were 0, getDataBinder's > 0 test would treat that layout as foreign and return null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Each put pairs a resource ID with the LAYOUT_ constant whose case in getDataBinder builds
    // its binding. Adding a layout needs an entry here, a case there and tag entries in
    // InnerLayoutIdLookup, or the view falls through to null or an exception.
    layoutIds.put(R.layout.feed_ad_gam, LAYOUT_FEEDADGAM);
    layoutIds.put(R.layout.feed_admob, LAYOUT_FEEDADMOB);
    layoutIds.put(R.layout.feed_admob_native, LAYOUT_FEEDADMOBNATIVE);
    layoutIds.put(R.layout.feed_coach_mark, LAYOUT_FEEDCOACHMARK);
    layoutIds.put(R.layout.feed_comment_bottom_sheet_layout, LAYOUT_FEEDCOMMENTBOTTOMSHEETLAYOUT);
    layoutIds.put(R.layout.feed_edit_delete_sheet, LAYOUT_FEEDEDITDELETESHEET);
    layoutIds.put(R.layout.feed_exoplayer_control_new_view, LAYOUT_FEEDEXOPLAYERCONTROLNEWVIEW);
    layoutIds.put(R.layout.feed_full_player, LAYOUT_FEEDFULLPLAYER);
    layoutIds.put(R.layout.feed_layout_feed, LAYOUT_FEEDLAYOUTFEED);
    layoutIds.put(R.layout.feed_layout_timeline, LAYOUT_FEEDLAYOUTTIMELINE);
    layoutIds.put(R.layout.feed_more_option_sheet, LAYOUT_FEEDMOREOPTIONSHEET);
    layoutIds.put(R.layout.feed_native_ads_vertical, LAYOUT_FEEDNATIVEADSVERTICAL);
    // feed_player_fragment gets one local index even though two tags and two binding classes exist
    // for it; the tag decides between them later.
    layoutIds.put(R.layout.feed_player_fragment, LAYOUT_FEEDPLAYERFRAGMENT);
    layoutIds.put(R.layout.feed_report_option, LAYOUT_FEEDREPORTOPTION);
    layoutIds.put(R.layout.feed_repost_video, LAYOUT_FEEDREPOSTVIDEO);
    layoutIds.put(R.layout.feed_square_fragment_player, LAYOUT_FEEDSQUAREFRAGMENTPLAYER);
    layoutIds.put(R.layout.feed_timeline_video_item, LAYOUT_FEEDTIMELINEVIDEOITEM);
    layoutIds.put(R.layout.feed_tool_bar, LAYOUT_FEEDTOOLBAR);
    layoutIds.put(R.layout.feed_top_profile_item, LAYOUT_FEEDTOPPROFILEITEM);
    layoutIds.put(R.layout.feed_top_video_item, LAYOUT_FEEDTOPVIDEOITEM);
    layoutIds.put(R.layout.feed_vertical_comment_item, LAYOUT_FEEDVERTICALCOMMENTITEM);
    layoutIds.put(R.layout.feed_vertical_comment_reply_item, LAYOUT_FEEDVERTICALCOMMENTREPLYITEM);
    layoutIds.put(R.layout.feed_vertical_feed_fragment, LAYOUT_FEEDVERTICALFEEDFRAGMENT);
    layoutIds.put(R.layout.feed_vertical_right_option, LAYOUT_FEEDVERTICALRIGHTOPTION);
    layoutIds.put(R.layout.feed_vertical_timeline_activity, LAYOUT_FEEDVERTICALTIMELINEACTIVITY);
    layoutIds.put(R.layout.feed_video_details, LAYOUT_FEEDVIDEODETAILS);
    layoutIds.put(R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
  }

  /**
   * Resolves a single root view. A layout ID not in layoutIds gives 0 and the method returns null.
   * A known ID with an untagged root throws, since the tag is the only thing that tells which
   * layout variant was inflated.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the map has no entry for this R.layout value, so foreign
    // IDs skip the whole block.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a known layout, so foreign layouts never throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag strings listed for its layout and otherwise throws
      // IllegalArgumentException instead of returning null. For example, a view tagged
      // layout/feed_tool_bar_0 passed with R.layout.feed_admob reaches case 2 and throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FEEDADGAM: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw rather than causing a cast error.
          if ("layout/feed_ad_gam_0".equals(tag)) {
            return new FeedAdGamBindingImpl(component, view);
          }
          // MessageFormatter.format receives the fixed text and the received tag to build the
          // exception message.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_ad_gam is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDADMOB: {
          if ("layout/feed_admob_0".equals(tag)) {
            // Same shape as every case below: one accepted tag, one binding constructor, otherwise
            // an exception.
            return new FeedAdmobBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_admob is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDADMOBNATIVE: {
          if ("layout/feed_admob_native_0".equals(tag)) {
            return new FeedAdmobNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_admob_native is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDCOACHMARK: {
          if ("layout/feed_coach_mark_0".equals(tag)) {
            return new FeedCoachMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_coach_mark is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDCOMMENTBOTTOMSHEETLAYOUT: {
          if ("layout/feed_comment_bottom_sheet_layout_0".equals(tag)) {
            return new FeedCommentBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_comment_bottom_sheet_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDEDITDELETESHEET: {
          if ("layout/feed_edit_delete_sheet_0".equals(tag)) {
            return new FeedEditDeleteSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_edit_delete_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDEXOPLAYERCONTROLNEWVIEW: {
          if ("layout/feed_exoplayer_control_new_view_0".equals(tag)) {
            return new FeedExoplayerControlNewViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_exoplayer_control_new_view is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDFULLPLAYER: {
          if ("layout/feed_full_player_0".equals(tag)) {
            return new FeedFullPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_full_player is invalid. Received: ", tag));
        }
        // feed_layout_feed and feed_layout_timeline are separate local indices, 9 and 10, each
        // with its own tag; no case shares a tag with another.
        case  LAYOUT_FEEDLAYOUTFEED: {
          if ("layout/feed_layout_feed_0".equals(tag)) {
            return new FeedLayoutFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_layout_feed is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDLAYOUTTIMELINE: {
          if ("layout/feed_layout_timeline_0".equals(tag)) {
            return new FeedLayoutTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_layout_timeline is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDMOREOPTIONSHEET: {
          if ("layout/feed_more_option_sheet_0".equals(tag)) {
            return new FeedMoreOptionSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_more_option_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDNATIVEADSVERTICAL: {
          if ("layout/feed_native_ads_vertical_0".equals(tag)) {
            return new FeedNativeAdsVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_native_ads_vertical is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDPLAYERFRAGMENT: {
          // Worked path: the tag layout-ar/feed_player_fragment_0 makes getLayoutId return
          // R.layout.feed_player_fragment, and layoutIds turns that into 13. This check then
          // returns FeedPlayerFragmentBindingArImpl. The plain layout/ tag falls to the next check
          // and gets FeedPlayerFragmentBindingImpl.
          if ("layout-ar/feed_player_fragment_0".equals(tag)) {
            return new FeedPlayerFragmentBindingArImpl(component, view);
          }
          // Checked second; the two tags can never both match, so the order only sets which test
          // runs first.
          if ("layout/feed_player_fragment_0".equals(tag)) {
            return new FeedPlayerFragmentBindingImpl(component, view);
          }
          // Any other tag for this layout, such as one from a variant not listed above, ends here.
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_player_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDREPORTOPTION: {
          if ("layout/feed_report_option_0".equals(tag)) {
            return new FeedReportOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_report_option is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDREPOSTVIDEO: {
          if ("layout/feed_repost_video_0".equals(tag)) {
            return new FeedRepostVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_repost_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDSQUAREFRAGMENTPLAYER: {
          if ("layout/feed_square_fragment_player_0".equals(tag)) {
            return new FeedSquareFragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_square_fragment_player is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDTIMELINEVIDEOITEM: {
          if ("layout/feed_timeline_video_item_0".equals(tag)) {
            return new FeedTimelineVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_timeline_video_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDTOOLBAR: {
          if ("layout/feed_tool_bar_0".equals(tag)) {
            return new FeedToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_tool_bar is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDTOPPROFILEITEM: {
          if ("layout/feed_top_profile_item_0".equals(tag)) {
            return new FeedTopProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_top_profile_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDTOPVIDEOITEM: {
          if ("layout/feed_top_video_item_0".equals(tag)) {
            return new FeedTopVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_top_video_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDVERTICALCOMMENTITEM: {
          if ("layout/feed_vertical_comment_item_0".equals(tag)) {
            return new FeedVerticalCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_vertical_comment_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDVERTICALCOMMENTREPLYITEM: {
          if ("layout/feed_vertical_comment_reply_item_0".equals(tag)) {
            return new FeedVerticalCommentReplyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_vertical_comment_reply_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDVERTICALFEEDFRAGMENT: {
          if ("layout/feed_vertical_feed_fragment_0".equals(tag)) {
            return new FeedVerticalFeedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_vertical_feed_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDVERTICALRIGHTOPTION: {
          if ("layout/feed_vertical_right_option_0".equals(tag)) {
            return new FeedVerticalRightOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_vertical_right_option is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDVERTICALTIMELINEACTIVITY: {
          if ("layout/feed_vertical_timeline_activity_0".equals(tag)) {
            return new FeedVerticalTimelineActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_vertical_timeline_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_FEEDVIDEODETAILS: {
          if ("layout/feed_video_details_0".equals(tag)) {
            return new FeedVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for feed_video_details is invalid. Received: ", tag));
        }
        // Last local index, 27, matching the final put in the static block.
        case  LAYOUT_FRAGMENTFOLLOWING: {
          if ("layout/fragment_following_0".equals(tag)) {
            return new FragmentFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_following is invalid. Received: ", tag));
        }
      }
    }
    // Reached only when layoutIds has no entry for layoutId; every matched case either returns or
    // throws before this point.
    return null;
  }

  /**
   * Multi-view variant. A null or empty array returns null, and a known layout whose first view
   * has no tag throws. Otherwise the switch has no cases, so every call that passes the tag check
   * also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A null tag and a tag absent from InnerLayoutIdLookup both give 0, which stands for no layout
   * of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded here: tmpVal is null for an unknown tag, and returning it directly as an
    // int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding-variable ID, or null for an ID outside 0 to 3, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of new mapper instances on every call, so callers never share the list.
   * Each listed mapper covers its own module's layouts; com.qp.domain's mapper, shown above,
   * resolves no layout itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the 11 adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The library's base adapters mapper comes first here, as it does in com.qp.domain's list.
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
    result.add(new com.qp.validation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable IDs 0 to 3 mapped to their names as they stand; the keys are dense, so a
   * capacity of 4 holds them all.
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
   * Maps every accepted root-view tag to its R.layout ID, with 28 entries because
   * feed_player_fragment has two tags. Each tag here must equal a string checked in getDataBinder.
   * Otherwise getLayoutId finds a layout whose binder then throws on that tag.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/feed_ad_gam_0", R.layout.feed_ad_gam);
      sKeys.put("layout/feed_admob_0", R.layout.feed_admob);
      sKeys.put("layout/feed_admob_native_0", R.layout.feed_admob_native);
      sKeys.put("layout/feed_coach_mark_0", R.layout.feed_coach_mark);
      sKeys.put("layout/feed_comment_bottom_sheet_layout_0", R.layout.feed_comment_bottom_sheet_layout);
      sKeys.put("layout/feed_edit_delete_sheet_0", R.layout.feed_edit_delete_sheet);
      sKeys.put("layout/feed_exoplayer_control_new_view_0", R.layout.feed_exoplayer_control_new_view);
      sKeys.put("layout/feed_full_player_0", R.layout.feed_full_player);
      sKeys.put("layout/feed_layout_feed_0", R.layout.feed_layout_feed);
      sKeys.put("layout/feed_layout_timeline_0", R.layout.feed_layout_timeline);
      sKeys.put("layout/feed_more_option_sheet_0", R.layout.feed_more_option_sheet);
      sKeys.put("layout/feed_native_ads_vertical_0", R.layout.feed_native_ads_vertical);
      // Both player-fragment tags map to the same layout ID; getDataBinder then splits them by tag
      // into two binding classes.
      sKeys.put("layout-ar/feed_player_fragment_0", R.layout.feed_player_fragment);
      sKeys.put("layout/feed_player_fragment_0", R.layout.feed_player_fragment);
      sKeys.put("layout/feed_report_option_0", R.layout.feed_report_option);
      sKeys.put("layout/feed_repost_video_0", R.layout.feed_repost_video);
      sKeys.put("layout/feed_square_fragment_player_0", R.layout.feed_square_fragment_player);
      sKeys.put("layout/feed_timeline_video_item_0", R.layout.feed_timeline_video_item);
      sKeys.put("layout/feed_tool_bar_0", R.layout.feed_tool_bar);
      sKeys.put("layout/feed_top_profile_item_0", R.layout.feed_top_profile_item);
      sKeys.put("layout/feed_top_video_item_0", R.layout.feed_top_video_item);
      sKeys.put("layout/feed_vertical_comment_item_0", R.layout.feed_vertical_comment_item);
      sKeys.put("layout/feed_vertical_comment_reply_item_0", R.layout.feed_vertical_comment_reply_item);
      sKeys.put("layout/feed_vertical_feed_fragment_0", R.layout.feed_vertical_feed_fragment);
      sKeys.put("layout/feed_vertical_right_option_0", R.layout.feed_vertical_right_option);
      sKeys.put("layout/feed_vertical_timeline_activity_0", R.layout.feed_vertical_timeline_activity);
      sKeys.put("layout/feed_video_details_0", R.layout.feed_video_details);
      // Last of the 28 tags; a tag not listed here resolves to 0 in getLayoutId.
      sKeys.put("layout/fragment_following_0", R.layout.fragment_following);
    }
  }
}
