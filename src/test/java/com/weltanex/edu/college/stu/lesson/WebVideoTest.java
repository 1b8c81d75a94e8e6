/*
 * Checks that picking an external-link section in the video room opens WebVideoActivity, which
 * loads that section's url with JavaScript on and finishes when back is tapped. VideoRoomTest.open
 * supplies the room and SectionOpenTest.tap picks the item, so the data at the position passed to
 * tap decides which url is expected.
 */
package com.weltanex.edu.college.stu.lesson;

import android.content.Intent;
import android.webkit.WebView;

import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.RoomVideoActivity;
import com.weltanex.edu.college.stu.view.activity.WebVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An external-link section chosen in the video room plays its url in WebVideoActivity. */
public class WebVideoTest extends AppTestBase {

    @Test
    public void externalVideoPlaysItsUrl() throws Exception {
        loggedIn();
        RoomVideoActivity room = VideoRoomTest.open().get();
        SectionOpenTest.tap(room.findViewById(R.id.video_section_list_rv), 1, 0);
        Intent in = opened(room, WebVideoActivity.class);
        // Robolectric only records the start the room made, so a fresh activity is built from that
        // intent to check what it loads.
        WebVideoActivity a = Robolectric.buildActivity(WebVideoActivity.class, in).setup().get();
        WebView web = a.findViewById(R.id.webvideo_webview);
        assertEquals("https://media.edu-portal.example/lesson/guide-2030.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }
}
