/*
 * Wraps the list of ChatPublic entries that make up the chat history. The list is stored by
 * reference.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 聊天历史
 */
public class ChatMsgHistory {
    private ArrayList<ChatPublic> chatHistoryData;

    public void setChatHistoryData(ArrayList<ChatPublic> chatHistoryData) {
        this.chatHistoryData = chatHistoryData;
    }
}
