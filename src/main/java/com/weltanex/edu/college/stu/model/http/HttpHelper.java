/*
 * Builds two kinds of network client. The first is one shared JSON service whose requests carry
 * the stored cookie. The second is a download service, built fresh for each call, whose response
 * bodies report how many bytes have been read. getHttpService and setHttpEmpty use the same class
 * lock, so building the shared service and clearing it cannot overlap. Both kinds take their
 * 20-second connect, read and write timeouts from newClientBuilder.
 */
package com.weltanex.edu.college.stu.model.http;

import android.text.TextUtils;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.model.http.downloadAPK.DownloadProgressListener;
import com.weltanex.edu.college.stu.utils.SPUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The HTTP service is built once for UrlMatch.BASE_URL_weltanex and
 * kept; setHttpEmpty drops it, so the next call builds it again (after login, logout or a change of
 * environment). Each request carries the saved login cookie.
 */
public final class HttpHelper {

    /**
     * Timeout in seconds, used for connect, read and write alike.
     */
    private static final int TIMEOUT = 20;

    /**
     * Built lazily by getHttpService and reset by setHttpEmpty; it is only read or written inside
     * the class's synchronized static methods.
     */
    private static HttpService sHttpService;

    /**
     * Only static members are used, so no instance is ever created.
     */
    private HttpHelper() {
    }

    /**
     * The lock makes sure two threads that arrive while the field is null still build only one
     * service.
     */
    public static synchronized HttpService getHttpService() {
        if (sHttpService == null) {
            OkHttpClient client = newClientBuilder()
                    .addInterceptor(chain -> {
                        // This runs for each request, and the cookie is read from preferences at
                        // that moment. A cookie saved after the service was built is therefore
                        // sent without a rebuild.
                        Request.Builder builder = chain.request().newBuilder();
                        String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
                        // TextUtils.isEmpty covers both null and "", so with no stored cookie the
                        // request goes out without a Cookie header.
                        if (!TextUtils.isEmpty(cookie)) {
                            builder.header("Cookie", cookie);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            // Gson turns JSON bodies into objects, and the RxJava adapter lets HttpService methods
            // return observables instead of Calls.
            sHttpService = new Retrofit.Builder()
                    .baseUrl(UrlMatch.BASE_URL_weltanex)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(HttpService.class);
        }
        return sHttpService;
    }

    /**
     * The next getHttpService call builds a new service. References that callers already hold keep
     * using the old one.
     */
    public static synchronized void setHttpEmpty() {
        sHttpService = null;
    }

    /**
     * A download service for the host baseUrl (ending in "/"); the listener hears the bytes read as
     * the body is consumed.
     */
    public static DownloadService getDownloadAPI(String baseUrl, DownloadProgressListener listener) {
        // A new client and service are built on every call and nothing is cached. As a network
        // interceptor, it wraps the body that comes from the wire, so each read the caller makes
        // reports progress.
        OkHttpClient client = newClientBuilder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
        // No converter is added, so DownloadService methods can only use Retrofit's built-in body
        // types such as ResponseBody.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    /**
     * Returns a new builder each time, so interceptors added for one client never leak into the
     * other.
     */
    private static OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS);
    }

    /**
     * Passes the body through and reports each read to the listener.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final DownloadProgressListener listener;
        /**
         * Created on the first source() call and reused, so later calls share one stream and one
         * running byte count.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
            this.responseBody = responseBody;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            // OkHttp returns -1 when the length is unknown, and the listener then receives -1 as
            // the total.
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                // Running total for this one wrapped source.
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // The -1 that marks end of stream is not added. For example, reads of 8192,
                    // 8192 and 100 bytes followed by -1 give totals of 8192, 16384, 16484 and
                    // 16484, and only the last report has done set to true.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // With no listener the bytes still pass through unchanged; only the reporting
                    // is skipped.
                    if (listener != null) {
                        listener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };
        }
    }
}
