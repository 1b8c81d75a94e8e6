/*
 * Static file helpers built on the application context from WeltanexApplication. They return the
 * cache directory, decode URLs, extract a URL's base, copy a stream to a file, and turn a Uri into
 * a local path or File. getUriFile depends on getUriPath and yields null whenever it does.
 */
package com.weltanex.edu.college.stu.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.weltanex.edu.college.stu.WeltanexApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 描述：文件工具
 */
public class FileUtils {

    /**
     * 应用的缓存目录
     */
    public static File getCacheDir() {
        return WeltanexApplication.getContext().getCacheDir();
    }

    /**
     * URL 解码（UTF-8），"+" 保留为加号
     */
    public static String getURLDecoderString(String str) {
        if (str == null) return "";
        try {
            // Pluses become %2B first, so decoding keeps them instead of turning them into spaces:
            // a+b%20c decodes to a+b c. Malformed escapes fall into the catch and return the input
            // unchanged.
            return URLDecoder.decode(str.replaceAll("\\+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }

    /**
     * 取 url 的 "协议://主机[:端口]/"，作为 Retrofit 的 baseUrl
     */
    public static String getHostName(String url) {
        Uri uri = Uri.parse(url);
        StringBuilder sb = new StringBuilder();
        sb.append(uri.getScheme()).append("://").append(uri.getHost());
        // getPort is -1 when the URL names no port, so the default port stays implicit. Path,
        // query and fragment are dropped.
        if (uri.getPort() != -1) sb.append(':').append(uri.getPort());
        return sb.append('/').toString();
    }

    /**
     * 把输入流写入文件，写完关闭两端
     */
    public static void writeFile(InputStream in, File file) throws IOException {
        File parent = file.getParentFile();
        // Missing parent directories are created and any old file is deleted, so the result holds
        // only the new stream.
        if (parent != null && !parent.exists()) parent.mkdirs();
        if (file.exists()) file.delete();
        // Both the file and the passed-in stream are closed here, so the caller must not reuse the
        // stream.
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        }
    }

    /**
     * file:// 取路径；content:// 从媒体库查 DATA 列
     */
    public static String getUriPath(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = WeltanexApplication.getContext().getContentResolver()
                    .query(uri, projection, null, null, null)) {
                // A null cursor, no row, or a query failure caught below all lead to null.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (RuntimeException e) {
                LogUtil.e("getUriPath: " + e.getMessage());
            }
            return null;
        }
        // Any other scheme, including file, returns the Uri's path part.
        return uri.getPath();
    }

    public static File getUriFile(Uri uri) {
        String path = getUriPath(uri);
        return path == null ? null : new File(path);
    }
}
