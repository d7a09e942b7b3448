/*
 * Declares an empty class with only a no-argument constructor and no state.
 */
package com.fenberix.postressaludables;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
