/*
 * Stores whiteboard strokes that arrive as JSON messages, grouped by document id and then page
 * number, and replays them onto an Android Canvas. addDrawInfo reads each message's type: clear,
 * undo and delete types change the stored lists, while shape types build a DrawGraphic subclass
 * that addGraphic appends. startDrawing then paints either one given graphic or every stored
 * graphic of a page, each subclass scaling its fractional coordinates by the canvas size. State
 * carries between calls: currentDocId and drawid keep the values of the last message that had
 * them, and lastDrawType drops laser-pointer strokes once a non-laser message follows. teacherUndo
 * and studentUndo remove the newest matching stroke locally and forward the undo through
 * CCAtlasClient.
 */
package com.bokecc.ccdocview.model;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.CCAtlasClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawInfo implements Serializable {
    private final String TAG = "DrawInfo";
    private Context context;
    /**
     * Type of the previous message handled by addDrawInfo (0 before any), compared with the
     * current type to detect leaving laser-pointer mode.
     */
    private int lastDrawType;
    /**
     * Holds the "drawid" of the latest message that carried one; a message without the key leaves
     * the older value in place, and case 9 matches against it.
     */
    private String drawid;
    /**
     * Shared by addDrawInfo and the LaserGraphic constructor, which both overwrite it, so
     * LaserGraphic.draw always sees the payload of the most recent laser message, not of its own.
     */
    private String drawPayload = "";
    /**
     * Set only from messages that contain "docid", so later messages without it, and
     * clear(pageNo), act on that document; null until the first such message.
     */
    private String currentDocId;
    DrawViewDemo drawViewDemo = null;

    public DrawInfo(Context context) {
        this.context = context;
    }

    /**
     * Document id to page number to strokes in arrival order, which is also paint order, so later
     * strokes lie on top; inner maps are HashMaps and lists ArrayLists created in addGraphic.
     */
    private Map<String, Map<Integer, List<DrawGraphic>>> drawingData = new ConcurrentHashMap<>();

    /**
     * Uses the field currentDocId, not a parameter; the emptied list stays in the map and later
     * strokes are appended to it, and nothing happens when no document or page list exists yet.
     */
    public void clear(int pageNo) {
        if (drawingData != null && currentDocId != null) {
            if (drawingData.get(currentDocId) != null && drawingData.get(currentDocId).get(pageNo) != null) {
                drawingData.get(currentDocId).get(pageNo).clear();
            }
        }
    }

    public void clearAll() {
        // Drops every document and page; later messages rebuild the maps through addGraphic.
        drawingData.clear();
    }

    /**
     * 老师撤销
     *
     * @param currentFileName
     * @param currentPage
     * @param currentDocId
     */
    public void teacherUndo(String currentFileName, int currentPage, String currentDocId) {
        // The currentDocId parameter hides the field. Walks the page from newest to oldest and
        // removes only the first stroke with a non-empty drawId, then sends that drawId to
        // CCAtlasClient; strokes whose drawId is empty are skipped, and if none qualifies nothing
        // is sent.
        Tools.log(TAG, "teacherUndo currentDocId:" + currentDocId + ", currentFileName:" + currentFileName + ", currentPage:" + currentPage);
        if (!TextUtils.isEmpty(currentDocId)) {
            if (drawingData.containsKey(currentDocId)) {
                if (drawingData.get(currentDocId).containsKey(currentPage)) {
                    List<DrawGraphic> drawInfos = drawingData.get(currentDocId).get(currentPage);
                    for (int i = drawInfos.size() - 1; i >= 0; i--) {
                        DrawInfo.DrawGraphic drawInfo = drawInfos.get(i);
                        if (!TextUtils.isEmpty(drawInfo.drawId)) {
                            drawInfos.remove(i);
                            CCAtlasClient.getInstance().undo(currentFileName, currentPage, currentDocId, drawInfo.drawId);
                            // Returning here limits each call to one stroke, so repeated calls
                            // peel strokes off one at a time.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 学生撤销
     *
     * @param userId
     * @param currentFileName
     * @param currentPage
     * @param currentDocId
     */
    public void studentUndo(String userId, String currentFileName, int currentPage, String currentDocId) {
        // Same walk as teacherUndo, but a stroke qualifies only when its viewerId equals userId,
        // so a student only undoes their own newest stroke on the page.
        Tools.log(TAG, "studentUndo currentDocId:" + currentDocId + ", currentFileName:" + currentFileName + ", currentPage:" + currentPage + ",userId:" + userId);
        if (!TextUtils.isEmpty(currentDocId)) {
            if (drawingData.containsKey(currentDocId)) {
                if (drawingData.get(currentDocId).containsKey(currentPage)) {
                    List<DrawGraphic> drawInfos = drawingData.get(currentDocId).get(currentPage);
                    for (int i = drawInfos.size() - 1; i >= 0; i--) {
                        DrawInfo.DrawGraphic drawInfo = drawInfos.get(i);
                        if (!TextUtils.isEmpty(drawInfo.drawId) && TextUtils.equals(userId, drawInfo.viewerId)) {
                            drawInfos.remove(i);
                            CCAtlasClient.getInstance().undo(currentFileName, currentPage, currentDocId, drawInfo.drawId);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the drawid of the latest parsed message that carried one.
     */
    public String getDrawid() {
        return drawid;
    }

    /**
     * Returns the graphic just built for pen, rectangle, circle, text, eraser and line types so a
     * caller can paint only that stroke; returns null for clear, undo, delete, laser and unknown
     * types, for any message that follows a laser message, and when a JSONException is caught.
     */
    public DrawGraphic addDrawInfo(JSONObject drawInfo) {
        DrawGraphic graphic = null;
        try {
            // A message with no "type" keeps 0 and is handled as a page clear.
            int type = 0;
            if (!drawInfo.isNull("type")) {
                type = drawInfo.getInt("type");
            }

            // ConcurrentHashMap rejects null keys, so the containsKey lookups below need a
            // document id to have been seen in this or an earlier message.
            if (!drawInfo.isNull("docid")) {
                currentDocId = drawInfo.getString("docid");
            }
            // A missing "page" defaults to page 0.
            int page = 0;
            if (!drawInfo.isNull("page")) {
                page = drawInfo.getInt("page");
            }
            if (!drawInfo.isNull("drawid")) {
                this.drawid = drawInfo.getString("drawid");
            }
            switch (type) {
                case 0:
                    // 清除一页的绘制数据
                    if (drawingData.containsKey(currentDocId) && drawingData.get(currentDocId).containsKey(page)) {
                        // Only the list is emptied; the page entry stays, so the laser cleanup
                        // below still finds it.
                        drawingData.get(currentDocId).get(page).clear();
                    }
                    break;
                case 1:
                    // 撤销
                    if (drawingData.containsKey(currentDocId) && drawingData.get(currentDocId).containsKey(page)) {
                        // Removes the last stored graphic whatever its author or drawId, unlike
                        // teacherUndo and studentUndo; an empty list is left alone.
                        List<DrawGraphic> drawInfos = drawingData.get(currentDocId).get(page);
                        if (drawInfos.size() > 0) {
                            drawInfos.remove(drawInfos.size() - 1);
                        }
                    }
                    break;
                // Type 2 falls through to 13 and both build a PenGraphic; the DrawGraphic
                // constructor triples thickness for type 13.
                case 2:
                    // 铅笔
                case 13:
                    graphic = new PenGraphic(drawInfo);
                    addGraphic(currentDocId, page, graphic);
                    break;
                case 3:
                    // 矩形
                    graphic = new RectGraphic(drawInfo);
                    addGraphic(currentDocId, page, graphic);
                    break;
                case 4:
                    // 圆形
                    graphic = new CircleGraphic(drawInfo);
                    addGraphic(currentDocId, page, graphic);
                    break;
                case 5:
                    // 文本
                    graphic = new TextGraphic(drawInfo);
                    addGraphic(currentDocId, page, graphic);
                    break;
                case 6:
                    // 清除一个文件的绘制数据
                    if (drawingData.containsKey(currentDocId)) {
                        // Empties every page of the document but keeps its entry in drawingData.
                        drawingData.get(currentDocId).clear();
                    }
                    break;
                case 7:
                    // 清除所有文件的绘制数据
                    drawingData.clear();
                    break;
                case 9:
                    // 删除绘制
                    if (drawingData.containsKey(currentDocId) && drawingData.get(currentDocId).containsKey(page)) {
                        List<DrawGraphic> drawInfos = drawingData.get(currentDocId).get(page);
                        // Walks backwards so that removing index i does not shift the elements
                        // still to be checked; every stroke on the page with the matching drawId
                        // goes, not only the newest.
                        for (int i = drawInfos.size() - 1; i >= 0; i--) {
                            DrawInfo.DrawGraphic drawInfo1 = drawInfos.get(i);
                            if (!TextUtils.isEmpty(drawInfo1.drawId) && drawInfo1.drawId.equals(drawid)) {
                                drawInfos.remove(i);
                            }
                        }
                    }
                    break;
                case 10:
                    // 橡皮擦
                    graphic = new EraserGraphic(drawInfo);
                    addGraphic(currentDocId, page, graphic);
                    break;
                case 11:
                    // 直线
                    graphic = new LineGraphic(drawInfo);
                    addGraphic(currentDocId, page, graphic);
                    break;
                case 12:
                    // 激光笔
                    drawPayload = drawInfo.getString("draw");
                    if (!TextUtils.isEmpty(drawPayload)) {
                        // The laser graphic is stored but never assigned to graphic, so this case
                        // always returns null and the caller gets nothing to paint alone.
                        addGraphic(currentDocId, page, new LaserGraphic(drawInfo));
                        if(drawingData!=null&&drawingData.containsKey(currentDocId)&&drawingData.get(currentDocId).containsKey(page)){
                            List<DrawGraphic> drawInfos = drawingData.get(currentDocId).get(page); // 拿到当前的绘制数据
                            List<DrawGraphic> clist = new ArrayList<>();
                            for (int i = 0; i < drawInfos.size(); i++) { // 遍历绘制数据，找到 type=12 的讲演笔数据
                                if(drawInfos.get(i).type==12){
                                    clist.add(drawInfos.get(i)); // 放入临时数组
                                }
                            }
                            // Each laser message trims the page this way, so at most one older
                            // laser stroke exists here; e.g. [laser A, pen B, laser C] removes A
                            // and leaves [pen B, laser C].
                            if(clist.size()>1) { // 如果当前存在 > 1 个激光笔的轨迹信息则删除原先的轨迹信息
                                for (int i = 0; i < drawInfos.size(); i++) { // 遍历绘制数据，找到 type=12 的讲演笔数据
                                    if (drawInfos.get(i).type == 12) {
                                        drawInfos.remove(i); // 删除原先的激光笔信息
                                        lastDrawType = type; // 记录本次绘制 type
                                        return null;
                                    }
                                }
                            }
                        }
                    } else {
                        // 拿到当前 page 的 List
                        if (drawingData.containsKey(currentDocId) && drawingData.get(currentDocId).containsKey(
                                page)) {
                            List<DrawGraphic> graphics = drawingData.get(currentDocId).get(page);
                            // Removal goes through the iterator because removing from the list
                            // directly while iterating would throw
                            // ConcurrentModificationException.
                            Iterator<DrawGraphic> laserIterator = graphics.iterator();
                            while (laserIterator.hasNext()) {
                                if (laserIterator.next().type == 12) {
                                    laserIterator.remove();
                                }
                            }
                        }
                    }
                    break;
            }
            // 当上次绘制是 激光笔 而且当前绘制不是 激光笔 的情况下： 当前的绘制新增了一条 != 激光的笔迹
            // 那么删除之前存在的 激光笔 笔迹
            if (lastDrawType == 12 && type != 12) {
                // 如果当前 graphics 中存在 激光绘制，则删除
                if (drawingData != null && drawingData.containsKey(currentDocId) && drawingData.get(currentDocId).containsKey(page)) { // 拿到当前的绘制数据
                    List<DrawGraphic> graphics = drawingData.get(currentDocId).get(page);
                    Iterator<DrawGraphic> iterator = graphics.iterator();
                    while (iterator.hasNext()) {
                        DrawGraphic next = iterator.next();
                        if (next.type == 12) {
                            iterator.remove();
                        }
                    }
                }
                // A null result passed to startDrawing paints the whole page instead of one
                // stroke, so the laser dot already on the canvas is not painted again.
                graphic = null; // 当前不需要绘制空的图形
            }
            lastDrawType = type; // 当次 type 赋值给最后一次操作的 type
        } catch (JSONException e) {
            // Only JSONException is caught; a NumberFormatException from a non-numeric color or a
            // NullPointerException from a missing document id still propagates.
            Tools.handleException("DocDrawInfo", e);
        }
        return graphic;
    }

    /**
     * 把jsonobject解析出来的笔迹存放到内存中去
     *
     * @param docId       文档id
     * @param page        页码
     * @param drawGraphic 笔迹对象
     */
    private void addGraphic(String docId, int page, DrawGraphic drawGraphic) {
        // Creates the document map and page list on first use, so a page has an entry only after
        // its first stored stroke; appending keeps paint order.
        if (drawingData.containsKey(docId)) {
            if (drawingData.get(docId).containsKey(page)) {
                drawingData.get(docId).get(page).add(drawGraphic);
            } else {
                List<DrawGraphic> drawGraphics = new ArrayList<>();
                drawGraphics.add(drawGraphic);
                drawingData.get(docId).put(page, drawGraphics);
            }
        } else {
            List<DrawGraphic> drawGraphics = new ArrayList<>();
            drawGraphics.add(drawGraphic);
            Map<Integer, List<DrawGraphic>> tmp = new HashMap<>();
            tmp.put(page, drawGraphics);
            drawingData.put(docId, tmp);
        }
    }

    /**
     * Looks up the page through pageInfo rather than currentDocId; if that document or page has no
     * entry nothing is painted, even when a single graphic is passed.
     */
    public void startDrawing(PageInfo pageInfo, Canvas myCanvas, int bitmapWidth, int bitmapHeight, DrawGraphic singleDrawInfo) {
        int mPageNo = pageInfo.getPageIndex();
        String currentDocId = pageInfo.getDocId();
        List<DrawGraphic> tempList;
        if (drawingData.get(currentDocId) == null) {
            Log.i(TAG, "startDrawing: no docid");
            return;
        }

        tempList = drawingData.get(currentDocId).get(mPageNo);

        if (tempList == null) {
            Log.i(TAG, "startDrawing: no page");
            return;
        }

        // The single graphic is painted without checking that it is in tempList.
        if (singleDrawInfo != null) {
            Tools.log(TAG, "==Single stroke drawing, only one shape is drawn====");
            singleDrawInfo.draw(myCanvas, bitmapWidth, bitmapHeight);
        } else {
            Tools.log(TAG, "==Draw multiple shapes=====");
            // Painting in list order lets an eraser stroke clear pixels of earlier strokes only,
            // while strokes after it paint over the cleared area.
            for (int mTemp = 0; mTemp < tempList.size(); mTemp++) {
                tempList.get(mTemp).draw(myCanvas, bitmapWidth, bitmapHeight);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(Context context, float dpValue) {
        // Scales by the display density and truncates; e.g. 1 dp at density 3.0 gives 3 px, and
        // 1.5 dp at density 1.5 gives 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 绘制文本图形
     *
     * @param canvas  文档画布
     * @param startX  X轴起始点
     * @param startY  Y轴起始点
     * @param str     文本内容
     * @param textPaint Paint
     * @param maxLineWidth  每行宽度
     * @param lineSpacing 文本行高
     */
    private void drawWrappedText(Canvas canvas, float startX, float startY, String str, TextPaint textPaint, int maxLineWidth, int lineSpacing) {

        // Example with 30 px per character and maxLineWidth 100: "abcd" accumulates 30, 60, 90,
        // then 120 exceeds the limit, so a newline goes before 'd', width restarts at 30 and the
        // result is "abc" and "d" on two lines.
        String[] strArray = str.replaceAll("\r", "").split("\n");

        StringBuilder sb = new StringBuilder();
        for (String text : strArray) {
            float mTextWidth = textPaint.measureText(text);
            if (mTextWidth <= maxLineWidth) {
                sb.append(text);
            } else {
                float width = 0;
                int len = text.length();
                for (int i = 0; i < len; i++) {
                    char ch = text.charAt(i);
                    char[] chArr = new char[1];
                    chArr[0] = ch;
                    String chStr = String.valueOf(chArr);
                    float charWidth = textPaint.measureText(chStr);
                    width += charWidth;
                    if (width <= maxLineWidth) {
                        // 单行长度小于最大长度
                        sb.append(ch);
                    } else {
                        // 增加换行符
                        sb.append("\n");
                        sb.append(ch);
                        width = charWidth;
                    }
                }
            }
            // Every source line is closed with a newline, including the last one, which the check
            // below removes.
            sb.append("\n");
        }

        // For an input ending in "\n" the trailing newline is kept, but String.split drops
        // trailing empty strings, so it adds no drawn line; an empty input ends as "" and draws
        // one empty line.
        if (!str.endsWith("\n")) {
            // 去除多余换行
            sb.deleteCharAt(sb.length() - 1);
        }

        String[] tempText = sb.toString().split("\n");
        for (String anOneLine : tempText) {
            canvas.drawText(anOneLine, startX, startY, textPaint);
            startY += lineSpacing * 2;
        }
    }

    public void release() {
        // After release drawingData is null and every other method that reads it would throw, so
        // release must be the last call on this object.
        drawingData.clear();
        drawingData = null;
    }

    /**
     * 本对象是笔迹对象的父类，所有的笔迹对象都需要继承这个对象
     */
    public abstract class DrawGraphic {
        /**
         * Each graphic owns both paints; the constructor configures them once and draw only sets
         * their stroke width.
         */
        Paint strokePaint = new Paint();
        Paint eraserPaint = new Paint();
        /**
         * optString gives "" when the key is absent, and undo and delete skip strokes whose drawId
         * is empty.
         */
        String drawId;
        String viewerId;
        int type;
        /**
         * thickness drives the width of ordinary strokes; strokeScale is used only by the eraser
         * width in draw.
         */
        float thickness;
        float strokeScale;
        /**
         * Document width from the message; draw divides by it, and since the division is in float
         * a zero gives an infinite stroke width rather than an exception.
         */
        int width;

        /**
         * Requires "alpha", "type", "thickness" and "width" in the message; a missing one throws
         * JSONException and the stroke is not stored.
         */
        DrawGraphic(JSONObject drawInfo) throws JSONException {
            // 透明度
            double alpha = drawInfo.getDouble("alpha");
            // Maps alpha from 0..1 to 0..255, truncating; e.g. 0.5 gives 127.
            int mLineAlpha = (int) (alpha * 255);
            // 画笔颜色
            String color = drawInfo.optString("color");
            // A missing color or the text "NaN" falls back to black.
            if (TextUtils.isEmpty(color) || TextUtils.equals("NaN", color)) {
                color = "#000000";
            }

            // 获取 drawid 和 viewid
            drawId = drawInfo.optString("drawid");
            viewerId = drawInfo.optString("viewerid");

            type = drawInfo.getInt("type");

            // A decimal color is turned into six-digit hex; e.g. "255" becomes "ff", padded to
            // "0000ff", giving "#0000ff".
            if (!color.startsWith("#")) {
                color = Integer.toHexString(Integer.valueOf(color));

                int preZeroSize = 6 - color.length();
                for (int i = 0; i < preZeroSize; i++) {
                    color = "0" + color;
                }
                color = "#" + color;
            }

            // 橡皮擦笔触
            eraserPaint.setAlpha(0);
            // DST_IN keeps the destination scaled by the source alpha, and with alpha 0 every
            // pixel under the stroke becomes transparent, which is how the eraser removes earlier
            // strokes.
            eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            eraserPaint.setAntiAlias(true);
            eraserPaint.setStyle(Paint.Style.STROKE);
            eraserPaint.setStrokeJoin(Paint.Join.ROUND);
            eraserPaint.setStrokeCap(Paint.Cap.ROUND);

            // 笔迹画笔
            strokePaint.setAntiAlias(true);
            strokePaint.setColor(Color.parseColor(color));
            // Comes after setColor because setColor also replaces the alpha with the color's own,
            // which is opaque for a six-digit value.
            strokePaint.setAlpha(mLineAlpha);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setFilterBitmap(true);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            // 笔触粗细
            thickness = (float) drawInfo.getDouble("thickness");
            // type 为 13 的笔迹粗细放大三倍
            if (type == 13) {
                thickness = thickness * 3;
            }
            // Maps thickness 1 to scale 1, 3 to 2 and any other value to 3; a type-13 stroke of
            // thickness 1 has become 3 here and gets scale 2.
            if (thickness == 1) {
                strokeScale = 1;
            } else if (thickness == 3) {
                strokeScale = 2;
            } else {
                strokeScale = 3;
            }
            // 文档宽度
            width = drawInfo.getInt("width");
        }

        /**
         * Subclasses call this first because it sets the stroke width their drawing uses. Example:
         * thickness 3, bitmapWidth 1000, width 500 gives 6 px; an eraser with strokeScale 2 gets
         * 2*2*1000/200 = 20 px.
         */
        public void draw(Canvas myCanvas, int bitmapWidth, int bitmapHeight) {
            if (type == 10) {
                eraserPaint.setStrokeWidth(2 * strokeScale * bitmapWidth / 200);
            } else {
                strokePaint.setStrokeWidth(thickness * bitmapWidth / width);
            }
        }

    }

    /**
     * 绘制画笔图形类
     */
    private class PenGraphic extends DrawGraphic {
        // 坐标数据
        private List<Map<String, Double>> points;

        /**
         * "draw" must be an array of objects with numeric x and y, stored as fractions that draw
         * multiplies by the canvas width and height.
         */
        PenGraphic(JSONObject drawInfo) throws JSONException {
            super(drawInfo);

            points = new ArrayList<>();
            JSONArray lineArray = drawInfo.getJSONArray("draw");
            for (int i = 0; i < lineArray.length(); i++) {
                JSONObject coordinateInfo = (JSONObject) lineArray.get(i);
                Map<String, Double> map = new HashMap<>();
                map.put("x", coordinateInfo.getDouble("x"));
                map.put("y", coordinateInfo.getDouble("y"));
                points.add(map);
            }
        }

        @Override
        public void draw(Canvas myCanvas, int bitmapWidth, int bitmapHeight) {
            super.draw(myCanvas, bitmapWidth, bitmapHeight);

            int canvasWidth = myCanvas.getWidth();
            int canvasHeight = myCanvas.getHeight();
            Path mPath = new Path();
            // An empty point list paints nothing; the separate drawPoint makes a one-point stroke
            // visible, since a path holding only moveTo paints nothing.
            if (points.size() > 0) {
                float startX = (float) (points.get(0).get("x") * canvasWidth);// 起始点X
                float startY = (float) (points.get(0).get("y") * canvasHeight);// 起始点Y
                myCanvas.drawPoint(startX, startY, strokePaint);
                mPath.moveTo(startX, startY);

                // subList is a view from the second point on, each joined to the previous one by a
                // straight segment.
                List<Map<String, Double>> mPoints = points.subList(1, points.size());
                for (Map<String, Double> mPoint : mPoints) {
                    float moveTx = (float) (mPoint.get("x") * canvasWidth);
                    float moveTy = (float) (mPoint.get("y") * canvasHeight);
                    mPath.lineTo(moveTx, moveTy);
                }
                myCanvas.drawPath(mPath, strokePaint);
            }
        }
    }

    /**
     * 绘制矩形图形类
     */
    private class RectGraphic extends DrawGraphic {

        // x坐标
        private float x;
        // y坐标
        private float y;
        // 矩形宽度
        private float mRectWidth;
        // 矩形高度
        private float mRectHeight;

        /**
         * Reads x, y, width and height from the "draw" object as fractions of the canvas size.
         */
        RectGraphic(JSONObject drawInfo) throws JSONException {
            super(drawInfo);
            JSONObject infos = drawInfo.getJSONObject("draw");

            x = (float) infos.getDouble("x");
            y = (float) infos.getDouble("y");
            mRectWidth = (float) infos.getDouble("width");
            mRectHeight = (float) infos.getDouble("height");
        }

        @Override
        public void draw(Canvas myCanvas, int bitmapWidth, int bitmapHeight) {
            super.draw(myCanvas, bitmapWidth, bitmapHeight);
            int canvasWidth = myCanvas.getWidth();
            int canvasHeight = myCanvas.getHeight();

            // Example: x 0.1 and mRectWidth 0.2 on a 1000 px wide canvas give left 100 and right
            // 300; values are truncated to whole pixels.
            int left = (int) (x * canvasWidth);
            int right = (int) ((x + mRectWidth) * canvasWidth);
            int top = (int) (y * canvasHeight);
            int bottom = (int) ((y + mRectHeight) * canvasHeight);
            Rect rect = new Rect(left, top, right, bottom);
            myCanvas.drawRect(rect, strokePaint);
        }
    }

    /**
     * 绘制圆形图形类
     */
    private class CircleGraphic extends DrawGraphic {

        // x坐标
        private float x;
        // y坐标
        private float y;
        // heightRadius
        private float heightRadius;

        /**
         * heightRadius is a fraction of the canvas height, so the radius follows the height even
         * when width and height differ.
         */
        CircleGraphic(JSONObject drawInfo) throws JSONException {
            super(drawInfo);
            JSONObject infos = drawInfo.getJSONObject("draw");

            x = (float) infos.getDouble("x");
            y = (float) infos.getDouble("y");
            heightRadius = (float) infos.getDouble("heightRadius");
        }

        @Override
        public void draw(Canvas myCanvas, int bitmapWidth, int bitmapHeight) {
            super.draw(myCanvas, bitmapWidth, bitmapHeight);
            try {
                int canvasWidth = myCanvas.getWidth();
                int canvasHeight = myCanvas.getHeight();
                float radiu = heightRadius * canvasHeight;

                // The centre is the scaled point shifted up and left by the radius; e.g. x 0.5, y
                // 0.5, heightRadius 0.1 on 1000x800 gives radius 80 and centre (420, 320).
                myCanvas.drawCircle(x * canvasWidth - radiu, y * canvasHeight - radiu, radiu, strokePaint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 绘制文本图形类
     */
    private class TextGraphic extends DrawGraphic {
        /**
         * Hides the inherited width field; both are read from the same "width" key, and
         * DrawGraphic.draw uses the inherited one.
         */
        private int width;
        private int height;
        // x坐标
        private float x;
        // y坐标
        private float y;
        // 文本内容
        private String label;
        // 文本宽度
        private float labelWidth;
        // 文本高度
        private float labelHeight;
        // 文档样式宽度
        private float pptWidth;
        // 文档样式高度
        private float pptHeight;
        // 字体大小
        private int textSize;
        // 文本画笔
        private TextPaint textPaint;

        /**
         * Requires x, y, label, width, height, ppt_width, ppt_height and size inside the "draw"
         * object.
         */
        TextGraphic(JSONObject drawInfo) throws JSONException {
            super(drawInfo);

            width = drawInfo.optInt("width");
            height = drawInfo.optInt("height");
            JSONObject infos = drawInfo.getJSONObject("draw");

            x = (float) infos.getDouble("x");
            y = (float) infos.getDouble("y");
            label = infos.getString("label");
            labelWidth = (float) infos.getDouble("width");
            labelHeight = (float) infos.getDouble("height");
            pptWidth = infos.getInt("ppt_width");
            pptHeight = infos.getInt("ppt_height");
            textSize = infos.getInt("size");
            // Copies strokePaint's color and alpha, then switches to FILL so glyphs are solid
            // rather than outlined.
            textPaint = new TextPaint(strokePaint);
            textPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas myCanvas, int bitmapWidth, int bitmapHeight) {
            super.draw(myCanvas, bitmapWidth, bitmapHeight);

            int canvasWidth = myCanvas.getWidth();
            int canvasHeight = myCanvas.getHeight();
            // Scales the font by canvas width over document width; e.g. size 20, canvas 1000,
            // ppt_width 800 gives 20*1000/800*1.33 = 33.25 px.
            textPaint.setTextSize(textSize * canvasWidth / pptWidth * 1.33f);
            // 文本宽度
            int showWidth = (int) ((canvasWidth - x * canvasWidth - dp2px(context, 1)));
            // top is negative, so this is the distance from the top of the text box to the
            // baseline; e.g. top -40 and descent 10 give 30, used both to lower the first baseline
            // and as half the line step.
            int canvasX = (int) -(textPaint.getFontMetrics().top + textPaint.getFontMetrics().descent);
            drawWrappedText(myCanvas, x * canvasWidth, canvasX + y * canvasHeight, label, textPaint, showWidth, canvasX);
        }
    }

    /**
     * 激光笔图形类
     */
    private class LaserGraphic extends DrawGraphic {

        private List<Map<String, Double>> points = new ArrayList<>(); // 坐标数据
        LaserGraphic(JSONObject drawInfo) throws JSONException {
            super(drawInfo);
            // Writes the outer drawPayload shared with addDrawInfo; points are parsed only when
            // the payload is non-empty.
            drawPayload = drawInfo.getString("draw");
            if (!TextUtils.isEmpty(drawPayload)) {
                JSONArray lineArray = drawInfo.getJSONArray("draw");
                for (int i = 0; i < lineArray.length(); i++) {
                    JSONObject coordinateInfo = (JSONObject) lineArray.get(i);
                    Map<String, Double> map = new HashMap<>();
                    map.put("x", coordinateInfo.getDouble("x"));
                    map.put("y", coordinateInfo.getDouble("y"));
                    points.add(map);
                }
            }
        }

        @Override
        public void draw(Canvas myCanvas, int bitmapWidth, int bitmapHeight) {
            super.draw(myCanvas, bitmapWidth, bitmapHeight);
            int canvasWidth = myCanvas.getWidth();
            int canvasHeight = myCanvas.getHeight();

            // Reads the shared drawPayload, so an empty latest payload stops every stored laser
            // graphic from painting.
            if (!TextUtils.isEmpty(drawPayload) && !points.isEmpty()) {
                float startX = (float) (points.get(0).get("x") * canvasWidth);// 起始点X
                float startY = (float) (points.get(0).get("y") * canvasHeight);// 起始点Y
                // The View is created only for the dot its constructor paints at the first point;
                // the instance is not kept.
                new DrawViewDemo(context, myCanvas, startX, startY, strokePaint);
            }
        }
    }

    /**
     * 绘制橡皮擦图形类
     */
    private class EraserGraphic extends DrawGraphic {

        private List<Map<String, Double>> points;

        /**
         * Same point format as PenGraphic; the points are painted with eraserPaint.
         */
        EraserGraphic(JSONObject drawInfo) throws JSONException {
            super(drawInfo);
            points = new ArrayList<>();
            JSONArray lineArray = drawInfo.getJSONArray("draw");
            for (int i = 0; i < lineArray.length(); i++) {
                JSONObject coordinateInfo = (JSONObject) lineArray.get(i);
                Map<String, Double> map = new HashMap<>();
                map.put("x", coordinateInfo.getDouble("x"));
                map.put("y", coordinateInfo.getDouble("y"));
                points.add(map);
            }
        }

        @Override
        public void draw(Canvas myCanvas, int bitmapWidth, int bitmapHeight) {
            super.draw(myCanvas, bitmapWidth, bitmapHeight);

            int canvasWidth = myCanvas.getWidth();
            int canvasHeight = myCanvas.getHeight();
            Path mPath = new Path();
            // Needs at least one point, since get(0) throws on an empty list.
            float startX = (float) (points.get(0).get("x") * canvasWidth);// 起始点X
            float startY = (float) (points.get(0).get("y") * canvasHeight);// 起始点Y
            myCanvas.drawPoint(startX, startY, eraserPaint);
            mPath.moveTo(startX, startY);

            // Joins each later point to the previous one so the eraser follows the full trace.
            List<Map<String, Double>> mPoints = points.subList(1, points.size());
            for (Map<String, Double> mPoint : mPoints) {
                float moveTx = (float) (mPoint.get("x") * canvasWidth);
                float moveTy = (float) (mPoint.get("y") * canvasHeight);
                mPath.lineTo(moveTx, moveTy);
            }
            myCanvas.drawPath(mPath, eraserPaint);
        }
    }

    /**
     * 绘制直线图形类
     */
    private class LineGraphic extends DrawGraphic {
        // 坐标数据
        private List<Map<String, Double>> points;

        /**
         * Parses every point but draw uses only the first and the last.
         */
        LineGraphic(JSONObject drawInfo) throws JSONException {
            super(drawInfo);

            points = new ArrayList<>();
            JSONArray lineArray = drawInfo.getJSONArray("draw");
            for (int i = 0; i < lineArray.length(); i++) {
                JSONObject coordinateInfo = (JSONObject) lineArray.get(i);
                Map<String, Double> map = new HashMap<>();
                map.put("x", coordinateInfo.getDouble("x"));
                map.put("y", coordinateInfo.getDouble("y"));
                points.add(map);
            }
        }

        @Override
        public void draw(Canvas myCanvas, int bitmapWidth, int bitmapHeight) {
            super.draw(myCanvas, bitmapWidth, bitmapHeight);

            int canvasWidth = myCanvas.getWidth();
            int canvasHeight = myCanvas.getHeight();
            Path mPath = new Path();
            // Needs at least one point; with a single point the line has zero length and drawPoint
            // still marks it.
            float startX = (float) (points.get(0).get("x") * canvasWidth);// 起始点X
            float startY = (float) (points.get(0).get("y") * canvasHeight);// 起始点Y
            float endX = (float) (points.get(points.size() - 1).get("x") * canvasWidth);// 终点X
            float endY = (float) (points.get(points.size() - 1).get("y") * canvasHeight);// 终点Y
            myCanvas.drawPoint(startX, startY, strokePaint);
            mPath.moveTo(startX, startY);
            mPath.lineTo(endX, endY);
            myCanvas.drawPath(mPath, strokePaint);
        }
    }


    /**
     * View subclass used for the side effect of its constructors, which paint a dot on the given
     * canvas; onDraw is not overridden.
     */
    public class DrawViewDemo extends View {
        private Paint paint;
        private float demoX = 0;
        private float demoY = 0;

        public DrawViewDemo(Context context, Canvas canvas, float startX, float startY, Paint paint) {
            super(context);
            // Painting happens during construction, so each new instance paints immediately onto
            // the canvas passed in.
            setup(canvas, startX, startY, paint);
        }

        public DrawViewDemo(Context context, Canvas canvas, float startX, float startY, Paint paint, @Nullable AttributeSet attrs) {
            super(context, attrs);
            setup(canvas,startX,startY,paint);
        }

        public DrawViewDemo(Context context, Canvas canvas, float startX, float startY, Paint paint, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setup(canvas,startX,startY,paint);
        }

        void setup(Canvas canvas,float startX, float startY, Paint paint) {
            demoX = startX;
            demoY = startY;
            this.paint = paint;
            drawDot(canvas);
        }

        void drawDot(Canvas canvas) {
            // Changes the Paint passed in, which for a LaserGraphic is its own strokePaint, so
            // red, FILL and the blur stay on that Paint for later draws.
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.FILL);
            // SOLID paints the shape itself plus a blurred glow reaching 10 px outside it.
            paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
            // A 4 px dot offset 8 px right and down from the first point.
            canvas.drawCircle(demoX + 8, demoY + 8, 4, paint);
        }

        /**
         * Holds an x and y pair that has no setters, so it cannot change after construction.
         */
        public class Point {

            private float x;
            private float y;

            public Point(float x, float y) {
                this.x = x;
                this.y = y;
            }

            public float getX() {
                return x;
            }

            public float getY() {
                return y;
            }
        }

    }
}
