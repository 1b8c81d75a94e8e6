package com.weltanex.ccvideo.view.activity.classroom;

import android.content.Context;

import com.bokecc.sskt.base.CCAtlasClient;

import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Base of the app's activities: a swipe-back support activity that can sit in a CC interactive
 * classroom. Subclasses give the layout; screens in a room override exitRoom.
 */
public abstract class CCRoomActivity extends SwipeBackActivity {

    protected Context mContext;

    protected abstract int getLayoutId();

    /**
     * Leaves the screen; a screen that is not a classroom has no room to leave beyond that.
     */
    protected void exitRoom() {
        cancelUserCount();
        finish();
    }

    /**
     * Stops receiving the room's user-count updates.
     */
    protected void cancelUserCount() {
        CCAtlasClient.getInstance().setOnUserCountUpdateListener(null);
    }
}
