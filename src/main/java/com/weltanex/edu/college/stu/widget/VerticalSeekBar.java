/*
 * Turns a horizontal SeekBar into a vertical one. It swaps width and height for the superclass and
 * rotates the canvas by -90 degrees, so the start of the bar is drawn at the bottom. Touch is
 * handled here rather than by the superclass: the y position maps to progress with the bottom as
 * 0. The listener kept from setOnSeekBarChangeListener gets the start and stop tracking calls, and
 * progress changes reach it through the superclass.
 */
package com.weltanex.edu.college.stu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 描述：竖直的 SeekBar（底部为 0，顶部为 max），拖动时回调 OnSeekBarChangeListener 的开始、变化与结束
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    /**
     * A copy of the listener, so onTouchEvent can report the start and end of tracking itself.
     */
    private OnSeekBarChangeListener mListener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mListener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the result back. The superclass lays out in
        // its horizontal frame while the view itself is tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passes the sizes swapped, so the superclass places the track and thumb for a horizontal
        // bar as long as this view is tall.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // 横向坐标系下重新摆放滑块
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The translate is applied to points before the rotation, so a horizontal point (x, y)
        // ends up at (y, height - x). Horizontal x = 0 is drawn at the bottom, and the full length
        // is drawn at the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touches and keeps its progress.
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) mListener.onStartTrackingTouch(this);
                setPressed(true);
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                setPressed(false);
                if (mListener != null) mListener.onStopTrackingTouch(this);
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mListener != null) mListener.onStopTrackingTouch(this);
                break;
            default:
                break;
        }
        return true;
    }

    private void trackTouch(MotionEvent event) {
        // The usable length is the height minus the left and right padding of the superclass's
        // horizontal frame.
        int height = getHeight() - getPaddingLeft() - getPaddingRight();
        if (height <= 0) return;
        float y = event.getY() - getPaddingLeft();
        // Turns y, measured from the top, into a ratio that is flipped so the top gives max. With
        // max 100, length 200 and y 50, the ratio is 1 - 0.25 = 0.75 and progress is 75. A y above
        // or below the track clamps to max or 0.
        float ratio = 1 - Math.max(0, Math.min(1, y / height));
        int progress = Math.round(getMax() * ratio);
        // SeekBar 在进度变化时自己回调 onProgressChanged
        setProgress(progress);
    }
}
