/*
 * Configures the upgrade module's static options first, then builds a crash-report user strategy
 * and passes it to Bugly.init. Upgrade checks run every 60 × 1000 ms, and upgrade dialogs may
 * appear only over MainActivity.
 */
package com.weltanex.edu.college.stu.utils.thirdparty;

import android.content.Context;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.utils.system.SystemInfoUtils;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglyUtils {
    public static void initBugly(WeltanexApplication application) {
        Beta.autoInit                = true;
        Beta.autoCheckUpgrade        = true;
        Beta.showInterruptedStrategy = true;
        Beta.upgradeCheckPeriod      = 60 * 1000;// 升级检查周期设为1分钟
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Context       context       = application;
        String        packageName   = context.getPackageName();
        // A null process name still allows uploads, so a failed lookup does not silence reports.
        // Any process whose name differs from the package name does not upload.
        String        processName   = SystemInfoUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        Bugly.init(application, "YOUR_BUGLY_APP_ID", false, strategy);
    }
}
