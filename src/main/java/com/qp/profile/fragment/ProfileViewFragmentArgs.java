/*
 * Carries the optional userId navigation argument as a nullable String in a HashMap. The readers
 * fromBundle and fromSavedStateHandle always leave a "userId" key in the map, set to null when the
 * source lacks it. The writers toBundle and toSavedStateHandle always write the key, so a round
 * trip through either keeps the key present. The Builder starts empty or from an existing
 * instance, and build copies its map into the new instance.
 */
package com.qp.profile.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileViewFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  public ProfileViewFragmentArgs() {
  }

  public ProfileViewFragmentArgs(@NonNull HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  public static HashMap getValues(ProfileViewFragmentArgs args) {
    return args.values;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProfileViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileViewFragmentArgs args = new ProfileViewFragmentArgs();
    bundle.setClassLoader(ProfileViewFragmentArgs.class.getClassLoader());
    String userId;
    // A missing key and a stored null are treated the same. Both leave userId null, and nothing is
    // thrown because the argument is optional.
    if (bundle.containsKey("userId")) {
      userId = bundle.getString("userId");
      args.values.put("userId", userId);
    } else {
      args.values.put("userId", null);
    }

    return args;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ProfileViewFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle handle) {
    ProfileViewFragmentArgs args = new ProfileViewFragmentArgs();
    String userId;
    if (handle.contains("userId")) {
      userId = (String)handle.get("userId");
      args.values.put("userId", userId);
    } else {
      args.values.put("userId", null);
    }

    return args;
  }

  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object != null && this.getClass() == object.getClass()) {
      ProfileViewFragmentArgs that = (ProfileViewFragmentArgs)object;
      // The readers always add the key, but new Builder().build() does not. So an instance read
      // from a Bundle with a null userId is not equal to an empty built one, although both hash to
      // 31.
      if (this.values.containsKey("userId") != that.values.containsKey("userId")) {
        return false;
      } else {
        return this.getUserId() != null ? this.getUserId().equals(that.getUserId()) : that.getUserId() == null;
      }
    } else {
      return false;
    }
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUserId() {
    return (String)this.values.get("userId");
  }

  @SuppressWarnings("unchecked")
  public int hashCode() {
    int userIdHash = 0;
    if (this.getUserId() != null) {
      userIdHash = this.getUserId().hashCode();
    }

    // For example, userId "a" hashes as 31 + 97 = 128, and a null userId gives 31.
    int result = 31 + userIdHash;
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (this.values.containsKey("userId")) {
      String userId = (String)this.values.get("userId");
      bundle.putString("userId", userId);
    } else {
      // Writes an explicit null so the key exists in the Bundle and fromBundle records it as
      // present.
      bundle.putString("userId", (String)null);
    }

    return bundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle handle = new SavedStateHandle();
    if (this.values.containsKey("userId")) {
      String userId = (String)this.values.get("userId");
      handle.set("userId", userId);
    } else {
      // Like toBundle, this always sets the key, even to null, so fromSavedStateHandle on the
      // result finds it.
      handle.set("userId", (String)null);
    }

    return handle;
  }

  @SuppressWarnings("unchecked")
  public String toString() {
    return "ProfileViewFragmentArgs{userId=" + this.getUserId() + "}";
  }

  public static final class Builder {
    public final HashMap values = new HashMap();

    public Builder(ProfileViewFragmentArgs original) {
      // Copies the original's entries, so setUserId on this Builder does not change the original
      // instance.
      this.values.putAll(ProfileViewFragmentArgs.getValues(original));
    }

    /**
     * Leaves the map empty. Until setUserId is called, build returns an instance with no userId
     * key.
     */
    public Builder() {
    }

    @NonNull
    public ProfileViewFragmentArgs build() {
      return new ProfileViewFragmentArgs(this.values);
    }

    @Nullable
    public String getUserId() {
      return (String)this.values.get("userId");
    }

    @NonNull
    public Builder setUserId(@Nullable String userId) {
      // Accepts null, and a null value still adds the key, which affects equals as described
      // above.
      this.values.put("userId", userId);
      return this;
    }
  }
}
