/*
 * Holds endpoint paths for chat requests: PIC_TOKEN and ROOM_SETTING are appended to a runtime
 * domain, while VIEW_INFO_URL is used whole.
 */
package com.example.ccchatlibrary;

class ApiConstants {

    private static final String API_PREFIX = "api/";
    private static final String ROOM_PREFIX = "room/";

    private static String HOST = "https://ccapi.csslcloud.net/";

    static final String PIC_TOKEN = API_PREFIX + "oss/token";
    static final String VIEW_INFO_URL = "https://view.csslcloud.net/api/view/info";
    static final String ROOM_SETTING = "own/api/room/update";

}
