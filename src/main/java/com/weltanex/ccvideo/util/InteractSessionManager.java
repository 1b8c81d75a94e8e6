package com.weltanex.ccvideo.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the state of the interactive-class session shared by the screens: the EventBus the
 * session's events go to. Each BaseActivity hands it the bus; the application resets it when the
 * last activity is destroyed.
 */
public class InteractSessionManager {

    private static volatile InteractSessionManager sInstance;

    private EventBus mEventBus;

    private InteractSessionManager() {
    }

    public static InteractSessionManager getInstance() {
        if (sInstance == null) {
            synchronized (InteractSessionManager.class) {
                if (sInstance == null) {
                    sInstance = new InteractSessionManager();
                }
            }
        }
        return sInstance;
    }

    public void setEventBus(EventBus eventBus) {
        mEventBus = eventBus;
    }

    /**
     * Drops the session state, so the next screen starts a fresh session.
     */
    public void reset() {
        mEventBus = null;
    }
}
