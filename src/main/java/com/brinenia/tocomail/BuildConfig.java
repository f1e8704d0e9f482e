package com.brinenia.tocomail;

/**
 * Automatically generated class. Do not modify!
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brinenia.tocomail";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 678;
  public static final String VERSION_NAME = "10.4";
}
