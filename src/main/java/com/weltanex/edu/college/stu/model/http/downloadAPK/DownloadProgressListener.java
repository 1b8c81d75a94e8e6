/*
 * Progress callback given bytes read so far, total content length and a done flag.
 */
package com.weltanex.edu.college.stu.model.http.downloadAPK;

public interface DownloadProgressListener {
	void update(long bytesRead, long contentLength, boolean done);
}
