/*
 * Shows one project's details to a purchasing account, lets it assign six kinds of parties to the
 * project, and uploads photos of the signed confirmation letter. onCreate builds the dialogs and
 * then starts parallel requests: the subject-detail request fills the page and decides which
 * "assign" buttons appear, six list requests cache candidate parties in fields, and one request
 * fills the four check rows. Tapping an assign button records angeType, puts a fresh adapter on
 * the shared picker RecyclerView and shows the picker. Picking an item stores its id and opens the
 * confirm dialog, whose OK sends the matching bind request and reloads the details. Every endpoint
 * has a Demander and a DemanderChild variant, chosen by the user's identity.
 */
package com.garrotix.app.buyer.second.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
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
import com.garrotix.app.adapter.Image_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.home.activity.Main2Activity;
import com.garrotix.app.buyer.second.adapter.AssignDialogAdapter;
import com.garrotix.app.buyer.second.adapter.AuditDialogAdapter;
import com.garrotix.app.buyer.second.adapter.DesigningDialogAdapter;
import com.garrotix.app.buyer.second.adapter.FinanceDialogAdapter;
import com.garrotix.app.buyer.second.adapter.SupervisorDialogAdapter;
import com.garrotix.app.buyer.second.adapter.TrackDialogAdapter;
import com.garrotix.app.buyer.second.bean.AssignDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.AuditDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.buyer.second.bean.CheckInfo;
import com.garrotix.app.buyer.second.bean.DesigningDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.FinanceDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.SupervisorDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.TrackDialogAdapterInfo;
import com.garrotix.app.config.ConfigInfo;
import com.garrotix.app.manager.TollingAgreementActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.photo.GridPhotoAdapter;
import com.garrotix.app.photo.GridPhotoDialog;
import com.garrotix.app.photo.GridPhotoManager;
import com.garrotix.app.photo.LoadingDialogUtils;
import com.garrotix.app.utils.ForUtils;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.utils.PermissionHelper;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExaminationActivity extends BaseActivity {
    /**
     * Message line of the confirm dialog, looked up by hand in Dialog() because it sits in an
     * inflated dialog view rather than the activity layout; each picker's item click sets the
     * warning text shown before the dialog opens.
     */
    TextView tv_text;
    /**
     * Title of the shared picker dialog, looked up in AssignDialog(); every assign branch in
     * onClick sets it before showing the picker.
     */
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_compe)
    TextView tv_compe;                       // 房产抵偿比例
    @BindView(R.id.view4)
    View view4;                             // 分割线
    @BindView(R.id.tv_rates)
    TextView tv_rates;                     // 时限内结算结算比例
    @BindView(R.id.view5)
    View view5;                             // 分割线
    @BindView(R.id.tv_quit)
    TextView tv_quit;                                // 房产抵偿价格为开盘价百分比
    @BindView(R.id.view6)
    View view6;                             // 分割线
    @BindView(R.id.view7)
    View view7;                             // 分割线
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;                                    //支付比例
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;                                //结款时限
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;                                                 //抵偿比例
    @BindView(R.id.tv_comp)
    TextView tv_comp;                                       //档偿价格
    @BindView(R.id.tv_explain)
    TextView tv_explain;                                //补充说明
    @BindView(R.id.ll_project)
    LinearLayout ll_project;                       //形象效果图
    @BindView(R.id.rv_confirm)
    RecyclerView rv_confirm;
    @BindView(R.id.tv_name)
    TextView tv_name;                                        //合同状态
    /**
     * Download link from the subject detail response; the ll_download click treats an empty value
     * as "nothing to download" and otherwise passes it to downloadFile.
     */
    String confirm_url;
    @BindView(R.id.tv_developer_company)
    TextView tv_developer_company;                      //施工方公司
    @BindView(R.id.tv_develop_name)
    TextView tv_develop_name;                           // 施工方名称
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;                                 // 指定施工方
    @BindView(R.id.tv_complete)
    TextView tv_complete;                                    //施工完成
    @BindView(R.id.tv_review)
    TextView tv_review;                                     //内部审图
    @BindView(R.id.tv_change)
    TextView tv_change;                               //    施工变更
    @BindView(R.id.tv_balance)
    TextView tv_balance;                              //             结算
    @BindView(R.id.develop_phone)
    TextView develop_phone;                             //    施工方手机号码
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    /**
     * Project id read from the launching intent in init(); each detail, check and bind request
     * puts it in the query string or the JSON body.
     */
    int subject_id;
    /**
     * Set together with developer from the developer picker's item click; the bind request itself
     * only sends develop_id.
     */
    String developer_phone;
    String developer;
    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;
    @BindView(R.id.tv_design)
    TextView tv_design;
    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
    @BindView(R.id.tv_af)
    TextView tv_af;
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;
    @BindView(R.id.tv_audit)
    TextView tv_audit;          // 指定审计
    /**
     * Which picker the confirm dialog's OK acts on: 1 supervisor, 2 developer, 3 design institute,
     * 4 audit, 5 tracking audit, 6 finance. Each assign button writes it before its permission and
     * empty-list checks, so it always holds the last button tapped.
     */
    int angeType = 0;
    /**
     * Picker dialog (bottom aligned) shared by all six assign flows; only its adapter and title
     * change between them.
     */
    View AssignCustomDialogView;
    Dialog AssignCustomDialog;
    /**
     * RecyclerView inside the picker dialog; each *Init method replaces its adapter, so only the
     * most recently opened picker's listener is live.
     */
    RecyclerView xrv;
    /**
     * tv_del closes the picker; tv_ok and tv_qx belong to the confirm dialog built in Dialog().
     */
    TextView tv_del, tv_ok, tv_qx;
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;     //财务
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;    //财务名字
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;   // 财务公司
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;   // 财务手机号
    @BindView(R.id.tv_finance)
    TextView tv_finance;      // 指定财务
    @BindView(R.id.tv_manage)
    TextView tv_manage;    //指定监理
    @BindView(R.id.tv_manage_name)
    TextView tv_manage_name;   //指定监理名称
    @BindView(R.id.tv_manage_phone)
    TextView tv_manage_phone;   //指定监理手机号
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;   //指定监理公司
    /**
     * Views of the notice dialog built in customDialog(); tv_remind gets its text just after the
     * dialog is shown.
     */
    TextView tv_remind, tv_cancel2, tv_ok2;
    /**
     * customDialogJl is the notice dialog shown when the developer, audit or finance candidate
     * list is empty.
     */
    View customDialogView;
    Dialog customDialogJl;
    /**
     * Confirm dialog opened by a picker item click; its OK button dispatches on angeType to one of
     * the Up*Data bind requests.
     */
    View CustomDialogView;
    Dialog CustomDialog;
    /**
     * Candidate lists stay null until their list request succeeds; each assign button checks its
     * list with ListUtil.isEmpty before opening the picker, so tapping before the response arrives
     * gives the "nothing to choose" message.
     */
    List<SupervisorDialogAdapterInfo> jl_list;    // 监理列表
    List<AssignDialogAdapterInfo> sgf_list;    // 施工方列表
    List<DesigningDialogAdapterInfo> sjy_list;    // 设计院列表
    List<AuditDialogAdapterInfo> sj_list;    // 审计列表
    List<TrackDialogAdapterInfo> gzsj_list;   //跟踪审计列表
    List<FinanceDialogAdapterInfo> finance_list;   //财务列表
    SupervisorDialogAdapter supervisorAdapter;
    AssignDialogAdapter assignAdapter;
    /**
     * For each party id, 0 means not yet assigned: getData writes the server values here and
     * switches between the assign button and the info row. A picker click overwrites the id before
     * the bind request sends it.
     */
    int manage_id = 0;
    int develop_id = 0;
    int design_id = 0;
    int audit_id = 0;
    int af_id = 0;
    int finance_id = 0;
    /**
     * Name, phone and company of the picked supervisor, copied from the list item in manadeInit
     * before confirmation.
     */
    String manage, manage_phone, manage_company;                                      //监理
    DesigningDialogAdapter designingDialogAdapter;
    AuditDialogAdapter auditDialogAdapter;
    TrackDialogAdapter trackDialogAdapter;
    FinanceDialogAdapter financeDialogAdapter;
    /**
     * Grid of confirmation-letter photos on rv_confirm; UpData builds the uploaded image list from
     * it and checkData counts its valid items.
     */
    GridPhotoAdapter adapter1;
    Dialog gridPhotoDialog;
    GridPhotoManager photoManager;
    LoadingDialog loadingDialog;
    /**
     * True from uploadFile until the upload callback returns; it blocks a second upload and makes
     * checkData refuse while one is running.
     */
    boolean isUploadingFile = false;
    /**
     * Supplier quotes parsed from the subject detail's all_quote field; the ll_but click only
     * checks that it is non-empty and passes subject_id to the quote screen.
     */
    List<AwaitOfferInAdapterInfo> quote_list;
    Image_Icon_Adapter projectAdapter;
    /**
     * Effect image URLs from the subject detail's img field, shown through projectAdapter on rv.
     */
    List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters: AssignDialog() must come before any picker use because it
        // creates xrv and tv_title, and init() must run before the requests because it reads
        // subject_id, which they put in their URLs and bodies. The confirm and notice dialogs are
        // only needed once the user taps, so they are built last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        ButterKnife.bind(this);
        // Asks for camera permission up front because the photo grid's camera option needs it.
        PermissionHelper.requestCameraPermissions(context, null);
        initSystemBar(R.color.background_white, true);
        // Creates the picker dialog and its RecyclerView; the per-type adapters are attached
        // later, when an assign button is tapped.
        AssignDialog();
        init();
        initGridPhoto();
        // Starts the subject detail request, then the check list and the six candidate list
        // requests; all of them run at once and each fills its own fields when it returns.
        getData();
        getCheckData();
        getManagerData();
        getAssignData();
        designingData();
        auditData();
        trackData();
        financeData();
        Dialog();
        customDialog();
    }

    @OnClick({R.id.Return, R.id.tv_manage, R.id.tv_fourth, R.id.tv_design, R.id.tv_audit, R.id.tv_af, R.id.ll_but, R.id.ll_download, R.id.tv_finance, R.id.tv_process, R.id.tv_confirm, R.id.ll_site})
    public void onClick(View view) {
        // One handler for every button bound by @OnClick; the six assign branches follow the same
        // pattern: set angeType, check permission, check that the cached list is non-empty,
        // rebuild the adapter, fill it, set the title, show the picker.
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_confirm:      //确认上传
                // checkData shows its own toast on failure, so this just stops without one.
                if (!checkData()) return;
                uploadFile();
                break;
            case R.id.tv_manage: //指定监理
                // angeType changes even if the permission or empty-list check below fails; that is
                // harmless because the confirm dialog only opens from a picker item click.
                angeType = 1;
                // All six assign buttons use the same isAuthority(9) check, so a user who can
                // assign one party can assign all of them.
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(jl_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的监理信息!");
                        return;
                    }
                    tv_title.setText("指定监理");
                    // manadeInit builds a brand-new adapter, so the clear call below runs on an
                    // empty adapter and addDataList gives it the cached list.
                    manadeInit();
                    supervisorAdapter.clear();
                    supervisorAdapter.addDataList(jl_list);
                    supervisorAdapter.notifyDataSetChanged();
                    AssignCustomDialog.show();
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定监理!");
                }
                break;
            case R.id.tv_fourth: //指定施工方
                angeType = 2;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(sgf_list)) {
                        // When there are no developers, the notice dialog opens instead of a
                        // toast; its OK button jumps to Main2Activity with code 1. The audit and
                        // finance branches do the same, while supervisor, design and tracking
                        // audit use a toast.
                        customDialogJl.show();
                        tv_remind.setText("暂无可供选择的施工方信息!");
                        return;
                    }
                    assignInit();
                    tv_title.setText("指定施工方");
                    assignAdapter.clear();
                    assignAdapter.addDataList(sgf_list);
                    assignAdapter.notifyDataSetChanged();
                    AssignCustomDialog.show();
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定施工方!");
                }
                break;
            case R.id.tv_design: //指定设计院
                angeType = 3;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(sjy_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的设计院信息!");
                        return;
                    }
                    designingInit();
                    tv_title.setText("指定设计院");
                    designingDialogAdapter.clear();
                    designingDialogAdapter.addDataList(sjy_list);
                    designingDialogAdapter.notifyDataSetChanged();
                    AssignCustomDialog.show();
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定设计院!");
                }
                break;
            case R.id.tv_audit: //指定审计
                angeType = 4;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(sj_list)) {
                        customDialogJl.show();
                        tv_remind.setText("暂无可供选择的审计信息!");
                        return;
                    }
                    auditInit();
                    tv_title.setText("指定审计");
                    auditDialogAdapter.clear();
                    auditDialogAdapter.addDataList(sj_list);
                    auditDialogAdapter.notifyDataSetChanged();
                    AssignCustomDialog.show();
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定审计!");
                }
                break;
            case R.id.tv_af://指定跟踪审计
                angeType = 5;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(gzsj_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的踪审计信息!");
                        return;
                    }
                    trackInit();
                    tv_title.setText("指定跟踪审计");
                    trackDialogAdapter.clear();
                    trackDialogAdapter.addDataList(gzsj_list);
                    trackDialogAdapter.notifyDataSetChanged();
                    AssignCustomDialog.show();
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定跟踪审计!");
                }
                break;
            case R.id.tv_finance://指定财务
                angeType = 6;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(finance_list)) {
                        customDialogJl.show();
                        tv_remind.setText("暂无可供选择的财务信息!");
                        return;
                    }
                    financeInit();
                    tv_title.setText("指定财务");
                    financeDialogAdapter.clear();
                    financeDialogAdapter.addDataList(finance_list);
                    financeDialogAdapter.notifyDataSetChanged();
                    AssignCustomDialog.show();
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定财务!");
                }
                break;
            case R.id.ll_but://供应商报价
                // quote_list comes from the subject detail response; if details have not loaded
                // yet, or no supplier has quoted, the screen is not opened.
                if (ListUtil.isEmpty(quote_list)) {
                    ToastUtil.shortshow(context, "暂无供应商报价信息!");
                    return;
                }
                // Only subject_id is passed; the quote screen loads the quotes itself.
                Intent intent = new Intent(context, QuoteInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subject_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_download://下载
                // confirm_url is null until getData succeeds, so an early tap also ends up here.
                if (StringUtil.isEmpty(confirm_url)) {
                    ToastUtil.shortshow(context, "暂无可下载的文件!");
                    return;
                }
                downloadFile(confirm_url);
                break;
            case R.id.tv_process://合同预览
                // Opens the contract preview with fixed extras Class=4 and type=1, which the
                // agreement screen reads.
                Intent intent1 = new Intent(context, TollingAgreementActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("Class", 4);
                bundle1.putInt("type", 1);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.ll_site:
                // The map screen gets no extras; coordinates reach it only through the UserManager
                // values set in getData.
                startActivity(MapActivity.class);
                break;
        }
    }

    /**
     * 下载文件
     **/
    public void downloadFile(String url) {
        // Without read/write permission the download stops after asking for it; the user has to
        // tap download again once it is granted.
        if (!PermissionHelper.hasReadWritePermissions(context)) {
            ToastUtil.shortshow(context, "请授予读写权限");
            PermissionHelper.requestReadWritePermissions(context, null);
            return;
        }
        // Builds a per-account subfolder from identity and phone: a Purchasing user gets "C-" plus
        // the phone and a PurchasingChild user gets "CZ-" plus the phone. Any other identity
        // leaves folderName empty, so the file goes straight into DOWNLOAD_PATH.
        String idend = UserManager.getInstance().getIdentity();
        String folderName = "";
        switch (idend) {
            case "Purchasing":
                folderName = "C-" + UserManager.getInstance().getPhone();
                break;
            case "PurchasingChild":
                folderName = "CZ-" + UserManager.getInstance().getPhone();
                break;
        }
        // Callback stored in a field so it outlives this call; the null file name lets OkGo name
        // the file itself.
        fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH + folderName, null) {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1, so for example 0.437 becomes 43 after the cast
                // truncates; progress is only logged, not shown.
                int processInt = (int) (progress.fraction * 100);
                LogUtil.e(tag, "下载进度=" + processInt);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File responseBody = response.body();
                // Strips the external storage root from the absolute path so the toast shows a
                // shorter location, e.g. a file under the storage root followed by
                // /Download/C-phone/x.pdf is shown as /Download/C-phone/x.pdf.
                String pathStr = responseBody.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "");
                ToastUtil.longshow(context, "下载成功,存储地址\n" + pathStr);
            }

            @Override
            public void onError(Response<File> response) {
                LogUtil.e("下载失败=" + response.message());
                super.onError(response);
            }
        };
        //下载文件
        OkGo.<File>get(HttpUtils.getHttpUrl(url))
                .tag(this)
                .execute(fileCallBack);
    }

    FileCallback fileCallBack;

    private void initGridPhoto() {
        // Loading dialog shown while uploading; uploadFile shows it and the upload callback closes
        // it.
        loadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handles the three buttons of the photo source dialog; each one closes the dialog
                // after starting the camera or gallery.
                switch (view.getId()) {
                    case R.id.camera://拍照
                        photoManager.showCamera();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.select:       //相册选择
                        photoManager.openGallery();
                        gridPhotoDialog.dismiss();
                        break;
                    case R.id.dispose1:
                        gridPhotoDialog.dismiss();
                        break;
                }
            }
        };
        // The source dialog is built first because the grid adapter below needs it to open when
        // the add cell is tapped.
        gridPhotoDialog = new GridPhotoDialog(this).initDialog(onClickListener);
        adapter1 = new GridPhotoAdapter(context);
        adapter1.initGridPhoto(rv_confirm, 6, 3, gridPhotoDialog);
        GridPhotoManager.GridPhotoLisener gridPhotoLisener = new GridPhotoManager.GridPhotoLisener() {
            @Override
            public void uplodCallBack(int status, String data) {
                isUploadingFile = false;
                loadingDialog.close();
                LogUtil.e(tag, "上传文件结果=" + data);
                if (status == 2) return;
                UpData();
            }

        };
        // The same limit of 6 given to the grid adapter above caps how many images the manager
        // accepts from the gallery.
        int MAX_SELECT_GALLERY = 6;
        photoManager = new GridPhotoManager(this, adapter1, gridPhotoLisener, MAX_SELECT_GALLERY);
    }

    /**
     * 开始上传图片
     **/
    private void uploadFile() {
        // Second guard against double uploads; checkData checks the same flag with a toast, this
        // one only logs.
        if (isUploadingFile) {
            LogUtil.e(tag, "正在上传图片");
            return;
        }
        // The flag is set before the asynchronous upload starts, so a quick second tap returns
        // above; it is cleared only in uplodCallBack.
        isUploadingFile = true;
        loadingDialog.show();
        photoManager.startUploadFile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes camera and gallery results to RxGalleryFinal, which delivers them to
        // GridPhotoManager's picker flow.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    StringCallback UpCallback;

    private void UpData() {
        // The callback is created once and reused on later calls.
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    // When onResult returns true the callback stops here, so the success toast and
                    // finish() only run for responses onResult does not handle.
                    if (onResult(nativeJson)) return;
                    ToastUtil.shortshow(context, "确认函已上传");
                    // The screen closes after a successful upload, so the status shown here is not
                    // refreshed.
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
        // Identity picks the Demander or DemanderChild endpoint; any other identity leaves the URL
        // empty.
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/contract";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/contract";
                break;
        }
        // Image list built from the grid adapter's uploaded items and placed in the query string
        // as is, next to subject_id; the token goes as a form parameter.
        String contract = ProjectUtil.getImgListStrFromAdapter(adapter1);
        OkGo.<String>post(
                interfaceUrl
                        + "?subject_id=" + subject_id
                        + "&contract=" + contract)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(UpCallback);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: at least
     * one valid photo, supervisor assigned, developer assigned, no upload running. Design, audit,
     * tracking audit and finance are not required.
     */
    public boolean checkData() {
        if (adapter1.getValidItemCount() == 0) {
            ToastUtil.shortshow(context, "请上传电子确认涵!");
            return false;
        }
        // getData shows tv_manage only when manage_id is 0, so a visible button means no
        // supervisor is assigned yet; the same holds for tv_fourth and develop_id below.
        if (tv_manage.getVisibility() == View.VISIBLE) {
            ToastUtil.shortshow(context, "请指定监理");
            return false;
        }
        if (tv_fourth.getVisibility() == View.VISIBLE) {
            ToastUtil.shortshow(context, "请指定施工方");
            return false;
        }
        if (isUploadingFile) {
            ToastUtil.shortshow(context, "正在上传电子确认涵,请稍后");
            return false;
        }
        return true;
    }

    private void init() {
        // Bundle.getInt returns 0 when the key is missing, so a launch without subject_id sends
        // requests for project 0.
        subject_id = getIntent().getExtras().getInt("subject_id");
        //  列表显示
        initRecyclerView(rv, 0);
        projectAdapter = new Image_Icon_Adapter(context);
        rv.setAdapter(projectAdapter);
        //  监听图片
        projectAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int index) {
                switch (view.getId()) {
                    case R.id.image:  //图片
                        // Previews the tapped image from its URL, using the ImageView as the
                        // source of the preview animation.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, projectAdapter.getItem(position), true);
                        break;
                }

            }
        });
    }

    StringCallback callback;

    /**
     * Loads the project detail and redraws the whole page; the six bind callbacks call it again
     * after success, which swaps the just-assigned party's button for its info row.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson;
                    nativeJson = JSON.parseObject(response.body());
                    // When onResult returns true the page stays as it was.
                    if (onResult(nativeJson)) return;
                    JSONObject jsonObject = nativeJson.getJSONObject("body");
                    // getIntValue gives 0 when the field is missing, which shows the first status
                    // text; values other than 0, 1 and 2 leave tv_name unchanged.
                    int contract_status = jsonObject.getIntValue("contract_status");                       //合同状态
                    switch (contract_status) {
                        case 0:
                            tv_name.setText("通过初审 等待上传信息确认函");
                            break;
                        case 1:
                            tv_name.setText("已上传信息确认函  等待审核");
                            break;
                        case 2:
                            tv_name.setText("审核已通过 等待项目开始");
                            break;
                    }
                    confirm_url = jsonObject.getString("confirm_url");
                    tv_subject_name.setText(jsonObject.getString("subject_name"));                      //项目名称
                    String longitudeStr = jsonObject.getString("longitude");
                    String latitudeStr = jsonObject.getString("latitude");
                    // Coordinates are parsed only when both strings are non-empty; they are stored
                    // on UserManager instead of being passed to the map screen.
                    if (!StringUtil.isEmpty(longitudeStr) && !StringUtil.isEmpty(latitudeStr)) {
                        double longitude = Double.parseDouble(longitudeStr);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(latitudeStr);
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    // Each of the three companion rows hides itself and its divider when the name
                    // is empty and shows both otherwise; the three blocks differ only in field and
                    // view names.
                    String other_name1 = jsonObject.getString("other_name1");                          //随行人员1
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = jsonObject.getString("other_name2");                          //随行人员2
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = jsonObject.getString("other_name3");                          //随行人员3
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    String all_quote = jsonObject.getString("all_quote");
                    quote_list = JSON.parseArray(all_quote, AwaitOfferInAdapterInfo.class);      //供应商列表
                    // getFloatValue gives 0 for a missing field; for example 1200.5 is shown as
                    // "1200.5  立方" using float string conversion.
                    float expect_total = jsonObject.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total + "  立方");                                   //预期工程总量
                    tv_developer.setText(jsonObject.getString("demander"));                             //需求方
                    tv_subject_address.setText(jsonObject.getString("subject_address"));            //项目地址
                    tv_subject_type.setText(jsonObject.getString("subject_type"));                          //项目类型
                    tv_model.setText(jsonObject.getString("model"));                                    //建模情况
                    tv_start_time.setText(jsonObject.getString("start_time"));                         //预计开始时间
                    tv_end_time.setText(jsonObject.getString("end_time"));                            //预计结束时间
                    // pay_type picks the layout: 1 cash shows rate and time limit only, 2 property
                    // compensation shows price and explanation, 3 shows all of them with
                    // relabelled captions. Case 3 changes no visibility and so keeps whatever the
                    // layout and any earlier call set; other values change nothing.
                    int pay_type = jsonObject.getIntValue("pay_type");
                    switch (pay_type) {
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(jsonObject.getString("pay_rate") + " %");             //支付比例
                            // The time-limit text gets a fixed note appended saying the limit
                            // starts once the payment request is approved; case 3 appends the same
                            // note.
                            tv_with_aging.setText(jsonObject.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");                             //结款时限
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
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
                            tv_comp.setText(jsonObject.getString("house_price") + " %");      //档偿价格
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(jsonObject.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(jsonObject.getString("house_rate") + " %");                                            //抵偿比例
                            tv_comp.setText(jsonObject.getString("house_price") + " %");                                              //档偿价格
                            tv_with_aging.setText(jsonObject.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");                                             //结款时限
                            tv_with_rates.setText(jsonObject.getString("pay_rate") + " %");                                                  //支付比例
                            tv_explain.setText(jsonObject.getString("pay_type_dec"));
                            break;
                    }
                    // manage_id 0 shows the assign button and hides the info row ll_add; otherwise
                    // the row is filled from the response. checkData relies on this button
                    // visibility.
                    manage_id = jsonObject.getIntValue("manage_id");
                    if (manage_id == 0) {
                        ll_add.setVisibility(View.GONE);
                        tv_manage.setVisibility(View.VISIBLE);
                    } else {
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage.setVisibility(View.GONE);
                        tv_manage_name.setText(jsonObject.getString("manage_name"));
                        tv_manage_company.setText(jsonObject.getString("manage_company"));
                        tv_manage_phone.setText(jsonObject.getString("manage_phone"));
                    }
                    // Same pattern for the developer: button when develop_id is 0, otherwise the
                    // ll_up_data row with company, phone and name.
                    develop_id = jsonObject.getIntValue("develop_id");
                    if (develop_id == 0) {
                        ll_up_data.setVisibility(View.GONE);
                        tv_fourth.setVisibility(View.VISIBLE);
                    } else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_fourth.setVisibility(View.GONE);
                        tv_developer_company.setText(jsonObject.getString("develop_company"));
                        develop_phone.setText(jsonObject.getString("develop_phone"));
                        tv_develop_name.setText(jsonObject.getString("develop_name"));
                    }
                    // Design, audit, tracking audit and finance follow the same pattern; their ids
                    // also replace whatever a picker click stored, so after a reload the fields
                    // match the server.
                    design_id = jsonObject.getIntValue("design_id");
                    if (design_id == 0) {
                        ll_design.setVisibility(View.GONE);
                        tv_design.setVisibility(View.VISIBLE);
                    } else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design.setVisibility(View.GONE);
                        tv_design_name.setText(jsonObject.getString("design_name"));
                        tv_design_phone.setText(jsonObject.getString("design_phone"));
                    }
                    audit_id = jsonObject.getIntValue("audit_id");
                    if (audit_id == 0) {
                        ll_audit.setVisibility(View.GONE);
                        tv_audit.setVisibility(View.VISIBLE);
                    } else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit.setVisibility(View.GONE);
                        tv_audit_name.setText(jsonObject.getString("audit_name"));
                        tv_audit_phone.setText(jsonObject.getString("audit_phone"));
                    }
                    af_id = jsonObject.getIntValue("af_id");
                    if (af_id == 0) {
                        ll_af.setVisibility(View.GONE);
                        tv_af.setVisibility(View.VISIBLE);
                    } else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af.setVisibility(View.GONE);
                        tv_af_name.setText(jsonObject.getString("af_name"));
                        tv_af_phone.setText(jsonObject.getString("af_phone"));
                    }
                    finance_id = jsonObject.getIntValue("finance_id");
                    if (finance_id == 0) {
                        ll_finance.setVisibility(View.GONE);
                        tv_finance.setVisibility(View.VISIBLE);
                    } else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance.setVisibility(View.GONE);
                        tv_finance_name.setText(jsonObject.getString("finance_name"));
                        tv_finance_company.setText(jsonObject.getString("finance_company"));
                        tv_finance_phone.setText(jsonObject.getString("finance_phone"));
                    }
                    String img = jsonObject.getString("img");
                    // A null or empty img array hides the effect image block; otherwise the
                    // adapter is refilled so a reload does not duplicate images.
                    list = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        projectAdapter.clear();
                        projectAdapter.addDataList(list);
                        projectAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network failures are logged and shown as a generic toast; the page keeps its
                    // previous contents.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/subject_detail";
                break;
        }
        // subject_id goes in the query string and the token as a form parameter.
        OkGo.<String>post(interfaceUrl +
                "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /****       指定监理          ****/
    private void manadeInit() {
        // A new adapter is made on every open so the click listener always reads the current
        // adapter. Unlike the other pickers, xrv's layout is not re-initialised here and keeps the
        // one from AssignDialog() or a later *Init call.
        supervisorAdapter = new SupervisorDialogAdapter(context);
        supervisorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Copies the picked supervisor into the fields; the confirm dialog's OK then sends
                // manage_id through UpManageData because angeType is 1.
                SupervisorDialogAdapterInfo item = supervisorAdapter.getItem(position);
                manage_id = item.getManage_id();
                manage = item.getName();
                manage_phone = item.getPhone();
                manage_company = item.getManage_company();
                // The picker closes before the confirm dialog opens, so the two are never shown at
                // once; cancelling the confirm dialog drops the choice without a request.
                tv_text.setText("监理选择后无法再次进行修改,请确认是否选择!");
                AssignCustomDialog.dismiss();
                CustomDialog.show();
            }
        });
        xrv.setAdapter(supervisorAdapter);
    }


    StringCallback SuperCallback;

    /**
     * Only caches the supervisor list; nothing is redrawn, and the list is read when tv_manage is
     * tapped.
     */
    private void getManagerData() {
        if (SuperCallback == null) {
            SuperCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) return;
                    JSONArray jsonArray = nativeJson.getJSONArray("body");
                    // The body array is turned back into text and parsed into typed items; a
                    // missing body array makes jsonArray null before the parse.
                    jl_list = JSON.parseArray(jsonArray.toString(), SupervisorDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/get_manage";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/get_manage";
                break;
        }
        OkGo.<String>post(interfaceUrl)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(SuperCallback);
    }

    /**
     * 选择后确认弹窗
     **/
    private void Dialog() {
        // Builds the confirmation dialog once; the picker item clicks reuse it and only change
        // tv_text.
        CustomDialogView = getLayoutInflater().inflate(R.layout.super_dialog, null);
        tv_text = CustomDialogView.findViewById(R.id.tv_text);
        tv_qx = (TextView) CustomDialogView.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismiss();
            }
        });
        tv_ok = (TextView) CustomDialogView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and then one bind request is sent based on angeType; the
                // ids it sends were stored by the picker click that opened this dialog.
                CustomDialog.dismiss();
                switch (angeType) {
                    case 1:
                        UpManageData();
                        break;
                    case 2:
                        UpFourthData();
                        break;
                    case 3:
                        UpDesignData();
                        break;
                    case 4:
                        UpAuditData();
                        break;
                    case 5:
                        UpAfData();
                        break;
                    case 6:
                        UpFinanceData();
                        break;
                }
            }
        });
        // Centred dialog 80% of the screen wide, e.g. 1080 px wide gives 864 px, with height
        // wrapping its content.
        CustomDialog = new Dialog(this, R.style.dialog_transparent);
        CustomDialog.setContentView(CustomDialogView);
        Window window = CustomDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * .8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        CustomDialog.getWindow().setAttributes(layoutParams);
    }

    StringCallback manageCallback;

    /*****    监理选择后确认   *****/
    private void UpManageData() {
        if (manageCallback == null) {
            manageCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    // A true onResult adds a retry toast; success reloads the detail so the
                    // supervisor row replaces the button.
                    if (onResult(nativeJson)) {
                        ToastUtil.shortshow(context, "监理指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/bind_manage";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/bind_manage";
                break;
        }
        String token = UserManager.getInstance().getToken();
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("subject_id", subject_id);
        object.put("manage_id", manage_id);
        String s = object.toJSONString();
        OkGo.<String>post(interfaceUrl)
                .tag(this)
                .upJson(s)
                .execute(manageCallback);
    }


    /**
     * 指定弹窗
     **/
    private void AssignDialog() {
        // Builds the bottom-aligned picker once, 80% of the screen wide; the list RecyclerView
        // inside it is shared by all six pickers.
        AssignCustomDialogView = getLayoutInflater().inflate(R.layout.assign_dialog, null);
        xrv = AssignCustomDialogView.findViewById(R.id.xrv);
        initRecyclerView(xrv);
        tv_title = AssignCustomDialogView.findViewById(R.id.tv_title);
        tv_del = (TextView) AssignCustomDialogView.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignCustomDialog.dismiss();
            }
        });
        AssignCustomDialog = new Dialog(this, R.style.dialog_transparent);
        AssignCustomDialog.setContentView(AssignCustomDialogView);
        Window window = AssignCustomDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The picker sits at the bottom; the confirm and notice dialogs are centred.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * .8);
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        AssignCustomDialog.getWindow().setAttributes(layoutParams);
    }

    private void assignInit() {
        // xrv is set up again before the new adapter is attached, unlike the supervisor picker.
        initRecyclerView(xrv);
        assignAdapter = new AssignDialogAdapter(context);
        assignAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the developer id, name and phone; only develop_id is sent when angeType 2
                // is confirmed.
                AssignDialogAdapterInfo item = assignAdapter.getItem(position);
                develop_id = item.getDevelop_id();
                developer = item.getName();
                developer_phone = item.getPhone();
                tv_text.setText("施工方选择后无法再次进行修改,请确认是否选择!");         // 文本
                AssignCustomDialog.dismiss();
                CustomDialog.show();
            }
        });
        xrv.setAdapter(assignAdapter);
    }

    StringCallback AssignCallback;

    /**
     * Caches the developer candidate list for the tv_fourth picker; an empty result makes that
     * button open the notice dialog.
     */
    private void getAssignData() {
        if (AssignCallback == null) {
            AssignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) return;
                    JSONArray jsonArray = nativeJson.getJSONArray("body");
                    sgf_list = JSON.parseArray(jsonArray.toString(), AssignDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/get_developer";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/get_developer";
                break;
        }
        OkGo.<String>post(interfaceUrl)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(AssignCallback);
    }


    StringCallback developerCallback;

    /*****    施工方选择后确认   *****/
    private void UpFourthData() {
        if (developerCallback == null) {
            developerCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) {
                        ToastUtil.shortshow(context, "施工方指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/bind_developer";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/bind_developer";
                break;
        }
        String token = UserManager.getInstance().getToken();
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("subject_id", subject_id);
        object.put("develop_id", develop_id);
        String s = object.toJSONString();
        OkGo.<String>post(interfaceUrl)
                .tag(this)
                .upJson(s)
                .execute(developerCallback);
    }


    /**
     * Notice dialog for the empty developer, audit and finance lists; its text is set by the
     * caller after show().
     */
    private void customDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        tv_remind = customDialogView.findViewById(R.id.tv_remind);
        tv_cancel2 = (TextView) customDialogView.findViewById(R.id.tv_cancel2);
        tv_ok2 = (TextView) customDialogView.findViewById(R.id.tv_ok2);
        tv_cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialogJl.dismiss();
            }
        });
        tv_ok2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK opens Main2Activity with code 1 and leaves this dialog and screen as they
                // are.
                Bundle bundle = new Bundle();
                bundle.putInt("code", 1);
                startActivity(Main2Activity.class, bundle);
            }
        });
        customDialogJl = new Dialog(this, R.style.dialog_transparent);
        customDialogJl.setContentView(customDialogView);
        Window window = customDialogJl.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * .8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialogJl.getWindow().setAttributes(layoutParams);
    }


    /**
     * Design picker stores only design_id; unlike the supervisor and developer pickers it keeps no
     * name or phone.
     */
    private void designingInit() {
        designingDialogAdapter = new DesigningDialogAdapter(context);
        designingDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DesigningDialogAdapterInfo item = designingDialogAdapter.getItem(position);
                design_id = item.getDesign_id();
                AssignCustomDialog.dismiss();
                tv_text.setText("设计院选择后无法再次进行修改,请确认是否选择!");
                CustomDialog.show();
            }
        });
        xrv.setAdapter(designingDialogAdapter);
    }

    StringCallback designingCallback;

    /**
     * Caches design institute candidates for the tv_design picker; an empty list gives a toast.
     */
    private void designingData() {
        if (designingCallback == null) {
            designingCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) return;
                    JSONArray jsonArray = nativeJson.getJSONArray("body");
                    sjy_list = JSON.parseArray(jsonArray.toString(), DesigningDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/design_list";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/design_list";
                break;
        }
        OkGo.<String>post(interfaceUrl)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(designingCallback);
    }


    StringCallback upDesignCallback;

    /*****    设计院选择后确认   *****/
    private void UpDesignData() {
        if (upDesignCallback == null) {
            upDesignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) {
                        ToastUtil.shortshow(context, "设计院指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/bind_design";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/bind_design";
                break;
        }
        OkGo.<String>post(interfaceUrl
                + "?subject_id=" + subject_id
                + "&design_id=" + design_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upDesignCallback);
    }


    /**
     * Audit picker stores audit_id and then shows the confirm dialog with the audit warning; OK
     * sends it through UpAuditData because angeType is 4.
     */
    private void auditInit() {
        auditDialogAdapter = new AuditDialogAdapter(context);
        auditDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AuditDialogAdapterInfo item = auditDialogAdapter.getItem(position);
                audit_id = item.getAudit_id();
                AssignCustomDialog.dismiss();
                tv_text.setText("审计选择后无法再次进行修改,请确认是否选择!");
                CustomDialog.show();
            }
        });
        xrv.setAdapter(auditDialogAdapter);
    }

    StringCallback auditCallback;

    /**
     * Caches audit candidates; an empty list makes tv_audit open the notice dialog.
     */
    private void auditData() {
        if (auditCallback == null) {
            auditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) return;
                    JSONArray jsonArray = nativeJson.getJSONArray("body");
                    sj_list = JSON.parseArray(jsonArray.toString(), AuditDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/audit_list";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/audit_list";
                break;
        }
        OkGo.<String>post(interfaceUrl)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(auditCallback);
    }

    StringCallback upAuditCallback;

    /*****    审计选择后确认   *****/
    private void UpAuditData() {
        if (upAuditCallback == null) {
            upAuditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) {
                        ToastUtil.shortshow(context, "审计指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/bind_audit";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/bind_audit";
                break;
        }
        OkGo.<String>post(interfaceUrl
                + "?subject_id=" + subject_id
                + "&audit_id=" + audit_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upAuditCallback);
    }


    /**
     * Tracking audit picker stores af_id; angeType 5 routes the confirm dialog's OK to UpAfData.
     */
    private void trackInit() {
        trackDialogAdapter = new TrackDialogAdapter(context);
        trackDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TrackDialogAdapterInfo item = trackDialogAdapter.getItem(position);
                af_id = item.getAf_id();
                AssignCustomDialog.dismiss();
                tv_text.setText("跟踪审计选择后无法再次进行修改,请确认是否选择!");
                CustomDialog.show();
            }
        });
        xrv.setAdapter(trackDialogAdapter);
    }


    StringCallback trackCallback;

    /**
     * Caches tracking audit candidates for the tv_af picker; an empty list gives a toast.
     */
    private void trackData() {
        if (trackCallback == null) {
            trackCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) return;
                    JSONArray jsonArray = nativeJson.getJSONArray("body");
                    gzsj_list = JSON.parseArray(jsonArray.toString(), TrackDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/audit_follow";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/audit_follow";
                break;
        }
        OkGo.<String>post(interfaceUrl)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(trackCallback);
    }

    StringCallback upAfCallback;

    /*****    跟踪审计   *****/
    private void UpAfData() {
        if (upAfCallback == null) {
            upAfCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) {
                        ToastUtil.shortshow(context, "跟踪审计指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/bind_audit_follow";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/bind_audit_follow";
                break;
        }
        OkGo.<String>post(interfaceUrl
                + "?subject_id=" + subject_id
                + "&af_id=" + af_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upAfCallback);
    }


    /**
     * Finance picker stores finance_id; angeType 6 routes the confirm dialog's OK to
     * UpFinanceData.
     */
    private void financeInit() {
        financeDialogAdapter = new FinanceDialogAdapter(context);
        financeDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FinanceDialogAdapterInfo item = financeDialogAdapter.getItem(position);
                finance_id = item.getFinance_id();
                AssignCustomDialog.dismiss();
                tv_text.setText("财务选择后无法再次进行修改,请确认是否选择!");
                CustomDialog.show();
            }
        });
        xrv.setAdapter(financeDialogAdapter);
    }


    StringCallback financeCallback;

    /**
     * Caches finance candidates; an empty list makes tv_finance open the notice dialog.
     */
    private void financeData() {
        if (financeCallback == null) {
            financeCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) return;
                    JSONArray jsonArray = nativeJson.getJSONArray("body");
                    finance_list = JSON.parseArray(jsonArray.toString(), FinanceDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/get_finance";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/get_finance";
                break;
        }
        OkGo.<String>post(interfaceUrl)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(financeCallback);
    }


    StringCallback upFinanceCallback;

    /*****    财务   *****/
    private void UpFinanceData() {
        if (upFinanceCallback == null) {
            upFinanceCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject nativeJson = JSON.parseObject(response.body());
                    if (onResult(nativeJson)) {
                        ToastUtil.shortshow(context, "财务指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/bind_finance";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/bind_finance";
                break;
        }
        OkGo.<String>post(interfaceUrl
                + "?subject_id=" + subject_id
                + "&finance_id=" + finance_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upFinanceCallback);
    }


    /**
     * Loads the project's check entries and splits them by type into four rows: 1 internal drawing
     * review, 2 construction complete, 3 construction change, 4 settlement. Entries of any other
     * type are dropped.
     */
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    JSONArray jsonArray = jsonObject.getJSONArray("body");
                    List<CheckInfo> checkInfoList = JSON.parseArray(jsonArray.toString(), CheckInfo.class);
                    // An empty or missing list returns early, so all four rows keep their layout
                    // text.
                    if (ListUtil.isEmpty(checkInfoList)) return;
                    List<CheckInfo> list1 = new ArrayList<>();
                    List<CheckInfo> list2 = new ArrayList<>();
                    List<CheckInfo> list3 = new ArrayList<>();
                    List<CheckInfo> list4 = new ArrayList<>();
                    // For example types [1, 3, 1] put two entries in list1 and one in list3; list2
                    // and list4 stay empty and their rows are left unchanged.
                    for (int i = 0; i < checkInfoList.size(); i++) {
                        int type = checkInfoList.get(i).getType();
                        switch (type) {
                            case 1:         //内部审图
                                list1.add(checkInfoList.get(i));
                                break;
                            case 2:         //施工完成
                                list2.add(checkInfoList.get(i));
                                break;
                            case 3:         //施工更改
                                list3.add(checkInfoList.get(i));
                                break;
                            case 4:         //综合结算
                                list4.add(checkInfoList.get(i));
                                break;
                        }
                    }
                    if (!ListUtil.isEmpty(list1)) {
                        // Each non-empty group is turned into one display string by
                        // ForUtils.getListString and written to its row.
                        tv_review.setText(ForUtils.getListString(list1));
                    }
                    if (!ListUtil.isEmpty(list2)) {
                        tv_complete.setText(ForUtils.getListString(list2));
                    }
                    if (!ListUtil.isEmpty(list3)) {
                        tv_change.setText(ForUtils.getListString(list3));
                    }
                    if (!ListUtil.isEmpty(list4)) {
                        tv_balance.setText(ForUtils.getListString(list4));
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
        String idend = UserManager.getInstance().getIdentity();
        String interfaceUrl = "";
        switch (idend) {
            case "Purchasing":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/Demander/check_user";
                break;
            case "PurchasingChild":
                interfaceUrl = "https://mobile.buyer-app.example/test_api/DemanderChild/check_user";
                break;
        }
        // subject_id goes in the query string and the token as a form parameter, as in getData.
        String param = "?subject_id=" + subject_id;
        OkGo.<String>post(interfaceUrl + param)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(checkCallback);
    }

    /**
     * Declared after getCheckData but assigned there lazily on first use, like the other callback
     * fields.
     */
    StringCallback checkCallback;

}
