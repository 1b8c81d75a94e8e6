// Plain stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom), which no registry serves: a
// stream of the room and the user who publishes it.
package com.zego.zegoliveroom.entity;

public class ZegoStreamInfo {
    public String streamID;
    public String userID;
}
