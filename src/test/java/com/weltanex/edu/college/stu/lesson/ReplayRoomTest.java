/*
 * Checks the live and replay rooms reached from a course catalog. Before anything opens, it
 * records two question-and-answer messages for room R000003 and live L000003 in DWLiveReplay's
 * instance, with the later-asked question recorded first. Section 102 opens LivePlayActivity,
 * whose title, document area and question area are checked. Section 103 is tapped twice; the
 * second tap gives the too-fast tip, and ReplayPlayActivity is built from the opened intent. Its
 * question list must hold five rows, ordered by the time each question was asked, with each answer
 * under its question and each answer role shown as a label.
 */
package com.weltanex.edu.college.stu.lesson;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayAnswerMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQuestionMsg;
import com.weltanex.ccvideo.view.activity.LivePlayActivity;
import com.weltanex.ccvideo.view.activity.ReplayPlayActivity;
import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.fragment.CosDetailCatalog;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The live room shows its template's areas; the replay room lists the questions and answers of its live. */
public class ReplayRoomTest extends AppTestBase {

    /**
     * Text of one view in the row at pos; the row needs a view holder, which the forced layout
     * below provides.
     */
    static String text(RecyclerView rv, int pos, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void liveShowsItsAreasAndReplayListsItsQuestionsAndAnswers() throws Exception {
        // What the platform recorded in section 103's live (room R000003, live L000003).
        DWLiveReplay.getInstance().record("R000003", "L000003", new ReplayQAMsg(new ReplayQuestionMsg("q2", "李雷", "ST段抬高见于哪些导联？", 300),
                Collections.singletonList(new ReplayAnswerMsg("张医生", "publisher", "II、III、aVF", 320))));
        // Recorded second but asked earlier (120 against 300), so this question must appear first
        // in the list.
        DWLiveReplay.getInstance().record("R000003", "L000003", new ReplayQAMsg(new ReplayQuestionMsg("q1", "韩梅梅", "P波怎么看？", 120),
                Arrays.asList(new ReplayAnswerMsg("王助教", "teacher", "看II导联", 130), new ReplayAnswerMsg("张医生", "publisher", "再看V1", 140))));
        loggedIn();
        CosDetailCatalog c = SectionOpenTest.catalog(1);
        Activity a = c.getActivity();

        SectionOpenTest.enter(c, 102);
        LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class, opened(a, LivePlayActivity.class)).setup().get();
        assertEquals("直播", ((TextView) live.findViewById(R.id.live_play_title)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_play_doc).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_play_qa).getVisibility());

        // A second tap on the replay before the first is answered is refused.
        SectionOpenTest.enterTwice(c, 103);
        assertEquals(a.getString(R.string.tips_too_fast), ShadowToast.getTextOfLatestToast());
        ReplayPlayActivity replay = Robolectric.buildActivity(ReplayPlayActivity.class, opened(a, ReplayPlayActivity.class)).setup().get();
        RecyclerView qa = replay.findViewById(R.id.live_qa_rv);
        // Five rows are expected: two questions, one answer to the first-recorded one and two to
        // the other.
        waitFor(() -> qa.getAdapter().getItemCount() == 5);
        // Measuring and laying out the list at 720 by 4000 pixels lays out rows 0 to 4, so text()
        // can read each of them.
        qa.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        qa.layout(0, 0, 720, 4000);
        // Questions in the order they were asked, each followed by its answers.
        assertEquals("P波怎么看？", text(qa, 0, R.id.item_live_question_content));
        assertEquals("韩梅梅", text(qa, 0, R.id.item_live_question_name));
        // The role teacher is shown as 助教 and publisher as 专家.
        assertEquals("助教", text(qa, 1, R.id.item_live_answer_role));
        assertEquals("看II导联", text(qa, 1, R.id.item_live_answer_content));
        assertEquals("专家", text(qa, 2, R.id.item_live_answer_role));
        assertEquals("再看V1", text(qa, 2, R.id.item_live_answer_content));
        // Row 3 is the question asked at 300, and row 4 is its single answer.
        assertEquals("ST段抬高见于哪些导联？", text(qa, 3, R.id.item_live_question_content));
        assertEquals("II、III、aVF", text(qa, 4, R.id.item_live_answer_content));
    }
}
