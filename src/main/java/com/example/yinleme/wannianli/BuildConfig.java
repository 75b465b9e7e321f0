package com.example.yinleme.wannianli;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.yinleme.wannianli";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ceshi";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.0";
}
