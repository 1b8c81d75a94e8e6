/*
 * Extends the section-routing presenter with sensor, window and connectivity system services for
 * video screens. It leaves doVideoPlayEvent for subclasses to implement.
 */
package com.weltanex.edu.college.stu.base;

import android.app.Activity;
import android.content.Context;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.view.WindowManager;

public abstract class CCVideoPresenter<T extends BaseView> extends CCPresenter<T> {
    protected SensorManager sensorManager;
    protected WindowManager wm;
    protected ConnectivityManager cm;

    public CCVideoPresenter(Activity activity) {
        super(activity);
        // mActivity is usable here only because super(activity) has already assigned it.
        sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    protected abstract void doVideoPlayEvent();
}
