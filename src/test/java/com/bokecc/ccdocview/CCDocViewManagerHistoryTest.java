/*
 * Each test builds one meta object and runs it through the manager's private reply steps by
 * reflection. Where it matters, the test then fires the page-loaded callback and reads what
 * reached the views. setUp lays out a 200 by 100 doc view holding a recording web view and hands
 * both to the manager, which is a shared instance. tearDown clears the manager's listener and
 * releases it, so nothing carries into the next test. The recording subclasses keep the last
 * argument of each view call, and pixel() renders the doc view so strokes can be checked by
 * colour.
 */
package com.bokecc.ccdocview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.bokecc.ccdocview.model.PageInfo;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.common.util.CCInteractSDK;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * CCDocViewManager's handling of the document history reply ({datas:{meta:{pageChange, animation,
 * draw}}}): the last page change is shown, an animation of that page that is not older is applied
 * once the page has loaded, and the stored strokes are drawn on the page, also when the reply has
 * no animation array. The meta parts go through the manager's own steps in the order its reply
 * handler runs them (the request goes to the SDK's saved server address, here a loopback one where
 * nothing answers; ClassroomTest gets the reply from the classroom stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CCDocViewManagerHistoryTest {

    /**
     * The process-wide instance from getInstance, so its state outlives a test unless tearDown
     * releases it.
     */
    private CCDocViewManager manager;
    private RecordingDocView docView;
    private RecordingWebView pptView;
    private final List<String> pageChanges = new ArrayList<>();

    @Before
    public void setUp() {
        // The SDK is initialised only when no instance exists yet, so this setup works however
        // many test classes ran first in the same process.
        Context context = RuntimeEnvironment.getApplication();
        if (CCInteractSDK.getInstance() == null) {
            CCInteractSDK.init(context, false);
        }
        manager = CCDocViewManager.getInstance();
        CCSharePBaseUtil.getInstance().setCCSharePBaseUtil(context);
        CCSharePBaseUtil.getInstance().put("severUrl", "http://127.0.0.1:9/");
        docView = new RecordingDocView(context);
        // An exact 200 by 100 measure and layout give the view the same size as the bitmap in
        // pixel(), so the pen helper's line across the middle is expected to cover pixel (100,
        // 50).
        docView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        docView.layout(0, 0, 200, 100);
        pptView = new RecordingWebView(context);
        // The doc view is linked to the web view before the manager gets both.
        docView.setPPTView(pptView);
        manager.setDocHistory(docView, pptView);
        manager.setDocPageChangeListener(new CCDocViewManager.OnDocPageChangeListener() {
            @Override
            public void onDocPageChange(String docId) {
                pageChanges.add(docId);
            }
        });
        // Runs the main-looper work posted while registering, so each test starts with nothing
        // pending.
        idle();
    }

    @After
    public void tearDown() {
        // The listener is cleared before release, and idle then runs anything that release posted.
        manager.setDocPageChangeListener(null);
        manager.release();
        idle();
    }

    @Test
    public void lastPageChangeIsShown() throws Exception {
        // Times 10 and 100, with the later entry last in the array; only this last entry is
        // expected on screen.
        JSONObject first = pageChange("d0", 0, 10);
        JSONObject last = pageChange("d1", 2, 100);
        applyHistory(new JSONObject().put("pageChange", new JSONArray().put(first).put(last)));

        assertNotNull(docView.pageInfo);
        assertEquals("d1", docView.pageInfo.getDocId());
        assertEquals(2, docView.pageInfo.getPageIndex());
        assertEquals("lesson.pptx", docView.pageInfo.getFileName());
        assertEquals("https://img.example/d1/2.jpg", docView.pageInfo.getPageUrl());
        // JSONObject does not override equals, so this checks that the very entry from the array
        // reached the web view.
        assertEquals(last, pptView.history);
        // One callback for the one page shown, not one per array entry.
        assertEquals(1, pageChanges.size());
        assertEquals("d1", pageChanges.get(0));
    }

    @Test
    public void animationOfShownPageIsAppliedAfterPageLoads() throws Exception {
        // Both animations are for the shown page and newer than its time 100; the one at time 120,
        // listed last, is the one expected.
        JSONObject animation = animation("d1", 2, 120, 3);
        applyHistory(new JSONObject()
                .put("pageChange", new JSONArray().put(pageChange("d1", 2, 100)))
                .put("animation", new JSONArray().put(animation("d1", 2, 110, 1)).put(animation)));
        // Nothing is applied before the page reports that it has loaded.
        assertNull(pptView.animation);

        pageLoaded();
        assertEquals(animation, pptView.animation);
        assertEquals(0, pptView.noAnimation);
    }

    @Test
    public void olderOrOtherPageAnimationIsDropped() throws Exception {
        // Time 90 is older than the page change at 100, so the web view is told there is no
        // animation.
        applyHistory(new JSONObject()
                .put("pageChange", new JSONArray().put(pageChange("d1", 2, 100)))
                .put("animation", new JSONArray().put(animation("d1", 2, 90, 3))));
        assertEquals(1, pptView.noAnimation);

        // Page 1 is not the shown page 2, so this one is dropped too and the counter reaches 2.
        applyHistory(new JSONObject()
                .put("pageChange", new JSONArray().put(pageChange("d1", 2, 100)))
                .put("animation", new JSONArray().put(animation("d1", 1, 120, 3))));
        assertEquals(2, pptView.noAnimation);

        pageLoaded();
        // Neither dropped animation turns up later, when the page loads.
        assertNull(pptView.animation);
    }

    @Test
    public void strokesAreDrawnOnTheShownPage() throws Exception {
        // Of the two strokes, only the page 2 one belongs to the shown page; the page 3 stroke
        // must not appear.
        applyHistory(new JSONObject()
                .put("pageChange", new JSONArray().put(pageChange("d1", 2, 100)))
                .put("animation", new JSONArray().put(animation("d1", 2, 120, 3)))
                .put("draw", new JSONArray()
                        .put(DrawInfoTest.pen("d1", 2, "a", "u1"))
                        .put(DrawInfoTest.pen("d1", 3, "b", "u1"))));
        // Before the page loads nothing is drawn, so the centre pixel is still empty.
        assertEquals(Color.TRANSPARENT, pixel(100, 50));

        pageLoaded();
        // The stroke's colour #ff0000 at alpha 1 is expected to read back as opaque red.
        assertEquals(Color.RED, pixel(100, 50));
    }

    @Test
    public void historyWithoutAnimationKeepsStrokes() throws Exception {
        // With no animation key, optJSONArray gives null, and that null is what
        // parseHistoryAnimation receives.
        applyHistory(new JSONObject()
                .put("pageChange", new JSONArray().put(pageChange("d1", 2, 100)))
                .put("draw", new JSONArray().put(DrawInfoTest.pen("d1", 2, "a", "u1"))));

        pageLoaded();
        assertEquals(Color.RED, pixel(100, 50));
        assertNull(pptView.animation);
        // Without an animation array neither animation call is made, while the strokes still show.
        assertEquals(0, pptView.noAnimation);
    }

    // ---- helpers ----

    /**
     * The steps of the manager's history reply handler, in its order.
     */
    private void applyHistory(JSONObject meta) throws Exception {
        // optJSONArray returns null for an absent key, so a missing part reaches its step as null.
        JSONArray pageChange = meta.optJSONArray("pageChange");
        invoke("parseHistoryPageChange", new Class[]{JSONArray.class}, pageChange);
        // The animation step also gets the page change array, which the tests above show it
        // compares animations against for page and time.
        invoke("parseHistoryAnimation", new Class[]{JSONArray.class, JSONArray.class}, pageChange, meta.optJSONArray("animation"));
        invoke("handleHistoryDraw", new Class[]{JSONArray.class}, meta.optJSONArray("draw"));
        // Lets posted view updates run before the test reads any results.
        idle();
    }

    private void invoke(String name, Class<?>[] types, Object... args) throws Exception {
        // The methods are private, so they are looked up with exact parameter types and opened
        // with setAccessible.
        Method method = CCDocViewManager.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        try {
            method.invoke(manager, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so that a failure shows the manager's own exception.
            throw (Exception) e.getCause();
        }
    }

    /**
     * What DocWebView reports when the page has finished loading.
     */
    private void pageLoaded() {
        // Calls the listener the manager registered on the web view, as captured by
        // RecordingWebView, so the manager does its after-load work.
        pptView.pageChangeListener.onPageChange();
        idle();
    }

    private int pixel(int x, int y) {
        // A fresh bitmap on each call starts fully transparent, so any non-transparent pixel came
        // from this draw.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        docView.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static void idle() {
        // Robolectric queues main-thread work; idle runs every task that is due.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static JSONObject pageChange(String docId, int page, int time) throws Exception {
        // Width and height match the view, and time is the value that animations are compared
        // against.
        return new JSONObject()
                .put("encryptDocId", docId)
                .put("docId", docId)
                .put("docName", "lesson.pptx")
                .put("docTotalPage", 3)
                .put("page", page)
                .put("pageNum", String.valueOf(page))
                .put("url", "https://img.example/" + docId + "/" + page + ".jpg")
                .put("useSDK", false)
                .put("mode", 0)
                .put("width", 200)
                .put("height", 100)
                .put("time", time);
    }

    private static JSONObject animation(String docId, int page, int time, int step) throws Exception {
        // step and time are the fields the drop tests vary; pageNum is the page as a string.
        return new JSONObject()
                .put("docId", docId)
                .put("pageNum", String.valueOf(page))
                .put("page", page)
                .put("step", step)
                .put("time", time);
    }

    /**
     * Keeps the PageInfo of the last background set, then draws as usual.
     */
    static class RecordingDocView extends DocView {
        PageInfo pageInfo;

        RecordingDocView(Context context) {
            super(context);
        }

        @Override
        public synchronized void setDocBackground(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
            super.setDocBackground(pageInfo);
        }
    }

    /**
     * Records the last history and animation objects, counts the no-animation calls, and keeps the
     * page-change listener for pageLoaded().
     */
    static class RecordingWebView extends DocWebView {
        JSONObject history;
        JSONObject animation;
        int noAnimation;
        CCDocViewManager.OnPageChangeListener pageChangeListener;

        RecordingWebView(Context context) {
            super(context);
        }

        @Override
        public void setDocHistory(JSONObject jsonObject) {
            history = jsonObject;
            super.setDocHistory(jsonObject);
        }

        @Override
        public void setPPTDocBackground(JSONObject jsonObject) {
            animation = jsonObject;
            super.setPPTDocBackground(jsonObject);
        }

        @Override
        public void setNOPPTDocBackground() {
            noAnimation++;
            super.setNOPPTDocBackground();
        }

        @Override
        protected void setOnPageChangeListener(CCDocViewManager.OnPageChangeListener onPageChangeListener) {
            pageChangeListener = onPageChangeListener;
            super.setOnPageChangeListener(onPageChangeListener);
        }
    }
}
