// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live;

import android.app.Application;

/** Process-wide set-up of the live SDK: exists once init has run. */
public class DWLiveEngine {
    private static DWLiveEngine instance;

    private DWLiveEngine() {
    }

    public static DWLiveEngine getInstance() {
        return instance;
    }

    public static synchronized void init(Application application, boolean enableLog) {
        if (instance == null) {
            instance = new DWLiveEngine();
        }
    }
}
