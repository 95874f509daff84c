/*
 * Collects a phone number, name, job title and ID card number, plus a company name and
 * business-licence photo when the company option is chosen, then posts them as JSON to create a
 * custom identity. The licence photo comes from the camera or the gallery. showImg displays it in
 * iv_certificate and uploads it at once, and the server path returned into imgPathCertificate is
 * what the submit sends. Permissions are picked in SetPermissionsActivity and come back through
 * onActivityResult as modelList. Submit runs CheckData, then calls UpData directly, or first shows
 * a confirm dialog whose agree button calls UpData when no permission was picked.
 */
package com.garrotix.app.supply.third.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
 * 描述：添加自定义身份
 */
public class AddCustomIdentityActivity extends BaseActivity {
    /**
     * Kept so the anonymous gallery and crop callbacks can hand back this activity.
     */
    private Activity activity = this;
    @BindView(R.id.et_phone)
    EditText et_phone;//手机号
    @BindView(R.id.et_name)
    EditText et_name;//姓名
    @BindView(R.id.et_compile)
    EditText et_compile;//职务
    @BindView(R.id.rb_1)
    ImageView rb_1;
    @BindView(R.id.rb_2)
    ImageView rb_2;
    @BindView(R.id.tv_supplier_name)
    EditText tv_supplier_name;//公司名称
    @BindView(R.id.et_id_num)
    EditText et_id_num;//身份证号
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;
    @BindView(R.id.iv_delete_certificate)
    ImageView iv_delete_certificate;
    @BindView(R.id.tv_text)
    TextView tv_text;

    TextView dispose1;

    TextView camera;

    TextView select;

    /**
     * Value 1 hides the company section and sends an empty licence. Value 2 shows the section, and
     * CheckData then requires a company name and a licence. Only these two values are ever set.
     */
    int is_company = 1;

    /**
     * Local path of the latest photo from the camera or gallery, before it is uploaded.
     */
    public String imgPath;

    Dialog customDialog;

    View customDialogView;

    /**
     * Created on the first upload and reused for every later one.
     */
    StringCallback uploadFileCallBack;

    /**
     * Set once a request is queued and cleared in both callbacks. While it is true, uploadFile
     * starts nothing.
     */
    boolean isUploadingFile = false;

    /**
     * The file of the upload in flight. Deleting the picture nulls it, so a success that arrives
     * afterwards is dropped instead of bringing back a deleted licence.
     */
    File currentUploadingFile;

    /**
     * Server path returned by the upload. Null or empty means there is no licence yet, so a tap on
     * iv_certificate opens the picker instead of the preview.
     */
    String imgPathCertificate;

    Dialog promptDialog;//弹窗

    View promptDialogView;

    TextView tv_are;

    TextView tv_deny;

    /**
     * Permissions chosen in SetPermissionsActivity. It stays null until that screen returns a
     * result.
     */
    List<ModelAdapterInfo> modelList;

    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_identity);
        ButterKnife.bind(this);
        // Asks for the camera up front. showCamera later refuses to open unless both camera and
        // storage permission are granted.
        PermissionHelper.requestCameraPermissions(context, null);
        initSystemBar(R.color.background_white, true);
        // Both dialogs are built once here and are only shown or dismissed after that.
        initDialog();
        promptDialog();
    }

    @OnClick({R.id.Return, R.id.rb_1, R.id.rb_2, R.id.iv_certificate, R.id.ll_sz, R.id.iv_delete_certificate, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return://返回
                finish();
                break;
            case R.id.rb_1:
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
            case R.id.iv_certificate:
                // With no uploaded path, offer camera or gallery. With one, preview the remote
                // copy by putting the storage base address in front of the path.
                if (StringUtils.isEmpty(imgPathCertificate)) {
                    customDialog.show();
                } else {
                    XpopupImagePreviewUtil.imagePreview(context,
                            iv_certificate, "https://oss.supply-app.example/" + imgPathCertificate, true
                    );
                }
                break;
            case R.id.iv_delete_certificate:
                // Resets the placeholder and forgets both paths, which also makes the result of
                // any upload in flight be ignored.
                iv_certificate.setImageResource(R.mipmap.my_blog);
                iv_delete_certificate.setVisibility(View.GONE);
                imgPathCertificate = null;
                currentUploadingFile = null;
                break;
            case R.id.ll_sz:
                // onActivityResult uses request code 1 to tell this result apart from camera
                // results. The current selection is passed along so the next screen starts from
                // it.
                Intent intent1 = new Intent(context, SetPermissionsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                bundle.putSerializable("modelList", (Serializable) modelList);
                intent1.putExtras(bundle);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_submit:
                if (CheckData() == false) return;
                // An empty permission selection is allowed but must be confirmed.
                if (ListUtil.isEmpty(modelList)) {
                    promptDialog.show();
                    return;
                }
                UpData();
                break;
        }
    }

    /**
     * Builds the camera/gallery chooser. Each choice starts its action and then dismisses the
     * dialog.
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

        LayoutInflater inflater = getLayoutInflater();
        customDialogView = inflater.inflate(R.layout.layout_avatar_dialog, null);

        dispose1 = (TextView) customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(listener);
        camera = (TextView) customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(listener);
        select = (TextView) customDialogView.findViewById(R.id.select);
        select.setOnClickListener(listener);
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        Window dialogWindow = customDialog.getWindow();
        dialogWindow.getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is 80% of the screen, e.g. 864 px on a screen 1080 px wide.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * 拍照
     */
    public void showCamera() {
        String[] mPermissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Camera and storage must both be granted. Otherwise only a toast is shown.
        if (!EasyPermissions.hasPermissions(context, mPermissions)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        // The crop listener is registered before openCamera. The camera and crop results come back
        // through onActivityResult, which forwards them to SimpleRxGalleryFinal.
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
                // The cropped file's local path becomes imgPath and goes through showImg. An empty
                // path is ignored.
                final String fileP = uri.getPath();
                if (!TextUtils.isEmpty(fileP)) {
                    imgPath = fileP;
                    showImg();
                }
            }

            @Override
            public void onCropError(String errorMsg) {
                ToastUtil.shortshow(context, "erooro=" + errorMsg);
            }
        })
                .openCamera();
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        RxGalleryFinalApi.openMultiSelectImage(
                activity, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        List<MediaBean> list = imageMultipleResultEvent.getResult();
                        // Each returned image is assigned and shown in turn, so when several come
                        // back the last one is kept, and each is passed to uploadFile.
                        for (MediaBean bean : list) {
                            //获取图片路径
                            String originalPath = bean.getOriginalPath();
                            LogUtil.e(originalPath);
                            imgPath = originalPath;
                            showImg();
                        }
                    }
                });
    }

    /**
     * 显示图片
     */
    public void showImg() {
        if (StringUtils.isEmpty(imgPath)) {
            LogUtil.e(tag, "图片路径为空");
            return;
        }
        /* 加载图片 */
        Glide.with(context).load(new File(imgPath)).into(iv_certificate);
        // The upload starts as soon as the image is shown. Submit can only pass once the server
        // has returned a path.
        iv_delete_certificate.setVisibility(View.VISIBLE);
        uploadFile(new File(imgPath));
    }

    /**
     * 上传营业执照图片
     */
    private void uploadFile(File file) {
        // No second request starts while one is running, even though the shown picture has already
        // changed.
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
                    // When onResult returns true, nothing more is read from the response.
                    if (onResult(jsonObject))
                        return;
                    JSONObject body = jsonObject.getJSONObject("body");
                    JSONArray array = body.getJSONArray("path");
                    // Expects body.path to be a non-empty array and keeps only its first element.
                    if (array == null || array.size() == 0) {
                        ToastUtil.shortshow(context, "数据异常");
                        return;
                    }
                    String path = array.getString(0);
                    // A null currentUploadingFile means the picture was deleted during the upload,
                    // so the returned path is thrown away.
                    if (StringUtils.isEmpty(path) || currentUploadingFile == null) {
                        return;
                    }
                    imgPathCertificate = path;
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
        // Recorded before sending so the success callback can tell whether a delete happened in
        // the meantime.
        currentUploadingFile = file;
        HttpParams params = new HttpParams();
        params.put("file", file);
        OkGo.<String>post("https://pic.supply-app.example/test_api/upload/upload_file")
                .params(params)
                .tag(this)
                .execute(uploadFileCallBack);
        // Set only after execute has queued the request. Both callbacks clear it.
        isUploadingFile = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the permission picker. Any other code is forwarded so the crop listener gets
        // the camera result.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Replaces the previous selection. An empty result shows the no-permission label, and
            // submit will then ask for confirmation.
            modelList = (List<ModelAdapterInfo>) bundle.getSerializable("modelList");
            if (ListUtil.isEmpty(modelList)) {
                tv_text.setText("无权限");
                return;
            }
            // Joins permission names with commas and no trailing comma, e.g. names A and B give
            // "A,B".
            String text = "";
            for (int i = 0; i < modelList.size(); i++) {
                ModelAdapterInfo list = modelList.get(i);
                text = text + list.getPermission();
                if (i < modelList.size() - 1) {
                    text = text + ",";
                }
            }
            tv_text.setText(text);
        } else {
            SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Confirms a submit with no permissions. Agree dismisses the dialog and calls UpData without
     * running CheckData again, since CheckData already passed before the dialog was shown.
     */
    private void promptDialog() {
        //选择处理：拒绝和同意.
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
        Window windows = promptDialog.getWindow();
        windows.getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams layoutParams = windows.getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windows.setAttributes(layoutParams);
    }

    /**
     * 提交
     */
    private void UpData() {
        // Created once and reused. A successful response closes this screen.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    ToastUtil.shortshow(context, "提交成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    /* 请求异常处理 */
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String name = et_name.getText().toString();//姓名
        String phone = et_phone.getText().toString();//手机号
        String job = et_compile.getText().toString();//职务
        String company = "";
        // Value 1 sends an empty licence and an empty company name, whatever was entered before.
        if (is_company == 1) {
            imgPathCertificate = "";
        } else if (is_company == 2) {
            company = tv_supplier_name.getText().toString();
            // If the stored path carries the full storage address, only the part after it is sent,
            // e.g. base + "a/b.jpg" gives "a/b.jpg". CheckData has already ensured the path is not
            // empty here.
            if (imgPathCertificate.startsWith("https://oss.supply-app.example/")) {
                imgPathCertificate = imgPathCertificate.split("https://oss.supply-app.example/")[1];
            }
        }
        String id_num = et_id_num.getText().toString();
        String permission = "";
        if (modelList != null) {
            for (int i = 0; i < modelList.size(); i++) {
                ModelAdapterInfo list = modelList.get(i);
                // Joins the sn values with commas, e.g. sn 3 and 7 give "3,7". A null or empty
                // list gives "".
                permission = permission + list.getSn();
                if (i < modelList.size() - 1) {
                    permission = permission + ",";
                }
            }
        }
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("name", name);
        params.put("phone", phone);
        params.put("job", job);
        params.put("is_company", is_company);
        params.put("company", company);
        params.put("business_license", imgPathCertificate);
        params.put("id_num", id_num);
        params.put("permission", permission);
        String upJson = params.toJSONString();
        OkGo.<String>post("https://mobile.supply-app.example/test_api/Supplier/add_zdy").tag(this).upJson(upJson).execute(callback);
    }

    /**
     * Checks the fields in order, shows a toast for the first failure and returns false. The
     * company name and licence are checked only when is_company is 2.
     */
    public boolean CheckData() {
        String mobile = et_phone.getText().toString();
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.shortshow(context, "请输入手机号!");
            return false;
        }
        // Requires exactly 11 characters before the PhoneUtil format check.
        if (mobile.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位!");
            return false;
        }
        if (PhoneUtil.isTelPhoneNumber(mobile) == false) {
            ToastUtil.shortshow(context, "请输入正确的手机号码!");
            return false;
        }
        String nickName = et_name.getText().toString();
        if (StringUtil.isEmpty(nickName)) {
            ToastUtil.shortshow(context, "请输入姓名!");
            return false;
        }
        if (ChineseUtils.isChinese(nickName) == false) {
            ToastUtil.shortshow(context, "姓名为汉字名!");
            return false;
        }
        // Any name shorter than two characters is rejected.
        if (nickName.length() < 2) {
            ToastUtil.shortshow(context, "姓名长度为2-10个字!");
            return false;
        }
        String job = et_compile.getText().toString();
        if (StringUtil.isEmpty(job)) {
            ToastUtil.shortshow(context, "请输入职务!");
            return false;
        }
        if (is_company == 2) {
            String company = tv_supplier_name.getText().toString();
            if (StringUtil.isEmpty(company)) {
                ToastUtil.shortshow(context, "请输入公司名称!");
                return false;
            }
            // The licence counts as present only once the upload has returned a path. A picture
            // that is shown locally but not yet uploaded is not enough.
            if (StringUtil.isEmpty(imgPathCertificate)) {
                ToastUtil.shortshow(context, "请上传营业执照!");
                return false;
            }
        }

        String id_num = et_id_num.getText().toString();
        // The ID number is checked last, for every identity type, by IdCardUtil.verify.
        if (!IdCardUtil.verify(id_num)) {
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return false;
        }
        return true;
    }

}
