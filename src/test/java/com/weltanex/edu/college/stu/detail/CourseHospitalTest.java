/*
 * Opens CourseHospitalActivity as a logged-in user with the extras a hospital course entry
 * supplies. It then checks the section count in the header and the catalog page,
 * MyHospitalCosPage, with its chapters and sections. It also checks the toast that a live section
 * not yet started gives, and the evaluation tab, which reuses CosDetailEvaluate. Lists are read
 * through CourseDetailTest.data.
 */
package com.weltanex.edu.college.stu.detail;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.CourseHospitalActivity;
import com.weltanex.edu.college.stu.view.fragment.CosDetailEvaluate;
import com.weltanex.edu.college.stu.view.page.MyHospitalCosPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.weltanex.edu.college.stu.detail.CourseDetailTest.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A course of the user's own hospital shows its chapters and sections, and its evaluations. */
@Config(qualifiers = "h1000dp")
public class CourseHospitalTest extends AppTestBase {

    @Test
    public void catalogAndEvaluations() throws Exception {
        loggedIn();
        // The extras HospitalCourseAdapter's "detail" button puts in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseHospitalActivity.class).putExtra("cid", 17)
                .putExtra("displayStatus", 1).putExtra("sectionCount", 3).putExtra("name", "青川市第一人民医院院内培训")
                .putExtra("startDate", "2030-03-01 00:00:00").putExtra("endDate", "2030-06-30 00:00:00").putExtra("progress", -1);
        CourseHospitalActivity a = Robolectric.buildActivity(CourseHospitalActivity.class, intent).setup().get();
        // Asserted right after setup with no wait: the count matches the sectionCount extra of 3.
        assertEquals("共3节", ((TextView) a.findViewById(R.id.tv_section_count)).getText().toString());
        View catalog = shown(a, MyHospitalCosPage.class).getView();
        RecyclerView list = catalog.findViewById(R.id.recyclerview);
        // The first chapter opens with its two sections; the second stays closed.
        waitFor(() -> data(catalog, R.id.recyclerview).size() == 4 && list.findViewHolderForAdapterPosition(2) != null);

        // A live class not yet started: the section's own check answers, nothing opens.
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.include_section_enter_tv));
        // The refusal shows only as this toast.
        waitFor(() -> "还未到直播时间".equals(ShadowToast.getTextOfLatestToast()));
        // A null next started activity shows the tap opened nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(((TabLayout) a.findViewById(R.id.cos_detail_tablayout)).getTabAt(1).view);
        View evaluate = shown(a, CosDetailEvaluate.class).getView();
        // Both the header button's presence and its VISIBLE state are needed before the counts are
        // read.
        waitFor(() -> evaluate.findViewById(R.id.header_evaluate_button) != null
                && evaluate.findViewById(R.id.header_evaluate_button).getVisibility() == View.VISIBLE);
        // Course 17 has no evaluations yet, so the count starts at 0.
        assertEquals("0位学员参与评价", ((TextView) evaluate.findViewById(R.id.header_evaluate_num)).getText().toString());
    }
}
