/*
 * Carries a room id and document id pair through plain getters and setters, with no validation.
 */
package com.bokecc.ccdocview;

public class RoomDocRelate {

    private String roomId;
    private String docId;

    public void setmRoomId(String roomid) {
        this.roomId = roomid;
    }

    public String getmRoomId() {
        return roomId;
    }

    public void setmDocid(String docid) {
        this.docId = docid;
    }

    public String getmDocid() {
        return docId;
    }
}
