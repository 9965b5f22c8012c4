/*
 * Integer ids for binding variables, which DataBinderMapperImpl turns back into names.
 */
package com.dorletro.assistant.voice;

public class BR {
  public static final int _all = 0;

  public static final int penaltyModel = 1;
}
