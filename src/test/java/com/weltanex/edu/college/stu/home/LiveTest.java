package com.weltanex.edu.college.stu.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.fragment.LiveFrgmt;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMyStudy;
import com.weltanex.edu.college.stu.view.fragment.home.HomeRoot;
import com.weltanex.edu.college.stu.view.page.LivePage;
import com.weltanex.edu.college.stu.view.page.MyLivePage;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lives list from the home, paged to its end; a live's course label opens the course; my lives in my study. */
public class LiveTest extends HomeTestBase {

    @SuppressWarnings("unchecked")
    static List<BeanSection> lives(RecyclerView list) {
        return ((BaseQuickAdapter<BeanSection, ?>) list.getAdapter()).getData();
    }

    /** The lives list from the home's lives entry, its first page loaded. */
    private RecyclerView openLives() throws Exception {
        click(openHome(), R.id.rl_live_recommend);
        open(main.get(), LiveFrgmt.class);
        RecyclerView list = view(open(main.get(), LivePage.class), R.id.home_live_listpre);
        waitFor(() -> lives(list).size() == 10);
        return list;
    }

    @Test
    public void livesPageToTheEndAndMyLivesShow() throws Exception {
        RecyclerView list = openLives();
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_course_belong));
        Intent course = started(main.get(), CourseDetailActivity.class);
        assertEquals(lives(list).get(0).courseId, course.getIntExtra("cid", 0));

        JSONObject page2 = standIn("GET", "billboard/live/recommend?page=2", null).getJSONObject("data");
        scrollToEnd(list);
        waitFor(() -> lives(list).size() == 10 + page2.getJSONArray("list").length());
        // Scrolling on past the last page asks for nothing more.
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == lives(list).size() + 1);
        assertEquals(2, page2.getInt("totalPage"));

        main.get().onBackPressed();
        ((AHBottomNavigation) open(main.get(), HomeRoot.class).getView().findViewById(R.id.home_bottom_navbar)).setCurrentItem(1);
        HomeMyStudy study = open(main.get(), HomeMyStudy.class);
        ((ViewPager) study.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        int mine = standIn("GET", "billboard/live/my", null).getJSONObject("data").getJSONArray("list").length();
        RecyclerView myList = view(open(main.get(), MyLivePage.class), R.id.recyclerview);
        waitFor(() -> lives(myList).size() == mine);
    }

    /** With the server out of reach, a failed next page shows its retry row and leaves the lives shown. */
    @Test
    public void failedNextPageKeepsLivesShown() throws Exception {
        RecyclerView list = openLives();
        nextPageFails(list);
        assertTrue(list.isShown());
        assertEquals(10, lives(list).size());
    }
}
