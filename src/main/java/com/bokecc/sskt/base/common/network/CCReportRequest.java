/*
 * Builds the environment report from twelve constructor arguments and posts it with no callback.
 */
package com.bokecc.sskt.base.common.network;

/**
 * Reports the client's environment for the room; nobody waits for the answer.
 */
public class CCReportRequest extends CCBaseRequest<Void> {

    public CCReportRequest(String roomId, String userId, String liveId, String isp, String resolution, String bitrate,
                           String systemInfo, String chatUrl, boolean videoPermission, boolean audioPermission,
                           String versionName, String userRole) {
        // A null callback makes both the success path and the failure path of the base class do
        // nothing. The two booleans are sent as "true" or "false" through String.valueOf, and null
        // values are left out of the form.
        super("api/report", null, null, "roomid", roomId, "userid", userId, "liveid", liveId, "isp", isp,
                "resolution", resolution, "bitrate", bitrate, "system", systemInfo, "chat_url", chatUrl,
                "video_permission", videoPermission, "audio_permission", audioPermission,
                "version", versionName, "role", userRole);
    }

    @Override
    protected Void parse(String body) {
        // Nothing reads the body, because no callback exists to receive a result.
        return null;
    }
}
