// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.Exception;

/** Why a login to the live or replay room failed. */
public class DWLiveException extends Exception {
    public DWLiveException(String message) {
        super(message);
    }
}
