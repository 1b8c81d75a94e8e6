// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.exception;

/** A playback failure reported through OnDreamWinErrorListener. */
public class HuodeException extends Exception {
    public HuodeException(String message) {
        super(message);
    }
}
