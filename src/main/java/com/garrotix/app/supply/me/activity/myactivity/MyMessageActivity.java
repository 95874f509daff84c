/*
 * Lets a supplier view, edit and submit their company profile: legal person name, maximum supply,
 * a map-picked address, up to 10 pump station model rows, one business license photo, contract
 * photos and a region chosen from a popup list. onCreate sets up the views, then PopupData loads
 * the region list, and its success handler calls getData to fill the form with the saved profile,
 * so the saved region can be matched against that list. Submitting runs CheckCommit, then
 * uploadFile; the license upload callback starts uploadFile2, and the contract upload callback
 * calls UpData, which posts everything as JSON. The region choice also sets StrUrl, which
 * downloadFile uses to fetch that region's contract file.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.TollingAgreementActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoInfo;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.supply.home.activity.MainActivity;
import com.garrotix.app.supply.me.adapter.MyMessageAdapter;
import com.garrotix.app.supply.me.adapter.PopupAdapter;
import com.garrotix.app.supply.me.bean.MyMessageInfo;
import com.garrotix.app.supply.me.bean.PopupAdapterInfo;
import com.garrotix.app.utils.ChineseUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PhoneUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.view.FullyLinearLayoutManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.util.List;

/**
 * 我的-我的信息
 */
public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.et_person_name)
    EditText et_person_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.et_max)
    EditText et_max;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * First photo grid; UpData sends the network path of its first item as the business license.
     */
    GridPhotoAdapter adapter1;
    GridPhotoManager photoManager;
    Dialog gridPhotoDialog;// 照片弹出对话框
    /**
     * Set before the license upload starts and cleared in its callback, so taps on submit while an
     * upload is in flight are ignored.
     */
    boolean isUploadingFile = false;//正在上传

    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    /**
     * Second photo grid; all its items are sent as the contract image list.
     */
    GridPhotoAdapter adapter2;
    GridPhotoManager photoManager2;
    Dialog gridPhotoDialog2;// 照片弹出对话框
    boolean isUploadingFile2 = false;//正在上传

    LoadingDialog loadingDialog;//上传dialog
    LoadingDialog loadingDialog2;//上传dialog
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_con)
    TextView tv_con;
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_name)
    TextView tv_name;


    @BindView(R.id.xrv)
    RecyclerView xrv;
    /**
     * Pump station rows; the list always has at least one row, because init adds one, deleting the
     * last row is refused and getData replaces rows only with a non-empty list.
     */
    MyMessageAdapter adapter;

    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    /**
     * Coordinates handed to the address picker as its starting point; set from the saved profile
     * and from each picker result.
     */
    private double serverLat,serverLng;

    @OnClick({R.id.Return, R.id.tv_but, R.id.tv_agreement, R.id.tv_private2, R.id.ll_site, R.id.tv_con, R.id.cb_check,R.id.rl_add,R.id.tv_psd,R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;

            // The three agreement links open the same screen, differing only in the "Class" extra
            // (1, 2 or 3), always with type 2.
            case R.id.tv_agreement:
                Intent intent = new Intent(context, TollingAgreementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Class", 1);
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.tv_private2:
                intent = new Intent(context, TollingAgreementActivity.class);
                bundle = new Bundle();
                bundle.putInt("Class", 2);
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.tv_but:
                intent = new Intent(context, TollingAgreementActivity.class);
                bundle = new Bundle();
                bundle.putInt("Class", 3);
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;


            case R.id.ll_site:
                startBaiDuActivity();
                break;

            // Submit: nothing is uploaded unless every CheckCommit rule passes; the rest of the
            // chain continues in the upload callbacks.
            case R.id.tv_con:
                if (!CheckCommit()) {
                    return;
                }
                uploadFile();
                break;

            // Only the button background follows the checkbox here; CheckCommit enforces that the
            // box is checked.
            case R.id.cb_check:
                if (cb_check.isChecked()) {
                    tv_con.setBackgroundResource(R.mipmap.password_login_bg2);
                } else {
                    tv_con.setBackgroundResource(R.mipmap.icon_button);
                }
                break;

            // Adds a pump station row, capped at 10 rows in total.
            case R.id.ll_add:
                if (adapter.getItemCount() >= 10) {
                    ToastUtil.shortshow(context, "只能添加10个");
                    return;
                }
                MyMessageInfo info = new MyMessageInfo();
                adapter.addData(info);
                adapter.notifyDataSetChanged();
                // The row object is already in the adapter's list, so setting the delete flag
                // after addData still applies to it; the second notify redraws with that flag and
                // the new focus.
                info.setShowDelete(true);

                // Focus leaves the name field so the new last row can take it; with 3 rows the new
                // row has index 3, and that index gets focus.
                et_person_name.clearFocus();
                adapter.setFocusPosition(adapter.getItemCount() - 1);
                adapter.notifyDataSetChanged();
                break;
            // The popup is built in initPopupWindow during onCreate, so it exists before any click
            // arrives.
            case R.id.rl_add:
                mPopWindow.showAsDropDown(rl_add);
                break;

            case R.id.tv_psd:
                downloadFile();
                break;
        }
    }


    private PopupWindow mPopWindow;

    /**
     * Builds the region popup once; its list and adapter are filled later by PopupData.
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.second_popwindow_dialog, null);
        mPopWindow = new PopupWindow(view);

        //设置参数
        mPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The fixed width replaces MATCH_PARENT: on a 1080 px wide display, 1080 * 97 / 100 is
        // 1047 px; multiplying before dividing keeps integer division from losing precision.
        int a = getWindowManager().getDefaultDisplay().getWidth();
        mPopWindow.setWidth(a * 97 / 100);
        mPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touches close the popup only because a background drawable is also set.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //加下一段代码可以实现点击返回键popupwindow消失
        mPopWindow.setFocusable(true);
        rvw = view.findViewById(R.id.rvw);
        initRecyclerView7();
        init7();
    }


    RecyclerView rvw;

    public void initRecyclerView7() {
        FullyLinearLayoutManager a = new FullyLinearLayoutManager(context);
        rvw.setLayoutManager(a);
        rvw.setHasFixedSize(false);
        //防止滑动冲突
        rvw.setNestedScrollingEnabled(false);
    }


    private PopupAdapter adapter7;
    List<PopupAdapterInfo> list7;

    /**
     * A tapped region sets the area text, StrUrl (the contract path used by downloadFile) and
     * company_id (sent by UpData), then closes the popup.
     */
    private void init7() {
        adapter7 = new PopupAdapter(this.context);
        rvw.setAdapter(adapter7);
        adapter7.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                tv_area.setText(adapter7.getItem(position).getArea());
                StrUrl = adapter7.getItem(position).getSupplier_contract();
                company_id = adapter7.getItem(position).getCompany_id();
                mPopWindow.dismiss();
            }
        });
    }


    /**
     * Created on the first call and reused on later calls.
     */
    StringCallback PopupCallback;

    /**
     * Posts for the region list. On error only a toast is shown and getData is not called, so the
     * form keeps no saved data.
     */
    private void PopupData() {
        if (PopupCallback == null) {
            PopupCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the response is not processed further and the
                    // profile is not loaded.
                    if (onResult(jsonObject)) return;
                    String string = jsonObject.getJSONObject("body").getString("list");
                    list7 = JSON.parseArray(string, PopupAdapterInfo.class);
                    // An empty list still triggers loading the profile, but no default region,
                    // contract path or company_id is set.
                    if (ListUtil.isEmpty(list7)) {
                        adapter7.notifyDataSetChanged();
                        getData();
                        return;
                    }
                    // The first region becomes the default, so a contract can be downloaded
                    // without opening the popup; getData may later replace this choice with the
                    // saved one.
                    company_id = list7.get(0).getCompany_id();
                    tv_area.setText(list7.get(0).getArea());
                    StrUrl = list7.get(0).getSupplier_contract();
                    adapter7.clear();
                    adapter7.addDataList(list7);
                    adapter7.notifyDataSetChanged();
                    // 区域列表到达后再取已填信息，其所属区域才能在列表中找到
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(MyMessageActivity.this.context, R.string.net_fail);
                }
            };
        }

        OkGo.<String>post("https://mobile.appserver.example/test_api/Supplier/company_contract")
                .tag(this)
                .execute(PopupCallback);
    }

    /**
     * Views must be bound before any init. initPopupWindow must run before PopupData, because the
     * response handler uses adapter7. The network callbacks are delivered on the main thread after
     * onCreate returns, so the adapters created by init and the photo setup are ready when
     * getData's response fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        //获取定位权限
        PermissionHelper.requestLocationPermissions(this.context, null);
        initRecyclerView(xrv);
        initPopupWindow();
        PopupData();
        init();
        initGridPhoto();
        initGridPhoto2();
    }

    /**
     * Sets the download hint, which includes the folder built from the user's phone, and reads the
     * required "code" int extra. getExtras() returns null when the activity was started without
     * extras, so a caller must always supply it. code decides the navigation after submit and
     * whether getData matches the saved region.
     */
    public void init() {
        tv_path.setText("或不完整图片可能导致审核失败。请注意，下载合同前需选择好所属区域，才能保证下载到正确的电子合同。" +
                "下载的文件存储路径为手机/tzh/download/G-" + UserManager.getInstance().getPhone() + "目录中,您可以在我的-设置-下载管理中查看您下载的文件。");
        code = getIntent().getExtras().getInt("code");
        adapter = new MyMessageAdapter(context);
        // The first row is shown without a delete button.
        MyMessageInfo info = new MyMessageInfo();
        info.setShowDelete(false);
        adapter.addData(info);
        xrv.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                // Deleting is refused when only one row remains; after a removal, focus goes to
                // the new last row, e.g. index 1 when 3 rows shrink to 2.
                if (view.getId() == R.id.iv_delete) {
                    LogUtil.e(tag, "position=" + position);

                    List<MyMessageInfo> list = adapter.getList();
                    if (list.size() == 1) {
                        ToastUtil.shortshow(context, "至少填写一条混凝土泵站型号信息!");
                        return;
                    }

                    list.remove(position);
                    adapter.setFocusPosition(adapter.getItemCount() - 1);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Typed model and count text is written straight into the row objects, so CheckCommit and
        // UpData read the list rather than the views.
        adapter.setOnItemEditTextChangedListener(new MyMessageAdapter.OnItemEditTextChangedListener() {
            @Override
            public void onEditTextChanged(View view, String text, int position) {
                MyMessageInfo item = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.et_model:
                        item.setModel(text);
                        break;

                    case R.id.et_number:
                        item.setNumber(text);
                        break;
                }
            }
        });
    }

    /**
     * Sets up the license photo grid: a dialog offering gallery, camera or close, the adapter
     * bound to rv_list, and the manager that uploads the chosen photos.
     */
    private void initGridPhoto() {

        loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.select:// 相册
                        photoManager.openGallery();
                        gridPhotoDialog.dismiss();
                        break;

                    case R.id.camera:// 拍照
                        photoManager.showCamera();
                        gridPhotoDialog.dismiss();
                        break;

                    case R.id.dispose1:// 关闭
                        gridPhotoDialog.dismiss();
                        break;
                }
            }
        };

        gridPhotoDialog = new GridPhotoDialog(this).initDialog(listener);

        adapter1 = new GridPhotoAdapter(context);
        adapter1.initGridPhoto(rv_list, 1, 3, gridPhotoDialog);

        // Clears the in-flight flag and closes the loading dialog. Result code 2 ends the chain;
        // any other code goes on to the contract upload.
        GridPhotoManager.GridPhotoLisener photoListener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String json) {
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag, "上传文件结果=" + json);
                if (code == 2) {
                    return;
                }
                uploadFile2();
            }
        };

        photoManager = new GridPhotoManager(this, adapter1, photoListener, 1);
    }

    /**
     * Entry point of the submit chain, called only after CheckCommit succeeds.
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
     * Same setup as initGridPhoto, for the contract photos in rv_img, with 6 passed where the
     * license grid passes 1.
     */
    private void initGridPhoto2() {
        loadingDialog2 = LoadingDialogUtils.getDialog(context, "上传中...");

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.select:// 相册
                        photoManager2.openGallery();
                        gridPhotoDialog2.dismiss();
                        break;

                    case R.id.camera:// 拍照
                        photoManager2.showCamera();
                        gridPhotoDialog2.dismiss();
                        break;

                    case R.id.dispose1:// 关闭
                        gridPhotoDialog2.dismiss();
                        break;
                }
            }
        };

        gridPhotoDialog2 = new GridPhotoDialog(this).initDialog(listener);

        adapter2 = new GridPhotoAdapter(context);
        adapter2.initGridPhoto(rv_img, 6, 3, gridPhotoDialog2);

        // Code 2 stops here without submitting; any other code sends the form through UpData.
        GridPhotoManager.GridPhotoLisener photoListener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int code, String json) {
                isUploadingFile2 = false;
                loadingDialog2.close();
                LogUtil.e(tag, "上传文件结果=" + json);
                if (code == 2) {
                    return;
                }
                UpData();
            }
        };

        photoManager2 = new GridPhotoManager(this, adapter2, photoListener, 6);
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

    //经纬度
    double lng, lat;

    StringCallback callback;
    /**
     * Copied from the profile onto every pump station row.
     */
    int info_status;
    List<String> list;
    int code;

    /**
     * Posts the token to fetch the saved profile. When onResult(jsonObject, false) returns true,
     * the header's rspMsg is shown as a toast and nothing is filled.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        JSONObject header = jsonObject.getJSONObject("header");
                        String rspMsg = header.getString("rspMsg");
                        ToastUtil.shortshow(context, rspMsg);
                        return;
                    }
                    JSONObject object = jsonObject.getJSONObject("body");

                    //基本信息
                    String company = object.getString("company");
                    tv_name.setText(company);
                    String phone = object.getString("phone");
                    tv_number.setText(phone);
                    String legal_person = object.getString("legal_person");
                    et_person_name.setText(legal_person);
                    String max_supply = object.getString("max_supply");
                    et_max.setText(max_supply);
                    String company_address = object.getString("company_address");//公司地址
                    tv_site.setText(company_address);
                    // A coordinate is read only when its field is non-empty, so a missing value
                    // leaves the previous one, 0.0 by default.
                    String latitude = object.getString("latitude");
                    if (!StringUtils.isEmpty(latitude)){
                        serverLat = object.getDoubleValue("latitude");
                    }
                    String longitude = object.getString("longitude");
                    if (!StringUtils.isEmpty(longitude)){
                        serverLng = object.getDoubleValue("longitude");
                    }
                    // A saved license is appended to the first grid as a network image.
                    String business_license = object.getString("business_license");
                    if (!StringUtils.isEmpty(business_license)) {
                        GridPhotoInfo data1 = new GridPhotoInfo();
                        data1.setNetImgPath(business_license);
                        adapter1.addData(data1);
                        adapter1.notifyDataSetChanged();
                    }

                    // Shows the background used when the agreement box is unchecked, although
                    // cb_check itself is not changed.
                    tv_con.setBackgroundResource(R.mipmap.icon_button);
                    //合同图片
                    String agreement = object.getString("agreement");
                    // ProjectUtil splits the saved contract string into image paths, and each one
                    // becomes a network item in the second grid.
                    list = ProjectUtil.getImageListFromString(agreement);
                    for (int i = 0; i < list.size(); i++) {
                        GridPhotoInfo data1 = new GridPhotoInfo();
                        data1.setNetImgPath(list.get(i));
                        adapter2.addData(data1);
                    }
                    adapter2.notifyDataSetChanged();

                    info_status = object.getIntValue("info_status");
                    //混凝土泵站型号信息
                    String device = object.getString("device");
                    // Saved rows replace the default row only when the list is non-empty. Only the
                    // first 10 are kept, the first without a delete button: with 12 saved devices,
                    // indexes 0 to 9 are shown and 10 and 11 are dropped.
                    List<MyMessageInfo> list = JSON.parseArray(device, MyMessageInfo.class);
                    if (!ListUtil.isEmpty(list)) {
                        adapter.clear();

                        for (int i = 0; i < list.size(); i++) {
                            MyMessageInfo info = list.get(i);
                            info.setInfo_status(info_status);
                            if (i < 10) {
                                if (i == 0) {
                                    info.setShowDelete(false);
                                } else {
                                    info.setShowDelete(true);
                                }
                                adapter.addData(info);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // The saved coordinates also go into lng/lat, so submitting without picking a
                    // new address sends the stored position.
                    String string1 = object.getString("longitude");
                    if (!StringUtils.isEmpty(string1)) {
                        lng = Double.parseDouble(string1);
                        UserManager.getInstance().setLongitude(lng);
                    }
                    String string2 = object.getString("latitude");
                    if (!StringUtils.isEmpty(string2)) {
                        lat = Double.parseDouble(string2);
                        UserManager.getInstance().setLatitude(lat);
                    }

                    // A saved area replaces the default region's text and company_id, but leaves
                    // StrUrl from the first region.
                    String area = object.getString("area");
                    if (!StringUtils.isEmpty(area)) {
                        tv_area.setText(area);
                        company_id = object.getIntValue("company_id");
                    }

                    // For code 2, the saved company_id is looked up in the region list; a match
                    // also sets the area and contract path. For example, a saved id equal to the
                    // third region's id takes that region's area and StrUrl. Without a match, the
                    // first region's StrUrl remains.
                    if (code == 2 && list7 != null) {
                        company_id = object.getIntValue("company_id");
                        for (int i = 0; i < list7.size(); i++) {
                            PopupAdapterInfo popupAdapterInfo = list7.get(i);
                            if (company_id == popupAdapterInfo.getCompany_id()) {
                                company_id = popupAdapterInfo.getCompany_id();
                                tv_area.setText(popupAdapterInfo.getArea());
                                StrUrl = popupAdapterInfo.getSupplier_contract();
                            }
                        }
                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(MyMessageActivity.this.context, R.string.net_fail);
                }
            };

        }

        OkGo.<String>post("https://mobile.appserver.example/test_api/Supplier/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    StringCallback PutCallback;
    int company_id;
    String StrUrl;

    /**
     * Sends the completed profile; reached only from the contract upload callback.
     */
    private void UpData() {
        if (PutCallback == null) {
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, no success toast or navigation happens.
                    if (onResult(jsonObject)) return;
                    ToastUtil.shortshow(MyMessageActivity.this.context, "提交成功");
                    // code 1 opens MainActivity with code 2 and closes this screen; code 2 only
                    // closes it; any other value keeps the user here.
                    switch (code) {
                        case 1:
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", 2);
                            startActivity(MainActivity.class, bundle);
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
                    ToastUtil.shortshow(MyMessageActivity.this.context, R.string.net_fail);
                }
            };

        }


        // Builds the device array, sending each row's count under the "amount" key; one row with
        // an empty model or count aborts the whole submit with a toast.
        JSONArray deviceJsonArray = new JSONArray();
        List<MyMessageInfo> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            MyMessageInfo info = list.get(i);
            if (StringUtils.isEmpty(info.getModel()) || StringUtils.isEmpty(info.getNumber())) {
                ToastUtil.shortshow(context, "混凝土泵站信息不能为空");
                return;
            }
            JSONObject object = new JSONObject();
            object.put("model", info.getModel());
            object.put("amount", info.getNumber());
            deviceJsonArray.add(object);
        }
        String str5 = deviceJsonArray.toJSONString();

        // Needs at least one item in the license grid, which CheckCommit ensures before uploads
        // start.
        String str1 = adapter1.getItem(0).getNetImgPath();
        String str2 = ProjectUtil.getNormalString(str1);//营业执照
        // The storage host prefix, the same one downloadFile uses, is removed so only the relative
        // path is sent: prefix plus "a/b.jpg" becomes "a/b.jpg".
        if (str2.startsWith("https://oss.appserver.example/")) {
            str2 = str2.split("https://oss.appserver.example/")[1];
        }

        // The contract paths are collected from the second grid by ProjectUtil.
        String str3 = ProjectUtil.getImgListStrFromAdapter(adapter2);
        String token = UserManager.getInstance().getToken();
        String str4 = et_person_name.getText().toString();
        String str6 = et_max.getText().toString();
        String str7 = tv_site.getText().toString();


        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("legal_person", str4);
        jsonObject.put("max_supply", str6);
        // company_info is always sent as an empty string.
        jsonObject.put("company_info", "");
        jsonObject.put("business_license", str2);
        jsonObject.put("agreement", str3);
        jsonObject.put("device", str5);
        jsonObject.put("company_address", str7);
        // Coordinates are sent as numbers from the latest profile load or picker result.
        jsonObject.put("longitude", lng);
        jsonObject.put("latitude", lat);
        jsonObject.put("company_id", company_id);//所属区域id

        String params = jsonObject.toJSONString();
        OkGo.<String>post("https://mobile.appserver.example/test_api/Supplier/completeInfo")
                .tag(this)
                .upJson(params)
                .execute(PutCallback);
    }


    /**
     * Runs the checks in a fixed order; the first one that fails shows its own toast and returns
     * false, so the user sees one problem at a time.
     */
    public boolean CheckCommit() {
        String person = et_person_name.getText().toString();
        if (StringUtil.isEmpty(person)) {
            ToastUtil.shortshow(context, "请输入法人姓名!");
            return false;
        }

        // The name must pass ChineseUtils.isChinese and be at least 2 characters long.
        if (!ChineseUtils.isChinese(person)) {
            ToastUtil.shortshow(context, "法人姓名为汉字名!");
            return false;
        }

        if (person.length() < 2) {
            ToastUtil.shortshow(context, "法人姓名长度为2-10个字!");
            return false;
        }

        String msg = tv_site.getText().toString();
        if (StringUtil.isEmpty(msg)) {
            ToastUtil.shortshow(context, "请选择公司地址!");
            return false;
        }

        // Every row needs a model, and its count must pass PhoneUtil.isZero, otherwise the
        // positive integer toast is shown.
        List<MyMessageInfo> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            MyMessageInfo info = list.get(i);
            if (StringUtils.isEmpty(info.getModel())) {
                ToastUtil.shortshow(context, "请输入混凝土泵站型号!");
                return false;
            }

            if (!PhoneUtil.isZero(info.getNumber())) {
                ToastUtil.shortshow(context, "台数请输入正整数!");
                return false;
            }
        }

        // Maximum supply goes through the same PhoneUtil.isZero check as the row counts.
        String max = et_max.getText().toString();
        if (!PhoneUtil.isZero(max)) {
            ToastUtil.shortshow(context, "最大供应能力中请输入正整数!");
            return false;
        }

        // An empty license grid or contract grid blocks submission.
        int count1 = adapter1.getValidItemCount();
        if (count1 == 0) {
            ToastUtil.shortshow(context, "请上传营业执照!");
            return false;
        }

        int count2 = adapter2.getValidItemCount();
        if (count2 == 0) {
            ToastUtil.shortshow(context, "请上传电子合同!");
            return false;
        }

        if (!cb_check.isChecked()) {
            ToastUtil.shortshow(context, "请阅读并同意示例平台《用户服务协议》");
            return false;
        }

        return true;
    }

    /**
     * Opens the address picker. The current address and the stored coordinates are passed only
     * when an address is already shown, so the picker can start there; the result comes back in
     * onActivityResult under KEY_REQUEST_CODE.
     */
    public void startBaiDuActivity() {
        Intent intent = new Intent(this.context, BaiDuMapSelectAddressActivity.class);

        if (!StringUtils.isEmpty(tv_site.getText().toString())) {
            Bundle bundle = new Bundle();
            bundle.putString("address", tv_site.getText().toString());
            bundle.putDouble("lat", serverLat);
            bundle.putDouble("lng", serverLng);
            intent.putExtras(bundle);
        }

        startActivityForResult(intent, BaiDuMapSelectAddressActivity.KEY_REQUEST_CODE);
    }

    /**
     * Picker results update the coordinates in these fields and in UserManager and put the detail
     * text into the address view. A null data intent, for example when the user backs out, changes
     * nothing. Every other request code goes to the gallery library used by the photo grids.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BaiDuMapSelectAddressActivity.KEY_REQUEST_CODE) {

            if (data == null) return;
            AddressDetail result = data.getParcelableExtra(BaiDuMapSelectAddressActivity.KEY_RESULT_DATA);
            LogUtil.e(tag, result.toString());

            String name = result.getTitle();
            String area = result.getDetail();
            lat = result.getLat();
            if (!StringUtils.isEmpty(result.getLat() + "")) {
                serverLat = lat;
            }
            lng = result.getLng();
            if (!StringUtils.isEmpty(result.getLng() + "")) {
                serverLng = lng;
            }
            UserManager.getInstance().setLatitude(lat);
            UserManager.getInstance().setLongitude(lng);
            tv_site.setText(area);


        } else {
            SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Downloads the selected region's contract file.
     */
    FileCallback fileCallBack;
    public void downloadFile() {
        // Without read and write permission, the permission request is made and the method
        // returns, so the user has to tap again after granting.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }

        // StrUrl is set only by a region choice or the profile match, so the download waits until
        // a region is known.
        if (StringUtils.isEmpty(StrUrl)) {
            ToastUtil.shortshow(context, "请先选择所属区域");
            return;
        }


        // Files go into a folder named "G-" plus the user's phone number under
        // ConfigInfo.DOWNLOAD_PATH, matching the folder named in the hint from init.
        String filePath = "G-" + UserManager.getInstance().getPhone() + "";
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + filePath, null) {

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // The progress fraction is cut to a whole percent, e.g. 0.456 becomes 45.
                int code = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + code);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                // The external storage root is removed from the shown path, e.g. root + "/x/y.pdf"
                // appears as "/x/y.pdf".
                String str = file.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                LogUtil.e(tag, "下载地址=" + file.getAbsolutePath());
                ToastUtil.longshow(context, "下载成功,下载地址\n" + str);
            }
        };

        OkGo.<File>get("https://oss.appserver.example/" + StrUrl)
                .tag(this)
                .execute(fileCallBack);
    }

}
