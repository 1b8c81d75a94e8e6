/*
 * Extends the support-library FileProvider unchanged, so this separate class inherits all of its
 * file-sharing behaviour.
 */
package com.telvanex.config;

import android.support.v4.content.FileProvider;

public class FrameFileProvider extends FileProvider {
}
