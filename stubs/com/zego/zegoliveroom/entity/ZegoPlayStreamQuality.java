// Plain stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom), which no registry serves: the
// quality report of a played stream (its callers read no field).
package com.zego.zegoliveroom.entity;

public class ZegoPlayStreamQuality {
}
