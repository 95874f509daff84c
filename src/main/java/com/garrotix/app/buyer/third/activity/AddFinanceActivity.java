/*
 * Collects a finance company's phone number, company name, contact person's name, ID card number
 * and one business-license photo, checks them, uploads the photo, and then posts the fields as
 * JSON. A tap on tv_submit runs CheckCommit, then uploadFile. uploadFile sets isUploadingFile,
 * shows the loading dialog and starts the upload in photoManager. When the upload finishes, the
 * listener clears the flag and closes the dialog. Unless the upload failed, it calls UpData, which
 * posts the form with the photo's network path and closes the screen on success. initGridPhoto
 * must run before any click, because the upload path uses the objects it creates.
 */
package com.garrotix.app.buyer.third.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.utils.ChineseUtils;
import com.garrotix.app.utils.IdCardUtil;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PhoneUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public class AddFinanceActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;//手机号
    @BindView(R.id.et_name)
    EditText et_name;//名称
    @BindView(R.id.et_person_name)
    EditText et_person_name;//负责人姓名
    /**
     * ID card number; CheckCommit checks it with IdCardUtil.verify, and UpData sends it as id_num.
     */
    @BindView(R.id.et_number)
    EditText et_number;
    /**
     * Photo grid whose item 0 is read as the business-license image.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    GridPhotoAdapter adapter;
    GridPhotoManager photoManager;
    Dialog gridPhotoDialog;
    LoadingDialog loadingDialog;
    /**
     * Set true in uploadFile and reset only in the upload callback, so a second submit tap during
     * an upload is logged and ignored.
     */
    boolean isUploadingFile = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_finance);
        ButterKnife.bind(this);
        // Camera permission is requested at startup, with a null callback.
        PermissionHelper.requestCameraPermissions(context, null);
        initSystemBar(R.color.background_white, true);
        // Runs after ButterKnife.bind because it passes rv_list to the adapter.
        initGridPhoto();
    }

    @OnClick({R.id.Return, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit://提交
                // When validation fails, CheckCommit has already shown a toast, so this only
                // returns and nothing is uploaded.
                if (!CheckCommit())
                    return;
                uploadFile();
                break;
            case R.id.Return:
                finish();
                break;
        }

    }


    private void initGridPhoto() {
        // Created once here, shown in uploadFile and closed in the upload callback.
        loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener btnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.select:
                        // Each option in the chooser dismisses the dialog once it has started its
                        // action.
                        photoManager.openGallery();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.camera:
                        photoManager.showCamera();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.dispose1:
                        gridPhotoDialog.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog = new GridPhotoDialog(this).initDialog(btnClick);
        adapter = new GridPhotoAdapter(context);
        adapter.initGridPhoto(rv_list, 1, 3, gridPhotoDialog);
        GridPhotoManager.GridPhotoLisener photoListener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int status, String fileKey) {
                // Flag and dialog are reset for every status, so the user can tap submit again
                // after a failed upload.
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag, "上传文件结果=" + fileKey);
                // 2 表示上传失败
                if (status == 2)
                    return;
                UpData();
            }
        };
        // Built last because it needs both the adapter and the listener created above.
        photoManager = new GridPhotoManager(this, adapter, photoListener, 1);
    }

    private void uploadFile() {
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }
        isUploadingFile = true;
        loadingDialog.show();
        // The result arrives in uplodCallBack, so the form is posted only after the photo upload
        // completes.
        photoManager.startUploadFile();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards gallery and camera results to the gallery library so the chosen photo reaches
        // it.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created on the first call to UpData and reused for every later post.
     */
    StringCallback PutCallback;

    private void UpData() {
        if (PutCallback == null) {
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject o = JSON.parseObject(response.body());
                    // When onResult returns true, the success toast and finish() are skipped and
                    // the screen stays open.
                    if (onResult(o))
                        return;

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
        String phone = et_phone.getText().toString();
        String name = et_name.getText().toString();
        String person_name = et_person_name.getText().toString();
        String number = et_number.getText().toString();
        // Item 0's network path comes from the upload that ran just before this call.
        String cardPhotoPath = adapter.getItem(0).getNetImgPath();

        // The path is passed through ProjectUtil.getNormalString before it is sent.
        cardPhotoPath = ProjectUtil.getNormalString(cardPhotoPath);

        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        // The endpoint depends on the stored identity: "Purchasing" posts to the Demander path and
        // "PurchasingChild" to the DemanderChild path.
        switch (identity) {
            case "Purchasing":
                url = "https://api.example/test_api/Demander/add_finance";
                break;
            case "PurchasingChild":
                url = "https://api.example/test_api/DemanderChild/add_finance";
                break;
        }

        // The field names differ from the views: finance_company takes et_name, name takes
        // et_person_name, and business_license takes the photo path.
        JSONObject o = new JSONObject();
        o.put("token", token);
        o.put("phone", phone);
        o.put("finance_company", name);
        o.put("name", person_name);
        o.put("id_num", number);
        o.put("business_license", cardPhotoPath);

        String json = o.toJSONString();
        // The request is tagged with this activity, so it can be found or cancelled by that tag.
        PostRequest request = (PostRequest) OkGo.post(url).tag(this);
        request.upJson(json).execute(PutCallback);
    }


    /**
     * 校验控件中输入的值
     */
    public boolean CheckCommit() {
        String phone = et_phone.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.shortshow(context, "手机号不能为空");
            return false;
        }
        // Checks run in order: empty, then length, then format. For example, a 10-digit entry
        // fails the length check before PhoneUtil is called.
        if (phone.length() != 11) {
            ToastUtil.shortshow(context, "手机号长度为11位");
            return false;
        }
        boolean isTelPhone = PhoneUtil.isTelPhoneNumber(phone);
        if (!isTelPhone) {
            ToastUtil.shortshow(context, "请输入正确的手机号码");
            return false;
        }
        String name = et_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "请输入公司名");
            return false;
        }
        String person_name = et_person_name.getText().toString();
        if (StringUtil.isEmpty(person_name)) {
            ToastUtil.shortshow(context, "请输入负责人姓名");
            return false;
        }
        // The name must pass ChineseUtils.isChinese first and then be 2 to 10 characters long, so
        // a single Chinese character still fails.
        boolean isRealName = ChineseUtils.isChinese(person_name);
        if (!isRealName) {
            ToastUtil.shortshow(context, "负责人姓名为汉字名!");
            return false;
        }
        if (person_name.length() < 2 || person_name.length() > 10) {
            ToastUtil.shortshow(context, "负责人姓名长度为2-10个字!");
            return false;
        }
        String number = et_number.getText().toString();
        boolean idCard = IdCardUtil.verify(number);
        if (!idCard) {
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return false;
        }

        // The photo check comes after all field checks, so errors in the text fields are reported
        // first.
        if (adapter.getValidItemCount() == 0) {
            ToastUtil.shortshow(context, "请上传营业执照!");
            return false;
        }
        // Returning true lets onClick go on to uploadFile.
        return true;
    }
}
