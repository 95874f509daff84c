/*
 * Lets the user fill in and submit operator details: a responsible person's name, ID number,
 * website, an address with a map location, and four images (business license, authorization
 * letter, and both sides of the ID card). On creation it requests a download template path and the
 * user's saved details from the server, then fills the text fields, the map fragment and four
 * photo grids from the reply. Submitting runs the local checks in CheckCommit, then uploads the
 * four grids one after another: each upload callback starts the next, and the last one calls
 * UpData to post everything as JSON. The launching intent's code extra decides where the screen
 * goes after a successful submit.
 */
package com.garrotix.app.other.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.fragment.FragmentBaiDuSelectAdr5;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.home.activity.Main3Activity;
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
 * 描述: 填写经营者信息界面
 */
public class ManageMessageActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.et_person_name)
    EditText et_person_name;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_url)
    EditText et_url;
    @BindView(R.id.et_site)
    EditText et_site;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_list2)
    RecyclerView rv_list2;
    @BindView(R.id.rv_list3)
    RecyclerView rv_list3;
    @BindView(R.id.rv_list4)
    RecyclerView rv_list4;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Four numbered photo grids, each paired by number with a manager, a picker dialog, a loading
     * dialog and an upload flag: 1 is the business license, 2 the authorization letter, 3 the ID
     * emblem side and 4 the ID info side, matching the messages in CheckCommit.
     */
    GridPhotoAdapter adapter;
    GridPhotoAdapter adapter2;
    GridPhotoAdapter adapter3;
    GridPhotoAdapter adapter4;
    GridPhotoManager photoManager;
    GridPhotoManager photoManager2;
    GridPhotoManager photoManager3;
    GridPhotoManager photoManager4;

    /**
     * Map fragment created in initFragment; getData pushes saved coordinates into it, UpData reads
     * the selected LatLng from it, and the address watcher asks it for suggestions.
     */
    FragmentBaiDuSelectAdr5 fmMain;

    /**
     * Read from the launching intent in init; after a successful submit, 1 opens Main3Activity
     * with code 1 and closes this screen, 2 just closes it, and any other value leaves the screen
     * open.
     */
    int code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message5);
        ButterKnife.bind(this);
        // Camera permission is asked up front with no callback, so the result is not waited for
        // here.
        PermissionHelper.requestCameraPermissions(context, null);
        initSystemBar(R.color.background_white, true);

        // getUrl and getData only start asynchronous requests; their callbacks run on the main
        // thread after onCreate returns, so initFragment and the four grid setups below are done
        // before the getData callback uses fmMain and the adapters.
        init();
        getUrl();
        getData();
        initFragment();
        initGridPhoto();
        initGridPhoto2();
        initGridPhoto3();
        initGridPhoto4();
    }

    @OnClick({R.id.Return, R.id.tv_con, R.id.tv_psd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                this.finish();
                break;
            case R.id.tv_con:
                // Submit path: nothing is uploaded unless every local check passes.
                if (!CheckCommit())
                    return;
                uploadFile();
                break;
            case R.id.tv_psd:
                // Downloads the template file named by proxy_template.
                downloadFile();
                break;
        }
    }

    private void init() {
        // The intent must carry extras, or getExtras() returns null and this throws; if the extras
        // lack "code", getInt gives 0, which matches neither case in the submit switch.
        code = getIntent().getExtras().getInt("code");
    }

    StringCallback UrlCallback;
    private void getUrl() {
        // The callback is built once and reused, because downloadFile calls getUrl again whenever
        // the template path is still empty.
        if (UrlCallback == null) {
            UrlCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult comes from BaseActivity; when it returns true the reply is not
                    // processed further.
                    if(onResult(jsonObject)){
                        return;
                    }
                    //获取数据
                    JSONObject body = jsonObject.getJSONObject("body");

                   // Only stored here; downloadFile appends it to the file host URL, so downloads
                   // fail with a toast until this reply has arrived.
                   proxy_template= body.getString("proxy_template");

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Tagging requests with the activity groups them under one tag in OkGo.
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example/test_api/Index/get_proxy").tag(this);
        postRequest.execute(UrlCallback);
    }

    FileCallback fileCallBack;

    String proxy_template;
    /**
     * 文件下载
     */
    public void downloadFile() {
        // Without read/write permission the download is refused and permission is requested; the
        // user has to tap again once it is granted.
        if(!PermissionHelper.hasReadWritePermissions(context)){
            ToastUtil.shortshow(context,"请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context,null );
            return;
        }
        // An empty template path means the getUrl reply has not arrived or failed, so it is
        // fetched again and this tap ends; the user must tap once more after it loads.
        if (StringUtils.isEmpty(proxy_template)) {
            ToastUtil.shortshow(context, R.string.net_fail);
            getUrl();
            return;
        }
        String phone = UserManager.getInstance().getPhone();
        // The saved file name is "J-" followed by the logged-in user's phone, inside
        // ConfigInfo.DOWNLOAD_PATH, so repeated downloads for the same user go to the same file
        // path.
        String fileName = "J-" + phone;
        // A new callback is made for every download, so each request writes to the path computed
        // on that tap.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + fileName,null ) {

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1; for example 0.456 becomes 45.6 and the int cast
                // truncates it to 45.
                int progress1 = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + progress1);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                String absolutePath = file.getAbsolutePath();
                String externalpath=  Environment.getExternalStorageDirectory().getAbsolutePath();
                // Shows the path relative to external storage, for example a file at the storage
                // root plus "/dl/J-x" is shown as "/dl/J-x"; if the file is outside that root the
                // full path is shown unchanged.
                String path= file.getAbsolutePath().replace(externalpath,"");
                LogUtil.e(tag,"下载地址="+absolutePath);
                ToastUtil.longshow(context,"下载成功,下载地址\n"+path);
            }
        };
        GetRequest<File> fileGetRequest = OkGo.<File>get("https://oss.example/" + proxy_template).tag(this);
        fileGetRequest.execute(fileCallBack);
    }
    StringCallback callback;
    private void getData() {
        // Built once and reused if getData is called again.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if(onResult(jsonObject)){
                        return;
                    }
                    //获取数据
                    JSONObject body = jsonObject.getJSONObject("body");
                    //固定信息
                    String name = body.getString("name");
                    tv_name.setText(name);
                    String phone = body.getString("phone");
                    tv_number.setText(phone);
                    //编辑
                    String legal_person = body.getString("legal_person");
                    // An empty or missing value clears the field instead of showing text such as
                    // "null".
                    if(StringUtils.isEmpty(legal_person)) {
                        et_person_name.setText(null);
                    }else{
                        et_person_name.setText(legal_person);
                    }
                    String id_num = body.getString("id_num");
                    if(StringUtils.isEmpty(id_num)) {
                        et_number.setText(null);
                    }else{
                        et_number.setText(id_num);
                    }
                    String address = body.getString("address");
                    if(StringUtils.isEmpty(address)) {
                        et_site.setText(null);
                    }else{
                        et_site.setText(address);
                    }
                    //填入经纬度
                    if(!StringUtils.isEmpty(body.getString("latitude"))) {
                        latitude = body.getString("latitude");
                        UserManager.getInstance().setLatitude(Double.parseDouble(latitude));
                    }
                    if(!StringUtils.isEmpty(body.getString("longitude"))) {
                        longitude = body.getString("longitude");
                        UserManager.getInstance().setLongitude(Double.parseDouble(longitude));
                    }
                    // Uses the fields, not this reply, so coordinates kept from an earlier reply
                    // still move the map when this one lacks them.
                    if(!StringUtils.isEmpty(latitude)&&!StringUtils.isEmpty(longitude)){
                        double lat = Double.parseDouble(latitude);
                        double lng = Double.parseDouble(longitude);
                        fmMain.setLocationFromActivity(lat, lng);
                    }
                    // Each saved image is added to its grid as a network-path item, which counts
                    // toward CheckCommit and supplies item 0 for UpData when no new photo replaces
                    // it.
                    String businessLicense = body.getString("business_license");
                    if(!StringUtils.isEmpty(businessLicense)) {
                        GridPhotoInfo info = new GridPhotoInfo();
                        info.setNetImgPath(businessLicense);
                        adapter.addData(info);
                        adapter.notifyDataSetChanged();
                    }
                    String proxyImg = body.getString("proxy_img");
                    if(!StringUtils.isEmpty(proxyImg)) {
                        GridPhotoInfo info = new GridPhotoInfo();
                        info.setNetImgPath(proxyImg);
                        adapter2.addData(info);
                        adapter2.notifyDataSetChanged();
                    }
                    String proxyFront = body.getString("proxy_front");
                    if(!StringUtils.isEmpty(proxyFront)) {
                        GridPhotoInfo info = new GridPhotoInfo();
                        info.setNetImgPath(proxyFront);
                        adapter3.addData(info);
                        adapter3.notifyDataSetChanged();
                    }
                    String proxyBack = body.getString("proxy_back");
                    if(!StringUtils.isEmpty(proxyBack)) {
                        GridPhotoInfo info = new GridPhotoInfo();
                        info.setNetImgPath(proxyBack);
                        adapter4.addData(info);
                        adapter4.notifyDataSetChanged();
                    }
                    // The website field is only filled when present; unlike the fields above, it
                    // is left as is when the value is empty.
                    String webUrl = body.getString("web_url");
                    if(!StringUtils.isEmpty(webUrl)) {
                        et_url.setText(webUrl);
                    }
                    // The address watcher is attached only after et_site has been filled, so
                    // loading the saved address does not trigger a suggestion lookup.
                    initSearch();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        PostRequest<String> postRequest = OkGo.<String>post("https://api.example/test_api/Manage/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken());

        postRequest.execute(callback);
    }

    LoadingDialog loadingDialog;
    Dialog gridPhotoDialog;
    private void initGridPhoto() {
        // Shown while grid 1 uploads and closed in its upload callback.
        loadingDialog = LoadingDialogUtils.getDialog(this.context,"上传中...");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dispose1:
                        // gridPhotoDialog is assigned just below; this works because the listener
                        // only runs on a click, after initialisation.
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
        gridPhotoDialog = new GridPhotoDialog(ManageMessageActivity.this).initDialog(listener);
        adapter = new GridPhotoAdapter(context);
        // Binds grid 1 to rv_list and gives it the picker dialog; grid 1 is set up with 3 where
        // the other three grids pass 1.
        adapter.initGridPhoto(rv_list, 1, 3, gridPhotoDialog);
        GridPhotoManager.GridPhotoLisener gridPhotoLisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String o) {
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag, "上传文件结果=" + o);
                if (code == 2) {
                    return;
                }
                uploadFile2();
            }
        };
        // The manager uploads the photos held by adapter and reports through the listener above.
        photoManager = new GridPhotoManager(this, adapter, gridPhotoLisener, 1);
    }

    boolean isUploadingFile = false;

    private void uploadFile() {
        // Prevents a second tap from starting a parallel upload while one is running; the flag is
        // cleared only in the upload callback.
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }

        isUploadingFile = true;
        loadingDialog.show();
        // The result arrives in uplodCallBack, which either stops or continues the chain with grid
        // 2.
        photoManager.startUploadFile();
    }

    LoadingDialog loadingDialog2;
    Dialog gridPhotoDialog2;

    private void initGridPhoto2() {
        // Same setup as grid 1, for the authorization letter in rv_list2.
        loadingDialog2 = LoadingDialogUtils.getDialog(this.context,"上传中...");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dispose1:
                        gridPhotoDialog2.dismiss();
                        break;
                    case R.id.camera:
                        photoManager2.showCamera();
                        gridPhotoDialog2.dismiss();
                        break;
                    case R.id.select:
                        photoManager2.openGallery();
                        gridPhotoDialog2.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog2 = new GridPhotoDialog(ManageMessageActivity.this).initDialog(listener);
        adapter2 = new GridPhotoAdapter(context);
        adapter2.initGridPhoto(rv_list2, 1, 1, gridPhotoDialog2);
        GridPhotoManager.GridPhotoLisener gridPhotoLisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String o) {
                // Clears grid 2's flag and dialog, then stops on code 2 or moves on to grid 3.
                isUploadingFile2 = false;
                loadingDialog2.close();
                LogUtil.e(tag, "上传文件结果=" + o);
                if (code == 2) {
                    return;
                }
                uploadFile3();
            }
        };
        photoManager2 = new GridPhotoManager(this, adapter2, gridPhotoLisener, 1);
    }

    boolean isUploadingFile2 = false;
    private void uploadFile2() {
        // Guards grid 2's upload the same way as grid 1.
        if (isUploadingFile2) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }

        isUploadingFile2 = true;
        loadingDialog2.show();
        photoManager2.startUploadFile();
    }

    LoadingDialog loadingDialog3;
    Dialog gridPhotoDialog3;

    private void initGridPhoto3() {
        // Same setup as grid 1, for the ID emblem side in rv_list3.
        loadingDialog3 = LoadingDialogUtils.getDialog(this.context,"上传中...");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dispose1:
                        gridPhotoDialog3.dismiss();
                        break;
                    case R.id.camera:
                        photoManager3.showCamera();
                        gridPhotoDialog3.dismiss();
                        break;
                    case R.id.select:
                        photoManager3.openGallery();
                        gridPhotoDialog3.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog3 = new GridPhotoDialog(ManageMessageActivity.this).initDialog(listener);
        adapter3 = new GridPhotoAdapter(context);
        adapter3.initGridPhoto(rv_list3, 1, 1, gridPhotoDialog3);
        GridPhotoManager.GridPhotoLisener gridPhotoLisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String o) {
                // Clears grid 3's flag and dialog, then stops on code 2 or moves on to grid 4.
                isUploadingFile3 = false;
                loadingDialog3.close();
                LogUtil.e(tag, "上传文件结果=" + o);
                if (code == 2) {
                    return;
                }

                uploadFile4();
            }
        };
        photoManager3 = new GridPhotoManager(this, adapter3, gridPhotoLisener, 1);
    }

    boolean isUploadingFile3 = false;
    private void uploadFile3() {
        // Guards grid 3's upload the same way as grid 1.
        if (isUploadingFile3) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }

        isUploadingFile3 = true;
        loadingDialog3.show();
        photoManager3.startUploadFile();
    }

    LoadingDialog loadingDialog4;
    Dialog gridPhotoDialog4;

    private void initGridPhoto4() {
        // Same setup as grid 1, for the ID info side in rv_list4.
        loadingDialog4 = LoadingDialogUtils.getDialog(this.context,"上传中...");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dispose1:
                        gridPhotoDialog4.dismiss();
                        break;
                    case R.id.camera:
                        photoManager4.showCamera();
                        gridPhotoDialog4.dismiss();
                        break;
                    case R.id.select:
                        photoManager4.openGallery();
                        gridPhotoDialog4.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog4 = new GridPhotoDialog(ManageMessageActivity.this).initDialog(listener);
        adapter4 = new GridPhotoAdapter(context);
        adapter4.initGridPhoto(rv_list4, 1, 1, gridPhotoDialog4);
        GridPhotoManager.GridPhotoLisener gridPhotoLisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String o) {
                // Clears grid 4's flag and dialog; on any code other than 2 all four grids have
                // been uploaded in order, so the form is posted.
                isUploadingFile4 = false;
                loadingDialog4.close();
                LogUtil.e(tag, "上传文件结果=" + o);
                if (code == 2) {
                    return;
                }
                UpData();
            }
        };
        photoManager4 = new GridPhotoManager(this, adapter4, gridPhotoLisener, 1);
    }

    boolean isUploadingFile4 = false;
    private void uploadFile4() {
        // Guards grid 4's upload the same way as grid 1.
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
     * Filled from the getData reply and used only to place the map; UpData sends the fragment's
     * selected position instead.
     */
    String latitude, longitude;
    private void UpData() {
        if (PutCallback == null) {
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if(onResult(jsonObject)){
                        return;
                    }
                    ToastUtil.shortshow(context, "提交成功");

                    // Where the screen goes after a successful submit is decided by the code extra
                    // read in init.
                    switch (code){
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putInt("code",1);
                            startActivity(Main3Activity.class,bundle);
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
        String address = et_site.getText().toString();

       // The posted coordinates are whatever is selected in the map fragment at submit time, which
       // may differ from the position loaded from the server.
       LatLng latLng = fmMain.getSelectLatLng();
        double lat = latLng.latitude;
        double lng = latLng.longitude;
        // Only item 0 of each grid is sent; CheckCommit has already required at least one valid
        // item in every grid before the upload chain started.
        String business_license = adapter.getItem(0).getNetImgPath();
        business_license = ProjectUtil.getNormalString(business_license);

        String proxy_img = adapter2.getItem(0).getNetImgPath();
        proxy_img =  ProjectUtil.getNormalString(proxy_img);
        String proxy_front = adapter3.getItem(0).getNetImgPath();
        proxy_front =  ProjectUtil.getNormalString(proxy_front);
        String proxy_back = adapter4.getItem(0).getNetImgPath();
        proxy_back =  ProjectUtil.getNormalString(proxy_back);

        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("legal_person", legal_person);
        json.put("business_license", business_license);
        json.put("proxy_img", proxy_img);
        json.put("address", address);
        json.put("longitude", lng);
        json.put("latitude", lat);
        json.put("proxy_front", proxy_front);
        json.put("proxy_back", proxy_back);
        json.put("id_num", id_num);
        json.put("web_url", web_url);
        // The whole form, token included, is posted as a JSON body through upJson rather than as
        // form parameters.
        String jsonAddress = json.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example/test_api/Manage/completeInfo").tag(this);
        postRequest.upJson(jsonAddress);
        postRequest.execute(PutCallback);
    }

    /**
     * 本地验证
     */
    public boolean CheckCommit() {
        //输入负责人姓名
        if (StringUtil.isEmpty(et_person_name.getText().toString())) {
            // Checks run in order and stop at the first failure, so the user sees one message per
            // tap.
            ToastUtil.shortshow(context, "请输入负责人姓名");
            return false;
        }

        // The name must pass ChineseUtils.isChinese before its length is checked.
        if(!ChineseUtils.isChinese(et_person_name.getText().toString())){
            ToastUtil.shortshow(context, "负责人为汉字名!");
            return false;
        }
        // Length counts chars: a 1-character name fails, 2 to 10 pass, 11 fails.
        if((et_person_name.getText().toString()).length()<2 || (et_person_name.getText().toString()).length()>10){
            ToastUtil.shortshow(context, "负责人姓名长度为2-10个字!");
            return false;
        }
        // The ID number is checked only by IdCardUtil.verify; there is no separate empty check for
        // it.
        if(!IdCardUtil.verify(et_number.getText().toString())){
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return false;
        }

        //输入地址
        if (StringUtil.isEmpty(et_site.getText().toString())) {
            ToastUtil.shortshow(context, "请输入公司地址");
            return false;
        }
        // Each grid must hold at least one valid item; a saved network image from getData counts
        // as well as a newly picked photo.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are passed on to SimpleRxGalleryFinal, which the photo
        // managers use to receive picked images.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }


    private void initFragment() {
    //添加地图fragment.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        fmMain = new FragmentBaiDuSelectAdr5();
        // The fragment receives the page's ScrollView before it is added.
        fmMain.setScroll_view(this.scrollView);
        ft.add(R.id.fl_fragment, fmMain);
        ft.show(fmMain);
        // commit is asynchronous, but fmMain already exists as an object, so the later getData
        // callback can call into it.
        ft.commit();
    }

    /**
     * 描述：搜索地址
     */
    public void initSearch() {
        et_site.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                // Empty text skips the lookup, so clearing the field does not query suggestions.
                if (StringUtils.isEmpty(s1)) {
                    return;
                }
                // Every non-empty edit, including each typed character, requests address
                // suggestions from the map fragment.
                fmMain.getSuggestionAddress(s1, null);
            }
        });
    }
}
