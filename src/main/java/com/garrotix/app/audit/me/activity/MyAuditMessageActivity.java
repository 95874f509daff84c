/*
 * Shows and edits the signed-in user's audit profile: a few read-only details, five text fields
 * and four single-photo grids, all pre-filled from the profile request made in onCreate.
 * Submitting is a chain. CheckCommit validates the form, then uploadFile starts the first grid's
 * upload, and each grid's upload listener starts the next grid's upload. After the fourth grid,
 * UpData posts every field and the first photo path of each grid as JSON. A separate download
 * button fetches a template file whose path, proxy_template, comes from getUrl. The integer extra
 * "code", read from the launching intent, decides where the screen goes after a successful submit.
 */
package com.garrotix.app.audit.me.activity;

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
import com.garrotix.app.audit.home.activity.AuditActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.config.ConfigInfo;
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
 * Every photo grid has the same set of fields (adapter, loading dialog, source dialog, manager,
 * busy flag), suffixed 2 to 4 for the later grids. The four upload listeners are what link the
 * grids into one submit sequence.
 */
public class MyAuditMessageActivity extends BaseActivity {

    /**
     * Each RecyclerView hosts one photo grid. rv_list is set up with the arguments (1, 3); the
     * other three are set up with (1, 1).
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
     * Display-only values, filled from the name and phone in the profile response.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;


    /**
     * Editable inputs. They are pre-filled from the profile response, checked in CheckCommit, and
     * read back into the submit body in UpData.
     */
    @BindView(R.id.et_person_name)
    EditText et_person_name;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_url)
    EditText et_url;
    @BindView(R.id.et_size)
    EditText et_size;

    @BindView(R.id.et_size2)
    EditText et_size2;


    /**
     * State for the first grid. The busy flag blocks a second upload from starting while one is
     * running, and the grid's upload listener clears it.
     */
    GridPhotoAdapter adapter;
    LoadingDialog loadingDialog;
    Dialog gridPhotoDialog;
    GridPhotoManager photoManager;
    boolean isUploadingFile = false;


    /**
     * The adapters are created after getData() issues its request. This works because OkGo
     * delivers the response asynchronously, after onCreate has returned and all four adapters
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message4);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        getUrl();
        getData();
        initGridPhoto();
        initGridPhoto2();
        initGridPhoto3();
        initGridPhoto4();
    }

    /**
     * Return closes the screen. tv_psd starts the template download. tv_con submits, but only when
     * every CheckCommit rule passes.
     */
    @OnClick({R.id.Return, R.id.tv_psd, R.id.tv_con})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_psd:
                downloadFile();
                break;
            case R.id.tv_con:
                // Only the first grid's upload is started here. The other grids and the final post
                // follow through the upload listeners.
                if (CheckCommit())
                    uploadFile();
                break;
        }
    }

    /**
     * Both callbacks are created lazily on first use and then reused for every later request.
     */
    StringCallback UrlCallback;
    StringCallback PutCallback;
    /**
     * Taken from the launching intent's extras. After a successful submit, 1 opens AuditActivity
     * with code 2 and finishes, 2 just finishes, and any other value leaves the screen open.
     */
    int code;

    /**
     * Reads the "code" extra. getInt returns 0 when the key is absent, and 0 matches neither
     * branch in UpData.
     */
    private void init() {
        Bundle bundle = getIntent().getExtras();
        code = bundle.getInt("code");
    }

    /**
     * Fetches the template path into proxy_template. It runs once at startup, and downloadFile
     * calls it again when the path is still empty.
     */
    private void getUrl() {
        if (UrlCallback == null) {
            UrlCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json_result = JSON.parseObject(response.body());
                    // When onResult returns true, the body is left unread and proxy_template keeps
                    // its previous value.
                    if (onResult(json_result)) return;
                    JSONObject json_body = json_result.getJSONObject("body");
                    proxy_template = json_body.getString("proxy_template");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("https://mobile.audit-service.example/test_api/Index/get_proxy")
                .tag(this)
                .execute(UrlCallback);
    }

    /**
     * Passes camera and gallery results on to the gallery library, so picks started by the grid
     * managers reach their callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaced on every download, so it always refers to the callback of the latest request.
     */
    FileCallback fileCallBack;

    /**
     * Runs three steps in order: a read/write permission check, a check that proxy_template is
     * set, then the download. A failed check shows a toast and returns without downloading, so the
     * user has to tap again.
     */
    public void downloadFile() {
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        if (StringUtils.isEmpty(proxy_template)) {
            ToastUtil.shortshow(context, R.string.net_fail);
            // Requests the template path again so that a later tap can succeed. This tap stops
            // here.
            getUrl();
            return;
        }
        // The target directory is unique to each account. A phone value of P gives the folder
        // "SJ-P" under ConfigInfo.DOWNLOAD_PATH.
        String decompression_name = "SJ-" + UserManager.getInstance().getPhone();
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + decompression_name, null) {  //文件下载时，可以指定下载的文件目录和文件名
            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                // Removes the external-storage root from the path to keep the toast short. For
                // example, "/storage/emulated/0/dl/SJ-P/t.doc" becomes "/dl/SJ-P/t.doc" when the
                // root is "/storage/emulated/0".
                String url = file.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                LogUtil.e(tag, "下载地址=" + file.getAbsolutePath());
                ToastUtil.longshow(context, "下载成功,下载地址\n" + url);
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // progress.fraction runs from 0 to 1, and the cast truncates. A fraction of 0.427
                // therefore logs 42.
                int percent = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + percent);
            }
        };
        // The relative path from the server is appended to a fixed file host. The request is
        // tagged with this activity, just like the other requests.
        OkGo.<File>get("https://oss.audit-service.example/" + proxy_template).tag(this).execute(fileCallBack);
    }

    StringCallback callback;
    /**
     * Stays null until the getUrl response arrives, and downloadFile checks it before every
     * download.
     */
    String proxy_template;

    /**
     * Loads the saved profile. Each photo grid gets a network image only when the server sent a
     * non-empty path for it, so an empty value leaves that grid without one.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json_result = JSON.parseObject(response.body());
                    if (onResult(json_result)) return;
                    JSONObject json_body = json_result.getJSONObject("body");
                    String audit_name = json_body.getString("audit_name");
                    tv_name.setText(audit_name);
                    String phone = json_body.getString("phone");
                    tv_number.setText(phone);
                    String business_license = json_body.getString("business_license");
                    // The image is added as a network path. UpData later reads that path back from
                    // item 0 of the same adapter.
                    if (!StringUtils.isEmpty(business_license)) {
                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(business_license);
                        adapter.addData(gridPhotoInfo);
                        adapter.notifyDataSetChanged();
                    }
                    String proxy_img = json_body.getString("proxy_img");
                    if (!StringUtils.isEmpty(proxy_img)) {
                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(proxy_img);
                        adapter2.addData(gridPhotoInfo);
                        adapter2.notifyDataSetChanged();
                    }
                    String proxy_front = json_body.getString("proxy_front");
                    if (!StringUtils.isEmpty(proxy_front)) {
                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(proxy_front);
                        adapter3.addData(gridPhotoInfo);
                        adapter3.notifyDataSetChanged();
                    }
                    String proxy_back = json_body.getString("proxy_back");
                    if (!StringUtils.isEmpty(proxy_back)) {
                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(proxy_back);
                        adapter4.addData(gridPhotoInfo);
                        adapter4.notifyDataSetChanged();
                    }


                    // Each input is overwritten only when the server value is non-empty. Otherwise
                    // whatever the layout provides stays in place.
                    String legal_person = json_body.getString("legal_person");
                    if (!StringUtils.isEmpty(legal_person)) {
                        et_person_name.setText(json_body.getString("legal_person"));
                    }
                    String id_num = json_body.getString("id_num");
                    if (!StringUtils.isEmpty(id_num)) {
                        et_number.setText(json_body.getString("id_num"));
                    }
                    String web_url = json_body.getString("web_url");
                    if (!StringUtils.isEmpty(web_url)) {
                        et_url.setText(json_body.getString("web_url"));
                    }
                    String certified_accounting_num = json_body.getString("certified_accounting_num");
                    if (!StringUtils.isEmpty(certified_accounting_num)) {
                        et_size.setText(json_body.getString("certified_accounting_num"));
                    }
                    String accounting_num = json_body.getString("accounting_num");
                    if (!StringUtils.isEmpty(accounting_num)) {
                        et_size2.setText(json_body.getString("accounting_num"));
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
        // The request is authenticated by a token form parameter, while the submit in UpData sends
        // its token inside a JSON body.
        OkGo.<String>post("https://mobile.audit-service.example/test_api/Audit/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Builds the first grid's "uploading" dialog, its photo-source dialog, its adapter and its
     * manager. The listener defined here moves the submit chain on to the second grid.
     */
    private void initGridPhoto() {
        loadingDialog = LoadingDialogUtils.getDialog(this.context, "上传中...");
        View.OnClickListener dispose_listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Camera and gallery hand control to the manager and close the chooser. dispose1
                // only closes the chooser.
                switch (v.getId()) {
                    case R.id.camera:
                        photoManager.showCamera();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.select:
                        photoManager.openGallery();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.dispose1:
                        gridPhotoDialog.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog = new GridPhotoDialog(this).initDialog(dispose_listener);
        adapter = new GridPhotoAdapter(context);
        // Binds the adapter to rv_list and passes the chooser dialog into it, with the arguments
        // (1, 3).
        adapter.initGridPhoto(rv_list, 1, 3, gridPhotoDialog);

        GridPhotoManager.GridPhotoLisener lisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String result) {
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag, "上传文件结果=" + result);
                if (code == 2) {
                    return;
                }
                uploadFile2();
            }
        };
        // The manager is built after the adapter and listener it wraps. The listener reads
        // photoManager only when it runs, so that order matters only for the click handler.
        photoManager = new GridPhotoManager(this, adapter, lisener, 1);
    }

    /**
     * First link of the submit chain. A repeat tap while the flag is set is only logged and
     * ignored.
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

    //2
    GridPhotoAdapter adapter2;
    LoadingDialog loadingDialog2;
    Dialog gridPhotoDialog2;
    GridPhotoManager photoManager2;
    boolean isUploadingFile2 = false;

    /**
     * Same setup as initGridPhoto, but for rv_list2 with the arguments (1, 1). This listener
     * continues the chain with the third grid.
     */
    private void initGridPhoto2() {
        loadingDialog2 = LoadingDialogUtils.getDialog(this.context, "上传中...");
        View.OnClickListener dispose_listener = new View.OnClickListener() {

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
        gridPhotoDialog2 = new GridPhotoDialog(this).initDialog(dispose_listener);
        adapter2 = new GridPhotoAdapter(context);
        adapter2.initGridPhoto(rv_list2, 1, 1, gridPhotoDialog2);

        GridPhotoManager.GridPhotoLisener lisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String result) {
                isUploadingFile2 = false;
                loadingDialog2.close();
                LogUtil.e(tag, "上传文件结果=" + result);
                if (code == 2) {
                    return;
                }
                uploadFile3();
            }
        };
        photoManager2 = new GridPhotoManager(this, adapter2, lisener, 1);
    }

    /**
     * Second link. It is started by the first grid's listener, not by a click.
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


    //3
    GridPhotoAdapter adapter3;
    LoadingDialog loadingDialog3;
    Dialog gridPhotoDialog3;
    GridPhotoManager photoManager3;
    boolean isUploadingFile3 = false;

    /**
     * Third grid, on rv_list3 with the arguments (1, 1). Its listener continues the chain with the
     * fourth grid.
     */
    private void initGridPhoto3() {
        loadingDialog3 = LoadingDialogUtils.getDialog(this.context, "上传中...");
        View.OnClickListener dispose_listener = new View.OnClickListener() {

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
        gridPhotoDialog3 = new GridPhotoDialog(this).initDialog(dispose_listener);
        adapter3 = new GridPhotoAdapter(context);
        adapter3.initGridPhoto(rv_list3, 1, 1, gridPhotoDialog3);

        GridPhotoManager.GridPhotoLisener lisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String result) {
                isUploadingFile3 = false;
                loadingDialog3.close();
                LogUtil.e(tag, "上传文件结果=" + result);
                if (code == 2) {
                    return;
                }
                uploadFile4();
            }
        };
        photoManager3 = new GridPhotoManager(this, adapter3, lisener, 1);
    }

    /**
     * Third link, started by the second grid's listener.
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

    //4
    GridPhotoAdapter adapter4;
    LoadingDialog loadingDialog4;
    Dialog gridPhotoDialog4;
    GridPhotoManager photoManager4;
    boolean isUploadingFile4 = false;

    /**
     * Fourth grid, on rv_list4 with the arguments (1, 1). Its listener ends the upload chain by
     * calling UpData.
     */
    private void initGridPhoto4() {
        loadingDialog4 = LoadingDialogUtils.getDialog(this.context, "上传中...");
        View.OnClickListener dispose_listener = new View.OnClickListener() {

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
        gridPhotoDialog4 = new GridPhotoDialog(this).initDialog(dispose_listener);
        adapter4 = new GridPhotoAdapter(context);
        adapter4.initGridPhoto(rv_list4, 1, 1, gridPhotoDialog4);

        GridPhotoManager.GridPhotoLisener lisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String result) {
                isUploadingFile4 = false;
                loadingDialog4.close();
                LogUtil.e(tag, "上传文件结果=" + result);
                if (code == 2) {
                    return;
                }
                UpData();
            }
        };
        photoManager4 = new GridPhotoManager(this, adapter4, lisener, 1);
    }

    /**
     * Fourth link, started by the third grid's listener.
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


    /**
     * Final step of submit. It collects the current text of all five inputs, plus the network path
     * of item 0 in each grid after it passes through ProjectUtil.getNormalString, and posts them
     * as one JSON object together with the token.
     */
    private void UpData() {

        if (PutCallback == null) {
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json_result = JSON.parseObject(response.body());
                    // The screen only navigates when onResult returns false. A response that
                    // onResult handles leaves the user on this screen.
                    if (onResult(json_result)) return;
                    ToastUtil.shortshow(context, "提交成功");
                    // Code 1 moves the flow forward to AuditActivity and tells it to use code 2.
                    // Code 2 returns to whichever screen opened this one.
                    switch (code) {
                        case 1:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("code", 2);
                            startActivity(AuditActivity.class, bundle1);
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
        String certified_accounting_num = et_size.getText().toString();
        String accounting_num=et_size2.getText().toString();
        // Reads item 0 of each adapter. Before the chain started, CheckCommit required a valid
        // item in every grid.
        String recorduri_business_license = ProjectUtil.getNormalString(adapter.getItem(0).getNetImgPath());
        String recorduri_audit_business_license = ProjectUtil.getNormalString(adapter2.getItem(0).getNetImgPath());
        String recorduri_audit_front = ProjectUtil.getNormalString(adapter3.getItem(0).getNetImgPath());
        String recorduri_audit_back = ProjectUtil.getNormalString(adapter4.getItem(0).getNetImgPath());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("legal_person", legal_person);
        // The JSON keys match those read in getData, so a saved profile reloads into the same
        // fields and grids.
        jsonObject.put("business_license", recorduri_business_license);
        jsonObject.put("proxy_img", recorduri_audit_business_license);
        jsonObject.put("certified_accounting_num", certified_accounting_num);
        jsonObject.put("accounting_num", accounting_num);
        jsonObject.put("proxy_front", recorduri_audit_front);
        jsonObject.put("proxy_back", recorduri_audit_back);
        jsonObject.put("id_num", id_num);
        jsonObject.put("web_url", web_url);
        // Sent as a raw JSON body via upJson, unlike the form parameter used in getData.
        String params = jsonObject.toJSONString();
        OkGo.<String>post("https://mobile.audit-service.example/test_api/Audit/completeInfo")
                .tag(this)
                .upJson(params)

                .execute(PutCallback);
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast: name present,
     * name is Chinese, name length, ID number, then one photo per grid from the first to the
     * fourth. For example, an 11-character name passes ChineseUtils.isChinese but fails the length
     * check.
     */
    public boolean CheckCommit() {
        String name = et_person_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "请输入法人姓名");
            return false;
        }
        if (!ChineseUtils.isChinese(name)) {
            ToastUtil.shortshow(context, "法人姓名为汉字名!");
            return false;
        }
        // Rejects names shorter than two or longer than ten characters.
        if (name.length() < 2 || name.length() > 10) {
            ToastUtil.shortshow(context, "法人姓名长度为2-10个字!");
            return false;
        }
        // The ID number is checked only by IdCardUtil.verify. An empty field reaches it directly,
        // because there is no separate emptiness check.
        String id_num=et_number.getText().toString();
        if(!IdCardUtil.verify(id_num)){
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return false;
        }
        // getValidItemCount is used rather than getItem, so each grid needs a real photo, whether
        // it came from the server or from a new pick.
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

        // Reached only when every check has passed. The caller then starts the upload chain.
        return true;
    }
}
