/*
 * Carries the optional userId argument as a nullable String in a HashMap. The readers always store
 * a "userId" key, the writers always emit one, and the Builder copies maps both into and out of
 * the instances it handles.
 */
package com.qp.profile.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  public SettingsFragmentArgs() {
  }

  public SettingsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  public static HashMap getValues(SettingsFragmentArgs args) {
    return args.values;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsFragmentArgs args = new SettingsFragmentArgs();
    // Sets the class loader before anything is read from the bundle. Reading a String needs no app
    // class, so this matters only if the bundle holds app-defined values that get unparcelled
    // along with it.
    bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
    String userId;
    // A missing key and a stored null both leave userId null in the map. The argument is optional,
    // so nothing is thrown.
    if (bundle.containsKey("userId")) {
      userId = bundle.getString("userId");
      args.values.put("userId", userId);
    } else {
      args.values.put("userId", null);
    }
    return args;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle handle) {
    SettingsFragmentArgs args = new SettingsFragmentArgs();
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
      SettingsFragmentArgs that = (SettingsFragmentArgs)object;
      // An instance made by new Builder().build() has no key, so it is not equal to one read from
      // a Bundle, even if both userId values are null.
      if (this.values.containsKey("userId") != that.values.containsKey("userId")) {
        return false;
      } else {
        return this.getUserId() != null ? this.getUserId().equals(that.getUserId()) : that.getUserId() == null;
      }
    } else {
      return false;
    }
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getUserId() {
    return (String)this.values.get("userId");
  }

  @SuppressWarnings("unchecked")
  public int hashCode() {
    int userIdHash = 0;
    if (this.getUserId() != null) {
      userIdHash = this.getUserId().hashCode();
    }
    // For example, userId "ab" hashes to 3105, giving 3136, and a null userId gives 31.
    int result = 31 + userIdHash;
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    if (this.values.containsKey("userId")) {
      String userId = (String)this.values.get("userId");
      bundle.putString("userId", userId);
    } else {
      // Writing an explicit null keeps the key present, so fromBundle on the result stores a
      // userId that is present but null.
      bundle.putString("userId", null);
    }
    return bundle;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle handle = new SavedStateHandle();
    if (this.values.containsKey("userId")) {
      String userId = (String)this.values.get("userId");
      handle.set("userId", userId);
    } else {
      // Mirrors toBundle, so fromSavedStateHandle on the returned handle always finds the key.
      handle.set("userId", null);
    }
    return handle;
  }

  public String toString() {
    return "SettingsFragmentArgs{userId=" + this.getUserId() + "}";
  }

  public static final class Builder {
    public final HashMap values = new HashMap();

    public Builder(SettingsFragmentArgs original) {
      // Copies the entries, so edits made through this Builder do not change the original.
      this.values.putAll(SettingsFragmentArgs.getValues(original));
    }

    public Builder() {
    }

    @NonNull
    public SettingsFragmentArgs build() {
      // The constructor copies the map again, so Builder edits made after build do not alter the
      // built instance.
      return new SettingsFragmentArgs(this.values);
    }

    @Nullable
    public String getUserId() {
      return (String)this.values.get("userId");
    }

    @NonNull
    public Builder setUserId(@Nullable String userId) {
      this.values.put("userId", userId);
      return this;
    }
  }
}
