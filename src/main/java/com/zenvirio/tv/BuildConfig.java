package com.zenvirio.tv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.zenvirio.tv";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 6001;
  public static final String VERSION_NAME = "6001";
}
