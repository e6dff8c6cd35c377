/*
 * Reads two device facts from a Context and reports them as the string values of the SDK's
 * orientation and connection enums.
 */
package com.dz.collector.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dz.collector.android.v2.enums.ConnectionType;
import com.dz.collector.android.v2.enums.DeviceOrientation;

public class MetadataUtils {

  private MetadataUtils() {
  }

  /**
   * Only landscape is reported as landscape; portrait, undefined and any other configuration value
   * all fall back to portrait.
   */
  public static String getOrientation(Context context) {
    Resources resources = context.getResources();
    int orientation = resources.getConfiguration().orientation;
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      return DeviceOrientation.LANDSCAPE.getValue();
    }
    return DeviceOrientation.PORTRAIT.getValue();
  }

  /**
   * Wi-Fi is reported only when an active network exists and is of Wi-Fi type; no connectivity
   * service, no active network, or any other type such as ethernet yields mobile.
   */
  public static String getConnectionType(Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);

    if (connectivityManager != null) {
      NetworkInfo info = connectivityManager.getActiveNetworkInfo();
      if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
        return ConnectionType.WIFI.getValue();
      }
    }
    return ConnectionType.MOBILE.getValue();
  }
}
