/*
 * Each test starts from a new DrawInfo, feeds stroke and command messages to addDrawInfo, and
 * reads a page back with drawn(). drawn() draws the page onto a RecordingCanvas and returns the
 * list of shape calls. setUp puts a fresh room bean into the client singleton's private field and
 * registers a doc socket listener that collects undo payloads. This lets teacherUndo and
 * studentUndo be checked both by what stays on the page and by what they send; tearDown removes
 * both. The static builders pen, rect and circle share one set of stroke fields and are also used
 * by CCDocViewManagerHistoryTest.
 */
package com.bokecc.ccdocview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.bokecc.ccdocview.model.DrawInfo;
import com.bokecc.ccdocview.model.PageInfo;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.bokecc.sskt.base.socket.listener.CCDocSocketListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The whiteboard's stroke rules in DrawInfo: strokes are kept per document and page, and the
 * clear, undo and delete messages and the teacher and student undo act on the right ones.
 * Strokes are seen by drawing a page onto a canvas that records each shape it is asked to draw
 * (a pen or line stroke is "point" then "path").
 */
@RunWith(RobolectricTestRunner.class)
public class DrawInfoTest {

    /**
     * Built new for each test, so strokes never carry over from one test to the next.
     */
    private DrawInfo drawInfo;
    /**
     * Undo events; while the room is not live they come back through the doc socket listener.
     */
    private final List<JSONObject> undoEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The SDK is initialised only when no instance exists yet, so repeated test classes in one
        // process do not set it up twice.
        if (CCInteractSDK.getInstance() == null) {
            CCInteractSDK.init(context, false);
        }
        drawInfo = new DrawInfo(context);
        // undo sends with the joined room's bean (user id and live start time).
        CCInteractBean bean = new CCInteractBean();
        // The current time is the live start, in milliseconds as text.
        bean.setLiveTime(String.valueOf(System.currentTimeMillis()));
        setInteractBean(bean);
        // Only draw messages are recorded; the other callbacks are left empty.
        CCSocketManager.getInstance().setDocSocketListener(new CCDocSocketListener() {
            @Override
            public void PageChangeListener(String json) {
            }

            @Override
            public void PPtAnimationListener(String json) {
            }

            @Override
            public void drawlistenerlistener(String json) {
                try {
                    // Keeps just the value.data payload; a message that fails to parse raises
                    // AssertionError, so the test fails instead of losing the event.
                    undoEvents.add(new JSONObject(json).getJSONObject("value").getJSONObject("data"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onReconnect() {
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        // Both the listener and the bean are process-wide, so they are reset for the next test.
        CCSocketManager.getInstance().setDocSocketListener(null);
        setInteractBean(null);
    }

    @Test
    public void addedStrokesAreKeptPerDocumentAndPage() throws Exception {
        // A stroke message returns its graphic, which is not null.
        assertNotNull(drawInfo.addDrawInfo(pen("d1", 0, "a", "u1")));
        drawInfo.addDrawInfo(rect("d1", 0, "b", "u1"));
        drawInfo.addDrawInfo(circle("d1", 1, "c", "u1"));
        drawInfo.addDrawInfo(pen("d2", 0, "d", "u1"));

        // Strokes come back in the order they were added, a pen as point then path; the circle on
        // page 1 and the d2 pen stay out.
        assertEquals(Arrays.asList("point", "path", "rect"), drawn("d1", 0));
        assertEquals(Arrays.asList("circle"), drawn("d1", 1));
        assertEquals(Arrays.asList("point", "path"), drawn("d2", 0));
        // A document with no strokes draws nothing.
        assertEquals(new ArrayList<String>(), drawn("d3", 0));

        // A single new stroke is drawn on its own, on top of what the canvas holds.
        DrawInfo.DrawGraphic single = drawInfo.addDrawInfo(rect("d1", 1, "e", "u1"));
        RecordingCanvas canvas = new RecordingCanvas();
        // With a graphic passed in, only that one is drawn: one rect, and not the page's circle as
        // well.
        drawInfo.startDrawing(page("d1", 1), canvas, 200, 100, single);
        assertEquals(Arrays.asList("rect"), canvas.ops);
        // The single stroke is still stored, after the older circle.
        assertEquals(Arrays.asList("circle", "rect"), drawn("d1", 1));
    }

    @Test
    public void undoMessageRemovesNewestAndDeleteRemovesByDrawId() throws Exception {
        drawInfo.addDrawInfo(pen("d1", 0, "a", "u1"));
        drawInfo.addDrawInfo(rect("d1", 0, "b", "u1"));
        drawInfo.addDrawInfo(circle("d1", 0, "c", "u1"));

        // Type 1 carries no drawid and removes the newest stroke on that page, the circle c.
        drawInfo.addDrawInfo(new JSONObject().put("type", 1).put("docid", "d1").put("page", 0));
        assertEquals(Arrays.asList("point", "path", "rect"), drawn("d1", 0));

        // Type 9 removes the stroke whose drawid matches, here the oldest, a, which leaves only b.
        drawInfo.addDrawInfo(new JSONObject().put("type", 9).put("docid", "d1").put("page", 0).put("drawid", "a"));
        assertEquals(Arrays.asList("rect"), drawn("d1", 0));
    }

    @Test
    public void teacherUndoRemovesNewestStrokeWithDrawId() throws Exception {
        drawInfo.addDrawInfo(pen("d1", 0, "a", "u1"));
        drawInfo.addDrawInfo(rect("d1", 0, "b", "u2"));
        // The newest stroke has no drawid: it cannot be undone and stays.
        drawInfo.addDrawInfo(circle("d1", 0, "", "u1"));

        // Teacher undo takes the newest stroke that has a drawid, whatever its viewer: the
        // empty-id circle is skipped and u2's rect b goes.
        drawInfo.teacherUndo("file", 0, "d1");

        assertEquals(Arrays.asList("point", "path", "circle"), drawn("d1", 0));
        // The removal is also sent as one type 9 delete message naming the drawid and the
        // document.
        assertEquals(1, undoEvents.size());
        assertEquals("b", undoEvents.get(0).getString("drawid"));
        assertEquals(9, undoEvents.get(0).getInt("type"));
        assertEquals("d1", undoEvents.get(0).getString("docid"));

        // The next stroke back with a drawid is a.
        drawInfo.teacherUndo("file", 0, "d1");
        assertEquals(Arrays.asList("circle"), drawn("d1", 0));
        assertEquals("a", undoEvents.get(1).getString("drawid"));

        // Nothing left with a drawid, another page, another document: nothing is sent.
        drawInfo.teacherUndo("file", 0, "d1");
        // Page 5 and document d9 hold no strokes.
        drawInfo.teacherUndo("file", 5, "d1");
        drawInfo.teacherUndo("file", 0, "d9");
        assertEquals(Arrays.asList("circle"), drawn("d1", 0));
        assertEquals(2, undoEvents.size());
    }

    @Test
    public void studentUndoRemovesOnlyOwnNewestStroke() throws Exception {
        drawInfo.addDrawInfo(pen("d1", 0, "a", "u1"));
        drawInfo.addDrawInfo(rect("d1", 0, "b", "u1"));
        drawInfo.addDrawInfo(circle("d1", 0, "c", "u2"));

        // u1's newest stroke is b, even though u2's circle c is newer on the page.
        drawInfo.studentUndo("u1", "file", 0, "d1");
        assertEquals(Arrays.asList("point", "path", "circle"), drawn("d1", 0));
        assertEquals("b", undoEvents.get(0).getString("drawid"));

        // u3 has no stroke here, so nothing is removed and nothing is sent.
        drawInfo.studentUndo("u3", "file", 0, "d1");
        assertEquals(Arrays.asList("point", "path", "circle"), drawn("d1", 0));
        assertEquals(1, undoEvents.size());

        // u2's only stroke, c, goes; u1's pen a remains.
        drawInfo.studentUndo("u2", "file", 0, "d1");
        assertEquals(Arrays.asList("point", "path"), drawn("d1", 0));
        assertEquals("c", undoEvents.get(1).getString("drawid"));
    }

    @Test
    public void clearPageEmptiesOnlyThatPage() throws Exception {
        drawInfo.addDrawInfo(pen("d1", 0, "a", "u1"));
        drawInfo.addDrawInfo(rect("d1", 1, "b", "u1"));
        drawInfo.addDrawInfo(circle("d1", 2, "c", "u1"));

        // Type 0 message clears one page of the document it names.
        drawInfo.addDrawInfo(new JSONObject().put("type", 0).put("docid", "d1").put("page", 0));
        assertEquals(new ArrayList<String>(), drawn("d1", 0));
        assertEquals(Arrays.asList("rect"), drawn("d1", 1));

        // clear(page) acts on the document of the last message.
        drawInfo.clear(1);
        assertEquals(new ArrayList<String>(), drawn("d1", 1));
        assertEquals(Arrays.asList("circle"), drawn("d1", 2));

        // A cleared page takes new strokes again.
        drawInfo.addDrawInfo(pen("d1", 0, "d", "u1"));
        assertEquals(Arrays.asList("point", "path"), drawn("d1", 0));
    }

    @Test
    public void clearDocumentAndClearAll() throws Exception {
        drawInfo.addDrawInfo(pen("d1", 0, "a", "u1"));
        drawInfo.addDrawInfo(rect("d1", 1, "b", "u1"));
        drawInfo.addDrawInfo(circle("d2", 0, "c", "u1"));

        // Type 6 clears every page of one document.
        drawInfo.addDrawInfo(new JSONObject().put("type", 6).put("docid", "d1").put("page", 0));
        assertEquals(new ArrayList<String>(), drawn("d1", 0));
        assertEquals(new ArrayList<String>(), drawn("d1", 1));
        assertEquals(Arrays.asList("circle"), drawn("d2", 0));

        // Type 7 clears every document.
        drawInfo.addDrawInfo(pen("d1", 0, "d", "u1"));
        drawInfo.addDrawInfo(new JSONObject().put("type", 7).put("docid", "d1").put("page", 0));
        assertEquals(new ArrayList<String>(), drawn("d1", 0));
        assertEquals(new ArrayList<String>(), drawn("d2", 0));

        // The new strokes added after type 7 are then removed by clearAll, on any document and
        // page.
        drawInfo.addDrawInfo(pen("d1", 0, "e", "u1"));
        drawInfo.addDrawInfo(circle("d2", 3, "f", "u1"));
        drawInfo.clearAll();
        assertEquals(new ArrayList<String>(), drawn("d1", 0));
        assertEquals(new ArrayList<String>(), drawn("d2", 3));
    }

    // ---- helpers ----

    private List<String> drawn(String docId, int page) throws Exception {
        // A new canvas on each call and a null graphic draw every stored stroke of that page.
        RecordingCanvas canvas = new RecordingCanvas();
        drawInfo.startDrawing(page(docId, page), canvas, 200, 100, null);
        return canvas.ops;
    }

    static PageInfo page(String docId, int page) throws Exception {
        // Only docid and page are set; they select which strokes are drawn.
        return new PageInfo(new JSONObject().put("docid", docId).put("page", page));
    }

    /**
     * Fields shared by every stroke: colour #ff0000 at alpha 1, thickness 4, and width 200 to
     * match the canvas.
     */
    static JSONObject stroke(int type, String docId, int page, String drawId, String viewerId) throws Exception {
        return new JSONObject()
                .put("type", type)
                .put("docid", docId)
                .put("page", page)
                .put("drawid", drawId)
                .put("viewerid", viewerId)
                .put("alpha", 1)
                .put("color", "#ff0000")
                .put("thickness", 4)
                .put("width", 200);
    }

    static JSONObject pen(String docId, int page, String drawId, String viewerId) throws Exception {
        // Type 2 with two points given as fractions of the page: a horizontal line at half height
        // from 0.1 to 0.9.
        return stroke(2, docId, page, drawId, viewerId).put("draw", new JSONArray()
                .put(new JSONObject().put("x", 0.1).put("y", 0.5))
                .put(new JSONObject().put("x", 0.9).put("y", 0.5)));
    }

    static JSONObject rect(String docId, int page, String drawId, String viewerId) throws Exception {
        // Type 3 with origin, width and height given as fractions.
        return stroke(3, docId, page, drawId, viewerId).put("draw", new JSONObject()
                .put("x", 0.1).put("y", 0.1).put("width", 0.5).put("height", 0.5));
    }

    static JSONObject circle(String docId, int page, String drawId, String viewerId) throws Exception {
        // Type 4 with a centre and heightRadius given as fractions.
        return stroke(4, docId, page, drawId, viewerId).put("draw", new JSONObject()
                .put("x", 0.5).put("y", 0.5).put("heightRadius", 0.1));
    }

    private static void setInteractBean(CCInteractBean bean) throws Exception {
        // The bean field is private, so it is set by reflection on the client singleton; passing
        // null clears it.
        Field field = CCAtlasClient.class.getDeclaredField("interactBean");
        field.setAccessible(true);
        field.set(CCAtlasClient.getInstance(), bean);
    }

    /**
     * Records the shapes drawn on it instead of drawing them.
     */
    static class RecordingCanvas extends Canvas {
        final List<String> ops = new ArrayList<>();

        RecordingCanvas() {
            // Backed by a 200 by 100 bitmap so the canvas has a size, though the overrides below
            // paint nothing.
            super(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawPoint(float x, float y, Paint paint) {
            ops.add("point");
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            ops.add("path");
        }

        /**
         * Only these four overloads record; a shape drawn through any other overload would not
         * show in ops.
         */
        @Override
        public void drawRect(Rect r, Paint paint) {
            ops.add("rect");
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            ops.add("circle");
        }
    }
}
