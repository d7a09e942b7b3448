/*
 * Holds binding variable ids; only the default id 0, named _all, exists.
 */
package com.fenberix.postressaludables;

public class BR {
  public static final int _all = 0;
}
