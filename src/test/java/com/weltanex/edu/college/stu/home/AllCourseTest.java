/*
 * Works AllCourse, reached from the home's course entry, through its category tabs and their
 * CourseListPage lists. The main test pages the list from 10 to 20 courses and sorts by price from
 * high to low through the popup. It then filters by the drawer's second college, clears the
 * filter, and picks a channel in the editor. After the pick it checks the tab order, the current
 * page and the saved MyItemCourse preference. It also checks that the page at the new position
 * lists its own courses. The other test checks that choosing the sort already in use does not
 * reload the list. popup is also used by AllCollegeTest.
 */
package com.weltanex.edu.college.stu.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.fragment.AllCourse;
import com.weltanex.edu.college.stu.view.page.CourseListPage;
import com.weltanex.edu.college.stu.widget.channel.ChannelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All courses by category tab, paged, sorted, filtered by college; the channel editor reorders the tabs. */
public class AllCourseTest extends HomeTestBase {

    @SuppressWarnings("unchecked")
    static List<BeanCourse> courses(RecyclerView list) {
        return ((BaseQuickAdapter<BeanCourse, ?>) list.getAdapter()).getData();
    }

    static TextView popup(int id) {
        // Takes the most recent PopupWindow the application recorded, so it must be called after
        // the popup is opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void browseSortFilterAndReorderTabs() throws Exception {
        AllCourse all = openAll(R.id.rl_course_recommend, AllCourse.class);
        TabLayout tabs = all.getView().findViewById(R.id.all_tablayout);
        assertEquals("全部学科", tabs.getTabAt(0).getText());
        RecyclerView list = view(open(main.get(), CourseListPage.class), R.id.recyclerview);
        waitFor(() -> courses(list).size() == 10);
        scrollToEnd(list);
        // Ten courses per page: scrolling to the end loads the second page, 20 in all.
        waitFor(() -> courses(list).size() == 20);

        click(all, R.id.all_choice_rl);
        click(popup(R.id.pop_all_price_hight));
        // Highest price first: 19900, then 9900.
        waitFor(() -> courses(list).get(0).price == 19900 && courses(list).get(1).price == 9900);
        assertEquals("价格从高到低", ((TextView) all.getView().findViewById(R.id.all_tv_pull)).getText().toString());
        // Down the sorted list the rows of the paid courses are bound again to free ones, which show no price.
        for (list.scrollToPosition(0); ; list.scrollBy(0, list.getHeight() / 2)) {
            // The loop scrolls half the list's height at a time from the top until it can't go
            // down, checking every row laid out on the way.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                // The position bound skips rows past the data, such as the adapter's load-more
                // row; only free courses of type course are checked.
                if (position < courses(list).size() && courses(list).get(position).isPay == 0 && "course".equals(courses(list).get(position).courseType))
                    assertEquals("", ((TextView) list.getChildAt(i).findViewById(R.id.course_price)).getText().toString());
            }
            if (!list.canScrollVertically(1)) break;
        }

        click(all, R.id.tv_filter);
        slide(all.getView().findViewById(R.id.all_drawerlayout));
        RecyclerView filters = view(all, R.id.all_filter_rv);
        tapRow(filters, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(all, R.id.all_filter_tv_confirm);
        slide(all.getView().findViewById(R.id.all_drawerlayout));
        // Row 1 of the filter list must leave a single course, of college 2.
        waitFor(() -> courses(list).size() == 1 && courses(list).get(0).collegeId == 2);
        clearFilter(all); // every tab lists its courses again

        ChannelActivity channel = pickChannel(all, 2);
        // A pick finishes the editor.
        assertTrue(channel.isFinishing());
        waitFor(() -> tabs.getTabCount() == 5);
        assertEquals("护理学", tabs.getTabAt(1).getText());
        // The picked channel now sits at tab 1, and the pager shows that page.
        assertEquals(1, ((ViewPager) all.getView().findViewById(R.id.all_viewpager)).getCurrentItem());
        String saved = (String) SPUtil.get(channel, "MyItemCourse", "");
        // The new order is saved to the MyItemCourse preference, and the removed channel's name
        // must be gone from it.
        assertTrue(saved.contains("护理学") && !saved.contains("临床医学"));
        // The picked tab's page is 护理学's own (room 2), not the page 临床医学 had at that position.
        RecyclerView nursing = view(open(main.get(), CourseListPage.class), R.id.recyclerview);
        // The first course name tells this page apart from the one at that position before.
        waitFor(() -> courses(nursing).size() == 10 && "普外科手术入门".equals(courses(nursing).get(0).name));
    }

    /** Picking the sort already in use only closes the popup: the list is not loaded again. */
    @Test
    public void pickingTheCurrentSortDoesNotReload() throws Exception {
        AllCourse all = openAll(R.id.rl_course_recommend, AllCourse.class);
        CourseListPage page = open(main.get(), CourseListPage.class);
        SwipeRefreshLayout refresh = page.getView().findViewById(R.id.swiperefresh);
        // The list must be loaded and the spinner stopped first, so a spinner after the pick could
        // only come from a reload.
        waitFor(() -> courses(view(page, R.id.recyclerview)).size() == 10 && !refresh.isRefreshing());
        click(all, R.id.all_choice_rl);
        click(popup(R.id.pop_all_hot));
        assertFalse(refresh.isRefreshing());
        // The sort label keeps the name of the sort already in use.
        assertEquals("最热", ((TextView) all.getView().findViewById(R.id.all_tv_pull)).getText().toString());
    }
}
