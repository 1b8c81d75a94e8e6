/*
 * Covers the forgotten-password path, from the password login page to FirstReset and back.
 * resetPasswordThenLogIn carries a partly typed number into the reset form, fails once with a
 * wrong code, resets with the real code, and then logs in with the new password.
 * codeCanBeAskedAgainAMinuteLater stores a request time from a minute ago in preferences and shows
 * that the code button is not held back by it.
 */
package com.weltanex.edu.college.stu.account;

import android.widget.Button;
import android.widget.TextView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginPassword;
import com.weltanex.edu.college.stu.view.fragment.first.FirstReset;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Reset the password with an SMS code, then log in with the new one. */
public class ResetTest extends AccountTestBase {

    @Test
    public void resetPasswordThenLogIn() throws Exception {
        FirstActivity first = openLogin();
        type(shown(first, FirstLoginPassword.class), R.id.login_phone_et, "1380000");
        tap(shown(first, FirstLoginPassword.class), R.id.login_forget_password);
        FirstReset reset = open(first, FirstReset.class);
        Button submit = view(reset, R.id.login_last_btn);

        // The number typed so far comes along; the one finished here goes back to the login page.
        assertEquals("1380000", ((TextView) view(reset, R.id.login_phone_et)).getText().toString());
        type(reset, R.id.login_phone_et, "13800000000");
        tap(reset, R.id.login_get_authcode_btn);
        // The success toast confirms the code was sent before smsCode reads it.
        waitFor(() -> first.getString(R.string.first_tips_get_reset_code_success).equals(toast()));
        String code = smsCode("13800000000", 3);
        type(reset, R.id.login_password_et, "abc789");
        // A code sure to be wrong, as in the login test: 111111 when the real code is 000000, and
        // 000000 otherwise.
        type(reset, R.id.login_authcode_et, code.equals("000000") ? "111111" : "000000");
        click(submit);
        // The submit button is enabled again when the rejected request returns.
        waitFor(submit::isEnabled);
        assertEquals("验证码错误", toast());

        type(reset, R.id.login_authcode_et, code);
        click(submit);
        // A successful reset returns to the password login page with the completed number already
        // filled in.
        FirstLoginPassword login = open(first, FirstLoginPassword.class);
        assertEquals("13800000000", ((TextView) view(login, R.id.login_phone_et)).getText().toString());

        type(login, R.id.login_password_et, "abc789");
        tap(login, R.id.login_last_btn);
        waitFor(first::isFinishing);
        started(first, MainActivity.class);
        assertEquals("1", SPUtil.get(first, "userId", ""));
    }

    /** A code asked for a full minute ago may be asked for again at once. */
    @Test
    public void codeCanBeAskedAgainAMinuteLater() throws Exception {
        FirstActivity first = openLogin();
        // Stores the last request time as exactly 60000 ms before now, so the reset page opens
        // with a full minute already elapsed.
        SPUtil.put(first, "AuthCodeTime", System.currentTimeMillis() - 60000);
        tap(shown(first, FirstLoginPassword.class), R.id.login_forget_password);
        FirstReset reset = open(first, FirstReset.class);
        Button getCode = view(reset, R.id.login_get_authcode_btn);
        assertTrue(getCode.isEnabled());
        type(reset, R.id.login_phone_et, "13800000000");
        click(getCode);
        waitFor(() -> first.getString(R.string.first_tips_get_reset_code_success).equals(toast()));
    }
}
