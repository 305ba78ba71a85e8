/*
 * Integer ids for binding variables _all, item, listener and viewModel, numbered from zero.
 */
package com.github.gzuliyujiang.oaid;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int listener = 2;

  public static final int viewModel = 3;
}
