package com.weltanex.edu.college.stu.account;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.SplashActivity;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginPassword;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import rx.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

/** The account screens as the app opens them: SplashActivity (guide already seen) starts FirstActivity. */
abstract class AccountTestBase extends AppTestBase {

    protected ActivityController<SplashActivity> splash;

    protected FirstActivity openLogin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtil.put(RuntimeEnvironment.getApplication(), SplashActivity.PREF_IS_USER_GUIDE_SHOWED, true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        splash.pause().stop();
        waitFor(() -> shown(first, FirstLoginPassword.class) != null);
        return first;
    }

    /** The page of this class that the user sees (a page of the activity, or a page inside one). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T shown(FragmentActivity activity, Class<T> page) {
        return (T) find(activity.getSupportFragmentManager(), page);
    }

    private static Fragment find(FragmentManager fm, Class<?> page) {
        for (Fragment f : fm.getFragments()) {
            if (f == null || !f.isResumed() || f.isHidden()) continue;
            if (page.isInstance(f) && f.getView() != null) return f;
            Fragment inner = find(f.getChildFragmentManager(), page);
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

    protected static void tap(Fragment page, int id) {
        view(page, id).performClick();
    }

    protected static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A finger's tap on a row of a list. */
    protected static void tapRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets a second of the countdown pass (the Rx clock stands in for the computation scheduler). */
    protected static boolean tick(TestScheduler clock) {
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        return false;
    }

    /** How many login logs the stand-in has had from the seed user. */
    protected static int loginLogs() throws Exception {
        return standIn("GET", "standin/loginlog?phone=13800000000", null).getJSONObject("data").getInt("loginCount");
    }

    /** The text of the latest toast, plain or coloured (ToastUtil.ok/error/warning show it on a button). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView button = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.button);
        return button != null ? button.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
