/*
 * Drives CollegeDetailActivity under Robolectric. Each activity is built by open with a collegeId
 * extra, and the tests check what the activity renders: the header texts, then each of its three
 * pager tabs in turn. The first test walks the tabs in order. For each one it taps the tab, then
 * runs slide so the ViewPager's scroll settles before shown looks up that tab's fragment. The
 * second test checks that an id of 0 leaves the name empty and adds no tabs. Lists are read
 * through CourseDetailTest.data, which needs each RecyclerView to hold a BaseQuickAdapter.
 */
package com.weltanex.edu.college.stu.detail;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailCatalog;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailDesc;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailDoc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static com.weltanex.edu.college.stu.detail.CourseDetailTest.data;
import static org.robolectric.Shadows.shadowOf;

/** A college opens with its header, course catalog, doctors and description. */
@Config(qualifiers = "h1000dp")
public class CollegeDetailTest extends AppTestBase {

    @Test
    public void collegeShowsHeaderCatalogDoctorsAndDescription() throws Exception {
        // College 1 is the one every assertion below is written for: its name, 120 students, two
        // catalog courses and one doctor.
        CollegeDetailActivity a = open(1);
        TextView name = a.findViewById(R.id.college_detail_zh_name);
        // The name is checked through waitFor rather than read right after setup; the student
        // count is asserted only once the name is there.
        waitFor(() -> "心血管学院".equals(name.getText().toString()));
        assertEquals("学员：120", ((TextView) a.findViewById(R.id.college_detail_info_student)).getText().toString());

        View courses = shown(a, CollegeDetailCatalog.class).getView();
        waitFor(() -> data(courses, R.id.college_dt_other_rv).size() == 2);
        TabLayout tabs = a.findViewById(R.id.college_detail_tablayout);
        // Tapping a tab starts the pager's scroll; slide runs its frames so the doctors fragment
        // is the one shown before its list is read.
        click(tabs.getTabAt(1).view);
        slide(a.findViewById(R.id.college_detail_viewpager));
        View doctors = shown(a, CollegeDetailDoc.class).getView();
        waitFor(() -> data(doctors, R.id.college_dt_other_rv).size() == 1);
        // A doctor's introduction opens at the first tap on the row.
        View doctor = ((RecyclerView) doctors.findViewById(R.id.college_dt_other_rv)).findViewHolderForAdapterPosition(0).itemView;
        // The introduction starts GONE, so the click below, and not the first layout, is what must
        // bring it on screen.
        assertEquals(View.GONE, doctor.findViewById(R.id.tv_doctor_dec).getVisibility());
        click(doctor);
        onScreen(doctor.findViewById(R.id.tv_doctor_dec));
        click(tabs.getTabAt(2).view);
        slide(a.findViewById(R.id.college_detail_viewpager));
        TextView desc = shown(a, CollegeDetailDesc.class).getView().findViewById(R.id.college_dt_desc_tv);
        // contains rather than equals: the college name is only part of the longer description
        // text.
        waitFor(() -> desc.getText().toString().contains("心血管学院的课程"));
    }

    @Test
    public void withoutCollegeIdNothingLoads() throws Exception {
        CollegeDetailActivity a = open(0);
        // One second of virtual looper time lets any queued work run first, so the empty checks
        // below can't pass only because nothing had run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", ((TextView) a.findViewById(R.id.college_detail_zh_name)).getText().toString());
        assertEquals(0, ((TabLayout) a.findViewById(R.id.college_detail_tablayout)).getTabCount());
    }

    /** Lets the pager's scroll to the tapped tab run its frames to the end. */
    private static void slide(View pager) {
        // 40 frames of 16 ms, about 640 ms of looper time, cover the scroll; computeScroll is
        // called by hand because nothing draws the view to advance its scroller.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    static CollegeDetailActivity open(int collegeId) {
        // setup takes the activity through create, start and resume, so its views exist when this
        // returns.
        Intent intent = new Intent(WeltanexApplication.getContext(), CollegeDetailActivity.class).putExtra("collegeId", collegeId);
        return Robolectric.buildActivity(CollegeDetailActivity.class, intent).setup().get();
    }
}
