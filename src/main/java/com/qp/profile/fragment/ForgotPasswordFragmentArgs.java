/*
 * Navigation arguments of the profile ForgotPasswordFragment (graph profile_navigation): the optional userId String, kept in a
 * HashMap as the other Args classes of this package keep theirs. navArgs() builds it through fromBundle.
 */
package com.qp.profile.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForgotPasswordFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  private ForgotPasswordFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ForgotPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ForgotPasswordFragmentArgs args = new ForgotPasswordFragmentArgs();
    bundle.setClassLoader(ForgotPasswordFragmentArgs.class.getClassLoader());
    // A missing key and a stored null both leave userId null: the argument is optional.
    if (bundle.containsKey("userId")) {
      args.values.put("userId", bundle.getString("userId"));
    } else {
      args.values.put("userId", null);
    }
    return args;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getUserId() {
    return (String) this.values.get("userId");
  }

  public String toString() {
    return "ForgotPasswordFragmentArgs{userId=" + this.getUserId() + "}";
  }
}
