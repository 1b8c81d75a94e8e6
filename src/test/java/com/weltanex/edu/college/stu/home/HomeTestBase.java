package com.weltanex.edu.college.stu.home;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMain;
import com.weltanex.edu.college.stu.widget.channel.ChannelActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The home tab as a logged-in user sees it after the app starts MainActivity. */
abstract class HomeTestBase extends AppTestBase {

    protected ActivityController<MainActivity> main;

    protected HomeMain openHome() throws Exception {
        loggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> shown(main.get(), HomeMain.class) != null && ((RecyclerView) view(shown(main.get(), HomeMain.class), R.id.rv_home_course)).getAdapter().getItemCount() > 0);
        return shown(main.get(), HomeMain.class);
    }

    /** An "all" page opened from its entry on the home, once its six tabs are there. */
    protected <T extends Fragment> T openAll(int entry, Class<T> page) throws Exception {
        click(openHome(), entry);
        T all = open(main.get(), page);
        waitFor(() -> ((TabLayout) all.getView().findViewById(R.id.all_tablayout)).getTabCount() == 6);
        return all;
    }

    /** The filter drawer opened, reset and confirmed, so every tab lists all its items again. */
    protected static void clearFilter(Fragment all) {
        click(all, R.id.tv_filter);
        slide(all.getView().findViewById(R.id.all_drawerlayout));
        click(all, R.id.all_filter_tv_reset);
        click(all, R.id.all_filter_tv_confirm);
        slide(all.getView().findViewById(R.id.all_drawerlayout));
    }

    /** The channel editor from the page's button: in edit mode the first tab is taken out, then the tab in this cell is picked; its result reaches the page. */
    protected ChannelActivity pickChannel(Fragment all, int cell) {
        click(all, R.id.iv_channel);
        ShadowActivity.IntentForResult forResult = shadowOf(main.get()).getNextStartedActivityForResult();
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, forResult.intent).setup().get();
        RecyclerView grid = channel.findViewById(R.id.recy);
        click(grid.getChildAt(0).findViewById(R.id.widget_channel_edit));
        shadowOf(Looper.getMainLooper()).idle(); // the grid lays out its cells again for edit mode
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        click(grid.getChildAt(0).findViewById(R.id.widget_channel_edit));
        shadowOf(Looper.getMainLooper()).idle();
        click(grid.findViewHolderForAdapterPosition(cell).itemView);
        shadowOf(main.get()).receiveResult(forResult.intent, shadowOf(channel).getResultCode(), shadowOf(channel).getResultIntent());
        return channel;
    }

    /** Closes the screens, so their pages leave the event bus before the next test. */
    @After
    public void closeMain() {
        if (main != null) main.pause().stop().destroy();
    }

    protected static void click(Fragment page, int id) {
        click(page.getView().findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the end of the list, where the adapter asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** With the server out of reach, scrolls to the end of the list and waits for its failed-load row. */
    protected static void nextPageFails(RecyclerView list) throws Exception {
        pointAppAt("http://127.0.0.1:1/");
        scrollToEnd(list);
        waitFor(() -> list.findViewById(R.id.widget_load_more_fail) != null
                && list.findViewById(R.id.widget_load_more_fail).getVisibility() == View.VISIBLE);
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
}
