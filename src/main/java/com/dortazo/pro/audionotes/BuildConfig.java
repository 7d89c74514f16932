package com.dortazo.pro.audionotes;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dortazo.pro.audionotes";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.1.8";
  public static final int VERSION_CODE = 19;
}
