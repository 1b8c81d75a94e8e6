package com.weltanex.ccvideo.view.widget.classroom.doc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bokecc.ccdocview.CCDocViewManager;
import com.bokecc.ccdocview.DocView;
import com.bokecc.ccdocview.DocWebView;

/**
 * The classroom's document area: the page renderer (DocWebView) with the drawing layer (DocView)
 * laid over it. setDocHistory hands both to CCDocViewManager, which then shows the room's pages
 * and strokes in them.
 */
public class CCDocView extends FrameLayout {
    private DocWebView mDocWebView;
    private DocView mDocView;

    public CCDocView(Context context) {
        this(context, null);
    }

    public CCDocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDocWebView = new DocWebView(context);
        mDocView = new DocView(context);
        mDocView.setPPTView(mDocWebView);
        addView(mDocWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mDocView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDocHistory() {
        CCDocViewManager.getInstance().setDocHistory(mDocView, mDocWebView);
    }

}
