/*
 * Sets the application context, version string and app id on the hot-patch manager singleton, then
 * initializes it with hot patching on and debug off. The load-status callback only acts on code
 * 13, where it clears the stored patches; codes 1 and 12 and any other code are ignored.
 */
package com.weltanex.edu.college.stu.utils.thirdparty;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.taobao.hotfix.HotFixManager;

public class HotFixUtils {
    public static void initHotFix(WeltanexApplication application) {
        HotFixManager.getInstance()
                .setContext(application)
                .setAppVersion("s2.0.3")
                .setAppId("YOUR_HOTFIX_APP_ID")
                .setAesKey(null)
                .setSupportHotpatch(true)
                .setEnableDebug(false)
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    switch (code) {
                        case 1:
                            break;
                        case 12:
                            break;
                        case 13:
                            HotFixManager.getInstance().cleanPatches(false);
                            break;
                    }
                })
                .initialize();
    }
}
