// Stand-in for the CC (bokecc) common library's CCLogManager, which no registry serves: keeps the
// room details logs are filed under and answers log uploads. The stand-in has no log server, so
// an upload answers a failure through the callback.
package com.bokecc.common.log;

import com.bokecc.common.utils.Tools;

import java.io.File;

public class CCLogManager {

    private static final CCLogManager INSTANCE = new CCLogManager();

    private String businessId;
    private String sdkVersion;
    private String appId;
    private String role;
    private String roomId;
    private String userId;
    private String userName;
    private int platform;
    private String areaCode;

    private CCLogManager() {
    }

    public static CCLogManager getInstance() {
        return INSTANCE;
    }

    public void init(String businessId, String sdkVersion) {
        this.businessId = businessId;
        this.sdkVersion = sdkVersion;
    }

    public void setBaseInfo(String appId, String role, String roomId, String userId, String userName, int platform, String areaCode) {
        this.appId = appId;
        this.role = role;
        this.roomId = roomId;
        this.userId = userId;
        this.userName = userName;
        this.platform = platform;
        this.areaCode = areaCode;
        Tools.log("CCLogManager", "base info " + businessId + "/" + sdkVersion + " app=" + appId + " room=" + roomId
                + " user=" + userId + " role=" + role + " platform=" + platform + " area=" + areaCode);
    }

    public void reportLogInfo(File file, String uploadName, CCLogRequestCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (file == null || !file.isFile()) {
            callback.onFailure(-1, "no log file " + (file == null ? "" : file.getPath()));
        } else {
            callback.onFailure(-2, "no log server to upload " + uploadName + " to");
        }
    }
}
