/*
 * Declares a single binding ID constant, _all, with value zero.
 */
package com.sydatro.agecaclulator;

public class BR {
  public static final int _all = 0;
}
