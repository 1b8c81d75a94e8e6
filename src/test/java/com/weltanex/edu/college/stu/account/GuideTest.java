/*
 * Checks GuideActivity on the first run and when opened from settings. On the first run, tapping
 * the first page starts nothing, while tapping the last page starts FirstActivity, finishes the
 * guide and saves the guide flag as true. Opened from a logged-in user's settings, tapping the
 * last page finishes the guide without starting another screen. The settings privacy item then
 * starts X5WebActivity with the privacy URL, and the main screen stays open.
 */
package com.weltanex.edu.college.stu.account;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.GuideActivity;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.activity.SplashActivity;
import com.weltanex.edu.college.stu.view.activity.X5WebActivity;
import com.weltanex.edu.college.stu.view.fragment.home.HomeProfile;
import com.weltanex.edu.college.stu.view.fragment.profile.ProfileSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guide pages on the first run and from settings; the privacy page from settings. */
public class GuideTest extends AccountTestBase {

    @Test
    public void lastGuidePageEntersLoginAndIsRemembered() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The guide flag is unset, so the intent the splash started is the guide's.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        waitFor(() -> pager.getChildCount() == 2);

        // A tap on the first page starts no screen.
        click(pager.getChildAt(0));
        assertNull(shadowOf(guide).getNextStartedActivity());
        pager.setCurrentItem(1, false);
        click(pager.getChildAt(1));
        started(guide, FirstActivity.class);
        assertTrue(guide.isFinishing());
        // The flag is read with a default of false, so it must really have been stored as true.
        assertEquals(true, SPUtil.get(guide, SplashActivity.PREF_IS_USER_GUIDE_SHOWED, false));
    }

    @Test
    public void settingsShowGuideAgainAndPrivacy() throws Exception {
        // A saved login lets MainActivity open with its data and the profile pages.
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.home_bottom_navbar) != null);
        AHBottomNavigation bar = main.findViewById(R.id.home_bottom_navbar);
        int[] at = new int[2];
        bar.getLocationOnScreen(at);
        // The bar's bottom edge on the screen equals the decor view's height, so the bar sits at
        // the very foot of the screen.
        assertEquals(main.getWindow().getDecorView().getHeight(), at[1] + bar.getHeight()); // the tab bar at the foot of the screen
        click(bar.getViewAtPosition(3));
        tap(open(main, HomeProfile.class), R.id.home_profile_setting_ll);
        ProfileSetting settings = open(main, ProfileSetting.class);

        // The welcome item starts the guide again, built here from the intent the main screen
        // started.
        tap(settings, R.id.ll_welcome);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        waitFor(() -> pager.getChildCount() == 2);
        pager.setCurrentItem(1, false);
        // Tapping the last page finishes this guide, and the next check shows it starts nothing.
        click(pager.getChildAt(1));
        assertTrue(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());

        tap(settings, R.id.ll_setting_privacy);
        Intent privacy = started(main, X5WebActivity.class);
        // The web screen gets the privacy URL through its "url" extra.
        assertEquals(UrlMatch.BASE_PRIVACY_URL_WELTANEX, privacy.getStringExtra("url"));
        assertFalse(main.isFinishing());
    }
}
