/*
 * Shows and edits the current user's profile. initView fetches it with getMine and fills the text
 * rows and avatar. Row taps open editor fragments or choosers, and onFragmentResult either shows
 * the returned text directly or, for department and job title, sends a putMine2 update through
 * doInfoChange. Changing the avatar is a chain routed by request codes: a permission check in
 * PersonHomePermissionsDispatcher, the chooser dialog, camera or gallery, UCrop cropping, an
 * upload, then doInfoChange. mFullName and mName carry the upload result forward, and a fixed
 * cache file name links the camera launch to its result.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.DataImageUpload;
import com.weltanex.edu.college.stu.model.bean.DataMyInfo;
import com.weltanex.edu.college.stu.model.event.DoHomeProfileRefresh;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.PersonHomePresenter;
import com.weltanex.edu.college.stu.presenter.contract.PersonHomeContract;
import com.weltanex.edu.college.stu.utils.DialogUtils;
import com.weltanex.edu.college.stu.utils.FileUtils;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.utils.thirdparty.UCropUtils;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseDep;
import com.weltanex.edu.college.stu.view.fragment.first.FirstChooseJob;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscription;

//个人信息
@RuntimePermissions
public class PersonHome extends BaseSwipeFragment<PersonHomePresenter> implements PersonHomeContract.View {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;

    @BindView(R.id.personal_home_image)
    ImageView mPersonalHomeImage;
    @BindView(R.id.personal_home_invite_tv)//邀请码
            TextView mPersonalHomeInviteTv;
    @BindView(R.id.personal_home_name_tv)//名字
            TextView mPersonalHomeNameTv;
    @BindView(R.id.personal_home_hospital_tv)//医院名称
            TextView mPersonalHomeHospitalTv;
    @BindView(R.id.personal_home_hospitalLevel_tv)//医院级别
            TextView mPersonalHomeHospitalLevelTv;
    @BindView(R.id.personal_home_phone_tv)//手机号
            TextView mPersonalHomePhoneTv;
    @BindView(R.id.personal_home_email_tv)//邮箱
            TextView mPersonalHomeEmailTv;

    @BindView(R.id.personal_home_dep_tv)//当前科室
            TextView mPersonalHomeDepTv;
    @BindView(R.id.personal_home_job_tv)//职称
            TextView mPersonalHomeJobTv;

    @BindView(R.id.personal_home_invite_ll)
    LinearLayout mPersonalHomeInviteLl;
    @BindView(R.id.personal_home_image_fl)
    FrameLayout mPersonalHomeImageRl;
    @BindView(R.id.personal_home_name_ll)
    LinearLayout mPersonalHomeNameLl;
    @BindView(R.id.personal_home_password_ll)
    LinearLayout mPersonalHomePasswordLl;
    @BindView(R.id.personal_home_hospital_ll)
    LinearLayout mPersonalHomeHospitalLl;
    @BindView(R.id.personal_home_phone_ll)
    LinearLayout mPersonalHomePhoneLl;
    @BindView(R.id.personal_home_email_ll)
    LinearLayout mPersonalHomeEmailLl;
    @BindView(R.id.personal_home_dep_ll)
    LinearLayout mPersonalHomeDepLl;
    @BindView(R.id.personal_home_job_ll)
    LinearLayout mPersonalHomeJobLl;

    /**
     * Last department and job codes returned by the choosers; they stay -1 until a chooser returns
     * and are sent as the body of the update request.
     */
    private int mJobCode = -1;
    private int mDepCode = -1;

    /**
     * Request codes are matched only by value, in onFragmentResult for the editor fragments and in
     * onActivityResult for the camera and gallery, so codes read in the same method must not
     * collide, including the literals 166 and 167.
     */
    public static final int CODE_REQUEST_INVITE = 164;
    private static final int CODE_REQUEST_GALLERY = 160;
    private static final int CODE_REQUEST_CAMERA = 161;
    public static final int CODE_REQUEST_NAME = 162;
    public static final int CODE_REQUEST_EMAIL = 165;
    public static final int CODE_REQUEST_PHONE = 163;

    /**
     * Filled by a successful upload: mName is sent as headImage in the update, and mFullName is
     * what Glide loads once that update succeeds.
     */
    private String mFullName;
    private String mName;

    /**
     * Type tags for doInfoChange; its callbacks compare against them to pick which row and which
     * toast to update.
     */
    private static int CHANGE_DEP = 5;
    private static int CHANGE_JOB = 6;
    private static int CHANGE_HEADICON = 1;
    /**
     * Held as fields so the button listeners can dismiss the dialog; every call to
     * showHeaderIconDialog replaces both with new instances.
     */
    private AlertDialog mAlertDialog;
    private View mDialogHeadIcon;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBackAndStatusBg(mToolbar,mStatusBarBg);
        mToolbarTitle.setText("个人信息");
        // The profile is requested each time the view is built, so the rows always reflect the
        // server rather than cached values.
        getMyInfoFromNet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_perhome;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    private void getMyInfoFromNet() {
        Subscription subscribe = HttpHelper.getHttpService()
                .getMine()
                .compose(new RxHelper<BaseBean<DataMyInfo>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyInfo> baseBean) {
                        // Only status 0 fills the views; 1005 is handled below, and any other
                        // status leaves the screen unchanged.
                        if (baseBean.status == 0){
                            // Most fields are written only when non-null, so the layout's default
                            // text stays for missing values.
                            if (baseBean.data.headImage!=null){
                                Glide.with(PersonHome.this)
                                        .load(baseBean.data.headImage)
                                        .centerCrop()
                                        .into(mPersonalHomeImage);
                            }
                            // A null invitation code shows a prompt instead; tapping the row opens
                            // PersonInvite to bind one.
                            if (baseBean.data.invitationCode == null){
                                mPersonalHomeInviteTv.setText("点击绑定邀请码");
                            }else {
                                mPersonalHomeInviteTv.setText(baseBean.data.invitationCode);
                            }
                            if (baseBean.data.name != null){
                                mPersonalHomeNameTv.setText(baseBean.data.name);
                            }
                            if (baseBean.data.email != null){
                                mPersonalHomeEmailTv.setText(baseBean.data.email);
                            }
                            mPersonalHomePhoneTv.setText(baseBean.data.phone);
                            if (baseBean.data.hospitalName != null){
                                mPersonalHomeHospitalTv.setText(baseBean.data.hospitalName);
                            }
                            if (baseBean.data.hospitalLevel != null){
                                mPersonalHomeHospitalLevelTv.setText(baseBean.data.hospitalLevel);
                            }

                            if (baseBean.data.subjectName != null){
                                mPersonalHomeDepTv.setText(baseBean.data.subjectName);
                            }
                            if (baseBean.data.jobTitleName != null){
                                mPersonalHomeJobTv.setText(baseBean.data.jobTitleName);
                            }
                            // The nickname is cached only when present, while the id is always
                            // stored as text, e.g. id 42 is saved under userId as "42".
                            if (baseBean.data.name != null){
                                SPUtil.put(mActivity,"NickName",baseBean.data.name);
                            }
                            SPUtil.put(mActivity,"userId",String.valueOf(baseBean.data.id));//当前用户ID
                            LogUtil.e("UserId = " + baseBean.data.id);
                        }else if (baseBean.status == 1005){
                            // On 1005 the stored cookie is removed and HttpHelper is reset; no
                            // view is touched.
                            SPUtil.remove(mActivity, "cookie");
                            HttpHelper.setHttpEmpty();
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @OnClick({2131755992, 2131756002, 2131756000, 2131756005, 2131756003, 2131755994, 2131755996, 2131756007,
            2131756009})
    public void onClick(View view){
        // Routes by the clicked row's id. The avatar goes through the dispatcher so camera and
        // storage are granted before the dialog opens. The password row uses plain start because
        // nothing is read back from it.
        switch (view.getId()){
            case R.id.personal_home_image_fl:
                PersonHomePermissionsDispatcher.showHeaderIconDialogWithCheck(PersonHome.this);
                break;
            case R.id.personal_home_invite_ll:
                startForResult(new PersonInvite(),CODE_REQUEST_INVITE);
                break;
            case R.id.personal_home_name_ll:
                startForResult(new PersonName(),CODE_REQUEST_NAME);
                break;
            case R.id.personal_home_password_ll:
                start(new PersonPass());
                break;
            case R.id.personal_home_phone_ll:
                startForResult(new PersonPhone(),CODE_REQUEST_PHONE);
                break;
            case R.id.personal_home_email_ll:
                startForResult(new PersonEmail(),CODE_REQUEST_EMAIL);
                break;
            case R.id.personal_home_dep_ll:
                // 166 and 167 are literal request codes that onFragmentResult checks for the
                // department and job choosers.
                startForResult(new FirstChooseDep(),166);//选择所属科室
                break;
            case R.id.personal_home_job_ll:
                startForResult(new FirstChooseJob(),167);//选择所属职称
                break;
            default:
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only RESULT_OK with a non-null bundle is handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && data != null){
            // Name, email, phone and invite results are only displayed here; no request is sent
            // from this fragment for them.
            if (requestCode == CODE_REQUEST_NAME){//返回修改后的名字
                mPersonalHomeNameTv.setText(data.getString("name"));
            }else if (requestCode == CODE_REQUEST_EMAIL){//返回修改后的邮箱
                mPersonalHomeEmailTv.setText(data.getString("email"));
            }else if (requestCode == CODE_REQUEST_PHONE){//返回修改后的手机号
                mPersonalHomePhoneTv.setText(data.getString("phone"));
            }else if (requestCode == CODE_REQUEST_INVITE){//返回邀请码 +  医院信息
                mPersonalHomeInviteTv.setText(data.getString("invite"));
                mPersonalHomeHospitalTv.setText(data.getString("hospital"));
                mPersonalHomeHospitalLevelTv.setText(data.getString("hospitalLevel"));
            }else if (requestCode == 166){
                // Bundle.getInt gives 0 if the key is absent. For example, depcode 12 becomes the
                // body {"subjectCode":12}, and the row text changes only when the server confirms.
                mDepCode = data.getInt("depcode");

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("subjectCode",mDepCode);
                doInfoChange(jsonObject,CHANGE_DEP);

            }else if (requestCode == 167){
                // Same flow as the department: jobcode 7 becomes {"jobTitleCode":7}, sent with
                // CHANGE_JOB.
                mJobCode = data.getInt("jobcode");

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("jobTitleCode",mJobCode);
                doInfoChange(jsonObject,CHANGE_JOB);
            }
        }
    }

    /*-----------------------------------上传头像 DIALOG-----------------------------------*/
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showHeaderIconDialog() {
        // Reached only through the dispatcher once CAMERA and WRITE_EXTERNAL_STORAGE are granted;
        // each call inflates a new view and builds a new dialog.
        mDialogHeadIcon = View.inflate(mActivity, R.layout.dialog_headicon_choose, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
        builder.setView(mDialogHeadIcon);
        mAlertDialog = builder.create();

        Window window = mAlertDialog.getWindow();
        window.setWindowAnimations(R.style.headicon_dialog_anim_style);
        // x is set to 0 and y to the display height from getHeight. The edited attributes take
        // effect through onWindowAttributesChanged, which runs before show.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();

        mAlertDialog.onWindowAttributesChanged(wl);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();

        // The buttons are found after show. The camera button's width is set to 19/20 of
        // Constant.SCREEN_WIDTH in integer math, e.g. 1080 gives 1026.
        Button cameraBtn = (Button) mDialogHeadIcon.findViewById(R.id.dialog_headicon_camera);
        Button photoBtn = (Button) mDialogHeadIcon.findViewById(R.id.dialog_headicon_photo);
        Button cancelBtn = (Button) mDialogHeadIcon.findViewById(R.id.dialog_headicon_cancel);
        ViewGroup.LayoutParams layoutParams = cameraBtn.getLayoutParams();
        layoutParams.width = Constant.SCREEN_WIDTH * 19 / 20;
        // Each choice launches its picker and then dismisses the dialog; cancel only dismisses.
        cameraBtn.setOnClickListener(v -> {
            choseHeadImageFromCameraCapture();
            mAlertDialog.dismiss();
        });
        photoBtn.setOnClickListener(v -> {
            choseHeadImageFromGallery();
            mAlertDialog.dismiss();
        });
        cancelBtn.setOnClickListener(v -> mAlertDialog.dismiss());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is required, otherwise the dispatcher never learns the outcome and
        // neither the dialog nor the denial handlers run.
        PersonHomePermissionsDispatcher.onRequestPermissionsResult(PersonHome.this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDialog(final PermissionRequest request) {
        // The PermissionRequest is handed to the rationale dialog so its buttons can proceed with
        // the request or cancel it.
        DialogUtils.showRationaleDialog(mActivity, "为了正常使用上传头像功能，需要获取以下权限:\n1、访问设备的照片，媒体内容和文件（即储存空间）\n2、使用摄像头", request);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onDenied() {
        // A denial only shows a toast; the request is not retried until the avatar row is tapped
        // again.
        ToastUtil.muted("未获得权限，无法修改头像");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAsk() {
        // Used when the system will no longer prompt; shows a dialog with the
        // headimage_permission_setting string.
        DialogUtils.showNoAskDialog(mActivity, mActivity.getString(R.string.headimage_permission_setting));
    }

    private void choseHeadImageFromCameraCapture() {
        // The photo goes to a fixed file, headicon_source.jpg in Constant.PATH_CACHE, so each
        // capture overwrites the last. onActivityResult rebuilds the same path to read it, so both
        // names must match. FileProvider.getUriForFile needs the authority and the path to match a
        // configured provider, or it throws.
        File cameraFile = new File(Constant.PATH_CACHE, "headicon_source.jpg");
        //通过FileProvider获取拍照输出的Uri
        Uri imageUri = FileProvider.getUriForFile(mActivity, "com.weltanex.edu.college.stu.fileProvider", cameraFile);
        LogUtil.i("===cameraFile:" + cameraFile);
        LogUtil.i("===imageUri:" + imageUri);
        //跳转到调用系统相机
        Intent intent = new Intent();
        // Grants read access to the content URI for the app handling the capture intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);//设置Action为拍照
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//将拍取的照片保存到指定URI
        startActivityForResult(intent, CODE_REQUEST_CAMERA);
    }

    private void choseHeadImageFromGallery() {
        // Asks any app that can return an openable image; the chosen URI comes back as the result
        // Intent's data.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        //启动一个带有返回值的Activity，请求码为CODE_REQUEST_GALLERY
        startActivityForResult(intent, CODE_REQUEST_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e("onActivityResult----requestCode:" + requestCode + "----resultCode:" + resultCode);

        // A cancel from any step only shows a toast and returns without calling super.
        if (resultCode == Activity.RESULT_CANCELED) {
            ToastUtil.muted("取消");
            LogUtil.e("头像选择取消,resultCode:"+resultCode);
        } else {
            if (resultCode == Activity.RESULT_OK) {
                LogUtil.e("ok;打开头像选择,resultCode:" + resultCode);
                // The pipeline is driven by request codes: gallery or camera leads to
                // startCropActivity, whose result arrives as UCrop.REQUEST_CROP and is uploaded.
                switch (requestCode) {
                    case CODE_REQUEST_GALLERY://相册中选择
                        LogUtil.e("ok图库,requestCode:" + requestCode);
                        Uri selectedUri = data.getData();
                        LogUtil.e("ok图库:" + selectedUri);
                        // A gallery result without a URI shows an error toast and stops the chain.
                        if (null != selectedUri) {
                            LogUtil.e("ok图库,selectedUri:打开了裁剪activity");
                            startCropActivity(data.getData());
                        } else {
                            ToastUtil.error("无法得到选择的照片，图片路径为空");
                        }
                        break;
                    case CODE_REQUEST_CAMERA://拍照
                        LogUtil.e("ok拍照,requestCode:" + requestCode);
                        // The result Intent is not read; the photo is taken from the same cache
                        // path that was passed as EXTRA_OUTPUT.
                        File tempFile = new File(Constant.PATH_CACHE, "headicon_source.jpg");
                        LogUtil.e("ok拍照tempFile:" + tempFile);
                        LogUtil.e("ok拍照:打开了裁剪activity");
                        startCropActivity(Uri.fromFile(tempFile));
                        break;

                    case UCrop.REQUEST_CROP://图片裁剪activity中的跳转
                        LogUtil.e("拿到了裁剪照片,requestCode:" + requestCode);
                        // The cropped URI is turned into a File by FileUtils and uploaded; no
                        // further step runs here.
                        Uri resultUri = UCrop.getOutput(data);
                        LogUtil.e("裁剪照片resultUri:" + resultUri);
                        LogUtil.e("裁剪照片file地址fileUtils获取:" + FileUtils.getUriPath(resultUri));
                        uploadImage(FileUtils.getUriFile(resultUri));

                    default:
                        break;
                }
            }
            // UCrop reports failure through its own result code, which is neither OK nor CANCELED,
            // so it is checked apart from the switch. It logs the error if one is attached and
            // always shows a toast.
            if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    LogUtil.error(cropError, "获得裁剪图片错误");
                }
                ToastUtil.error("获得裁剪图片错误");
                LogUtil.e("crop","获得裁剪图片错误");

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //裁剪跳转
    private void startCropActivity(@NonNull Uri uri) {
        // UCropUtils builds the crop from the source URI to headicon_destination.jpg. Starting it
        // with this fragment sends its result back to this onActivityResult as UCrop.REQUEST_CROP.
        UCrop uCrop = UCropUtils.getUCrop(uri, "headicon_destination.jpg");
        uCrop.start(mActivity, this);
    }

    private void uploadImage(File file) {
        // A null file does nothing. Otherwise the file is posted as an image/jpeg body.
        if (file != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            Subscription subscribe = HttpHelper.getHttpService()
                    .upLoadImage(requestBody)
                    .compose(new RxHelper<BaseBean<DataImageUpload>>().doNet(mActivity))
                    .subscribe(new NetSubscriber<BaseBean<DataImageUpload>>() {
                        @Override
                        public void _onNext(BaseBean<DataImageUpload> dataImageUploadBaseBean) {
                            // On status 0 the returned names are stored and the profile update is
                            // sent with headImage set to mName; any other status ends the chain
                            // with no message.
                            if (dataImageUploadBaseBean.status == 0){
                                mFullName = dataImageUploadBaseBean.data.fullName;//返回图片地址
                                mName = dataImageUploadBaseBean.data.name;//返回的图片名称
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("headImage",mName);
                                doInfoChange(jsonObject,CHANGE_HEADICON);
                            }
                        }
                    });

            addSubscrebe(subscribe);
        }
    }

    private void doInfoChange(JsonObject jsonObject,int type) {

        // Sends only the fields in jsonObject via putMine2. On success the department or job row
        // shows the name the server returns rather than the chooser's code, and the avatar reloads
        // from mFullName, not from the response. A non-zero status shows nothing, and _onError
        // shows a failure toast that matches type.
        Subscription subscribe = HttpHelper.getHttpService()
                .putMine2(jsonObject)
                .compose(new RxHelper<BaseBean<DataMyInfo>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyInfo> baseBean) {
                        if (baseBean.status == 0) {
                            if (type == CHANGE_DEP){
                                mPersonalHomeDepTv.setText(baseBean.data.subjectName);
                                ToastUtil.ok("修改科室成功");
                            }else if (type == CHANGE_JOB){
                                mPersonalHomeJobTv.setText(baseBean.data.jobTitleName);
                                ToastUtil.ok("修改职称成功");
                            }else if (type == CHANGE_HEADICON){
                                Glide.with(PersonHome.this)
                                        .load(mFullName)
                                        .placeholder(R.mipmap.default_header)
                                        .dontAnimate()
                                        .centerCrop()
                                        .into(mPersonalHomeImage);
                                ToastUtil.ok("修改头像成功");
                            }
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        if (type == CHANGE_DEP){
                            ToastUtil.error("修改科室失败");
                        }else if (type == CHANGE_JOB){
                            ToastUtil.error("修改职称失败");
                        }else if (type == CHANGE_HEADICON){
                            ToastUtil.error("修改头像失败");
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The refresh event is posted on every destroy, whether or not anything was changed on
        // this screen.
        EventBus.getDefault().post(new DoHomeProfileRefresh(0));
    }
}
