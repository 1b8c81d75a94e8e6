package com.weltanex.edu.college.stu.mine;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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

    /** The shown fragment of this class anywhere under the activity, once it is there. */
    protected <T extends Fragment> T shown(FragmentManager fm, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(fm, type)) != null);
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && !f.isHidden()) return f;
            Fragment child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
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

    /** The view with this id in a row bound for this data position, for lists their screen lays out with no height here. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View bound(Fragment f, int listId, int position, int id) {
        RecyclerView rv = f.getView().findViewById(listId);
        BaseQuickAdapter a = (BaseQuickAdapter) rv.getAdapter();
        int at = position + a.getHeaderLayoutCount();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(at));
        a.bindViewHolder(h, at);
        return h.itemView.findViewById(id);
    }

    /** The text of the latest toast, plain or coloured (ToastUtil.ok/error/warning show it on a button). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView button = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.button);
        return button != null ? button.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** A finger tap on a view in a list, for lists that take their clicks from touches. */
    protected static void tap(RecyclerView rv, View v) {
        int[] a = new int[2], b = new int[2];
        v.getLocationOnScreen(a);
        rv.getLocationOnScreen(b);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t + action * 50, action, a[0] + v.getWidth() / 2f, a[1] + v.getHeight() / 2f, 0);
            e.offsetLocation(-b[0], -b[1]); // the list sees its own coordinates, the raw ones stay the screen's
            rv.dispatchTouchEvent(e);
        }
    }
}
