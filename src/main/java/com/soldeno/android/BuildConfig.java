package com.soldeno.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soldeno.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "env_prod";
  public static final int VERSION_CODE = 10105;
  public static final String VERSION_NAME = "1.0.1";
  public static final String GIT_SHA = "6318a47";
  public static final String BUILD_TIME = "2015-12-30T00:56Z";
}
