/*
 * Draws five stars and fills them left to right up to a mark that may be fractional, and can take
 * the mark from touch. setStarMark clamps to 0-5 and rounds up in integer mode. onDraw sizes the
 * stars from the content area, builds each star as a ten-vertex path, draws it grey, then clips a
 * gold copy to the part that is filled. Touch turns the x position into a mark, applies a minimum,
 * and calls OnStarChangeListener only when the stored mark actually changes.
 */
package com.weltanex.edu.college.stu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 描述：五星评分条。分值 0-5，可为小数（按比例填充）；setIntegerMark(true) 时只取整星。
 * 可触摸时按下/滑动改分，并回调 OnStarChangeListener。
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Used only by onMeasure for wrap_content. Drawing recomputes the star size and gap from the
     * real size of the view.
     */
    private final float mDefaultStarSize;
    private final float mDefaultDistance;
    private float mStarMark;
    private boolean mIntegerMark;
    private boolean mTouchEnable = true;
    private OnStarChangeListener mOnStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mDefaultStarSize = 16 * density;
        mDefaultDistance = 4 * density;
    }

    public float getStarMark() {
        return mStarMark;
    }

    public void setStarMark(float mark) {
        float value = Math.max(0, Math.min(STAR_COUNT, mark));
        // Integer mode rounds up, so 2.1 becomes 3 and 0 stays 0.
        if (mIntegerMark) value = (float) Math.ceil(value);
        mStarMark = value;
        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
        // Re-applies the current mark, so switching to integer mode rounds it at once.
        setStarMark(mStarMark);
    }

    public void setTouchEnable(boolean touchEnable) {
        mTouchEnable = touchEnable;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mOnStarChangeListener = listener;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private float starSize() {
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // Star size is the smaller of the content height and the width left after four default
        // gaps, shared by five stars. For a 100 by 16 px content area at density 1: (100 - 16) / 5
        // = 16.8, and the smaller of that and 16 is 16.
        float byWidth = (w - mDefaultDistance * (STAR_COUNT - 1)) / STAR_COUNT;
        return Math.max(0, Math.min(h, byWidth));
    }

    private float distance(float starSize) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        // The gaps take whatever width the stars leave, so the row fills the content width from
        // padding to padding. With the numbers above, (100 - 80) / 4 = 5 px.
        return STAR_COUNT > 1 ? (w - starSize * STAR_COUNT) / (STAR_COUNT - 1) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content size is five default stars, four default gaps and the padding. At density 2
        // that is 5 * 32 + 4 * 8 = 192 px wide and 32 px tall.
        int width = (int) (mDefaultStarSize * STAR_COUNT + mDefaultDistance * (STAR_COUNT - 1))
                + getPaddingLeft() + getPaddingRight();
        int height = (int) mDefaultStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) return;
        float distance = distance(size);
        // Centres the row of stars vertically in the content height.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + distance);
            buildStar(left, top, size);
            mPaint.setColor(EMPTY_COLOR);
            canvas.drawPath(mStarPath, mPaint);
            // How much of star i to fill. Mark 2.4 gives 1, 1, 0.4, 0, 0.
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left fraction of the star's box gives a partial fill. restore
                // removes the clip before the next star is drawn.
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(FILL_COLOR);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Inner vertices sit at 0.4 of the outer radius, which sets how deep the notches between
        // points are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting at the top and switching between the outer
            // and inner radius.
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) mStarPath.moveTo(x, y);
            else mStarPath.lineTo(x, y);
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled, the plain View handling runs and the mark is left alone.
        if (!mTouchEnable) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float size = starSize();
                if (size <= 0) return true;
                float unit = size + distance(size);
                float x = event.getX() - getPaddingLeft();
                // Each star plus the gap after it is one unit. index picks the unit, and the part
                // of that unit inside the star gives the fraction, so a touch in a gap counts as a
                // full star. With size 16 and gap 5, x = 30 gives index 1 and (30 - 21) / 16 =
                // 0.5625, so the mark is 1.5625. x past the last star is clamped to 5 by
                // setStarMark.
                int index = (int) (x / unit);
                float mark = index + Math.min(1, Math.max(0, (x - index * unit) / size));
                // 至少一星
                float old = mStarMark;
                // Touch never sets less than one star in integer mode, or 0.1 otherwise, so only
                // setStarMark can bring the mark back to 0.
                setStarMark(Math.max(mIntegerMark ? 1 : 0.1f, mark));
                // The comparison is made after clamping and rounding, so moving within the same
                // whole star in integer mode does not fire the callback again.
                if (mStarMark != old && mOnStarChangeListener != null) {
                    mOnStarChangeListener.onStarChange(mStarMark);
                }
                return true;
            default:
                // Returning true for every action, DOWN included, keeps the rest of the gesture
                // coming to this view.
                return true;
        }
    }
}
