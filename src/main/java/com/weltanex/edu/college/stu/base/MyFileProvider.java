/*
 * Subclass of the support FileProvider that adds no behaviour.
 */
package com.weltanex.edu.college.stu.base;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
