package com.peldavik.chat;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.peldavik.chat";
  public static final String BUILD_TYPE = "release";
  public static final String ENV = "prod";
  public static final int DATABASE_VERSION = 6;
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String MQTT_HOST = "realtime.example";
  public static final int MQTT_PORT = 1885;
  public static final String MQTT_CLIENT_ID = "example-roomchat";
  public static final Boolean ENABLE_OVERLAY = false;
  public static final String PELDAVIK_DG_SEARCH_KEY = "YOUR_SEARCH_KEY";
  public static final String RELEASE_DROP = "3";
  public static final String USER_ID = "user_id_00000000-0000-0000-0000-000000000000@chat.example";
  public static final String DEVICE_BRAND = null;
  public static final String STORE_NAME = null;
}
