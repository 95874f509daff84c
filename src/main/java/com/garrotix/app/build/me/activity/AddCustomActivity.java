/*
 * Gathers a person's phone, name, job and ID number, plus a company name and a business licence
 * image when the company option is chosen, then validates them and posts them as JSON. The licence
 * image is picked from the camera or gallery, previewed at once and uploaded straight away. The
 * server path from that upload is what the form later submits. Permissions come back from
 * SetPermissActivity as modelList, are shown as text, and are sent as comma-joined sn values.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.second.bean.ModelAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ChineseUtils;
import com.garrotix.app.utils.IdCardUtil;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PhoneUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加管理员
 */
public class AddCustomActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_compile)
    EditText et_compile;
    @BindView(R.id.rb_1)
    ImageView rb_1;
    @BindView(R.id.rb_2)
    ImageView rb_2;
    @BindView(R.id.tv_supplier_name)
    EditText tv_supplier_name;
    @BindView(R.id.et_id_num)
    EditText et_id_num;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;
    @BindView(R.id.iv_delete_certificate)
    ImageView iv_delete_certificate;
    @BindView(R.id.tv_text)
    TextView tv_text;

    //是否公司，1 个人(自然人) 2 公司
    int is_company = 1;
    /**
     * Kept as a field so the anonymous picker callbacks can hand this activity to RxGalleryFinal
     * without writing AddCustomActivity.this.
     */
    private Activity activity = this;//为了RxGalleryFinal

    /**
     * Set by both the crop callback and the gallery callback; showImg reads it to preview and
     * upload, and nothing clears it afterwards.
     */
    public String imgPath; //裁剪成功保存图片路径

    Dialog customDialog, promptDialog;
    View customDialogView, promptDialogView;
    TextView dispose1;
    TextView camera;
    TextView select;
    TextView tv_are, tv_deny;

    StringCallback callback;

    /**
     * Null until SetPermissActivity replies; UpData sends an empty permission string when it is
     * null, and submit shows the confirmation dialog whenever ListUtil.isEmpty reports it empty.
     */
    List<ModelAdapterInfo> modelList;

    /**
     * Holds the server path returned by the upload, not the local file. It is set only in the
     * upload success callback and nulled by the delete button, and UpData may rewrite it before
     * sending.
     */
    String imgPathCertificate;//营业执照
    /**
     * Set before each upload request and reset to null by the error callback or after a usable
     * path arrives.
     */
    File currentUploadingFile;
    StringCallback uploadFileCallBack;
    /**
     * Lets uploadFile refuse a second image while one request is in flight; both response
     * callbacks clear it.
     */
    boolean isUploadingFile = false;//是否正在上传图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_identity);
        ButterKnife.bind(this);
        // The camera and storage permissions are checked again in showCamera before the camera
        // opens, whatever this request returned.
        PermissionHelper.requestCameraPermissions(context, null);

        initSystemBar(R.color.background_white, true);
        initDialog();
        promptDialog();
    }

    @OnClick({R.id.Return, R.id.rb_1, R.id.rb_2, R.id.tv_submit, R.id.ll_sz,
            R.id.iv_certificate, R.id.iv_delete_certificate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.rb_1:
                // Individual mode hides the company block but keeps any uploaded licence path;
                // UpData blanks that path when it sends.
                is_company = 1;
                rb_1.setImageResource(R.mipmap.icon_check);
                rb_2.setImageResource(R.mipmap.icon_check2);
                ll_add.setVisibility(View.GONE);

                break;
            case R.id.rb_2:
                is_company = 2;
                rb_1.setImageResource(R.mipmap.icon_check2);
                rb_2.setImageResource(R.mipmap.icon_check);
                ll_add.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_submit:
                if (!CheckData()) {
                    return;
                }
                // With no permissions chosen, submission waits for the prompt dialog, whose
                // confirm button calls UpData; otherwise UpData runs at once.
                if (ListUtil.isEmpty(modelList)) {
                    promptDialog.show();
                } else {
                    UpData();
                }

                break;
            case R.id.ll_sz:
                // Passes status 1 and the current selection, which may be null, to the permission
                // picker; request code 1 routes its reply to the first branch of onActivityResult.
                Intent intent = new Intent(context, SetPermissActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                bundle.putSerializable("modelList", (Serializable) modelList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_certificate:
                /*********营业执照**********/

                if (StringUtils.isEmpty(imgPathCertificate)) {
                    // With no uploaded path the photo source dialog opens. Once an upload has
                    // succeeded, a tap instead previews the server copy at the storage host prefix
                    // plus the stored path. While a picked image is still uploading, or after its
                    // upload failed, the dialog opens again even though a local preview is shown.
                    customDialog.show();
                } else {
                    XpopupImagePreviewUtil.imagePreview(context, iv_certificate, "https://oss.app.example/" + imgPathCertificate, true);
                }
                break;
            case R.id.iv_delete_certificate:
                // Restores the placeholder and hides the delete button; because the path is then
                // nulled, CheckData asks a company for a new licence.
                iv_certificate.setImageResource(R.mipmap.my_blog);
                iv_delete_certificate.setVisibility(View.GONE);
                //执照图片上传成功 记录的路径清空
                imgPathCertificate = null;
                break;
        }
    }

    /**
     * Builds the no-permission confirmation once: confirm dismisses and submits without rerunning
     * CheckData, and deny only dismisses. Its width is 80% of the screen, e.g. (int)(1080 × 0.8) =
     * 864 pixels on a 1080-pixel-wide screen, and its height wraps the content.
     */
    private void promptDialog() {
        promptDialogView = getLayoutInflater().inflate(R.layout.prompt_message_dialog, null);
        tv_are = promptDialogView.findViewById(R.id.tv_are);
        tv_are.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
                UpData();
            }
        });
        tv_deny = promptDialogView.findViewById(R.id.tv_deny);
        tv_deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
            }
        });

        promptDialog = new Dialog(context, R.style.dialog_transparent);
        promptDialog.setContentView(promptDialogView);
        Window window = promptDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER; //设置中心
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        promptDialog.getWindow().setAttributes(layoutParams);
    }

    //提交
    private void UpData() {

        // The response callback is built on the first submit and reused. On success the base
        // onResult check runs first, and only when it returns false does the activity toast and
        // close; a network failure leaves the form open for another try.
        if (callback == null) {
            callback = new StringCallback() {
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
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String job = et_compile.getText().toString();
        String company = "";
        String idNum = et_id_num.getText().toString();
        String permission = "";

        // For a company the field loses the storage host prefix if it has one, keeping the text
        // after it, so prefix + "a/b.jpg" becomes "a/b.jpg". For an individual the field is set to
        // an empty string. Both branches change the field itself, so a later submit sees the
        // rewritten value.
        if (is_company == 2) {
            company = tv_supplier_name.getText().toString();
            if (imgPathCertificate.startsWith("https://oss.app.example/")) {
                imgPathCertificate = imgPathCertificate.split("https://oss.app.example/")[1];
            }
        } else if (is_company == 1) {
            imgPathCertificate = "";
        }

        // Joins each model's sn with commas and no trailing comma: sn values 3, 7 and 9 give
        // "3,7,9". A null or empty list leaves the string empty.
        if (modelList != null) {
            for (int i = 0; i < modelList.size(); i++) {
                String sn = "" + modelList.get(i).getSn();
                permission += sn;
                if (i < modelList.size() - 1) {
                    permission += ",";
                }
            }
        }

        // Every key is always present, with is_company sent as the number 1 or 2. Tagging the
        // request with this activity lets OkGo cancel it by that tag.
        JSONObject json_param = new JSONObject();
        json_param.put("token", token);
        json_param.put("name", name);
        json_param.put("phone", phone);
        json_param.put("job", job);
        json_param.put("is_company", is_company);
        json_param.put("company", company);
        json_param.put("business_license", imgPathCertificate);
        json_param.put("id_num", idNum);
        json_param.put("permission", permission);
        String jsonString = json_param.toJSONString();
        OkGo.<String>post("https://mobile.app.example/test_api/Developer/add_zdy")
                .tag(this)
                .upJson(jsonString)
                .execute(callback);
    }

    //校验提交数据
    public boolean CheckData() {
        // Checks run in form order and stop at the first failure, which shows its own toast and
        // returns false; for example an empty phone fails before the name is read.
        String number = et_phone.getText().toString();
        if (StringUtil.isEmpty(number)) {
            ToastUtil.shortshow(context, "请输入手机号!");
            return false;
        }
        if (number.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位!");
            return false;
        }
        if (!PhoneUtil.isTelPhoneNumber(number)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码!");
            return false;
        }
        String name = et_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "请输入姓名!");
            return false;
        }
        // The name must pass ChineseUtils.isChinese and have at least two characters; only that
        // lower bound is tested here.
        if (!ChineseUtils.isChinese(name)) {
            ToastUtil.shortshow(context, "法人姓名为汉字名!");
            return false;
        }
        if (name.length() < 2) {
            ToastUtil.shortshow(context, "法人姓名长度为2-10个字!");
            return false;
        }
        String compile = et_compile.getText().toString();
        if (StringUtil.isEmpty(compile)) {
            ToastUtil.shortshow(context, "请输入职务!");
            return false;
        }

        // Company name and licence are required only in company mode, and the licence counts only
        // once an upload has succeeded and set imgPathCertificate.
        if (is_company == 2) {
            String address = tv_supplier_name.getText().toString();
            if (StringUtil.isEmpty(address)) {
                ToastUtil.shortshow(context, "请输入公司名称!");
                return false;
            }

            if (StringUtil.isEmpty(imgPathCertificate)) {
                ToastUtil.shortshow(context, "请上传营业执照!");
                return false;
            }

        }

        if (!IdCardUtil.verify(et_id_num.getText().toString())) {
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return false;
        }

        return true;
    }

    /**
     * Builds the photo source dialog once: cancel closes it, while camera and gallery each start
     * the picker before closing it. Its width is 80% of the screen and, unlike the prompt dialog,
     * its height is left at the window default.
     */
    private void initDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        camera = customDialogView.findViewById(R.id.camera);
        select = customDialogView.findViewById(R.id.select);

        View.OnClickListener clickListener = new View.OnClickListener() {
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
        dispose1.setOnClickListener(clickListener);
        camera.setOnClickListener(clickListener);
        select.setOnClickListener(clickListener);

        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER; //设置中心
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        customDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows a toast and stops unless both the camera and the storage write permission are held.
     * Otherwise it opens the camera with a crop step; the results come back through
     * onActivityResult, which forwards every request code except 1 to SimpleRxGalleryFinal.
     */
    public void showCamera() {

        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (!EasyPermissions.hasPermissions(context,perms)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        SimpleRxGalleryFinal instance = SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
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

                // Only a non-empty cropped path replaces imgPath and starts the preview and
                // upload; a cancel only logs and an error only toasts, leaving the current image
                // in place.
                String compressPath = uri.getPath();
                if (!TextUtils.isEmpty(compressPath)) {
                    imgPath = compressPath;
                    showImg();
                }

            }

            @Override
            public void onCropError(String errorMsg) {
                ToastUtil.shortshow(context, "erooro=" + errorMsg);
            }

        });
        instance.openCamera();
    }

    private void openGallery() {
        RxGalleryFinalApi.openMultiSelectImage(activity, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {

            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                List<MediaBean> mediaBeanList = imageMultipleResultEvent.getResult();
                // Each returned path replaces imgPath and calls showImg, so with several results
                // the preview ends on the last one, while uploadFile skips any that arrive during
                // an upload.
                for (MediaBean mediaBean : mediaBeanList) {
                    String compressPath = mediaBean.getOriginalPath();
                    LogUtil.e(compressPath);
                    imgPath = compressPath;
                    showImg();
                }

            }
        });

    }

    /**
     * The local file is shown, and the delete button revealed, before the upload starts, so the
     * preview stays even when the upload fails or is skipped.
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

    /**
     * Returns at once while an upload is in flight. The success callback expects body.path to be a
     * non-empty array and keeps its first entry, e.g. ["x/1.jpg"] gives imgPathCertificate
     * "x/1.jpg"; an absent, empty or blank path keeps the previous value.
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
                    isUploadingFile = false;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    JSONArray path = body.getJSONArray("path");
                    if (path == null || path.size() == 0) {
                        ToastUtil.shortshow(context, "数据异常");
                        return;
                    }

                    String imgUrl = path.getString(0);

                    if (StringUtils.isEmpty(imgUrl)) {
                        return;
                    }

                    imgPathCertificate = imgUrl;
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

        OkGo.<String>post("https://pic.app.example/test_api/upload/upload_file")
                .params(params).tag(this).execute(uploadFileCallBack);

        // The response callbacks arrive after this line has run, so they always find the flag set
        // and clear it.
        isUploadingFile = true;
    }

    /**
     * Request code 1 is the permission picker reply; a missing intent or missing extras leaves
     * both modelList and the label unchanged. The returned list replaces the previous selection
     * completely.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data == null){
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null){
                return;
            }

            // sn values. An empty or missing list shows "无权限".
            modelList = (List<ModelAdapterInfo>) extras.getSerializable("modelList");
            if (ListUtil.isEmpty(modelList)){
                tv_text.setText("无权限");
            }else {
                // The label joins each item's permission text with commas and no trailing comma,
                // e.g. "A" and "B" give "A,B", while UpData sends the sn field of the same items.
                String shuchu = "";
                for (int i = 0; i < modelList.size(); i++) {
                    String permission = modelList.get(i).getPermission();
                    shuchu += permission;
                    if (i < modelList.size() - 1) {
                        shuchu += ",";
                    }
                }
                tv_text.setText(shuchu);
            }
            return;
        } else {
            SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        }

    }
}
