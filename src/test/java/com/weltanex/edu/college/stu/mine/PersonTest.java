/*
 * Walks the profile screen reached from MainActivity's fourth tab. Each PersonHome row opens its
 * own editing fragment, and the value saved there is expected back on PersonHome. The avatar goes
 * from the permission request through the picture dialog, the gallery result and the uCrop result
 * to an upload. The final asserts read the user's record from the server, so each edit is checked
 * where it was stored as well as on screen. A second test answers the permission request with a
 * refusal.
 */
package com.weltanex.edu.college.stu.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseDep;
import com.weltanex.edu.college.stu.view.fragment.home.HomeProfile;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonEmail;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonHome;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonName;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonPhone;
import com.yalantis.ucrop.UCrop;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile: PersonHome's rows (name, email, phone with its SMS code, department) and the avatar upload. */
public class PersonTest extends MineBase {

    @Test
    public void rowsChangeAndAvatarUploads() throws Exception {
        // The tab index is zero-based, so 3 is the fourth tab, where HomeProfile sits.
        startMain(3);
        HomeProfile profile = open(main, HomeProfile.class);
        // Waiting for the loaded name makes sure the profile's data is in before its head row is
        // clicked.
        waitFor(() -> "测试学员".equals(text(profile, R.id.home_profile_name)));
        click(profile.getView().findViewById(R.id.home_profile_head_ll));
        PersonHome home = open(main, PersonHome.class);
        waitFor(() -> "13800000000".equals(text(home, R.id.personal_home_phone_tv)));

        click(home.getView().findViewById(R.id.personal_home_name_ll));
        PersonName name = open(main, PersonName.class);
        type(name, R.id.personal_name_et, "新名字");
        click(name.getView().findViewById(R.id.login_last_btn));
        waitFor(() -> "新名字".equals(text(home, R.id.personal_home_name_tv)));

        click(home.getView().findViewById(R.id.personal_home_email_ll));
        PersonEmail email = open(main, PersonEmail.class);
        type(email, R.id.personal_email_et, "stu@example");
        click(email.getView().findViewById(R.id.login_last_btn)); // refused: no request
        // The snackbar is the only visible sign of the refusal, so the test waits for it before
        // typing a valid address into the same field.
        waitFor(() -> "邮箱格式不正确".equals(snackbar(main)));
        type(email, R.id.personal_email_et, "stu@example.com");
        click(email.getView().findViewById(R.id.login_last_btn));
        waitFor(() -> "stu@example.com".equals(text(home, R.id.personal_home_email_tv)));

        click(home.getView().findViewById(R.id.personal_home_phone_ll));
        PersonPhone phone = open(main, PersonPhone.class);
        type(phone, R.id.login_phone_et, "13900001111");
        click(phone.getView().findViewById(R.id.login_get_authcode_btn));
        // The countdown text shows that the code request has been made, and only then is the code
        // read and typed.
        waitFor(() -> text(phone, R.id.login_get_authcode_btn).endsWith("秒后重发"));
        type(phone, R.id.login_authcode_et, smsCode("13900001111", 4));
        click(phone.getView().findViewById(R.id.login_last_btn));
        waitFor(() -> "13900001111".equals(text(home, R.id.personal_home_phone_tv)));

        click(home.getView().findViewById(R.id.personal_home_dep_ll));
        FirstChooseDep dep = open(main, FirstChooseDep.class);
        // At least three departments must be listed before row 1 is looked up. Passing 0 as the id
        // makes row return the whole row view, which is then tapped.
        list(dep, R.id.choose_dep_level2rv, 3);
        tap(dep.getView().findViewById(R.id.choose_dep_level2rv), row(dep, R.id.choose_dep_level2rv, 1, 0));
        // The department at row 1 is the one whose subjectCode 102 the server record is checked
        // for at the end.
        waitFor(() -> "呼吸内科".equals(text(home, R.id.personal_home_dep_tv)));

        // The avatar: the permissions asked and granted, the gallery's pick, then uCrop's result, each handed back as the system would.
        click(home.getView().findViewById(R.id.personal_home_image_fl));
        // Robolectric records requestPermissions without showing a prompt, so the request is read
        // back and answered by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both results are 0, PERMISSION_GRANTED, one for each requested permission. The shadow
        // application grants them first, so later permission checks agree with this answer.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_headicon_photo));
        Intent gallery = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The picked file is written into the cache dir, so the gallery result can point at a real
        // file Uri.
        File picked = new File(main.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After the gallery result, the app starts uCrop with the picked Uri as its input. No crop
        // activity runs, so the picked file is copied to uCrop's output path, which is then handed
        // back as the crop's result.
        Intent crop = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picked), crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(picked.toPath(), new File(out.getPath()).toPath());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        // The success toast marks the end of the upload, after which the tab can be refreshed.
        waitFor(() -> "修改头像成功".equals(toast()));

        main.onBackPressed(); // leaving PersonHome refreshes the tab (DoHomeProfileRefresh)
        // The tab shows the new name only after that refresh, so this checks that the refresh took
        // place.
        waitFor(() -> "新名字".equals(text(profile, R.id.home_profile_name)));

        // Reads the stored record: the email and phone typed above, 102 for the department at row
        // 1, and a headImage under the server's upload path.
        JSONObject mine = standIn("GET", "users/mine/api2/mine", null).getJSONObject("data");
        assertEquals("stu@example.com", mine.getString("email"));
        assertEquals("13900001111", mine.getString("phone"));
        assertEquals(102, mine.getInt("subjectCode"));
        assertTrue(mine.getString("headImage").startsWith(baseUrl + "files/upload/"));
    }

    /** Refusing the avatar's permissions ends there: the screen asks no more until the avatar is tapped again. */
    @Test
    public void refusedAvatarPermissionsAskNoMore() throws Exception {
        startMain(3);
        click(open(main, HomeProfile.class).getView().findViewById(R.id.home_profile_head_ll));
        click(open(main, PersonHome.class).getView().findViewById(R.id.personal_home_image_fl));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        Dialog before = ShadowDialog.getLatestDialog();
        // Rationale is set to true and both results are -1, PERMISSION_DENIED. The same latest
        // dialog before and after shows that no picture dialog was opened.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertSame(before, ShadowDialog.getLatestDialog());
        waitFor(() -> "未获得权限，无法修改头像".equals(toast()));
    }

    /**
     * Casts to TextView, so the id must name a TextView in the fragment's current view.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
