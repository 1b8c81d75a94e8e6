/*
 * Tests the document area of RoomVideoActivity, opened through SectionOpenTest.catalog(1) and
 * enter(c, 108), with the room built from the intent they open. The test checks one document with
 * four thumbnails and a page counter. It then steps with the arrows to check that the counter
 * stops at 1 and at 4 and that the current page's thumbnail is selected. It also checks that
 * rotate asks for landscape and that full screen hides and then shows the thumbnails.
 */
package com.weltanex.edu.college.stu.lesson;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weltanex.edu.college.stu.AppTestBase;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanDocThumb;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.view.activity.RoomVideoActivity;
import com.weltanex.edu.college.stu.view.fragment.CosDetailCatalog;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A document section opens in the room with its documents, page thumbnails, arrows, rotate and full screen. */
public class DocumentRoomTest extends AppTestBase {

    /**
     * Reads the counter, shown as page / total, for example "2 / 4" on the second of four pages.
     */
    static String page(RoomVideoActivity a) {
        return ((TextView) a.findViewById(R.id.doc_number_tv)).getText().toString();
    }

    /**
     * Idles the main looper after each tap, so posted view updates land before the next assertion.
     */
    static void click(RoomVideoActivity a, int id) {
        click(a.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void documentPagesTurnRotateAndFillTheScreen() throws Exception {
        loggedIn();
        CosDetailCatalog c = SectionOpenTest.catalog(1);
        SectionOpenTest.enter(c, 108);
        Intent in = opened(c.getActivity(), RoomVideoActivity.class);
        RoomVideoActivity a = Robolectric.buildActivity(RoomVideoActivity.class, in).setup().get();
        RecyclerView docs = a.findViewById(R.id.video_doc_list_rv);
        RecyclerView thumbs = a.findViewById(R.id.doc_image_list_rv);
        assertEquals(1, docs.getAdapter().getItemCount());
        assertEquals(4, thumbs.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.doc_area).getVisibility());
        onScreen(a.findViewById(R.id.doc_area));
        assertEquals("1 / 4", page(a));

        // Back from the first page stays there.
        click(a, R.id.doc_arrow_left);
        // The left arrow does not go below the first page.
        assertEquals("1 / 4", page(a));
        click(a, R.id.doc_arrow_right);
        assertEquals("2 / 4", page(a));
        // Thumbnail index 1, the second page, is flagged isSelected once the counter shows 2 / 4.
        assertTrue(((BeanDocThumb) ((BaseQuickAdapter) thumbs.getAdapter()).getData().get(1)).isSelected);
        click(a, R.id.doc_arrow_right);
        click(a, R.id.doc_arrow_right);
        assertEquals("4 / 4", page(a));
        // The right arrow on the last page leaves the counter at 4 / 4.
        click(a, R.id.doc_arrow_right);
        assertEquals("4 / 4", page(a));

        click(a, R.id.doc_rotate_iv);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        click(a, R.id.doc_fullscreen_iv);
        assertEquals(View.GONE, thumbs.getVisibility());
        // A second tap on full screen brings the thumbnail strip back.
        click(a, R.id.doc_fullscreen_iv);
        assertEquals(View.VISIBLE, thumbs.getVisibility());

        // The document list opens at the first tap on its button.
        click(a, R.id.doc_list_btn_tv);
        onScreen(docs);
    }
}
