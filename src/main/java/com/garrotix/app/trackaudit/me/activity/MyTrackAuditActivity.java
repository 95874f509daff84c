/*
 * Lets a user fill in and submit a profile made of text fields and four image grids, after loading
 * any values the server already holds. onCreate reads the navigation code and starts two requests,
 * one for the template path and one for the stored profile, then builds the four grids. The
 * profile response later fills text fields and appends server images to the grid adapters.
 * Submitting validates the form, then uploads the grids strictly one after another: each
 * GridPhotoManager callback clears its busy flag and starts the next upload, and the last one
 * posts every field and the four image paths as JSON. A separate button downloads a template file
 * whose path comes from the first request.
 */
package com.garrotix.app.trackaudit.me.activity;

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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.trackaudit.home.activity.TrackAuditActivity;
import com.garrotix.app.utils.ChineseUtils;
import com.garrotix.app.utils.IdCardUtil;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.ProjectUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;

/**
 * Each of the four grids owns its own dialog, adapter, manager, loading dialog and busy flag. The
 * four sets are wired identically except for the step that runs once their upload finishes.
 */
public class MyTrackAuditActivity extends BaseActivity {

    @BindView(R.id.et_person_name)    EditText et_person_name;//法人姓名
    @BindView(R.id.tv_number)         TextView tv_number;//手机号
    @BindView(R.id.et_number)         EditText et_number;//身份证号
    @BindView(R.id.tv_name)           TextView tv_name;//经纪公司名字
    @BindView(R.id.et_url)            EditText et_url;//网址
    @BindView(R.id.et_size2)          EditText et_size2;//代账户数
    @BindView(R.id.et_size)           EditText et_size;//在册会计数

    @BindView(R.id.rv_list)           RecyclerView rv_list;//营业执照
    Dialog gridPhotoDialog;
    GridPhotoAdapter adapter;
    GridPhotoManager photoManager;
    LoadingDialog loadingDialog;
    /**
     * Set when this grid's upload starts and cleared only in its upload callback. A second submit
     * tap during the upload is therefore logged and ignored. If the callback never arrives, this
     * grid stays locked until the activity is recreated.
     */
    boolean isUploadingFile = false;

    @BindView(R.id.rv_list2)           RecyclerView rv_list2;//委托书
    Dialog gridPhotoDialog2;
    GridPhotoAdapter adapter2;
    GridPhotoManager photoManager2;
    LoadingDialog loadingDialog2;
    boolean isUploadingFile2=false;

    @BindView(R.id.rv_list3)          RecyclerView rv_list3;//身份证国徽面
    Dialog gridPhotoDialog3;
    GridPhotoAdapter adapter3;
    GridPhotoManager photoManager3;
    LoadingDialog loadingDialog3;
    boolean isUploadingFile3=false;

    @BindView(R.id.rv_list4)          RecyclerView rv_list4;//身份证信息面
    Dialog gridPhotoDialog4;
    GridPhotoAdapter adapter4;
    GridPhotoManager photoManager4;
    LoadingDialog loadingDialog4;
    boolean isUploadingFile4=false;

    /**
     * Relative path returned by the template request. It stays null until that response succeeds,
     * and downloadFile will not download while it is empty.
     */
    String proxy_template;
    /**
     * Navigation code taken from the launching intent. After a successful submit, 1 moves on to
     * TrackAuditActivity with code 2, and 2 only closes this screen.
     */
    int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message4);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        getUrl();
        // getData's callback writes into adapter to adapter4, which the four initGridPhoto calls
        // below create. The callback runs only once the response arrives, after these calls have
        // finished.
        getData();
        initGridPhoto();
        initGridPhoto2();
        initGridPhoto3();
        initGridPhoto4();
    }

    @OnClick({R.id.Return, R.id.tv_con,R.id.tv_psd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            // Submit runs every form check and then starts the upload chain. The JSON submit
            // happens only at the end of that chain, in UpData, not here.
            case R.id.tv_con:
                if(!CheckCommit()){
                    return;
                }
                uploadFile();//上传营业执照
                break;
            case R.id.tv_psd://下载模板
                downloadFile();
                break;
            default:
                break;
        }
    }


    private void init() {
        // getExtras must return a non-null bundle or this line throws. A missing code key yields
        // 0, which matches neither branch in UpData, so a successful submit then leaves the screen
        // open.
        code = getIntent().getExtras().getInt("code");
    }

    /**
     * Created once and reused, so repeated getUrl calls, including the retry from downloadFile,
     * share one handler.
     */
    StringCallback UrlCallback;
    private void getUrl() {
        if (UrlCallback == null) {
            UrlCallback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops and proxy_template keeps its
                    // previous value.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject body = json.getJSONObject("body");
                    proxy_template = body.getString("proxy_template");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }

            };
        }

        OkGo.<String>post("https://mobile.audit-app.example/test_api/Index/get_proxy")
                .tag(this)
                .execute(UrlCallback);
    }

    FileCallback fileCallBack;
    /**
     * Relies on getUrl having completed. Until then it shows the network failure toast and asks
     * for proxy_template again.
     */
    public void downloadFile() {
        // Without read/write permission, the method only asks for it and returns. The user must
        // tap again after granting it.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        // An empty template path shows the network-failure toast and starts another template
        // request. The user has to tap again once that request has succeeded.
        if (StringUtils.isEmpty(proxy_template)) {
            ToastUtil.shortshow(context, R.string.net_fail);
            getUrl();
            return;
        }
        // The name depends only on the account phone, so every download for the same user targets
        // the same path under ConfigInfo.DOWNLOAD_PATH.
        String fileName = "GZSJ-" + UserManager.getInstance().getPhone();//文件名
        // A new callback is built on every call because the target file path is fixed when the
        // callback is constructed.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + fileName, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and the cast truncates it; for example 0.456 becomes
                // 45.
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
                File f = response.body();
                // Removes the external storage root from the path for display. If the root is
                // /storage/emulated/0 and the file is /storage/emulated/0/Download/GZSJ-x, the
                // toast shows /Download/GZSJ-x.
                String path = f.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                LogUtil.e(tag, "下载地址=" + f.getAbsolutePath());
                ToastUtil.longshow(context, "下载成功,下载地址\n" + path);
            }

        };

        // proxy_template is appended directly after the host's trailing slash.
        OkGo.<File>get("https://oss.audit-app.example/" + proxy_template)
                .tag(this)
                .execute(fileCallBack);
    }

    StringCallback callback;
    /**
     * Fetches the saved profile for the current token and copies it into the form. The callback is
     * created lazily and reused, like UrlCallback.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject body = json.getJSONObject("body");
                    // Name and phone are always written, while every field after them is written
                    // only when the server value is non-empty, so a blank server value never
                    // clears what is shown.
                    String audit_name = body.getString("audit_name");//经纪公司名字
                    tv_name.setText(audit_name);

                    String phone = body.getString("phone");//电话
                    tv_number.setText(phone);

                    String business_license = body.getString("business_license");//营业执照
                    // Each server image is appended as an item carrying only a net path. UpData
                    // later reads item 0's net image path from each adapter, the same field set
                    // here.
                    if (!StringUtils.isEmpty(business_license)) {
                        GridPhotoInfo info = new GridPhotoInfo();
                        info.setNetImgPath(business_license);
                        adapter.addData(info);
                        adapter.notifyDataSetChanged();
                    }

                    String proxy_img = body.getString("proxy_img");
                    if (!StringUtils.isEmpty(proxy_img)) {//委托书
                        GridPhotoInfo info = new GridPhotoInfo();
                        info.setNetImgPath(proxy_img);
                        adapter2.addData(info);
                        adapter2.notifyDataSetChanged();
                    }

                    String proxy_front = body.getString("proxy_front");
                    if (!StringUtils.isEmpty(proxy_front)) {//身份证国徽面
                        GridPhotoInfo info = new GridPhotoInfo();
                        info.setNetImgPath(proxy_front);
                        adapter3.addData(info);
                        adapter3.notifyDataSetChanged();
                    }

                    String proxy_back = body.getString("proxy_back");//身份证信息面
                    if (!StringUtils.isEmpty(proxy_back)) {
                        GridPhotoInfo info = new GridPhotoInfo();
                        info.setNetImgPath(proxy_back);
                        adapter4.addData(info);
                        adapter4.notifyDataSetChanged();
                    }

                    String legal_person= body.getString("legal_person");//法人姓名
                    if (!StringUtils.isEmpty(legal_person)) {
                        et_person_name.setText(body.getString("legal_person"));
                    }

                    String id_num=body.getString("id_num");//身份证号码
                    if (!StringUtils.isEmpty(id_num)) {
                        et_number.setText(body.getString("id_num"));
                    }

                    String web_url = body.getString("web_url");//网址
                    if (!StringUtils.isEmpty(web_url)) {
                        et_url.setText(body.getString("web_url"));
                    }

                    String certified_accounting_num = body.getString("certified_accounting_num");//在册会计数
                    if (!StringUtils.isEmpty(certified_accounting_num)) {
                        et_size.setText(body.getString("certified_accounting_num"));
                    }

                    String accounting_num = body.getString("accounting_num");//代账户数
                    if (!StringUtils.isEmpty(accounting_num)) {
                        et_size2.setText(body.getString("accounting_num"));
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

        // The token goes as a form parameter here, while UpData sends it inside the JSON body.
        OkGo.<String>post("https://mobile.audit-app.example/test_api/AuditFollow/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Builds the first grid together with its picker dialog, adapter, loading dialog and manager.
     * Its upload callback starts uploadFile2 and so begins the chain.
     */
    private void initGridPhoto() {
        loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every choice dismisses the picker dialog. camera and select first hand off to
                // the manager, while dispose1 only closes the dialog.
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
        gridPhotoDialog = new GridPhotoDialog(this).initDialog(listener);
        adapter = new GridPhotoAdapter(context);
        adapter.initGridPhoto(rv_list, 1, 3, gridPhotoDialog);
        GridPhotoManager.GridPhotoLisener listener2 = new GridPhotoManager.GridPhotoLisener() {

            @Override
            public void uplodCallBack(int tag, String str) {//监听上传数据回调接口
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(MyTrackAuditActivity.this.tag, "上传文件结果=" + str);
                // A tag of 2 ends the chain here. The busy flag and loading dialog are already
                // reset, but no later grid is uploaded and UpData is never called.
                if (tag == 2) {
                    return;
                }
                // The next upload starts only after this one reports back, which keeps the four
                // uploads sequential and in grid order.
                uploadFile2();//上传委托书
            }
        };
        photoManager = new GridPhotoManager(this, adapter, listener2, 1);
    }

    /**
     * Sets the flag and shows the loading dialog before starting, so the matching callback is what
     * closes both again.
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
     * Same wiring as initGridPhoto but for rv_list2. A finished upload here starts uploadFile3.
     */
    private void initGridPhoto2() {
        loadingDialog2 = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener listener = new View.OnClickListener() {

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
        gridPhotoDialog2 = new GridPhotoDialog(this).initDialog(listener);
        adapter2 = new GridPhotoAdapter(context);
        adapter2.initGridPhoto(rv_list2, 1, 1, gridPhotoDialog2);
        GridPhotoManager.GridPhotoLisener listener2 = new GridPhotoManager.GridPhotoLisener() {

            @Override
            public void uplodCallBack(int tag, String str) {//监听上传数据回调接口
                // Resetting the flag first lets this grid be uploaded again on a later submit,
                // even if this run stops at the tag check.
                isUploadingFile2 = false;
                loadingDialog2.close();
                LogUtil.e(MyTrackAuditActivity.this.tag, "上传文件结果=" + str);
                if (tag == 2) {
                    return;
                }
                uploadFile3();
            }
        };
        photoManager2 = new GridPhotoManager(this, adapter2, listener2, 1);
    }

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
     * Same wiring for rv_list3. A finished upload here starts uploadFile4.
     */
    private void initGridPhoto3() {
        loadingDialog3 = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener listener = new View.OnClickListener() {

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
        gridPhotoDialog3 = new GridPhotoDialog(this).initDialog(listener);
        adapter3 = new GridPhotoAdapter(context);
        adapter3.initGridPhoto(rv_list3, 1, 1, gridPhotoDialog3);
        GridPhotoManager.GridPhotoLisener listener2 = new GridPhotoManager.GridPhotoLisener() {

            @Override
            public void uplodCallBack(int tag, String str) {//监听上传数据回调接口
                isUploadingFile3 = false;
                loadingDialog3.close();
                LogUtil.e(MyTrackAuditActivity.this.tag, "上传文件结果=" + str);
                if (tag == 2) {
                    return;
                }
                uploadFile4();
            }
        };
        photoManager3 = new GridPhotoManager(this, adapter3, listener2, 1);
    }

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
     * Same wiring for rv_list4, the last link in the chain. A finished upload here calls UpData
     * instead of another upload.
     */
    private void initGridPhoto4() {
        loadingDialog4 = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener listener = new View.OnClickListener() {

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
        gridPhotoDialog4 = new GridPhotoDialog(this).initDialog(listener);
        adapter4 = new GridPhotoAdapter(context);
        adapter4.initGridPhoto(rv_list4, 1, 1, gridPhotoDialog4);
        GridPhotoManager.GridPhotoLisener listener2 = new GridPhotoManager.GridPhotoLisener() {

            @Override
            public void uplodCallBack(int tag, String str) {//监听上传数据回调接口
                isUploadingFile4 = false;
                loadingDialog4.close();
                LogUtil.e(MyTrackAuditActivity.this.tag, "上传文件结果=" + str);
                if (tag == 2) {
                    return;
                }
                // Reaching this point means all four uploads reported a tag other than 2, so
                // UpData can read item 0 from every adapter.
                UpData();
            }

        };
        photoManager4 = new GridPhotoManager(this, adapter4, listener2, 1);
    }

    /**
     * Guarded by its own flag, so a repeated call during this grid's upload only logs and returns.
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
     * Forwards every result to SimpleRxGalleryFinal so that a camera or gallery pick started
     * through it can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    StringCallback PutCallback;

    /**
     * Builds the final submission from the text fields and the first item of each grid, then posts
     * it as JSON. The callback is created once and reused on later submits.
     */
    private void UpData() {
        if (PutCallback == null) {
            PutCallback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // If onResult returns true, no success toast is shown and the screen does not
                    // navigate.
                    if (onResult(json)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "提交成功");
                 // Code 1 opens TrackAuditActivity with code 2 and closes this screen. Code 2 only
                 // closes it. Any other value leaves the screen open after the toast.
                 switch (code){ case 1: Bundle bundle = new Bundle();
                            bundle.putInt("code", 2);
                                startActivity(TrackAuditActivity.class, bundle);
                                 finish();
                             break;
                        case 2:
                                    finish();
                   break; }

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
        // Text is sent as typed, without trimming. et_url, et_size and et_size2 are not checked by
        // CheckCommit, so they may be sent empty.
        String legal_person = et_person_name.getText().toString();//法人名字
        String cardid = et_number.getText().toString();//身份证号码
        String audit_url = et_url.getText().toString();//网址
        String car_num = et_size.getText().toString();//在册会计数
        String agent_num = et_size2.getText().toString();//代账户数
        // getItem(0) expects each grid to hold at least one item, which CheckCommit required
        // before the chain began. Each net path is passed through ProjectUtil.getNormalString
        // before it is sent.
        String license = ProjectUtil.getNormalString(adapter.getItem(0).getNetImgPath());//营业执照
        String file = ProjectUtil.getNormalString(adapter2.getItem(0).getNetImgPath());//委托书
        String idcard1 = ProjectUtil.getNormalString(adapter3.getItem(0).getNetImgPath());//身份证国徽面
        String idcard2 = ProjectUtil.getNormalString(adapter4.getItem(0).getNetImgPath());//身份证信息面

        // The keys match those read in getData, so a saved profile reloads into the same fields
        // and grids.
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("legal_person", legal_person);
        json.put("business_license", license);
        json.put("proxy_img", file);
        json.put("certified_accounting_num", car_num);
        json.put("accounting_num", agent_num);
        json.put("proxy_front", idcard1);
        json.put("proxy_back", idcard2);
        json.put("id_num", cardid);
        json.put("web_url", audit_url);

        String body = json.toJSONString();

        // Sent as a raw JSON body through upJson, unlike the form-parameter requests above.
        OkGo.<String>post("https://mobile.audit-app.example/test_api/AuditFollow/completeInfo")
                .tag(this)
                .upJson(body)
                .execute(PutCallback);
    }

    /**
     * The checks run in a fixed order, and the first failure shows its toast and returns false.
     * The name must be non-empty, pass isChinese and be 2 to 10 characters long. The ID number
     * must pass IdCardUtil.verify. Each of the four image grids needs at least one valid item.
     */
    public boolean CheckCommit(){
        String legal_person = et_person_name.getText().toString();
        if (StringUtil.isEmpty(legal_person)) {
            ToastUtil.shortshow(context, "请输入法人姓名");
            return false;
        }
        // The character check runs before the length check, so a name with non-Chinese characters
        // gets that message whatever its length.
        if (!ChineseUtils.isChinese(legal_person)) {//检测法人姓名是否为汉字
            ToastUtil.shortshow(context, "法人姓名为汉字名!");
            return false;
        }
        // length counts UTF-16 chars, so a 2-character name passes while 1 or 11 characters fail.
        if(legal_person.length()<2||legal_person.length()>10)//检测法人姓名长度
        {
            ToastUtil.shortshow(context, "法人姓名长度为2-10个字!");
            return false;
        }
        // The ID number is verified as typed, with no trimming, and the same raw text is what
        // UpData sends.
        if (!IdCardUtil.verify(et_number.getText().toString())) {
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return false;
        }
        // The four image checks run in the same order as the upload chain: business license, proxy
        // letter, then the two ID card sides.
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
        // Returning true only allows the upload chain to start. Whether the submit happens still
        // depends on every upload callback reporting a tag other than 2.
        return true;
    }
}
