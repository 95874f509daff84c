/*
 * Shows the details of one supply subject named by the "subject_id" intent extra, lets the user
 * attach up to six photos as a confirmation letter, and submits them. On every resume, getData
 * posts the token to an endpoint chosen by user identity and fills the labels, payment rows,
 * optional name rows, quote images and file list from the JSON "body". Submitting runs checkData
 * and then a confirm dialog. The dialog's OK starts the photo upload, whose callback calls
 * UploadData, which sends the image list to the contract endpoint and closes the screen one second
 * after success. The flags isUploadingFile and isUploadDataSuccess keep an upload or a submission
 * from starting twice.
 */
package com.garrotix.app.supply.second.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.Image_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.TollingAgreementActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.supply.second.adapter.FileAdapter;
import com.garrotix.app.supply.second.bean.FileInfo;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields marked with BindView are filled by ButterKnife.bind in onCreate, so they stay null until
 * setContentView and bind have both run.
 */
public class ShortlistActivity extends BaseActivity {

    @BindView(R.id.ll_document)
    LinearLayout ll_document;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.ll_contract)
    LinearLayout ll_contract;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_is_rise)
    TextView tv_is_rise;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    //文件
    @BindView(R.id.rv_document)
    RecyclerView rv_document;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;

    @BindView(R.id.tv_process)
    TextView tv_process;


    /**
     * Read from the intent extras in init2 and appended as a query parameter to both the detail
     * request and the contract submission.
     */
    int subject_id;
    /**
     * Parsed from each successful detail response and also copied into UserManager's shared state,
     * together with latitude.
     */
    float longitude;  //经度
    float latitude;   //纬度

    //  自定义dialog相关数据=============================
    Dialog customDialog3; //自定义Dialog对象
    /**
     * Inflated once in OfferDialog and reused for every submit confirmation, so its listeners are
     * only attached once.
     */
    View customDialogView3;//自定义View对象
    TextView tv_affirm3;      //自定义dialog中控件
    TextView tv_dispose;      //自定义dialog中控件

    //============================分割线====================
    @BindView(R.id.rv2)
    RecyclerView rv2;

    /**
     * Shows the quote image URLs; a tapped position indexes into list, so list and the adapter
     * contents must come from the same parse.
     */
    Image_Icon_Adapter adapter2;
    /**
     * Replaced on every successful detail load by parsing the quote_img string.
     */
    List<String> list;

    //============================分割线====================
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;

    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    /**
     * Set from each detail response; ll_download downloads whatever it holds, which is still null
     * if tapped before the first response arrives.
     */
    String confirm_url;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;

    //支付方式
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    //============================分割线====================

    //============================分割线====================
    Dialog gridPhotoDialog;
    /**
     * Holds the photos the user picked; checkData counts its valid items and UploadData turns its
     * contents into the contract string.
     */
    GridPhotoAdapter adapter;
    /**
     * Performs the photo upload and reports the outcome through uplodCallBack.
     */
    GridPhotoManager photoManager;
    /**
     * Shown from uploadFile and closed in uplodCallBack, so it covers the whole photo upload.
     */
    LoadingDialog loadingDialog;
    //============================分割线====================

    FileAdapter fileAdapter;
    /**
     * True from uploadFile until uplodCallBack runs; while true, a second upload is refused and
     * checkData blocks submitting.
     */
    boolean isUploadingFile = false;
    /**
     * Once true, UploadData returns at once; the callbacks reset it to false on a server-reported
     * failure or a network error so the user can retry.
     */
    boolean isUploadDataSuccess = false;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must come before any step that touches a bound view,
        // such as initRecyclerView and the adapters below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortlist);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        PermissionHelper.requestCameraPermissions(context, null);
        initRecyclerView(rv2, 0);
        // init2 reads subject_id here, before onResume runs getData, so the first request already
        // carries the right id.
        init2();
        init3();
        OfferDialog();
        // Also creates loadingDialog, which uploadFile needs; uploadFile can only be reached after
        // this through the confirm dialog.
        initGridPhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        // Reloads the details every time the screen comes back to the foreground, for example
        // after returning from the map or process screen.
        getData();
    }

    private void init2() {
        // Requires the intent to carry extras; a missing "subject_id" key makes Bundle.getInt fall
        // back to 0.
        subject_id = getIntent().getExtras().getInt("subject_id");
        adapter2 = new Image_Icon_Adapter(context);
        rv2.setAdapter(adapter2);
        adapter2.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int flags) {
                switch (view.getId()) {
                    // Only taps on the image view open a preview; other child views of the item
                    // are ignored.
                    case R.id.image:
                        /*
                         * 查看大图
                         * */
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position),
                                true);
                        break;
                }
            }
        });
    }

    //============================分割线====================
    private void init3() {
        // Lists the quote files parsed from quote_file in getData.
        initRecyclerView(rv_document);
        fileAdapter = new FileAdapter(context);

        fileAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a file row starts a download of that row's file_url through the same
                // path as the confirmation letter.
                String file_url = fileAdapter.getItem(position).getFile_url();
                downloadFile(file_url);
            }
        });
        rv_document.setAdapter(fileAdapter);
    }

    //============================分割线====================


    @OnClick({R.id.tv_submit, R.id.Return, R.id.ll_site, R.id.tv_process, R.id.ll_download})
    public void onClick(View v) {
        // ButterKnife routes clicks from the five views listed in the OnClick annotation to this
        // switch.
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_download:
                // Downloads the confirmation letter template whose URL was taken from the last
                // detail response.
                downloadFile(confirm_url);
                break;
            case R.id.tv_process:
                /*
                 * 查看流程
                 * */
                Intent intent = new Intent(context, TollingAgreementActivity.class);
                // The two int extras are read by TollingAgreementActivity and are passed
                // unchanged.
                Bundle bundle = new Bundle();
                bundle.putInt("Class", 4);
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case R.id.ll_site:
                /*
                 * 项目所在地
                 * */
                startActivity(MapActivity.class);
                break;
            //  提交信息确认函
            case R.id.tv_submit:
                // checkData needs at least one photo and no upload in progress; the upload itself
                // only starts when the user confirms in the dialog.
                if (!checkData()) {
                    return;
                }
                customDialog3.show(); //显示自定义Dialog
                break;
        }
    }


    private void initGridPhoto() {
        // Built once here and reused for every upload; it is shown in uploadFile and closed in
        // uplodCallBack.
        loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice closes the picker dialog after handing the action to photoManager;
                // dispose1 only closes it.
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
        // The same limit of 6 is passed to GridPhotoManager below, so both objects agree on the
        // maximum number of photos.
        adapter.initGridPhoto(rv_img, 6, 3, gridPhotoDialog);

        GridPhotoManager.GridPhotoLisener photoListener = new GridPhotoManager.GridPhotoLisener() {

            @Override
            public void uplodCallBack(int result, String str) {
                // Clearing the flag and closing the dialog before checking the result unlocks the
                // screen whatever the outcome.
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag, "上传文件结果=" + str);
                // 结果为 2 时不提交
                if (result == 2) {
                    return;
                }
                // Every result other than 2 goes on to send the uploaded image list to the
                // contract endpoint.
                UploadData();
            }
        };
        photoManager = new GridPhotoManager(this, adapter, photoListener, 6);
    }

    private void uploadFile() {
        // Guards against a double tap on the dialog's confirm button starting a second upload.
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }

        // The flag is set before the upload starts, so a tap that arrives during the upload is
        // turned away by the check above.
        isUploadingFile = true;
        loadingDialog.show();
        photoManager.startUploadFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to SimpleRxGalleryFinal so it can handle camera or
        // gallery results it requested.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 文件下载
     */
    FileCallback fileCallBack;

    public void downloadFile(String url) {
        // Without read/write permission the method asks for it and stops; after granting, the user
        // has to tap again to download.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }

        // The subfolder depends on identity: with phone 123, a Supplier gets "G-123" and a
        // SupplierChild gets "GZ-123"; any other identity gets an empty name, so files land
        // directly in DOWNLOAD_PATH.
        String saveDirFile;
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Supplier":
                saveDirFile = "G-" + UserManager.getInstance().getPhone();
                break;
            case "SupplierChild":
                saveDirFile = "GZ-" + UserManager.getInstance().getPhone();
                break;
            default:
                saveDirFile = "";
        }

        // A new callback replaces the field on each call, so the field always refers to the most
        // recent download.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + saveDirFile, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1 and the cast truncates, e.g. 0.456 * 100 = 45.6
                // becomes 45.
                int currentProgress = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + currentProgress);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败");
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // The external storage root is cut from the front of the path to shorten the
                // toast, e.g. "/storage/emulated/0/dl/a.pdf" is shown as "/dl/a.pdf".
                String path = response.body().getAbsolutePath();
                String removeStr = Environment.getExternalStorageDirectory().getAbsolutePath();
                String finalPath = path.replace(removeStr, "");
                ToastUtil.longshow(context, "下载成功,存储地址\n" + finalPath);
            }
        };

        // Only the "identity + phone" folder varies between users; the file name comes from the
        // library because none is given to the callback.
        OkGo.<File>get(HttpUtils.getHttpUrl(url))
                .tag(this)
                .execute(fileCallBack);
    }

    //  自定义dialog相关数据=============================
    private void OfferDialog() {
        //获取自定义view对象
        customDialogView3 = getLayoutInflater().inflate(R.layout.submit_dialog, null);
        // Confirming starts the photo upload and closes the dialog; submission continues later in
        // uplodCallBack once the photos are uploaded.
        tv_affirm3 = customDialogView3.findViewById(R.id.tv_affirm3);
        tv_affirm3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  提交
                uploadFile();
                customDialog3.dismiss();
            }
        });
        // Cancelling only closes the dialog; the picked photos stay in the adapter.
        tv_dispose = customDialogView3.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  取消
                customDialog3.dismiss();
            }
        });

        //创建自定义Dialog
        customDialog3 = new Dialog(ShortlistActivity.this, R.style.dialog_transparent);
        // The transparent dialog style lets the inflated layout supply its own background.
        customDialog3.setContentView(customDialogView3);
        //获取dialog布局对象
        WindowManager.LayoutParams params = customDialog3.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;// 设置Dialog在布局中的位置
        // The dialog takes 80% of the screen width, e.g. 1080 px becomes 864 px, with its height
        // following the content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);//设置符合屏幕的宽高比例
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialog3.getWindow().setAttributes(params);
    }

    //=================接口访问数据====================
    StringCallback callback;
    int pageNo;

    private void getData() {
        // The callback is created lazily and reused on every resume, so only the first call builds
        // it.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the response was handled there and none of the
                    // views are updated.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject body = json.getJSONObject("body");

                    // Only statuses 0, 1 and 2 set the title; any other value leaves the previous
                    // text in place.
                    int contract_status = body.getIntValue("contract_status");
                    switch (contract_status) {
                        case 0:
                            tv_title.setText("通过初审,等待上传信息确认函");
                            break;
                        case 1:
                            tv_title.setText(" 已上传信息确认函,  等待审核");
                            break;
                        case 2:
                            tv_title.setText("审核已通过,等待项目开始");
                            break;
                    }

                    // The contract section and the process button are shown or hidden together,
                    // depending on this permission check.
                    if (PermissionUtil.isAuthority(2)) {
                        ll_contract.setVisibility(View.VISIBLE);
                        tv_process.setVisibility(View.VISIBLE);   //  查看流程
                    } else {
                        ll_contract.setVisibility(View.GONE);
                        tv_process.setVisibility(View.GONE);      //  隐藏
                    }

                    // fastjson's getFloatValue yields 0 when the key is missing, so a missing
                    // coordinate is stored as 0.
                    longitude = body.getFloatValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);

                    latitude = body.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);

                    //获取标题名称
                    String subject_name = body.getString("subject_name");
                    tv_subject_name.setText(subject_name);

                    // Case 1 shows only the rate and term rows, case 2 only the compensation-price
                    // and note rows, case 3 shows all of them; any other value leaves the rows as
                    // they were. The separators view4 to view7 are toggled along with their rows.
                    int pay_type = body.getIntValue("pay_type");
                    switch (pay_type) {
                        case 1:
                            tv_way.setText("现金");
                            ll_with_rates.setVisibility(View.VISIBLE);
                            ll_with_aging.setVisibility(View.VISIBLE);
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            // The server's term text is followed by a fixed note that the term is
                            // counted from the approval of the settlement request.
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            //现金
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        case 2:
                            tv_way.setText("房产抵偿");
                            // house_price is shown as a percentage of the opening price, as the
                            // label set on the next line states.
                            tv_comp.setText(body.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            ll_comp.setVisibility(View.VISIBLE);
                            ll_explain.setVisibility(View.VISIBLE);
                            //现金
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            //抵偿
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            ll_with_rates.setVisibility(View.VISIBLE);
                            ll_with_aging.setVisibility(View.VISIBLE);
                            ll_compensate.setVisibility(View.VISIBLE);
                            ll_comp.setVisibility(View.VISIBLE);
                            ll_explain.setVisibility(View.VISIBLE);
                            view4.setVisibility(View.VISIBLE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.VISIBLE);
                            view7.setVisibility(View.VISIBLE);
                            // Case 3 relabels the shared rate and term rows so they refer to the
                            // cash part only.
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(body.getString("house_rate") + " %");
                            tv_comp.setText(body.getString("house_price") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            break;
                    }

                    String other_name1 = body.getString("other_name1");
                    // Each optional name row is hidden together with its separator when the value
                    // is null or empty, so no empty row remains.
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }

                    String other_name2 = body.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }

                    String other_name3 = body.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(body.getString("other_name3"));
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    // The local shadows the field of the same name, hence the explicit
                    // ShortlistActivity.this assignment below.
                    String confirm_url = body.getString("confirm_url");

                    ShortlistActivity.this.confirm_url = confirm_url;

                    //预计总量
                    float expect_total = body.getFloatValue("expect_total");
                    // Float concatenation always shows a decimal part: 12.5 becomes "12.5  立方" and
                    // 12 becomes "12.0  立方".
                    tv_expect_total.setText(expect_total + "  立方");

                    //开发商
                    String demander = body.getString("demander");
                    tv_developer.setText(demander);

                    //项目地址
                    String subject_address = body.getString("subject_address");
                    tv_subject_address.setText(subject_address);

                    String model = body.getString("model");
                    tv_model.setText(model);

                    //类型
                    String subject_type = body.getString("subject_type");
                    tv_subject_type.setText(subject_type);

                    //开始时间
                    String start_time = body.getString("start_time");
                    // A parse failure is swallowed and leaves the date null; on success only
                    // year-month-day is shown and the time of day is dropped.
                    Date start_date = null;
                    try {
                        start_date = DateUtils.stringToDate(start_time, "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                    }
                    String start_date_str = DateUtils.formatDate(start_date, "yyyy-MM-dd");
                    tv_start_time.setText(start_date_str);

                    //结束时间
                    String end_time = body.getString("end_time");
                    // Same handling as the start time: the parse error is ignored and only the
                    // date part is displayed.
                    Date end_date = null;
                    try {
                        end_date = DateUtils.stringToDate(end_time, "yyyy-MM-dd HH:mm:ss");
                    } catch (Exception e) {
                    }
                    String end_date_str = DateUtils.formatDate(end_date, "yyyy-MM-dd");
                    tv_end_time.setText(end_date_str);

                    // is_rise and percent are read from the nested quote object, not from body
                    // itself.
                    JSONObject quote = body.getJSONObject("quote");
                    //是否上浮
                    int is_rise = quote.getIntValue("is_rise");
                    // 0 selects the downward wording and 1 the upward wording; other values keep
                    // the previous text.
                    switch (is_rise) {
                        case 0:
                            tv_is_rise.setText("工程所在地信息指导价下浮");
                            break;
                        case 1:
                            tv_is_rise.setText("工程所在地信息指导价上浮");
                            break;
                    }
                    tv_percent.setText(quote.getString("percent"));

                    String quote_img = body.getString("quote_img");
                    // quote_img holds a JSON array of image URL strings; when it is empty the
                    // section is hidden and the adapter keeps its previous items.
                    list = JSON.parseArray(quote_img, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_message.setVisibility(View.GONE);
                    } else {
                        ll_message.setVisibility(View.VISIBLE);
                        // Clearing before adding stops items from piling up across the reload that
                        // runs on every resume.
                        adapter2.clear();
                        adapter2.addDataList(list);
                        adapter2.notifyDataSetChanged();
                    }

                    String quote_file = body.getString("quote_file");
                    // quote_file holds a JSON array of file objects, each parsed into a FileInfo;
                    // it is handled the same way as the images.
                    List<FileInfo> fileInfos = JSON.parseArray(quote_file, FileInfo.class);

                    if (ListUtil.isEmpty(fileInfos)) {
                        ll_document.setVisibility(View.GONE);
                    } else {
                        ll_document.setVisibility(View.VISIBLE);
                        fileAdapter.clear();
                        fileAdapter.addDataList(fileInfos);
                        fileAdapter.notifyDataSetChanged();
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

        // The token goes in the form body, while subject_id is appended to the URL query.
        String token = UserManager.getInstance().getToken();

        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        // Supplier and SupplierChild each have their own endpoint path.
        switch (identity) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/subject_detail";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/subject_detail";
                break;
        }
        url += "?subject_id=" + subject_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

    //=================接口访问数据====================
    StringCallback callback2;

    private void UploadData() {
        // Once a submission has been sent or has succeeded, further calls do nothing until a
        // callback resets the flag.
        if (isUploadDataSuccess) {
            return;
        }

        if (callback2 == null) {
            callback2 = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The flag is set first and put back to false only when onResult reports a
                    // failure, so success keeps further submissions blocked.
                    isUploadDataSuccess = true;
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        isUploadDataSuccess = false;
                        return;
                    }
                    ToastUtil.longshow(context, "提交成功");
                    // Closing is delayed 1000 ms so the success toast can be seen; cancel stops
                    // the timer after its single run.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            finish();
                            timer.cancel();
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

        // The uploaded photos are collected into one string and sent in the query as the contract
        // parameter.
        String img = ProjectUtil.getImgListStrFromAdapter(adapter);

        String token = UserManager.getInstance().getToken();

        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/contract";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/contract";
                break;
        }
        // The image string is concatenated into the URL as it is.
        url += "?subject_id=" + subject_id
                + "&contract=" + img;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback2);
        // Setting the flag right after sending blocks repeat calls while the request is in flight;
        // onError or a failed onResult clears it again.
        isUploadDataSuccess = true;
    }

    //====================判空===提交=========================
    public boolean checkData() {
        // With no valid photo, the page scrolls back to the top, where the photo grid sits, and
        // submitting stops.
        if (adapter.getValidItemCount() == 0) {
            scrollToPosition(0, 0);
            ToastUtil.shortshow(context, "请上传图片");
            return false;
        }

        // Submitting is refused while photos are still uploading, because UploadData would then
        // send an incomplete list.
        if (isUploadingFile) {
            ToastUtil.shortshow(context, "正在上传图片,请稍后");
            return false;
        }

        return true;
    }

    //===================滑动到指定位置===================
    public void scrollToPosition(int x, int y) {
        // Animating by property name makes ObjectAnimator call scrollView's setScrollX and
        // setScrollY, moving from the current offsets to x and y.
        ObjectAnimator animatorX = ObjectAnimator.ofInt(scrollView, "scrollX", x); //  水平方向偏移量
        ObjectAnimator animatorY = ObjectAnimator.ofInt(scrollView, "scrollY", y); // 垂直方向偏移量

        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes move together over 500 ms, e.g. from scrollY 1200 to 0 at the call in
        // checkData.
        animatorSet.setDuration(500);
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }
}
