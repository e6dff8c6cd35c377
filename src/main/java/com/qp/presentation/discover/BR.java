/*
 * Binding variable ids of the discover module: only _all, read by the onFieldChange of the bindings
 * that observe included layouts. No discover layout declares a variable.
 */
package com.qp.presentation.discover;

public class BR {
  public static final int _all = 0;
}
