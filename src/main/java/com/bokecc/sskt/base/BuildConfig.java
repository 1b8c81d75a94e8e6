package com.bokecc.sskt.base;

/**
 * Stands in for the SDK module's generated BuildConfig, which the first commit lacks; only the
 * custom field that CCInteractSDK reads. Off, as in the app's release BuildConfig.
 */
public final class BuildConfig {
    public static final boolean sdkLog = false;
}
