// Stand-in for Fragmentation's swipe-back module (me.yokeyword.fragmentation_swipeback), which no
// registry serves: a SupportActivity the user can close by dragging it right from the left edge.
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

public class SwipeBackActivity extends SupportActivity {

    private boolean mSwipeBackEnable = true;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The content moves into a frame that follows the edge drag.
        ViewGroup content = findViewById(android.R.id.content);
        SwipeBackLayout layout = new SwipeBackLayout(this, new SwipeBackLayout.Host() {
            @Override
            public boolean canSwipeBack() {
                return mSwipeBackEnable && swipeBackPriority();
            }

            @Override
            public void onSwipedBack() {
                finish();
            }
        });
        List<View> children = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            children.add(content.getChildAt(i));
        }
        content.removeAllViews();
        FrameLayout inner = new FrameLayout(this);
        for (View child : children) {
            inner.addView(child);
        }
        layout.attachContent(inner);
        content.addView(layout);
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    /**
     * Whether the drag closes the activity rather than popping its top page: by default while at
     * most one page is stacked.
     */
    public boolean swipeBackPriority() {
        return getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }
}
