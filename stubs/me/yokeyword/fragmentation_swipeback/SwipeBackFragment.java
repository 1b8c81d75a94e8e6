// Stand-in for Fragmentation's swipe-back module (me.yokeyword.fragmentation_swipeback), which no
// registry serves: a SupportFragment the user can pop by dragging it right from the left edge.
package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    private boolean mSwipeBackEnable = true;

    /** Wraps the page's view so an edge drag pops the page; return the result from onCreateView. */
    protected View attachToSwipeBack(View view) {
        SwipeBackLayout layout = new SwipeBackLayout(view.getContext(), new SwipeBackLayout.Host() {
            @Override
            public boolean canSwipeBack() {
                return mSwipeBackEnable && !(getActivity() instanceof SwipeBackActivity
                        && ((SwipeBackActivity) getActivity()).swipeBackPriority());
            }

            @Override
            public void onSwipedBack() {
                pop();
            }
        });
        layout.attachContent(view);
        return layout;
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }
}
