/*
 * Starts the app through SplashActivity under Robolectric and checks which screen it starts next.
 * On the first run it starts GuideActivity. Once the guide flag is saved it starts FirstActivity.
 * With a saved login cookie it starts MainActivity, and the server then counts one more login log.
 * Each activity is built by hand from the intent the one before it started, because Robolectric
 * records those intents without launching them. Native graphics mode lets screenshot draw the
 * guide into a real PNG.
 */
package com.weltanex.edu.college.stu;

import android.Manifest;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.GuideActivity;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.activity.SplashActivity;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Application starts the SDKs and the splash screen opens the guide first, then login, or home with a saved cookie. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void firstRunOpensGuideThenLogin() throws Exception {
        // The Application has already built its component before any activity is created.
        assertNotNull(WeltanexApplication.getApp().getAppComponent());
        // Both permissions are granted before the splash runs, so the test follows the path where
        // the app already holds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // setup runs create, start and resume. With the guide flag unset, the splash must start
        // the guide.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = started(splash, GuideActivity.class);
        screenshot(Robolectric.buildActivity(GuideActivity.class, next).setup().get().getWindow().getDecorView());

        // Saving the flag changes the next splash's choice from the guide to login.
        SPUtil.put(splash, SplashActivity.PREF_IS_USER_GUIDE_SHOWED, true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next = started(splash, FirstActivity.class);

        // Leaving from the login screen closes the splash under it too
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, next).setup().get();
        // The login fragment appears only after the looper runs, so the test waits for it before
        // pressing back.
        waitFor(() -> first.findFragment(FirstLogin.class) != null);
        first.onBackPressed();
        // Back asks for confirmation in a MaterialDialog, and its positive button confirms
        // leaving.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(first.isFinishing() && splash.isFinishing());
    }

    @Test
    public void withCookieOpensHomeAndSendsLoginLog() throws Exception {
        // The log count is read after the cookie is saved but before the splash runs, so the later
        // check compares against the count from before the app starts.
        loggedIn();
        int logs = loginLogs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = started(splash, MainActivity.class);
        // The login log is sent after the splash has moved on, so waitFor runs the looper until
        // the server's count rises by exactly one.
        waitFor(() -> loginLogs() == logs + 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertFalse(main.isFinishing());
    }

    /** The first screen, as the README's start command shows it: target/first-screen.png. */
    private static void screenshot(View root) throws Exception {
        // Measures and lays out the decor view at a fixed 720 by 1280 pixels, so the image has
        // that size whatever the configured screen is.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. PNG is lossless, so the quality value of
        // 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
