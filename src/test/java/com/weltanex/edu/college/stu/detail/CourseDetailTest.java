/*
 * Runs CourseDetailActivity in Robolectric for courses 4, 12 and 15, each picked by the cid extra
 * that open passes. The tests check the header and the catalog, description and evaluation tabs
 * against what the server returns. joinFreeCourseThenEvaluate depends on order. Before joining,
 * the write button is INVISIBLE. The join hides the bottom bar and leaves the button visible and
 * enabled. Only then can the dialog post a score and comment, which both the list and the server
 * must show. The static data helper reads a RecyclerView's items from its BaseQuickAdapter, and
 * the other detail tests import it too.
 */
package com.weltanex.edu.college.stu.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.model.bean.BeanComment;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.fragment.CosDetailCatalog;
import com.weltanex.edu.college.stu.view.fragment.CosDetailDesc;
import com.weltanex.edu.college.stu.view.fragment.CosDetailEvaluate;
import com.weltanex.edu.college.stu.widget.StarBar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A course's header, catalog, description and paged evaluations; joining a free course and writing an evaluation. */
@Config(qualifiers = "h1000dp")
public class CourseDetailTest extends AppTestBase {

    @Test
    public void joinFreeCourseThenEvaluate() throws Exception {
        // Joining and evaluating run as a logged-in user; the second test leaves this out, so its
        // join leads to FirstActivity.
        loggedIn();
        CourseDetailActivity a = open(4);
        TextView name = a.findViewById(R.id.course_name);
        waitFor(() -> "普外科手术入门".equals(name.getText().toString()));
        // Course 4 is free and has two sections: the header count and the catalog size of 2 both
        // follow from that.
        assertEquals("共2节", ((TextView) a.findViewById(R.id.course_count)).getText().toString());
        assertEquals(2, data(shown(a, CosDetailCatalog.class).getView(), R.id.course_catalog_rv).size());
        TextView join = a.findViewById(R.id.cos_detail_apply_btn_tv);
        assertEquals("加入学习", join.getText().toString());
        assertEquals("免费", ((TextView) a.findViewById(R.id.cos_detail_apply_num_tv)).getText().toString());

        TabLayout tabs = a.findViewById(R.id.cos_detail_tablayout);
        click(tabs.getTabAt(1).view);
        View desc = shown(a, CosDetailDesc.class).getView();
        waitFor(() -> data(desc, R.id.course_desc_specialist_rv).size() == 1);
        click(tabs.getTabAt(2).view);
        for (int i = 0; i < 40; i++) { // the pager slides to the evaluation tab, frame by frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll advances the pager's scroller by hand, since no drawing happens here.
            a.findViewById(R.id.cos_detail_viewpager).computeScroll();
        }
        CosDetailEvaluate evaluate = shown(a, CosDetailEvaluate.class);
        // The evaluation header may not exist yet when the fragment is first shown, so its button
        // is looked for before it is read.
        waitFor(() -> evaluate.getView().findViewById(R.id.header_evaluate_button) != null);
        TextView write = evaluate.getView().findViewById(R.id.header_evaluate_button);
        assertEquals(View.INVISIBLE, write.getVisibility());

        click(join);
        View bar = a.findViewById(R.id.cos_detail_bottom_ll);
        // The join counts only when all three hold together: the bottom apply bar GONE, and the
        // write button both VISIBLE and enabled.
        waitFor(() -> bar.getVisibility() == View.GONE && write.getVisibility() == View.VISIBLE && write.isEnabled());
        // The server must agree: after the join, course 4 reads back with needBuy 2.
        assertEquals(2, standIn("GET", "courses/4", null).getJSONObject("data").getInt("needBuy"));

        click(write);
        // The tap on write opens the evaluation dialog; getLatestDialog fetches it so the star bar
        // and text can be set directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((StarBar) dialog.findViewById(R.id.dialog_evaluate_star)).setStarMark(4);
        ((EditText) dialog.findViewById(R.id.dialog_evaluate_middle_tv)).setText("讲解清楚，步骤实用");
        click(dialog.findViewById(R.id.dialog_evaluate_bottom_tv));
        // Both must hold after submitting: the list is no longer empty and the write button is
        // disabled.
        waitFor(() -> !data(evaluate.getView(), R.id.course_evaluate_rv).isEmpty() && !write.isEnabled());
        // The new evaluation is expected as the first item of the list.
        BeanComment mine = (BeanComment) data(evaluate.getView(), R.id.course_evaluate_rv).get(0);
        assertEquals("讲解清楚，步骤实用", mine.comment);
        // The first stored comment of course 4 must carry the 4 stars set on the StarBar.
        JSONObject saved = standIn("GET", "courses/4/comments", null).getJSONObject("data").getJSONArray("comments").getJSONObject(0);
        assertEquals(4, saved.getInt("score"));
        // The grade view is found from the root view; with the single score of 4 it reads 4.0.
        assertEquals("4.0", ((TextView) evaluate.getView().getRootView().findViewById(R.id.header_evaluate_grade)).getText().toString());
    }

    @Test
    public void evaluationsPageAndJoiningNeedsLogin() throws Exception {
        // Opened without a login; course 12 has 11 evaluations, one more than the first page
        // holds.
        CourseDetailActivity a = open(12);
        TextView join = a.findViewById(R.id.cos_detail_apply_btn_tv);
        waitFor(() -> "加入学习".equals(join.getText().toString()));
        click(((TabLayout) a.findViewById(R.id.cos_detail_tablayout)).getTabAt(2).view);
        View evaluate = shown(a, CosDetailEvaluate.class).getView();
        RecyclerView list = evaluate.findViewById(R.id.course_evaluate_rv);
        // The first page brings 10 evaluations; scrolling to the last row asks for the next page,
        // which adds the eleventh.
        waitFor(() -> data(evaluate, R.id.course_evaluate_rv).size() == 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> data(evaluate, R.id.course_evaluate_rv).size() == 11);

        click(join);
        // For a guest, tapping join starts FirstActivity instead of joining.
        Intent next = started(a, FirstActivity.class);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncing is static: let it re-arm
    }

    /** A class not yet started, scrolled into view as the catalog's last row on the screen, counts down to its start. */
    @Test
    public void countdownShowsOnLastRowInView() throws Exception {
        loggedIn();
        CourseDetailActivity a = open(15);
        // shown is checked for null first, so the catalog fragment exists before course 15's four
        // sections are counted.
        waitFor(() -> shown(a, CosDetailCatalog.class) != null && data(shown(a, CosDetailCatalog.class).getView(), R.id.course_catalog_rv).size() == 4);
        RecyclerView list = shown(a, CosDetailCatalog.class).getView().findViewById(R.id.course_catalog_rv);
        list.scrollToPosition(2); // the class at 9:00, two hours after the server's clock
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        TextView soon = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.include_section_enter_tv);
        onScreen(soon);
        // Only the prefix up to the hours field is compared, as the rest of the countdown keeps
        // changing while it runs.
        waitFor(() -> soon.getText().toString().startsWith("距离开课时间还有\n01："));
    }

    static CourseDetailActivity open(int cid) {
        Intent intent = new Intent(WeltanexApplication.getContext(), CourseDetailActivity.class).putExtra("cid", cid);
        // Robolectric's setup takes the activity through create, start and resume before it is
        // returned.
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    static java.util.List<?> data(View root, int listId) {
        // The cast fails with ClassCastException for any adapter that isn't a BaseQuickAdapter,
        // and with NullPointerException when listId is not found under root.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter()).getData();
    }
}
