/*
 * Event object carrying one flag for whether the chat list is shown; the constructor overwrites
 * the field's false default, and the setter can change it afterwards.
 */
package com.weltanex.ccvideo.bean.classroom.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

public class ChatViewEvent extends InfoChangeEvent {


    private boolean chatListShowStatus = false;

    public ChatViewEvent(boolean status) {
        super();
        chatListShowStatus = status;
    }

    public boolean isChatListShowStatus() {
        return chatListShowStatus;
    }

    public void setChatListShowStatus(boolean chatListShowStatus) {
        this.chatListShowStatus = chatListShowStatus;
    }
}
