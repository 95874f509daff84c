/*
 * Collects a person's phone, name, company and ID number plus one uploaded certificate image, then
 * posts them as JSON to an endpoint chosen by the user's identity. The image comes either from a
 * camera-plus-crop flow or from a one-image gallery pick, both offered in a centered dialog.
 * Either path sets imgPath and calls showImg, which previews the file and hands it to uploadFile.
 * uploadFile runs one upload at a time and parks a later file in pendingUploadFile; a successful
 * upload stores the server path in imgPathCertificate. Submit runs checkData, which requires that
 * path, before UpData sends the form.
 */
package com.garrotix.app.buyer.third.activity;

import android.app.Activity;
import android.app.Dialog;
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
import com.garrotix.app.utils.ChineseUtils;
import com.garrotix.app.utils.IdCardUtil;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PhoneUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AddInformationActivity extends BaseActivity {
    /**
     * Kept so the anonymous listeners below can hand the activity to the gallery library, since
     * this inside them refers to the listener object.
     */
    private Activity activity = this;
    /**
     * Local path of the most recently chosen image, written by both the crop callback and the
     * gallery callback just before showImg reads it.
     */
    public String imgPath;
    /**
     * True from the moment a request is sent in uploadFile until its success or error callback
     * clears it.
     */
    boolean isUploadingFile = false;
    Dialog customDialog;
    View customDialogView;
    StringCallback callback;
    StringCallback uploadFileCallBack;
    /**
     * File whose upload is running. The success handler stores a server path only while this is
     * non-null, so deleting the image mid-upload drops the late result.
     */
    File currentUploadingFile;
    /**
     * Holds at most one waiting file: a second pick during an upload overwrites any earlier
     * waiting one, so only the latest is uploaded next.
     */
    File pendingUploadFile;
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.et_name2) EditText et_name2;
    @BindView(R.id.et_phone)EditText et_phone;
    @BindView(R.id.et_number)EditText et_number;
    @BindView(R.id.iv_certificate)ImageView iv_certificate;
    /**
     * Server-side path of the uploaded image. Empty or null means no image: a tap on the image
     * then opens the picker dialog, and checkData rejects the form.
     */
    String imgPathCertificate;
    @BindView(R.id.iv_delete_certificate)ImageView iv_delete_certificate;
    TextView camera,select,dispose1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_information2);
        initSystemBar(R.color.background_white, true);
        PermissionHelper.requestCameraPermissions(context, null);
        // Binding goes through AddInformationActivity_ViewBinding, which looks the views up in the
        // window's decor view, so it must follow setContentView.
        ButterKnife.bind(this);
        initDialog();
    }

    @OnClick({R.id.Return,R.id.tv_submit,R.id.iv_certificate,R.id.iv_delete_certificate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.iv_certificate:
                // With no uploaded path, the tap starts picking. Once a path exists, the tap
                // previews the remote image built from the storage host prefix plus that path.
                if (StringUtils.isEmpty(imgPathCertificate)){
                    customDialog.show();
                }else {
                    XpopupImagePreviewUtil.imagePreview(context,iv_certificate,"https://oss.sample-host.example/"+imgPathCertificate,true);
                }
                break;
            case R.id.iv_delete_certificate:
                // Resets the image state. Clearing currentUploadingFile and pendingUploadFile
                // means a response still in flight is ignored and no queued file follows it.
                iv_certificate.setImageResource(R.mipmap.my_blog);
                iv_delete_certificate.setVisibility(View.GONE);
                imgPathCertificate = null;
                currentUploadingFile = null;
                pendingUploadFile = null;
                break;
            case R.id.tv_submit:
                // checkData shows its own toast for the first failing field, so nothing else is
                // needed before returning.
                if (!checkData()){

                    return;
                }
            UpData();
            break;

        }
    }

    /**
     * Builds the image-source dialog once. Its three buttons cancel, open the camera or open the
     * gallery, and each closes the dialog after starting its action.
     */
    private void initDialog() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        customDialogView = this.getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(listener);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(listener);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(listener);

        customDialog = new Dialog(context, R.style.dialog_transparent);
        //设置它的ContentView
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The dialog takes 80% of the screen width, truncated to int: a 1080-pixel-wide screen
        // gives 864.
        int width = (int) (ScreenUtils.getScreenWidth() * .8);
        layoutParams.width = width;
        customDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Starts capture only when both camera and external storage permissions are granted; otherwise
     * it only shows a toast.
     */
    public void showCamera() {
        //定义请求的权限
        String[] WRITE_EXTER = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        //验证是否许可权限
        if (!EasyPermissions.hasPermissions(context, WRITE_EXTER)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
        } else {
            SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                @Override
                public Activity getSimpleActivity() {
                    return activity;
                }

                @Override
                public void onCropCancel() {
                    LogUtil.e(context, "裁剪被取消");
                }

                @Override
                public void onCropSuccess(Uri uri) {
                    // The cropped result's URI path is used as the local file path; an empty path
                    // leaves the current image untouched.
                    String path = uri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        imgPath=path;
                        showImg();
                    }
                }

                @Override
                public void onCropError(String message) {
                    ToastUtil.shortshow(context, "erooro=" + message);
                }
            }).openCamera();
        }
    }

    private void openGallery() {
        // At most 1 image can be picked. Each result still goes through showImg, and the upload
        // guard keeps any result that arrives while an upload is running for the next upload.
        RxGalleryFinalApi.openMultiSelectImage(activity, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                List<MediaBean> mMediaBeanList = imageMultipleResultEvent.getResult();
                // Each result item overwrites imgPath and triggers showImg in turn.
                for (MediaBean mediaBean : mMediaBeanList) {
                    String imagepath = mediaBean.getOriginalPath();
                    LogUtil.e(imagepath);
                    imgPath=imagepath;
                    showImg();
                }
            }
        });
    }

    /**
     * The preview and delete button appear at once, before the upload finishes, so a visible image
     * does not mean imgPathCertificate is set yet.
     */
    public void showImg() {
        if(StringUtils.isEmpty(imgPath)) {
            LogUtil.e(tag, "图片路径为空");
            return;
        }

        Glide.with(context).load(new File(imgPath)).into(iv_certificate);
        iv_delete_certificate.setVisibility(View.VISIBLE);
        uploadFile(new File(imgPath));
    }

    private void uploadFile(File file) {
        // Only one upload runs at a time. An image picked meanwhile is displayed and uploaded
        // once the running upload ends.
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            pendingUploadFile = file;
            return;
        }
        // The callback is created on the first upload and reused, so both handlers below work on
        // the activity's fields rather than on per-request state.
        if (null == uploadFileCallBack) {
            uploadFileCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared first so that the recursive uploadFile call below starts a request
                    // instead of re-queueing.
                    isUploadingFile = false;
                    // A queued file wins over this response. Picking A, then B during A's upload,
                    // makes A's success start B's upload and discard A's path; only B's response
                    // sets imgPathCertificate.
                    if (null != pendingUploadFile) {
                        uploadFile(pendingUploadFile);
                        pendingUploadFile = null;
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    // The server path is read from body.path, an array whose first entry is used.
                    // A missing or empty array shows a toast and leaves imgPathCertificate
                    // unchanged.
                    JSONArray jsonArray = jsonObject.getJSONObject("body").getJSONArray("path");
                    if (null == jsonArray || jsonArray.size() == 0) {
                        ToastUtil.shortshow(context, "数据异常");
                        return;
                    }
                    String picPath = jsonArray.getString(0);
                    if (StringUtils.isEmpty(picPath)) return;
                    // currentUploadingFile is null here if the delete button was tapped during the
                    // upload, so the result is dropped; otherwise it is cleared once the path is
                    // stored.
                    if (null == currentUploadingFile) return;
                    imgPathCertificate=picPath;
                    currentUploadingFile = null;
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure the in-flight file is forgotten, and a queued file, if any, is
                    // still uploaded.
                    isUploadingFile = false;
                    currentUploadingFile = null;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    if (null != pendingUploadFile) {
                        uploadFile(pendingUploadFile);
                        pendingUploadFile = null;
                    }
                }
            };
        }
        // Recorded before sending so the success handler can tell the upload is still wanted.
        currentUploadingFile = file;
        HttpParams params = new HttpParams();
        params.put("file", file);
        OkGo.<String>post("https://pic.sample-host.example/test_api/upload/upload_file")
                .params(params)
                .tag(this)
                .execute(uploadFileCallBack);
        isUploadingFile = true;
    }


    /**
     * Builds the submit body from the four fields and imgPathCertificate and posts it. The only
     * caller runs checkData first, which guarantees imgPathCertificate is non-empty before
     * startsWith is called.
     */
    private void UpData() {
        if (null == callback) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result from onResult ends handling; otherwise the form counts as
                    // submitted and the screen closes.
                    if (onResult(jsonObject)) return;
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
        String phone=et_phone.getText().toString();
        String name=et_name.getText().toString();
        String name2=et_name2.getText().toString();
        String number=et_number.getText().toString();
        // Strips the storage host prefix if present: prefix plus "a/b.jpg" splits into an empty
        // string and "a/b.jpg", and index 1 keeps the relative path.
        if (imgPathCertificate.startsWith("https://oss.sample-host.example/")){
            imgPathCertificate = imgPathCertificate.split("https://oss.sample-host.example/")[1];
        }
        String identity= UserManager.getInstance().getIdentity();
        String url="";
        // The two identities post the same body to separate add_manage endpoints.
        switch (identity){
            case "Purchasing":
                url="https://mobile.sample-host.example/test_api/Demander/add_manage";
                break;
            case "PurchasingChild":
                url="https://mobile.sample-host.example/test_api/DemanderChild/add_manage";
                break;
        }
        // et_name2 holds the person's name and is sent as name, while et_name is sent as
        // manage_company. The image path goes out as business_license.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("name", name2);
        jsonObject.put("phone", phone);
        jsonObject.put("manage_company", name);
        jsonObject.put("id_num", number);
        jsonObject.put("business_license", imgPathCertificate);
        String json = jsonObject.toJSONString();
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(callback);
    }
    /**
     * Checks run in screen order and stop at the first failure, which gets its own toast. True
     * means every field passed and an uploaded image path exists.
     */
    public boolean checkData(){
        String phone=et_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "请您输入手机号");
            return false;
        }
        // Exactly 11 characters are required: "13800000000" passes this step and then faces
        // PhoneUtil's check, while a 10-digit entry stops here.
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "请您输入正确的手机号码");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(phone)) {
            ToastUtil.shortshow(context, "请您输入正确的手机号码");
            return false;
        }
        if (StringUtil.isEmpty(et_name.getText().toString())) {
            ToastUtil.shortshow(context, "请您输入所属监理公司");
            return false;
        }
        String name = et_name2.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "请您输入姓名");
            return false;
        }
        if (!ChineseUtils.isChinese(name)) {
            ToastUtil.shortshow(context, "姓名为汉字名!");
            return false;
        }
        // Length counts chars: a two-character name passes, and an 11-character one is rejected.
        if (name.length() < 2 || name.length() > 10) {
            ToastUtil.shortshow(context,"姓名长度为2-10个字!");
            return false;
        }
        if (!IdCardUtil.verify(et_number.getText().toString())) {
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return  false;
        }
        // Only a finished upload fills this, so an image that is still uploading, or whose upload
        // failed, blocks submission.
        if(StringUtil.isEmpty(imgPathCertificate)) {
            ToastUtil.shortshow(context, "请上传营业执照");
            return  false;
        }
        return true;
    }

}
