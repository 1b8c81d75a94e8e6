/*
 * Draws a circular progress ring with the percentage centred inside it. setProgress clamps the
 * value to 0-100 and schedules a redraw with postInvalidate. onDraw draws a grey full ring, then a
 * coloured arc starting at the top whose sweep follows progress, then the text. The getter and
 * setter are synchronized on the view.
 */
package com.weltanex.edu.college.stu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述：圆环进度条，中间显示百分比，进度 0-100
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;
    private static final int RING_COLOR = 0xFFE5E5E5;
    private static final int PROGRESS_COLOR = 0xFF33A3B9;
    private static final int TEXT_COLOR = 0xFF333333;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRingWidth;
    private int mProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width is 3 dp, so 6 px at density 2.
        mRingWidth = 3 * getResources().getDisplayMetrics().density;
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    /**
     * 设置进度，超出 0-100 的取边界值
     */
    public synchronized void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(MAX, progress));
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Prefers a 40 dp square. resolveSize lets an EXACTLY spec replace it and caps it at an
        // AT_MOST limit.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insets the radius by half the stroke so the ring stays inside the view. A 40 px wide
        // view at density 2 has a 6 px stroke and a radius of 20 - 3 = 17.
        float radius = Math.min(cx, cy) - mRingWidth / 2;
        if (radius <= 0) return;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(RING_COLOR);
        canvas.drawCircle(cx, cy, radius, mPaint);

        mPaint.setColor(PROGRESS_COLOR);
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Sweep is 360 * progress / 100 degrees clockwise from -90 (the top). Progress 25 gives a
        // 90 degree quarter arc.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mPaint);

        String text = mProgress + "%";
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        mPaint.setColor(TEXT_COLOR);
        // Text size is 0.6 of the radius, so the text grows and shrinks with the ring.
        mPaint.setTextSize(radius * 0.6f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Moves the baseline down by half of (ascent + descent), so the middle of the text sits on
        // cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
