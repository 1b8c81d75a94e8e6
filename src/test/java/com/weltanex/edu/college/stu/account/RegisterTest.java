/*
 * Takes a new user from the login screen to registration and then through the profile page, where
 * the department and job-title choosers each fill in a hint on FirstRegComInfo before the profile
 * is submitted. It first shows that an already-registered number is refused, then registers a
 * fresh number with the SMS code that was issued for it. Finally it checks that a restarted splash
 * goes straight to MainActivity and that the profile held on the server side carries every value
 * chosen.
 */
package com.weltanex.edu.college.stu.account;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseDep;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseJob;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLogin;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReg;
import com.weltanex.edu.college.stu.view.fragment.first.FirstRegComInfo;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register with an SMS code, complete the profile with a department and a job title, then home. */
public class RegisterTest extends AccountTestBase {

    @Test
    public void registerAndCompleteProfileOpensHome() throws Exception {
        FirstActivity first = openLogin();
        tap(shown(first, FirstLogin.class), R.id.toolbar_tv_right);
        FirstReg reg = open(first, FirstReg.class);
        Button getCode = view(reg, R.id.login_get_authcode_btn);

        type(reg, R.id.login_phone_et, "13800000000");
        click(getCode);
        // The button is enabled again when the refused request ends, and only then is the toast
        // compared.
        waitFor(getCode::isEnabled);
        assertEquals("该手机号已注册", toast());

        type(reg, R.id.login_phone_et, "13900000001");
        click(getCode);
        waitFor(() -> first.getString(R.string.first_tips_getauthcode_success).equals(toast()));
        type(reg, R.id.login_authcode_et, smsCode("13900000001", 1));
        type(reg, R.id.login_password_et, "abc123");
        tap(reg, R.id.login_last_btn);
        FirstRegComInfo info = open(first, FirstRegComInfo.class);

        tap(info, R.id.cominfo_third);
        // Waits for both the chooser fragment and the rows of its second-level list, because the
        // taps below need those rows laid out.
        waitFor(() -> shown(first, FirstChooseDep.class) != null && ((RecyclerView) view(shown(first, FirstChooseDep.class), R.id.choose_dep_level2rv)).getChildCount() > 0);
        FirstChooseDep dep = shown(first, FirstChooseDep.class);
        tapRow(view(dep, R.id.choose_dep_level1rv), 1);
        // The second-level list reloads for the first-level choice; seeing 普通外科 in its first row
        // shows that the reload has finished.
        waitFor(() -> "普通外科".equals(firstRow(view(dep, R.id.choose_dep_level2rv))));
        tapRow(view(dep, R.id.choose_dep_level2rv), 1);
        waitFor(() -> "骨科".contentEquals(((TextView) view(info, R.id.cominfo_department_hint)).getText()));

        tap(info, R.id.cominfo_fourth);
        waitFor(() -> shown(first, FirstChooseJob.class) != null && ((RecyclerView) view(shown(first, FirstChooseJob.class), R.id.choose_job_rv)).getChildCount() > 0);
        tapRow(view(shown(first, FirstChooseJob.class), R.id.choose_job_rv), 1);
        waitFor(() -> "主治医师".contentEquals(((TextView) view(info, R.id.cominfo_jobTitle_hint)).getText()));

        type(info, R.id.cominfo_realname_et, "李明");
        type(info, R.id.cominfo_hosp_et, "临江市中心医院");
        tap(info, R.id.login_last_btn);
        waitFor(first::isFinishing);
        // Restarting the splash controller from the base class shows that, once the profile is
        // complete, the app starts straight into MainActivity.
        splash.restart().resume();
        started(splash.get(), MainActivity.class);

        // The profile is read from the server side rather than from the screen, so the checks
        // cover what was actually submitted.
        JSONObject mine = standIn("GET", "users/mine/api2/mine", null).getJSONObject("data");
        assertEquals("13900000001", mine.getString("phone"));
        assertEquals("李明", mine.getString("name"));
        assertEquals(202, mine.getInt("subjectCode"));
        assertEquals(2, mine.getInt("jobTitleCode"));
        assertTrue(mine.getBoolean("infoComplete"));
    }

    /**
     * Returns the name in the first visible row, or null when the list has no children yet or the
     * row lacks the text view, so a waitFor comparison stays false instead of throwing.
     */
    private static String firstRow(RecyclerView list) {
        TextView name = list.getChildCount() == 0 ? null : list.getChildAt(0).findViewById(R.id.item_choose_info_tv);
        return name == null ? null : name.getText().toString();
    }
}
