package com.weltanex.edu.college.stu.constants;

import android.text.TextUtils;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.utils.SPUtil;

/**
 * Server addresses. BASE_URL_weltanex is the one in use; ProfileSetting can switch it and saves it
 * as "Environment", which setBaseUrl reads back at start-up.
 */
public class UrlMatch {

    /**
     * 测试环境
     */
    public static final String TEST_URL = "https://api-test.edu-portal.example/";
    /**
     * 招投标环境
     */
    public static final String YUFA_URL = "https://api-yufa.edu-portal.example/";
    /**
     * 北京演示环境
     */
    public static final String DEMO_BJ_URL = "https://api-demo-bj.edu-portal.example/";
    /**
     * 大连演示环境
     */
    public static final String DEMO_DL_URL = "https://api-demo-dl.edu-portal.example/";
    /**
     * 正式环境
     */
    public static final String PRODUCT_URL = "https://api.edu-portal.example/";
    /**
     * 调试环境
     */
    public static final String debug_url = "https://api-debug.edu-portal.example/";

    /**
     * 隐私政策
     */
    public static final String BASE_PRIVACY_URL_WELTANEX = "https://m.edu-portal.example/privacy";

    /**
     * 获取验证码时参与签名的随机串
     */
    public static final String Noncestr = "5K8264ILTKCH16CQ";

    public static String BASE_URL_weltanex = PRODUCT_URL;

    /**
     * The saved "Environment" wins; without one, debug builds use the test server and release
     * builds the production server.
     */
    public static void setBaseUrl(boolean debug) {
        String environment = (String) SPUtil.get(WeltanexApplication.getContext(), "Environment", "");
        if (!TextUtils.isEmpty(environment)) {
            BASE_URL_weltanex = environment;
        } else {
            BASE_URL_weltanex = debug ? TEST_URL : PRODUCT_URL;
        }
    }
}
