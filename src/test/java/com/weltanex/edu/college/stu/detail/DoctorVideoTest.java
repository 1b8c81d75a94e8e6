/*
 * Opens DoctorVideoActivity for teacher 1 and checks both of its tabs. The detail fragment has
 * text views for the name, title, hospital and subject, and a WebView for the introduction. The
 * courses fragment lists two courses. A single waitFor covers the tab count, the fragment's view
 * and the name text, so the field checks after it run against a filled-in detail.
 */
package com.weltanex.edu.college.stu.detail;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.view.activity.DoctorVideoActivity;
import com.weltanex.edu.college.stu.view.fragment.DoctorCourse;
import com.weltanex.edu.college.stu.view.fragment.DoctorDetail;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.weltanex.edu.college.stu.detail.CourseDetailTest.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A doctor's page shows the doctor's detail as the server gives it (title, hospital, subject, introduction) and the doctor's courses. */
public class DoctorVideoTest extends AppTestBase {

    @Test
    public void detailAndCourseTabs() throws Exception {
        // The extra HomeDoctorAdapter's item puts in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoctorVideoActivity.class).putExtra("teacherId", 1);
        DoctorVideoActivity a = Robolectric.buildActivity(DoctorVideoActivity.class, intent).setup().get();
        TabLayout tabs = a.findViewById(R.id.doctor_tablayout);
        // Three conditions at once: both tabs built, the detail fragment's view created, and the
        // name set from the loaded record.
        waitFor(() -> tabs.getTabCount() == 2 && shown(a, DoctorDetail.class).getView() != null
                && "林一鸣".equals(((TextView) shown(a, DoctorDetail.class).getView().findViewById(R.id.tv_doctor_name)).getText().toString()));
        View detail = shown(a, DoctorDetail.class).getView();
        assertEquals("副主任医师", ((TextView) detail.findViewById(R.id.tv_doctor_job)).getText().toString());
        assertEquals("青川市第一人民医院", ((TextView) detail.findViewById(R.id.tv_doctor_h)).getText().toString());
        assertEquals("心血管内科", ((TextView) detail.findViewById(R.id.tv_doctor_sub)).getText().toString());
        WebView intro = detail.findViewById(R.id.tv_doctor_webview);
        // The introduction goes in through loadDataWithBaseURL; endsWith lets the page put markup
        // before the paragraph.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.endsWith("<p>林一鸣，心血管学院专家，长期参与住院医师规范化培训。</p>"));

        click(tabs.getTabAt(1).view);
        View courses = shown(a, DoctorCourse.class).getView();
        // Teacher 1 has two courses; the first is then checked by name.
        waitFor(() -> data(courses, R.id.doctor_course).size() == 2);
        assertEquals("心血管疾病诊疗精讲", ((BeanCourse) data(courses, R.id.doctor_course).get(0)).name);
    }
}
