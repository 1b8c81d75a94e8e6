package com.bokecc.sskt.base.common.network;

/**
 * Where the request classes send to. CCAtlasClient replaces it after the domain detection and
 * for the dispatched area.
 */
public class NetConfig {
    public static String BASE_URL = "https://api.service.example";
}
