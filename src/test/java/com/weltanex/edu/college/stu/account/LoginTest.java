/*
 * Drives the login screen of FirstActivity through the AccountTestBase helpers, typing, clicking
 * and polling with waitFor until the screen or the stored preferences reach an expected state. The
 * password test covers the disabled button, the empty-password tip, a rejected password that
 * stores no cookie, and an accepted one that opens MainActivity and adds one login log. The SMS
 * test replaces RxJava's computation scheduler with a TestScheduler, so the resend countdown moves
 * only when the test ticks it. resetClock must run after each test to undo that hook.
 */
package com.weltanex.edu.college.stu.account;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.activity.X5WebActivity;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLogin;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginAuthcode;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLoginPassword;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by password and by SMS code; the privacy page from the login screen. */
public class LoginTest extends AccountTestBase {

    @After
    public void resetClock() {
        // Restores RxJava's default schedulers so the TestScheduler installed by
        // smsCodeLoginOpensHome does not carry over into later tests.
        RxJavaHooks.reset();
    }

    @Test
    public void passwordLoginOpensHome() throws Exception {
        // The count is taken before logging in, so the last assertion can expect exactly one more
        // entry.
        int logs = loginLogs();
        FirstActivity first = openLogin();
        FirstLoginPassword page = shown(first, FirstLoginPassword.class);
        Button login = view(page, R.id.login_last_btn);

        type(page, R.id.login_phone_et, "13800000000");
        // With a phone number but an empty password, the login button stays disabled.
        assertFalse(login.isEnabled());
        ((TextView) view(page, R.id.login_password_et)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> first.getString(R.string.first_tips_password_wrong).equals(snackbar(first)));

        type(page, R.id.login_password_et, "654321");
        click(login);
        // The button is enabled again once the rejected request has finished, and only then is the
        // toast read.
        waitFor(() -> login.isEnabled());
        assertEquals("手机号或密码错误", toast());
        // A rejected login leaves the cookie preference at its empty default.
        assertEquals("", SPUtil.get(first, "cookie", ""));

        type(page, R.id.login_password_et, "123456");
        click(login);
        waitFor(first::isFinishing);
        started(first, MainActivity.class);
        assertEquals("1", SPUtil.get(first, "userId", ""));
        assertEquals(logs + 1, loginLogs());
    }

    @Test
    public void smsCodeLoginOpensHome() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every lookup of the computation scheduler now returns this clock, so countdowns advance
        // only when tick is called.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        FirstActivity first = openLogin();
        ((ViewPager) view(shown(first, FirstLogin.class), R.id.first_login_viewpager)).setCurrentItem(1, false);
        FirstLoginAuthcode page = shown(first, FirstLoginAuthcode.class);
        Button getCode = view(page, R.id.login_get_authcode_btn);
        Button login = view(page, R.id.login_last_btn);

        type(page, R.id.login_phone_et, "13800000000");
        click(getCode);
        // Because of the short-circuit, tick runs only while the label has not yet reached the
        // 59-second text, so each failed check moves the clock on.
        waitFor(() -> "59秒后重发".contentEquals(getCode.getText()) || tick(clock));
        assertFalse(getCode.isEnabled());
        String code = smsCode("13800000000", 2);

        // Picks a code that must differ from the real one: 111111 when the real code is 000000,
        // and 000000 otherwise.
        type(page, R.id.login_authcode_et, code.equals("000000") ? "111111" : "000000");
        click(login);
        waitFor(() -> login.isEnabled());
        assertEquals("验证码错误", toast());
        // Keeps ticking until the countdown ends and the button is enabled again with its original
        // label.
        waitFor(() -> getCode.isEnabled() || tick(clock));
        assertEquals("获取验证码", getCode.getText().toString());

        type(page, R.id.login_authcode_et, code);
        click(login);
        waitFor(first::isFinishing);
        started(first, MainActivity.class);
        assertTrue(!"".equals(SPUtil.get(WeltanexApplication.getContext(), "cookie", "")));
    }

    @Test
    public void privacyLinkOpensPrivacyPage() throws Exception {
        FirstActivity first = openLogin();
        TextView privacy = view(shown(first, FirstLogin.class), R.id.tv_privacy);
        Spanned text = (Spanned) privacy.getText();
        // Clicks the first clickable span of the privacy text, just as a tap on the link would; if
        // the text had no span, indexing the array would throw.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(privacy);

        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(UrlMatch.BASE_PRIVACY_URL_WELTANEX, intent.getStringExtra("url"));
        // The captured intent is replayed into a real X5WebActivity to check the title it shows
        // for that URL.
        X5WebActivity web = Robolectric.buildActivity(X5WebActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
