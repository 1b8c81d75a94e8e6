/*
 * Tests the search page reached from the home's search button. search types the words into the
 * search field, presses the search text button and returns the SearchPage. One test checks ten
 * results, then eleven after scrolling to the end, that every name contains the word and that a
 * result opens CourseDetailActivity. The other searches with blanks and checks that nothing loads.
 */
package com.weltanex.edu.college.stu.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.page.SearchPage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching courses by name from the home's search button, with a second page. */
public class SearchTest extends HomeTestBase {

    private SearchPage search(String words) throws Exception {
        click(openHome(), R.id.tb_search);
        SearchPage page = open(main.get(), SearchPage.class);
        EditText edit = page.getView().findViewById(R.id.search_edit);
        onScreen(edit);
        edit.requestFocus();
        edit.setText(words);
        // click(Fragment, int) idles the main looper after the tap, so work posted by the search
        // button has run before the test goes on.
        click(page, R.id.search_tv_btn);
        return page;
    }

    @Test
    public void searchFindsCoursesOverTwoPages() throws Exception {
        SearchPage page = search("技能");
        RecyclerView list = view(page, R.id.search_rv);
        waitFor(() -> AllCourseTest.courses(list).size() == 10);
        scrollToEnd(list);
        // Scrolling to the end loads the second page, which adds one course to the first ten.
        waitFor(() -> AllCourseTest.courses(list).size() == 11);
        for (BeanCourse course : AllCourseTest.courses(list)) assertTrue(course.name.contains("技能"));
        // The drawer layout is visible after a search with words; the blank search below leaves it
        // GONE.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.all_drawerlayout).getVisibility());
        list.scrollToPosition(0);
        // After scrolling back, the wait lets row 0 be laid out again so it has a view holder to
        // click.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        started(main.get(), CourseDetailActivity.class);
    }

    /** Searching with nothing typed sends no request and leaves no spinner turning. */
    @Test
    public void emptySearchSendsNothing() throws Exception {
        // Two spaces count as nothing typed.
        SearchPage page = search("  ");
        SwipeRefreshLayout refresh = page.getView().findViewById(R.id.search_swiperefresh);
        assertFalse(refresh.isRefreshing());
        assertEquals(View.GONE, page.getView().findViewById(R.id.all_drawerlayout).getVisibility());
        assertEquals(0, AllCourseTest.courses(view(page, R.id.search_rv)).size());
    }
}
