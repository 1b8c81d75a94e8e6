package com.weltanex.edu.college.stu;

import android.Manifest;
import android.content.Intent;

import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.GuideActivity;
import com.weltanex.edu.college.stu.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** S1: the Application starts the SDKs and the splash screen opens the guide first, then login. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunOpensGuideThenLogin() throws Exception {
        assertNotNull(WeltanexApplication.getApp().getAppComponent());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        SPUtil.put(splash, SplashActivity.PREF_IS_USER_GUIDE_SHOWED, true);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
