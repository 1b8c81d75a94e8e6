package com.weltanex.edu.college.stu.mine;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The logged-in start the jobs under "Mine" share: MainActivity, its tabs and the fragments they open. */
abstract class MineBase extends AppTestBase {

    protected MainActivity main;
    private ActivityController<MainActivity> started;

    protected MainActivity startMain(int tab) throws Exception {
        loggedIn();
        main = (started = Robolectric.buildActivity(MainActivity.class).setup()).get();
        ((AHBottomNavigation) main.findViewById(R.id.home_bottom_navbar)).setCurrentItem(tab);
        return main;
    }

    /** Closes the test's MainActivity, so its fragments leave the (static) EventBus as they would when the app ends. */
    @After
    public void closeMain() {
        if (started != null) started.pause().stop().destroy();
    }

    /** The list in this fragment once it holds at least n items. */
    protected static BaseQuickAdapter<?, ?> list(Fragment f, int id, int n) throws Exception {
        RecyclerView rv = f.getView().findViewById(id);
        waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() >= n);
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    /** The view with this id in the list's row at this data position (laid out by then). */
    protected static View row(Fragment f, int listId, int position, int id) throws Exception {
        RecyclerView rv = f.getView().findViewById(listId);
        int at = position + ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        rv.scrollToPosition(at);
        waitFor(() -> rv.findViewHolderForAdapterPosition(at) != null);
        View item = rv.findViewHolderForAdapterPosition(at).itemView;
        return id == 0 ? item : item.findViewById(id);
    }
}
