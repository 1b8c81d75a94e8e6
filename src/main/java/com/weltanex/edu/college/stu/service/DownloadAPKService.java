/*
 * Downloads an APK from the start intent's "url" extra on an IO thread and writes it to
 * app-release.apk in the public Downloads directory. Back on the main thread, it hands the file to
 * the system installer and stops the service. A notification created in initNotification shows
 * percent progress from the download callback; on failure it switches to the failure text instead.
 * mSubscription marks a running download: further start commands are ignored while it is set, and
 * onDestroy unsubscribes it.
 */
package com.weltanex.edu.college.stu.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.utils.FileUtils;
import com.weltanex.edu.college.stu.utils.LogUtil;

import java.io.File;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：后台下载新版 APK（extra "url"），通知栏显示进度，下载完交给系统安装程序。
 * 文件与 MainActivity 的下载相同：公共下载目录下的 app-release.apk。
 */
public class DownloadAPKService extends Service {

    private static final String CHANNEL_ID = "download_apk";
    /**
     * One notification id is shared by the progress, failure and cancel calls, so they all act on
     * the same notification.
     */
    private static final int NOTIFICATION_ID = 0x0D0A;

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private Subscription mSubscription;
    /**
     * This is the last percent shown. It starts at -1 so the first callback, even at 0%, posts an
     * update.
     */
    private int mLastProgress = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        // A null intent or an empty url stops the service unless a download is already running. A
        // second start while downloading is ignored and leaves that download alone.
        if (TextUtils.isEmpty(url) || mSubscription != null) {
            if (mSubscription == null) stopSelf();
            return START_NOT_STICKY;
        }
        initNotification();
        File outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
        // The base passed to getDownloadAPI is the URL's scheme, host and port taken from
        // FileUtils.getHostName; download receives the full URL.
        mSubscription = HttpHelper.getDownloadAPI(FileUtils.getHostName(url), (bytesRead, contentLength, done) -> {
            // Without a known content length no percent can be computed, so those callbacks are
            // skipped.
            if (contentLength <= 0) return;
            // Integer division truncates: 512 of 2048 bytes gives 25. Notifying only when the
            // percent changes limits updates to about 101 per download.
            int progress = (int) (bytesRead * 100 / contentLength);
            if (progress != mLastProgress) {
                mLastProgress = progress;
                mBuilder.setProgress(100, progress, false).setContentText(progress + "%");
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            }
        }).download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> {
                    try {
                        FileUtils.writeFile(responseBody.byteStream(), outputFile);
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(e);
                    }
                    return outputFile;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    // The progress notification is removed before the installer opens.
                    mNotificationManager.cancel(NOTIFICATION_ID);
                    install(file);
                    stopSelf();
                }, throwable -> {
                    LogUtil.e("DownloadAPKService: " + throwable.getMessage());
                    // setProgress(0, 0, false) removes the progress bar and leaves the failure
                    // text.
                    mBuilder.setProgress(0, 0, false).setContentText("下载失败");
                    mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                    stopSelf();
                });
        return START_NOT_STICKY;
    }

    private void initNotification() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8.0 a channel must exist before notifying on it. Creating an existing
        // channel again has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A Service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.weltanex.edu.college.stu.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Stopping the service mid-download cancels the request.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
