/*
 * Lets a user create a new project from a photo grid, a name and a description. Saving runs in
 * stages: checkData validates the form, uploadFile has GridPhotoManager upload the pictures behind
 * a loading dialog, and the upload listener then calls upData. upData posts the name, description,
 * image list and token as JSON to the endpoint chosen by the user's identity. Two flags guard the
 * flow: isUploadingFile blocks a second upload or save while pictures are uploading, and
 * isUploadDataSuccess blocks a repeat submission while a request is out or after it succeeded.
 * Pressing back with unsaved input asks for confirmation through a second dialog.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.ProjectUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ProjectEditorActivity extends BaseActivity {
    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    Dialog gridPhotoDialog;
    GridPhotoManager photoManager;
    GridPhotoAdapter adapter;
    /**
     * True from the start of uploadFile until the upload listener fires; checked by uploadFile and
     * checkData.
     */
    boolean isUploadingFile = false;
    LoadingDialog loadingDialog;
    StringCallback callback;
    /**
     * Set when the submission is sent and again on a successful reply; cleared on a network error
     * or a rejected reply. upData returns at once while it is true.
     */
    boolean isUploadDataSuccess = false;
    Dialog customDialog2;
    View customDialogView2;
    TextView tv_affirm, tv_dispose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_editor);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Camera permission is requested up front with no callback, so its result is not handled
        // here.
        PermissionHelper.requestCameraPermissions(context, null);
        initGridPhoto();
        initDialog2();
    }

    @OnClick({R.id.Return, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                String name = et_name.getText().toString();
                String text = et_text.getText().toString();
                // Back closes the screen directly only when there is no valid photo and both text
                // fields are empty; any input opens the discard confirmation instead.
                if (adapter.getValidItemCount() == 0 && StringUtils.isEmpty(name) && StringUtils.isEmpty(text)) {
                    finish();
                } else {
                    customDialog2.show();
                }
                break;
            case R.id.tv_save:
                // A failed check leaves the user on the form with the toast chosen by checkData.
                if(!checkData()) return;
                uploadFile();
                break;
            default:
                break;
        }
    }

    private void initGridPhoto() {
        // Created once, shown when an upload starts and closed by the upload listener.
        loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");
        // Handles the photo-source chooser: cancel, camera or gallery, and each choice also closes
        // the chooser.
        View.OnClickListener onClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dispose1:
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.camera:
                        photoManager.showCamera();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.select:
                        photoManager.openGallery();
                        gridPhotoDialog.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter = new GridPhotoAdapter(context);
        adapter.initGridPhoto(rv_list, 6, 3, gridPhotoDialog);
        GridPhotoManager.GridPhotoLisener lisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int state, String url) {
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag, "上传文件结果=" + url);
                if(state == 2) return;
                upData();
            }
        };
        photoManager = new GridPhotoManager(this, adapter, lisener, 6);
    }

    private void uploadFile() {
        // A second save while pictures are uploading is ignored with only a log entry.
        if(isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }
        isUploadingFile = true;

        loadingDialog.show();
        photoManager.startUploadFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to SimpleRxGalleryFinal after the base class has
        // handled it.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    private void upData() {
       if(isUploadDataSuccess) return;
        if(callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The flag is set first and cleared again if onResult rejects the reply, so
                    // the user can save again.
                    isUploadDataSuccess = true;
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        isUploadDataSuccess = false;
                        return;
                    }
                    ToastUtil.longshow(context, "保存成功");
                    // Finishing is delayed by one second so the success toast can be seen; the
                    // timer cancels itself once it has run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            finish();
                        }
                    }, 1000);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploadDataSuccess = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // ProjectUtil builds the image-list string from the adapter's entries.
        String imgs = ProjectUtil.getImgListStrFromAdapter(adapter);
        String token = UserManager.getInstance().getToken();
        String name = et_name.getText().toString();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        switch(identity) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/add_project";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/add_project";
                break;
        }
        String info = et_text.getText().toString();
        // Here the token goes inside the JSON body, unlike the details screen, which sends it as a
        // form parameter.
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("project_name", name);
        json.put("project_info", info);
        json.put("project_img", imgs);
        String jsonStr = json.toJSONString();
        PostRequest request = (PostRequest) OkGo.post(url).tag(this);
        request.upJson(jsonStr).execute(callback);
        // Setting the flag after dispatch stops later upload callbacks from submitting again until
        // this request's callback clears it.
        isUploadDataSuccess = true;
    }

    /**
     * The checks run in order (photos, name, description, upload in progress), and only the first
     * one that fails shows its toast.
     */
    public boolean checkData() {
        if (adapter.getValidItemCount() == 0) {
            ToastUtil.shortshow(context, "请上传图片!");
            return false;
        }
        if (StringUtil.isEmpty(et_name.getText().toString())) {
            ToastUtil.shortshow(context, "请输入工程标题!");
            return false;
        }
        if (StringUtil.isEmpty(et_text.getText().toString())) {
            ToastUtil.shortshow(context, "请输入工程介绍!");
            return false;
        }
        if (isUploadingFile) {
            ToastUtil.shortshow(context, "正在上传图片,请稍后!");
            return false;
        }
        return true;
    }

    private void initDialog2() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_affirm:
                        // Confirming discards the entered data by closing the screen.
                        finish();
                        break;
                    case R.id.tv_dispose:
                        customDialog2.dismiss();
                        break;
                }
            }
        };
        customDialogView2 = getLayoutInflater().inflate(R.layout.return_dialog, null);
        tv_affirm = (TextView) customDialogView2.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(onClickListener);
        tv_dispose = (TextView) customDialogView2.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(onClickListener);
        customDialog2 = new Dialog(context, R.style.dialog_transparent);
        customDialog2.setContentView(customDialogView2);
        WindowManager.LayoutParams lp = customDialog2.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is 80% of the screen width, and y = 0 keeps it centred with no vertical
        // offset.
        lp.width = (int) (0.8 * ScreenUtils.getScreenWidth()); // 宽度
        lp.y = 0;
        customDialog2.getWindow().setAttributes(lp);
    }
}
