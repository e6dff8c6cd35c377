/*
 * Holds the single required navigation argument userInfo, a UserDetailParcelable, in a raw HashMap
 * under the string key "userInfo". Values come in through fromBundle or fromSavedStateHandle,
 * which reject a missing or null entry, or through the Builder, which needs a non-null value from
 * the start. They go out through toBundle or toSavedStateHandle, which pick Parcelable or
 * Serializable storage from the declared class. equals, hashCode and toString all read the value
 * through getUserInfo, so the key string must be the same in every method.
 */
package com.qp.profile.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.qp.profile.viewstate.UserDetailParcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileEditFragmentArgs implements NavArgs {
  /**
   * The raw map is shared with Builder through getValues. Whether the key is present matters,
   * because equals compares containsKey before it compares the values.
   */
  public final HashMap values = new HashMap();

  public ProfileEditFragmentArgs() {
  }

  /**
   * Copies the entries with putAll, so later changes to argumentsMap, such as those made by the
   * Builder that passed it in, do not reach this instance.
   */
  public ProfileEditFragmentArgs(@NonNull HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  /**
   * Returns the live map, not a copy. Builder(original) copies from it with putAll, so the
   * original instance stays unchanged.
   */
  public static HashMap getValues(ProfileEditFragmentArgs args) {
    return args.values;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileEditFragmentArgs args = new ProfileEditFragmentArgs();
    // The class loader is set before bundle.get so the Bundle can rebuild a UserDetailParcelable
    // from its stored form. Without it, unparcelling may fail to find the app class.
    bundle.setClassLoader(ProfileEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userInfo")) {
      // Checks the declared class, not the instance. If UserDetailParcelable were neither
      // Parcelable nor Serializable, a Bundle could not hold it, so the read is refused with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(UserDetailParcelable.class) || Serializable.class.isAssignableFrom(UserDetailParcelable.class)) {
        UserDetailParcelable userInfo = (UserDetailParcelable)bundle.get("userInfo");
        if (userInfo == null) {
          throw new IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.");
        } else {
          args.values.put("userInfo", userInfo);
        }
      } else {
        throw new UnsupportedOperationException(UserDetailParcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There are three outcomes: an absent key throws, a key mapped to null throws, and anything
      // else is stored. No default value exists for this argument.
      throw new IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue");
    }
    return args;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfileEditFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle handle) {
    ProfileEditFragmentArgs args = new ProfileEditFragmentArgs();
    // Follows the same rules as fromBundle, but with no class loader step and no check of the
    // declared class.
    if (handle.contains("userInfo")) {
      UserDetailParcelable userInfo = (UserDetailParcelable)handle.get("userInfo");
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.");
      } else {
        args.values.put("userInfo", userInfo);
      }
    } else {
      throw new IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue");
    }
    return args;
  }

  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object != null && this.getClass() == object.getClass()) {
      ProfileEditFragmentArgs that = (ProfileEditFragmentArgs)object;
      // An instance with no userInfo key, such as one from the no-arg constructor, never equals
      // one that has the key, even though both getters return null.
      if (this.values.containsKey("userInfo") != that.values.containsKey("userInfo")) {
        return false;
      } else {
        return this.getUserInfo() != null ? this.getUserInfo().equals(that.getUserInfo()) : that.getUserInfo() == null;
      }
    } else {
      return false;
    }
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public UserDetailParcelable getUserInfo() {
    return (UserDetailParcelable)this.values.get("userInfo");
  }

  @SuppressWarnings("unchecked")
  public int hashCode() {
    int userInfoHash = 0;
    if (this.getUserInfo() != null) {
      userInfoHash = this.getUserInfo().hashCode();
    }
    // Only the value feeds the hash. With no userInfo the result is 31 + 0 = 31.
    int result = 31 + userInfoHash;
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    // If the key is absent, the returned Bundle is empty, and passing it to fromBundle would throw
    // IllegalArgumentException.
    if (this.values.containsKey("userInfo")) {
      UserDetailParcelable userInfo = (UserDetailParcelable)this.values.get("userInfo");
      // A null value takes the Parcelable branch. Casting null always succeeds, so a null entry is
      // written as a null parcelable instead of throwing.
      if (Parcelable.class.isAssignableFrom(UserDetailParcelable.class) || userInfo == null) {
        bundle.putParcelable("userInfo", (Parcelable)Parcelable.class.cast(userInfo));
      } else if (Serializable.class.isAssignableFrom(UserDetailParcelable.class)) {
        bundle.putSerializable("userInfo", (Serializable)Serializable.class.cast(userInfo));
      } else {
        throw new UnsupportedOperationException(UserDetailParcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return bundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle handle = new SavedStateHandle();
    if (this.values.containsKey("userInfo")) {
      UserDetailParcelable userInfo = (UserDetailParcelable)this.values.get("userInfo");
      // Uses the same branch order as toBundle. A null value is stored through the Parcelable
      // cast, and an absent key leaves the handle empty.
      if (Parcelable.class.isAssignableFrom(UserDetailParcelable.class) || userInfo == null) {
        handle.set("userInfo", (Parcelable)Parcelable.class.cast(userInfo));
      } else if (Serializable.class.isAssignableFrom(UserDetailParcelable.class)) {
        handle.set("userInfo", (Serializable)Serializable.class.cast(userInfo));
      } else {
        throw new UnsupportedOperationException(UserDetailParcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return handle;
  }

  @SuppressWarnings("unchecked")
  public String toString() {
    return "ProfileEditFragmentArgs{userInfo=" + this.getUserInfo() + "}";
  }

  public static final class Builder {
    public final HashMap values = new HashMap();

    public Builder(ProfileEditFragmentArgs original) {
      this.values.putAll(ProfileEditFragmentArgs.getValues(original));
    }

    public Builder(@NonNull UserDetailParcelable userInfo) {
      // Checks for null at runtime, because @NonNull is only an annotation and Java callers can
      // still pass null.
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.");
      } else {
        this.values.put("userInfo", userInfo);
      }
    }

    @NonNull
    public ProfileEditFragmentArgs build() {
      // The constructor copies the map, so calling setUserInfo after build does not change
      // instances that were already built.
      return new ProfileEditFragmentArgs(this.values);
    }

    @NonNull
    public UserDetailParcelable getUserInfo() {
      return (UserDetailParcelable)this.values.get("userInfo");
    }

    @NonNull
    public Builder setUserInfo(@NonNull UserDetailParcelable userInfo) {
      // Applies the same null check as the constructor, so the Builder's map never holds a null
      // userInfo through these methods.
      if (userInfo == null) {
        throw new IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.");
      } else {
        this.values.put("userInfo", userInfo);
        return this;
      }
    }
  }
}
