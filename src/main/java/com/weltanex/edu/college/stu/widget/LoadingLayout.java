/*
 * Wraps one content child and overlays a loading page and a shared status page, switching between
 * them by an integer status. onFinishInflate takes the first child as content, inflates both pages
 * using the static Config, sizes the status button and adds the pages. setStatus then shows
 * content, the loading page or the status page for codes 0-5, and fills in the status text and
 * button. The one button sends clicks by the current status: UNLOGIN goes to OnUnloginListener and
 * every other status goes to OnReloadListener.
 */
package com.weltanex.edu.college.stu.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltanex.edu.college.stu.R;

/**
 * 描述：列表页的状态布局。xml 中包住内容视图（唯一的子视图），setStatus 在内容与各状态页之间切换：
 * 0 内容，1 空数据，2 加载出错，3 无网络，4 加载中，5 未登录。
 * 出错与无网络页的按钮回调 OnReloadListener，未登录页的按钮回调 OnUnloginListener。
 * 加载中页面与重试按钮大小由全局 getConfig() 设置。
 */
public class LoadingLayout extends FrameLayout {

    /**
     * Status codes passed to setStatus. EMPTY, ERROR, NO_NETWORK and UNLOGIN all use the same
     * status page.
     */
    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int NO_NETWORK = 3;
    public static final int LOADING = 4;
    public static final int UNLOGIN = 5;

    /**
     * Static, so one Config is shared by every LoadingLayout and read when each instance finishes
     * inflating.
     */
    private static final Config mConfig = new Config();

    /**
     * Null when the xml gave this layout no child. setStatus then toggles only the two pages.
     */
    private View mContentView;
    private View mLoadingPage;
    private View mStatusPage;
    private TextView mStatusText;
    private Button mStatusButton;
    private int mStatus = SUCCESS;
    private OnReloadListener mOnReloadListener;
    private OnUnloginListener mOnUnloginListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Config getConfig() {
        return mConfig;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout ids and button size come from Config at this moment, so Config changes made
        // later do not reach this instance.
        mLoadingPage = inflater.inflate(mConfig.loadingPageLayout, this, false);
        mStatusPage = inflater.inflate(R.layout.widget_loading_layout_status, this, false);
        mStatusText = mStatusPage.findViewById(R.id.widget_loading_layout_text);
        mStatusButton = mStatusPage.findViewById(R.id.widget_loading_layout_btn);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to px, rounding to the nearest pixel. At density 2.0 the default 125 by 40
        // dp gives (int) 250.5 = 250 by (int) 80.5 = 80 px.
        mStatusButton.getLayoutParams().width = (int) (mConfig.reloadButtonWidth * density + 0.5f);
        mStatusButton.getLayoutParams().height = (int) (mConfig.reloadButtonHeight * density + 0.5f);
        // mStatus is read when the click happens, so the same button acts as login or reload
        // depending on the latest setStatus call.
        mStatusButton.setOnClickListener(v -> {
            if (mStatus == UNLOGIN) {
                if (mOnUnloginListener != null) mOnUnloginListener.onUnlogin(v);
            } else if (mOnReloadListener != null) {
                mOnReloadListener.onReload(v);
            }
        });
        addView(mLoadingPage);
        addView(mStatusPage);
        // Applies a status that was set before inflation finished. Until mStatusPage exists,
        // setStatus only stores the value.
        setStatus(mStatus);
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
        if (mStatusPage == null) return;
        if (mContentView != null) mContentView.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        mLoadingPage.setVisibility(status == LOADING ? VISIBLE : GONE);
        // The four status-page codes differ only in text and button. A value outside 0-5 hides the
        // content, the loading page and the status page alike.
        boolean statusPage = status == EMPTY || status == ERROR || status == NO_NETWORK || status == UNLOGIN;
        mStatusPage.setVisibility(statusPage ? VISIBLE : GONE);
        switch (status) {
            case EMPTY:
                mStatusText.setText("暂无数据");
                mStatusButton.setVisibility(GONE);
                break;
            case ERROR:
                mStatusText.setText("加载失败，请稍后重试");
                mStatusButton.setText("重新加载");
                mStatusButton.setVisibility(VISIBLE);
                break;
            case NO_NETWORK:
                mStatusText.setText("网络未连接，请检查网络设置");
                mStatusButton.setText("重新加载");
                mStatusButton.setVisibility(VISIBLE);
                break;
            case UNLOGIN:
                mStatusText.setText("您还没有登录");
                mStatusButton.setText("去登录");
                mStatusButton.setVisibility(VISIBLE);
                break;
            // SUCCESS and LOADING leave the status text as it was, because the status page is
            // hidden for them.
            default:
                break;
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        mOnReloadListener = listener;
    }

    public void setOnUnloginListener(OnUnloginListener listener) {
        mOnUnloginListener = listener;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }

    public interface OnUnloginListener {
        void onUnlogin(View v);
    }

    /**
     * 全局配置，对之后创建的 LoadingLayout 生效
     */
    public static class Config {
        /**
         * Read by onFinishInflate, so set these before inflating the layouts they should affect.
         */
        @LayoutRes
        int loadingPageLayout = R.layout.view_loading_layout;
        int reloadButtonWidth = 125;
        int reloadButtonHeight = 40;

        /**
         * 重试/登录按钮宽高（dp）
         */
        public Config setReloadButtonWidthAndHeight(int widthDp, int heightDp) {
            reloadButtonWidth = widthDp;
            reloadButtonHeight = heightDp;
            return this;
        }

        /**
         * 加载中页面的布局
         */
        public Config setLoadingPageLayout(@LayoutRes int layoutId) {
            loadingPageLayout = layoutId;
            return this;
        }
    }
}
