// Plain stand-in for Aliyun HotFix (com.taobao.hotfix), which no registry serves. There is no
// patch service behind it: it keeps its settings, loads no patch and reports none.
package com.taobao.hotfix;

import android.content.Context;

public class HotFixManager {

    private static final HotFixManager INSTANCE = new HotFixManager();

    private HotFixManager() {
    }

    public static HotFixManager getInstance() {
        return INSTANCE;
    }

    public HotFixManager setContext(Context context) {
        return this;
    }

    public HotFixManager setAppVersion(String appVersion) {
        return this;
    }

    public HotFixManager setAppId(String appId) {
        return this;
    }

    public HotFixManager setAesKey(String aesKey) {
        return this;
    }

    public HotFixManager setSupportHotpatch(boolean supportHotpatch) {
        return this;
    }

    public HotFixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public HotFixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        return this;
    }

    public void initialize() {
    }

    public void cleanPatches(boolean killProcess) {
    }
}
