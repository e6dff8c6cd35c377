/*
 * Field ids of the data-binding classes of com.qp.home (the data-binding compiler writes this class);
 * only _all is used: no layout here declares variables.
 */
package com.qp.home;

public class BR {
  public static final int _all = 0;
}
