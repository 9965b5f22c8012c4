package com.dorletro.assistant.voice;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorletro.assistant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cero";
  public static final int VERSION_CODE = 166283184;
  public static final String VERSION_NAME = "2.2.8";
}
