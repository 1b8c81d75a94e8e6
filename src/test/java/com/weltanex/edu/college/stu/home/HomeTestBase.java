package com.weltanex.edu.college.stu.home;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMain;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The home tab as a logged-in user sees it after the app starts MainActivity. */
abstract class HomeTestBase extends AppTestBase {

    protected ActivityController<MainActivity> main;

    protected HomeMain openHome() throws Exception {
        loggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shown(HomeMain.class) != null && list(shown(HomeMain.class), R.id.rv_home_course).getAdapter().getItemCount() > 0);
        return shown(HomeMain.class);
    }

    /** Closes the screens, so their pages leave the event bus before the next test. */
    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy();
    }

    /** The shown page of this class, waiting until it has its view. */
    protected <T extends Fragment> T open(Class<T> page) throws Exception {
        waitFor(() -> shown(page) != null);
        return shown(page);
    }

    protected <T extends Fragment> T shown(Class<T> page) {
        return find(main.get().getSupportFragmentManager(), page);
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

    protected static RecyclerView list(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    protected static void click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap on the row at this position (lists that listen for touches rather than clicks). */
    protected static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the end of the list, where the adapter asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a sliding view (the filter drawer) run its animation frames to the end. */
    protected static void slide(View view) {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    /** The user pulls the list down: the spinner shows and the page's refresh listener runs. */
    protected static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    protected Intent nextStarted() {
        return shadowOf(main.get()).getNextStartedActivity();
    }
}
