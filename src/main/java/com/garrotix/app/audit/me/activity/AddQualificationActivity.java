/*
 * Lets the user add a new qualification or edit an existing one; the mode depends on the "type_id"
 * intent extra, where zero means add. In edit mode it fetches the saved record and fills both text
 * fields and the certificate image. Picking an image from the camera or gallery, offered by a
 * dialog, shows it locally and starts an upload at once. The server-returned path goes into
 * imgPathCertificate, which the preview tap, validation and submit all read. Submitting checks
 * that both fields and that path are present, then posts a JSON body to the add or edit endpoint
 * and closes the screen on success.
 */
package com.garrotix.app.audit.me.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.lzy.okgo.request.PostRequest;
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
    /**
     * Kept as a field so the anonymous listeners below can pass the activity itself to the gallery
     * library.
     */
    private Activity activity = this;
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.et_text2)
    EditText et_text2;

    @BindView(R.id.tv_title)
    TextView tv_title;


    TextView dispose1;
    TextView camera;
    TextView select;
    /**
     * Set true only after a request is executed; cleared in both upload callbacks so that only one
     * upload runs at a time.
     */
    boolean isUploadingFile = false;
    StringCallback uploadFileCallBack;
    File currentUploadingFile;

    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;
    @BindView(R.id.iv_delete_certificate)
    ImageView iv_delete_certificate;
    StringCallback callback;

    /**
     * Read in init(); any non-zero value is appended to the edit and detail URLs.
     */
    int type_id; //有值表示编辑
    Dialog customDialog;
    View customDialogView;
    /**
     * Local path of the most recently picked or cropped image, as opposed to imgPathCertificate,
     * which holds the server-side path.
     */
    public String imgPath;
    String imgPathCertificate;//上传证书路径


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qualification);
        // Binding must happen before init(), because init writes tv_title and getData later fills
        // the edit texts.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        init();
        // The picker dialog is built once here and reused on every tap of an empty certificate
        // slot.
        initDialog();
    }

    @OnClick({R.id.iv_certificate, R.id.iv_delete_certificate,R.id.Return,R.id.tv_con})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_certificate://证书
                // With no uploaded path yet, a tap opens the source picker; once a path exists, a
                // tap previews the remote image by prefixing the storage base URL.
                if (StringUtils.isEmpty(imgPathCertificate)) {
                    customDialog.show();
                } else {
                    XpopupImagePreviewUtil.imagePreview(context, iv_certificate, "https://oss.sample.example/" + imgPathCertificate,true);
                }
                break;
            case R.id.iv_delete_certificate://删除证书
                iv_certificate.setImageResource(R.mipmap.my_blog);
                iv_delete_certificate.setVisibility(View.GONE);
                // Clearing the server path makes CheckCommit fail until a new image is uploaded,
                // and the next tap opens the picker again.
                imgPathCertificate = null;
                break;
            case R.id.Return:
                finish();
                break;
            case R.id.tv_con:
                // A failed check has already shown its own toast, so nothing is sent.
                if (!CheckCommit()){
                    return;
                }
                UpData();
                break;
            default:
                break;
        }
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 when the key is absent, so a missing extra falls into add mode.
        type_id = bundle.getInt("type_id");
        if (type_id == 0) {//添加
            tv_title.setText("资质添加");
        } else {//编辑
            tv_title.setText("资质编辑");
            getData();
        }

    }

    private void initDialog() {
        // One listener serves all three dialog buttons and dispatches by view id; camera and
        // gallery both dismiss the dialog after launching.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dispose1://取消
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
                    default:
                        break;
                }
            }
        };
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(onClick);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(onClick);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(onClick);

        //将布局设置给Dialog
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window dialogWindow = customDialog.getWindow();
        //获取当前Activity所在的窗体
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获得窗体的属性
        lp.gravity = Gravity.CENTER;
        //设置窗口初始停靠位置.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        dialogWindow.setAttributes(lp);
        //将属性设置给窗体
    }

    public void showCamera() {
        // This method does not request the permissions; if either is missing it shows a toast and
        // returns.
        String[] mPerms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, mPerms)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        SimpleRxGalleryFinal.RxGalleryFinalCropListener Cameralistener = new SimpleRxGalleryFinal
                .RxGalleryFinalCropListener() {

            @Override
            public Activity getSimpleActivity() {
                return activity;
            }

            @Override
            public void onCropSuccess(Uri uri) {
                // The cropped file's path replaces imgPath and triggers the preview and upload; an
                // empty path is ignored.
                String encodedPath = uri.getPath();
                if (!TextUtils.isEmpty(encodedPath)) {
                    imgPath = encodedPath;
                    showImg();
                }
            }

            @Override
            public void onCropError(String errorMsg) {
                ToastUtil.shortshow(context, "erooro=" + errorMsg);
            }

            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }
        };
        SimpleRxGalleryFinal.get()
                .init(Cameralistener)
                .openCamera();
    }

    private void openGallery() {
        // The gallery is asked for at most one image; each result overwrites imgPath and calls
        // showImg.
        int count = 1;
        RxBusResultDisposable<ImageMultipleResultEvent> imageMultipleResultEvent = new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                for (MediaBean mediaBeans : imageMultipleResultEvent.getResult()) {
                    String encodedPath = mediaBeans.getOriginalPath();
                    LogUtil.e(encodedPath);
                    imgPath = encodedPath;
                    showImg();
                }
            }
        };
        RxGalleryFinalApi.openMultiSelectImage(activity, count, imageMultipleResultEvent);
    }


    public void showImg() {
        if (StringUtils.isEmpty(imgPath)) {
            LogUtil.e(tag, "图片路径为空");
            return;
        }
        // The local file is shown right away, but imgPathCertificate changes only when the upload
        // succeeds.
        Glide.with(context).load(new File(imgPath)).into(iv_certificate);
        iv_delete_certificate.setVisibility(View.VISIBLE);
        uploadFile(new File(imgPath));//开始上传图片
    }


    //图片上传
    private void uploadFile(File file) {
        // A call made while an upload is pending returns without sending this file.
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }
        // The callback is created once and reused for later uploads.
        if (uploadFileCallBack == null) {
            uploadFileCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploadingFile = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the response counts as handled and no path is
                    // stored.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    // Expects body.path to be an array whose first element is the stored path; for
                    // example, {"body":{"path":["a/b.jpg"]}} sets imgPathCertificate to "a/b.jpg".
                    JSONArray array = body.getJSONArray("path");
                    if (array == null || array.size() == 0) {
                        ToastUtil.shortshow(context, "数据异常");
                        return;
                    }
                    String string1 = array.getString(0);
                    // An empty first element keeps the previous path.
                    if (StringUtils.isEmpty(string1)) {
                        return;
                    }
                    imgPathCertificate = string1;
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
        currentUploadingFile = file;
        HttpParams params = new HttpParams();
        params.put("file", file);
        PostRequest<String> currentPostRequest = OkGo.<String>post("https://pic.sample.example/test_api/upload/upload_file")//
                .params(params)//上传文件
                .tag(this);
        currentPostRequest.execute(uploadFileCallBack);
        // The flag is set after execute returns, and the callbacks clear it.
        isUploadingFile = true;
    }



    /**
     * 提交资质
     */
    StringCallback PutCallback;

    /**
     * Runs only after CheckCommit passes; like the others, the callback is built once and reused.
     */
    private void UpData() {
        if (PutCallback == null) {
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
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
        String s = et_text.getText().toString();
        String s1 = et_text2.getText().toString();
        String url;
        // Zero posts to the add endpoint; otherwise the id goes in the query string, so type_id 12
        // appends "type_id=12" to the edit URL.
        if (type_id == 0) {
            //添加
            url = "https://mobile.sample.example/test_api/Design/add_type";
        } else {
            //编辑
            url = "https://mobile.sample.example/test_api/Design/edit_type?type_id=" + type_id;
        }

        // The body carries the token plus level from the first field, type from the second, and
        // the uploaded certificate path.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("level", s);
        jsonObject.put("type", s1);
        jsonObject.put("certificate", imgPathCertificate);
        String string = jsonObject.toJSONString();
        PostRequest<String> currentPostRequest = OkGo.<String>post(url)//
                .tag(this);
        // upJson sends the string as the JSON request body, unlike getData, which sends the token
        // as a form parameter.
        currentPostRequest.upJson(string).execute(PutCallback);
    }

    /**
     * Checks run in order and stop at the first missing value, with one toast per failure; the
     * result is true only when both fields are non-empty and a certificate path is stored.
     */
    public boolean CheckCommit() {
        if (StringUtil.isEmpty(et_text.getText().toString())) {
            ToastUtil.shortshow(context, "请输入设计添加!");
            return false;
        } else if (StringUtil.isEmpty(et_text2.getText().toString())) {
            ToastUtil.shortshow(context, "请输入细分行业");
            return false;
        } else if (StringUtil.isEmpty(imgPathCertificate)) {
            ToastUtil.shortshow(context, "请上传证书图片!");
            return false;
        }
        return true;
    }


    /**
     * 获取资质接口数据
     */
    private void getData() {
        // Called only in edit mode; the record's id travels in the query string.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    et_text.setText(body.getString("level"));
                    et_text2.setText(body.getString("type"));
                    // The stored server path becomes imgPathCertificate, so an unchanged record
                    // can be resubmitted without a new upload, and tapping the image previews it
                    // instead of opening the picker.
                    imgPathCertificate = body.getString("certificate");
                    if (!StringUtils.isEmpty(imgPathCertificate)) {
                        GlideUtil.load(context, "https://oss.sample.example/" + imgPathCertificate, iv_certificate);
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
        String url = "https://mobile.sample.example/test_api/Design/type_detail?type_id=" + type_id;
        PostRequest<String> currentPostRequest = OkGo.<String>post(url)//
                .tag(this)
                .params("token", UserManager.getInstance().getToken());
        currentPostRequest.execute(callback);
    }

}
