/*
 * Hosts the home screen: initViews registers a connectivity receiver, attaches the HomeRoot
 * fragment if it is not already there, and then calls the presenter's showUpdateDialog. When
 * showUpdateProgressDialog receives an APK URL, download checks the APK left in the public
 * Downloads folder. If that file has this app's package name and signatures and a higher version
 * code, download hands it straight to the installer. Otherwise it deletes the file and streams a
 * fresh copy there, with a horizontal progress dialog tracking bytes read. openFile hands the
 * archive to the system installer through an ACTION_VIEW intent. EventBus events either close the
 * activity or, ten seconds later, drop a section id from the shared Constant.IneractCountList.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;

import com.weltanex.ccvideo.bean.InfoChangeEvent;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.base.BaseActivityFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.event.DoSplash;
import com.weltanex.edu.college.stu.model.event.ResetInteractSidEvent;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.downloadAPK.DownloadProgressListener;
import com.weltanex.edu.college.stu.presenter.HomeRootPresenter;
import com.weltanex.edu.college.stu.presenter.contract.HomeRootContract;
import com.weltanex.edu.college.stu.receiver.NetChangeReceiver;
import com.weltanex.edu.college.stu.utils.FileUtils;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.fragment.home.HomeRoot;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivityFragment<HomeRootPresenter>
        implements HomeRootContract.View
{

    /**
     * 一些网络状态改变触发动作
     */
    private NetChangeReceiver mNetChangeReceiver;

    /**
     * 升级对话框
     */
    private ProgressDialog progressDialog;

    /**
     * Full URL of the APK, set by showUpdateProgressDialog before download reads it; its host
     * part, via FileUtils.getHostName, becomes the base URL given to HttpHelper.getDownloadAPI.
     */
    private String apkUrl;

    /**
     * Public Downloads directory; download creates it if it is missing.
     */
    private File mFileDir;
    /**
     * Fixed target Downloads/app-release.apk, shared by download, the stream writer on the
     * computation scheduler and the completion callback, so every update uses the same file name.
     */
    private File mOutputFile;
    /**
     * Threshold checked by the progress listener; while it is 0, every computed percentage is
     * pushed to the dialog.
     */
    int downloadCount = 0;

    @Override
    protected int getLayoutId()
    {
        return R.layout.root;
    }

    @Override
    protected void initInject()
    {
        getActivityComponent().inject(this);
    }

    /**
     * Stores screen metrics in static Constant fields. The real height is Constant.SCREEN_HEIGHT
     * plus the navigation bar height (1920 + 144 = 2064), so SCREEN_HEIGHT must be filled before
     * this runs.
     */
    @Override
    protected void initData()
    {
        //获取真是屏幕高度
        Constant.REAL_SCREEN_HEIGHT = Constant.SCREEN_HEIGHT + DisplayUtils.getNavigationBarHeight(this);
        Constant.REAL_NAVIGATIONBAR_HEIGHT = DisplayUtils.getRealNavigationBarHeight(this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState)
    {
        //注册app 网络监听事件
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetChangeReceiver = new NetChangeReceiver();
        // Paired with unregisterReceiver in onDestroy, so each activity instance registers and
        // unregisters exactly one receiver.
        registerReceiver(mNetChangeReceiver, filter);


        // When the activity is recreated, the fragment manager restores HomeRoot by itself, so
        // this lookup keeps a second copy from being stacked into R.id.root.
        if (findFragment(HomeRoot.class) == null)
        {
            loadRootFragment(R.id.root, HomeRoot.newInstance());
        }
        // Runs every time the views are set up, including after the activity is recreated.
        presenter.showUpdateDialog();

    }

    /**
     * Each event type is tested on its own: a DoSplash closes this activity, and a
     * ResetInteractSidEvent schedules removal of its sid from the shared list.
     */
    @Override
    public void onEventMainThread(InfoChangeEvent infoChangeEvent)
    {
        if (infoChangeEvent instanceof DoSplash)
        {
            DoSplash splash = (DoSplash) infoChangeEvent;
            this.finish();
        }

        if (infoChangeEvent instanceof ResetInteractSidEvent)
        {
            final ResetInteractSidEvent resetInteractSidEvent = (ResetInteractSidEvent) infoChangeEvent;
            LogUtil.e("main activity 收到 ResetInteractSidEvent");
            //移除列表中的上一个互动直播间小节
            new Handler().postDelayed(() -> {
                // The Handler is created on the main thread, so this runs there 10 s (10 * 1000
                // ms) after the event; the contains check skips the scan when the sid is absent.
                LogUtil.e("移除列表中的上一个互动直播间小节 IneractCountList.size ：" + Constant.IneractCountList.size());
                if (Constant.IneractCountList != null && Constant.IneractCountList.contains(resetInteractSidEvent.sid))
                {
                    for (int i = 0; i < Constant.IneractCountList.size(); i++)
                    {
                        if (Constant.IneractCountList.get(i).intValue() == resetInteractSidEvent.sid)
                        {
                            LogUtil.e("移除了：" + String.valueOf(Constant.IneractCountList.get(i)));
                            // With an int argument, remove(int) removes by position, not by value,
                            // which is why the loop tracks the index.
                            Constant.IneractCountList.remove(i);
                        }
                    }
                }
            }, 10 * 1000);

        }
    }

    /**
     * Left empty; nothing is released when this screen exits a room.
     */
    @Override
    protected void exitRoom()
    {
    }

    @Override
    public boolean swipeBackPriority()
    {
        return false;
    }

    /**
     * Undoes the receiver registration made in initViews and detaches from the default EventBus,
     * so no events reach a destroyed activity.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unregisterReceiver(mNetChangeReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog must exist before download runs, because both the progress listener and the
     * subscriber callbacks call into progressDialog; it is only shown when a fresh download
     * starts.
     */
    @Override
    public void showUpdateProgressDialog(String url)
    {
        apkUrl = url;

        //创建对话框
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在下载...");//标题
        progressDialog.setCanceledOnTouchOutside(false);//点击对话框外边对话框不消失
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//水平进度条

        download();

    }


    private void download()
    {
        //进度监听
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener()
        {
            // The multiplication is done in long before the cast, so large files do not overflow
            // int; for example, 512000 of 2048000 bytes gives 512000 * 100 / 2048000 = 25.
            @Override
            public void update(long bytesRead, long contentLength, boolean done)
            {
                int progress = (int) (bytesRead * 100 / contentLength);
                if (downloadCount == 0 || progress > downloadCount)
                {
                    progressDialog.setProgress(progress);
                }
            }
        };


        // Concatenating with "" turns the Downloads File into its path string before wrapping it
        // again.
        mFileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "");
        mOutputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");

        if (!mFileDir.exists())
        {
            mFileDir.mkdirs();
        }
        // A leftover file with another package name or signature, or no newer than the installed
        // app (an earlier update already installed), is deleted so it gets fetched again.
        if (mOutputFile.exists() && (!isSignedLikeThisApp(mOutputFile) || !isNewerThanThisApp(mOutputFile)))
        {
            mOutputFile.delete();
        }
        // Reaching this point with the file present means it passed both checks, so it goes
        // straight to the installer. openFile leaves the file in place, so the download branch
        // below is skipped.
        if (mOutputFile.exists())
        {
            openFile(mOutputFile);
        }

        if (!mOutputFile.exists())
        {
            progressDialog.show();
            String baseUrl = FileUtils.getHostName(apkUrl);
            // The request runs on the io scheduler and the body stream is written to mOutputFile
            // on the computation scheduler. Callbacks then return to the main thread, where the
            // dialog may be touched. Percentages come from the listener given to getDownloadAPI.
            HttpHelper.getDownloadAPI(baseUrl, downloadProgressListener).download(apkUrl)
                    .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                    .unsubscribeOn(Schedulers.io())//取消订阅 在调度者的io线程
                    .map(responseBody -> responseBody.byteStream())
                    .observeOn(Schedulers.computation())
                    .doOnNext(inputStream -> {

                        try
                        {
                            FileUtils.writeFile(inputStream, mOutputFile);
                        } catch (IOException e)
                        {
                            // Exceptions.propagate wraps the checked IOException so the lambda can
                            // throw it; the stream then ends in onError instead of onCompleted.
                            throw Exceptions.propagate(e);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<InputStream>()
                    {
                        @Override
                        public void onCompleted()
                        {
                            // A failed write goes to onError; openFile still rejects an archive
                            // whose package or signature differs.
                            if (mOutputFile.exists())
                            {
                                progressDialog.dismiss();
                                openFile(mOutputFile);
                            }
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            // Dismissed here too so a failed request or write does not leave the
                            // dialog up.
                            progressDialog.dismiss();
                            ToastUtil.show("下载失败");
                            e.printStackTrace();
                        }

                        // Nothing to do per item; writing happens in doOnNext and installing in
                        // onCompleted.
                        @Override
                        public void onNext(InputStream inputStream)
                        {

                        }
                    });

        }

    }


    /**
     * 打开安装升级程序
     *
     * @param file 升级安装apk的一个file
     */
    private void openFile(File file)
    {
        // Only an archive with this app's package name and signatures reaches the installer;
        // otherwise the call does nothing.
        if (mOutputFile.exists() && isSignedLikeThisApp(file))
        {
            Intent intent = new Intent();
            //执行动作
            intent.setAction(Intent.ACTION_VIEW);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                //7.0以上
                //授予临时读取权限
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //由于没有在Activity环境下启动Activity,设置下面的标签
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri contentUri = FileProvider.getUriForFile(WeltanexApplication.getContext(), "com.weltanex.edu.college.stu.fileProvider", file);
                //执行的数据类型
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else
            {
                //7.0以下
                //由于没有在Activity环境下启动Activity,设置下面的标签
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //执行的数据类型
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            WeltanexApplication.getContext().startActivity(intent);
        }
    }

    /**
     * Whether the archive's version code is above the installed app's.
     */
    private boolean isNewerThanThisApp(File file)
    {
        // Flags 0 is enough because only versionCode is read. An unparsable file gives null and
        // counts as not newer. An archive at 12 against an installed 12 is false, so a leftover of
        // equal version is deleted and fetched again.
        try
        {
            PackageInfo archive = getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            return archive != null && archive.versionCode > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * 校验apk的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeThisApp(File file)
    {
        // An unreadable archive, one without signatures or one for another package is rejected
        // before the installed info is looked up. Arrays.equals then compares the signatures
        // pairwise in order, so both must carry the same signers.
        try
        {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName))
            {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e)
        {
            // Only the lookup of this app itself can throw here; it counts as a mismatch.
            return false;
        }
    }
}
