package com.weltanex.edu.college.stu;

import android.os.Looper;

import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.utils.SPUtil;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        SPUtil.put(WeltanexApplication.getContext(), "Environment", baseUrl);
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

    private static void fresh(String className, String field, Object value) throws Exception {
        java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
