/*
 * Connects the profile module's layout resources to the binding classes that wrap their inflated
 * views, for the Android data binding library. A static table turns each R.layout id into a small
 * local code from 1 to 32, and getDataBinder switches on that code, checks the root view's tag and
 * builds the matching binding. getLayoutId does the reverse lookup, from a tag string to an
 * R.layout id. convertBrIdToString names binding variable ids. collectDependencies lists the
 * mappers of the other modules, so ids this module does not own can still be resolved there.
 */
package com.qp.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qp.profile.databinding.ProfileActivityProfileBindingImpl;
import com.qp.profile.databinding.ProfileActivityProfileTimelineBindingImpl;
import com.qp.profile.databinding.ProfileAlertDialogDeleteAccountBindingImpl;
import com.qp.profile.databinding.ProfileBlockedAccountsFragmentBindingImpl;
import com.qp.profile.databinding.ProfileBlockedAccountsItemBindingImpl;
import com.qp.profile.databinding.ProfileChangePasswordFragmentBindingImpl;
import com.qp.profile.databinding.ProfileContentTypeOptionPopupBindingImpl;
import com.qp.profile.databinding.ProfileDeleteAccountsFragmentBindingImpl;
import com.qp.profile.databinding.ProfileDraftItemBindingImpl;
import com.qp.profile.databinding.ProfileEditProfileBindingImpl;
import com.qp.profile.databinding.ProfileFollowerFollowingFragmentBindingImpl;
import com.qp.profile.databinding.ProfileFollowerFragmentBindingImpl;
import com.qp.profile.databinding.ProfileFollowingFragmentBindingImpl;
import com.qp.profile.databinding.ProfileFollowingItemBindingImpl;
import com.qp.profile.databinding.ProfileForgotPasswordFragmentBindingImpl;
import com.qp.profile.databinding.ProfileIgVideoItemBindingImpl;
import com.qp.profile.databinding.ProfileInactiveTooltipBindingImpl;
import com.qp.profile.databinding.ProfileLinkedAccountsBindingImpl;
import com.qp.profile.databinding.ProfileMoreBlockLayoutBindingImpl;
import com.qp.profile.databinding.ProfileMoreOptionBindingImpl;
import com.qp.profile.databinding.ProfilePrivateProfileBindingImpl;
import com.qp.profile.databinding.ProfileReportUserDialogBindingImpl;
import com.qp.profile.databinding.ProfileReportUserOptionItemBindingImpl;
import com.qp.profile.databinding.ProfileSettingsFragmentBindingImpl;
import com.qp.profile.databinding.ProfileTimelineTabBindingImpl;
import com.qp.profile.databinding.ProfileTimelineVideoItemBindingImpl;
import com.qp.profile.databinding.ProfileTimelineVideoListBindingImpl;
import com.qp.profile.databinding.ProfileUserVideoFragmentBindingImpl;
import com.qp.profile.databinding.ProfileVideoItemBindingImpl;
import com.qp.profile.databinding.ProfileVideoVerticalItemBindingImpl;
import com.qp.profile.databinding.ProfileViewProfileBindingImpl;
import com.qp.profile.databinding.ProfileWebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads static tables that are filled once, when the class
 * or its nested classes are first loaded, so one instance can serve any caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 to 32 with no gaps or duplicates. None may be 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not this
   * module's layout". Each code must match exactly one case label in the switch and one put in the
   * static block.
   */
  private static final int LAYOUT_PROFILEACTIVITYPROFILE = 1;

  private static final int LAYOUT_PROFILEACTIVITYPROFILETIMELINE = 2;

  private static final int LAYOUT_PROFILEALERTDIALOGDELETEACCOUNT = 3;

  private static final int LAYOUT_PROFILEBLOCKEDACCOUNTSFRAGMENT = 4;

  private static final int LAYOUT_PROFILEBLOCKEDACCOUNTSITEM = 5;

  private static final int LAYOUT_PROFILECHANGEPASSWORDFRAGMENT = 6;

  private static final int LAYOUT_PROFILECONTENTTYPEOPTIONPOPUP = 7;

  private static final int LAYOUT_PROFILEDELETEACCOUNTSFRAGMENT = 8;

  private static final int LAYOUT_PROFILEDRAFTITEM = 9;

  private static final int LAYOUT_PROFILEEDITPROFILE = 10;

  private static final int LAYOUT_PROFILEFOLLOWERFOLLOWINGFRAGMENT = 11;

  private static final int LAYOUT_PROFILEFOLLOWERFRAGMENT = 12;

  private static final int LAYOUT_PROFILEFOLLOWINGFRAGMENT = 13;

  private static final int LAYOUT_PROFILEFOLLOWINGITEM = 14;

  private static final int LAYOUT_PROFILEFORGOTPASSWORDFRAGMENT = 15;

  private static final int LAYOUT_PROFILEIGVIDEOITEM = 16;

  private static final int LAYOUT_PROFILEINACTIVETOOLTIP = 17;

  private static final int LAYOUT_PROFILELINKEDACCOUNTS = 18;

  private static final int LAYOUT_PROFILEMOREBLOCKLAYOUT = 19;

  private static final int LAYOUT_PROFILEMOREOPTION = 20;

  private static final int LAYOUT_PROFILEPRIVATEPROFILE = 21;

  private static final int LAYOUT_PROFILEREPORTUSERDIALOG = 22;

  private static final int LAYOUT_PROFILEREPORTUSEROPTIONITEM = 23;

  private static final int LAYOUT_PROFILESETTINGSFRAGMENT = 24;

  private static final int LAYOUT_PROFILETIMELINETAB = 25;

  private static final int LAYOUT_PROFILETIMELINEVIDEOITEM = 26;

  private static final int LAYOUT_PROFILETIMELINEVIDEOLIST = 27;

  private static final int LAYOUT_PROFILEUSERVIDEOFRAGMENT = 28;

  private static final int LAYOUT_PROFILEVIDEOITEM = 29;

  private static final int LAYOUT_PROFILEVIDEOVERTICALITEM = 30;

  private static final int LAYOUT_PROFILEVIEWPROFILE = 31;

  /**
   * The highest code, 32, equals the capacity given to layoutIds and to the tag map, so both hold
   * every entry without growing.
   */
  private static final int LAYOUT_PROFILEWEBVIEWFRAGMENT = 32;

  /**
   * Keys are R.layout resource ids and values are the local codes above. The field is public,
   * static and mutable, so a put from elsewhere would change which views getDataBinder accepts.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(32);

  static {
    // For example, R.layout.profile_activity_profile is stored under local code 1, and
    // getDataBinder's first case then handles that layout.
    layoutIds.put(com.qp.profile.R.layout.profile_activity_profile, LAYOUT_PROFILEACTIVITYPROFILE);
    layoutIds.put(com.qp.profile.R.layout.profile_activity_profile_timeline, LAYOUT_PROFILEACTIVITYPROFILETIMELINE);
    layoutIds.put(com.qp.profile.R.layout.profile_alert_dialog_delete_account, LAYOUT_PROFILEALERTDIALOGDELETEACCOUNT);
    layoutIds.put(com.qp.profile.R.layout.profile_blocked_accounts_fragment, LAYOUT_PROFILEBLOCKEDACCOUNTSFRAGMENT);
    layoutIds.put(com.qp.profile.R.layout.profile_blocked_accounts_item, LAYOUT_PROFILEBLOCKEDACCOUNTSITEM);
    layoutIds.put(com.qp.profile.R.layout.profile_change_password_fragment, LAYOUT_PROFILECHANGEPASSWORDFRAGMENT);
    layoutIds.put(com.qp.profile.R.layout.profile_content_type_option_popup, LAYOUT_PROFILECONTENTTYPEOPTIONPOPUP);
    layoutIds.put(com.qp.profile.R.layout.profile_delete_accounts_fragment, LAYOUT_PROFILEDELETEACCOUNTSFRAGMENT);
    layoutIds.put(com.qp.profile.R.layout.profile_draft_item, LAYOUT_PROFILEDRAFTITEM);
    layoutIds.put(com.qp.profile.R.layout.profile_edit_profile, LAYOUT_PROFILEEDITPROFILE);
    layoutIds.put(com.qp.profile.R.layout.profile_follower_following_fragment, LAYOUT_PROFILEFOLLOWERFOLLOWINGFRAGMENT);
    layoutIds.put(com.qp.profile.R.layout.profile_follower_fragment, LAYOUT_PROFILEFOLLOWERFRAGMENT);
    layoutIds.put(com.qp.profile.R.layout.profile_following_fragment, LAYOUT_PROFILEFOLLOWINGFRAGMENT);
    layoutIds.put(com.qp.profile.R.layout.profile_following_item, LAYOUT_PROFILEFOLLOWINGITEM);
    layoutIds.put(com.qp.profile.R.layout.profile_forgot_password_fragment, LAYOUT_PROFILEFORGOTPASSWORDFRAGMENT);
    layoutIds.put(com.qp.profile.R.layout.profile_ig_video_item, LAYOUT_PROFILEIGVIDEOITEM);
    layoutIds.put(com.qp.profile.R.layout.profile_inactive_tooltip, LAYOUT_PROFILEINACTIVETOOLTIP);
    layoutIds.put(com.qp.profile.R.layout.profile_linked_accounts, LAYOUT_PROFILELINKEDACCOUNTS);
    layoutIds.put(com.qp.profile.R.layout.profile_more_block_layout, LAYOUT_PROFILEMOREBLOCKLAYOUT);
    layoutIds.put(com.qp.profile.R.layout.profile_more_option, LAYOUT_PROFILEMOREOPTION);
    layoutIds.put(com.qp.profile.R.layout.profile_private_profile, LAYOUT_PROFILEPRIVATEPROFILE);
    layoutIds.put(com.qp.profile.R.layout.profile_report_user_dialog, LAYOUT_PROFILEREPORTUSERDIALOG);
    layoutIds.put(com.qp.profile.R.layout.profile_report_user_option_item, LAYOUT_PROFILEREPORTUSEROPTIONITEM);
    layoutIds.put(com.qp.profile.R.layout.profile_settings_fragment, LAYOUT_PROFILESETTINGSFRAGMENT);
    layoutIds.put(com.qp.profile.R.layout.profile_timeline_tab, LAYOUT_PROFILETIMELINETAB);
    layoutIds.put(com.qp.profile.R.layout.profile_timeline_video_item, LAYOUT_PROFILETIMELINEVIDEOITEM);
    layoutIds.put(com.qp.profile.R.layout.profile_timeline_video_list, LAYOUT_PROFILETIMELINEVIDEOLIST);
    layoutIds.put(com.qp.profile.R.layout.profile_user_video_fragment, LAYOUT_PROFILEUSERVIDEOFRAGMENT);
    layoutIds.put(com.qp.profile.R.layout.profile_video_item, LAYOUT_PROFILEVIDEOITEM);
    layoutIds.put(com.qp.profile.R.layout.profile_video_vertical_item, LAYOUT_PROFILEVIDEOVERTICALITEM);
    layoutIds.put(com.qp.profile.R.layout.profile_view_profile, LAYOUT_PROFILEVIEWPROFILE);
    // Any layout id not listed here, including layouts owned by other modules, is absent from the
    // table, reads back as 0 and so falls through to a null result.
    layoutIds.put(com.qp.profile.R.layout.profile_webview_fragment, LAYOUT_PROFILEWEBVIEWFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. It returns a new binding object on every call
   * and caches nothing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, not an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only layouts owned by this module reach the tag checks. Any other id skips them and returns
    // null, so a caller can go on to try another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other modules
      // are never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as a hard error rather than a miss,
      // because there is no tag string to check against.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, built as "layout/", then the layout name, then
      // "_0". Any other value throws instead of returning null.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: an exact equals on the tag string, a new binding
        // built from the component and the view, and otherwise an IllegalArgumentException that
        // names the layout and prints the tag it received.
        case  LAYOUT_PROFILEACTIVITYPROFILE: {
          // equals is called on the literal, so a non-String tag compares false and reaches the
          // throw rather than causing a ClassCastException.
          if ("layout/profile_activity_profile_0".equals(tag)) {
            return new ProfileActivityProfileBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag, so a mismatch
          // between the layout resource and the view being bound shows up in the stack trace.
          throw new IllegalArgumentException("The tag for profile_activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEACTIVITYPROFILETIMELINE: {
          if ("layout/profile_activity_profile_timeline_0".equals(tag)) {
            return new ProfileActivityProfileTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_activity_profile_timeline is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEALERTDIALOGDELETEACCOUNT: {
          if ("layout/profile_alert_dialog_delete_account_0".equals(tag)) {
            return new ProfileAlertDialogDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_alert_dialog_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEBLOCKEDACCOUNTSFRAGMENT: {
          if ("layout/profile_blocked_accounts_fragment_0".equals(tag)) {
            return new ProfileBlockedAccountsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_blocked_accounts_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEBLOCKEDACCOUNTSITEM: {
          if ("layout/profile_blocked_accounts_item_0".equals(tag)) {
            return new ProfileBlockedAccountsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_blocked_accounts_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECHANGEPASSWORDFRAGMENT: {
          if ("layout/profile_change_password_fragment_0".equals(tag)) {
            return new ProfileChangePasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_change_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILECONTENTTYPEOPTIONPOPUP: {
          if ("layout/profile_content_type_option_popup_0".equals(tag)) {
            return new ProfileContentTypeOptionPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_content_type_option_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEDELETEACCOUNTSFRAGMENT: {
          if ("layout/profile_delete_accounts_fragment_0".equals(tag)) {
            return new ProfileDeleteAccountsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_delete_accounts_fragment is invalid. Received: " + tag);
        }
        // Worked case: layoutId R.layout.profile_draft_item maps to code 9. A view tagged
        // "layout/profile_draft_item_0" then yields a new ProfileDraftItemBindingImpl, while the
        // same view tagged "layout/profile_video_item_0" throws, even though that tag is valid for
        // code 29.
        case  LAYOUT_PROFILEDRAFTITEM: {
          if ("layout/profile_draft_item_0".equals(tag)) {
            return new ProfileDraftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_draft_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEEDITPROFILE: {
          if ("layout/profile_edit_profile_0".equals(tag)) {
            return new ProfileEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFOLLOWERFOLLOWINGFRAGMENT: {
          if ("layout/profile_follower_following_fragment_0".equals(tag)) {
            return new ProfileFollowerFollowingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_follower_following_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFOLLOWERFRAGMENT: {
          if ("layout/profile_follower_fragment_0".equals(tag)) {
            return new ProfileFollowerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_follower_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFOLLOWINGFRAGMENT: {
          if ("layout/profile_following_fragment_0".equals(tag)) {
            return new ProfileFollowingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_following_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFOLLOWINGITEM: {
          if ("layout/profile_following_item_0".equals(tag)) {
            return new ProfileFollowingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_following_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEFORGOTPASSWORDFRAGMENT: {
          if ("layout/profile_forgot_password_fragment_0".equals(tag)) {
            return new ProfileForgotPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_forgot_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEIGVIDEOITEM: {
          if ("layout/profile_ig_video_item_0".equals(tag)) {
            return new ProfileIgVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_ig_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEINACTIVETOOLTIP: {
          if ("layout/profile_inactive_tooltip_0".equals(tag)) {
            return new ProfileInactiveTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_inactive_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILELINKEDACCOUNTS: {
          if ("layout/profile_linked_accounts_0".equals(tag)) {
            return new ProfileLinkedAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_linked_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMOREBLOCKLAYOUT: {
          if ("layout/profile_more_block_layout_0".equals(tag)) {
            return new ProfileMoreBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_more_block_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMOREOPTION: {
          if ("layout/profile_more_option_0".equals(tag)) {
            return new ProfileMoreOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_more_option is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEPRIVATEPROFILE: {
          if ("layout/profile_private_profile_0".equals(tag)) {
            return new ProfilePrivateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_private_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEREPORTUSERDIALOG: {
          if ("layout/profile_report_user_dialog_0".equals(tag)) {
            return new ProfileReportUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_report_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEREPORTUSEROPTIONITEM: {
          if ("layout/profile_report_user_option_item_0".equals(tag)) {
            return new ProfileReportUserOptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_report_user_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESETTINGSFRAGMENT: {
          if ("layout/profile_settings_fragment_0".equals(tag)) {
            return new ProfileSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILETIMELINETAB: {
          if ("layout/profile_timeline_tab_0".equals(tag)) {
            return new ProfileTimelineTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_timeline_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILETIMELINEVIDEOITEM: {
          if ("layout/profile_timeline_video_item_0".equals(tag)) {
            return new ProfileTimelineVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_timeline_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILETIMELINEVIDEOLIST: {
          if ("layout/profile_timeline_video_list_0".equals(tag)) {
            return new ProfileTimelineVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_timeline_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEUSERVIDEOFRAGMENT: {
          if ("layout/profile_user_video_fragment_0".equals(tag)) {
            return new ProfileUserVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_user_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEVIDEOITEM: {
          if ("layout/profile_video_item_0".equals(tag)) {
            return new ProfileVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEVIDEOVERTICALITEM: {
          if ("layout/profile_video_vertical_item_0".equals(tag)) {
            return new ProfileVideoVerticalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_video_vertical_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEVIEWPROFILE: {
          if ("layout/profile_view_profile_0".equals(tag)) {
            return new ProfileViewProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_view_profile is invalid. Received: " + tag);
        }
        // Last case, code 32. The switch has no default because every value that layoutIds can
        // return above 0 has its own case.
        case  LAYOUT_PROFILEWEBVIEWFRAGMENT: {
          if ("layout/profile_webview_fragment_0".equals(tag)) {
            return new ProfileWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is not in layoutIds. Every known layout either returns from its
    // case or throws.
    return null;
  }

  /**
   * Overload for bindings that span several root views. For layouts owned by this module it only
   * checks that the first view has a tag; no case builds a binding, so the result here is always
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown layout returns null without
    // touching the views.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Views after index 0 are never examined.
      final Object tag = views[0].getTag();
      // As in the single-view path, a missing tag on a known layout throws rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: turns a root view's tag string back into the
   * R.layout id it was built from.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so 0 acts as the "not found" value and never
    // means a real layout.
    if (tag == null) {
      return 0;
    }
    // The lookup goes through InnerLayoutIdLookup, so that map's static block runs on the first
    // call to this method, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is turned into 0 rather than unboxed. For example,
    // "layout/profile_video_item_0" returns R.layout.profile_video_item, while
    // "layout/profile_video_item_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id through InnerBrLookup. Only ids 0 to 3 are known here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 3 comes back as null,
    // not as an empty string or an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of eleven new mapper instances on every call: the library's base adapters
   * followed by ten other modules. Nothing is cached, so each call allocates again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the number of adds below. Adding a module means adding a line
    // here, and ideally raising this figure too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The base adapters mapper comes from the data binding library itself; the rest are each
    // module's own mapper class, named after its package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.usecase.DataBinderMapperImpl());
    result.add(new com.qp.base.presentation.DataBinderMapperImpl());
    result.add(new com.qp.config.DataBinderMapperImpl());
    result.add(new com.qp.core.DataBinderMapperImpl());
    result.add(new com.qp.data.DataBinderMapperImpl());
    result.add(new com.qp.data.network.DataBinderMapperImpl());
    result.add(new com.qp.data.persistence.DataBinderMapperImpl());
    result.add(new com.qp.directmessage.DataBinderMapperImpl());
    result.add(new com.qp.domain.DataBinderMapperImpl());
    result.add(new com.qp.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lookup table from binding variable id to variable name, read only by convertBrIdToString. It
   * is public and static, so other code can read it directly.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 4 matches the four ids stored below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all". Ids 1 to 3 name the variables as stored, including the spelling
      // "drwable", and none of them is checked against any other table.
      sKeys.put(0, "_all");
      sKeys.put(1, "drwable");
      sKeys.put(2, "index");
      sKeys.put(3, "videoInfoModel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. It holds the same 32 layouts as layoutIds, keyed the
   * other way round, by the tag string that getDataBinder requires.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Capacity 32 matches the number of puts below. A plain HashMap is used because the keys are
     * strings, not ints.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key here must be exactly the string accepted by the matching case in getDataBinder.
      // If the two drift apart, getLayoutId and getDataBinder will disagree about which tag a
      // layout uses.
      sKeys.put("layout/profile_activity_profile_0", com.qp.profile.R.layout.profile_activity_profile);
      sKeys.put("layout/profile_activity_profile_timeline_0", com.qp.profile.R.layout.profile_activity_profile_timeline);
      sKeys.put("layout/profile_alert_dialog_delete_account_0", com.qp.profile.R.layout.profile_alert_dialog_delete_account);
      sKeys.put("layout/profile_blocked_accounts_fragment_0", com.qp.profile.R.layout.profile_blocked_accounts_fragment);
      sKeys.put("layout/profile_blocked_accounts_item_0", com.qp.profile.R.layout.profile_blocked_accounts_item);
      sKeys.put("layout/profile_change_password_fragment_0", com.qp.profile.R.layout.profile_change_password_fragment);
      sKeys.put("layout/profile_content_type_option_popup_0", com.qp.profile.R.layout.profile_content_type_option_popup);
      sKeys.put("layout/profile_delete_accounts_fragment_0", com.qp.profile.R.layout.profile_delete_accounts_fragment);
      sKeys.put("layout/profile_draft_item_0", com.qp.profile.R.layout.profile_draft_item);
      sKeys.put("layout/profile_edit_profile_0", com.qp.profile.R.layout.profile_edit_profile);
      sKeys.put("layout/profile_follower_following_fragment_0", com.qp.profile.R.layout.profile_follower_following_fragment);
      sKeys.put("layout/profile_follower_fragment_0", com.qp.profile.R.layout.profile_follower_fragment);
      sKeys.put("layout/profile_following_fragment_0", com.qp.profile.R.layout.profile_following_fragment);
      sKeys.put("layout/profile_following_item_0", com.qp.profile.R.layout.profile_following_item);
      sKeys.put("layout/profile_forgot_password_fragment_0", com.qp.profile.R.layout.profile_forgot_password_fragment);
      sKeys.put("layout/profile_ig_video_item_0", com.qp.profile.R.layout.profile_ig_video_item);
      sKeys.put("layout/profile_inactive_tooltip_0", com.qp.profile.R.layout.profile_inactive_tooltip);
      sKeys.put("layout/profile_linked_accounts_0", com.qp.profile.R.layout.profile_linked_accounts);
      sKeys.put("layout/profile_more_block_layout_0", com.qp.profile.R.layout.profile_more_block_layout);
      sKeys.put("layout/profile_more_option_0", com.qp.profile.R.layout.profile_more_option);
      sKeys.put("layout/profile_private_profile_0", com.qp.profile.R.layout.profile_private_profile);
      sKeys.put("layout/profile_report_user_dialog_0", com.qp.profile.R.layout.profile_report_user_dialog);
      sKeys.put("layout/profile_report_user_option_item_0", com.qp.profile.R.layout.profile_report_user_option_item);
      sKeys.put("layout/profile_settings_fragment_0", com.qp.profile.R.layout.profile_settings_fragment);
      sKeys.put("layout/profile_timeline_tab_0", com.qp.profile.R.layout.profile_timeline_tab);
      sKeys.put("layout/profile_timeline_video_item_0", com.qp.profile.R.layout.profile_timeline_video_item);
      sKeys.put("layout/profile_timeline_video_list_0", com.qp.profile.R.layout.profile_timeline_video_list);
      sKeys.put("layout/profile_user_video_fragment_0", com.qp.profile.R.layout.profile_user_video_fragment);
      sKeys.put("layout/profile_video_item_0", com.qp.profile.R.layout.profile_video_item);
      sKeys.put("layout/profile_video_vertical_item_0", com.qp.profile.R.layout.profile_video_vertical_item);
      sKeys.put("layout/profile_view_profile_0", com.qp.profile.R.layout.profile_view_profile);
      // Last entry. Tags of layouts owned by other modules are absent, so getLayoutId returns 0
      // for them.
      sKeys.put("layout/profile_webview_fragment_0", com.qp.profile.R.layout.profile_webview_fragment);
    }
  }
}
