/*
 * Lets the user add or edit one qualification record: a name, type, level, region and one
 * certificate image. In add mode (`type_id` 0) the form starts empty. Otherwise `init` fills it
 * from the Intent extras and loads the stored image. Picking a photo goes through the dialog, then
 * the camera/crop or gallery picker, then `showImg`, which previews the file locally and starts
 * `uploadFile`. When that upload succeeds, the server-relative path is stored in
 * `imgPathCertificate`. Submitting runs `checkData`, then posts a JSON body to an add or update
 * endpoint chosen by the user's identity. `isUploadingFile` blocks a second upload, and blocks
 * submitting while an upload is in flight.
 */
package com.garrotix.app.build.me.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class AddQualificationsActivity extends BaseActivity {


    /**
     * Kept so the anonymous picker listeners can hand back the Activity itself rather than the
     * listener instance.
     */
    private Activity activity = this;

    /**
     * Only set in edit mode, where they are read from the extras and copied into the text fields.
     * `UpAmend` and `UpData` read the fields again through local variables of the same names.
     */
    String name;
    String level;
    String type;
    String area;
    /**
     * Set when an upload starts and cleared when it finishes or the image is deleted. The upload
     * success handler stores the returned path only while this is non-null, so a delete made
     * during an upload keeps the old path from coming back.
     */
    File currentUploadingFile;

    /**
     * Relative path of the certificate on the image host, without the URL prefix. It stays null
     * until an upload succeeds or edit mode prefills it, and `checkData` refuses to submit while
     * it is empty.
     */
    String imgPathCertificate;//证书照片

    Dialog customDialog;
    View customDialogView;

    TextView dispose1, camera, select;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_type)
    EditText et_type;
    @BindView(R.id.et_level)
    EditText et_level;
    @BindView(R.id.et_area)
    EditText et_area;

    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;
    @BindView(R.id.iv_delete_certificate)
    ImageView iv_delete_certificate;


    /**
     * 0 selects add mode; any other value selects edit mode and is sent as `type_id` in the update
     * request.
     */
    int type_id;


    public String imgPath;


    /**
     * True from the moment an upload request is sent until its success or error callback runs.
     */
    boolean isUploadingFile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qualifications);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // Requests camera permission up front. `showCamera` still checks the camera and storage
        // permissions itself and only shows a toast if they are missing.
        PermissionHelper.requestCameraPermissions(context, null);
        init();
        // Must run before any click reaches `onClick`, because the certificate case shows
        // `customDialog`.
        initDialog();
    }

    @OnClick({R.id.Return, R.id.iv_certificate, R.id.iv_delete_certificate, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;

            case R.id.iv_certificate:
                // With no stored path, the tap opens the camera/gallery chooser. Otherwise it
                // previews the full-size image, built by prefixing the relative path with the host
                // URL.
                if (StringUtils.isEmpty(imgPathCertificate)) {
                    customDialog.show();
                } else {
                    XpopupImagePreviewUtil.imagePreview(context, iv_certificate, "https://oss.example/" + imgPathCertificate, true);
                }
                break;

            case R.id.iv_delete_certificate:
                // Resets to the placeholder and forgets both the stored path and the in-flight
                // file, so `checkData` will ask for a new image.
                iv_certificate.setImageResource(R.mipmap.my_blog);
                iv_delete_certificate.setVisibility(View.GONE);
                imgPathCertificate = null;
                currentUploadingFile = null;
                break;

            case R.id.tv_quit:
                // Validation shows its own toast, so a failed check just stops here.
                if (!checkData()) {
                    return;
                }
                if (type_id == 0) {
                    UpData();
                } else {
                    //修改
                    UpAmend();

                }
                break;

        }
    }


    private void init() {
        // Calls `getExtras()` with no null check, so the starting Intent must always carry extras
        // with "type_id".
        type_id = getIntent().getExtras().getInt("type_id");
        if (type_id == 0) {//添加
            tv_title.setText("添加资质信息");
        } else {//编辑
            tv_title.setText("编辑资质信息");


            level = getIntent().getExtras().getString("level");
            type = getIntent().getExtras().getString("type");
            name = getIntent().getExtras().getString("name");
            area = getIntent().getExtras().getString("area");
            // The stored relative path, later prefixed with the host URL to load it, so the delete
            // button is shown straight away.
            imgPathCertificate = getIntent().getExtras().getString("certificate");


            et_level.setText(level);
            et_type.setText(type);
            et_name.setText(name);
            et_area.setText(area);


            iv_delete_certificate.setVisibility(View.VISIBLE);
            Glide.with(context).load("https://oss.example/" + imgPathCertificate)
                    .placeholder(R.mipmap.iv_default_loading)
                    .error(R.mipmap.iv_default_fail)
                    .into(iv_certificate);

        }


    }


    /**
     * Created on first use and reused for every later update request.
     */
    StringCallback amendCallback;

    private void UpAmend() {
        if (amendCallback == null) {
            amendCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject responseObject = JSON.parseObject(response.body());
                    // `onResult` lets the base class handle a non-success response; when it
                    // returns true nothing more happens here.
                    if (onResult(responseObject))
                        return;
                    ToastUtil.shortshow(context, "已编辑");
                    finish();

                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        String token = UserManager.getInstance().getToken();

        String name = et_name.getText().toString();
        String level = et_level.getText().toString();
        String type = et_type.getText().toString();
        String area = et_area.getText().toString();
        // 只提交相对路径
        if (imgPathCertificate.startsWith("https://oss.example/")) {
            imgPathCertificate = imgPathCertificate.split("https://oss.example/")[1];
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("name", name);
        jsonObject.put("level", level);
        jsonObject.put("type", type);
        jsonObject.put("area", area);
        jsonObject.put("certificate", imgPathCertificate);
        // Unlike the add request, the update carries `type_id`, the value received in the Intent.
        jsonObject.put("type_id", type_id);
        String json = jsonObject.toJSONString();

        // Only the identities "Construction" and "CustomConstruction" have an endpoint here; each
        // posts to its own update path.
        switch (UserManager.getInstance().getIdentity()) {
            //开发商类型
            case "Construction":
                url = "https://mobile.example/test_api/Developer/update_type";
                break;
            //开发商子账号类型
            case "CustomConstruction":
                url = "https://mobile.example/test_api/DeveloperChild/update_type";
                break;
        }
        // Tagging with the Activity lets OkGo requests be cancelled as a group by that tag.
        OkGo.<String>post(url).tag(this)
                .upJson(json)
                .execute(amendCallback);


    }

    private void initDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);

        dispose1 = (TextView) customDialogView.findViewById(R.id.dispose1);
        camera = (TextView) customDialogView.findViewById(R.id.camera);
        select = (TextView) customDialogView.findViewById(R.id.select);

        // One listener serves all three dialog rows. The camera and gallery rows start the picker
        // before dismissing the dialog.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dispose1:
                        customDialog.dismiss();
                        break;
                    case R.id.camera:
                        showCamera();
                        customDialog.dismiss();

                        break;
                    case R.id.select:
                        openGallery();
                        customDialog.dismiss();

                        break;
                }
            }
        };

        dispose1.setOnClickListener(onClickListener);
        camera.setOnClickListener(onClickListener);
        select.setOnClickListener(onClickListener);

        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Makes the dialog 80% of the screen width; on a 1080 px wide screen that is (int) 864.0 =
        // 864 px.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8); // 使用动态屏幕宽度百分比 高=wrap_content
        customDialog.getWindow().setAttributes(lp);
    }


    public void showCamera() {
        // Both the camera and storage permissions are required; if either is missing, the method
        // only shows a toast.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        } else {
            SimpleRxGalleryFinal simpleRxGalleryFinal = SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                @Override
                public Activity getSimpleActivity() {
                    return activity;
                }

                @Override
                public void onCropCancel() {
                    //裁剪被取消
                    LogUtil.e(context, "裁剪被取消");
                }

                @Override
                public void onCropSuccess(Uri uri) {
                    String path = uri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        imgPath = path;
                        showImg();
                    }

                }

                @Override
                public void onCropError(String errorMsg) {
                    ToastUtil.shortshow(context, "erooro=" + errorMsg);
                }
            });
            simpleRxGalleryFinal.openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the gallery library so the camera/crop flow started in
        // `showCamera` can call back into the crop listener.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    private void openGallery() {
        // The limit of 1 means the result normally holds a single image, so the loop runs
        // `showImg` once.
        RxGalleryFinalApi.openMultiSelectImage(activity, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                for (MediaBean mediaBean : imageMultipleResultEvent.getResult()) {
                    String path = mediaBean.getOriginalPath();
                    LogUtil.e(path);
                    imgPath = path;
                    showImg();
                }
            }
        });
    }


    public void showImg() {
        // Skips an empty path, and refuses a new image while an upload is running so two uploads
        // never race for `imgPathCertificate`.
        if (StringUtils.isEmpty(imgPath)) {
            LogUtil.e(tag, "图片路径为空");
            return;
        }
        if (isUploadingFile) {
            ToastUtil.shortshow(context, "正在上传图片,请稍后");
            return;
        }
        // The local file is shown at once, but `imgPathCertificate` changes only after the upload
        // succeeds.
        Glide.with(context).load(new File(imgPath)).into(iv_certificate);
        iv_delete_certificate.setVisibility(View.VISIBLE);
        uploadFile(new File(imgPath));

    }

    /**
     * Checks in order name, type, level, area, certificate and upload state, and stops at the
     * first failure with a toast naming the missing item.
     */
    public boolean checkData() {
        if (StringUtils.isEmpty(et_name.getText().toString())) {
            ToastUtil.shortshow(context, "请输入资质名称");
            return false;
        }

        if (StringUtils.isEmpty(et_type.getText().toString())) {
            ToastUtil.shortshow(context, "请输入资质类别");
            return false;
        }

        if (StringUtils.isEmpty(et_level.getText().toString())) {
            ToastUtil.shortshow(context, "请输入资质等级");
            return false;
        }

        if (StringUtils.isEmpty(et_area.getText().toString())) {
            ToastUtil.shortshow(context, "请输入所属地域");
            return false;
        }

        if (StringUtils.isEmpty(imgPathCertificate)) {
            ToastUtil.shortshow(context, "请您上传证书图片");
            return false;
        }


        // While a replacement image is uploading, this blocks submitting a path that is still the
        // old one.
        if (isUploadingFile) {
            ToastUtil.shortshow(context, "正在上传图片,请稍后");
            return false;
        }

        return true;
    }


    StringCallback UpCallback;

    /**
     * Builds the same JSON body as `UpAmend`, without `type_id`, and posts it to the identity's
     * add endpoint. On success it shows a toast and closes the screen.
     */
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject responseObject = JSON.parseObject(response.body());
                    if (onResult(responseObject))
                        return;
                    ToastUtil.shortshow(context, "已添加");
                    finish();

                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        String token = UserManager.getInstance().getToken();

        String name = et_name.getText().toString();
        String level = et_level.getText().toString();
        String type = et_type.getText().toString();
        String area = et_area.getText().toString();
        // 只提交相对路径
        if (imgPathCertificate.startsWith("https://oss.example/")) {
            imgPathCertificate = imgPathCertificate.split("https://oss.example/")[1];
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("name", name);
        jsonObject.put("level", level);
        jsonObject.put("type", type);
        jsonObject.put("area", area);
        jsonObject.put("certificate", imgPathCertificate);
        String json = jsonObject.toJSONString();

        switch (UserManager.getInstance().getIdentity()) {
            //开发商类型
            case "Construction":
                url = "https://mobile.example/test_api/Developer/add_type";
                break;
            //开发商子账号类型
            case "CustomConstruction":
                url = "https://mobile.example/test_api/DeveloperChild/add_type";
                break;
        }
        OkGo.<String>post(url).tag(this)
                .upJson(json)
                .execute(UpCallback);


    }


    StringCallback uploadFileCallBack;

    /**
     * Sends the file as the multipart field "file". The returned path array's first entry becomes
     * the certificate path.
     */
    private void uploadFile(File file) {
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }
        if (uploadFileCallBack == null) {
            uploadFileCallBack = new StringCallback() {


                @Override
                public void onSuccess(Response<String> response) {
                    // The flag is cleared before anything else, so even a failed or rejected
                    // response allows a new upload.
                    isUploadingFile = false;
                    JSONObject responseObject = JSON.parseObject(response.body());
                    if (onResult(responseObject)) {
                        return;
                    }
                    // Expects a response shaped like `{"body":{"path":[...]}}`; an empty or
                    // missing array shows a data error toast and leaves the old path in place.
                    JSONArray path = responseObject.getJSONObject("body").getJSONArray("path");
                    if (path == null || path.size() == 0) {
                        ToastUtil.shortshow(context, "数据异常");
                        return;
                    }

                    final String filePath = path.getString(0);
                    if (StringUtils.isEmpty(filePath)) {
                        return;
                    }
                    // If the user deleted the image during the upload, `currentUploadingFile` is
                    // null and the returned path is dropped.
                    if (currentUploadingFile != null) {
                        imgPathCertificate = filePath;
                    }
                    currentUploadingFile = null;


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploadingFile = false;
                    currentUploadingFile = null;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Marks which file this upload belongs to before sending; the delete button can clear it
        // while the request is in flight.
        currentUploadingFile = file;
        HttpParams params = new HttpParams();
        params.put("file", file);
        OkGo
                .<String>post("https://pic.example/test_api/upload/upload_file").params(params)
                .tag(this)
                .execute(uploadFileCallBack);
        // Set after `execute`; the callbacks are delivered later, so the flag is already true when
        // they run.
        isUploadingFile = true;
    }
}
