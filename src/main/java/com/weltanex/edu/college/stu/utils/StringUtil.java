/*
 * Static helpers that validate user input with fixed regular expressions, remove a character from
 * a string, read the app's version name and make part of a TextView clickable. The class also
 * holds a shared JPush alias callback that only logs its result.
 */
package com.weltanex.edu.college.stu.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Set;
import java.util.regex.Pattern;

import cn.jpush.android.api.TagAliasCallback;

/**
 * 描述：字符串与校验工具
 */
public class StringUtil {

    /**
     * Matches eleven digits starting with 1, with no spaces, separators or country code.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 6-16 位，字母与数字 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    /**
     * Needs at least one dot-separated part after the domain label, so an address with a bare host
     * after @ is rejected.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** 2-10 位中文（可含 ·） */
    private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,10}$");
    /** 邀请码：字母与数字 */
    private static final Pattern INVITE_CODE = Pattern.compile("^[A-Za-z0-9]{4,20}$");

    /**
     * 极光别名设置结果
     */
    public static final TagAliasCallback tagAlias = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            LogUtil.i("JPush alias result: " + code + ", alias: " + alias);
        }
    };

    public static boolean isPhone(String phone) {
        // Each validator returns false for null rather than throwing, and matches() requires the
        // whole string to fit the pattern.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isRealName(String name) {
        return name != null && REAL_NAME.matcher(name).matches();
    }

    public static boolean isInviteCode(String code) {
        return code != null && INVITE_CODE.matcher(code).matches();
    }

    /**
     * 删除字符串中所有的指定字符
     */
    public static String deleteCharString(String source, char deleteChar) {
        // Null gives an empty string, not null.
        if (source == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) != deleteChar) sb.append(source.charAt(i));
        }
        return sb.toString();
    }

    /**
     * 本地版本名
     */
    public static String getLocalVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package data. A failed lookup returns an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 把 TextView 中第一次出现的 clickText 设为蓝色可点击
     */
    public static void setClickBlueSpan(TextView textView, String clickText, View.OnClickListener listener) {
        CharSequence text = textView.getText();
        String content = text == null ? "" : text.toString();
        int start = content.indexOf(clickText);
        // When clickText is not in the text, it is appended and the span covers the appended copy.
        // For example, text "Agree" with clickText " terms" becomes "Agree terms", with the last 6
        // characters clickable.
        if (TextUtils.isEmpty(clickText) || start < 0) {
            content = content + clickText;
            start = content.length() - clickText.length();
        }
        SpannableString span = new SpannableString(content);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // A fixed link color with the underline turned off replaces the default link
                // styling.
                ds.setColor(0xFF2F80ED);
                ds.setUnderlineText(false);
            }
        }, start, start + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        // Without LinkMovementMethod the ClickableSpan receives no clicks. Highlight color 0 hides
        // the highlight shown on press.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
    }
}
