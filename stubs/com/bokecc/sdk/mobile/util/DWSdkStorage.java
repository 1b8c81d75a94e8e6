// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.util;

/** Key-value storage the app hands to the SDK for what it keeps between runs. */
public interface DWSdkStorage {
    void put(String key, String value);

    String get(String key);
}
