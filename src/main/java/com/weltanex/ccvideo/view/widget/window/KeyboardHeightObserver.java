package com.weltanex.ccvideo.view.widget.window;

/**
 * 用于键盘位置的监听
 */
public interface KeyboardHeightObserver {

    /**
     * Called when the keyboard height has changed, 0 means keyboard is closed,
     * and menuHeight means keyboard is opened.
     *
     * @param keyboardHeight        The height of the keyboard in pixels
     * @param keyboardOrientation   The orientation of the keyboard, either
     *                              {@link android.content.res.Configuration#ORIENTATION_LANDSCAPE} or {@link android.content.res.Configuration#ORIENTATION_PORTRAIT}.
     *                              Note: when the keyboard is closed, this may not be relevant, (0 == keyboardHeight),
     *                              but you may continue to use the last given orientation.
     */
    void onKeyboardHeightChanged(int keyboardHeight, int keyboardOrientation);
}
