/*
 * Binding variable ids of the creator module, in the order of the mapper's BrIdLookup; only _all is read (by the
 * bindings' onFieldChange).
 */
package com.qp.presentation.creator;

public class BR {
  public static final int _all = 0;

  public static final int drwable = 1;

  public static final int index = 2;

  public static final int videoInfoModel = 3;
}
