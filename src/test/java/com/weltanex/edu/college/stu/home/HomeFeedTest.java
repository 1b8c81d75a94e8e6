/*
 * Drives the home tab of MainActivity through HomeTestBase.openHome, which logs in, builds the
 * activity and waits until the course list has items. The first test waits for the college, doctor
 * and live lists to fill and checks the banner's page count. It checks the first course against
 * the JSON that standIn returns for GET courses/index, clicks an item of each list and of the
 * banner to check which activity starts, and ends with a pull-to-refresh. The second test taps the
 * doctors entry twice in a row and counts the AllDoctor fragments. The controller in the inherited
 * main field is torn down after each test by closeMain.
 */
package com.weltanex.edu.college.stu.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.DoctorVideoActivity;
import com.weltanex.edu.college.stu.view.fragment.AllCollege;
import com.weltanex.edu.college.stu.view.fragment.AllDoctor;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMain;
import com.youth.banner.Banner;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The home feed shows the banner and the four lists, refreshes, and each item opens its detail. */
public class HomeFeedTest extends HomeTestBase {

    @Test
    public void feedShowsSectionsAndOpensDetails() throws Exception {
        HomeMain home = openHome();
        RecyclerView courses = view(home, R.id.rv_home_course), colleges = view(home, R.id.rv_home_college),
                doctors = view(home, R.id.rv_home_doctor), lives = view(home, R.id.rv_home_live);
        // openHome waits only on the course list, so the other three lists may still be loading
        // here; their adapters must reach 6, 6 and 10 items.
        waitFor(() -> colleges.getAdapter().getItemCount() == 6 && doctors.getAdapter().getItemCount() == 6 && lives.getAdapter().getItemCount() == 10);
        Banner banner = home.getView().findViewById(R.id.main_banner);
        // The Banner's first child is used as its ViewPager, and that adapter's count is the
        // number of banner pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // The expected name and id come from the same JSON the app loads, so the checks follow
        // that data rather than fixed values.
        JSONObject top = standIn("GET", "courses/index", null).getJSONObject("data").getJSONArray("courses").getJSONObject(0);
        assertEquals(6, courses.getAdapter().getItemCount());
        assertEquals(top.getString("name"), ((TextView) courses.getChildAt(0).findViewById(R.id.tv_course_name)).getText().toString());

        // getChildAt(0) is the first laid-out row; its click must start CourseDetailActivity with
        // the course id in the cid extra.
        click(courses.getChildAt(0));
        Intent course = started(main.get(), CourseDetailActivity.class);
        assertEquals(top.getInt("id"), course.getIntExtra("cid", 0));
        click(colleges.getChildAt(0));
        started(main.get(), CollegeDetailActivity.class);
        click(doctors.getChildAt(0));
        started(main.get(), DoctorVideoActivity.class);
        ((ViewPager) banner.getChildAt(0)).setCurrentItem(0, false);
        // The banner is first set to page 0 without animation, so the pager's first child is the
        // page that is shown; opening it must carry cid 1.
        click(((ViewPager) banner.getChildAt(0)).getChildAt(0));
        assertEquals(1, started(main.get(), CourseDetailActivity.class).getIntExtra("cid", 0));

        SwipeRefreshLayout refresh = home.getView().findViewById(R.id.home_main_swrefresh);
        // pull switches the spinner on and calls the layout's own listener through reflection, as
        // a drag would. Once isRefreshing is false the reload is over, and the list must hold six
        // courses again rather than more.
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(6, courses.getAdapter().getItemCount());
    }

    /** A quick double tap on the doctors entry opens the doctors list once. */
    @Test
    public void doubleTapOnDoctorsOpensOneList() throws Exception {
        HomeMain home = openHome();
        View doctors = home.getView().findViewById(R.id.rl_doctor);
        click(doctors, 2); // the second tap of the double tap lands before the screen changes

        // Exactly one AllDoctor may sit in the fragment manager and AllCollege must not be shown,
        // so the second tap neither stacked a second list nor opened another entry.
        open(main.get(), AllDoctor.class);
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AllDoctor).count());
        assertNull(shown(main.get(), AllCollege.class));
    }
}
