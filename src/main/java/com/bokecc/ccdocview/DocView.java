/*
 * Draws the whiteboard strokes of the shown document page onto a transparent off-screen bitmap and
 * paints that bitmap over the page view. Page-turn and history data are handed on to the bound
 * IPPTView on the main thread. Stroke messages enter through drawContent and are stored in
 * DrawInfo; strokes for the shown page are also queued, and anything one added stroke cannot
 * express sets fullRedraw. startDrawPaint then either draws only the queued strokes or clears the
 * bitmap and redraws the page. setDocBackground must name a page and the view must have a nonzero
 * size before anything is drawn.
 */
package com.bokecc.ccdocview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bokecc.ccdocview.model.DrawInfo;
import com.bokecc.ccdocview.model.PageInfo;
import com.bokecc.sskt.base.callback.IPPTView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 画笔层：放在 DocWebView 之上，把当前页的笔迹画到一张透明位图上。
 * 笔迹存放在 DrawInfo 中；翻页数据转给 DocWebView。
 */
public class DocView extends View implements IDocView {

    private DrawInfo drawInfo;
    private IPPTView pptView;
    private PageInfo pageInfo;
    /**
     * Sized to the view when first created; onSizeChanged discards it so that the next
     * startDrawPaint makes one at the new size.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * Strokes added since the last paint. fullRedraw is set when a message changed the page in a
     * way a single stroke on top cannot show (clear, undo, delete, laser, history, page change).
     */
    private final List<DrawInfo.DrawGraphic> newGraphics = new ArrayList<>();
    private boolean fullRedraw = true;
    /**
     * While set, startDrawPaint only draws the new strokes on top of the bitmap.
     */
    private boolean drawOnce;

    public DocView(Context context) {
        super(context);
        drawInfo = new DrawInfo(context);
    }

    public DocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawInfo = new DrawInfo(context);
    }

    /**
     * 绑定显示文档的 DocWebView
     */
    public void setPPTView(IPPTView pptView) {
        this.pptView = pptView;
    }

    /**
     * Stores the stroke but does not paint it; startDrawPaint must run afterwards for it to
     * appear.
     */
    @Override
    public synchronized void drawContent(JSONObject drawJson) {
        DrawInfo.DrawGraphic graphic = drawInfo.addDrawInfo(drawJson);
        // A null result forces a full redraw on the next paint. Otherwise the stroke is queued
        // only if its page and docid match the shown page; a message with no docid counts as the
        // current document, because optString falls back to pageInfo's id.
        if (graphic == null) {
            fullRedraw = true;
        } else if (pageInfo != null && drawJson.optInt("page") == pageInfo.getPageIndex()
                && TextUtils.equals(pageInfo.getDocId(), drawJson.optString("docid", pageInfo.getDocId()))) {
            // 只有当前页的新笔迹需要画上去；其它页的笔迹翻到那一页时再画
            newGraphics.add(graphic);
        }
    }

    @Override
    public synchronized void drawContent(JSONArray drawJsons) {
        for (int i = 0; i < drawJsons.length(); i++) {
            JSONObject drawJson = drawJsons.optJSONObject(i);
            if (drawJson != null) {
                drawInfo.addDrawInfo(drawJson);
            }
        }
        // History arrives in bulk, so the page is always redrawn in full rather than stroke by
        // stroke.
        fullRedraw = true;
    }

    @Override
    public synchronized void setDocBackground(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        // 新的一页：先擦掉上一页的笔迹，页面加载完成后再画本页
        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        // Queued strokes belong to the old page and are dropped. postInvalidate shows the cleared
        // bitmap at once, from any thread; drawing the new page waits for startDrawPaint.
        newGraphics.clear();
        fullRedraw = true;
        postInvalidate();
    }

    @Override
    public void setWebViewData(final JSONObject value) {
        // With no bound page view the data is dropped.
        if (pptView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                pptView.setPPTBackground(value, false);
            }
        });
    }

    @Override
    public void setHistoryData(final JSONObject pageChange) {
        if (pptView == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                pptView.setDocHistory(pageChange);
            }
        });
    }

    /**
     * Only takes effect while fullRedraw is false; see startDrawPaint.
     */
    public synchronized void enableDrawOnce() {
        drawOnce = true;
    }

    public synchronized void disableDrawOnce() {
        drawOnce = false;
    }

    /**
     * 把当前页的笔迹画到位图上：只画新笔迹，或整页重画
     */
    public synchronized void startDrawPaint() {
        // The bitmap is made lazily because the view has no size before layout; a fresh bitmap is
        // blank, so a full redraw is forced.
        if (bitmap == null && getWidth() > 0 && getHeight() > 0) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            fullRedraw = true;
        }
        // Returning early keeps the queue and fullRedraw as they are, so nothing pending is lost
        // before a page or a size exists.
        if (bitmapCanvas == null || pageInfo == null) {
            return;
        }
        // Example: with drawOnce set, two queued strokes and no null message since the last paint,
        // two single-stroke draws go onto the existing bitmap with no clear. One null message or a
        // page change in between turns this into a clear plus one whole-page call.
        if (drawOnce && !fullRedraw) {
            for (DrawInfo.DrawGraphic graphic : newGraphics) {
                drawInfo.startDrawing(pageInfo, bitmapCanvas, bitmap.getWidth(), bitmap.getHeight(), graphic);
            }
        } else {
            // Clearing first matters: strokes removed by undo, clear or delete would otherwise
            // stay visible on the bitmap.
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawInfo.startDrawing(pageInfo, bitmapCanvas, bitmap.getWidth(), bitmap.getHeight(), null);
            fullRedraw = false;
        }
        newGraphics.clear();
        postInvalidate();
    }

    /**
     * Afterwards nothing is drawn until setDocBackground supplies a page again; the bitmap is
     * recreated by the next startDrawPaint.
     */
    public synchronized void recycle() {
        drawInfo.clearAll();
        newGraphics.clear();
        pageInfo = null;
        bitmapCanvas = null;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected synchronized void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A bitmap's size is fixed, so a resize discards it and startDrawPaint rebuilds one at w
        // by h with a full redraw.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmapCanvas = null;
        }
        startDrawPaint();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the bitmap unscaled at the top-left; synchronized so that it never reads a bitmap
        // while recycle is freeing it.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    /**
     * Runs inline on the main thread; otherwise queues through View.post.
     */
    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }
}
