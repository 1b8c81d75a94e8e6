/*
 * Produces the hex MD5 of UTF-8 text, and a request signature that is the MD5 of the sorted
 * parameter string.
 */
package com.weltanex.edu.college.stu.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 描述：MD5 与请求签名
 */
public class Md5 {

    /**
     * 签名：参数按 key 升序排成 "k1=v1&k2=v2..."，取其 MD5（32 位小写十六进制）
     */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts keys in natural string order, so the signature does not
        // depend on the caller's map order: {b=2, a=1} signs "a=1&b=2". Values are not escaped.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.toString());
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and using %02x keep leading zeros, so the result is always 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // MD5 and UTF-8 are required on every Java platform, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
