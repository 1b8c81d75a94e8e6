/*
 * Covers the update MainActivity offers at start and the fourth tab's messages, orders and
 * settings. The update test sets up the package manager so that the downloaded file's package info
 * is known. It then repeats the offer through acceptNextOffer, which starts a fresh MainActivity
 * each time: once with the installed version already matching, once with another signature and
 * once with an unwritable file. The orders test follows one unpaid order from pay through cancel
 * to deletion, finding it again by id through status and position because its list position can
 * change. Settings changes are checked on screen and in SPUtil.
 */
package com.weltanex.edu.college.stu.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.BuyCourse;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.view.fragment.MyInfo;
import com.weltanex.edu.college.stu.view.fragment.MyOrder;
import com.weltanex.edu.college.stu.view.fragment.home.HomeProfile;
import com.weltanex.edu.college.stu.view.fragment.profile.ProfileSetting;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update offered at start, and messages, orders and settings from the fourth tab. */
public class ProfileTest extends MineBase {

    @Test
    public void newerVersionDownloadsWithProgress() throws Exception {
        // The host's package manager stands in for the device's archive parser: the downloaded file is this package, signed like the installed app.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath()); // Downloads lies in external storage, as on a device
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The installed app's PackageInfo is changed in place. The archive shares its signatures
        // array, so at first the two match.
        PackageInfo installed = pm.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        installed.signatures = new Signature[]{new Signature("0a1b2c3d")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = installed.packageName;
        archive.signatures = installed.signatures;
        // From here on, an archive lookup for this path returns this PackageInfo, whatever bytes
        // the download writes.
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        startMain(0);
        // Waiting on the dialog's type skips any other dialog shown earlier during start.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("1. 新增课程评价\n2. 修复已知问题", offer.getContentView().getText().toString());
        click(offer.getActionButton(DialogAction.POSITIVE));
        // The wait ends when the file has reached 24576 bytes and the progress dialog has closed,
        // which together mark a finished download.
        waitFor(() -> apk.length() == 24576 && ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must carry a FileProvider content Uri for this authority. Comparing
        // it with getUriForFile checks both the authority and the path.
        assertEquals(FileProvider.getUriForFile(main, "com.weltanex.edu.college.stu.fileProvider", apk), install.getData());

        // That update is now the installed version: its file left in Downloads is not installed again, a new offer fetches its own.
        archive.versionCode = installed.versionCode;
        acceptNextOffer();
        // getNextStartedActivity consumes each intent, so this is the intent from the new offer,
        // and it points at the same file.
        assertEquals(install.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());

        // Signed by someone else: the file is fetched again and nothing is handed to the installer.
        archive.signatures = new Signature[]{new Signature("0badc0de")};
        // The archive info is registered again so the lookup for this path returns the changed
        // signatures.
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        acceptNextOffer();
        // The file reaching full size again shows it was fetched anew. A null next intent shows
        // the installer was not started.
        waitFor(() -> apk.length() == 24576);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The file can't be written (its name links into a missing folder): the progress closes and the user is told.
        assertTrue(apk.delete());
        java.nio.file.Files.createSymbolicLink(apk.toPath(), new File(apk.getParentFile(), "gone/app-release.apk").toPath());
        acceptNextOffer();
        // acceptNextOffer returns only after the progress dialog has closed, so the failure toast
        // can be read at once.
        assertEquals("下载失败", toast());
    }

    /** The app starts again and its update offer is accepted; returns once the progress of that download has shown and closed. */
    private static void acceptNextOffer() throws Exception {
        // The latest dialog is remembered so the wait below ignores the previous offer and reacts
        // only to the one the new activity shows.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // A second MainActivity runs the start-up check again. It is destroyed at the end, as
        // closeMain does for main, so nothing it registered carries over to the next call.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog() != before);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // This waits only for the progress dialog to close, not for the file size, so callers
        // check the size themselves.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        again.pause().stop().destroy();
    }

    @Test
    public void messagesPageAndOrdersFilterPayCancelDelete() throws Exception {
        startMain(3);
        HomeProfile profile = open(main, HomeProfile.class);
        waitFor(() -> "测试学员".equals(((TextView) profile.getView().findViewById(R.id.home_profile_name)).getText().toString()));
        click(profile.getView().findViewById(R.id.home_profile_info_ll));
        MyInfo info = open(main, MyInfo.class);
        // list returns once at least ten messages are in, and the assert pins the first page to
        // exactly ten.
        assertEquals(10, list(info, R.id.recyclerview, 10).getData().size());
        RecyclerView messages = info.getView().findViewById(R.id.recyclerview);
        while (messages.canScrollVertically(1)) messages.scrollBy(0, messages.getHeight()); // the user swipes to the end, where the next page loads
        // A count of twelve shows the next page appended at least two more messages.
        list(info, R.id.recyclerview, 12);

        main.onBackPressed();
        click(profile.getView().findViewById(R.id.home_profile_order_ll));
        MyOrder orders = open(main, MyOrder.class);
        // The loop keeps the last order with status "2" and the last with status "1". If either is
        // missing its index stays -1.
        java.util.List<?> all = list(orders, R.id.recyclerview, 3).getData();
        RecyclerView rv = orders.getView().findViewById(R.id.recyclerview);
        int unpaid = -1, paid = -1;
        for (int i = 0; i < all.size(); i++) {
            if ("2".equals(((BeanOrder) all.get(i)).status)) unpaid = i;
            if ("1".equals(((BeanOrder) all.get(i)).status)) paid = i;
        }
        assertFalse(row(orders, R.id.recyclerview, paid, R.id.btn_cancel).isShown()); // a paid order can't be cancelled: no cancel offered
        tap(rv, row(orders, R.id.recyclerview, unpaid, R.id.btn_pay));
        // The pay button on the order with status "2" must start BuyCourse.
        started(main, BuyCourse.class);
        // The order's id is kept because its position can change after the cancel. status and
        // position look it up again by that id.
        int id = ((BeanOrder) all.get(unpaid)).id;
        tap(rv, row(orders, R.id.recyclerview, unpaid, R.id.btn_cancel));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Once the cancel is confirmed, the same order is expected to show status "3".
        waitFor(() -> "3".equals(status(orders, id)));
        // The position is looked up again by id before the pay-slot button is tapped. Confirming
        // the dialog that follows removes the order from the list.
        tap(rv, row(orders, R.id.recyclerview, position(orders, id), R.id.btn_pay));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitFor(() -> status(orders, id) == null);
        // The server's page 1 for status "2" has no orders, so the removal reached the server too.
        assertEquals(0, standIn("POST", "order/my", "{\"status\":\"2\",\"page\":1}").getJSONObject("data").getJSONArray("orders").length());
    }

    /** With the server out of reach, the messages page shows its error page, not an empty list. */
    @Test
    public void messagesWithoutServerShowError() throws Exception {
        startMain(3);
        HomeProfile profile = open(main, HomeProfile.class);
        waitFor(() -> "测试学员".equals(((TextView) profile.getView().findViewById(R.id.home_profile_name)).getText().toString()));
        // The app is pointed away from the server only after the profile has loaded, so only
        // MyInfo's request fails.
        pointAppAt("http://127.0.0.1:1/");
        click(profile.getView().findViewById(R.id.home_profile_info_ll));
        LoadingLayout loading = open(main, MyInfo.class).getView().findViewById(R.id.loading);
        waitFor(() -> loading.getStatus() == 2);
    }

    /**
     * Returns null once no order with that id is left. list with 0 returns as soon as the adapter
     * is set.
     */
    private static String status(Fragment orders, int id) throws Exception {
        int at = position(orders, id);
        return at < 0 ? null : ((BeanOrder) list(orders, R.id.recyclerview, 0).getData().get(at)).status;
    }

    /**
     * Searches the current data in order and returns the first matching id, or -1 when there is
     * none.
     */
    private static int position(Fragment orders, int id) throws Exception {
        java.util.List<?> data = list(orders, R.id.recyclerview, 0).getData();
        for (int i = 0; i < data.size(); i++) if (((BeanOrder) data.get(i)).id == id) return i;
        return -1;
    }

    @Test
    public void settingsSwitchDefinitionEnvironmentAndLogOut() throws Exception {
        startMain(3);
        click(open(main, HomeProfile.class).getView().findViewById(R.id.home_profile_setting_ll));
        ProfileSetting setting = open(main, ProfileSetting.class);
        SwitchCompat wifi = setting.getView().findViewById(R.id.switch_wifi);
        click(wifi);
        // The first tap only asks for confirmation: declining leaves the switch off.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        waitFor(() -> !wifi.isChecked());
        click(wifi);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Confirming turns the switch on and stores openAllNet as true.
        waitFor(() -> wifi.isChecked() && (boolean) SPUtil.get(main, "openAllNet", false));

        click(setting.getView().findViewById(R.id.ll_definition));
        MaterialDialog choose = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 2 is both the stored Definition value and the item whose label is shown.
        choose.setSelectedIndex(2);
        click(choose.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "高清".equals(((TextView) setting.getView().findViewById(R.id.tv_definition)).getText().toString()));
        assertEquals(2, SPUtil.get(main, "Definition", 0));

        onScreen(view(setting, R.id.environment_et));
        type(setting, R.id.environment_et, " " + baseUrl + " "); // the address typed by hand, here the stand-in's own
        click(setting.getView().findViewById(R.id.environment_change));
        // The spaces typed around the address are trimmed: the live BASE_URL_weltanex and the
        // stored Environment both equal baseUrl exactly.
        assertEquals(baseUrl, UrlMatch.BASE_URL_weltanex);
        assertEquals(baseUrl, SPUtil.get(main, "Environment", ""));
        assertEquals("当前环境：手动环境", ((TextView) view(setting, R.id.environment_now_tv)).getText().toString());
        // Changing the server clears the stored cookie, which is why loggedIn is called again
        // before the next requests.
        assertEquals("", SPUtil.get(main, "cookie", ""));
        loggedIn(); // signed in again on that server

        click(setting.getView().findViewById(R.id.environment_btn));
        MaterialDialog env = (MaterialDialog) ShadowDialog.getLatestDialog();
        env.setSelectedIndex(0);
        click(env.getActionButton(DialogAction.POSITIVE));
        // Index 0 of the environment list must set both the stored Environment and the live base
        // url to TEST_URL.
        waitFor(() -> UrlMatch.TEST_URL.equals(SPUtil.get(main, "Environment", "")) && UrlMatch.TEST_URL.equals(UrlMatch.BASE_URL_weltanex));
        assertEquals("", SPUtil.get(main, "cookie", "")); // the old server's session is dropped

        click(setting.getView().findViewById(R.id.rl_signout));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Confirming the sign-out shows this toast at once, and then FirstActivity is started.
        assertEquals("退出登录成功", toast());
        started(main, FirstActivity.class);
    }
}
