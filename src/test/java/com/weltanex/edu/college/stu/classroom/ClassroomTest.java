/*
 * Runs the interactive classroom against a separate server process. startClassroom launches
 * ClassroomServer in a child JVM, reads the port and keystore path it prints, and makes this JVM
 * trust that keystore. Before each test, pointSdkAtClassroom logs in and points the classroom SDK
 * at the server. Tests enter a room by tapping a section in course 1's catalog, act as the teacher
 * by posting events to the server, call the slide page's JavaScript bridge by reflection, and
 * check the results both on screen and in the room state the server returns as JSON.
 */
package com.weltanex.edu.college.stu.classroom;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bokecc.ccdocview.CCDocViewManager;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.stream.zego.ZGBaseHelper;
import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.DocClassLiveActivity2;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.fragment.CosDetailCatalog;
import com.zego.zegoliveroom.ZegoLiveRoom;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The interactive classroom against the classroom stand-in (stubs/standin/classroom). */
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassroomTest extends AppTestBase {
    /**
     * The child JVM running the classroom server, shared by every test in the class and destroyed
     * after the last one.
     */
    private static Process classroom;
    /**
     * Base HTTPS URL of that server; it ends in a slash so that paths can be appended directly.
     */
    private static String classroomUrl;

    @BeforeClass
    public static void startClassroom() throws Exception {
        // Uses the same java executable and classpath as this JVM, so the server class is found;
        // the server's errors go to this process's stderr while its stdout is read below.
        classroom = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "standin.classroom.ClassroomServer")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(classroom.getInputStream()));
        String line;
        while (!(line = out.readLine()).startsWith("port ")) ;
        // The line is split on spaces: parts[1] is the port and parts[3] the keystore path used
        // below.
        String[] parts = line.split(" ");
        classroomUrl = "https://127.0.0.1:" + parts[1] + "/";
        // The stand-in's certificate is self-signed: this JVM trusts it as a device would trust the real one.
        System.setProperty("javax.net.ssl.trustStore", parts[3]);
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        // The same keystore also seeds an SSLContext that is made the JVM default, which covers
        // code that asks for the default context instead of reading the system properties.
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(parts[3])) {
            ks.load(in, "standin".toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(ssl);
    }

    @AfterClass
    public static void stopClassroom() {
        // Kills the child server after the last test in the class.
        classroom.destroy();
    }

    @Before
    public void pointSdkAtClassroom() throws Exception {
        // The user is logged in first; then the SDK singleton is created and its preferences
        // helper is given the application context, so that the server URL can be stored.
        loggedIn();
        CCAtlasClient.getInstance();
        CCSharePBaseUtil.getInstance().setCCSharePBaseUtil(WeltanexApplication.getContext());
        CCSharePBaseUtil.getInstance().put("severUrl", classroomUrl);
        // Called after the put, so the URL just stored is already in place when the service domain
        // is set.
        CCAtlasClient.getInstance().setServiceDomain();
    }

    @Test
    public void studentJoinsSeesSlidesChatsGoesOnMicTurnsCameraOffAndOnAndLeaves() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Section 105 leads to room R000005, the room that the teacher, student and classroom
        // helpers address.
        DocClassLiveActivity2 room = enter(105);
        TextView count = room.findViewById(R.id.id_doc_live_user_count);
        waitFor(() -> count.getText().toString().equals("1人在线"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.id_student_other_layout).getVisibility());

        // The slides: the vendor's page (dp.html) doesn't run here, so the test answers for it
        // through the bridge the page calls ("android"): loaded, then each page image shown.
        ViewGroup docArea = room.findViewById(R.id.id_doc_live_display);
        // The display holds the slide WebView at index 0 and the stroke overlay at index 1, and
        // the checks below rely on that order.
        WebView slides = (WebView) docArea.getChildAt(0);
        View strokes = docArea.getChildAt(1);
        // The bridge calls are made only after the room's history has finished loading.
        waitFor(() -> !CCDocViewManager.isLoadingHistory);
        page(slides, "dpLoadComplete");
        teacher("page_change", "{\"action\":\"page_change\",\"value\":{\"docid\":\"D1\",\"fileName\":\"病例.pptx\","
                + "\"totalPage\":3,\"url\":\"https://doc.example/D1/1.jpg\",\"useSDK\":false,\"mode\":0,\"page\":1,"
                + "\"width\":800,\"height\":600}}");
        // The app passes the page change on to the slide page as a javascript:pageChange( call.
        waitFor(() -> String.valueOf(shadowOf(slides).getLastEvaluatedJavascript()).startsWith("javascript:pageChange("));
        assertTrue(shadowOf(slides).getLastEvaluatedJavascript().contains("\"page\":1"));
        // Reports the page image as loaded at 800 by 600, matching the width and height given in
        // the messages.
        page(slides, "dpImageLoadComplete", 800, 600);
        teacher("draw", "{\"action\":\"draw\",\"value\":{\"fileName\":\"病例.pptx\",\"page\":1,\"data\":{\"alpha\":1,"
                + "\"color\":\"#ff0000\",\"drawid\":\"s1\",\"docid\":\"D1\",\"draw\":[{\"x\":0.1,\"y\":0.5},{\"x\":0.9,\"y\":0.5}],"
                + "\"height\":600,\"name\":\"病例.pptx\",\"page\":1,\"thickness\":3,\"type\":2,\"width\":800}}}");
        // The stroke runs from x 0.1 to 0.9 at y 0.5, so it crosses the centre of the overlay, and
        // #ff0000 gives that pixel a red value of 255, above the 200 threshold.
        waitFor(() -> Color.red(shown(strokes).getPixel(strokes.getWidth() / 2, strokes.getHeight() / 2)) > 200);

        // Chat both ways: the student's line comes back from the room like the teacher's.
        click(room.findViewById(R.id.id_doc_live_chat));
        // Runs pending main-thread work so the chat panel is open before its controls are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(room.findViewById(R.id.iv_chat));
        EditText input = room.findViewById(R.id.id_doc_live_chat_input);
        input.setText("老师好");
        // The IME send action on the input field is what posts the line.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        teacher("chat_message", "{\"userid\":\"T1\",\"username\":\"王老师\",\"userrole\":\"presenter\",\"useravatar\":\"\","
                + "\"msg\":\"同学们好\",\"time\":\"1\"}");
        RecyclerView chats = room.findViewById(R.id.id_doc_live_chat_list);
        // Two rows are expected: the student's own line, echoed back by the room, and the
        // teacher's line.
        waitFor(() -> chats.getChildCount() == 2);
        String lines = ((TextView) chats.getChildAt(0).findViewById(R.id.item_live_ppt_chat)).getText() + "|"
                + ((TextView) chats.getChildAt(1).findViewById(R.id.item_live_ppt_chat)).getText();
        assertTrue(lines, lines.contains("老师好") && lines.contains("王老师 : 同学们好"));
        // The server's record shows the student's line as the room's first chat message.
        assertEquals("老师好", classroom("R000005").getJSONArray("chat").getJSONObject(0).getString("msg"));
        // The user list: the room's users by name.
        click(room.findViewById(R.id.id_doc_live_room));
        // Tapping the room button toasts the users' names; with only the student in the room, that
        // is just the student's name.
        assertEquals(student().getString("name"), toast());
        shadowOf(Looper.getMainLooper()).idle();

        // Hand up; the teacher invites the raised hand, the app accepts and goes on the mic.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        click(room.findViewById(R.id.id_doc_live_lianmaistyle));
        // The server marks the raised hand before the teacher sends the invitation.
        waitFor(() -> student().optBoolean("hand_up"));
        teacher("invite", student().getString("id"));
        TextView lianmai = room.findViewById(R.id.tv_lianmai);
        // The button label switches to 下麦 once the student is on the mic.
        waitFor(() -> lianmai.getText().toString().equals("下麦"));
        assertTrue(student().getInt("status") >= 2);
        // The student's own camera shows in the lecture's video area.
        ViewGroup live = room.findViewById(R.id.id_live);
        // The video area holds exactly one view, and it is the SDK's first surface view.
        assertTrue(live.getChildCount() == 1 && live.getChildAt(0) == CCAtlasClient.getInstance().getSurfaceViewList().get(0));
        onScreen(live.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        // The first click selects the camera button, and the second click clears it again.
        click(room.findViewById(R.id.iv_camera));
        assertTrue(room.findViewById(R.id.iv_camera).isSelected());
        shadowOf(Looper.getMainLooper()).idle();
        click(room.findViewById(R.id.iv_camera));
        assertFalse(room.findViewById(R.id.iv_camera).isSelected());
        // Switch camera: the device now films with the back camera.
        shadowOf(Looper.getMainLooper()).idle();
        click(room.findViewById(R.id.iv_change_camera));
        // The engine's private frontCam flag is read by reflection; false means the back camera is
        // in use.
        Field front = ZegoLiveRoom.class.getDeclaredField("frontCam");
        front.setAccessible(true);
        assertFalse(front.getBoolean(ZGBaseHelper.sharedInstance().getZegoLiveRoom()));

        shadowOf(Looper.getMainLooper()).idle();
        click(room.findViewById(R.id.id_doc_live_lianmaistyle));
        waitFor(() -> lianmai.getText().toString().equals("连麦"));
        // Once the student is off the mic, the server's status for the student is back to 0.
        assertEquals(0, student().getInt("status"));

        shadowOf(Looper.getMainLooper()).idle();
        click(room.findViewById(R.id.id_doc_live_close));
        // Leaving is confirmed by the server's user list becoming empty, not only by the activity
        // finishing.
        waitFor(() -> classroom("R000005").getJSONArray("users").length() == 0);
        assertTrue(room.isFinishing());
        // The section may be entered again once the wait the app names (10 s) has passed.
        assertTrue(Constant.IneractCountList.contains(105));
        // Advances the paused main looper's clock by 10 s, so the delayed removal of 105 from the
        // list runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(Constant.IneractCountList.contains(105));

        // Entering again, after the teacher turned the page and drew: the room's history shows both.
        ViewGroup lateArea = enter(105).findViewById(R.id.id_doc_live_display);
        WebView lateSlides = (WebView) lateArea.getChildAt(0);
        View lateStrokes = lateArea.getChildAt(1);
        waitFor(() -> !CCDocViewManager.isLoadingHistory);
        page(lateSlides, "dpLoadComplete");
        assertTrue(String.valueOf(shadowOf(lateSlides).getLastEvaluatedJavascript()).contains("\"page\":1"));
        page(lateSlides, "dpImageLoadComplete", 800, 600);
        waitFor(() -> Color.red(shown(lateStrokes).getPixel(lateStrokes.getWidth() / 2, lateStrokes.getHeight() / 2)) > 200);
    }

    @Test
    public void wrongPasswordRoomNotStartedAndADroppedConnectionShowTheirMessages() throws Exception {
        // The room for section 173 refuses the password, so no room activity is built and only the
        // toast is checked.
        enterFails(173);
        assertEquals("进入互动失败，请重新进入：密码错误", toast());
        DocClassLiveActivity2 room = enter(174);
        // The room for section 174 has not started, so the no-class layout is shown.
        assertEquals(View.VISIBLE, room.findViewById(R.id.id_student_noclass_layout).getVisibility());
        // The room drops the connection: the "dropped" popup.
        waitFor(() -> classroom("R000009").getJSONArray("users").length() == 1);
        new URL(classroomUrl + "standin/drop?room=R000009").openStream().close();
        // Polls until a dialog exists and is showing, then reads its tip text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("当前用户掉线了", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.widget_notify_popup_tip)).getText().toString());
    }

    @Test
    public void aPageMessageThatArrivesLateDoesNotTurnTheSlidesBack() throws Exception {
        DocClassLiveActivity2 room = slidesShown();
        WebView slides = (WebView) ((ViewGroup) room.findViewById(R.id.id_doc_live_display)).getChildAt(0);
        // The teacher turns to page 2; the message of an earlier turn (page 1) reaches the app after it.
        teacher("page_change", pageChange(2, 200));
        // currentTime 100 is earlier than 200, so this message, arriving later, must not move the
        // slides back to page 1.
        teacher("page_change", pageChange(1, 100));
        // Gives both messages time to arrive off the main thread before the last evaluated script
        // is checked.
        Thread.sleep(1000);
        waitFor(() -> String.valueOf(shadowOf(slides).getLastEvaluatedJavascript()).startsWith("javascript:pageChange("));
        assertTrue(shadowOf(slides).getLastEvaluatedJavascript().contains("\"page\":2"));
        leave(room);
    }

    @Test
    public void aLaserWithoutPointsLeavesTheWhiteboardDrawing() throws Exception {
        DocClassLiveActivity2 room = slidesShown();
        ViewGroup docArea = room.findViewById(R.id.id_doc_live_display);
        WebView slides = (WebView) docArea.getChildAt(0);
        View strokes = docArea.getChildAt(1);
        // pageChange(0, 0) leaves currentTime out of the message, because 0 is not greater than 0.
        teacher("page_change", pageChange(0, 0));
        waitFor(() -> String.valueOf(shadowOf(slides).getLastEvaluatedJavascript()).startsWith("javascript:pageChange("));
        page(slides, "dpImageLoadComplete", 800, 600);
        // The laser pointer's message with no points, drawn before the next stroke comes.
        teacher("draw", stroke(12, "[]"));
        // The wait and the idle let the empty message be handled before the real stroke arrives.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        teacher("draw", stroke(2, "[{\"x\":0.1,\"y\":0.25},{\"x\":0.9,\"y\":0.25}]"));
        // The second stroke lies at y 0.25, so the pixel at a quarter of the overlay's height must
        // be red.
        waitFor(() -> Color.red(shown(strokes).getPixel(strokes.getWidth() / 2, strokes.getHeight() / 4)) > 200);
        leave(room);
    }

    /** Room 105 entered, its slides' page loaded (with the history's page, if any). */
    private DocClassLiveActivity2 slidesShown() throws Exception {
        // Clearing the list lets section 105 be entered at once, whatever earlier tests did.
        Constant.IneractCountList.clear(); // as in a new process: no room entered yet
        Robolectric.buildActivity(MainActivity.class).setup();
        DocClassLiveActivity2 room = enter(105);
        WebView slides = (WebView) ((ViewGroup) room.findViewById(R.id.id_doc_live_display)).getChildAt(0);
        waitFor(() -> !CCDocViewManager.isLoadingHistory);
        page(slides, "dpLoadComplete");
        page(slides, "dpImageLoadComplete", 800, 600);
        return room;
    }

    /** Leaves room 105 and waits the 10 s after which the app lets it be entered again. */
    private static void leave(DocClassLiveActivity2 room) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        click(room.findViewById(R.id.id_doc_live_close));
        waitFor(() -> classroom("R000005").getJSONArray("users").length() == 0);
        // Ten seconds of looper time let the app remove 105 from its list, so the next test can
        // enter the room again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static String pageChange(int page, long currentTime) {
        // currentTime is written only when it is positive: pageChange(2, 200) gives page 2, a url
        // ending in 2.jpg and currentTime 200.
        return "{\"action\":\"page_change\",\"value\":{\"docid\":\"D1\",\"fileName\":\"病例.pptx\",\"totalPage\":3,"
                + "\"url\":\"https://doc.example/D1/" + page + ".jpg\",\"useSDK\":false,\"mode\":0,\"page\":" + page + ","
                + "\"width\":800,\"height\":600" + (currentTime > 0 ? ",\"currentTime\":" + currentTime : "") + "}}";
    }

    private static String stroke(int type, String points) {
        // drawid is l followed by the type, for example l12, and page 0 matches pageChange(0, 0).
        return "{\"action\":\"draw\",\"value\":{\"fileName\":\"病例.pptx\",\"page\":0,\"data\":{\"alpha\":1,"
                + "\"color\":\"#ff0000\",\"drawid\":\"l" + type + "\",\"docid\":\"D1\",\"draw\":" + points + ","
                + "\"height\":600,\"name\":\"病例.pptx\",\"page\":0,\"thickness\":3,\"type\":" + type + ",\"width\":800}}}";
    }

    private DocClassLiveActivity2 enter(int sectionId) throws Exception {
        CourseDetailActivity a = click(sectionId);
        // The room activity is built from the intent CourseDetailActivity started, as the system
        // would launch it.
        return Robolectric.buildActivity(DocClassLiveActivity2.class, opened(a, DocClassLiveActivity2.class)).setup().get();
    }

    private void enterFails(int sectionId) throws Exception {
        click(sectionId);
        // Waits for any toast that begins with the enter-failed prefix, so the reason that follows
        // it can vary.
        waitFor(() -> toast() != null && toast().startsWith("进入互动失败"));
    }

    /** Opens course 1's catalog and taps the section's enter button. */
    private CourseDetailActivity click(int sectionId) throws Exception {
        Intent intent = new Intent(WeltanexApplication.getContext(), CourseDetailActivity.class).putExtra("cid", 1);
        CourseDetailActivity a = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        CosDetailCatalog c = open(a, CosDetailCatalog.class);
        // The sections load asynchronously, and the search below needs them.
        waitFor(() -> c.mSectionsList != null && !c.mSectionsList.isEmpty());
        int pos = 0;
        while (c.mSectionsList.get(pos).id != sectionId) pos++;
        RecyclerView list = c.getView().findViewById(R.id.course_catalog_rv);
        list.scrollToPosition(pos);
        // Scrolling is posted work, and idling lays out the row so that the view holder lookup
        // does not return null.
        shadowOf(Looper.getMainLooper()).idle();
        tap(list, list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.include_section_enter_tv));
        return a;
    }

    /** The room's teacher sends an event into the room (the stand-in's own path). */
    private static void teacher(String event, String body) throws Exception {
        // Always posts to room R000005, whichever section the test entered.
        HttpURLConnection c = (HttpURLConnection) new URL(classroomUrl + "standin/teacher?room=R000005&event=" + event).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any response code other than 200 fails the test at once.
        assertEquals(200, c.getResponseCode());
    }

    /** What the slides' page script would call on the app's bridge once it has done its part. */
    private static void page(WebView slides, String call, Object... size) throws Exception {
        Object bridge = shadowOf(slides).getJavascriptInterface("android");
        // With no size, the no-argument bridge method is used; with a size, the two-int method is
        // used, and the varargs array becomes the arguments to invoke.
        Method m = size.length == 0 ? bridge.getClass().getMethod(call) : bridge.getClass().getMethod(call, int.class, int.class);
        // setAccessible lets invoke succeed even when the bridge's class is not public.
        m.setAccessible(true);
        m.invoke(bridge, size);
        // Runs the main-thread work that the bridge call posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view as drawn on screen. */
    private static Bitmap shown(View v) {
        // A view with zero width or height makes createBitmap throw, so the view must already be
        // laid out.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The student in room R000005 as the stand-in holds them. */
    private static JSONObject student() throws Exception {
        // The first user of R000005; these tests put only the one student in that room.
        return classroom("R000005").getJSONArray("users").getJSONObject(0);
    }

    /** The room as the stand-in holds it. */
    static JSONObject classroom(String room) throws Exception {
        // The \A delimiter makes the whole response a single token, which is parsed as one JSON
        // object.
        try (Scanner s = new Scanner(new URL(classroomUrl + "standin/room?room=" + room).openStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.next());
        }
    }
}
