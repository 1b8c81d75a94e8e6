package com.weltanex.edu.college.stu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weltanex.edu.college.stu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "s2.0.3";
  // Fields from build type: release
  public static final boolean GLOBAL_TEST = false;
  public static final boolean IS_GOVER = true;
  public static final String PROTECT_NAME = "cinyi";
}
