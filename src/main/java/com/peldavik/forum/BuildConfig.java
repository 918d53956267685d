package com.peldavik.forum;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.peldavik.forum";

  public static final String BUILD_TYPE = "release";

  public static final Boolean ENABLE_OVERLAY = false;

  public static final String GIHPY_API_KEY = "YOUR_GIPHY_API_KEY";
}
