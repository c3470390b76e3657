package com.rallalia.healthy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rallalia.healthy";
  public static final String BUILD_TYPE = "release";
  public static final String OAK = "02b4fc2ddecf67867d2e1c01cc5a5b493";
  public static final int VERSION_CODE = 128;
  public static final String VERSION_NAME = "1.38";
  public static final String UTSVersion = "36354236334134";
}
