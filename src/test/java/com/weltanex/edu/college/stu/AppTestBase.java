package com.weltanex.edu.college.stu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.utils.SPUtil;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in (stubs/standin/server), started in its
 * own JVM for each test class and pointed at through the app's saved "Environment" setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static String baseUrl;
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception {
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "standin.server.AppServer", "stubs/standin/server/seed.json");
        pb.redirectError(ProcessBuilder.Redirect.INHERIT);
        server = pb.start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + line.replace("port", "").trim() + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        // Statics outlive a test under Robolectric, the Application does not: start each test as a fresh process would.
        fresh("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        fresh("com.weltanex.edu.college.stu.utils.display.ToastUtil", "toast", null);
        fresh("com.weltanex.edu.college.stu.utils.display.ToastUtil", "mToast", null);
        fresh("com.weltanex.edu.college.stu.utils.display.ToastUtil", "context", WeltanexApplication.getContext());
        pointAppAt(baseUrl);
    }

    /** Points the app at this address, as the settings' environment switch saves it. */
    protected static void pointAppAt(String address) {
        SPUtil.put(WeltanexApplication.getContext(), "Environment", address);
        UrlMatch.setBaseUrl(false);
        HttpHelper.setHttpEmpty();
    }

    /** Lets the main looper and the clock run until the condition holds, as a user waits for an answer. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** Calls the stand-in directly (its own paths, such as the SMS code a user reads, or a test's payment). */
    protected static JSONObject standIn(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setRequestMethod(method);
        String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
        if (!cookie.isEmpty()) c.setRequestProperty("Cookie", cookie);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(s.hasNext() ? s.next() : "{}");
        }
    }

    /** The code the stand-in sent to this phone for this purpose (1 register, 2 login, 3 reset, 4 phone change). */
    protected static String smsCode(String phone, int type) throws Exception {
        return standIn("GET", "standin/sms?phone=" + phone + "&type=" + type, null).getJSONObject("data").getString("code");
    }

    /** A user already logged in (seed user 13800000000 / 123456): the cookie and user id saved as FirstLpPresenter saves them. */
    protected static void loggedIn() throws Exception {
        JSONObject data = standIn("POST", "auth/login",
                "{\"username\":\"13800000000\",\"password\":\"123456\",\"source\":\"cinyi\",\"version\":\"s2.0.3\"}").getJSONObject("data");
        SPUtil.put(WeltanexApplication.getContext(), "cookie", data.getString("cookie"));
        SPUtil.put(WeltanexApplication.getContext(), "userId", String.valueOf(data.getInt("id")));
        SPUtil.put(WeltanexApplication.getContext(), "is_user_guide_showed", true);
        HttpHelper.setHttpEmpty();
    }

    /** How many login logs the stand-in has had from the seed user. */
    protected static int loginLogs() throws Exception {
        return standIn("GET", "standin/loginlog?phone=13800000000", null).getJSONObject("data").getInt("loginCount");
    }

    /** The page of this class the user sees, at any depth under the activity (null while there is none). */
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> page) {
        return find(activity.getSupportFragmentManager(), page);
    }

    /** The same page, once it is there. */
    protected static <T extends Fragment> T open(FragmentActivity activity, Class<T> page) throws Exception {
        waitFor(() -> shown(activity, page) != null);
        return shown(activity, page);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> page) {
        for (Fragment f : fm.getFragments()) {
            if (f == null || !f.isResumed() || f.isHidden() || f.getView() == null) continue;
            if (page.isInstance(f) && f.getUserVisibleHint()) return page.cast(f);
            T inner = find(f.getChildFragmentManager(), page);
            if (inner != null) return inner;
        }
        return null;
    }

    protected static <V extends View> V view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    protected static void type(Fragment page, int id, String text) {
        ((TextView) view(page, id)).setText(text);
    }

    /** A finger's tap on a view: it must be shown with a size on the screen (see onScreen), then it is clicked. */
    protected static void click(View v) {
        click(v, 1);
    }

    /** Quick taps on a view, one after the other, before the app answers the first. */
    protected static void click(View v, int taps) {
        onScreen(v);
        for (int i = 0; i < taps; i++) v.performClick();
    }

    /** Fails unless the view is shown and has a size on the screen, once its list or scroll view is brought to it as a user scrolls. */
    protected static void onScreen(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v + " is not shown with a size on the screen", v.isShown() && v.getGlobalVisibleRect(new Rect()));
    }

    /** A finger tap on a view in a list (a row or a view in a row), for lists that take their clicks from touches. */
    protected static void tap(RecyclerView list, View v) {
        onScreen(v);
        touch(list, v);
    }

    /** The touches of that tap alone, for a second quick tap on a view the first one found on the screen. */
    protected static void touch(RecyclerView list, View v) {
        int[] a = new int[2], b = new int[2];
        v.getLocationOnScreen(a);
        list.getLocationOnScreen(b);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + action * 50, action, a[0] + v.getWidth() / 2f, a[1] + v.getHeight() / 2f, 0);
            e.offsetLocation(-b[0], -b[1]); // the list sees its own coordinates, the raw ones stay the screen's
            list.dispatchTouchEvent(e);
        }
    }

    /** A finger tap on the row at this adapter position. */
    protected static void tapRow(RecyclerView list, int position) {
        tap(list, list.getLayoutManager().findViewByPosition(position));
    }

    /** The text of the latest toast, plain or coloured (ToastUtil.ok/error/warning show it on a button). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView button = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.button);
        return button != null ? button.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The screen the app started last, checked to be this one. */
    protected static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The same, once the app has started it (after the server's answer). */
    protected static Intent opened(Activity activity, Class<?> screen) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return started(activity, screen);
    }

    private static void fresh(String className, String field, Object value) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
