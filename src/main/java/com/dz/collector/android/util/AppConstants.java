/*
 * Gathers the SDK's shared constants: preference file and key names, small string fragments used
 * to build values, and one Gson instance that callers reuse rather than each creating their own.
 */
package com.dz.collector.android.util;

import com.google.gson.Gson;

public final class AppConstants {

  /**
   * Private constructor keeps the class from being instantiated, since every member is static.
   */
  private AppConstants() {}

  public static final String OS = "Android";
  public static final String MY_PREFS_NAME = "DZEventProcessorPrefs";
  public static final String DZ_VIDEO_SOURCE = "DZ_VIDEO_SOURCE";
  public static final String DZ_SESSION_ID = "DZ_SESSION_ID";
  public static final String DZ_LAST_EVENT_TIMESTAMP = "DZ_LAST_EVENT_TIMESTAMP";
  public static final String DZ_SESSION_START_TIME = "DZ_SESSION_START_TIME";
  public static final String DZ_VIEW_ID_START_TIME = "DZ_VIEW_ID_START_TIME";
  public static final String DZ_AD_BREAK_START_TIME = "DZ_AD_BREAK_START_TIME";
  public static final String DZ_ENGAGEMET_START_TIME = "DZ_ENGAGEMET_START_TIME";

  public static final String HYPHEN = "-";
  public static final String CUSTOM_PREFIX = "custom_";
  public static final String IP_API_URL = "https://pro.ip-api.com/json/?key=YOUR_IP_API_KEY&fields=49868799";
  public static final String URL_JSON_KEY = "url";
  /**
   * Gson instances are thread-safe, so this single instance can be shared by every caller on any
   * thread.
   */
  public static final Gson GSON = new Gson();


  public static final String  PIXEL_SUFFIX = "p";

  public static final String EMPTY = "";

  public static final String QUESTION_MARK = "?";
}
