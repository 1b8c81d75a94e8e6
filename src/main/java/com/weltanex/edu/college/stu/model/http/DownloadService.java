/*
 * Retrofit endpoint that fetches any absolute or relative URL as a raw response body.
 */
package com.weltanex.edu.college.stu.model.http;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService {
    
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
    
}
