/*
 * Checks the my-study pages under MainActivity's second tab and the colleges list under its third.
 * The first test moves the ViewPager through pages 0 to 3 and checks the first item of each list.
 * It also checks the enter labels of an ended section and of an upcoming section. The second test
 * opens the hospital pack from page 4 and the skill course from page 5, builds their activities
 * from the intents main started, and opens a section from each catalog through openFirstSection.
 */
package com.weltanex.edu.college.stu.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.CourseHospitalActivity;
import com.weltanex.edu.college.stu.view.activity.RoomVideoActivity;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMyCollege;
import com.weltanex.edu.college.stu.view.page.AllianceCourse;
import com.weltanex.edu.college.stu.view.page.CosSkillCatalog;
import com.weltanex.edu.college.stu.view.page.HospitalCourse;
import com.weltanex.edu.college.stu.view.page.MyCosPage;
import com.weltanex.edu.college.stu.view.page.MyHospitalCosPage;
import com.weltanex.edu.college.stu.view.page.MyInteractPage;
import com.weltanex.edu.college.stu.view.page.MyLivePage;
import com.weltanex.edu.college.stu.view.page.SkillMyCourse;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My study's six tabs and my colleges, from MainActivity's second and third tabs. */
public class StudyTest extends MineBase {

    @Test
    public void myStudyTabsListTheUsersCourses() throws Exception {
        startMain(1);
        MyCosPage mine = open(main, MyCosPage.class);
        // Waits for at least two courses, then checks the first one's name.
        assertEquals("心血管疾病诊疗精讲", ((BeanCourse) list(mine, R.id.recyclerview, 2).getData().get(0)).name);
        ViewPager pager = main.findViewById(R.id.viewpager);

        pager.setCurrentItem(1);
        BaseQuickAdapter<?, ?> lives = list(open(main, MyLivePage.class), R.id.recyclerview, 5);
        assertEquals("糖尿病随访（直播）", ((BeanSection) lives.getData().get(0)).name);

        pager.setCurrentItem(2);
        MyInteractPage interact = open(main, MyInteractPage.class);
        java.util.List<?> sections = list(interact, R.id.recyclerview, 2).getData();
        int soonAt = -1, endedAt = -1;
        for (int i = 0; i < sections.size(); i++) {
            // The loop keeps the last section with status 2, the upcoming one whose label is a
            // countdown.
            if (((BeanSection) sections.get(i)).status == 2) soonAt = i;
            if (((BeanSection) sections.get(i)).id == 145) endedAt = i; // ended, with a replay
        }
        assertEquals("查看回放", ((TextView) row(interact, R.id.recyclerview, endedAt, R.id.include_section_enter_tv)).getText().toString());
        TextView soon = (TextView) row(interact, R.id.recyclerview, soonAt, R.id.include_section_enter_tv);
        // The countdown text updates over time, so the test waits for the expected prefix instead
        // of reading it once.
        waitFor(() -> soon.getText().toString().startsWith("距离开课时间还有\n01："));

        pager.setCurrentItem(3);
        assertEquals("医联体基层慢病管理", ((BeanCourse) list(open(main, AllianceCourse.class),
                R.id.recyclerview, 1).getData().get(0)).name);
    }

    @Test
    public void hospitalPackAndSkillCatalogsExpandAndOpenSections() throws Exception {
        startMain(1);
        open(main, MyCosPage.class);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Passing false switches the page without a smooth scroll, so the fragment for page 4 can
        // be opened straight away.
        pager.setCurrentItem(4, false);
        Fragment packs = open(main, HospitalCourse.class);
        list(packs, R.id.recyclerview, 1);
        click(row(packs, R.id.recyclerview, 0, R.id.tv_detail));
        Activity pack = follow(CourseHospitalActivity.class);
        openFirstSection(open((android.support.v4.app.FragmentActivity) pack, MyHospitalCosPage.class), pack);

        pager.setCurrentItem(5, false);
        Fragment skills = open(main, SkillMyCourse.class);
        list(skills, R.id.recyclerview, 1);
        click(row(skills, R.id.recyclerview, 0, R.id.rl_course));
        Activity skill = follow(CourseDetailActivity.class);
        openFirstSection(open((android.support.v4.app.FragmentActivity) skill, CosSkillCatalog.class), skill);
    }

    private Activity follow(Class<? extends Activity> type) throws Exception {
        // started returns the intent main started, and Robolectric does not launch it, so a fresh
        // activity of that type is built from it.
        return Robolectric.buildActivity(type, started(main, type)).setup().get();
    }

    /** The first chapter is opened on load, with its sections below it; a section opens as a section of the course catalog does. */
    private void openFirstSection(Fragment catalog, Activity host) throws Exception {
        // At least three items are required, and the item at index 1 must be a section listed
        // under the first chapter.
        BaseQuickAdapter<?, ?> chapters = list(catalog, R.id.recyclerview, 3);
        assertTrue(chapters.getData().get(1) instanceof BeanSection);
        click(row(catalog, R.id.recyclerview, 1, R.id.include_section_enter_tv));
        // Clicking the section's enter label must make the host start RoomVideoActivity.
        opened(host, RoomVideoActivity.class);
    }

    @Test
    public void myCollegesListAndOpen() throws Exception {
        startMain(2);
        HomeMyCollege colleges = open(main, HomeMyCollege.class);
        list(colleges, R.id.rv_collgeg, 2);
        // Passing 0 as the id clicks the whole second college row.
        click(row(colleges, R.id.rv_collgeg, 1, 0));
        Intent next = started(main, CollegeDetailActivity.class);
        // Only the presence of extras is checked, not their values.
        assertNotNull(next.getExtras());
    }
}
