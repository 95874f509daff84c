/*
 * Shows the details of one subject, identified by the subject_id extra, and lets a purchasing user
 * bind a party to each of six roles. The subject_id extra is read first, and onCreate then sends
 * eight independent POST requests: the subject detail, the checker list and six candidate lists.
 * Each candidate response is kept in its own list field until the user taps the matching assign
 * button. That tap records the role in angeType, fills the shared picker dialog with a fresh
 * adapter, and a row pick stores the chosen id and opens a confirmation dialog. Confirming sends
 * the role's bind request, and a successful bind calls getData again so the bound party's block
 * replaces the button. Every endpoint is picked from UserManager's identity, and every request is
 * tagged with this activity.
 */
package com.garrotix.app.buyer.second.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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
import com.garrotix.app.buyer.second.activity.demand.WaitingForActivity;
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
import com.garrotix.app.utils.ForUtils;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.ArrayList;
import java.util.List;

public class OfferActivityActivity extends BaseActivity {
    /**
     * Each callback field starts null, is built on the first call of its request method and is
     * reused by later calls, so the same handler object answers every refresh.
     */
    StringCallback callback;
    StringCallback upDesignCallback;
    StringCallback upAuditCallback;
    StringCallback auditCallback;
    StringCallback upAfCallback;
    StringCallback trackCallback;
    StringCallback developerCallback;
    StringCallback AssignCallback;
    StringCallback SuperCallback;
    StringCallback upFinanceCallback;
    StringCallback financeCallback;
    StringCallback designingCallback;
    StringCallback checkCallback;
    StringCallback manageCallback;
    /**
     * Holds the subject's image URLs from the detail response; a tapped thumbnail opens a full
     * preview.
     */
    Image_Icon_Adapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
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
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_manage_name)
    TextView tv_manage_name;
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;
    @BindView(R.id.tv_manage_phone)
    TextView tv_manage_phone;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_developer_company)
    TextView tv_developer_company;
    @BindView(R.id.develop_phone)
    TextView develop_phone;
    @BindView(R.id.tv_develop_name)
    TextView tv_develop_name;

    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.tv_design)
    TextView tv_design;
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;
    @BindView(R.id.tv_audit)
    TextView tv_audit;
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;
    /**
     * The six picker adapters are created again each time their role's button is tapped, by the
     * matching *Init method, and then attached to xrv.
     */
    AuditDialogAdapter auditDialogAdapter;
    DesigningDialogAdapter designingDialogAdapter;
    /**
     * Confirmation dialog shared by all six roles; a picker row click writes the role's warning
     * into tv_text before showing it, and its OK button dispatches on angeType.
     */
    Dialog CustomDialog;
    /**
     * Root view of AssignCustomDialog, holding xrv, tv_title and tv_del; built once in
     * AssignDialog.
     */
    View AssignCustomDialogView;
    /**
     * Bottom-anchored picker dialog reused for every role; only its title and xrv's adapter change
     * between uses.
     */
    Dialog AssignCustomDialog;
    /**
     * Reminder dialog from customDialog, shown instead of a toast when the audit or finance
     * candidate list is empty; tv_remind carries the message.
     */
    Dialog customDialogJl;
    @BindView(R.id.tv_af)
    TextView tv_af;
    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
    TrackDialogAdapter trackDialogAdapter;
    FinanceDialogAdapter financeDialogAdapter;
    @BindView(R.id.tv_finance)
    TextView tv_finance;
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    /**
     * Views found inside the three dialogs rather than bound by ButterKnife, so they are only
     * valid after AssignDialog, Dialog and customDialog have run.
     */
    TextView tv_ok;
    TextView tv_text;
    TextView tv_qx;
    TextView tv_del;
    TextView tv_title;
    AssignDialogAdapter assignAdapter;
    SupervisorDialogAdapter supervisorAdapter;
    /**
     * RecyclerView inside the picker dialog; whichever *Init ran last owns its adapter, so it
     * always shows the role that was tapped most recently.
     */
    RecyclerView xrv;
    View CustomDialogView;
    /**
     * Image URLs parsed from the detail response's img field; it backs the thumbnail adapter.
     */
    List<String> list;
    /**
     * Quotes parsed from the detail response; the tv_check handler refuses to open the quotes
     * screen while this list is empty.
     */
    List<AwaitOfferInAdapterInfo> quote_list;
    /**
     * Candidate lists for the six roles, each replaced whole by its list request's success handler
     * and read only by onClick before the picker opens.
     */
    List<AssignDialogAdapterInfo> sgf_list;
    List<SupervisorDialogAdapterInfo> jl_list;
    List<AuditDialogAdapterInfo> sj_list;
    List<FinanceDialogAdapterInfo> finance_list;
    List<TrackDialogAdapterInfo> gzsj_list;
    List<DesigningDialogAdapterInfo> sjy_list;
    TextView tv_remind;
    View customDialogView;
    TextView tv_cancel2;
    TextView tv_ok2;
    /**
     * Read from the launching Intent in init and sent with the detail, checker and every bind
     * request.
     */
    int subject_id;
    /**
     * Set only by the builder and supervisor picker clicks and sent in the JSON bodies of
     * UpFourthData and UpManageData.
     */
    int develop_id;
    int manage_id;
    /**
     * Role code for the pending choice: 1 supervisor, 2 builder, 3 design institute, 4 audit, 5
     * tracking audit, 6 finance; 0 until the first role tap, and the confirm button sends no
     * request for 0.
     */
    int angeType = 0;
    /**
     * Name, phone and company copied from the picked builder or supervisor row at the same moment
     * as the id.
     */
    String developer;
    String developer_phone;
    String manage;
    String manage_company;
    String manage_phone;
    /**
     * Ids picked for the last four roles; each starts at 0 and is appended to its bind request's
     * query string.
     */
    int design_id = 0;
    int audit_id = 0;
    int af_id = 0;
    int finance_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: AssignDialog builds xrv and tv_title before any tap can reach them,
        // and init reads subject_id before any request URL is built from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_activity);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        AssignDialog();
        init();
        // The eight requests below do not depend on each other and may finish in any order; until
        // a candidate list arrives, its assign button reports that nothing can be chosen.
        getData();
        getCheckData();
        getManagerData();
        getAssignData();
        designingData();
        auditData();
        trackData();
        financeData();
        // Dialog and customDialog come last because their views are needed only after a picker
        // click or an empty-list tap.
        Dialog();
        customDialog();
    }

    /**
     * Handles the back button, the map row, the quotes link and the six assign buttons; each
     * assign branch follows the same steps: record angeType, check permission, check the list,
     * rebuild the adapter, fill it, show the picker.
     */
    @OnClick({R.id.Return, R.id.ll_site, R.id.tv_manage, R.id.tv_fourth, R.id.tv_design,
            R.id.tv_audit, R.id.tv_af, R.id.tv_finance, R.id.tv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                // quote_list stays unset until the detail response has arrived, so a tap before
                // then also gets the no-quotes toast.
                if (ListUtil.isEmpty(quote_list)) {
                    ToastUtil.shortshow(context, "暂无供应商报价信息!");
                    return;
                }
                // Opens the quotes screen for the same subject and then finishes this one, so
                // going back from there skips this screen.
                Intent intent = new Intent(context, WaitingForActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subject_id);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                // No extras are passed; the subject's coordinates reach UserManager only through
                // getData, and only when the detail had both longitude and latitude.
                startActivity(MapActivity.class);
                break;
            case R.id.tv_manage://指定监理
                // angeType is set before the permission and list checks, so a refused tap still
                // changes it; the confirm button is reachable only through a picker row click,
                // which follows a passed check.
                angeType = 1;
                // All six roles are gated by the same permission code 9 from PermissionUtil.
                if (!PermissionUtil.isAuthority(9)) {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定监理!");
                    return;
                }
                if (ListUtil.isEmpty(jl_list)) {
                    ToastUtil.shortshow(context, "暂无可供选择的监理信息!");
                    return;
                }
                tv_title.setText("指定监理");
                // manadeInit replaces xrv's adapter with a new supervisor adapter, so clearing it
                // here works on an empty, freshly made adapter before the list is added.
                manadeInit();
                supervisorAdapter.clear();
                supervisorAdapter.addDataList(jl_list);
                supervisorAdapter.notifyDataSetChanged();
                AssignCustomDialog.show();
                break;
            case R.id.tv_fourth://指定施工方
                angeType = 2;
                if (!PermissionUtil.isAuthority(9)) {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定施工方!");
                    return;
                }
                if (ListUtil.isEmpty(sgf_list)) {
                    ToastUtil.shortshow(context, "暂无可供选择的施工方信息!");
                    return;
                }
                // Unlike the other roles, the builder branch also calls initRecyclerView on xrv
                // again inside assignInit before attaching the new adapter.
                assignInit();
                tv_title.setText("指定施工方");
                assignAdapter.clear();
                assignAdapter.addDataList(sgf_list);
                assignAdapter.notifyDataSetChanged();
                AssignCustomDialog.show();
                break;
            case R.id.tv_design://指定设计院
                angeType = 3;
                if (!PermissionUtil.isAuthority(9)) {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定设计院!");
                    return;
                }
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
                break;
            case R.id.tv_audit://指定审计
                angeType = 4;
                if (!PermissionUtil.isAuthority(9)) {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定审计!");
                    return;
                }
                if (ListUtil.isEmpty(sj_list)) {
                    // Audit and finance report an empty list through the reminder dialog, whose OK
                    // button leads to Main2Activity, while the other four roles only show a toast.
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
                break;
            case R.id.tv_af://指定跟踪审计
                angeType = 5;
                if (!PermissionUtil.isAuthority(9)) {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定跟踪审计!");
                    return;
                }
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
                break;
            case R.id.tv_finance://指定财务
                angeType = 6;
                if (!PermissionUtil.isAuthority(9)) {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定财务!");
                    return;
                }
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
                break;
        }
    }

    private void init() {
        // getExtras returns null when the Intent carries no extras, so this screen must be
        // launched with a bundle holding subject_id; a missing key yields 0.
        subject_id = getIntent().getExtras().getInt("subject_id");
        initRecyclerView(rv, 0);
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);
        // Only clicks on the R.id.image view are handled; the ImageView and the URL at that
        // position are passed to the preview so it can animate from the thumbnail.
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                switch (view.getId()) {
                    case R.id.image:
                        ImageView imageView = (ImageView) view;
                        XpopupImagePreviewUtil.imagePreview(context, imageView,
                                adapter.getItem(position), true);
                        break;
                }
            }
        });
    }

    /**
     * Loads the subject detail and redraws the whole page from it; the bind callbacks call it
     * again after a successful bind, so every branch sets both visibility states instead of
     * assuming the layout defaults.
     */
    private void getData() {
        // Created only on the first call; repeated refreshes reuse the same callback.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject response2json = JSON.parseObject(response.body());
                    // When onResult returns true, handling stops here and the page keeps whatever
                    // it showed before.
                    if (onResult(response2json)) {
                        return;
                    }
                    JSONObject json = response2json.getJSONObject("body");
                    int status = json.getIntValue("status");
                    // Status codes 1 to 7 map to fixed labels; any other value leaves tv_type as
                    // it was.
                    switch (status) {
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
                    }
                    tv_subject_name.setText(json.getString("subject_name"));
                    String longitudeStr = json.getString("longitude");
                    String latitudeStr = json.getString("latitude");
                    // Both coordinates must be present before either is stored; Double.parseDouble
                    // throws NumberFormatException for non-numeric text, so the server must send
                    // plain numbers here.
                    if (!StringUtil.isEmpty(longitudeStr) && !StringUtil.isEmpty(latitudeStr)) {
                        double longitude = Double.parseDouble(longitudeStr);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(latitudeStr);
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    // Each of the three optional name rows is hidden together with its divider
                    // view when its value is empty, and shown with the text otherwise.
                    String other_name1 = json.getString("other_name1");
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = json.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = json.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    String all_quote = json.getString("all_quote");
                    // Kept for the tv_check handler, which only tests whether any quote exists.
                    quote_list = JSON.parseArray(all_quote, AwaitOfferInAdapterInfo.class);
                    // getFloatValue returns 0 when the key is missing, and float concatenation
                    // always shows a decimal, so 120 prints as "120.0  立方" and a missing value as
                    // "0.0  立方".
                    float expect_total = json.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total + "  立方");
                    tv_developer.setText(json.getString("demander"));
                    tv_subject_address.setText(json.getString("subject_address"));
                    tv_subject_type.setText(json.getString("subject_type"));
                    tv_model.setText(json.getString("model"));
                    tv_start_time.setText(json.getString("start_time"));
                    tv_end_time.setText(json.getString("end_time"));
                    // pay_type 1 is cash, 2 is property offset and 3 is both; for example pay_rate
                    // "30" shows as "30 %". Case 3 changes no visibility, so the rows keep
                    // whatever state the layout or an earlier response left them in, and other
                    // values change nothing.
                    int pay_type = json.getIntValue("pay_type");
                    switch (pay_type) {
                        case 1:
                            tv_way.setText("现金");
                            // The pay_way text is shown with a fixed note that the payment period
                            // starts once the payment application is approved.
                            tv_with_rates.setText(json.getString("pay_rate") + " %");
                            tv_with_aging.setText(json.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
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
                            // Property offset shows house_price as a percentage of the opening
                            // price and hides both cash rows and the compensation row.
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(json.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(json.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            // The mixed case relabels the rate and period rows as the cash part
                            // and adds the property offset ratio from house_rate.
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(json.getString("house_rate") + " %");
                            tv_comp.setText(json.getString("house_price") + " %");
                            tv_with_aging.setText(json.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(json.getString("pay_rate") + " %");
                            tv_explain.setText(json.getString("pay_type_dec"));
                            break;
                    }
                    // These ids are local variables; the fields of the same names keep the values
                    // chosen in the picker. An id of 0 means no party is bound, so the assign
                    // button is shown and the info block hidden, and a non-zero id does the
                    // reverse.
                    int manage_id = json.getIntValue("manage_id");
                    if (manage_id == 0) {
                        ll_add.setVisibility(View.GONE);
                        tv_manage.setVisibility(View.VISIBLE);
                    } else {
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage.setVisibility(View.GONE);
                        tv_manage_name.setText(json.getString("manage_name"));
                        tv_manage_company.setText(json.getString("manage_company"));
                        tv_manage_phone.setText(json.getString("manage_phone"));
                    }
                    // Same pattern for the builder: the develop_* fields fill the block shown in
                    // place of tv_fourth.
                    int develop_id = json.getIntValue("develop_id");
                    if (develop_id == 0) {
                        ll_up_data.setVisibility(View.GONE);
                        tv_fourth.setVisibility(View.VISIBLE);
                    } else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_fourth.setVisibility(View.GONE);
                        tv_developer_company.setText(json.getString("develop_company"));
                        develop_phone.setText(json.getString("develop_phone"));
                        tv_develop_name.setText(json.getString("develop_name"));
                    }
                    // Design institute, audit, tracking audit and finance below repeat the same 0
                    // versus bound switch with their own name and phone keys.
                    int design_id = json.getIntValue("design_id");
                    if (design_id == 0) {
                        ll_design.setVisibility(View.GONE);
                        tv_design.setVisibility(View.VISIBLE);
                    } else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design.setVisibility(View.GONE);
                        tv_design_name.setText(json.getString("design_name"));
                        tv_design_phone.setText(json.getString("design_phone"));
                    }
                    int audit_id = json.getIntValue("audit_id");
                    if (audit_id == 0) {
                        ll_audit.setVisibility(View.GONE);
                        tv_audit.setVisibility(View.VISIBLE);
                    } else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit.setVisibility(View.GONE);
                        tv_audit_name.setText(json.getString("audit_name"));
                        tv_audit_phone.setText(json.getString("audit_phone"));
                    }
                    int af_id = json.getIntValue("af_id");
                    if (af_id == 0) {
                        ll_af.setVisibility(View.GONE);
                        tv_af.setVisibility(View.VISIBLE);
                    } else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af.setVisibility(View.GONE);
                        tv_af_name.setText(json.getString("af_name"));
                        tv_af_phone.setText(json.getString("af_phone"));
                    }
                    int finance_id = json.getIntValue("finance_id");
                    if (finance_id == 0) {
                        ll_finance.setVisibility(View.GONE);
                        tv_finance.setVisibility(View.VISIBLE);
                    } else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance.setVisibility(View.GONE);
                        tv_finance_name.setText(json.getString("finance_name"));
                        tv_finance_company.setText(json.getString("finance_company"));
                        tv_finance_phone.setText(json.getString("finance_phone"));
                    }
                    // The img field is a JSON array of URLs; an empty result hides the project
                    // image row, otherwise the adapter's contents are replaced and redrawn.
                    String img = json.getString("img");
                    list = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        // The same endpoint name lives under two roots, chosen by the account identity; every
        // request below repeats this choice.
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/subject_detail";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/subject_detail";
                break;
        }
        // subject_id goes in the query string while the token is sent as a form parameter.
        url += "?subject_id=" + subject_id;
        // tag(this) puts every request of this activity under one OkGo tag, so they can be
        // cancelled together by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Builds a new supervisor adapter each time the supervisor button passes its checks; a row
     * click stores the chosen supervisor's id and details, sets the warning text, and swaps the
     * picker for the confirmation dialog.
     */
    private void manadeInit() {
        supervisorAdapter = new SupervisorDialogAdapter(context);
        supervisorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                SupervisorDialogAdapterInfo supervisorDialogAdapterInfo = supervisorAdapter.getItem(position);
                manage_id = supervisorDialogAdapterInfo.getManage_id();
                manage = supervisorDialogAdapterInfo.getName();
                manage_phone = supervisorDialogAdapterInfo.getPhone();
                manage_company = supervisorDialogAdapterInfo.getManage_company();
                tv_text.setText("监理选择后无法再次进行修改,请确认是否选择!");
                // The picker is dismissed before the confirmation is shown, so only one dialog is
                // visible; cancelling the confirmation returns to the page, not to the picker.
                AssignCustomDialog.dismiss();
                CustomDialog.show();
            }
        });
        xrv.setAdapter(supervisorAdapter);
    }

    /**
     * Fetches the supervisor candidates into jl_list; nothing is drawn until the supervisor button
     * is tapped.
     */
    private void getManagerData() {
        if (SuperCallback == null) {
            SuperCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject response2json = JSON.parseObject(response.body());
                    if (onResult(response2json)) {
                        return;
                    }
                    // The body array is written back to text and parsed again to get a typed list
                    // of supervisor rows.
                    JSONArray body = response2json.getJSONArray("body");
                    String s = body.toString();
                    jl_list = JSON.parseArray(s, SupervisorDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/get_manage";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/get_manage";
                break;
        }
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(SuperCallback);
    }

    /**
     * Builds the confirmation dialog once; its cancel button only closes it, and its OK button
     * closes it and sends the bind request chosen by angeType.
     */
    private void Dialog() {
        CustomDialogView = getLayoutInflater().inflate(R.layout.super_dialog, null);
        tv_text = CustomDialogView.findViewById(R.id.tv_text);
        tv_qx = CustomDialogView.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.dismiss();
            }
        });
        tv_ok = CustomDialogView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.dismiss();
                // Each case uses the id the picker click just stored; angeType 0 or any other
                // value matches no case, so nothing is sent.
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
        CustomDialog = new Dialog(this, R.style.dialog_transparent);
        CustomDialog.setContentView(CustomDialogView);
        Window window = CustomDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // The dialog is 80% of the screen width, so a 1080 px wide screen gives 864 px, with
        // height wrapping its content.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Binds the chosen supervisor; unlike the design, audit, tracking and finance binds, the
     * token, subject_id and manage_id travel together in a JSON body.
     */
    private void UpManageData() {
        if (manageCallback == null) {
            manageCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject body = JSONObject.parseObject(response.body());
                    // A true onResult is reported as a failed supervisor bind; otherwise the
                    // detail is reloaded so the supervisor block replaces the assign button.
                    if (onResult(body)) {
                        ToastUtil.shortshow(context, "监理指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/bind_manage";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/bind_manage";
                break;
        }
        String token = UserManager.getInstance().getToken();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("subject_id", subject_id);
        jsonObject.put("manage_id", manage_id);
        String json = jsonObject.toJSONString();
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(manageCallback);
    }

    /**
     * Builds the shared picker dialog once, anchored to the bottom at 80% of the screen width; the
     * starting title is overwritten by each onClick branch, and tv_del just closes the dialog.
     */
    private void AssignDialog() {
        AssignCustomDialogView = getLayoutInflater().inflate(R.layout.assign_dialog, null);
        xrv = AssignCustomDialogView.findViewById(R.id.xrv);
        // xrv gets its layout setup here once; each *Init later only swaps its adapter.
        initRecyclerView(xrv);
        tv_title = AssignCustomDialogView.findViewById(R.id.tv_title);
        tv_title.setText("指定施工方");
        tv_del = AssignCustomDialogView.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssignCustomDialog.dismiss();
            }
        });
        AssignCustomDialog = new Dialog(this, R.style.dialog_transparent);
        AssignCustomDialog.setContentView(AssignCustomDialogView);
        Window window = AssignCustomDialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Builder counterpart of manadeInit: a fresh adapter whose row click stores develop_id, name
     * and phone, then opens the confirmation.
     */
    private void assignInit() {
        initRecyclerView(xrv);
        assignAdapter = new AssignDialogAdapter(context);
        assignAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                AssignDialogAdapterInfo assignDialogAdapterInfo = assignAdapter.getItem(position);
                develop_id = assignDialogAdapterInfo.getDevelop_id();
                developer = assignDialogAdapterInfo.getName();
                developer_phone = assignDialogAdapterInfo.getPhone();
                tv_text.setText("施工方选择后无法再次进行修改,请确认是否选择!");
                AssignCustomDialog.dismiss();
                CustomDialog.show();
            }
        });
        xrv.setAdapter(assignAdapter);
    }

    /**
     * Fetches the builder candidates into sgf_list; the builder button refuses to open the picker
     * until this list has entries.
     */
    private void getAssignData() {
        if (AssignCallback == null) {
            AssignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject response2json = JSON.parseObject(response.body());
                    if (onResult(response2json)) {
                        return;
                    }
                    JSONArray body = response2json.getJSONArray("body");
                    String s = body.toString();
                    sgf_list = JSON.parseArray(s, AssignDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/get_developer";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/get_developer";
                break;
        }
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(AssignCallback);
    }

    /**
     * Binds the chosen builder with a JSON body of token, subject_id and develop_id; success
     * reloads the detail, and a true onResult shows the builder failure toast.
     */
    private void UpFourthData() {
        if (developerCallback == null) {
            developerCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject body = JSONObject.parseObject(response.body());
                    if (onResult(body)) {
                        ToastUtil.shortshow(context, "施工方指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/bind_developer";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/bind_developer";
                break;
        }
        String token = UserManager.getInstance().getToken();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("subject_id", subject_id);
        jsonObject.put("develop_id", develop_id);

        String json = jsonObject.toJSONString();
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(developerCallback);
    }

    /**
     * Builds the reminder dialog used by the audit and finance buttons; cancel closes it, and OK
     * starts Main2Activity with a bundle whose code is 1.
     */
    private void customDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        tv_remind = customDialogView.findViewById(R.id.tv_remind);
        tv_cancel2 = customDialogView.findViewById(R.id.tv_cancel2);
        tv_ok2 = customDialogView.findViewById(R.id.tv_ok2);
        tv_cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialogJl.dismiss();
            }
        });
        tv_ok2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("code", 1);
                startActivity(Main2Activity.class, bundle);
            }
        });
        customDialogJl = new Dialog(this, R.style.dialog_transparent);
        customDialogJl.setContentView(customDialogView);
        Window window = customDialogJl.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Design institute picker: a row click stores only design_id and then switches to the
     * confirmation dialog with the design warning.
     */
    private void designingInit() {
        designingDialogAdapter = new DesigningDialogAdapter(context);
        designingDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                DesigningDialogAdapterInfo designingDialogAdapterInfo = designingDialogAdapter.getItem(position);
                design_id = designingDialogAdapterInfo.getDesign_id();

                AssignCustomDialog.dismiss();
                tv_text.setText("设计院选择后无法再次进行修改,请确认是否选择!");
                CustomDialog.show();
            }
        });
        xrv.setAdapter(designingDialogAdapter);
    }

    /**
     * Fetches the design institute candidates into sjy_list for the design button.
     */
    private void designingData() {
        if (designingCallback == null) {
            designingCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject response2json = JSON.parseObject(response.body());
                    if (onResult(response2json)) {
                        return;
                    }
                    JSONArray body = response2json.getJSONArray("body");
                    String s = body.toString();
                    sjy_list = JSON.parseArray(s, DesigningDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/design_list";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/design_list";
                break;
        }
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(designingCallback);
    }

    /**
     * Binds the chosen design institute; success reloads the detail, and a true onResult shows the
     * design failure toast.
     */
    private void UpDesignData() {
        if (upDesignCallback == null) {
            upDesignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject body = JSONObject.parseObject(response.body());
                    if (onResult(body)) {
                        ToastUtil.shortshow(context, "设计院指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/bind_design";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/bind_design";
                break;
        }
        // Ids go in the query string, so subject_id 12 and design_id 5 give
        // ".../bind_design?subject_id=12&design_id=5", with the token sent as a form parameter.
        url = url + "?subject_id=" + subject_id + "&design_id=" + design_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upDesignCallback);
    }

    /**
     * Audit picker: a row click stores audit_id, closes the picker and shows the audit warning in
     * the confirmation dialog.
     */
    private void auditInit() {
        auditDialogAdapter = new AuditDialogAdapter(context);
        auditDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                AuditDialogAdapterInfo auditDialogAdapterInfo = auditDialogAdapter.getItem(position);
                audit_id = auditDialogAdapterInfo.getAudit_id();

                AssignCustomDialog.dismiss();
                tv_text.setText("审计选择后无法再次进行修改,请确认是否选择!");
                CustomDialog.show();
            }
        });
        xrv.setAdapter(auditDialogAdapter);
    }

    /**
     * Fetches the audit candidates into sj_list; an empty list makes the audit button show the
     * reminder dialog instead of the picker.
     */
    private void auditData() {
        if (auditCallback == null) {
            auditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject response2json = JSON.parseObject(response.body());
                    if (onResult(response2json)) {
                        return;
                    }
                    JSONArray body = response2json.getJSONArray("body");
                    String s = body.toString();
                    sj_list = JSON.parseArray(s, AuditDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";

        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/audit_list";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/audit_list";
                break;
        }

        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(auditCallback);
    }

    /**
     * Binds the chosen auditor with subject_id and audit_id in the query string; success reloads
     * the detail so the audit block appears.
     */
    private void UpAuditData() {
        if (upAuditCallback == null) {
            upAuditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject body = JSONObject.parseObject(response.body());
                    if (onResult(body)) {
                        ToastUtil.shortshow(context, "审计指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/bind_audit";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/bind_audit";
                break;
        }
        url = url + "?subject_id=" + subject_id + "&audit_id=" + audit_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upAuditCallback);
    }

    /**
     * Tracking audit picker: a row click stores af_id and asks for confirmation with the tracking
     * audit warning.
     */
    private void trackInit() {
        trackDialogAdapter = new TrackDialogAdapter(context);
        trackDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                TrackDialogAdapterInfo trackDialogAdapterInfo = trackDialogAdapter.getItem(position);
                af_id = trackDialogAdapterInfo.getAf_id();

                AssignCustomDialog.dismiss();
                tv_text.setText("跟踪审计选择后无法再次进行修改,请确认是否选择!");
                CustomDialog.show();
            }
        });
        xrv.setAdapter(trackDialogAdapter);
    }

    /**
     * Fetches the tracking audit candidates into gzsj_list for the tracking audit button.
     */
    private void trackData() {
        if (trackCallback == null) {
            trackCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject response2json = JSON.parseObject(response.body());
                    if (onResult(response2json)) {
                        return;
                    }
                    JSONArray body = response2json.getJSONArray("body");
                    String s = body.toString();
                    gzsj_list = JSON.parseArray(s, TrackDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/audit_follow";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/audit_follow";
                break;
        }
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(trackCallback);
    }

    /**
     * Binds the chosen tracking auditor with subject_id and af_id in the query string; success
     * reloads the detail, and a true onResult shows the tracking audit failure toast.
     */
    private void UpAfData() {
        if (upAfCallback == null) {
            upAfCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject body = JSONObject.parseObject(response.body());
                    if (onResult(body)) {
                        ToastUtil.shortshow(context, "跟踪审计指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/bind_audit_follow";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/bind_audit_follow";
                break;
        }
        url = url + "?subject_id=" + subject_id + "&af_id=" + af_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upAfCallback);
    }

    /**
     * Finance picker: a row click stores finance_id and asks for confirmation with the finance
     * warning.
     */
    private void financeInit() {
        financeDialogAdapter = new FinanceDialogAdapter(context);
        financeDialogAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                FinanceDialogAdapterInfo financeDialogAdapterInfo = financeDialogAdapter.getItem(position);
                finance_id = financeDialogAdapterInfo.getFinance_id();

                AssignCustomDialog.dismiss();
                tv_text.setText("财务选择后无法再次进行修改,请确认是否选择!");
                CustomDialog.show();
            }
        });
        xrv.setAdapter(financeDialogAdapter);
    }

    /**
     * Fetches the finance candidates into finance_list; an empty list makes the finance button
     * show the reminder dialog.
     */
    private void financeData() {
        if (financeCallback == null) {
            financeCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject response2json = JSONObject.parseObject(response.body());
                    if (onResult(response2json)) {
                        return;
                    }
                    JSONArray body = response2json.getJSONArray("body");
                    String s = body.toString();
                    finance_list = JSONObject.parseArray(s, FinanceDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/get_finance";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/get_finance";
                break;
        }
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(financeCallback);
    }

    /**
     * Binds the chosen finance party with subject_id and finance_id in the query string; success
     * reloads the detail so the finance block replaces its button.
     */
    private void UpFinanceData() {
        if (upFinanceCallback == null) {
            upFinanceCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject body = JSONObject.parseObject(response.body());
                    if (onResult(body)) {
                        ToastUtil.shortshow(context, "财务指定失败,请重试!");
                        return;
                    }
                    getData();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/bind_finance";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/bind_finance";
                break;
        }
        url = url + "?subject_id=" + subject_id + "&finance_id=" + finance_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(upFinanceCallback);
    }

    /**
     * Loads the checkers for this subject and fills four result rows; this request is sent only
     * from onCreate, so the rows are not refreshed after a bind.
     */
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject body = JSONObject.parseObject(response.body());
                    if (onResult(body)) {
                        return;
                    }
                    JSONArray jsonArray = body.getJSONArray("body");
                    List<CheckInfo> arr = JSONObject.parseArray(jsonArray.toString(), CheckInfo.class);
                    // An empty result returns before any row is touched, leaving all four at their
                    // layout text.
                    if (ListUtil.isEmpty(arr)) {
                        return;
                    }
                    List<CheckInfo> check_list = new ArrayList<>();
                    List<CheckInfo> complete_list = new ArrayList<>();
                    List<CheckInfo> change_list = new ArrayList<>();
                    List<CheckInfo> balance_list = new ArrayList<>();
                    // Group the checkers by type for the four result rows
                    for (int i = 0; i < arr.size(); i++) {
                        // Types 1 to 4 fill the review, completion, change and balance rows in
                        // that order; entries of any other type are dropped.
                        switch (arr.get(i).getType()) {
                            case 1:
                                check_list.add(arr.get(i));
                                break;
                            case 2:
                                complete_list.add(arr.get(i));
                                break;
                            case 3:
                                change_list.add(arr.get(i));
                                break;
                            case 4:
                                balance_list.add(arr.get(i));
                                break;
                        }
                    }

                    // Each row is written only when its group has entries, with the text built by
                    // ForUtils.getListString; for types [1, 1, 3] the review row gets two entries,
                    // the change row one, and the other two rows keep their layout text.
                    if (!ListUtil.isEmpty(check_list)) {
                        tv_review.setText(ForUtils.getListString(check_list));
                    }
                    if (!ListUtil.isEmpty(complete_list)) {
                        tv_complete.setText(ForUtils.getListString(complete_list));
                    }
                    if (!ListUtil.isEmpty(change_list)) {
                        tv_change.setText(ForUtils.getListString(change_list));
                    }
                    if (!ListUtil.isEmpty(balance_list)) {
                        tv_balance.setText(ForUtils.getListString(balance_list));
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response
                            + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild"://采购子账号
                url = "https://mobile.example/test_api/DemanderChild/check_user";
                break;
            case "Purchasing"://采购方
                url = "https://mobile.example/test_api/Demander/check_user";
                break;
        }
        // subject_id is the only query parameter; the token again goes as a form parameter.
        url = url + "?subject_id=" + subject_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(checkCallback);
    }
}
