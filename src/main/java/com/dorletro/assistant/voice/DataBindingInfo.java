/*
 * Empty class with only a public no-argument constructor and no state.
 */
package com.dorletro.assistant.voice;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
