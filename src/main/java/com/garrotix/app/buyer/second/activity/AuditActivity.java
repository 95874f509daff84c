/*
 * Shows one project's details to a buyer account and lets the user bind six kinds of partner to
 * the project: supervisor, builder, design institute, audit, tracking audit and finance. onCreate
 * builds three dialogs and fires eight requests: the project detail, a check list and six
 * candidate lists. Each request picks its endpoint from the UserManager identity. Each candidate
 * callback stores its list. Clicking a trigger copies that list into a new adapter on the shared
 * bottom dialog, and tapping an item records the chosen id and opens a confirm dialog. The int
 * angeType carries the chosen kind from the trigger click to the confirm button, which sends the
 * matching bind request. A successful bind reloads the whole screen through getData.
 */
package com.garrotix.app.buyer.second.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.garrotix.app.buyer.second.adapter.AssignDialogAdapter;
import com.garrotix.app.buyer.second.adapter.AuditDialogAdapter;
import com.garrotix.app.buyer.second.adapter.DesigningDialogAdapter;
import com.garrotix.app.buyer.second.adapter.FinanceDialogAdapter;
import com.garrotix.app.buyer.second.adapter.SupervisorDialogAdapter;
import com.garrotix.app.buyer.second.adapter.TrackDialogAdapter;
import com.garrotix.app.buyer.second.bean.AssignDialogAdapterInfo;
import com.garrotix.app.buyer.second.bean.AuditDialogAdapterInfo;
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

/**
 * The fields hold the view bindings, six candidate lists with their adapters, the picked ids and
 * one lazily created callback per request. The click handlers, dialog listeners and network
 * callbacks all share this state. It relies on BaseActivity for context, onResult, the
 * initRecyclerView helpers, initSystemBar and the startActivity overloads used below.
 */
public class AuditActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Adapter for the project photo strip. It is created in init, refilled by the detail callback,
     * and its click listener previews the tapped image.
     */
    Image_Icon_Adapter adapter;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    /**
     * Supervisor details block. The detail callback shows it in place of the tv_manage trigger
     * when the response carries a nonzero manage_id.
     */
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_manage_name)
            TextView tv_manage_name;
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;
    @BindView(R.id.tv_manage_phone)
    TextView tv_manage_phone;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data; //施工信息布局
    @BindView(R.id.tv_fourth)
    TextView tv_fourth; //施工单位数据获取部分
    @BindView(R.id.tv_developer_company)// 以下为施工信息布局
            TextView tv_developer_company;
    @BindView(R.id.develop_phone)
    TextView develop_phone;
    @BindView(R.id.tv_develop_name)
    TextView tv_develop_name;
    @BindView(R.id.tv_design)
    TextView tv_design;  //设计院数据获取部分
    @BindView(R.id.ll_design)
    LinearLayout ll_design; //设计院信息布局
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;
    @BindView(R.id.tv_audit)
    TextView tv_audit; //审计院数据获取部分
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;//审计信息布局
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;
    @BindView(R.id.tv_af)
    TextView tv_af; //跟踪审计数据获取部分
    @BindView(R.id.ll_af)
    LinearLayout ll_af;//跟踪审计信息布局
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
    @BindView(R.id.tv_finance)
    TextView tv_finance; //财务数据获取部分
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance; //财务信息布局
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    /**
     * Divider that is hidden and shown together with ll_name. view2 and view3 pair with ll_name2
     * and ll_name3 in the same way.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    /**
     * view4 to view7 are switched per pay_type in the detail callback. Payment type 3 touches none
     * of them.
     */
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;

    /**
     * Detail-request callback. It is built on the first getData call and reused on every reload
     * after a bind, so its handler must redraw every view from scratch.
     */
    StringCallback callback;
    StringCallback SuperCallback;//获取监理数据
    StringCallback manageCallback;//提交指定的监理

    /**
     * CustomDialog comes from Dialog() and asks for confirmation before any bind. customDialogJl
     * comes from customDialog() and is shown only by the audit and finance triggers when their
     * list is empty.
     */
    Dialog CustomDialog, customDialogJl;//确认弹框、提示弹框
    /**
     * Inflated roots of the three dialogs. AssignCustomDialogView holds xrv, tv_title and tv_del.
     */
    View AssignCustomDialogView, CustomDialogView, customDialogView;
    Dialog AssignCustomDialog;//选择弹框

    /**
     * Ids picked in the selection dialog and sent by the bind requests. Each keeps its last pick
     * until another item of that kind is tapped. subject_id is read from the intent extras in
     * getData.
     */
    int subject_id, manage_id, design_id = 0, develop_id, audit_id = 0, af_id = 0, finance_id = 0;
    /**
     * The single RecyclerView inside the selection dialog. Every *Init method installs a new
     * adapter on it, so it shows whichever kind was opened last.
     */
    RecyclerView xrv;

    /**
     * Dialog subviews looked up in AssignDialog, Dialog and customDialog. tv_title, tv_text and
     * tv_remind are rewritten for each kind just before or after their dialog shows.
     */
    TextView tv_del, tv_title, tv_qx, tv_ok, tv_text, tv_remind, tv_ok2, tv_cancel2;
    /**
     * Project photo URLs parsed from the detail body's img field.
     */
    List<String> list;
    SupervisorDialogAdapter supervisorAdapter; // 监理
    /**
     * Each candidate list stays unassigned until its list request succeeds. After that it is
     * replaced whole on each success, never merged.
     */
    List<SupervisorDialogAdapterInfo> jl_list;

    AssignDialogAdapter assignAdapter; //施工方
    List<AssignDialogAdapterInfo> sgf_list;

    DesigningDialogAdapter designingDialogAdapter; //设计院
    List<DesigningDialogAdapterInfo> sjy_list;

    AuditDialogAdapter auditDialogAdapter; // 审计
    List<AuditDialogAdapterInfo> sj_list;

    FinanceDialogAdapter financeDialogAdapter; //财务
    List<FinanceDialogAdapterInfo> finance_list;

    TrackDialogAdapter trackDialogAdapter; // 追踪审计
    List<TrackDialogAdapterInfo> gzsj_list;

    /**
     * Name, phone and company of the tapped supervisor, held next to manage_id. Only manage_id
     * goes into the bind request.
     */
    String manage, manage_phone, manage_company;
    /**
     * Kind of partner the current selection is for: 1 supervisor, 2 builder, 3 design institute, 4
     * audit, 5 tracking audit, 6 finance. It is written on the trigger click and read by the
     * confirm button. 0 matches no branch there, so confirm does nothing.
     */
    int angeType = 0;

    /**
     * Routes clicks for the back arrow, the map row and the six assign triggers. Each trigger
     * stores angeType first, then needs PermissionUtil.isAuthority(9) and a non-empty candidate
     * list before it builds the adapter and shows the bottom dialog. A refusal only shows a toast.
     */
    @OnClick({R.id.Return, R.id.tv_manage, R.id.tv_fourth, R.id.tv_design,
            R.id.tv_audit, R.id.ll_site, R.id.tv_af, R.id.tv_finance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return: //返回
                finish();
                break;
            case R.id.tv_manage: //监理
                // angeType is set before the checks, so a refused or empty attempt still
                // overwrites it. This only matters once an item tap has opened the confirm dialog,
                // and that tap always follows a successful open.
                angeType = 1;
                if (PermissionUtil.isAuthority(9)) {
                    // jl_list is assigned only when the supervisor list response succeeds, so a
                    // click before then tests a field that has not been set yet.
                    if (ListUtil.isEmpty(jl_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的监理信息!");
                        return;
                    }
                    tv_title.setText("指定监理");
                    // Builds a new adapter and puts it on xrv before filling it, so the clear, add
                    // and notify below act on the adapter now shown.
                    manadeInit();
                    supervisorAdapter.clear();
                    supervisorAdapter.addDataList(jl_list);
                    supervisorAdapter.notifyDataSetChanged();
                    AssignCustomDialog.show();
                } else {
                    ToastUtil.shortshow(context, "很抱歉，您没有权限指定监理!");
                }
                break;
            // Builder trigger. It follows the supervisor steps with sgf_list and assignInit; here
            // the title is set after the adapter is installed.
            case R.id.tv_fourth: //施工方
                angeType = 2;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(sgf_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的施工方信息!");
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
            // Design-institute trigger. It uses sjy_list and designingInit, with the same
            // permission and empty checks.
            case R.id.tv_design: //设计院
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
            // Audit trigger. Unlike the supervisor, builder and design-institute cases, an empty
            // list shows the reminder dialog instead of a toast.
            case R.id.tv_audit: //审计
                angeType = 4;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(sj_list)) {
                        // The reminder text is set after show(). Changing a visible TextView still
                        // updates the shown dialog, so the order does not hide the message.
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
            // Tracking-audit trigger. An empty gzsj_list shows a toast, as for the supervisor.
            case R.id.tv_af: //跟踪审计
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
            // Finance trigger. It takes the same reminder-dialog path as audit when finance_list
            // is empty.
            case R.id.tv_finance: //财务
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
            case R.id.ll_site: //项目地图
                // Starts MapActivity with no extras. The only place this screen keeps the project
                // coordinates is UserManager, set in getData.
                startActivity(MapActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The order matters. Views are bound first, and the selection dialog and photo list are built
     * before any response can touch them. getData runs before getCheckData because getData assigns
     * subject_id synchronously and getCheckData puts it in its URL. OkGo delivers results
     * asynchronously, so Dialog() and customDialog() still run before any user click can need
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        AssignDialog();
        init();
        getData();
        getCheckData(); //获取检查数据
        getManagerData(); //获取指定监理数据
        getAssignData(); //获取施工方数据
        designingData(); //获取设计院数据
        auditData(); //获取审计数据
        trackData(); //获取跟踪审计数据
        financeData(); //获取财务数据
        Dialog();
        customDialog(); //跳转填写信息
    }


    /**
     * Builds the bottom selection dialog once per activity. Its RecyclerView xrv later receives a
     * new adapter each time a trigger opens it, and tv_del only dismisses it.
     */
    private void AssignDialog() {
        AssignCustomDialogView = getLayoutInflater().inflate(R.layout.assign_dialog, null);
        xrv = AssignCustomDialogView.findViewById(R.id.xrv);
        tv_title = AssignCustomDialogView.findViewById(R.id.tv_title);
        tv_del = AssignCustomDialogView.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignCustomDialog.dismiss();
            }
        });
        initRecyclerView(xrv);
        // dialog_transparent is a style resource applied to all three dialogs in this class.
        AssignCustomDialog = new Dialog(this, R.style.dialog_transparent);
        AssignCustomDialog.setContentView(AssignCustomDialogView);
        Window window = AssignCustomDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the dialog to the bottom of the window. The other two dialogs are centred
        // instead.
        lp.gravity = Gravity.BOTTOM;  //dialog显示在底部
        // The width is 80% of the screen. On a 1080-pixel-wide screen that is (int)(1080 * 0.8) =
        // 864 pixels, and the cast drops any fraction.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);   //宽度设置
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // getAttributes returns the window's own params, and setAttributes pushes the edited
        // gravity and size back so they take effect.
        AssignCustomDialog.getWindow().setAttributes(lp);
    }

    /**
     * Sets up the project photo strip on rv with Image_Icon_Adapter. Only a click on the item's
     * view with id image opens the preview. Other views in the item are ignored.
     */
    private void init() {
        initRecyclerView(rv, 0);
        adapter = new Image_Icon_Adapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                if (view.getId() == R.id.image) { //图片
                    // Previews the URL at the clicked position, using the tapped ImageView as the
                    // source view.
                    XpopupImagePreviewUtil.imagePreview(context,
                            (ImageView) view, adapter.getItem(position),
                            true);
                }
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Requests the project detail. On success it fills every detail view, toggles optional rows by
     * which fields are present, and switches each partner section between its trigger and its
     * details. All six bind callbacks call this again, so the screen is redrawn from a fresh
     * response after each bind.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the response is not used and no view changes.
                    if (onResult(jsonObject)) return;
                    JSONObject body = jsonObject.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));// 标题
                    String longitudeStr = body.getString("longitude");
                    String latitudeStr = body.getString("latitude");
                    // Coordinates are stored only when both strings are non-empty. Otherwise
                    // UserManager keeps whatever values it held before. For example, "30.5" parses
                    // to 30.5.
                    if (!StringUtil.isEmpty(longitudeStr) && !StringUtil.isEmpty(latitudeStr)) {
                        double longitude = Double.parseDouble(longitudeStr);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(latitudeStr);
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    String other_name1 = body.getString("other_name1");
                    // Each of the three optional partner names hides its row and divider when
                    // empty and shows them otherwise. A reload can therefore both reveal and hide
                    // rows.
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);//承建单位1
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = body.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);//承建单位2
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = body.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);//承建单位3
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    // Concatenating a float prints at least one decimal. A value of 12 shows as
                    // "12.0" followed by two spaces and the unit.
                    float expect_total = body.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total + "  立方");//预计总量
                    // The developer row shows the demander field of the body.
                    tv_developer.setText(body.getString("demander"));
                    tv_subject_address.setText(body.getString("subject_address"));//项目地址
                    tv_start_time.setText(body.getString("start_time"));//项目开始时间
                    tv_end_time.setText(body.getString("end_time"));//项目结束时间
                    tv_subject_type.setText(body.getString("subject_type"));//项目类型
                    tv_model.setText(body.getString("model"));//项目形式
                    //结款方式
                    int way = body.getIntValue("pay_type");
                    // pay_type picks labels and rows: 1 cash, 2 property compensation, 3 both. Any
                    // other value leaves all payment views as they were.
                    switch (way) {
                        // Cash hides both property rows, the explanation and three dividers, and
                        // sets its own labels. For example, a pay_rate of "30" shows "30 %".
                        case 1: //现金付款
                            tv_way.setText("现金");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");//结款比例
                            // The term text is pay_way followed by a bracketed note that the term
                            // starts counting once the payment application is approved.
                            tv_with_aging.setText(body.getString("pay_way") + "(" + "结款时限开始时间为结款申请通过后开始计算" + ")");//结款时限
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            ll_compensate.setVisibility(View.GONE); //房产抵偿比例
                            ll_comp.setVisibility(View.GONE); //房产抵偿价格
                            ll_explain.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        // Property compensation hides the cash rate and term rows and the
                        // compensation-ratio row, and fills house_price and the pay_type_dec
                        // explanation. ll_comp and ll_explain are not toggled here, so they keep
                        // the layout's visibility.
                        case 2: //房产抵偿
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(body.getString("house_price") + " %");//房产抵偿百分比
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE); //结款比例
                            ll_with_aging.setVisibility(View.GONE); //结款时限
                            ll_compensate.setVisibility(View.GONE); //房产抵偿比例
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // Both: relabels the rate and term rows for the cash part and fills every
                        // payment field, but sets no visibility. Rows show as the layout declares
                        // them, or as an earlier payment case left them on a reload.
                        case 3: //现金加房产抵偿
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(body.getString("house_rate") + " %");

                            tv_comp.setText(body.getString("house_price") + " %");//房产抵偿百分比
                            tv_with_aging.setText(body.getString("pay_way") + "(" + "结款时限开始时间为结款申请通过后开始计算" + ")");//结款时限
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            break;
                    }
                    // 监理
                    int manage_id = body.getIntValue("manage_id");
                    // The id read here is a local variable that hides the field of the same name;
                    // the field manage_id is set only by the selection dialog. Zero means nothing
                    // is bound, so the trigger shows and the details block hides.
                    if (manage_id == 0) { //编辑
                        ll_add.setVisibility(View.GONE);
                        tv_manage.setVisibility(View.VISIBLE);
                    } else { //展示监理数据
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage.setVisibility(View.GONE);
                        tv_manage_name.setText(body.getString("manage_name"));
                        tv_manage_company.setText(body.getString("manage_company"));
                        tv_manage_phone.setText(body.getString("manage_phone"));
                    }
                    //施工方
                    int develop_id = body.getIntValue("develop_id");
                    // Same pattern as the supervisor block, and likewise for the next four kinds.
                    // Each local id hides its field, so ids already bound in the response never
                    // reach the fields used by the bind requests.
                    if (develop_id == 0) { //编辑
                        ll_up_data.setVisibility(View.GONE);
                        tv_fourth.setVisibility(View.VISIBLE);
                    } else { //展示施工方数据
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_fourth.setVisibility(View.GONE);
                        tv_developer_company.setText(body.getString("develop_company"));//公司名称
                        develop_phone.setText(body.getString("develop_phone"));
                        tv_develop_name.setText(body.getString("develop_name"));//人名称
                    }
                    //设计院
                    int design_id = body.getIntValue("design_id");
                    if (design_id == 0) { //编辑
                        ll_design.setVisibility(View.GONE);
                        tv_design.setVisibility(View.VISIBLE);
                    } else { //展示设计院数据
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design.setVisibility(View.GONE);
                        tv_design_name.setText(body.getString("design_name"));
                        tv_design_phone.setText(body.getString("design_phone"));
                    }
                    //审计
                    int audit_id = body.getIntValue("audit_id");
                    // A bound audit shows its name and phone and hides the audit trigger, so that
                    // trigger can no longer open the selection dialog.
                    if (audit_id == 0) { //编辑
                        ll_audit.setVisibility(View.GONE);
                        tv_audit.setVisibility(View.VISIBLE);
                    } else { //展示审计数据
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit.setVisibility(View.GONE);
                        tv_audit_name.setText(body.getString("audit_name"));
                        tv_audit_phone.setText(body.getString("audit_phone"));
                    }
                    //跟踪审计
                    int af_id = body.getIntValue("af_id");
                    if (af_id == 0) { //编辑
                        ll_af.setVisibility(View.GONE);
                        tv_af.setVisibility(View.VISIBLE);
                    } else { //展示跟踪审计数据
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af.setVisibility(View.GONE);
                        tv_af_name.setText(body.getString("af_name"));
                        tv_af_phone.setText(body.getString("af_phone"));
                    }
                    //财务
                    int finance_id = body.getIntValue("finance_id");
                    // Finance shows three detail fields, matching the supervisor block.
                    if (finance_id == 0) { //编辑
                        ll_finance.setVisibility(View.GONE);
                        tv_finance.setVisibility(View.VISIBLE);
                    } else { //展示财务数据
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance.setVisibility(View.GONE);
                        tv_finance_name.setText(body.getString("finance_name"));
                        tv_finance_company.setText(body.getString("finance_company"));
                        tv_finance_phone.setText(body.getString("finance_phone"));
                    }
                    String img = body.getString("img"); //项目照片
                    // Parses img as a JSON array of URL strings. An empty result hides the whole
                    // photo section.
                    list = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                        // Returning here skips only the adapter refresh, which is the last step,
                        // so any old photos stay in the adapter but are hidden.
                        return;
                    }
                    ll_project.setVisibility(View.VISIBLE);
                    // Clearing before adding makes a reload replace the photos rather than append
                    // to them.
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
        // Only the Purchasing (main account) and PurchasingChild (sub-account) identities choose
        // an endpoint. For any other identity url stays empty and the post is still issued. Every
        // request below repeats this switch.
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/subject_detail";
                break;
            default:
                break;
        }
        // getExtras must be non-null here. getInt returns 0 when the subject_id key is absent.
        subject_id = getIntent().getExtras().getInt("subject_id");
        // subject_id goes in the query string, and the token is sent as a form parameter.
        OkGo.<String>post(url
                + "?subject_id=" + subject_id
        ).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }

    /**
     * Builds a new supervisor adapter and installs it on xrv. Tapping an item stores its id and
     * contact details, swaps the selection dialog for the confirm dialog, and leaves the actual
     * bind to the confirm button.
     */
    private void manadeInit() { //监理
        supervisorAdapter = new SupervisorDialogAdapter(context);
        supervisorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SupervisorDialogAdapterInfo item = supervisorAdapter.getItem(position);
                manage_id = item.getManage_id();
                manage = item.getName();
                manage_phone = item.getPhone();
                manage_company = item.getManage_company();
                // tv_text is shared by all six kinds, so each item handler writes its own warning,
                // that the choice cannot be changed later, before showing the confirm dialog.
                tv_text.setText("监理选择后无法再次进行修改,请确认是否选择!");
                AssignCustomDialog.dismiss();
                CustomDialog.show();
            }
        });
        xrv.setAdapter(supervisorAdapter);
    }

    /**
     * Loads the supervisor candidates into jl_list. Nothing is drawn until the trigger is clicked.
     */
    private void getManagerData() {
        if (SuperCallback == null) {
            SuperCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    // body must be a JSON array. It is serialised back to text and parsed into
                    // typed beans.
                    String body = jsonObject.getJSONArray("body").toString();
                    jl_list = JSON.parseArray(body, SupervisorDialogAdapterInfo.class);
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/get_manage";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/get_manage";
                break;
            default:
                break;
        }
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(SuperCallback);
    }

    /**
     * Builds the centred confirm dialog shared by every kind. Cancel only dismisses it; OK
     * dismisses it, then dispatches on angeType to the matching bind request.
     */
    private void Dialog() {
        CustomDialogView = getLayoutInflater().inflate(R.layout.super_dialog, null);
        tv_text = CustomDialogView.findViewById(R.id.tv_text);
        tv_qx = CustomDialogView.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismiss();
            }
        });
        tv_ok = CustomDialogView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismiss();
                // Example: after a design institute is tapped, angeType is 3 and design_id holds
                // the tapped id, so UpDesignData posts that pair with the current subject_id.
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
                        UpAfData();//跟踪审计
                        break;
                    case 6:
                        UpFinanceData();//财务
                        break;
                    default:

                        break;
                }
            }
        });
        CustomDialog = new Dialog(this, R.style.dialog_transparent);
        CustomDialog.setContentView(CustomDialogView);
        Window window = CustomDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;  //dialog显示的位置为居中
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);   //宽度设置
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        CustomDialog.getWindow().setAttributes(lp);
    }

    /**
     * Binds the chosen supervisor. It posts a JSON body of token, subject_id and manage_id, and on
     * success reloads the detail so the supervisor block replaces the trigger.
     */
    private void UpManageData() {
        if (manageCallback == null) {
            manageCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true onResult here adds a retry toast. Only an accepted response calls
                    // getData.
                    if (onResult(jsonObject)) {
                        ToastUtil.shortshow(context, "监理指定失败,请重试!");
                        return;
                    }
                    getData(); //重新获取数据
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/bind_manage";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/bind_manage";
                break;
            default:
                break;
        }
        // The supervisor and builder binds send their ids in a JSON body via upJson, with the
        // token inside it. The other four binds use the query string with the token as a form
        // parameter.
        String token = UserManager.getInstance().getToken();
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("subject_id", subject_id);
        object.put("manage_id", manage_id);
        String jsonInfo = object.toJSONString();
        OkGo.<String>post(url).tag(this).upJson(jsonInfo).execute(manageCallback);
    }

    /**
     * Builder counterpart of manadeInit. Only develop_id is kept from the tapped item.
     */
    private void assignInit() { //施工方
        assignAdapter = new AssignDialogAdapter(context);
        assignAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AssignDialogAdapterInfo item = assignAdapter.getItem(position);
                develop_id = item.getDevelop_id();
                tv_text.setText("施工方选择后无法再次进行修改,请确认是否选择!");
                AssignCustomDialog.dismiss();
                CustomDialog.show();
            }
        });
        xrv.setAdapter(assignAdapter);
    }

    /**
     * Loads the builder candidates into sgf_list, using the same parse steps as the supervisor
     * list.
     */
    private void getAssignData() {
        if (AssignCallback == null) {
            AssignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    String body = jsonObject.getJSONArray("body").toString();
                    sgf_list = JSON.parseArray(body, AssignDialogAdapterInfo.class);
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/get_developer";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/get_developer";
                break;
            default:
                break;
        }
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(AssignCallback);
    }

    /**
     * Callbacks for the builder list and builder bind. Like every callback here, each is created
     * on its first use and reused afterwards.
     */
    StringCallback AssignCallback, developerCallback;

    /**
     * Binds the chosen builder with a JSON body of token, subject_id and develop_id. On success it
     * reloads the detail.
     */
    private void UpFourthData() {
        if (developerCallback == null) {
            developerCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        ToastUtil.shortshow(context, "施工方指定失败,请重试!");
                        return;
                    }
                    getData(); //重新获取数据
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/bind_developer";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/bind_developer";
                break;
            default:
                break;
        }
        String token = UserManager.getInstance().getToken();
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("subject_id", subject_id);
        object.put("develop_id", develop_id);
        String jsonInfo = object.toJSONString();
        OkGo.<String>post(url).tag(this).upJson(jsonInfo).execute(developerCallback);
    }

    /**
     * Design-institute counterpart. It stores design_id, dismisses the list and opens the confirm
     * dialog.
     */
    private void designingInit() { //设计院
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
     * Loads the design-institute candidates into sjy_list.
     */
    private void designingData() {
        if (designingCallback == null) {
            designingCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    String body = jsonObject.getJSONArray("body").toString();
                    sjy_list = JSON.parseArray(body, DesigningDialogAdapterInfo.class);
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/design_list";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/design_list";
                break;
            default:
                break;
        }
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(designingCallback);
    }

    StringCallback designingCallback, upDesignCallback;

    /**
     * Binds the chosen design institute. The ids travel in the query string and the token as a
     * form parameter; for example, subject_id 7 and design_id 12 append
     * "?subject_id=7&design_id=12" to the endpoint.
     */
    private void UpDesignData() {
        if (upDesignCallback == null) {
            upDesignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        ToastUtil.shortshow(context, "设计院指定失败,请重试!");
                        return;
                    }
                    getData(); //重新获取数据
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/bind_design";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/bind_design";
                break;
            default:
                break;
        }
        OkGo.<String>post(url
                + "?subject_id=" + subject_id
                + "&design_id=" + design_id
        ).tag(this).params("token", UserManager.getInstance().getToken()).execute(upDesignCallback);
    }

    /**
     * Audit counterpart. It stores audit_id before the confirm dialog opens.
     */
    private void auditInit() { //审计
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
     * Loads the audit candidates into sj_list. While that list stays empty, the audit trigger
     * shows the reminder dialog.
     */
    private void auditData() {
        if (auditCallback == null) {
            auditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    String body = jsonObject.getJSONArray("body").toString();
                    sj_list = JSON.parseArray(body, AuditDialogAdapterInfo.class);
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/audit_list";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/audit_list";
                break;
            default:
                break;
        }
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(auditCallback);
    }

    StringCallback auditCallback, upAuditCallback;

    /**
     * Binds the chosen audit with subject_id and audit_id in the query string, then reloads the
     * detail on success.
     */
    private void UpAuditData() {
        if (upAuditCallback == null) {
            upAuditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        ToastUtil.shortshow(context, "审计指定失败,请重试!");
                        return;
                    }
                    getData(); //重新获取数据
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/bind_audit";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/bind_audit";
                break;
            default:
                break;
        }
        OkGo.<String>post(url
                + "?subject_id=" + subject_id
                + "&audit_id=" + audit_id
        ).tag(this).params("token", UserManager.getInstance().getToken()).execute(upAuditCallback);
    }


    /**
     * Tracking-audit counterpart. It stores af_id before the confirm dialog opens.
     */
    private void trackInit() { //跟踪审计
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
     * Loads the tracking-audit candidates into gzsj_list.
     */
    private void trackData() {
        if (trackCallback == null) {
            trackCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    String body = jsonObject.getJSONArray("body").toString();
                    gzsj_list = JSON.parseArray(body, TrackDialogAdapterInfo.class);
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/audit_follow";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/audit_follow";
                break;
            default:
                break;
        }
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(trackCallback);
    }

    StringCallback upAfCallback;

    /**
     * Binds the chosen tracking audit with subject_id and af_id in the query string, then reloads
     * the detail on success.
     */
    private void UpAfData() {
        if (upAfCallback == null) {
            upAfCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        ToastUtil.shortshow(context, "跟踪审计指定失败,请重试!");
                        return;
                    }
                    getData(); //重新获取数据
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/bind_audit_follow";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/bind_audit_follow";
                break;
            default:
                break;
        }
        OkGo.<String>post(url
                + "?subject_id=" + subject_id
                + "&af_id=" + af_id
        ).tag(this).params("token", UserManager.getInstance().getToken()).execute(upAfCallback);
    }


    /**
     * Finance counterpart. It stores finance_id before the confirm dialog opens.
     */
    private void financeInit() { //财务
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

    StringCallback financeCallback, upFinanceCallback;

    /**
     * Loads the finance candidates into finance_list. While that list stays empty, the finance
     * trigger shows the reminder dialog.
     */
    private void financeData() {
        if (financeCallback == null) {
            financeCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    String body = jsonObject.getJSONArray("body").toString();
                    finance_list = JSON.parseArray(body, FinanceDialogAdapterInfo.class);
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/get_finance";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/get_finance";
                break;
            default:
                break;
        }
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(financeCallback);
    }

    /**
     * Binds the chosen finance contact with subject_id and finance_id in the query string, then
     * reloads the detail on success.
     */
    private void UpFinanceData() {
        if (upFinanceCallback == null) {
            upFinanceCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        ToastUtil.shortshow(context, "财务指定失败,请重试!");
                        return;
                    }
                    getData(); //重新获取数据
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
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/bind_finance";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/bind_finance";
                break;
            default:
                break;
        }
        OkGo.<String>post(url
                + "?subject_id=" + subject_id
                + "&finance_id=" + finance_id
        ).tag(this).params("token", UserManager.getInstance().getToken()).execute(upFinanceCallback);
    }

    /**
     * Builds the centred reminder dialog used when the audit or finance list is empty. Cancel
     * dismisses it; OK starts Main2Activity with a code of 1 in the bundle.
     */
    private void customDialog() {
        customDialogView = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        tv_remind = customDialogView.findViewById(R.id.tv_remind);
        tv_cancel2 = customDialogView.findViewById(R.id.tv_cancel2);
        tv_ok2 = customDialogView.findViewById(R.id.tv_ok2);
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
        customDialogJl = new Dialog(this, R.style.dialog_transparent);
        customDialogJl.setContentView(customDialogView);
        Window window = customDialogJl.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;  //dialog显示的位置为居中
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);   //宽度设置
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialogJl.getWindow().setAttributes(lp);
    }

    /**
     * Callback for the check request, created on the first getCheckData call.
     */
    StringCallback checkCallback;//获取检查数据

    /**
     * 主子用户核验项目
     */
    private void getCheckData() {
        // Depends on subject_id already being set by getData, which onCreate calls first.
        // Otherwise the query would carry the field's default of 0.
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    String body = jsonObject.getJSONArray("body").toString();
                    // Items are grouped by type: 1 submitted inspection, 2 completion inspection,
                    // 3 change, 4 settlement. Any other type is dropped.
                    List<CheckInfo> list = JSON.parseArray(body, CheckInfo.class);
                    // An empty result leaves all four check views untouched.
                    if (ListUtil.isEmpty(list)) return;
                    List<CheckInfo> list1 = new ArrayList<>();//送检
                    List<CheckInfo> list2 = new ArrayList<>();//竣检
                    List<CheckInfo> list3 = new ArrayList<>();//变更
                    List<CheckInfo> list4 = new ArrayList<>();//结算
                    // Example: types [1, 3, 1] put two items in list1 and one in list3. tv_review
                    // and tv_change are set, while tv_complete and tv_balance keep their layout
                    // text.
                    for (int i = 0; i < list.size(); i++) {
                        switch (list.get(i).getType()) {
                            case 1: //送检
                                list1.add(list.get(i));
                                break;
                            case 2: //竣检
                                list2.add(list.get(i));
                                break;
                            case 3: //变更
                                list3.add(list.get(i));
                                break;
                            case 4: //结算
                                list4.add(list.get(i));
                                break;
                            default:

                                break;
                        }
                    }
                    if (!ListUtil.isEmpty(list1)) {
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing": //总
                url = "https://mobile.buyer-service.example/test_api/Demander/check_user";
                break;
            case "PurchasingChild": //子
                url = "https://mobile.buyer-service.example/test_api/DemanderChild/check_user";
                break;
            default:
                break;
        }
        // Only subject_id goes in the query string; the token is sent as a form parameter, as in
        // the other reads.
        OkGo.<String>post(url
                + "?subject_id=" + subject_id
        ).tag(this).params("token", UserManager.getInstance().getToken()).execute(checkCallback);
    }

}
