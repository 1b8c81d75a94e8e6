package com.weltanex.edu.college.stu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Custom permission string for JPush messages, prefixed with the application id.
   */
  public static final class permission {
    public static final String  JPUSH_MESSAGE="com.weltanex.edu.college.stu.permission.JPUSH_MESSAGE";
  }
}
