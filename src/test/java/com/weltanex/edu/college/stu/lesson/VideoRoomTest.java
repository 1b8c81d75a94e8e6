/*
 * Tests RoomVideoActivity for a recorded video section. open builds the room from an intent for
 * section 106 and waits until four sections are listed and the play button is enabled. tapVideo
 * sends a touch down and up to the video container, and time reads the current-time label. The
 * first test turns to landscape and halves the video width with the 50 setting, then picks high
 * definition and waits until standIn's JSON for section 106 reports a played time. It then pauses
 * and checks the time holds, taps a section not yet open, and closes and reopens the room to check
 * where it resumes. The second test runs the clock ten minutes to finish the video, then plays it
 * again. The third saves openAllNet, sends a connectivity change and confirms the warning dialog,
 * after which the setting must still be true.
 */
package com.weltanex.edu.college.stu.lesson;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weltanex.ccvideo.bean.vod.ObjectBox;
import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.activity.RoomVideoActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recorded video room plays, pauses, sizes, reports progress and resumes where it stopped. */
public class VideoRoomTest extends AppTestBase {

    static ActivityController<RoomVideoActivity> open() throws Exception {
        // sid 106 is the section whose playedTime the first test reads back through standIn.
        Intent in = new Intent(WeltanexApplication.getContext(), RoomVideoActivity.class)
                .putExtra("cid", 1).putExtra("sid", 106).putExtra("type", 20).putExtra("videoId", "9F1E2D3C4B5A0001");
        ActivityController<RoomVideoActivity> c = Robolectric.buildActivity(RoomVideoActivity.class, in).setup();
        RecyclerView sections = c.get().findViewById(R.id.video_section_list_rv);
        // Both conditions must hold, so no test drives the controls before the sections have
        // loaded and the play button is enabled.
        waitFor(() -> sections.getAdapter().getItemCount() == 4 && c.get().findViewById(R.id.replay_play_btn).isEnabled());
        return c;
    }

    /** A finger's tap on the video (it takes touches, not clicks), then the wait for a second tap passes. */
    static void tapVideo(RoomVideoActivity a) {
        View v = a.findViewById(R.id.videoContainer);
        onScreen(v);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // ACTION_DOWN is 0 and ACTION_UP is 1, so the down is stamped t and the up t + 50 ms,
            // a short press in the container's centre.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + action * 50, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    static String time(RoomVideoActivity a) {
        return ((TextView) a.findViewById(R.id.replay_current_time)).getText().toString();
    }

    @Test
    public void videoPlaysReportsProgressAndResumes() throws Exception {
        loggedIn();
        ActivityController<RoomVideoActivity> c = open();
        RoomVideoActivity a = c.get();
        assertEquals("冠心病二级预防（视频）", ((TextView) a.findViewById(R.id.video_title_tv)).getText().toString());

        // The settings show in landscape, where the full-screen button turns the phone.
        click(a.findViewById(R.id.replay_fullscreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        // Requesting an orientation does not change the configuration by itself; the qualifier and
        // configurationChange give the activity its landscape layout.
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange();
        View video = a.findViewById(R.id.video_tv);
        // The width is read before the setting, so the 50 setting can be checked as half of it,
        // for example 1280 to 640 with integer division.
        int width = video.getLayoutParams().width;
        click(a.findViewById(R.id.replay_setting));
        click(a.findViewById(R.id.video_setting_frames_50));
        assertEquals(width / 2, video.getLayoutParams().width);

        click(a.findViewById(R.id.video_setting_defi_high));
        waitFor(() -> a.findViewById(R.id.video_setting_defi_high).isSelected());
        // Playback progress is reported: the JSON standIn returns for section 106 must show a
        // playedTime above zero.
        waitFor(() -> standIn("GET", "sections/106", null).getJSONObject("data").getInt("playedTime") > 0);

        // The controls hide after a while; a tap on the video shows them again.
        if (!a.findViewById(R.id.replay_play_btn).isShown()) tapVideo(a);
        click(a.findViewById(R.id.replay_play_btn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_center_play).getVisibility());
        // Three idle seconds with the label unchanged show that the pause holds.
        String paused = time(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(paused, time(a));

        // Not yet open: the server's message shows and the room stays on its video.
        click(a.findViewById(R.id.section_list_btn_tv));
        SectionOpenTest.tap(a.findViewById(R.id.video_section_list_rv), 3, 0);
        waitFor(() -> "课时尚未开放".equals(ShadowToast.getTextOfLatestToast()));

        // The first room is destroyed before a new one opens, so any resume position must come
        // from what was saved.
        c.pause().stop().destroy();
        RoomVideoActivity again = open().get();
        // ObjectBox keeps the position where its native library loads (x86_64); elsewhere it starts over.
        if (ObjectBox.get() != null) {
            // The labels are compared as strings, which orders mm:ss times correctly because both
            // use the same fixed width.
            waitFor(() -> time(again).compareTo(paused) >= 0);
        } else {
            waitFor(() -> time(again).matches("\\d\\d:\\d\\d"));
            assertTrue(time(again).compareTo(paused) < 0);
        }
    }

    @Test
    public void aFinishedVideoPlaysAgainWithItsProgress() throws Exception {
        loggedIn();
        RoomVideoActivity a = open().get();
        // Ten minutes of main-looper time are run so that playback reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitFor(() -> "本节播放完成".equals(toast()));
        // The centre play button restarts the finished video, and the seek bar must move above
        // zero.
        click(a.findViewById(R.id.iv_center_play));
        SeekBar progress = a.findViewById(R.id.replay_seekBar);
        waitFor(() -> progress.getProgress() > 0);
    }

    @Test
    public void confirmingTheDataWarningKeepsAllNetworksAllowed() throws Exception {
        loggedIn();
        SPUtil.put(WeltanexApplication.getContext(), "openAllNet", true); // as the settings' mobile-data switch saves it
        Robolectric.buildActivity(MainActivity.class).setup(); // its receiver hears the network change
        RoomVideoActivity a = open().get();
        // The connectivity broadcast leads to the dialog titled title_net_change, which the wait
        // below matches by its title text.
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && a.getString(R.string.title_net_change).equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()));
        // Pressing the positive button must leave openAllNet true, as the next line asserts.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue((boolean) SPUtil.get(a, "openAllNet", false));
    }
}
