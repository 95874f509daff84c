/*
 * Lets the user add or edit a qualification entry, made of two text fields and one certificate
 * image, and posts it to the server. The int extra type_id picks the mode: zero means add, and any
 * other value means edit, which first loads the stored entry with getData. The certificate comes
 * from the camera (with crop) or the gallery. showImg previews it locally and uploadFile uploads
 * it at once, and only the server path returned by that upload is kept in imgPathCertificate.
 * Submitting runs CheckCommit and then UpData, which passes only once an upload or a loaded entry
 * has set that path.
 */
package com.garrotix.app.design.me.activity;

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
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.GlideUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class AddQualificationActivity extends BaseActivity {
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.et_text2)
    EditText et_text2;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;
    @BindView(R.id.iv_delete_certificate)
    ImageView iv_delete_certificate;
    /**
     * Zero in add mode, otherwise the id of the entry being edited; it is appended to the edit and
     * detail requests.
     */
    int type_id;
    /**
     * Local path of the last picked or cropped image; showImg reads it.
     */
    public String imgPath;
    /**
     * The file whose upload is in flight; cleared when that upload returns a path or fails.
     */
    File currentUploadingFile;
    /**
     * Holds at most one file picked while another upload runs; a newer pick replaces it, so only
     * the latest waiting file is sent.
     */
    File pendingUploadFile;
    /**
     * True from the moment a request is sent until its callback runs; uploadFile uses it to queue
     * a file rather than send uploads in parallel.
     */
    boolean isUploadingFile = false;
    StringCallback uploadFileCallBack;
    private Activity activity = this;
    /**
     * Server-side path of the uploaded or loaded certificate; while it is null or empty,
     * CheckCommit refuses to submit and a tap on the image opens the picker instead of a preview.
     */
    String imgPathCertificate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qualification);
        // Binding must come before init, because init writes tv_title; initDialog must finish
        // before a tap on the image can show the dialog.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        initDialog();
    }

    @OnClick({R.id.Return, R.id.iv_certificate, R.id.iv_delete_certificate, R.id.tv_con})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.iv_certificate:
                // With no server path yet, a tap offers camera or gallery; once a path exists, the
                // tap previews the remote image instead.
                if (StringUtils.isEmpty(imgPathCertificate)) {
                    customDialog.show();
                } else {
                    XpopupImagePreviewUtil.imagePreview(context, iv_certificate, "https://files.app.example/" + imgPathCertificate, true);
                }
                break;
            case R.id.iv_delete_certificate:
                iv_certificate.setImageResource(R.mipmap.my_blog);
                iv_delete_certificate.setVisibility(View.GONE);
                // Clearing the path makes CheckCommit refuse to submit until a new image is
                // uploaded, and makes the next tap open the picker again.
                imgPathCertificate = null;
                break;
            case R.id.tv_con:
                if (!CheckCommit()) {
                    return;
                }
                UpData();
                break;
        }
    }

    private void init() {
        // getExtras() must be non-null, so callers need to pass a bundle; a missing type_id key
        // reads as 0 and gives add mode.
        type_id = getIntent().getExtras().getInt("type_id");
        if (type_id == 0) {
            tv_title.setText("资质添加");
        } else {
            tv_title.setText("资质编辑");
            // Only edit mode fetches the stored entry to fill the form.
            getData();
        }
    }

    /**
     * Picker dialog built once in initDialog and reused for every tap on the empty certificate
     * image.
     */
    Dialog customDialog;
    View customDialogView;
    TextView dispose1;
    TextView camera;
    TextView select;

    private void initDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice closes the dialog; camera and gallery open their own screens, whose
                // results arrive later through callbacks.
                switch (v.getId()) {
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
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        //实例化布局//初始化控件
        dispose1 = (TextView) customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(onClickListener);
        //拍摄
        camera = (TextView) customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(onClickListener);
        //相册
        select = (TextView) customDialogView.findViewById(R.id.select);
        select.setOnClickListener(onClickListener);

        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Dialog width is 80% of the screen width, truncated to int: a 1080-pixel-wide screen
        // gives 864.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8); // 宽度
        customDialog.getWindow().setAttributes(lp);
    }

    public void showCamera() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Permissions are only checked here, not requested; without both, the method shows a toast
        // and stops.
        if (!EasyPermissions.hasPermissions(context, perms)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        /*    功能: 拍照并裁剪
         */
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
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
                //将裁剪完成的uri转为本地路径
                String path = uri.getPath();
                // An empty path is ignored, so the previous image and upload state stay as they
                // were.
                if (!TextUtils.isEmpty(path)) {
                    imgPath = path;//得到本地图片路径后再上传到上传图片接口即可
                    showImg();
                }
            }

            @Override
            public void onCropError(String errorMessage) {
                //裁剪出错
                ToastUtil.shortshow(context, "erooro=" + errorMessage);
            }
        }).openCamera();
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Selection is capped at one image, so the loop normally runs once; any extra result would
        // start its own upload, with uploadFile sending the first and keeping only the latest as
        // pending.
        RxGalleryFinalApi.openMultiSelectImage(activity, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                for (MediaBean bean : imageMultipleResultEvent.getResult()) {
                    String originalImgpath = bean.getOriginalPath();//原始图片路径
                    LogUtil.e(originalImgpath);
                    imgPath = originalImgpath;
                    showImg();
                }
            }
        });
    }

    /**
     * Shows the local file right away and starts its upload; the delete icon appears before the
     * upload finishes, while imgPathCertificate stays empty until the server answers.
     */
    public void showImg() {
        if (StringUtils.isEmpty(imgPath)) {
            LogUtil.e(tag, "图片路径为空");
            return;
        }
        Glide.with(context).load(new File(imgPath)).into(iv_certificate);
        iv_delete_certificate.setVisibility(View.VISIBLE);
        uploadFile(new File(imgPath));
    }

    private void uploadFile(File file) {
        // The old server path is dropped first, so submission is blocked from the moment a new
        // image is chosen until its upload returns a path.
        imgPathCertificate = null;
        // Example: picking A starts its upload; picking B and then C while A runs leaves C as
        // pending, B is never sent, and A's reply is discarded when C is started.
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            pendingUploadFile = file;
            return;
        }
        // One callback object is created lazily and reused by every upload.
        if (uploadFileCallBack == null) {
            uploadFileCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploadingFile = false;
                    // A waiting file takes priority over this reply: the body is not parsed, and
                    // the newer file is uploaded instead.
                    if (pendingUploadFile != null) {
                        File next = pendingUploadFile;
                        pendingUploadFile = null;
                        uploadFile(next);
                        return;
                    }
                    JSONObject result = JSON.parseObject(response.body());
                    // onResult comes from the base class; when it returns true the reply counts as
                    // handled and no path is stored.
                    if (onResult(result)) {
                        return;
                    }
                    JSONObject jsonObject = result.getJSONObject("body");
                    JSONArray jsonArray = jsonObject.getJSONArray("path");
                    //获取到上传图片结果
                    if (jsonArray != null && jsonArray.size() != 0) {
                        String img = jsonArray.getString(0);
                        if (StringUtils.isEmpty(img)) {
                            return;
                        }
                        imgPathCertificate = img;
                        currentUploadingFile = null;
                    } else {
                        ToastUtil.shortshow(context, "数据异常");
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failure also starts any waiting file, and shows the network error only
                    // when nothing else is queued.
                    isUploadingFile = false;
                    currentUploadingFile = null;
                    if (pendingUploadFile != null) {
                        File next = pendingUploadFile;
                        pendingUploadFile = null;
                        uploadFile(next);
                        return;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The busy flag is raised right after the request is queued, and each callback lowers it
        // again.
        currentUploadingFile = file;
        HttpParams params = new HttpParams();
        // Sent as a multipart file field named file.
        params.put("file", file);
        OkGo.<String>post("https://upload.app.example/test_api/upload/upload_file")//
                .tag(this) //
                .params(params)//
                .execute(uploadFileCallBack);
        isUploadingFile = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands camera and crop results to the gallery library, which then calls the crop listener
        // set up in showCamera.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Submit callback, created once and reused; on success it closes the screen.
     */
    StringCallback PutCallback;

    private void UpData() {
        if (PutCallback == null) {
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "提交成功");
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
        String token = UserManager.getInstance().getToken();
        String type = et_text.getText().toString();
        String level = et_text2.getText().toString();

        String url;
        // Add mode posts to add_type; edit mode posts to edit_type with type_id in the query
        // string.
        if (type_id == 0) {
            url = "https://api.app.example/test_api/Design/add_type";
        } else {
            url = "https://api.app.example/test_api/Design/edit_type?type_id=" + type_id;
        }
        //构建body
        JSONObject jsonObject = new JSONObject();
        // The first text field is sent under the key level and the second under type, the same
        // keys getData reads them back from.
        jsonObject.put("token", token);
        jsonObject.put("level", type);
        jsonObject.put("type", level);
        // Reached through onClick only after CheckCommit, so this value is non-empty.
        jsonObject.put("certificate", imgPathCertificate);

        String body = jsonObject.toJSONString();
        OkGo.<String>post(url)
                .tag(this) //
                .upJson(body)//
                .execute(PutCallback);
    }

    /**
     * Checks the two text fields and then the certificate path, in that order; it shows a toast
     * for the first empty one and returns false.
     */
    public boolean CheckCommit() {
        String type = et_text.getText().toString();
        if (StringUtil.isEmpty(type)) {
            ToastUtil.shortshow(context, "请输入设计添加!");
            return false;
        }
        String level = et_text2.getText().toString();
        if (StringUtil.isEmpty(level)) {
            ToastUtil.shortshow(context, "请输入细分行业");
            return false;
        }
        if (StringUtil.isEmpty(imgPathCertificate)) {
            ToastUtil.shortshow(context, "请上传证书图片!");
            return false;
        }
        return true;
    }

    StringCallback callback;

    /**
     * Loads the stored entry for type_id and fills the form; a present certificate is shown from
     * the file host and its path kept, so the entry can be resubmitted without a new upload.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result)) {
                        return;
                    }
                    JSONObject jsonObject = result.getJSONObject("body");
                    et_text.setText(jsonObject.getString("level"));
                    et_text2.setText(jsonObject.getString("type"));
                    imgPathCertificate = jsonObject.getString("certificate");
                    if (!StringUtils.isEmpty(imgPathCertificate)) {
                        GlideUtil.load(context, "https://files.app.example/" + imgPathCertificate, iv_certificate);
                        iv_delete_certificate.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String url = "https://api.app.example/test_api/Design/type_detail?type_id=" + type_id;
        OkGo.<String>post(url)//
                .tag(this) //
                .params("token", token)
                .execute(callback);
    }
}
