/*
 * Binding variable ids of the feed module: _all (read by every binding's onFieldChange) and the three
 * variables of feed_timeline_video_item (videoInfoModel, index, drwable).
 */
package com.qp.feed;

public class BR {
  public static final int _all = 0;

  public static final int drwable = 1;

  public static final int index = 2;

  public static final int videoInfoModel = 3;
}
