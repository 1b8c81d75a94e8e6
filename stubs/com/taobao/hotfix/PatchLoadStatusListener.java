// Plain stand-in for Aliyun HotFix (com.taobao.hotfix), which no registry serves: hears how a
// patch load went.
package com.taobao.hotfix;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
