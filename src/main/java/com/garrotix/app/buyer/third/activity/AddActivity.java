/*
 * Runs a form for adding a custom identity, either personal or company, and submits it as JSON.
 * For the company choice, a licence photo is taken by camera with cropping or picked from the
 * gallery, shown at once and uploaded straight away; only the server path from a successful upload
 * is kept in imgPathCertificate. Permissions are picked on SetPermissionActivity under request
 * code 1 and come back through onActivityResult into modelList. Submitting runs CheckData, asks
 * for confirmation when no permission is chosen, then UpData posts the fields.
 */
package com.garrotix.app.buyer.third.activity;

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

public class AddActivity extends BaseActivity {

    @BindView(R.id.et_compile)
    EditText et_compile;
    @BindView(R.id.tv_supplier_name)
    EditText tv_supplier_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_id_num)
    EditText et_id_num;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.rb_1)
    ImageView rb_1;
    @BindView(R.id.rb_2)
    ImageView rb_2;
    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.iv_delete_certificate)
    ImageView iv_delete_certificate;
    @BindView(R.id.tv_text)
    TextView tv_text;

    /**
     * Keeps the activity itself for the anonymous listeners below, which need an Activity rather
     * than their own this.
     */
    private Activity activity = this;
    Dialog customDialog;
    View customDialogView;
    TextView dispose1;    //取消
    TextView camera;      //拍摄照片
    TextView select;      //从相册

    /**
     * Null until SetPermissionActivity returns. It is passed back to that screen when reopened,
     * and its sn values are joined into the submitted permission field.
     */
    List<ModelAdapterInfo> modelList;

    /**
     * 1 个人
     * 2 企业
     */
    int is_company = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_identity);
        ButterKnife.bind(this);
        // Camera permission is asked for up front because showCamera only checks permissions and
        // gives up with a toast when they are missing.
        PermissionHelper.requestCameraPermissions(context, null);
        initSystemBar(R.color.background_white, true);
        // Both dialogs are built once here and only shown or dismissed afterwards, so they must
        // exist before any click can reach onClick.
        initDialog();
        promptDialog();
    }

    @OnClick({R.id.Return, R.id.rb_1, R.id.rb_2, R.id.iv_certificate, R.id.iv_delete_certificate, R.id.ll_sz, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;

            case R.id.iv_certificate:
                // imgPathCertificate is set only after an upload succeeds, so a tap while the
                // picture is still uploading opens the source picker again.
                if (StringUtils.isEmpty(imgPathCertificate)) {
                    customDialog.show();
                } else {
                    // The stored value is the server path, so the storage base URL is put in front
                    // of it to load the remote copy for the preview.
                    XpopupImagePreviewUtil.imagePreview(context, iv_certificate, "https://oss.shopping-app.example/" + imgPathCertificate, true);
                }
                break;

            case R.id.iv_delete_certificate:
                // Clearing currentUploadingFile makes an upload that is still running discard its
                // result when it succeeds, and clearing pendingUploadFile drops any queued file.
                iv_certificate.setImageResource(R.mipmap.my_blog);
                iv_delete_certificate.setVisibility(View.GONE);
                imgPathCertificate = null;
                currentUploadingFile = null;
                pendingUploadFile = null;
                break;

            case R.id.ll_sz:
                Intent intent = new Intent(context, SetPermissionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("status", 1);
                bundle.putSerializable("modelList", (Serializable) modelList);
                intent.putExtras(bundle);
                // Request code 1 is the one onActivityResult handles as the permission result;
                // every other code goes to the gallery library.
                startActivityForResult(intent, 1);
                break;

            case R.id.rb_1:
                is_company = 1;
                rb_1.setImageResource(R.mipmap.icon_check);
                rb_2.setImageResource(R.mipmap.icon_check2);
                // ll_add holds the company-only fields, which CheckData and UpData read only when
                // is_company is 2.
                ll_add.setVisibility(View.GONE);
                break;

            case R.id.rb_2:
                is_company = 2;
                rb_1.setImageResource(R.mipmap.icon_check2);
                rb_2.setImageResource(R.mipmap.icon_check);
                ll_add.setVisibility(View.VISIBLE);
                break;

            case R.id.tv_submit:
                // Validation runs before the permission check, so the confirmation dialog only
                // appears for input that is otherwise valid.
                if (!CheckData()) {
                    return;
                }
                if (ListUtil.isEmpty(modelList)) {
                    // Submitting with no permission chosen needs confirmation; tv_are in
                    // promptDialog then calls UpData.
                    promptDialog.show();
                } else {
                    UpData();
                }
                break;
        }
    }

    //选择图片来源弹窗
    private void initDialog() {
        // One listener serves all three dialog buttons. It closes the dialog after starting the
        // camera or gallery.
        View.OnClickListener onClickListener = new View.OnClickListener() {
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
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(onClickListener);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(onClickListener);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(onClickListener);
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        ViewGroup.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
        WindowManager.LayoutParams attributes = (WindowManager.LayoutParams) layoutParams;
        attributes.gravity = Gravity.CENTER;
        // The dialog is centred at 80% of the screen width, so a 1080 px wide screen gives 864 px.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        customDialog.getWindow().setAttributes(attributes);
    }

    public void showCamera() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both camera and storage permission are needed. If either is missing, the camera is not
        // opened.
        if (!EasyPermissions.hasPermissions(context, perms)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }

        SimpleRxGalleryFinal.get()
                .init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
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
                        // A crop with an empty path is ignored, which leaves the current picture
                        // and upload untouched.
                        String cropPath = uri.getPath();
                        if (!TextUtils.isEmpty(cropPath)) {
                            imgPath = cropPath;
                            showImg();
                        }
                    }

                    @Override
                    public void onCropError(String errorMessage) {
                        ToastUtil.shortshow(context, "erooro=" + errorMessage);
                    }
                })
                .openCamera();
    }

    private void openGallery() {
        // The picker is limited to one image. Each result still goes through showImg, so a second
        // result would only wait in the pending upload slot.
        RxGalleryFinalApi.openMultiSelectImage(activity, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                List<MediaBean> resultList = imageMultipleResultEvent.getResult();
                for (MediaBean mediaBean : resultList) {
                    String filePath = mediaBean.getOriginalPath();
                    LogUtil.e(filePath);

                    imgPath = filePath;
                    showImg();
                }
            }
        });
    }

    /**
     * Local path of the picture most recently chosen or cropped. It is only the source of an
     * upload, never what gets submitted.
     */
    public String imgPath;

    public void showImg() {
        if (StringUtils.isEmpty(imgPath)) {
            LogUtil.e(tag, "图片路径为空");
            return;
        }
        // The local file is shown right away. The delete button appears before the upload
        // finishes.
        Glide.with(context).load(new File(imgPath)).into(iv_certificate);
        iv_delete_certificate.setVisibility(View.VISIBLE);
        uploadFile(new File(imgPath));
    }

    /**
     * Upload state. currentUploadingFile is the file whose response is still wanted,
     * pendingUploadFile holds at most one newer file, and isUploadingFile stays true from execute
     * until either callback runs.
     */
    File currentUploadingFile;
    File pendingUploadFile;
    StringCallback uploadFileCallBack;
    boolean isUploadingFile = false;

    private void uploadFile(final File file) {
        // While an upload is in flight, a new file is kept and uploaded once the current request ends.
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            pendingUploadFile = file;
            return;
        }

        // The callback is created once and reused for every upload, so it reads the shared fields
        // at response time rather than capturing a file.
        if (uploadFileCallBack == null) {
            uploadFileCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploadingFile = false;
                    // If a newer file is waiting, this response is thrown away and the newer file
                    // is uploaded, so the last picture chosen always wins.
                    if (uploadPendingFile()) {
                        return;
                    }
                    // Null here means the picture was deleted while uploading, so the returned
                    // path must not be kept.
                    if (currentUploadingFile == null) {
                        return;
                    }
                    JSONObject result = JSON.parseObject(response.body());
                    boolean onResult = onResult(result);
                    if (onResult) {
                        return;
                    }

                    // The server path is the first element of body.path. Any later elements are
                    // ignored.
                    JSONObject body = result.getJSONObject("body");
                    JSONArray jsonArray = body.getJSONArray("path");
                    if (jsonArray == null || jsonArray.size() == 0) {
                        ToastUtil.shortshow(context, "数据异常");
                        return;
                    }

                    String serverImagePath = jsonArray.getString(0);
                    if (StringUtils.isEmpty(serverImagePath)) {
                        return;
                    }

                    // Only now does the certificate count as uploaded for CheckData and the
                    // preview. Clearing currentUploadingFile marks the request as finished.
                    imgPathCertificate = serverImagePath;
                    currentUploadingFile = null;
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploadingFile = false;
                    // A failed upload leaves imgPathCertificate as it was and moves on to any
                    // waiting file.
                    currentUploadingFile = null;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                    uploadPendingFile();
                }
            };
        }

        // Set before the request goes out, so the success handler can tell whether the picture was
        // deleted in the meantime.
        currentUploadingFile = file;
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", file);

        OkGo.<String>post("https://pic.shopping-app.example/test_api/upload/upload_file")
                .params(httpParams)
                .tag(this)
                .execute(uploadFileCallBack);
        // The flag is raised only after the request is queued. Any showImg call from now until a
        // callback runs puts its file in the pending slot.
        isUploadingFile = true;
    }

    /**
     * Starts the waiting upload if there is one and reports whether it did. The slot is cleared
     * first, so the same file is never sent twice.
     */
    private boolean uploadPendingFile() {
        if (pendingUploadFile == null) {
            return false;
        }
        File nextFile = pendingUploadFile;
        pendingUploadFile = null;
        uploadFile(nextFile);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // The returned list replaces the previous choice completely, including with an empty
            // or null list.
            modelList = (List) extras.getSerializable("modelList");
            if (ListUtil.isEmpty(modelList)) {
                tv_text.setText("无权限");
            } else {
                // Display names are joined with commas, so permissions A and B show as "A,B".
                String str = "";
                for (int i = 0; i < modelList.size(); i++) {
                    str = str + modelList.get(i).getPermission();
                    if (i < modelList.size() - 1) {
                        str = str + ",";
                    }
                }
                tv_text.setText(str);
            }
        } else {
            // Results from the camera and cropping are passed on to the gallery library, which
            // then calls back to onCropSuccess or onCropError.
            SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        }
    }


    Dialog promptDialog;
    View promptDialogView;
    TextView tv_are;
    TextView tv_deny;

    /**
     * Confirmation dialog for submitting without permissions, sized like the picture-source dialog
     * but with its height wrapped to its content.
     */
    private void promptDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_are:
                        promptDialog.dismiss();
                        UpData();
                        break;
                    case R.id.tv_deny:
                        promptDialog.dismiss();
                        break;

                }
            }
        };
        promptDialogView = getLayoutInflater().inflate(R.layout.prompt_message_dialog, null);

        tv_are = promptDialogView.findViewById(R.id.tv_are);
        tv_are.setOnClickListener(onClickListener);
        tv_deny = promptDialogView.findViewById(R.id.tv_deny);
        tv_deny.setOnClickListener(onClickListener);

        promptDialog = new Dialog(context, R.style.dialog_transparent);
        promptDialog.setContentView(promptDialogView);
        ViewGroup.LayoutParams layoutParams = promptDialog.getWindow().getAttributes();
        WindowManager.LayoutParams attributes = (WindowManager.LayoutParams) layoutParams;
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        promptDialog.getWindow().setAttributes(attributes);
    }

    /**
     * Submit callback, created on first use and reused when the user submits again after an error.
     */
    StringCallback callback;

    /**
     * Server path of the uploaded licence. It is null or empty until an upload succeeds and is
     * reset by the delete button.
     */
    String imgPathCertificate;

    /**
     * Reads the form fields, builds the JSON body and posts it. A reply that onResult accepts
     * shows a success toast and closes the screen.
     */
    private void UpData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    boolean onResult = onResult(result);
                    if (onResult) {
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
        switch (is_company) {
            case 1:
                // Personal submissions send an empty licence and company name. This also wipes any
                // licence uploaded earlier, so switching back to company needs a new upload.
                imgPathCertificate = "";
                break;
            case 2:
                company = tv_supplier_name.getText().toString();
                // Only the part after the storage base URL is sent, so a value of base URL plus
                // a/b.jpg is submitted as a/b.jpg, while a bare path passes unchanged.
                if (imgPathCertificate.startsWith("https://oss.shopping-app.example/")) {
                    imgPathCertificate = imgPathCertificate.split("https://oss.shopping-app.example/")[1];
                }
                break;
        }

        String idNum = et_id_num.getText().toString();

        String permission;//权限
        // The sn values are joined with commas, so sn 3 and 5 give "3,5". A null list gives an
        // empty string.
        String permissionshu = "";
        if (modelList != null) {
            for (int i = 0; i < modelList.size(); i++) {
                permissionshu = permissionshu + modelList.get(i).getSn();
                if (i < modelList.size() - 1) {
                    permissionshu = permissionshu + ",";
                }
            }
        }
        permission = permissionshu;

        JSONObject body = new JSONObject();
        body.put("token", token);
        body.put("name", name);
        body.put("phone", phone);
        body.put("job", job);
        body.put("is_company", is_company);
        body.put("company", company);
        body.put("business_license", imgPathCertificate);
        body.put("id_num", idNum);
        body.put("permission", permission);

        String body1 = body.toJSONString();
        OkGo.<String>post("https://mobile.shopping-app.example/test_api/Demander/add_zdy")
                .tag(this)
                .upJson(body1)
                .execute(callback);

    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast, so only one
     * message shows at a time.
     */
    public boolean CheckData() {

        String phone = et_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "请输入手机号!");
            return false;
        } else if (phone.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位!");
            return false;
        } else if (!PhoneUtil.isTelPhoneNumber(phone)) {
            ToastUtil.shortshow(context, "请输入正确的手机号码!");
            return false;
        }

        String shareholderName = et_name.getText().toString();
        if (StringUtil.isEmpty(shareholderName)) {
            ToastUtil.shortshow(context, "请输入姓名!");
            return false;
        } else if (!ChineseUtils.isChinese(shareholderName)) {
            ToastUtil.shortshow(context, "姓名为汉字名!");
            return false;
        } else if (shareholderName.length() < 2 || shareholderName.length() > 10) {
            ToastUtil.shortshow(context, "姓名长度为2-10个字!");
            return false;
        }

        String occupation = et_compile.getText().toString();
        if (StringUtil.isEmpty(occupation)) {
            ToastUtil.shortshow(context, "请输入职务!");
            return false;
        }

        switch (is_company) {
            case 2:
                String enterpriseName = tv_supplier_name.getText().toString();
                if (StringUtil.isEmpty(enterpriseName)) {
                    ToastUtil.shortshow(context, "请输入公司名称!");
                    return false;
                }

                // A company needs a finished upload. A picture that is only shown locally or still
                // uploading does not pass.
                if (StringUtil.isEmpty(imgPathCertificate)) {
                    ToastUtil.shortshow(context, "请上传营业执照!");
                    return false;
                }
                break;
            case 1:
                break;
        }

        String ids = et_id_num.getText().toString();
        // The ID number is checked for both personal and company entries.
        if (!IdCardUtil.verify(ids)) {
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return false;
        }

        return true;
    }
}
