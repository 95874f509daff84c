/*
 * Lets a user fill in and submit a profile made of text fields, a map location and four
 * single-purpose photo grids, and download a template file. On creation it fetches the template
 * path and the saved profile from the server, prefills the fields, the map and the grids, and only
 * then starts address suggestions. Submitting first validates the form, then uploads the grids one
 * after another: each grid's upload listener starts the next grid, and the fourth one's success
 * posts the whole profile as JSON. The integer "code" from the launching intent decides where the
 * screen goes after a successful submit.
 */
package com.garrotix.app.build.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.fragment.FragmentBaiDuSelectAdr4;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.build.home.activity.Main4Activity;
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
 * Keeps the submit chain's progress in one busy flag per grid, so the order is grid 1, 2, 3, 4 and
 * then the profile post, and a step that reports status 2 ends the chain there.
 */
public class MyBuildMessageActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.et_site)
    EditText et_site;
    @BindView(R.id.et_person_name)
    EditText et_person_name;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_url)
    EditText et_url;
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
     * First of four parallel groups (adapter, photo manager, chooser dialog, loading dialog);
     * getData fills group one from "business_license", group two from "proxy_img", group three
     * from "proxy_front" and group four from "proxy_back", and UpData reads them back under the
     * same keys.
     */
    GridPhotoAdapter adapter;
    GridPhotoManager photoManager;
    Dialog gridPhotoDialog;
    LoadingDialog loadingDialog;

    GridPhotoAdapter adapter2;
    GridPhotoManager photoManager2;
    Dialog gridPhotoDialog2;
    LoadingDialog loadingDialog2;

    GridPhotoAdapter adapter3;
    GridPhotoManager photoManager3;
    Dialog gridPhotoDialog3;
    LoadingDialog loadingDialog3;

    GridPhotoAdapter adapter4;
    GridPhotoManager photoManager4;
    Dialog gridPhotoDialog4;
    LoadingDialog loadingDialog4;

    /**
     * Busy flags, one per grid, set when that grid's upload starts and cleared in its listener for
     * any status, so a repeated tap during an upload is only logged and a failed chain can be
     * retried.
     */
    boolean isUploadingFile;
    boolean isUploadingFile2;
    boolean isUploadingFile3;
    boolean isUploadingFile4;

    /**
     * Relative path of the downloadable template, set by getUrl's success handler; it stays null
     * until that request succeeds, which is why downloadFile checks it first.
     */
    String proxy_template;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message5);
        ButterKnife.bind(MyBuildMessageActivity.this);
        PermissionHelper.requestCameraPermissions(context, null);
        initSystemBar(R.color.background_white, true);
        // Reads the "code" extra; the activity must be started with extras, because getExtras()
        // returns null otherwise and init dereferences it.
        init();
        getUrl();
        // The map fragment must exist before getData's response arrives, because the success
        // handler calls fmMain.setLocationFromActivity; the OkGo callback is delivered on the main
        // thread after onCreate returns, so the grid adapters created below also exist by then.
        initFragment();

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
                // Validation runs before anything is sent; uploadFile only starts grid one, and
                // the rest of the chain is driven by the upload listeners.
                if (!CheckCommit()) {
                    return;
                }
                uploadFile();
                break;
            case R.id.tv_psd:
                downloadFile();
                break;
        }
    }

    /**
     * Created lazily and reused, so the retry from downloadFile does not build a new callback.
     */
    StringCallback UrlCallback;

    private void getUrl() {
        if (UrlCallback == null) {
            UrlCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult decides from the parsed reply whether to stop; when it returns true
                    // the template path is left unchanged.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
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
        // Tagging with this activity groups the request under it in OkGo, like every other request
        // in this class.
        OkGo.<String>post("https://mobile.app-backend.example/test_api/Index/get_proxy")
                .tag(this).execute(UrlCallback);
    }

    FileCallback fileCallBack;

    public void downloadFile() {
        // Without read/write permission the download is not attempted; the permission is requested
        // and the user must tap again.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        // If the template path has not arrived yet, a failure toast is shown and the path is
        // fetched again; the download itself waits for the next tap.
        if (StringUtils.isEmpty(proxy_template)) {
            ToastUtil.shortshow(context, R.string.net_fail);
            getUrl();
            return;
        }
        // The sub-folder depends on the identity: "Construction" with phone 123 gives "S-123",
        // "CustomConstruction" gives "SZ-123", and any other identity leaves it empty, so the file
        // lands directly in DOWNLOAD_PATH.
        String parent = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction":
                parent = "S-" + UserManager.getInstance().getPhone();
                break;
            case "CustomConstruction":
                parent = "SZ-" + UserManager.getInstance().getPhone();
                break;
        }

        // A new callback is built on each call because the target directory depends on the current
        // identity and phone.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + parent, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and the cast truncates, so 0.456 is logged as 45.
                int val = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + val);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                String file_path = file.getAbsolutePath();
                // The external-storage root is cut from the path for the toast, so
                // "<root>/Download/S-123/a.doc" shows as "/Download/S-123/a.doc".
                String path = file_path.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                LogUtil.e(tag, "下载地址=" + file.getAbsolutePath());
                ToastUtil.longshow(context, "下载成功,下载地址\n" + path);
            }
        };

        OkGo.<File>get("https://oss.app-backend.example/" + proxy_template).tag(this).execute(fileCallBack);
    }

    private void init() {
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 for a missing key; only 1 and 2 change what happens after a successful
        // submit.
        code = extras.getInt("code");
    }

    /**
     * Profile-loading callback, created once on first use like the others.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject resultObject = JSON.parseObject(response.body());
                    if (onResult(resultObject)) {
                        return;
                    }
                    JSONObject jsonObject = resultObject.getJSONObject("body");
                    String name = jsonObject.getString("name");
                    tv_name.setText(name);
                    String phone = jsonObject.getString("phone");
                    tv_number.setText(phone);
                    // Each text field is overwritten only by a non-empty server value, so empty
                    // values keep whatever the layout shows.
                    if (!StringUtils.isEmpty(jsonObject.getString("address"))) {
                        et_site.setText(jsonObject.getString("address"));
                    }
                    if (!StringUtils.isEmpty(jsonObject.getString("legal_person"))) {
                        et_person_name.setText(jsonObject.getString("legal_person"));
                    }
                    if (!StringUtils.isEmpty(jsonObject.getString("id_num"))) {
                        et_number.setText(jsonObject.getString("id_num"));
                    }
                    if (!StringUtils.isEmpty(jsonObject.getString("web_url"))) {
                        et_url.setText(jsonObject.getString("web_url"));
                    }
                    // The string is kept for the check below and also stored in UserManager as a
                    // double; Double.parseDouble throws on a value that is not a number.
                    if (!StringUtils.isEmpty(jsonObject.getString("latitude"))) {
                        latitude = jsonObject.getString("latitude");
                        UserManager.getInstance().setLatitude(Double.parseDouble(latitude));
                    }
                    if (!StringUtils.isEmpty(jsonObject.getString("longitude"))) {
                        longitude = jsonObject.getString("longitude");
                        UserManager.getInstance().setLongitude(Double.parseDouble(longitude));
                    }
                    // The map is centred only when both coordinates are known; with only one of
                    // them present it keeps its own position.
                    if (!StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude)) {
                        double mLatitude = Double.parseDouble(latitude);
                        double mLongitude = Double.parseDouble(longitude);
                        fmMain.setLocationFromActivity(mLatitude, mLongitude);
                    }

                    // Each non-empty image URL becomes one GridPhotoInfo with a network path,
                    // appended to the grid for that key, so CheckCommit can count it as already
                    // provided.
                    String business_license = jsonObject.getString("business_license");
                    if (!StringUtils.isEmpty(business_license)) {
                        GridPhotoInfo photoInfo = new GridPhotoInfo();
                        photoInfo.setNetImgPath(business_license);
                        adapter.addData(photoInfo);
                        adapter.notifyDataSetChanged();
                    }
                    String proxy_img = jsonObject.getString("proxy_img");
                    if (!StringUtils.isEmpty(proxy_img)) {
                        GridPhotoInfo photoInfo = new GridPhotoInfo();
                        photoInfo.setNetImgPath(proxy_img);
                        adapter2.addData(photoInfo);
                        adapter2.notifyDataSetChanged();
                    }
                    String proxy_front = jsonObject.getString("proxy_front");
                    if (!StringUtils.isEmpty(proxy_front)) {
                        GridPhotoInfo photoInfo = new GridPhotoInfo();
                        photoInfo.setNetImgPath(proxy_front);
                        adapter3.addData(photoInfo);
                        adapter3.notifyDataSetChanged();
                    }
                    String proxy_back = jsonObject.getString("proxy_back");
                    if (!StringUtils.isEmpty(proxy_back)) {
                        GridPhotoInfo photoInfo = new GridPhotoInfo();
                        photoInfo.setNetImgPath(proxy_back);
                        adapter4.addData(photoInfo);
                        adapter4.notifyDataSetChanged();
                    }

                    // The watcher is attached only after the prefill, so setting et_site above
                    // does not trigger a suggestion lookup; if this request fails, no watcher is
                    // attached at all.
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

        // The profile is requested with the token as a form parameter, unlike UpData, which sends
        // a JSON body.
        OkGo.<String>post("https://mobile.app-backend.example/test_api/Developer/my_info")
                .tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);

    }

    private void initGridPhoto() {
        // Each grid has its own loading dialog, shown in uploadFile and closed by that grid's
        // listener.
        loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.select:// 从相册获取
                        photoManager.openGallery();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.camera:// 打开摄像头
                        photoManager.showCamera();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.dispose1:// 取消
                        gridPhotoDialog.dismiss();
                        break;
                }
            }
        };
        // The chooser dialog is handed to the adapter, and its buttons route to this grid's photo
        // manager, then dismiss it.
        gridPhotoDialog = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter = new GridPhotoAdapter(context);
        // Grid one uses three columns; grids two to four use one.
        adapter.initGridPhoto(rv_list, GridLayout.VERTICAL, 3, gridPhotoDialog);

        GridPhotoManager.GridPhotoLisener lisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int status, String totalFile) {
                // The busy flag and the dialog are reset before the status is checked, so a failed
                // upload never leaves the grid locked.
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag, "上传文件结果=" + totalFile);
                // status 2: upload failed, the chain stops here
                if (status == 2) {

                } else {
                    // Any status other than 2 moves the chain on to grid two.
                    uploadFile2();
                }
            }
        };
        photoManager = new GridPhotoManager(this, adapter, lisener, 1);
    }

    /**
     * Starts the chain by uploading grid one; the result comes back in initGridPhoto's listener,
     * not here.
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

    private void initGridPhoto2() {
        loadingDialog2 = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.select:// 从相册获取
                        photoManager2.openGallery();
                        gridPhotoDialog2.dismiss();
                        break;
                    case R.id.camera:// 打开摄像头
                        photoManager2.showCamera();
                        gridPhotoDialog2.dismiss();
                        break;
                    case R.id.dispose1:// 取消
                        gridPhotoDialog2.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog2 = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter2 = new GridPhotoAdapter(context);
        adapter2.initGridPhoto(rv_list2, GridLayout.VERTICAL, 1, gridPhotoDialog2);

        GridPhotoManager.GridPhotoLisener lisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int status, String totalFile) {
                isUploadingFile2 = false;
                loadingDialog2.close();
                LogUtil.e(tag, "上传文件结果=" + totalFile);
                // Status 2 stops the chain at grid two; grid one's upload is not repeated, but the
                // next submit starts again from grid one.
                if (status == 2) {

                } else {
                    // Continues with grid three.
                    uploadFile3();
                }
            }
        };
        photoManager2 = new GridPhotoManager(this, adapter2, lisener, 1);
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

    private void initGridPhoto3() {
        loadingDialog3 = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.select:// 从相册获取
                        photoManager3.openGallery();
                        gridPhotoDialog3.dismiss();
                        break;
                    case R.id.camera:// 打开摄像头
                        photoManager3.showCamera();
                        gridPhotoDialog3.dismiss();
                        break;
                    case R.id.dispose1:// 取消
                        gridPhotoDialog3.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog3 = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter3 = new GridPhotoAdapter(context);
        adapter3.initGridPhoto(rv_list3, GridLayout.VERTICAL, 1, gridPhotoDialog3);

        GridPhotoManager.GridPhotoLisener lisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int status, String totalFile) {
                isUploadingFile3 = false;
                loadingDialog3.close();
                LogUtil.e(tag, "上传文件结果=" + totalFile);
                if (status == 2) {

                } else {
                    // Continues with grid four.
                    uploadFile4();
                }
            }
        };
        photoManager3 = new GridPhotoManager(this, adapter3, lisener, 1);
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


    private void initGridPhoto4() {
        loadingDialog4 = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.select:// 从相册获取
                        photoManager4.openGallery();
                        gridPhotoDialog4.dismiss();
                        break;
                    case R.id.camera:// 打开摄像头
                        photoManager4.showCamera();
                        gridPhotoDialog4.dismiss();
                        break;
                    case R.id.dispose1:// 取消
                        gridPhotoDialog4.dismiss();
                        break;
                }
            }
        };
        gridPhotoDialog4 = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter4 = new GridPhotoAdapter(context);
        adapter4.initGridPhoto(rv_list4, GridLayout.VERTICAL, 1, gridPhotoDialog4);

        GridPhotoManager.GridPhotoLisener lisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int status, String totalFile) {
                isUploadingFile4 = false;
                loadingDialog4.close();
                LogUtil.e(tag, "上传文件结果=" + totalFile);
                if (status == 2) {

                } else {
                    // The last grid's success sends the profile, so UpData runs only after all
                    // four uploads report a status other than 2.
                    UpData();
                }
            }
        };
        photoManager4 = new GridPhotoManager(this, adapter4, lisener, 1);
    }

    /**
     * Same guard as the other upload starters; reached only from grid three's listener.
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
     * Copied from the launching intent in init; read only by PutCallback.
     */
    int code;

    /**
     * Builds the JSON profile from the form, the map selection and each grid's first image, and
     * posts it.
     */
    private void UpData() {
        if (PutCallback == null) {
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "提交成功");
                    // Code 1 opens Main4Activity with code 1 and closes this screen; code 2 just
                    // closes it; any other value, including the default 0, leaves the user here
                    // after the success toast.
                    switch (code) {
                        case 1:
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("code", 1);
                            startActivity(Main4Activity.class, bundle1);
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
        String name = et_person_name.getText().toString();
        String idNum = et_number.getText().toString();
        String weburl = et_url.getText().toString();
        String site = et_site.getText().toString();
        // The coordinates sent are the fragment's current selection, not the latitude/longitude
        // strings loaded in getData.
        LatLng mSelectLatLng = fmMain.getSelectLatLng();
        double latitude = mSelectLatLng.latitude;
        double longitude = mSelectLatLng.longitude;
        // Each grid contributes only its first item's network path; CheckCommit has already
        // required at least one valid item per grid.
        String business_license = ProjectUtil.getNormalString((adapter.getItem(0)).getNetImgPath());
        String proxy_img = ProjectUtil.getNormalString((adapter2.getItem(0)).getNetImgPath());
        String photo_front = ProjectUtil.getNormalString((adapter3.getItem(0)).getNetImgPath());
        String photo_back = ProjectUtil.getNormalString((adapter4.getItem(0)).getNetImgPath());
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("token", token);
        jsonObject1.put("legal_person", name);
        jsonObject1.put("business_license", business_license);
        jsonObject1.put("proxy_img", proxy_img);
        jsonObject1.put("address", site);
        jsonObject1.put("longitude", longitude);
        jsonObject1.put("latitude", latitude);
        jsonObject1.put("proxy_front", photo_front);
        jsonObject1.put("proxy_back", photo_back);
        jsonObject1.put("id_num", idNum);
        jsonObject1.put("web_url", weburl);
        // The object is serialized and sent as the raw JSON body through upJson.
        String string = jsonObject1.toJSONString();

        OkGo.<String>post("https://mobile.app-backend.example/test_api/Developer/completeInfo")
                .tag(this).upJson(string).execute(PutCallback);

    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: name present, Chinese,
     * 2 to 10 characters, a valid ID number, an address, then at least one valid item in each of
     * the four grids; the website field is optional.
     */
    public boolean CheckCommit() {
        String name = et_person_name.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.shortshow(context, "请输入负责人姓名!");
            return false;
        }
        if (!ChineseUtils.isChinese(name)) {
            ToastUtil.shortshow(context, "负责人姓名为汉字名!");
            return false;
        }
        // For example, a 1-character or 11-character name is rejected even though it passed the
        // Chinese check.
        if (name.length() < 2 || name.length() > 10) {
            ToastUtil.shortshow(context, "负责人姓名长度为2-10个字!");
            return false;
        }
        String seriesNumber1 = et_number.getText().toString();
        if (!IdCardUtil.verify(seriesNumber1)) {
            ToastUtil.shortshow(context, "请输入合法的身份证号！");
            return false;
        }
        String site = et_site.getText().toString();
        if (StringUtil.isEmpty(site)) {
            ToastUtil.shortshow(context, "请输入公司地址!");
            return false;
        }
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

    /**
     * Map fragment shared by getData (centring), UpData (selected point) and the address watcher
     * (suggestions).
     */
    FragmentBaiDuSelectAdr4 fmMain;

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


        fmMain = new FragmentBaiDuSelectAdr4();
        // The fragment receives the page's ScrollView before it is added.
        fmMain.setScroll_view(scrollView);
        fragmentTransaction.add(R.id.fl_fragment, fmMain);
        fragmentTransaction.show(fmMain);
        fragmentTransaction.commit();
    }

    /**
     * String coordinates from the server, used only to centre the map after loading.
     */
    String latitude;
    String longitude;

    /**
     * Sends each non-empty address edit to the map fragment for suggestions.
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
                                               String result = s.toString();
                                               // Clearing the field sends no suggestion request.
                                               if (StringUtils.isEmpty(result)) {
                                                   return;
                                               }

                                               fmMain.getSuggestionAddress(result, null);
                                           }
                                       }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to SimpleRxGalleryFinal after the superclass call, whatever
        // its request code.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

}
