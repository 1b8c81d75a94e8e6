/*
 * Checks the home's skill entry points. The test moves the home banner to its third page, clicks
 * the child shown there and expects HomeSkillActivity with js_code banner. It builds that
 * activity, checks that its WebView loaded the mobileLink extra and calls the page's JSInterface
 * toNextPage. That call opens course 13, and once Constant.CODE_BANNER_CID is 0 it only shows a
 * toast. The test then opens the skill course list and checks its label, a click, a second page
 * and that every course has type skill. Last, it goes back to open the learn page's web view.
 */
package com.weltanex.edu.college.stu.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.utils.JavaScriptInterface;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.HomeSkillActivity;
import com.weltanex.edu.college.stu.view.fragment.LearnFrgmt;
import com.weltanex.edu.college.stu.view.fragment.SkillCourse;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMain;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The skill courses, paged; the skill banner and the learn page open their web pages, whose toNextPage() opens the course. */
public class SkillTest extends HomeTestBase {

    @Test
    public void skillCoursesAndWebPages() throws Exception {
        HomeMain home = openHome();
        // The banner with a link (cid=13) and no course opens the page in HomeSkillActivity.
        ViewPager banner = (ViewPager) ((Banner) home.getView().findViewById(R.id.main_banner)).getChildAt(0);
        banner.setCurrentItem(2, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A ViewPager's children are not indexed by page, so the shown page is found as the child
        // whose left edge equals the pager's scroll offset.
        for (int i = 0; i < banner.getChildCount(); i++) if (banner.getChildAt(i).getLeft() == banner.getScrollX()) click(banner.getChildAt(i));
        Intent page = started(main.get(), HomeSkillActivity.class);
        assertEquals("banner", page.getStringExtra("js_code"));
        // The started Intent is used to build the activity itself, so its WebView and JavaScript
        // interface exist for the checks below.
        HomeSkillActivity skill = Robolectric.buildActivity(HomeSkillActivity.class, page).setup().get();
        WebView web = skill.findViewById(R.id.wv_skill);
        assertEquals(page.getStringExtra("mobileLink"), web.getUrl());
        // Calls toNextPage on the interface the page registered, as the page's script would.
        toNextPage(web);
        Intent course = started(skill, CourseDetailActivity.class);
        assertEquals(13, course.getIntExtra("cid", 0));
        // A banner course id of 0 is not ready yet: the page's call only says so.
        Constant.CODE_BANNER_CID = 0;
        // CODE_BANNER_CID was set to 0 just above, so this call must end in the toast, and the
        // skill activity must start nothing.
        toNextPage(web);
        assertEquals("课程正在准备中", toast());
        assertNull(shadowOf(skill).getNextStartedActivity());

        click(home, R.id.rl_manage);
        RecyclerView list = view(open(main.get(), SkillCourse.class), R.id.rv_skill);
        waitFor(() -> AllCourseTest.courses(list).size() == 10);
        // The first row's course_price view holds the fixed label checked here.
        assertEquals("实用技能", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_price)).getText().toString());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(AllCourseTest.courses(list).get(0).id, started(main.get(), CourseDetailActivity.class).getIntExtra("cid", 0));
        scrollToEnd(list);
        // The second page adds one course, for eleven in all.
        waitFor(() -> AllCourseTest.courses(list).size() == 11);
        // Every loaded course, from both pages, must have courseType skill.
        for (BeanCourse c : AllCourseTest.courses(list)) assertEquals("skill", c.courseType);

        // Back leaves SkillCourse, so HomeMain can be opened again for the learn entry.
        main.get().onBackPressed();
        click(open(main.get(), HomeMain.class), R.id.rl_learn);
        click(open(main.get(), LearnFrgmt.class), R.id.iv_learn);
        // The learn page's button also opens HomeSkillActivity; building it lets the test read the
        // address its WebView loaded.
        HomeSkillActivity learn = Robolectric.buildActivity(HomeSkillActivity.class, started(main.get(), HomeSkillActivity.class)).setup().get();
        assertEquals("https://m.edu-portal.example/special/throughTrain", ((WebView) learn.findViewById(R.id.wv_skill)).getUrl());
    }

    /**
     * Reaches the Android WebView behind the SDK WebView through getView, takes the object
     * registered as JSInterface from its shadow and calls toNextPage directly.
     */
    private static void toNextPage(WebView web) {
        ((JavaScriptInterface) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("JSInterface")).toNextPage();
    }
}
