package com.weltanex.ccvideo.bean;

/**
 * Base of every EventBus event of the app; BaseActivity and BaseFragment subscribe to it and
 * subclasses tell the events apart with instanceof.
 */
public class InfoChangeEvent {

    public InfoChangeEvent() {
    }
}
