/*
 * Opens the login screen the way the app does for account tests. It grants the permissions, saves
 * the guide flag, sets up SplashActivity, builds FirstActivity from the intent the splash started,
 * and waits for the password login page. tap clicks a view in a page by its id, and tick moves a
 * TestScheduler on by one second.
 */
package com.weltanex.edu.college.stu.account;

import android.Manifest;
import android.support.v4.app.Fragment;

import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.SplashActivity;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginPassword;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import rx.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

/** The account screens as the app opens them: SplashActivity (guide already seen) starts FirstActivity. */
abstract class AccountTestBase extends AppTestBase {

    /**
     * Holds the splash's controller so subclasses can drive its lifecycle further after openLogin.
     */
    protected ActivityController<SplashActivity> splash;

    protected FirstActivity openLogin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtil.put(RuntimeEnvironment.getApplication(), SplashActivity.PREF_IS_USER_GUIDE_SHOWED, true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        // Pauses and stops the splash, as happens when FirstActivity covers it.
        splash.pause().stop();
        // Password login is the page FirstActivity shows first, so openLogin returns only once it
        // is up.
        waitFor(() -> shown(first, FirstLoginPassword.class) != null);
        return first;
    }

    protected static void tap(Fragment page, int id) {
        click(view(page, id));
    }

    /** Lets a second of the countdown pass (the Rx clock stands in for the computation scheduler). */
    protected static boolean tick(TestScheduler clock) {
        // Always returns false after moving the clock one second. Inside a boolean condition it
        // advances the countdown as a side effect without deciding the result.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        return false;
    }
}
