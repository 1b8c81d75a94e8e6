package com.weltanex.edu.college.stu.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanDoctor;
import com.weltanex.edu.college.stu.view.activity.DoctorVideoActivity;
import com.weltanex.edu.college.stu.view.fragment.AllDoctor;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** All doctors from the home's doctors entry, paged; a doctor opens his videos. */
public class AllDoctorTest extends HomeTestBase {

    @SuppressWarnings("unchecked")
    static List<BeanDoctor> doctors(RecyclerView list) {
        return ((BaseQuickAdapter<BeanDoctor, ?>) list.getAdapter()).getData();
    }

    private RecyclerView openAllDoctors() throws Exception {
        click(openHome(), R.id.rl_doctor);
        RecyclerView list = view(open(main.get(), AllDoctor.class), R.id.rv_doctor);
        waitFor(() -> doctors(list).size() == 10);
        return list;
    }

    @Test
    public void pagesAndOpensDoctor() throws Exception {
        RecyclerView list = openAllDoctors();
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent doctor = started(main.get(), DoctorVideoActivity.class);
        assertEquals(doctors(list).get(0).tUserTeacherAccessId, doctor.getIntExtra("teacherId", 0));
        scrollToEnd(list);
        waitFor(() -> doctors(list).size() == 11);
    }

    /** With the server out of reach, pulling to refresh stops the spinner and shows the error page. */
    @Test
    public void refreshWithoutServerStopsSpinner() throws Exception {
        RecyclerView list = openAllDoctors();
        AllDoctor page = shown(main.get(), AllDoctor.class);
        pointAppAt("http://127.0.0.1:1/");
        SwipeRefreshLayout refresh = page.getView().findViewById(R.id.doctor_refresh);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(2, ((LoadingLayout) page.getView().findViewById(R.id.loading)).getStatus());
        assertEquals(10, doctors(list).size());
    }

    /** With the server out of reach, a failed next page shows its retry row and leaves the doctors shown. */
    @Test
    public void failedNextPageKeepsDoctorsShown() throws Exception {
        RecyclerView list = openAllDoctors();
        nextPageFails(list);
        assertTrue(list.isShown());
        assertEquals(10, doctors(list).size());
    }
}
