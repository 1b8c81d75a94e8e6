package com.weltanex.edu.college.stu.mine;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.MainActivity;

import org.robolectric.Robolectric;

/** The logged-in start the jobs under "Mine" share: MainActivity, its tabs and the fragments they open. */
abstract class MineBase extends AppTestBase {

    protected MainActivity main;

    protected MainActivity startMain(int tab) throws Exception {
        loggedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AHBottomNavigation) main.findViewById(R.id.home_bottom_navbar)).setCurrentItem(tab);
        return main;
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

    /** A finger tap on a view in a list, for lists that take their clicks from touches. */
    protected static void tap(RecyclerView rv, View v) {
        int[] a = new int[2], b = new int[2];
        v.getLocationInWindow(a);
        rv.getLocationInWindow(b);
        float x = a[0] - b[0] + v.getWidth() / 2f, y = a[1] - b[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
