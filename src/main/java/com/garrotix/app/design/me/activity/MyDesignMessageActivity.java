/*
 * A form screen for a designer's legal-person details: it loads saved values from the server, lets
 * the user attach one image in each of four categories, uploads them one after another and then
 * posts the whole form as JSON. onCreate reads the "code" extra, starts the template-path and
 * saved-info requests, and builds four independent picker/upload sets, one per image grid.
 * Submitting runs CheckCommit, then uploadFile; each grid's upload callback starts the next grid's
 * upload, and the fourth grid's callback calls UpData. A result code of 2 from any upload stops
 * the chain at that point. A separate button downloads a template file whose path comes from the
 * get_proxy request.
 */
package com.garrotix.app.design.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.design.home.activity.DesignActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.utils.ChineseUtils;
import com.garrotix.app.utils.IdCardUtil;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.ProjectUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;

/**
 * Describe：个人信息填写
 */
public class MyDesignMessageActivity extends BaseActivity {

    /**
     * Four image grids; from the keys used in getData and UpData, rv_list holds business_license,
     * rv_list2 proxy_img, rv_list3 proxy_front and rv_list4 proxy_back.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_list2)
    RecyclerView rv_list2;
    @BindView(R.id.rv_list3)
    RecyclerView rv_list3;
    @BindView(R.id.rv_list4)
    RecyclerView rv_list4;


    /**
     * Legal person's name: prefilled from legal_person when the server has a value, checked in
     * CheckCommit and sent back as legal_person.
     */
    @BindView(R.id.et_person_name)
    EditText et_person_name;

    /**
     * ID number: prefilled from id_num, must pass IdCardUtil.verify before submit, sent as id_num.
     */
    @BindView(R.id.et_number)
    EditText et_number;

    /**
     * Read-only display of design_name from the saved-info response; it is never sent back.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Read-only display of the phone number from the saved-info response.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;

    /**
     * Website field: prefilled from web_url and sent as web_url; CheckCommit applies no check to
     * it.
     */
    @BindView(R.id.et_url)
    EditText et_url;

    /**
     * State for grid 1. Each grid has its own loading dialog, photo manager, adapter, picker
     * dialog and in-progress flag, so the four uploads never share state.
     */
    LoadingDialog loadingDialog;
    GridPhotoManager photoManager;
    GridPhotoAdapter adapter;
    Dialog gridPhotoDialog;
    /**
     * 判断文件是否正在上传
     */
    boolean isUploadingFile = false;

    /**
     * State for grid 2, mirroring grid 1.
     */
    LoadingDialog loadingDialog2;
    GridPhotoManager photoManager2;
    GridPhotoAdapter adapter2;
    Dialog gridPhotoDialog2;
    /**
     * 判断文件是否正在上传
     */
    boolean isUploadingFile2 = false;


    /**
     * State for grid 3, mirroring grid 1.
     */
    LoadingDialog loadingDialog3;
    GridPhotoManager photoManager3;
    GridPhotoAdapter adapter3;
    Dialog gridPhotoDialog3;
    /**
     * 判断文件是否正在上传
     */
    boolean isUploadingFile3 = false;


    /**
     * State for grid 4, mirroring grid 1.
     */
    LoadingDialog loadingDialog4;
    GridPhotoManager photoManager4;
    GridPhotoAdapter adapter4;
    Dialog gridPhotoDialog4;
    /**
     * 判断文件是否正在上传
     */
    boolean isUploadingFile4 = false;

    /**
     * Built anew on each download so the destination folder uses the current user's phone number.
     */
    FileCallback fileCallBack;
    /**
     * Relative path of the template file, set by getUrl's callback and appended to the file host
     * in downloadFile; it stays null until get_proxy succeeds.
     */
    String proxy_template;

    /**
     * Caller-supplied mode read in init; it only decides what happens after a successful submit in
     * UpData.
     */
    int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message3);
        // Views must be bound before getData's callback writes into them.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // init runs first so code is set before any submit can read it.
        init();
        getUrl();
        // The response handler writes into adapter to adapter4, which the initGridPhoto calls
        // below create; the response is handled after onCreate returns, so the adapters exist by
        // then.
        getData();
        initGridPhoto();
        initGridPhoto2();
        initGridPhoto3();
        initGridPhoto4();
    }

    @OnClick({R.id.Return, R.id.tv_con, R.id.tv_psd})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.Return:
                finish();
                break;
            case R.id.tv_con:
                // Validation runs before any upload, so a failed check leaves every grid
                // untouched.
                if (!CheckCommit()) {
                    return;
                }
                // Only grid 1's upload starts here; grids 2 to 4 and the final post follow through
                // the upload callbacks.
                uploadFile();
                break;
            case R.id.tv_psd:
                downloadFile();
                break;
        }
    }

    private void init() {
        // getInt returns 0 when the key is absent, and 0 matches neither case in UpData, so the
        // screen then stays open after a successful submit.
        code = getIntent().getExtras().getInt("code");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and picker results to the gallery library so images chosen there reach
        // it.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created once and reused, because downloadFile may call getUrl again whenever the path is
     * still missing.
     */
    StringCallback UrlCallback;

    private void getUrl() {
        if (UrlCallback == null) {
            UrlCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the body is not read, so proxy_template keeps its
                    // previous value.
                    if (onResult(jsonObject))
                        return;
                    JSONObject object = jsonObject.getJSONObject("body");
                    proxy_template = object.getString("proxy_template");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("https://mobile.app-server.example/test_api/Index/get_proxy")
                .tag(this)
                .execute(UrlCallback);
    }

    /**
     * Needs storage permission and a known proxy_template; without either it shows a toast and
     * returns, so the user must tap again once permission is granted or the path arrives.
     */
    public void downloadFile() {
        boolean hasPermissions = PermissionHelper.hasReadWritePermissions(context);
        if (!hasPermissions) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        if (StringUtils.isEmpty(proxy_template)) {
            ToastUtil.shortshow(context, R.string.net_fail);
            // Retries the path request so a later tap can succeed.
            getUrl();
            return;
        }
        String name = "SJY-" + UserManager.getInstance().getPhone();
        // OkGo's FileCallback takes a destination folder and file name; the folder here is
        // DOWNLOAD_PATH plus "SJY-" and the phone, and the null name leaves OkGo to choose one
        // from the response.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + name, null) {

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and the cast truncates, so 0.374 logs 37.
                int percent = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + percent);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File body = response.body();
                String sdCardDirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                // Strips the external storage root for a shorter toast, e.g.
                // "/storage/emulated/0/Download/a.doc" becomes "/Download/a.doc" when that root is
                // "/storage/emulated/0".
                String replace = body.getAbsolutePath().replace(sdCardDirPath, "");

                LogUtil.e(tag, "下载地址=" + body.getAbsolutePath());

                ToastUtil.longshow(context, "下载成功" + ",下载地址\n" + replace);
            }
        };
        // The file URL is the file host followed directly by the relative path from get_proxy.
        OkGo.<File>get("https://oss.app-server.example/" + proxy_template)
                .tag(this)
                .execute(fileCallBack);
    }

    /**
     * Saved-info callback, created once and reused across getData calls.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject))
                        return;
                    JSONObject object = jsonObject.getJSONObject("body");
                    String design_name = object.getString("design_name");
                    tv_name.setText(design_name);
                    String phone = object.getString("phone");
                    tv_number.setText(phone);
                    // Only non-empty server values overwrite the text fields, so an empty field
                    // stays blank for the user to fill in.
                    if (!StringUtils.isEmpty(object.getString("legal_person")))
                        et_person_name.setText(object.getString("legal_person"));
                    if (!StringUtils.isEmpty(object.getString("id_num")))
                        et_number.setText(object.getString("id_num"));
                    if (!StringUtils.isEmpty(object.getString("web_url")))
                        et_url.setText(object.getString("web_url"));
                    // Each non-empty image URL from the server is appended to its grid as a
                    // network item; an empty one leaves that grid empty, so CheckCommit will
                    // demand an image there.
                    String zhizhao = object.getString("business_license");
                    if (!StringUtils.isEmpty(zhizhao)) {
                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(zhizhao);
                        adapter.addData(gridPhotoInfo);
                        adapter.notifyDataSetChanged();
                    }
                    String weituo = object.getString("proxy_img");
                    if (!StringUtils.isEmpty(weituo)) {
                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(weituo);
                        adapter2.addData(gridPhotoInfo);
                        adapter2.notifyDataSetChanged();
                    }
                    String fenty = object.getString("proxy_front");
                    if (!StringUtils.isEmpty(fenty)) {
                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(fenty);
                        adapter3.addData(gridPhotoInfo);
                        adapter3.notifyDataSetChanged();
                    }
                    String zhy = object.getString("proxy_back");
                    if (!StringUtils.isEmpty(zhy)) {
                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(zhy);
                        adapter4.addData(gridPhotoInfo);
                        adapter4.notifyDataSetChanged();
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
        // The token goes as a form parameter here, while UpData sends it inside a JSON body.
        OkGo.<String>post("https://mobile.app-server.example/test_api/Design/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Sets up grid 1: a loading dialog shown during upload, a picker dialog offering camera,
     * gallery or cancel, the adapter bound to rv_list, and a photo manager whose callback
     * continues the chain.
     */
    private void initGridPhoto() {
        loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");
        // The listener reads photoManager and gridPhotoDialog only when clicked; both fields are
        // assigned later in this method, before any click can happen.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.camera:
                        photoManager.showCamera();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.select:
                        photoManager.openGallery();
                        gridPhotoDialog.dismiss();
                        break;
                    // The dispose1 button only closes the picker and starts no camera or gallery.
                    case R.id.dispose1:
                        gridPhotoDialog.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter = new GridPhotoAdapter(context);
        adapter.initGridPhoto(rv_list, 1, 3, gridPhotoDialog);
        GridPhotoManager.GridPhotoLisener gridPhotoListener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String result) {
                // The flag and dialog are reset before the code check so a failed upload can be
                // retried by pressing submit again.
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag, "上传文件结果=" + result);

                //文件上传失败
                if (code == 2) {
                    return;
                }
                // Any other code moves on to grid 2.
                uploadFile2();
            }
        };
        photoManager = new GridPhotoManager(this, adapter, gridPhotoListener, 1);
    }

    /**
     * The flag blocks a second start while grid 1 is uploading, e.g. a double tap on submit only
     * starts one upload.
     */
    private void uploadFile() {
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }
        isUploadingFile = true;
        loadingDialog.show();
        photoManager.startUploadFile();
    }

    /**
     * Same setup as grid 1 for rv_list2, except the adapter's third argument is 1 instead of 3 and
     * a successful upload moves on to grid 3.
     */
    private void initGridPhoto2() {
        loadingDialog2 = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.camera:
                        photoManager2.showCamera();
                        gridPhotoDialog2.dismiss();
                        break;
                    case R.id.select:
                        photoManager2.openGallery();
                        gridPhotoDialog2.dismiss();
                        break;
                    case R.id.dispose1:
                        gridPhotoDialog2.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog2 = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter2 = new GridPhotoAdapter(context);
        adapter2.initGridPhoto(rv_list2, 1, 1, gridPhotoDialog2);
        GridPhotoManager.GridPhotoLisener gridPhotoListener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String result) {
                // Reset before the code check so the flag cannot stay set after a failure.
                isUploadingFile2 = false;
                loadingDialog2.close();
                LogUtil.e(tag, "上传文件结果=" + result);

                //文件上传失败
                if (code == 2) {
                    return;
                }
                // Continues the chain with grid 3.
                uploadFile3();
            }
        };
        photoManager2 = new GridPhotoManager(this, adapter2, gridPhotoListener, 1);
    }

    /**
     * Guarded like uploadFile; only grid 1's callback calls it.
     */
    private void uploadFile2() {
        if (isUploadingFile2) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }
        isUploadingFile2 = true;
        loadingDialog2.show();
        photoManager2.startUploadFile();
    }

    /**
     * Same setup as grid 2 for rv_list3; a successful upload moves on to grid 4.
     */
    private void initGridPhoto3() {
        loadingDialog3 = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.camera:
                        photoManager3.showCamera();
                        gridPhotoDialog3.dismiss();
                        break;
                    case R.id.select:
                        photoManager3.openGallery();
                        gridPhotoDialog3.dismiss();
                        break;
                    case R.id.dispose1:
                        gridPhotoDialog3.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog3 = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter3 = new GridPhotoAdapter(context);
        adapter3.initGridPhoto(rv_list3, 1, 1, gridPhotoDialog3);
        GridPhotoManager.GridPhotoLisener gridPhotoListener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String result) {
                isUploadingFile3 = false;
                loadingDialog3.close();
                LogUtil.e(tag, "上传文件结果=" + result);

                //文件上传失败
                if (code == 2) {
                    return;
                }
                // Continues the chain with grid 4.
                uploadFile4();
            }
        };
        photoManager3 = new GridPhotoManager(this, adapter3, gridPhotoListener, 1);
    }

    /**
     * Guarded like uploadFile; only grid 2's callback calls it.
     */
    private void uploadFile3() {
        if (isUploadingFile3) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }
        isUploadingFile3 = true;
        loadingDialog3.show();
        photoManager3.startUploadFile();
    }

    /**
     * Same setup as grid 2 for rv_list4; a successful upload ends the chain by posting the form.
     */
    private void initGridPhoto4() {
        loadingDialog4 = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.camera:
                        photoManager4.showCamera();
                        gridPhotoDialog4.dismiss();
                        break;
                    case R.id.select:
                        photoManager4.openGallery();
                        gridPhotoDialog4.dismiss();
                        break;
                    case R.id.dispose1:
                        gridPhotoDialog4.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog4 = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter4 = new GridPhotoAdapter(context);
        adapter4.initGridPhoto(rv_list4, 1, 1, gridPhotoDialog4);
        GridPhotoManager.GridPhotoLisener gridPhotoListener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String result) {
                isUploadingFile4 = false;
                loadingDialog4.close();
                LogUtil.e(tag, "上传文件结果=" + result);

                //文件上传失败
                if (code == 2) {
                    return;
                }
                // All four grids have uploaded by this point, so UpData can read every image path.
                UpData();
            }
        };
        photoManager4 = new GridPhotoManager(this, adapter4, gridPhotoListener, 1);
    }

    /**
     * Guarded like uploadFile; only grid 3's callback calls it.
     */
    private void uploadFile4() {
        if (isUploadingFile4) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }
        isUploadingFile4 = true;
        loadingDialog4.show();
        photoManager4.startUploadFile();
    }

    StringCallback PutCallback;

    /**
     * Builds the JSON body from the text fields and the first item of each grid and posts it; it
     * relies on CheckCommit having confirmed that each grid holds an item.
     */
    private void UpData() {
        if (PutCallback == null) {
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject))
                        return;
                    ToastUtil.shortshow(context, "提交成功");
                    // With code 1, DesignActivity is opened with code 2 and this screen closes;
                    // with code 2 it only closes; any other value leaves the screen open.
                    switch (code) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", 2);
                            startActivity(DesignActivity.class, bundle);
                            finish();
                            break;
                        case 2:
                            finish();
                            break;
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
        String legal_person = et_person_name.getText().toString();
        String id_num = et_number.getText().toString();
        String web_url = et_url.getText().toString();
        // Only item 0 of each grid is sent, so one image per category reaches the server; its
        // network path goes through ProjectUtil.getNormalString before being sent.
        String business_license = ProjectUtil.getNormalString(adapter.getItem(0).getNetImgPath());
        String proxy_img = ProjectUtil.getNormalString(adapter2.getItem(0).getNetImgPath());
        String proxy_front = ProjectUtil.getNormalString(adapter3.getItem(0).getNetImgPath());
        String proxy_back = ProjectUtil.getNormalString(adapter4.getItem(0).getNetImgPath());
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        obj.put("legal_person", legal_person);
        obj.put("business_license", business_license);
        obj.put("proxy_img", proxy_img);
        obj.put("proxy_front", proxy_front);
        obj.put("proxy_back", proxy_back);
        obj.put("id_num", id_num);
        obj.put("web_url", web_url);
        // Sent as a raw JSON body with upJson instead of form parameters.
        String paramsJson = obj.toJSONString();
        OkGo.<String>post("https://mobile.app-server.example/test_api/Design/completeInfo")
                .tag(this)
                .upJson(paramsJson)
                .execute(PutCallback);
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows its own toast and
     * returns false. The order is name, ID number, then the four grids, so a user with several
     * problems sees them one at a time.
     */
    public boolean CheckCommit() {
        String personName = et_person_name.getText().toString();
        if (StringUtil.isEmpty(personName)) {
            ToastUtil.shortshow(context, "请输入法人姓名");
            return false;
        }
        if (!ChineseUtils.isChinese(personName)) {
            ToastUtil.shortshow(context, "法人姓名为汉字名!");
            return false;
        }
        // Rejects names shorter than two characters, e.g. a one-character name.
        if (personName.length() < 2) {
            ToastUtil.shortshow(context, "法人姓名长度为2-10个字!");
            return false;
        }
        if (!ChineseUtils.isChinese(personName)) {
            ToastUtil.shortshow(context, "法人姓名为汉字名!");
            return false;
        }
        if (personName.length() < 2) {
            ToastUtil.shortshow(context, "法人姓名长度为2-10个字!");
            return false;
        }
        String number = et_number.getText().toString();
        // IdCardUtil.verify decides validity; an empty field reaches here because no separate
        // empty check precedes it.
        if (!IdCardUtil.verify(number)) {
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return false;
        }
        // A grid whose valid item count is zero blocks the submit before any upload starts, so
        // UpData never sees an empty grid.
        if (adapter.getValidItemCount() == 0) {
            ToastUtil.shortshow(context, "请上传营业执照!");
            return false;
        }
        if (adapter2.getValidItemCount() == 0) {
            ToastUtil.shortshow(context, "请上传委托书!");
            return false;
        }
        if (adapter3.getValidItemCount() == 0) {
            ToastUtil.shortshow(context, "请上传身份证国徽面!");
            return false;
        }
        if (adapter4.getValidItemCount() == 0) {
            ToastUtil.shortshow(context, "请上传身份证信息面!");
            return false;
        }
        return true;
    }
}
