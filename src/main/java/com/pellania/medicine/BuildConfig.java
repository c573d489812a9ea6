package com.pellania.medicine;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pellania.medicine";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yiyao";
  public static final int VERSION_CODE = 68;
  public static final String VERSION_NAME = "2.6.2";
  public static final String BASE_URL = "https://api.app.example/";
}
