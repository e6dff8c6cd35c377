/*
 * Navigation arguments of WebViewFragment (the page title) (graph profile_navigation): the optional title String, kept in a
 * HashMap as the other Args classes of this package keep theirs. navArgs() builds it through fromBundle.
 */
package com.qp.profile.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
  public final HashMap values = new HashMap();

  private WebViewFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WebViewFragmentArgs args = new WebViewFragmentArgs();
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    // A missing key and a stored null both leave title null: the argument is optional.
    if (bundle.containsKey("title")) {
      args.values.put("title", bundle.getString("title"));
    } else {
      args.values.put("title", null);
    }
    return args;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getTitle() {
    return (String) this.values.get("title");
  }

  public String toString() {
    return "WebViewFragmentArgs{title=" + this.getTitle() + "}";
  }
}
