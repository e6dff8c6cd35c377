/*
 * Binding variable ids of the presentation module: _all (read by every binding's onFieldChange) and the three
 * variables of feed_video_item (videoInfoModel, index, drwable), in the order of the mapper's InnerBrLookup.
 */
package com.qp.presentation;

public class BR {
  public static final int _all = 0;

  public static final int drwable = 1;

  public static final int index = 2;

  public static final int videoInfoModel = 3;
}
