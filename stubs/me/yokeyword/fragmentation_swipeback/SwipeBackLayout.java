// Stand-in for Fragmentation's swipe-back module (me.yokeyword.fragmentation_swipeback), which no
// registry serves: a frame that lets the user drag its content off to the right from the left
// edge; once the content has left, it reports the swipe.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class SwipeBackLayout extends FrameLayout {

    interface Host {
        /** Whether an edge drag may start now. */
        boolean canSwipeBack();

        /** The content has been dragged off. */
        void onSwipedBack();
    }

    private final ViewDragHelper dragHelper;
    private final Host host;
    private View content;
    private boolean swipedBack;

    SwipeBackLayout(Context context, Host host) {
        super(context);
        this.host = host;
        dragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return false;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                if (content != null && host.canSwipeBack()) {
                    dragHelper.captureChildView(content, pointerId);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                boolean away = xvel > 0 || child.getLeft() > getWidth() / 3;
                dragHelper.settleCapturedViewAt(away ? getWidth() : 0, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE && content != null && content.getLeft() >= getWidth()
                        && getWidth() > 0 && !swipedBack) {
                    swipedBack = true;
                    SwipeBackLayout.this.host.onSwipedBack();
                }
            }
        });
        // Only the left edge starts a drag, and this stub has no way to change that, unlike the
        // library's layout, which lets the edge be chosen with setEdgeOrientation.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    void attachContent(View view) {
        content = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!host.canSwipeBack()) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!host.canSwipeBack()) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING
                || dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
