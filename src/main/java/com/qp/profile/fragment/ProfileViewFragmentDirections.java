/*
 * Builds the three outgoing navigation actions, each as a NavDirections object that pairs an
 * action id from R.id with an argument Bundle. The static factory methods are the entry points.
 * The follower/following and settings actions start with no values and are filled through chained
 * setters. The profile edit action requires a non-null UserDetailParcelable when it is
 * constructed. Each action keeps its values in a raw HashMap and turns them into a Bundle only
 * when getArguments is called. equals and hashCode cover the action id as well as every argument.
 */
package com.qp.profile.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.qp.profile.R;
import com.qp.profile.viewstate.UserDetailParcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileViewFragmentDirections {

  /**
   * Returns a fresh action with an empty map. Calling getArguments on it before any setter yields
   * null for both strings and -1 for tab, followers and followings.
   */
  @NonNull
  public static QpProfileActionViewprofilefragmentToFollowerfollowingfragment qpProfileActionViewprofilefragmentToFollowerfollowingfragment() {
    return new QpProfileActionViewprofilefragmentToFollowerfollowingfragment();
  }

  @NonNull
  public static QpProfileActionViewprofilefragmentToSettingsfragment qpProfileActionViewprofilefragmentToSettingsfragment() {
    return new QpProfileActionViewprofilefragmentToSettingsfragment();
  }

  /**
   * Fails at once, through the constructor, if userInfo is null.
   */
  @NonNull
  public static QpProfileActionViewprofilefragmentToProfileeditfragment qpProfileActionViewprofilefragmentToProfileeditfragment(
      @NonNull UserDetailParcelable userInfo) {
    return new QpProfileActionViewprofilefragmentToProfileeditfragment(userInfo);
  }

  /**
   * Collects five optional arguments before navigating. Each setter returns this so calls can be
   * chained, and setting the same key again replaces the earlier value.
   */
  public static class QpProfileActionViewprofilefragmentToFollowerfollowingfragment implements NavDirections {
    public final HashMap values = new HashMap();

    public QpProfileActionViewprofilefragmentToFollowerfollowingfragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QpProfileActionViewprofilefragmentToFollowerfollowingfragment setUserId(
        @Nullable String userId) {
      this.values.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QpProfileActionViewprofilefragmentToFollowerfollowingfragment setUserName(
        @Nullable String userName) {
      this.values.put("userName", userName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QpProfileActionViewprofilefragmentToFollowerfollowingfragment setTab(int tab) {
      // The int is autoboxed to Integer in the raw map, and getArguments and getTab unbox it again
      // with an (int) cast.
      this.values.put("tab", tab);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QpProfileActionViewprofilefragmentToFollowerfollowingfragment setFollowers(int followers) {
      this.values.put("followers", followers);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QpProfileActionViewprofilefragmentToFollowerfollowingfragment setFollowings(
        int followings) {
      this.values.put("followings", followings);
      return this;
    }

    /**
     * Builds a new Bundle on each call from the current map, so setters called afterwards do not
     * change a Bundle already returned. Every key is always written: an unset userId or userName
     * becomes null, and an unset tab, followers or followings becomes -1. The receiving side
     * therefore always finds all five keys.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("userId")) {
        String userId = (String) values.get("userId");
        __result.putString("userId", userId);
      } else {
        __result.putString("userId", null);
      }
      if (values.containsKey("userName")) {
        String userName = (String) values.get("userName");
        __result.putString("userName", userName);
      } else {
        __result.putString("userName", null);
      }
      if (values.containsKey("tab")) {
        // The stored Integer is read only after the containsKey check, so the value that was set
        // is the one written.
        int tab = (int) values.get("tab");
        __result.putInt("tab", tab);
      } else {
        __result.putInt("tab", -1);
      }
      if (values.containsKey("followers")) {
        int followers = (int) values.get("followers");
        __result.putInt("followers", followers);
      } else {
        __result.putInt("followers", -1);
      }
      if (values.containsKey("followings")) {
        int followings = (int) values.get("followings");
        __result.putInt("followings", followings);
      } else {
        __result.putInt("followings", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is the same for every instance of the class, and it is also folded into equals and
      // hashCode.
      return R.id.qp_profile_action_viewprofilefragment_to_followerfollowingfragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserId() {
      return (String) values.get("userId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserName() {
      return (String) values.get("userName");
    }

    @SuppressWarnings("unchecked")
    public int getTab() {
      return values.containsKey("tab") ? (int) values.get("tab") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getFollowers() {
      return values.containsKey("followers") ? (int) values.get("followers") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getFollowings() {
      return values.containsKey("followings") ? (int) values.get("followings") : -1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      QpProfileActionViewprofilefragmentToFollowerfollowingfragment that = (QpProfileActionViewprofilefragmentToFollowerfollowingfragment) object;
      // For each argument, key presence is compared first. An explicitly set null userId therefore
      // differs from an unset one, even though both getters return null.
      if (values.containsKey("userId") != that.values.containsKey("userId")) {
        return false;
      }
      if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
        return false;
      }
      if (values.containsKey("userName") != that.values.containsKey("userName")) {
        return false;
      }
      if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
        return false;
      }
      if (values.containsKey("tab") != that.values.containsKey("tab")) {
        return false;
      }
      if (getTab() != that.getTab()) {
        return false;
      }
      if (values.containsKey("followers") != that.values.containsKey("followers")) {
        return false;
      }
      if (getFollowers() != that.getFollowers()) {
        return false;
      }
      if (values.containsKey("followings") != that.values.containsKey("followings")) {
        return false;
      }
      if (getFollowings() != that.getFollowings()) {
        return false;
      }
      // Both objects share the same class, so in practice the action id always matches here. The
      // check keeps the comparison in step with hashCode.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      // Combines the fields in the order userId, userName, tab, followers, followings, actionId,
      // multiplying by 31 at each step. With both strings null and the three ints all 0, the
      // result is 887503681 plus the action id, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      result = 31 * result + getTab();
      result = 31 * result + getFollowers();
      result = 31 * result + getFollowings();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "QpProfileActionViewprofilefragmentToFollowerfollowingfragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", userName=" + getUserName()
          + ", tab=" + getTab()
          + ", followers=" + getFollowers()
          + ", followings=" + getFollowings()
          + "}";
    }
  }

  /**
   * Holds a single optional userId for the settings action. Its setter returns this so it can be
   * chained after the factory call.
   */
  public static class QpProfileActionViewprofilefragmentToSettingsfragment implements NavDirections {
    public final HashMap values = new HashMap();

    public QpProfileActionViewprofilefragmentToSettingsfragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QpProfileActionViewprofilefragmentToSettingsfragment setUserId(@Nullable String userId) {
      this.values.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("userId")) {
        String userId = (String) values.get("userId");
        __result.putString("userId", userId);
      } else {
        // An unset userId is sent as an explicit null, so the key is always present in the Bundle.
        __result.putString("userId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.qp_profile_action_viewprofilefragment_to_settingsfragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUserId() {
      return (String) values.get("userId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      QpProfileActionViewprofilefragmentToSettingsfragment that = (QpProfileActionViewprofilefragmentToSettingsfragment) object;
      // An explicitly set null userId and an unset one compare as different.
      if (values.containsKey("userId") != that.values.containsKey("userId")) {
        return false;
      }
      if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // With a null userId the steps are 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 +
      // actionId.
      result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "QpProfileActionViewprofilefragmentToSettingsfragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }

  /**
   * userInfo is mandatory. The constructor and setUserInfo both throw IllegalArgumentException on
   * null, so the map has the key as soon as the object exists.
   */
  public static class QpProfileActionViewprofilefragmentToProfileeditfragment implements NavDirections {
    public final HashMap values = new HashMap();

    public QpProfileActionViewprofilefragmentToProfileeditfragment(
        @NonNull UserDetailParcelable userInfo) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.");
      }
      this.values.put("userInfo", userInfo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public QpProfileActionViewprofilefragmentToProfileeditfragment setUserInfo(
        @NonNull UserDetailParcelable userInfo) {
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.");
      }
      this.values.put("userInfo", userInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("userInfo")) {
        UserDetailParcelable userInfo = (UserDetailParcelable) values.get("userInfo");
        // The choice depends on the declared class. If UserDetailParcelable implements Parcelable,
        // the value goes in with putParcelable; otherwise it goes in with putSerializable if the
        // class is Serializable. A class that is neither makes getArguments throw.
        if (Parcelable.class.isAssignableFrom(UserDetailParcelable.class) || userInfo == null) {
          __result.putParcelable("userInfo", (Parcelable) Parcelable.class.cast(userInfo));
        } else if (Serializable.class.isAssignableFrom(UserDetailParcelable.class)) {
          __result.putSerializable("userInfo", (Serializable) Serializable.class.cast(userInfo));
        } else {
          throw new UnsupportedOperationException(UserDetailParcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.qp_profile_action_viewprofilefragment_to_profileeditfragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserDetailParcelable getUserInfo() {
      return (UserDetailParcelable) values.get("userInfo");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      QpProfileActionViewprofilefragmentToProfileeditfragment that = (QpProfileActionViewprofilefragmentToProfileeditfragment) object;
      if (values.containsKey("userInfo") != that.values.containsKey("userInfo")) {
        return false;
      }
      // For instances built only through the constructor and setUserInfo, the key check above
      // always passes. Equality then rests on UserDetailParcelable.equals and the action id.
      if (getUserInfo() != null ? !getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Relies on UserDetailParcelable.hashCode, which must agree with that class's equals for
      // these actions to behave correctly as map keys or set members.
      result = 31 * result + (getUserInfo() != null ? getUserInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "QpProfileActionViewprofilefragmentToProfileeditfragment(actionId=" + getActionId() + "){"
          + "userInfo=" + getUserInfo()
          + "}";
    }
  }
}
