package com.weltanex.edu.college.stu.model.bean;

/**
 * Reply of version/pack/upgrade: the release notes and the APK address.
 */
public class BeanVersion {
    public String appInfo;
    public String path;
}
