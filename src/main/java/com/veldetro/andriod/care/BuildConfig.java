package com.veldetro.andriod.care;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veldetro.andriod.care";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 7000104;
  public static final String VERSION_NAME = "7.0.1";
  public static final Integer REVISION = 1;
  public static final Boolean ENABLE_LOG = true;
}
