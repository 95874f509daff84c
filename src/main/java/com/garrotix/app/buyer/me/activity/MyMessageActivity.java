/*
 * Lets a buyer account complete its company profile: a legal person name, a company address picked
 * on a map, one business-license photo, up to six contract photos and a region whose contract file
 * can be downloaded. onCreate starts two requests: getData loads the saved profile and PopupData
 * loads the region list. It also builds two photo grids and a region popup. The fields company_id,
 * file_url and tv_area are written by both responses and by popup clicks. Submitting runs a chain:
 * CheckCommit validates, uploadFile sends the license grid, its callback starts uploadFile2 for
 * the contract grid, and that callback calls UpData to post the profile as JSON. The identity
 * string chooses the endpoints and the download name, and the intent extra "code" decides where to
 * go after a successful submit.
 */
package com.garrotix.app.buyer.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baiduditu.activity.BaiDuMapSelectAddressActivity;
import com.garrotix.app.baiduditu.bean.AddressDetail;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.TollingAgreementActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.supply.me.adapter.PopupAdapter;
import com.garrotix.app.supply.me.bean.PopupAdapterInfo;
import com.garrotix.app.utils.ChineseUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.view.FullyLinearLayoutManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.util.List;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.cb_check)
    CheckBox cb_check;

    @BindView(R.id.et_person_name)
    EditText et_person_name ;

    @BindView(R.id.tv_site)
    TextView tv_site ;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.img_list)
    RecyclerView img_list;

    @BindView(R.id.tv_path)
    TextView tv_path;

    @BindView(R.id.tv_con)
    TextView tv_con;

    /**
     * Photo state for the business-license grid (rv_list, at most one image); the fields suffixed
     * 2 below mirror it for the contract grid (img_list, up to six images in three columns).
     */
    GridPhotoManager photoManager;
    Dialog gridPhotoDialog;
    GridPhotoAdapter adapter ;
    LoadingDialog loadingDialog;
    /**
     * Set to true in uploadFile and cleared in the license upload callback, so repeated taps on
     * tv_con while an upload runs do not start a second upload.
     */
    boolean isUploadingFile = false;

    GridPhotoManager photoManager2;
    Dialog gridPhotoDialog2;
    GridPhotoAdapter adapter2 ;
    LoadingDialog loadingDialog2;
    boolean isUploadingFile2 = false;

    @BindView(R.id.tv_name)
    TextView tv_name ;

    @BindView(R.id.tv_number)
    TextView tv_number ;

    StringCallback callback;
    StringCallback PutCallback;
    /**
     * Read from the launching intent's extras in init and again in getData. In UpData, value 1
     * opens Main2Activity after submit and value 2 only closes this screen.
     */
    int code;

    int info_status;
    /**
     * Stay 0 until the profile response or the map picker supplies coordinates; UpData sends them
     * as they are.
     */
    double lat ;
    double lng ;

    FileCallback fileCallBack ;
    /**
     * Relative contract path of the selected region; downloadFile appends it to the storage base
     * URL.
     */
    String file_url;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    private PopupWindow mPopWindow;

    RecyclerView rvw;

    private PopupAdapter adapter7;
    /**
     * Region list from PopupData; null until that response arrives, which getData checks before
     * matching a saved region.
     */
    List<PopupAdapterInfo> list7 ;

    StringCallback PopupCallback;

    /**
     * Id of the selected region, set by the profile response, the region list or a popup click,
     * and sent as company_id on submit.
     */
    int company_id ;
    /**
     * Becomes true only when the profile response carries a non-empty area. PopupData then matches
     * that region instead of preselecting the first entry.
     */
    boolean hasSavedArea = false;


    /**
     * Contract image paths split from the profile's agreement string; each path becomes one item
     * in the contract grid.
     */
    List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message2);
        ButterKnife.bind(this);

        initSystemBar(R.color.background_white, true);

        // Permission requests pass a null callback, so nothing here waits for the user's answer.
        PermissionHelper.requestCameraPermissions(context, null);
        PermissionHelper.requestLocationPermissions(context, null);

        init();
        // getData and PopupData run in parallel. A region saved in the profile takes precedence
        // over the first list entry. Their callbacks arrive on the main thread after onCreate returns, so the
        // grids and the popup built below already exist by then.
        getData();

        PopupData();

        initGridPhoto();
        initGridPhoto2();
        initPopupWindow();
    }

    /**
     * One handler serves every bound click target, switching on the view id.
     */
    @OnClick({R.id.ll_add,R.id.Return,R.id.tv_con,R.id.ll_site,R.id.cb_check ,R.id.tv_psd
    ,R.id.tv_private2,R.id.tv_agreement,R.id.tv_but
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // Shows the region list as a dropdown under ll_add; its rows are filled by
                // PopupData's response.
                mPopWindow.showAsDropDown(ll_add);
                break;
            // The three agreement links open TollingAgreementActivity with "type" 2; they differ
            // only in "Class" (2 here, 1 for tv_agreement, 3 for tv_but).
            case R.id.tv_private2: {
                Intent intent=new Intent(context, TollingAgreementActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Class", 2);
                bundle.putInt("type",2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.tv_agreement: {
                Intent intent=new Intent(context, TollingAgreementActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Class", 1);
                bundle.putInt("type",2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.tv_but: {
                Intent intent=new Intent(context, TollingAgreementActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("Class", 3);
                bundle.putInt("type",2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            // Only changes how the submit button looks. CheckCommit rechecks the box itself, so an
            // unchecked box still blocks submitting.
            case R.id.cb_check:
                if (cb_check.isChecked()){
                    tv_con.setBackgroundResource(R.mipmap.password_login_bg2);
                }else {
                    tv_con.setBackgroundResource(R.mipmap.icon_button);
                }
                break;
            case R.id.Return:
                finish();
                break;
            case R.id.tv_con:
                // CheckCommit shows a toast for the first rule that fails and returns false, so
                // nothing is uploaded.
                if (!CheckCommit())return;

                // Submitting starts with the license upload; the profile is posted only after both
                // uploads call back with a status other than 2.
                uploadFile();
                break;
            case R.id.ll_site:
                startBaiDuActivity();
                break;
            case R.id.tv_psd:
                // Downloads the contract of whichever region last set file_url.
                downloadFile();
                break;
        }
    }

    public  void init(){
        // The launching intent must carry extras, since getExtras() is dereferenced directly.
        code = getIntent().getExtras().getInt("code");
        // The hint names the download folder built from the user's phone number, the same "C-"
        // plus phone name that downloadFile uses for the Purchasing identity.
        tv_path.setText("或不完整图片可能导致审核失败。请注意，下载合同前需选择好所属区域，才能保证下载到正确的电子合同。下载的文件存储路径为手机/tzh/download/C-"+ UserManager.getInstance().getPhone()+"目录中,您可以在我的-设置-下载管理中查看您下载的文件。");
    }

    /**
     * Builds the license picker: a dialog with camera, gallery and cancel buttons, a one-column
     * grid limited to one photo, and a manager that uploads that photo.
     */
    private void initGridPhoto() {

        loadingDialog = LoadingDialogUtils.getDialog(context,"上传中...");

        // Each of the dialog's three buttons closes the dialog; camera and gallery first hand off
        // to photoManager.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.camera: {
                        photoManager.showCamera(); // 启动相机拍照
                        gridPhotoDialog.dismiss();

                    }
                        break;
                    case R.id.select: {
                        photoManager.openGallery();
                        gridPhotoDialog.dismiss();

                    }
                        break;
                    case R.id.dispose1: {
                        gridPhotoDialog.dismiss();

                    }
                        break;
                }
            }
        };
        // The dialog is created before the adapter, because initGridPhoto receives it so the grid
        // can show it.
        gridPhotoDialog = new GridPhotoDialog(this).initDialog(clickListener);

        adapter = new GridPhotoAdapter(context);
        adapter.initGridPhoto(rv_list,1,1,gridPhotoDialog); // 传入展示图片列表，最大选取张数，列数和提示dialog

//		监听
        GridPhotoManager.GridPhotoLisener photoListener = new GridPhotoManager.GridPhotoLisener() {

            @Override
            public void uplodCallBack(int status, String json) {
                // The flag and the loading dialog are reset before the status check, so a failed
                // upload (status 2) can be retried by tapping submit again.
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag,"上传文件结果="+ json);
                if (status == 2) {
                    return;
                }
                // A successful license upload continues the chain with the contract images.
                uploadFile2();
            }
        };
        // The limit of 1 matches the adapter's maximum set above.
        photoManager = new GridPhotoManager(this,adapter, photoListener,1); // 传入最大选取图片数
    }

    /** 上传图片
     */
    private void uploadFile() {
        /*防止重复执行上传*/
        if (isUploadingFile) {
            LogUtil.e(tag,"正在上传图片");
            return;
        }
        isUploadingFile = true;
        loadingDialog.show();
        // Uploads the grid's images; the result arrives in uplodCallBack from initGridPhoto.
        photoManager.startUploadFile();
    }


    /**
     * Same structure as initGridPhoto for the contract grid, but with six photos in three columns,
     * and its success callback posts the profile.
     */
    private void initGridPhoto2() {

        loadingDialog2 = LoadingDialogUtils.getDialog(context,"上传中...");

        View.OnClickListener clickListener2 = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.camera: {
                        photoManager2.showCamera(); // 启动相机拍照
                        gridPhotoDialog2.dismiss();

                    }
                    break;
                    case R.id.select: {
                        photoManager2.openGallery();
                        gridPhotoDialog2.dismiss();

                    }
                    break;
                    case R.id.dispose1: {
                        gridPhotoDialog2.dismiss();

                    }
                    break;
                }
            }
        };
        gridPhotoDialog2 = new GridPhotoDialog(this).initDialog(clickListener2);

        adapter2 = new GridPhotoAdapter(context);
        adapter2.initGridPhoto(img_list,6,3,gridPhotoDialog2); // 传入展示图片列表，最大选取张数，列数和提示dialog

//		监听
        GridPhotoManager.GridPhotoLisener photoListener2 = new GridPhotoManager.GridPhotoLisener() {

            @Override
            public void uplodCallBack(int status, String json) {
                isUploadingFile2 = false;
                loadingDialog2.close();
                LogUtil.e(tag,"上传文件结果="+ json);
                if (status == 2) {
                    return;
                }
                // Both uploads have finished here, so UpData reads the uploaded paths from both
                // adapters.
                UpData();
            }
        };
        photoManager2 = new GridPhotoManager(this,adapter2, photoListener2,6); // 传入最大选取图片数
    }

    /** 上传图片
     */
    private void uploadFile2() {
        /*防止重复执行上传*/
        if (isUploadingFile2) {
            LogUtil.e(tag,"正在上传图片");
            return;
        }
        isUploadingFile2 = true;
        loadingDialog2.show();
        // The result arrives in photoListener2 from initGridPhoto2.
        photoManager2.startUploadFile();
    }

    /**
     * Loads the saved profile into the form and both photo grids. The callback is created once and
     * reused on later calls.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject responseBody = JSON.parseObject(response.body());

                    // When onResult returns true, the rest of the response is not read.
                    if (onResult(responseBody)) return;

                    JSONObject body = responseBody.getJSONObject("body");

                    String company = body.getString("company");
                    tv_name.setText(company);

                    String phone = body.getString("phone");
                    tv_number.setText(phone);

                    // An empty value clears the field, so stale text does not stay after a reload.
                    if (StringUtils.isEmpty(body.getString("legal_person"))){
                        et_person_name.setText(null);
                    }else {
                        et_person_name.setText(body.getString("legal_person"));
                    }

                    if (StringUtils.isEmpty(body.getString("company_address"))){
                        tv_site.setText(null);
                    }else {
                        tv_site.setText(body.getString("company_address"));
                    }

                    // A saved area overrides the region shown. Setting hasSavedArea stops
                    // PopupData from replacing it with the first list entry.
                    if (!StringUtils.isEmpty(body.getString("area"))){
                        tv_area.setText(body.getString("area"));
                        company_id = body.getIntValue("company_id");
                        hasSavedArea = true;
                    }

                    // A saved license is added as a network image, so the grid shows it without a
                    // new pick.
                    if (!StringUtils.isEmpty(body.getString("business_license"))){

                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(body.getString("business_license"));
                        adapter.addData(gridPhotoInfo);
                        adapter.notifyDataSetChanged();

                    }
                    // Resets the submit button to the unchecked look, matching the cb_check branch
                    // for an unchecked box.
                    tv_con.setBackgroundResource(R.mipmap.icon_button);

                    String agreement = body.getString("agreement");

                    list = ProjectUtil.getImageListFromString(agreement);

                    // Adds one grid item per saved path; an empty agreement string gives no items.
                    for (int i = 0; i < list.size();i++){

                        GridPhotoInfo gridPhotoInfo = new GridPhotoInfo();
                        gridPhotoInfo.setNetImgPath(list.get(i));
                        adapter2.addData(gridPhotoInfo);

                    }
                    adapter2.notifyDataSetChanged();

                    info_status = body.getIntValue("info_status");

                    // An empty coordinate leaves lng as it was (0 on first load); a present one is
                    // also stored in UserManager.
                    String longitude = body.getString("longitude");
                    if (!StringUtils.isEmpty(longitude)){
                        lng = Double.parseDouble(longitude);
                        UserManager.getInstance().setLongitude(lng);
                    }

                    String latitude = body.getString("latitude");
                    if (!StringUtils.isEmpty(latitude)){
                        lat = Double.parseDouble(latitude);
                        UserManager.getInstance().setLatitude(lat);
                    }

                    code = getIntent().getExtras().getInt("code");
                    // When the region list already arrived, the saved company_id is matched in it
                    // to set the area name and contract path. Without this, file_url would stay
                    // unset when PopupData answered first.
                    if (code == 2) {

                        if (!ListUtil.isEmpty(list7)) {
                            for (int j = 0; j < list7.size(); j++) {

                                PopupAdapterInfo info = list7.get(j);
                                if (company_id == info.getCompany_id()) {
                                    company_id = info.getCompany_id();
                                    tv_area.setText(info.getArea());
                                    file_url = info.getDemander_contract();
                                }
                            }
                        }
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
        String url = "";
        // The endpoint depends on the identity; for any other identity url stays empty.
        switch (UserManager.getInstance().getIdentity()){
            case "Purchasing":
                url = "https://mobile.buyer-app.example/test_api/Demander/get_info";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer-app.example/test_api/DemanderChild/get_info";
                break;

                default:
                    break;
        }

        // The token is sent as a form parameter. Tagging with this activity lets OkGo cancel the
        // request by tag.
        OkGo.<String>post(url).tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Posts the completed profile once both photo uploads have succeeded, then leaves the screen
     * according to code.
     */
    private void UpData() {
        if (PutCallback == null){
            PutCallback = new StringCallback(){
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject responseBody = JSON.parseObject(response.body());

                    if (onResult(responseBody)) return;
                    ToastUtil.shortshow(context,"提交成功");
                    // Code 1 opens Main2Activity with code 2 and closes this screen. Code 2 only
                    // closes it, and any other value keeps the screen open after the success
                    // toast.
                    switch (code){
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putInt("code",2);
                            startActivity(Main2Activity.class, bundle);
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
        String site = tv_site.getText().toString();
        // Uses the first license item's network path as set by the upload.
        String normalString = ProjectUtil.getNormalString(adapter.getItem(0).getNetImgPath());

        // Strips the storage base URL so only the relative key is sent; for example, base plus
        // "img/a.jpg" becomes "img/a.jpg". split takes the base as a regex, and strings[1] is the
        // text after its first match.
        if (normalString.startsWith("https://oss.buyer-app.example/")){
            String[] strings = normalString.split("https://oss.buyer-app.example/");
            normalString = strings[1];
        }

        // ProjectUtil builds the contract paths into one string, sent as agreement.
        String imgListStrFromAdapter = ProjectUtil.getImgListStrFromAdapter(adapter2);

        String url = "";

        switch (UserManager.getInstance().getIdentity()){
            case "Purchasing":
                url = "https://mobile.buyer-app.example/test_api/Demander/completeInfo";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer-app.example/test_api/DemanderChild/completeInfo";
                break;
        }

        // Unlike getData, the token travels inside the JSON body, and the whole body is posted
        // with upJson.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("legal_person",name);
        jsonObject.put("business_license",normalString);
        jsonObject.put("agreement",imgListStrFromAdapter);
        jsonObject.put("company_address",site);
        jsonObject.put("longitude",lng);
        jsonObject.put("latitude",lat);
        jsonObject.put("company_id",company_id);

        String json=jsonObject.toJSONString();

        OkGo.<String>post(url).tag(this).upJson(json).execute(PutCallback);

    }


    /**
     * Checks the form in a fixed order: name present, Chinese, at least two characters; address
     * present; license photo; contract photo; agreement box. The first failure shows its toast and
     * returns false.
     */
    public boolean CheckCommit(){

        String pName = et_person_name.getText().toString();

        if (StringUtil.isEmpty(pName)) {
            ToastUtil.shortshow(context,"请输入法人姓名");
            return false;
        }

        if (!ChineseUtils.isChinese(pName)) {
            ToastUtil.shortshow(context, "法人姓名为汉字名!");
            return false;
        }

        // A one-character name such as a single surname is rejected here.
        if (pName.length()<2){
            ToastUtil.shortshow(context,"法人姓名长度为2-10个字!");
            return false;
        }

        if (StringUtil.isEmpty(tv_site.getText().toString())) {
            ToastUtil.shortshow(context, "公司地址不能为空,请选择公司地址");
            return false;
        }

        // Counts valid grid items rather than all adapter items.
        if (adapter.getValidItemCount() == 0){
            ToastUtil.shortshow(context,"请上传营业执照");
            return false;
        }
        else if (adapter2.getValidItemCount() == 0){
            ToastUtil.shortshow(context,"请上传电子合同");
            return false;
        }
        else if (!cb_check.isChecked()){

            ToastUtil.shortshow(context,"请阅读并同意示例平台《用户服务协议》");
            return false;
        }
        return true;

    }


    /**
     * Opens the map picker; the current address and coordinates are passed only when an address is
     * already shown, so the picker can start there.
     */
    public void startBaiDuActivity(){
        Intent intent = new Intent(context, BaiDuMapSelectAddressActivity.class);
        if (!StringUtils.isEmpty(tv_site.getText().toString())){
            Bundle bundle = new Bundle();
            bundle.putString("address", tv_site.getText().toString());
            bundle.putDouble("lat", lat);
            bundle.putDouble("lng", lng);
            intent.putExtras(bundle);
        }
        // The result comes back in onActivityResult under KEY_REQUEST_CODE.
        startActivityForResult(intent, BaiDuMapSelectAddressActivity.KEY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == BaiDuMapSelectAddressActivity.KEY_REQUEST_CODE){
            // No result intent means nothing was picked, and the current address stays.
            if (data == null) return;
            AddressDetail addressDetail = data.getParcelableExtra(BaiDuMapSelectAddressActivity.KEY_RESULT_DATA);
            LogUtil.e(tag, addressDetail.toString());
            addressDetail.getTitle();
            String companySite = addressDetail.getDetail();
            // Concatenating a double always gives text such as "0.0", so this test always passes
            // and both coordinates are always copied.
            if (!StringUtils.isEmpty(""+addressDetail.getLat())){
                lat = addressDetail.getLat();
                UserManager.getInstance().setLatitude(lat);
            }

            if (!StringUtils.isEmpty(""+addressDetail.getLng())){
                lng = addressDetail.getLng();
                UserManager.getInstance().setLongitude(lng);
            }
            // The picked detail text becomes the company address sent on submit.
            tv_site.setText(companySite);

        }else {
            // 这个是photo的返回
            SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        }

    }


    /**
     * 下载协议
     */
    public void downloadFile(){
        // Without read/write permission the download is not started; the user must tap again after
        // granting.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        String name = "";
        // The folder name uses "C-" for Purchasing and "CZ-" for PurchasingChild, followed by the
        // phone number; other identities get an empty name.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                name = "C-" + UserManager.getInstance().getPhone();
                break;
            case "PurchasingChild":
                name = "CZ-" + UserManager.getInstance().getPhone();
                break;
        }

        // The name is appended to the download directory, so each account gets its own folder; a
        // null file name leaves the file name to OkGo.
        fileCallBack= new FileCallback(ConfigInfo.DOWNLOAD_PATH + name, null) {

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1; for example, 0.456 becomes 45 after the cast
                // truncates.
                int ratio = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度="+ratio);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> body) {
                // 这里body.body()会返回下载到本地的File文件对象
                File file = body.body();
                String filePath = file.getAbsolutePath();
                // Removes the external storage root so the toast shows a shorter path, for example
                // "/tzh/download/..." instead of the full absolute path.
                filePath = filePath.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                LogUtil.e(tag, "下载地址="+file.getAbsolutePath());
                ToastUtil.longshow(context,"下载成功,下载地址\n"+filePath);
            }
        };


        // The contract path comes from the region last chosen by a response or a popup click.
        OkGo.<File>get("https://oss.buyer-app.example/"+file_url).tag(this)
               .execute(fileCallBack);

    }


    /**
     * 初始化弹窗
     */
    private void initPopupWindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, since the view becomes the popup's content.
        View view = inflater.inflate(R.layout.second_popwindow_dialog, null);

        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Overrides the MATCH_PARENT width set just before; for example, a 1080-pixel screen gives
        // 1080 * 97 / 100 = 1047.
        mPopWindow.setWidth(screenWidth * 97 / 100);// 设置弹窗宽度为屏幕的97%
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗外可点击
        mPopWindow.setOutsideTouchable(true);
        // 设置弹窗的背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹窗可聚焦
        mPopWindow.setFocusable(true);

        // The region list lives inside the popup view, so it is looked up there instead of through
        // ButterKnife.
        rvw =  view.findViewById(R.id.rvw);

        //列表
        initRecyclerView7();

        //列表刷新
        init7();


    }

    /**
     * The list is sized by its content, since its item count depends on the response, and it does
     * not nested-scroll.
     */
    public void initRecyclerView7() {
        FullyLinearLayoutManager manager7 = new FullyLinearLayoutManager(context);
        rvw.setLayoutManager(manager7);
        rvw.setHasFixedSize(false);
        rvw.setNestedScrollingEnabled(false);
    }


    /**
     * Creates the adapter before any response can fill it. A row click copies that region's name,
     * id and contract path into the shared fields, replacing values set by either response.
     */
    private void init7() {
        adapter7 = new PopupAdapter(context);
        rvw.setAdapter(adapter7);

        adapter7.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                tv_area.setText(adapter7.getItem(position).getArea());
                company_id = adapter7.getItem(position).getCompany_id();
                file_url = adapter7.getItem(position).getDemander_contract();

                mPopWindow.dismiss();
            }
        });
    }


    /**
     * 获取区域合同列表
     */

    private void PopupData() {

        // Loads the regions and their contract paths. The callback is created once and reused.
        if (PopupCallback == null) {
            PopupCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    String string = body.getString("list");
                    // Each list entry becomes a PopupAdapterInfo with an area name, company id and
                    // contract path.
                    list7 = JSON.parseArray(string,PopupAdapterInfo.class);

                    // Unless the profile has a saved region, the first region is preselected, so a
                    // download works before the user opens the popup.
                    if (!ListUtil.isEmpty(list7)) {
                        if (hasSavedArea) {
                            // The loop does not stop at a match, so if ids repeat, the last
                            // matching entry's contract path wins.
                            for (int j = 0; j < list7.size(); j++) {
                                if (company_id == list7.get(j).getCompany_id()) {
                                    file_url = list7.get(j).getDemander_contract();
                                }
                            }
                        } else {
                            company_id = list7.get(0).getCompany_id();
                            tv_area.setText(list7.get(0).getArea());
                            file_url = list7.get(0).getDemander_contract();
                        }
                    }

                    // An empty or missing list only refreshes the adapter and leaves its old rows
                    // in place; a non-empty list replaces them.
                    if (ListUtil.isEmpty(list7)){
                        adapter7.notifyDataSetChanged();
                    }else {

                        adapter7.clear();
                        adapter7.addDataList(list7);
                        adapter7.notifyDataSetChanged();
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

        // The region list is requested without a token, unlike the profile calls.
        OkGo.<String>post("https://mobile.buyer-app.example/test_api/Supplier/company_contract")
                .tag(this).execute(PopupCallback);
    }
}
