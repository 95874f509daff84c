/*
 * Shows one purchasing subject's details, lets the user bind six kinds of parties to it, and
 * counts down to its quote deadline. onCreate binds the views, builds three dialogs and fires
 * eight OkGo requests: the subject detail, the check lists, and six candidate lists (supervisor,
 * builder, design institute, audit, tracking audit, finance) that are held in fields until a tap
 * needs them. An assign tap records its category in angeType and fills the shared bottom picker. A
 * pick stores the chosen id and opens a confirm dialog, whose OK posts the binding and then
 * reloads the detail through getData. Each getData reply redraws every section and restarts a
 * one-second Timer, whose ticks reach the views through the main-thread Handler.
 */
package com.garrotix.app.buyer.second.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.DateUtil;
import com.garrotix.app.utils.ForUtils;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AwaitOfferActivity extends BaseActivity {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_quote_time_limit)
    TextView tv_quote_time_limit;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Adapter for the project image strip. It is created in init and refilled by getData with the
     * string list parsed from the "img" field.
     */
    Image_Icon_Adapter adapter;

    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;//现钱 参数
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;

    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;//房产 参数
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;

    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;

    @BindView(R.id.tv_manage)
    TextView tv_manage;//指定监理
    @BindView(R.id.tv_manage_name)
    TextView tv_manage_name;//监理信息
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;
    @BindView(R.id.tv_manage_phone)
    TextView tv_manage_phone;

    @BindView(R.id.tv_fourth)
    TextView tv_fourth;//指定施工方
    @BindView(R.id.tv_developer_company)
    TextView tv_developer_company;//施工方信息
    @BindView(R.id.develop_phone)
    TextView develop_phone;
    @BindView(R.id.tv_develop_name)
    TextView tv_develop_name;

    @BindView(R.id.tv_design)
    TextView tv_design;//指定设计院
    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;//设计院信息
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;

    @BindView(R.id.tv_review)
    TextView tv_review;//审查审核
    @BindView(R.id.tv_complete)
    TextView tv_complete;//已完成审核
    @BindView(R.id.tv_change)
    TextView tv_change;//变动报备
    @BindView(R.id.tv_balance)
    TextView tv_balance;//尾款

    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;

    @BindView(R.id.tv_finance)
    TextView tv_finance;//指定财务
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;//财务信息
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;

    @BindView(R.id.tv_af)
    TextView tv_af;//指定跟踪审计
    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;//跟踪审计信息
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
    @BindView(R.id.tv_audit)
    TextView tv_audit;//指定审计
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;//审计信息
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;

    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;

    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;

    @BindView(R.id.ll_project)
    LinearLayout ll_project;

    @BindView(R.id.ll_but)
    LinearLayout ll_but;//查看报价按钮

    /**
     * Centered confirm dialog built by Dialog(). tv_text holds the per-category warning set by the
     * picker's item listener, tv_ok starts the binding request chosen by angeType, and tv_qx only
     * dismisses.
     */
    Dialog CustomDialog;
    View CustomDialogView;
    TextView tv_text;
    TextView tv_ok;
    TextView tv_qx;

    /**
     * Bottom picker shared by all six categories. xrv is its list, and each *Init method swaps a
     * fresh adapter onto it, so only the category opened last is live. tv_title is retitled on
     * every open.
     */
    Dialog AssignCustomDialog;
    View AssignCustomDialogView;
    RecyclerView xrv;
    TextView tv_title;
    TextView tv_del;

    /**
     * These adapters are rebuilt by their *Init method on every open of the picker, so each field
     * holds the instance from the latest open, or null if that category was never opened.
     */
    SupervisorDialogAdapter supervisorAdapter;
    AssignDialogAdapter assignAdapter;
    DesigningDialogAdapter designingDialogAdapter;
    AuditDialogAdapter auditDialogAdapter;
    TrackDialogAdapter trackDialogAdapter;
    FinanceDialogAdapter financeDialogAdapter;

    /**
     * Candidate lists stay null until their fetch in onCreate succeeds, and they are never
     * refetched. A tap before the reply arrives, or after a failed reply, takes the empty-list
     * branch in onClick.
     */
    List<SupervisorDialogAdapterInfo> jl_list;
    String manage;
    String manage_phone;
    String manage_company;
    /**
     * manage_id and develop_id are the only values from these picks that UpManageData and
     * UpFourthData actually send. The name, phone and company strings are only stored.
     */
    int manage_id;
    List<AssignDialogAdapterInfo> sgf_list;
    String developer;
    String developer_phone;
    int develop_id;
    /**
     * The remaining four ids start at 0 and are overwritten by the matching picker's item listener
     * just before the confirm dialog opens. They are then placed in the query string of the bind
     * request.
     */
    int design_id = 0;
    int audit_id = 0;
    int af_id = 0;
    int finance_id = 0;
    List<DesigningDialogAdapterInfo> sjy_list;
    List<AuditDialogAdapterInfo> sj_list;
    List<TrackDialogAdapterInfo> gzsj_list;
    List<FinanceDialogAdapterInfo> finance_list;

    /**
     * Read once from the launching intent in init and sent with the detail, check and bind
     * requests. Bundle.getInt returns 0 if the key is missing.
     */
    int subject_id;
    /**
     * Written by each assign tap in onClick before the picker opens, and read later by tv_ok's
     * listener. A pick from one category must therefore be confirmed before another tap changes
     * it, or the wrong bind request is sent.
     */
    int angeType = 0; // 指定分类 1:监理 2:施工方 3:设计院 4:审计 5:跟踪审计 6:财务

    View customDialogView;
    TextView tv_cancel2;
    TextView tv_ok2;
    TextView tv_remind;

    /**
     * Centered dialog built by customDialog(). The audit and finance taps show it instead of a
     * toast when their candidate list is empty. tv_remind carries the message, and tv_ok2 opens
     * Main2Activity.
     */
    Dialog customDialogJl;//无可选信息弹窗
    /**
     * Holds the Timer currently driving the countdown, so that startTimer and onDestroy can cancel
     * it.
     */
    Timer timer;
    /**
     * Image URLs from the latest detail reply. The same strings are handed to the image adapter.
     */
    List<String> list;

    /**
     * Each callback is created on the first call of its request method and reused on later calls.
     * This matters for getData and the bind requests, which can run more than once.
     */
    StringCallback callback;
    StringCallback SuperCallback;
    StringCallback manageCallback;
    StringCallback AssignCallback;
    StringCallback developerCallback;
    StringCallback designingCallback;
    StringCallback upDesignCallback;
    StringCallback auditCallback;
    StringCallback upAuditCallback;
    StringCallback trackCallback;
    StringCallback upAfCallback;
    StringCallback financeCallback;
    StringCallback upFinanceCallback;
    StringCallback checkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_await_offer);
        // Binding must come first, because every later step (init, the dialog builders and all
        // callbacks) writes to the bound views.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Builds xrv and AssignCustomDialog. Any assign tap depends on them, because the *Init
        // methods set adapters on xrv and then show this dialog.
        AssignDialog();
        // init must run before getData and getCheckData, since both put subject_id into their URL
        // and getData fills the image adapter created here.
        init();
        // The eight requests below are started together and complete in no fixed order. Each reply
        // fills only its own views or list, so none of them waits on another.
        getData();
        getCheckData();
        getManagerData();
        getAssignData();
        designingData();
        auditData();
        trackData();
        financeData();
        // The confirm dialog and the no-candidate dialog are only touched by clicks, so building
        // them after the requests start is enough.
        Dialog();
        customDialog();
    }

    /**
     * One handler serves the back button, the quote link, the site link and the six assign
     * buttons. Every assign branch follows the same path: set angeType, check
     * PermissionUtil.isAuthority(9), bail out on an empty candidate list, rebuild the adapter,
     * refill it and show the bottom picker.
     */
    @OnClick({R.id.Return, R.id.tv_manage, R.id.tv_fourth, R.id.tv_design, R.id.tv_audit, R.id.tv_af, R.id.tv_finance, R.id.ll_but, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            // Opens QuoteInformationActivity for the same subject. getData hides ll_but when the
            // reply's all_quote list is empty, so this branch is only reachable when at least one
            // quote exists.
            case R.id.ll_but: {//查看报价跳转
                Intent intent = new Intent(context, QuoteInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subject_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            // MapActivity is started without extras. The coordinates it could use are the ones
            // getData last stored in UserManager.
            case R.id.ll_site: //点击项目地址
                startActivity(MapActivity.class);
                break;

            //指定分类：1:监理 2:施工方 3:设计院 4:审计 5:跟踪审计 6:财务
            case R.id.tv_manage: {//指定监理
                // angeType is assigned before the permission check, so a refused tap still changes
                // it. Only a confirmed pick acts on it.
                angeType = 1;
                if (PermissionUtil.isAuthority(9)) { //判断用户权限
                    // ListUtil.isEmpty is expected to cover both the null list of a pending or
                    // failed fetch and an empty reply. Either way the user gets a toast and the
                    // picker stays closed.
                    if (ListUtil.isEmpty(jl_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的监理信息!");
                        return;
                    }
                    tv_title.setText("指定监理");
                    // manadeInit creates a new SupervisorDialogAdapter and sets it on xrv. The
                    // clear, addDataList and notify steps below must target that new instance,
                    // which is why they run after it.
                    manadeInit();
                    supervisorAdapter.clear();
                    supervisorAdapter.addDataList(jl_list);
                    supervisorAdapter.notifyDataSetChanged();
                    AssignCustomDialog.show();
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定监理!");
                }
            }
            break;
            case R.id.tv_fourth: { // 施工方
                angeType = 2;
                if (PermissionUtil.isAuthority(9)) { //判断用户权限
                    if (ListUtil.isEmpty(sgf_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的施工方信息!");
                        return;
                    }
                    // As in the supervisor branch, the adapter is rebuilt before it is filled.
                    // Here the title is set after the rebuild; the order of these two steps makes
                    // no difference.
                    assignInit();
                    tv_title.setText("指定施工方");
                    assignAdapter.clear();
                    assignAdapter.addDataList(sgf_list);
                    assignAdapter.notifyDataSetChanged();
                    AssignCustomDialog.show();

                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定施工方!");
                }
            }
            break;
            case R.id.tv_design: { // 设计
                angeType = 3;
                if (PermissionUtil.isAuthority(9)) { //判断用户权限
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
            }
            break;
            case R.id.tv_audit: { // 审计
                angeType = 4;
                if (PermissionUtil.isAuthority(9)) { //判断用户权限
                    // For audit, and for finance below, an empty list opens customDialogJl with a
                    // message instead of a toast. That dialog offers a jump to Main2Activity.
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
            }
            break;
            case R.id.tv_af: { // 跟踪审计
                angeType = 5;
                if (PermissionUtil.isAuthority(9)) { //判断用户权限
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
            }
            break;
            case R.id.tv_finance: { // 财务
                angeType = 6;
                if (PermissionUtil.isAuthority(9)) { //判断用户权限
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
            }
            break;
        }
    }

    private void init() {
        // getExtras() must be non-null, so the activity has to be started with a Bundle.
        // subject_id becomes 0 if the key is absent.
        subject_id = getIntent().getExtras().getInt("subject_id");
        initRecyclerView(rv, 0);
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        // Only a click on the child with id image opens the preview. The adapter item at that
        // position, an image string from the detail reply, is passed to XpopupImagePreviewUtil
        // with the clicked ImageView.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                if (view.getId() == R.id.image)
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, adapter.getItem(position), true);
            }
        });
    }

    /**
     * Loads the subject detail and redraws the whole page from it. It runs once from onCreate and
     * again after every successful bind, so each branch below sets both the shown and the hidden
     * state, and the countdown is restarted each time.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // onResult comes from BaseActivity. When it returns true the reply is not used
                    // further, so no view changes on that path.
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
                    JSONObject body = json.getJSONObject("body");
                    // Status codes 1 to 7 each map to a label. Any other value leaves tv_type with
                    // whatever text it already had.
                    switch (body.getIntValue("status")) {
                        case 1:
                            tv_type.setText("进行中");
                            break;
                        case 2:
                            tv_type.setText("审批中");
                            break;
                        case 3:
                            tv_type.setText("待报价");
                            break;
                        case 4:
                            tv_type.setText("已报价");
                            break;
                        case 5:
                            tv_type.setText("已完成");
                            break;
                        case 6:
                            tv_type.setText("已作废");
                            break;
                        case 7:
                            tv_type.setText("审核中");
                            break;
                        default:
                            break;
                    }
                    tv_subject_name.setText(body.getString("subject_name"));
                    //存储经纬度
                    String longitudeStr = body.getString("longitude");
                    String latitudeStr = body.getString("latitude");
                    // Both strings must be non-empty before either is parsed. A non-numeric value
                    // would make Double.parseDouble throw a NumberFormatException inside the
                    // callback and skip the rest of the redraw.
                    if (!StringUtil.isEmpty(longitudeStr) && !StringUtil.isEmpty(latitudeStr)) {
                        double longitude = Double.parseDouble(longitudeStr);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(latitudeStr);
                        UserManager.getInstance().setLatitude(latitude);
                    }

                    // Each of the three optional names controls its own row and divider. An empty
                    // or missing name hides both, and a present name sets the text and shows both.
                    String other_name1 = body.getString("other_name1");
                    if(StringUtil.isEmpty(other_name1)) {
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
                    if (StringUtil.isEmpty(other_name3)){
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    // The quote list is parsed only to decide whether the quote link is visible.
                    // Its entries are not shown on this page.
                    List<AwaitOfferInAdapterInfo> all_quote = JSON.parseArray(body.getString("all_quote"), AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(all_quote)) {
                        ll_but.setVisibility(View.GONE);
                    } else {
                        ll_but.setVisibility(View.VISIBLE);
                    }

                    // getFloatValue yields 0 when the key is missing, so such a reply shows "0.0
                    // 立方". For example, a value of 120 is shown as "120.0  立方".
                    float expect_total = body.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total + "  立方");

                    tv_developer.setText(body.getString("demander"));
                    tv_subject_address.setText(body.getString("subject_address"));
                    tv_subject_type.setText(body.getString("subject_type"));
                    tv_model.setText(body.getString("model"));
                    tv_start_time.setText(body.getString("start_time"));
                    tv_end_time.setText(body.getString("end_time"));
                    // The same deadline string is shown as-is and handed to startTimer. startTimer
                    // cancels the countdown of any previous reply before starting a new one.
                    String quotetime_limit = body.getString("quotetime_limit");
                    tv_quote_time_limit.setText(quotetime_limit);
                    startTimer(quotetime_limit);

                    // pay_type chooses which payment rows are visible. 1 is cash only and 2 is
                    // property compensation only; 3 fills every label and value but changes no
                    // visibility, so the rows keep their current state. Other values change
                    // nothing in this block.
                    int pay_type = body.getIntValue("pay_type");
                    switch (pay_type) {
                        case 1: //现金
                            tv_way.setText("现金");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");

                            // Cash only: the compensation rows and explanation are hidden, and
                            // view5 is the only divider of view4 to view7 left visible.
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);

                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        case 2: //房产抵偿
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(body.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(body.getString("pay_type_dec"));

                            // Property only: the two cash rows and the compensation ratio row are
                            // hidden. The price row and explanation stay, with view7 as the one
                            // visible divider.
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);

                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        case 3: //现金加房产抵偿
                            // Cash plus property: both cash rows and both property rows get their
                            // own labels here, in contrast to case 1, which relabels only the cash
                            // rows.
                            tv_way.setText("现金加房产抵偿");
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
                        default:
                            break;
                    }

                    // getIntValue yields 0 for a missing id, so a missing field reads as not yet
                    // assigned. For example, manage_id 0 shows the "assign" button and hides
                    // ll_add, while manage_id 15 hides the button and shows the name, company and
                    // phone. The five blocks below follow the same rule.
                    if (body.getIntValue("manage_id") == 0) {  //监理
                        ll_add.setVisibility(View.GONE);
                        tv_manage.setVisibility(View.VISIBLE);
                    } else {
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage.setVisibility(View.GONE);
                        tv_manage_name.setText(body.getString("manage_name"));
                        tv_manage_company.setText(body.getString("manage_company"));
                        tv_manage_phone.setText(body.getString("manage_phone"));
                    }
                    if (body.getIntValue("develop_id") == 0) { //施工方
                        ll_up_data.setVisibility(View.GONE);
                        tv_fourth.setVisibility(View.VISIBLE);
                    } else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_fourth.setVisibility(View.GONE);
                        tv_developer_company.setText(body.getString("develop_company"));
                        develop_phone.setText(body.getString("develop_phone"));
                        tv_develop_name.setText(body.getString("develop_name"));
                    }
                    if (body.getIntValue("design_id") == 0) { //设计
                        ll_design.setVisibility(View.GONE);
                        tv_design.setVisibility(View.VISIBLE);
                    } else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design.setVisibility(View.GONE);
                        tv_design_name.setText(body.getString("design_name"));
                        tv_design_phone.setText(body.getString("design_phone"));
                    }
                    if (body.getIntValue("audit_id") == 0) { //审计
                        ll_audit.setVisibility(View.GONE);
                        tv_audit.setVisibility(View.VISIBLE);
                    } else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit.setVisibility(View.GONE);
                        tv_audit_name.setText(body.getString("audit_name"));
                        tv_audit_phone.setText(body.getString("audit_phone"));
                    }
                    if (body.getIntValue("af_id") == 0) { //跟踪审计
                        ll_af.setVisibility(View.GONE);
                        tv_af.setVisibility(View.VISIBLE);
                    } else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af.setVisibility(View.GONE);
                        tv_af_name.setText(body.getString("af_name"));
                        tv_af_phone.setText(body.getString("af_phone"));
                    }
                    if (body.getIntValue("finance_id") == 0) { //财务
                        ll_finance.setVisibility(View.GONE);
                        tv_finance.setVisibility(View.VISIBLE);
                    } else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance.setVisibility(View.GONE);
                        tv_finance_name.setText(body.getString("finance_name"));
                        tv_finance_company.setText(body.getString("finance_company"));
                        tv_finance_phone.setText(body.getString("finance_phone"));
                    }

                    // When the image list is empty or missing, the return ends the callback here.
                    // The adapter keeps any images from an earlier reply, but ll_project hides
                    // them.
                    String img = body.getString("img");
                    list = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                        return;
                    }
                    ll_project.setVisibility(View.VISIBLE);
                    // The adapter is cleared before refilling, so a reload after a bind replaces
                    // the images rather than appending to them.
                    adapter.clear();
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The endpoint depends on the user's identity. Only "Purchasing" and "PurchasingChild" are
        // mapped, and any other identity leaves url empty. The same switch shape repeats in every
        // request method below.
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/subject_detail";
                break;
        }

        // subject_id goes in the query string and the token as a form parameter. tag(this) groups
        // the request under this activity so that OkGo can cancel it by tag.
        OkGo.<String>post(url + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Rebuilds the supervisor adapter on each open. A pick records the supervisor's id and
     * details, swaps the bottom picker for the confirm dialog, and leaves the actual binding to
     * tv_ok.
     */
    private void manadeInit() {  //监理
        supervisorAdapter = new SupervisorDialogAdapter(context);
        supervisorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The picker must be dismissed before the confirm dialog shows, or both dialogs
                // would be on screen together. The warning text is set first so the dialog opens
                // with the right message.
                SupervisorDialogAdapterInfo item = supervisorAdapter.getItem(position);
                manage_id = item.getManage_id();
                manage = item.getName();
                manage_phone = item.getPhone();
                manage_company = item.getManage_company();
                tv_text.setText("监理选择后无法再次进行修改,请确认是否选择!");
                AssignCustomDialog.dismiss();
                CustomDialog.show();
            }
        });
        xrv.setAdapter(supervisorAdapter);
    }

    /**
     * Fetches the supervisor candidates once. The reply's "body" array is parsed into jl_list,
     * which the supervisor tap copies into its adapter.
     */
    private void getManagerData() {
        if (SuperCallback == null) {
            SuperCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
                    // getJSONArray returns null when "body" is absent or not an array, so such a
                    // reply would throw here rather than leave jl_list empty.
                    String jsonString = json.getJSONArray("body").toString();
                    jl_list = JSON.parseArray(jsonString, SupervisorDialogAdapterInfo.class);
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
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/get_manage";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/get_manage";
                break;
        }
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(SuperCallback);
    }

    /**
     * Builds the confirm dialog. It is shared by all six categories, and only tv_text and angeType
     * tell them apart.
     */
    private void Dialog() {
        CustomDialogView = getLayoutInflater().inflate(
                R.layout.super_dialog, null);
        tv_text = (TextView) CustomDialogView.findViewById(R.id.tv_text);
        tv_qx = (TextView) CustomDialogView.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismiss();
            }
        });
        tv_ok = (TextView) CustomDialogView.findViewById(R.id.tv_ok);
        // Dismisses first, then dispatches on angeType to the bind request of the category opened
        // last. An angeType of 0, or any value outside 1 to 6, only closes the dialog.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismiss();
                switch (angeType) {
                    case 1: //指定监理
                        UpManageData();
                        break;
                    case 2: //指定施工方
                        UpFourthData();
                        break;
                    case 3: //指定设计院
                        UpDesignData();
                        break;
                    case 4: //指定审计
                        UpAuditData();
                        break;
                    case 5://指定跟踪审计
                        UpAfData();
                        break;
                    case 6://指定财务
                        UpFinanceData();
                        break;
                }
            }
        });
        // The transparent style lets the inflated layout supply its own background. The window is
        // then centered at 80% of the screen width, for example 864 px on a 1080 px wide screen,
        // and wraps its content in height.
        CustomDialog = new Dialog(this, R.style.dialog_transparent); //样式
        CustomDialog.setContentView(CustomDialogView);
        Window dialogWindow = CustomDialog.getWindow(); //获得window窗口
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取窗口属性
        params.gravity = Gravity.CENTER; //居中显示
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.80); //宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        CustomDialog.getWindow().setAttributes(params);
    }

    /**
     * Binds the chosen supervisor to the subject, then reloads the detail. The reload hides the
     * supervisor button and shows the bound name, because the reply now carries a non-zero
     * manage_id.
     */
    private void UpManageData() {
        if (manageCallback == null) {
            manageCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // An onResult rejection adds a category-specific retry toast on top of
                    // whatever onResult itself shows. The detail is not reloaded on that path.
                    if (onResult(json)){
                        ToastUtil.shortshow(context,"监理指定失败,请重试!");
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/bind_manage";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/bind_manage";
                break;
        }
        String token = UserManager.getInstance().getToken();
        // Unlike the design, audit, tracking and finance bindings, this request and the builder
        // one send the token, subject_id and id together as a JSON body through upJson rather than
        // in the query string and form.
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("subject_id",subject_id);
        object.put("manage_id", manage_id);
        String json = object.toJSONString();

        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(manageCallback);
    }

    /**
     * Builds the bottom picker once. "指定施工方" is only a starting title, since every assign tap
     * overwrites it before showing the dialog.
     */
    private void AssignDialog() {
        AssignCustomDialogView = getLayoutInflater().inflate(R.layout.assign_dialog, null);
        xrv = (RecyclerView) AssignCustomDialogView.findViewById(R.id.xrv);
        initRecyclerView(xrv);
        tv_title = (TextView) AssignCustomDialogView.findViewById(R.id.tv_title);
        tv_title.setText("指定施工方");
        tv_del = (TextView) AssignCustomDialogView.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignCustomDialog.dismiss();
            }
        });
        AssignCustomDialog = new Dialog(this, R.style.dialog_transparent); //样式
        AssignCustomDialog.setContentView(AssignCustomDialogView);
        Window dialogWindow = AssignCustomDialog.getWindow(); //获得window窗口
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取窗口属性
        // Anchored to the bottom of the screen at 80% width, while the two message dialogs are
        // centered.
        params.gravity = Gravity.BOTTOM; //设置显示在底部
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.80); //宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        AssignCustomDialog.getWindow().setAttributes(params);
    }

    /**
     * Rebuilds the builder adapter and sets it on xrv. It calls initRecyclerView again before
     * that, which the other five *Init methods do not do.
     */
    private void assignInit() {
        initRecyclerView(xrv);
        assignAdapter = new AssignDialogAdapter(context);
        assignAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores develop_id for UpFourthData, then hands over from the picker to the
                // confirm dialog in the same order as the supervisor listener.
                AssignDialogAdapterInfo item = assignAdapter.getItem(position);
                develop_id = item.getDevelop_id();
                developer = item.getName();
                developer_phone = item.getPhone();
                tv_text.setText("施工方选择后无法再次进行修改,请确认是否选择!");
                AssignCustomDialog.dismiss();
                CustomDialog.show();
            }
        });
        xrv.setAdapter(assignAdapter);
    }

    /**
     * Fetches the builder candidates into sgf_list in the same way getManagerData fills jl_list.
     */
    private void getAssignData() {
        if (AssignCallback == null) {
            AssignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }

                    String Jsonstring = json.getJSONArray("body").toString();
                    sgf_list = JSON.parseArray(Jsonstring, AssignDialogAdapterInfo.class);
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
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/get_developer";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/get_developer";
                break;
        }

        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(AssignCallback);
    }

    /**
     * Binds the chosen builder with a JSON body and reloads the detail on success, mirroring
     * UpManageData.
     */
    private void UpFourthData() {
        if (developerCallback == null) {
            developerCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)){
                        ToastUtil.shortshow(context,"施工方指定失败,请重试!");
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/bind_developer";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/bind_developer";
                break;
        }

        String token = UserManager.getInstance().getToken();
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("subject_id",subject_id);
        object.put("develop_id", develop_id);
        String json = object.toJSONString();

        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(developerCallback);
    }

    /**
     * Builds the no-candidate dialog. tv_cancel2 only closes it, and tv_ok2 starts Main2Activity
     * with code 1 through BaseActivity's startActivity helper.
     */
    private void customDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        tv_remind = (TextView) customDialogView.findViewById(R.id.tv_remind);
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
                Bundle bundle = new Bundle();
                bundle.putInt("code", 1);
                startActivity(Main2Activity.class, bundle);
            }
        });
        customDialogJl = new Dialog(this, R.style.dialog_transparent); //样式
        customDialogJl.setContentView(customDialogView);
        Window dialogWindow = customDialogJl.getWindow(); //获得window窗口
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取窗口属性
        params.gravity = Gravity.CENTER; //居中显示
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.80); //宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        customDialogJl.getWindow().setAttributes(params);
    }

    /**
     * Rebuilds the design-institute adapter. A pick keeps only design_id, which UpDesignData later
     * puts in the query string.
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

    /**
     * Fetches the design-institute candidates into sjy_list.
     */
    private void designingData() {
        if (designingCallback == null) {
            designingCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }

                    String Jsonstring = json.getJSONArray("body").toString();
                    sjy_list = JSON.parseArray(Jsonstring, DesigningDialogAdapterInfo.class);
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
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/design_list";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/design_list";
                break;
        }

        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(designingCallback);
    }

    /**
     * Binds the chosen design institute and reloads the detail. The reload switches the design
     * button to the design name and phone once design_id is non-zero.
     */
    private void UpDesignData() {
        if (upDesignCallback == null) {
            upDesignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)){
                        ToastUtil.shortshow(context,"设计院指定失败,请重试!");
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/bind_design";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/bind_design";
                break;
        }
        // subject_id and design_id travel in the query string and the token as a form field. The
        // audit, tracking and finance binds use the same layout.
        OkGo.<String>post(url + "?subject_id=" + subject_id + "&design_id=" + design_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upDesignCallback);
    }

    /**
     * Rebuilds the audit adapter. A pick stores audit_id and opens the confirm dialog with the
     * audit warning.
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

    /**
     * Fetches the audit candidates into sj_list. An empty list here leads the audit tap to
     * customDialogJl rather than to a toast.
     */
    private void auditData() {
        if (auditCallback == null) {
            auditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    String Jsonstring = json.getJSONArray("body").toString();
                    sj_list = JSON.parseArray(Jsonstring, AuditDialogAdapterInfo.class);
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
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/audit_list";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/audit_list";
                break;
        }

        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(auditCallback);
    }

    /**
     * Binds the chosen audit party by audit_id and reloads the detail on success.
     */
    private void UpAuditData() {
        if (upAuditCallback == null) {
            upAuditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)){
                        ToastUtil.shortshow(context,"审计指定失败,请重试!");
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/bind_audit";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/bind_audit";
                break;
        }
        OkGo.<String>post(url
                        + "?subject_id=" + subject_id + "&audit_id=" + audit_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upAuditCallback);
    }

    /**
     * Rebuilds the tracking-audit adapter. A pick stores af_id for UpAfData.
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

    /**
     * Fetches the tracking-audit candidates into gzsj_list.
     */
    private void trackData() {
        if (trackCallback == null) {
            trackCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    String Jsonstring = json.getJSONArray("body").toString();
                    gzsj_list = JSON.parseArray(Jsonstring, TrackDialogAdapterInfo.class);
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
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/audit_follow";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/audit_follow";
                break;
        }

        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(trackCallback);
    }

    /**
     * Binds the chosen tracking-audit party by af_id and reloads the detail on success.
     */
    private void UpAfData() {
        if (upAfCallback == null) {
            upAfCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)){
                        ToastUtil.shortshow(context,"跟踪审计指定失败,请重试!");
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/bind_audit_follow";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/bind_audit_follow";
                break;
        }
        OkGo.<String>post(url
                        + "?subject_id=" + subject_id + "&af_id=" + af_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upAfCallback);
    }

    /**
     * Rebuilds the finance adapter. A pick stores finance_id for UpFinanceData.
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

    /**
     * Fetches the finance candidates into finance_list. An empty list sends the finance tap to
     * customDialogJl.
     */
    private void financeData() {
        if (financeCallback == null) {
            financeCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    String Jsonstring = json.getJSONArray("body").toString();
                    finance_list = JSON.parseArray(Jsonstring, FinanceDialogAdapterInfo.class);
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
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/get_finance";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/get_finance";
                break;
        }

        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(financeCallback);
    }

    /**
     * Binds the chosen finance party by finance_id and reloads the detail on success.
     */
    private void UpFinanceData() {
        if (upFinanceCallback == null) {
            upFinanceCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)){
                        ToastUtil.shortshow(context,"财务指定失败,请重试!");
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/bind_finance";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/bind_finance";
                break;
        }

        OkGo.<String>post(url +
                        "?subject_id=" + subject_id + "&finance_id=" + finance_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upFinanceCallback);
    }

    /**
     * Loads the check entries for this subject, sorts them by type into four groups, and writes
     * each non-empty group into its text view. It runs only once, from onCreate.
     */
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json))
                        return;
                    String jsonString = json.getJSONArray("body").toString();
                    List<CheckInfo> infoList = JSON.parseArray(jsonString, CheckInfo.class);
                    // An empty reply returns before any view is touched, so all four text views
                    // keep their layout text.
                    if (ListUtil.isEmpty(infoList))
                        return;

                    // Types 1 to 4 map to review, completed review, change report and balance.
                    // Entries of any other type are dropped. For example, types [1, 3, 1] put two
                    // entries in infoList1 and one in infoList3, and leave infoList2 and infoList4
                    // empty.
                    List<CheckInfo> infoList1 = new ArrayList<>();
                    List<CheckInfo> infoList2 = new ArrayList<>();
                    List<CheckInfo> infoList3 = new ArrayList<>();
                    List<CheckInfo> infoList4 = new ArrayList<>();
                    for (int i = 0; i < infoList.size(); i++) {
                        switch (infoList.get(i).getType()) {
                            case 1:
                                infoList1.add(infoList.get(i));
                                break;
                            case 2:
                                infoList2.add(infoList.get(i));
                                break;
                            case 3:
                                infoList3.add(infoList.get(i));
                                break;
                            case 4:
                                infoList4.add(infoList.get(i));
                                break;
                        }
                    }
                    // ForUtils.getListString turns a group into the displayed text. A group with
                    // no entries leaves its text view unchanged rather than clearing it.
                    if (!ListUtil.isEmpty(infoList1)) {
                        tv_review.setText(ForUtils.getListString(infoList1));
                    }
                    if (!ListUtil.isEmpty(infoList2)) {
                        tv_complete.setText(ForUtils.getListString(infoList2));
                    }
                    if (!ListUtil.isEmpty(infoList3)) {
                        tv_change.setText(ForUtils.getListString(infoList3));
                    }
                    if (!ListUtil.isEmpty(infoList4)) {
                        tv_balance.setText(ForUtils.getListString(infoList4));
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
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/check_user";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/check_user";
                break;
        }

        OkGo.<String>post(url
                        + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(checkCallback);

    }

    /**
     * Milliseconds left until the quote deadline. It is written by startTimer and by the
     * TimerTask's thread, and read by the Handler on the main thread.
     */
    long subtractionTime = 0L;  //时间差
    /**
     * A Handler built with no looper uses the looper of the thread that creates it. As an activity
     * field it is created with the activity on the main thread, which lets the timer thread update
     * tv_subtrancion_time through sendEmptyMessage.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // DateUtil.getDatePoor splits the remaining milliseconds into day, hour, minute and
            // second fields, which are read for the label below.
            DateUtil.TimeSubtractionBean bean = DateUtil.getDatePoor(subtractionTime);
            String time = "";
            // The day part is dropped when it is zero. For example, day 2, hour 3, minute 4,
            // second 5 gives "2天3小时4分5秒", while day 0 with the same rest gives "3小时4分5秒".
            if (bean.getDay() == 0) {
                time = bean.getHour() + "小时" + bean.getMinute() + "分" + bean.getSecond() + "秒";
            } else {
                time = bean.getDay() + "天" + bean.getHour() + "小时" + bean.getMinute() + "分" + bean.getSecond() + "秒";
            }
            tv_subtrancion_time.setText(time);
        }
    };
    /**
     * Bound by ButterKnife like the fields above, even though it is declared after the methods.
     * The Handler writes the formatted countdown into it.
     */
    @BindView(R.id.tv_subtrancion_time)
    TextView tv_subtrancion_time;

    //时间倒计时方法
    public void startTimer(String endTime) {
        // An empty or unparsable deadline gives -1, and a deadline in the past gives a negative
        // value. In both cases the first tick clamps to 0, posts once and stops the timer.
        subtractionTime = getSubtractionTime(endTime);
        // 重新开始倒计时，避免多个任务同时递减
        if (timer != null) {
            // Each getData reply calls startTimer, for example after every successful bind.
            // Cancelling here keeps the earlier task from also decrementing subtractionTime.
            timer.cancel();
        }
        // The task cancels currentTimer, the Timer it was scheduled on, rather than the timer
        // field, which a later startTimer may already have replaced.
        final Timer currentTimer = new Timer();
        timer = currentTimer;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick removes one second. For example, a deadline 10 s away starts at 10000
                // and reaches 0 on the tenth tick, about 9 s later, since the first tick runs
                // right away. The value is clamped so the label never shows a negative time.
                subtractionTime = subtractionTime - 1000;
                if (subtractionTime <= 0) {
                    subtractionTime = 0;
                }
                // The message is sent before the stop check, so the final zero value is still
                // shown once.
                handler.sendEmptyMessage(0);
                if (subtractionTime <= 0) {
                    currentTimer.cancel();
                }
            }
        };
        // A delay of 0 makes the first tick, and so the first label update, immediate. After that
        // the task repeats every 1000 ms on the Timer's own thread.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so the Handler receives no new messages after the
        // activity is destroyed. Setting the field to null lets a later check see that no timer is
        // running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    //获取所比较的时间与当前时间的时间差（毫秒），时间为空或日期转换异常时返回-1
    //参数格式：yyyy-MM-dd HH:mm:ss
    public long getSubtractionTime(String startTime) {
        // Both empty input and a failed parse return -1 and log under BaseActivity's tag.
        // startTimer handles -1 like any expired deadline.
        if (StringUtils.isEmpty(startTime)) {
            LogUtil.e(tag ,"时间为空");
            return -1L;
        }
        // DateUtils.parseDate is expected to return null on a format mismatch, which the check
        // below catches. The string must match yyyy-MM-dd HH:mm:ss exactly.
        Date date = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");//传进来的时间格式必须与此相同
        if (date == null) {
            LogUtil.e(tag,"日期转换异常,字符串日期不合法");
            return -1L;
        }
        long myDate = date.getTime();
        long longDate = new Date().getTime();
        // Deadline minus now. For example, a deadline one hour ahead gives about 3600000, and a
        // past deadline gives a negative result.
        long ss = myDate - longDate;
        return ss;
    }

}
