/*
 * Walks from the first screen into the app, tapping every control with finger: guide, the login
 * tabs, the registration and reset pages, password login, each home tab, settings with its
 * sign-out dialog, orders with their filter popup, a college's detail screen and the doctor list.
 * finger sends a real down and up touch at the control's centre through its window, so a control
 * that is hidden, has no size or is covered fails the test instead of being clicked directly. Each
 * activity is built from the intent the one before it started, and open waits for each page to be
 * shown.
 */
package com.weltanex.edu.college.stu;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.GuideActivity;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.activity.SplashActivity;
import com.weltanex.edu.college.stu.view.fragment.AllDoctor;
import com.weltanex.edu.college.stu.view.fragment.MyOrder;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLogin;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginAuthcode;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginPassword;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReg;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReset;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMain;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMyCollege;
import com.weltanex.edu.college.stu.view.fragment.home.HomeMyStudy;
import com.weltanex.edu.college.stu.view.fragment.home.HomeProfile;
import com.weltanex.edu.college.stu.view.fragment.profile.ProfileSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ways in from the first screen on a phone of 360 by 740 dp, each control tapped by a finger at its centre on the screen. */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkTest extends AppTestBase {

    @Test
    public void guideSignInTabsListsAndDialogsByTouch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // started checks that the splash chose the guide, and the guide is built from that same
        // intent.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, started(splash, GuideActivity.class)).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // The pager's two pages appear only after the looper runs.
        waitFor(() -> pager.getChildCount() == 2);
        // Jumps without animation to the second and last page, the one whose tap enters login.
        pager.setCurrentItem(1, false);
        finger(pager.getChildAt(1));

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, started(guide, FirstActivity.class)).setup().get();
        FirstLogin login = open(first, FirstLogin.class);
        TabLayout tabs = view(login, R.id.first_login_tablayout);
        // The tab strip is the TabLayout's first child. Its second tab opens code login, and its
        // first tab returns to password login.
        finger(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        open(first, FirstLoginAuthcode.class);
        finger(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        FirstLoginPassword password = open(first, FirstLoginPassword.class);
        // The toolbar's right-hand text opens registration, and back then returns to password
        // login.
        finger(view(login, R.id.toolbar_tv_right));
        open(first, FirstReg.class);
        first.onBackPressed();
        // Forget password opens the reset page, and back again returns to password login.
        finger(view(open(first, FirstLoginPassword.class), R.id.login_forget_password));
        open(first, FirstReset.class);
        first.onBackPressed();
        type(open(first, FirstLoginPassword.class), R.id.login_phone_et, "13800000000");
        type(password, R.id.login_password_et, "123456");
        // The seed user's phone and password are typed in. A successful login finishes
        // FirstActivity after the server answers.
        finger(view(password, R.id.login_last_btn));
        waitFor(first::isFinishing);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(first, MainActivity.class)).setup().get();
        AHBottomNavigation bar = main.findViewById(R.id.home_bottom_navbar);
        // Bottom bar positions 1, 2 and 3 open the study, college and profile pages in turn.
        finger(bar.getViewAtPosition(1));
        open(main, HomeMyStudy.class);
        finger(bar.getViewAtPosition(2));
        open(main, HomeMyCollege.class);
        finger(bar.getViewAtPosition(3));
        finger(view(open(main, HomeProfile.class), R.id.home_profile_setting_ll));
        finger(view(open(main, ProfileSetting.class), R.id.rl_signout));
        // The negative button dismisses the sign-out dialog, and the next line checks the settings
        // page is still shown.
        finger(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        finger(view(open(main, ProfileSetting.class), R.id.toolbar_button));
        finger(view(open(main, HomeProfile.class), R.id.home_profile_order_ll));
        finger(view(open(main, MyOrder.class), R.id.all_choice_rl));
        // The all-orders item opens a popup window, and the test taps its wait-pay entry from the
        // latest popup.
        finger(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_wait_pay));
        // Back from the orders page returns to the profile page.
        main.onBackPressed();
        open(main, HomeProfile.class);
        finger(bar.getViewAtPosition(0));
        HomeMain home = open(main, HomeMain.class);
        RecyclerView colleges = view(home, R.id.rv_home_college);
        // The college list fills only after the server answers.
        waitFor(() -> colleges.getChildCount() > 0);
        // The first college row starts CollegeDetailActivity, and that screen's toolbar button
        // finishes it.
        finger(colleges.getChildAt(0));
        CollegeDetailActivity college = Robolectric.buildActivity(CollegeDetailActivity.class, started(main, CollegeDetailActivity.class)).setup().get();
        finger(college.findViewById(R.id.toolbar_button));
        assertTrue(college.isFinishing());
        // The home fragment from earlier is still the shown one, and its doctor entry opens the
        // full doctor list.
        finger(view(home, R.id.rl_doctor));
        open(main, AllDoctor.class);
    }

    /** A finger down and up at the view's centre, sent to its window: the view must be on the screen with a size and be the one the touch reaches. */
    private static void finger(View v) {
        // onScreen first scrolls the view into sight and fails if it is not shown with a size.
        onScreen(v);
        int[] at = new int[2];
        // Window coordinates are used because the touch goes to the root view, not to the view
        // itself.
        v.getLocationInWindow(at);
        View window = v.getRootView();
        long t = SystemClock.uptimeMillis();
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Running the looper for the tap timeout lets a view inside a scrolling container become
        // pressed. The check then fails if the touch at the centre reached some other view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        assertTrue(v + " is not reached by a touch at its centre", v.isPressed());
        // The up event keeps the down time t and uses the current uptime as its event time, so the
        // two form one gesture.
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Running the looper lets the click that the up touch posts actually run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
