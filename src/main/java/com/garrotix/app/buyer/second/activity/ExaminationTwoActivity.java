/*
 * Shows the detail of one project, chosen by the subject_id extra of the launching intent, to a
 * user whose identity is Purchasing or PurchasingChild, and lets that user appoint a supervisor, a
 * construction party, a design institute, an auditor, a tracking auditor and a finance party.
 * onCreate builds three dialogs and sends eight POST requests; their fastjson callbacks fill the
 * page and six candidate lists. Tapping an unassigned party sets angeType, puts a freshly built
 * adapter for that list into the shared bottom chooser, and a row tap stores the chosen id in a
 * field and opens a confirm dialog. The confirm OK button dispatches on angeType to a bind
 * request, and each successful bind calls getData again so the page repaints with the new
 * assignment.
 */
package com.garrotix.app.buyer.second.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.garrotix.app.adapter.Iv_Icon_Adapter;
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
import com.garrotix.app.manager.TollingAgreementActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ForUtils;
import com.garrotix.app.utils.PermissionUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request picks its endpoint by switching on UserManager's identity string, and every
 * network callback is built lazily on first use and then reused. The dialog, adapter and
 * selected-id fields below are shared by the six assignment flows, so which branch ran last
 * decides what the confirm dialog acts on.
 */
public class ExaminationTwoActivity extends BaseActivity{

    @BindView(R.id.tv_developer_company)//请填写公司名
    TextView tv_developer_company;
    @BindView(R.id.tv_develop_name)//请填写负责人姓名
    TextView tv_develop_name;
    @BindView(R.id.tv_subject_name)//请填写项目名称
    TextView tv_subject_name;
    @BindView(R.id.tv_start_time)//选择项目可开展日期
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)//选择项目可结束日期
    TextView tv_end_time;
    @BindView(R.id.tv_subject_type)//请选择方案类型
    TextView tv_subject_type;
    @BindView(R.id.tv_way)//请选择结算方式
    TextView tv_way;
    @BindView(R.id.tv_rates)//结款比例标题
    TextView tv_rates;
    @BindView(R.id.tv_aging)//结款时限标题
    TextView tv_aging;
    @BindView(R.id.tv_comp)//请输入百分比%：
    TextView tv_comp;
    @BindView(R.id.tv_compensate)//请选择补偿属性
    TextView tv_compensate;
    @BindView(R.id.tv_manage)//未指定监理 添加并确认监理
    TextView tv_manage;
    @BindView(R.id.tv_fourth)//未指定施工方 后续指定
    TextView tv_fourth;
    @BindView(R.id.ll_project)//项目现场图片
    LinearLayout ll_project;
    @BindView(R.id.tv_design)//未指定设计院 后续指定
    TextView tv_design;
    @BindView(R.id.ll_but)//报价详情
    LinearLayout ll_but;
    @BindView(R.id.ll_add)//监理
    LinearLayout ll_add;
    @BindView(R.id.ll_document)//请上传相关文件
    LinearLayout ll_document;
    @BindView(R.id.ll_explain)//房产抵偿比率说明
    LinearLayout ll_explain;
    @BindView(R.id.ll_design)//设计院
    LinearLayout ll_design;
    @BindView(R.id.ll_up_data)//施工方
    LinearLayout ll_up_data;
    @BindView(R.id.tv_audit)//未指定审计  添加并确认审计
    TextView tv_audit;
    @BindView(R.id.ll_audit)//审计单位
    LinearLayout ll_audit;
    @BindView(R.id.rv)//项目现场图片
    RecyclerView rv;
    /**
     * Rebuilt by assignInit on each tap of tv_fourth, so it holds the construction-party rows only
     * while that list is the one set on xrv.
     */
    AssignDialogAdapter assignAdapter;
    /**
     * Rebuilt by designingInit on each tap of tv_design, in the same way as assignAdapter.
     */
    DesigningDialogAdapter designingDialogAdapter;
    /**
     * Site-photo adapter created once in init for rv; each getData response with images clears it
     * and adds the parsed img list.
     */
    Image_Icon_Adapter adapter;
    /**
     * Reassigned on every getData success from the img field, so it always reflects the latest
     * response.
     */
    List<String> list;
    /**
     * Relative paths of the confirmation files, replaced on each getData success; confirmInit's
     * click handler indexes this list by adapter position, so it has to hold the same items in the
     * same order as confirmAdapter.
     */
    List<String> contractStr;
    /**
     * Divider paired with ll_name; getData shows or hides the two together depending on whether
     * other_name1 is empty.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.develop_phone)//电话
    TextView develop_phone;//请填写负责人手机号
    @BindView(R.id.ll_name)//甲方提出的材料品牌要求
    LinearLayout ll_name;
    @BindView(R.id.tv_name1)//补偿房产1
    TextView tv_name1;
    /**
     * Toggled together with ll_name2 from other_name2, while view3 follows ll_name3 from
     * other_name3.
     */
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll_name3)//补偿房产2
    LinearLayout ll_name3;
    @BindView(R.id.tv_name3)//补偿房产2
    TextView tv_name3;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_name2)//补偿房产
    LinearLayout ll_name2;
    @BindView(R.id.tv_name2)//补偿房产
    TextView tv_name2;
    /**
     * view4, view5, view6 and view7 are switched only by the pay_type branches in getData: view5
     * shows for cash, view7 for property compensation, and view4 and view6 are hidden in both.
     */
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_subject_address)//项目所在区域
    TextView tv_subject_address;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.tv_expect_total)//项目预计总造价
    TextView tv_expect_total;
    @BindView(R.id.tv_developer)//项目所有权
    TextView tv_developer;
    /**
     * Shown for pay_type 1 and hidden for pay_type 2; pay_type 3 does not touch it.
     */
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.ll_comp)//房产抵偿比率
    LinearLayout ll_comp;
    @BindView(R.id.tv_type)//审核状态
    TextView tv_type;
    @BindView(R.id.tv_change)//变更签证
    TextView tv_change;
    @BindView(R.id.tv_balance)//结余审计
    TextView tv_balance;
    @BindView(R.id.tv_compe)//房产抵偿比例标题
    TextView tv_compe;

    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;
    @BindView(R.id.tv_manage_name)
    TextView tv_manage_name;
    @BindView(R.id.tv_manage_phone)
    TextView tv_manage_phone;
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;
    @BindView(R.id.tv_af)
    TextView tv_af;
    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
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
    @BindView(R.id.rv_confirm)
    RecyclerView rv_confirm;
    /**
     * Created once in confirmInit for rv_confirm and refilled by getData from contractStr whenever
     * that list is non-empty.
     */
    Iv_Icon_Adapter confirmAdapter;
    /**
     * Read from the intent extras inside getData before its request is sent; getCheckData and the
     * bind requests read it afterwards, so getData has to run first.
     */
    int subject_id;
    //关闭选择弹窗
    TextView tv_del;
    //汇总确认
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.tv_complete)
    TextView tv_complete;

    //自定义Dialog
    TextView tv_qx,tv_ok,tv_text;
    /**
     * Centered confirm dialog built in Dialog(); each chooser's row tap writes its own warning
     * into tv_text before showing it, and its OK button acts on angeType.
     */
    View CustomDialogView;
    Dialog CustomDialog;

    //判断有无确权
    View customDialogView;
    /**
     * Notice dialog built in customDialog(); the audit and finance branches open it with a
     * tv_remind message when their candidate list is empty.
     */
    Dialog customDialogJl;
    TextView tv_remind,tv_cancel2,tv_ok2;

    //选择自定义Dialog
    TextView tv_title;
    /**
     * Bottom chooser built in AssignDialog(); all six selection flows reuse it, swapping in their
     * own adapter on xrv and their own title before showing it.
     */
    View AssignCustomDialogView;
    Dialog AssignCustomDialog;
    RecyclerView xrv;

    //已选监理
    int manage_id;
    /**
     * Copied from the tapped supervisor row together with manage_id; UpManageData sends only
     * manage_id.
     */
    String manage;
    String manage_phone;
    String manage_company;

    /**
     * The three dialogs and both image adapters are created in the same pass that starts the
     * requests, so every view a callback or a user tap touches exists by the time either can
     * arrive. getData runs before getCheckData because getData is the step that reads subject_id
     * from the intent, and getCheckData puts that value into its URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_two);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        // Built first because the partner branches of onClick write into its tv_title and swap the
        // adapter on its xrv.
        AssignDialog();
        init();
        confirmInit();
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

    /**
     * 点击事件
     */
    @OnClick({R.id.Return,R.id.ll_but,R.id.tv_design,R.id.tv_fourth,R.id.tv_manage,R.id.ll_site,R.id.tv_process,R.id.tv_audit,R.id.tv_af,R.id.tv_finance})
    public void onClick(View v){
        // Each partner branch sets angeType before anything else, so the confirm dialog's OK
        // button later knows which bind request to send; the value stays until another partner
        // branch overwrites it.
        switch (v.getId()){
            case R.id.Return://返回
                finish();
                break;
            case R.id.ll_site://发布地点
                startActivity(MapActivity.class);
                break;
            case R.id.tv_process://查看报审流程
                {
                    // Opens TollingAgreementActivity with Class 4 and type 1 in the bundle; what
                    // those values select is decided by that activity.
                    Intent intent = new Intent(context, TollingAgreementActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("Class", 4);
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.ll_but://报价信息
                {
                    // Hands this project's subject_id to QuoteInformationActivity; ll_but is only
                    // visible when getData parsed a non-empty all_quote array.
                    Intent intent = new Intent(context, QuoteInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("subject_id",subject_id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.tv_manage://添加并确认监理
                angeType = 1;
                // Every partner branch is gated on PermissionUtil.isAuthority(9) and shows a
                // refusal toast for that party when it returns false.
                if (PermissionUtil.isAuthority(9)) {
                    // jl_list is filled by getManagerData's response; when it holds no candidates
                    // a toast replaces the chooser.
                    if (ListUtil.isEmpty(jl_list)) {
                        ToastUtil.shortshow(context,"暂无可供选择的监理信息!");
                    } else {
                        tv_title.setText("指定监理");
                        // manadeInit creates a new SupervisorDialogAdapter and sets it on xrv,
                        // which switches the shared chooser away from whatever list it showed
                        // last; it has to run before the clear and add calls below because they
                        // act on the new instance.
                        manadeInit();
                        supervisorAdapter.clear();
                        supervisorAdapter.addDataList(jl_list);
                        supervisorAdapter.notifyDataSetChanged();
                        // The chooser only gathers a choice; nothing is sent until a row tap opens
                        // CustomDialog and its OK is pressed.
                        AssignCustomDialog.show();
                    }
                }else{
                    ToastUtil.shortshow(context,"很抱歉，您没有权限指定监理!");
                }
                break;
            case R.id.tv_fourth://后续指定
                angeType = 2;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(sgf_list)) {
                        ToastUtil.shortshow(context,"暂无可供选择的施工方信息!");
                    } else {
                        // Here the adapter is built before the title is set, the reverse of the
                        // supervisor branch; neither step reads the other, so the order has no
                        // effect.
                        assignInit();
                        tv_title.setText("指定施工方");
                        assignAdapter.clear();
                        assignAdapter.addDataList(sgf_list);
                        assignAdapter.notifyDataSetChanged();
                        AssignCustomDialog.show();
                    }
                }else{
                    ToastUtil.shortshow(context,"很抱歉，您没有权限指定施工方!");
                }
                break;
            case R.id.tv_design://后续指定
                angeType = 3;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(sjy_list)) {
                        ToastUtil.shortshow(context, "暂无可供选择的设计院信息!");
                    } else {
                        designingInit();
                        tv_title.setText("指定设计院");
                        designingDialogAdapter.clear();
                        designingDialogAdapter.addDataList(sjy_list);
                        designingDialogAdapter.notifyDataSetChanged();
                        AssignCustomDialog.show();
                    }
                }else{
                    ToastUtil.shortshow(context,"很抱歉，您没有权限指定设计院!");
                }
                break;
            case R.id.tv_audit://后续指定
                angeType = 4;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(sj_list)) {
                        // For audit, and likewise finance, an empty list opens customDialogJl
                        // rather than a toast; that dialog's OK button starts Main2Activity with
                        // code 1.
                        customDialogJl.show();
                        tv_remind.setText("暂无可供选择的审计信息!");
                    } else {
                        auditInit();
                        tv_title.setText("指定审计");
                        auditDialogAdapter.clear();
                        auditDialogAdapter.addDataList(sj_list);
                        auditDialogAdapter.notifyDataSetChanged();
                        AssignCustomDialog.show();
                    }
                }else{
                    ToastUtil.shortshow(context,"很抱歉，您没有权限指定审计!");
                }
                break;
            case R.id.tv_af://后续指定
                // angeType 5 is the tracking-auditor flow, whose confirmation is sent by UpAfData.
                angeType = 5;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(gzsj_list)) {
                        ToastUtil.shortshow(context,"暂无可供选择的踪审计信息!");
                    } else {
                        trackInit();
                        tv_title.setText("指定跟踪审计");
                        trackDialogAdapter.clear();
                        trackDialogAdapter.addDataList(gzsj_list);
                        trackDialogAdapter.notifyDataSetChanged();
                        AssignCustomDialog.show();
                    }
                }else{
                    ToastUtil.shortshow(context,"很抱歉，您没有权限指定跟踪审计!");
                }
                break;
            case R.id.tv_finance://后续指定
                // angeType 6 is the finance flow, sent by UpFinanceData; its empty case uses
                // customDialogJl as the audit branch does.
                angeType = 6;
                if (PermissionUtil.isAuthority(9)) {
                    if (ListUtil.isEmpty(finance_list)) {
                        customDialogJl.show();
                        tv_remind.setText("暂无可供选择的财务信息!");
                    } else {
                        financeInit();
                        tv_title.setText("指定财务");
                        financeDialogAdapter.clear();
                        financeDialogAdapter.addDataList(finance_list);
                        financeDialogAdapter.notifyDataSetChanged();
                        AssignCustomDialog.show();
                    }
                }else{
                    ToastUtil.shortshow(context,"很抱歉，您没有权限指定财务!");
                }
                break;
        }
    }

    /**
     * Inflates the chooser layout once and keeps its RecyclerView, title and close button in
     * fields, so the click branches only need to swap the adapter and title before calling show.
     */
    private void AssignDialog(){
        AssignCustomDialogView = getLayoutInflater().inflate(R.layout.assign_dialog,null);
        xrv = AssignCustomDialogView.findViewById(R.id.xrv);
        initRecyclerView(xrv);
        tv_title = AssignCustomDialogView.findViewById(R.id.tv_title);
        tv_del = AssignCustomDialogView.findViewById(R.id.tv_del);
        // Closing only dismisses; an id stored by an earlier row tap stays in its field.
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignCustomDialog.dismiss();
            }
        });
        // All three dialogs use the same transparent style and are 80% of the screen width, e.g. a
        // 1080 px wide screen gives (int)(1080 * 0.8) = 864 px; this chooser sits at the bottom,
        // the other two in the center.
        AssignCustomDialog = new Dialog(this, R.style.dialog_transparent);
        AssignCustomDialog.setContentView(AssignCustomDialogView);
        // The attributes are edited and then passed back through setAttributes so the window
        // applies the new gravity, width and height.
        WindowManager.LayoutParams dialogWindow =  AssignCustomDialog.getWindow().getAttributes();
        dialogWindow.gravity = Gravity.BOTTOM;
        dialogWindow.width =  (int)((ScreenUtils.getScreenWidth())*0.8);
        dialogWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        AssignCustomDialog.getWindow().setAttributes(dialogWindow);
    }

    /**
     * Binds the site-photo adapter to rv; a tap on a row's image opens a preview of that row's
     * string with the tapped view as the source.
     */
    private void init() {
        initRecyclerView(rv,0);
        adapter = new Image_Icon_Adapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                if (view.getId() == R.id.image) {
                    // The cast relies on the view with id image in the row layout being an
                    // ImageView.
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, adapter.getItem(position), true);
                }
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * Same setup as init but for the confirmation files, whose stored strings are relative paths,
     * so the preview builds a full path before passing it on.
     */
    private void confirmInit() {
        initRecyclerView(rv_confirm,0);
        confirmAdapter = new Iv_Icon_Adapter(context);
        rv_confirm.setAdapter(confirmAdapter);
        confirmAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                if (view.getId() == R.id.image) {
                    // contractStr and confirmAdapter are filled from the same list in getData, so
                    // position indexes both; e.g. position 1 of ["a.jpg", "b.jpg"] previews the
                    // host prefix followed by b.jpg.
                    String url="https://oss.portal.example/"+contractStr.get(position);
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, url, true);
                }
            }
        });
    }

    /**
     * Built on the first getData call and reused, so every refresh after a successful bind goes
     * through this same handler.
     */
    StringCallback callback;
    private void getData() {
        if(callback==null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // When BaseActivity's onResult returns true for the parsed response, the
                    // handler returns without touching any view.
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    // All project fields come from the body object; fastjson's getString gives
                    // null for a missing key, and setText with null shows empty text.
                    JSONObject jsonObject = object.getJSONObject("body");
                    // getIntValue yields 0 for a missing key, so an absent status shows the
                    // status-0 text; any value other than 0, 1 or 2 leaves tv_type as it was.
                    int contract_status=jsonObject.getIntValue("contract_status");//审核状态
                    switch (contract_status){
                        case 0:
                            tv_type.setText("通过初审 等待上传信息确认函");
                            break;
                        case 1:
                            tv_type.setText("已上传信息确认函  等待审核");
                            break;
                        case 2:
                            tv_type.setText("审核已通过 等待项目开始");
                            break;
                    }
                    tv_subject_name.setText(jsonObject.getString("subject_name"));//项目名称
                    String longitudeStr = jsonObject.getString("longitude");
                    String latitudeStr = jsonObject.getString("latitude");
                    // Coordinates are stored on the UserManager singleton only when both strings
                    // are non-empty; Double.parseDouble throws NumberFormatException on anything
                    // that is not a number, so the server has to send plain decimals such as
                    // "116.40".
                    if (!StringUtil.isEmpty(longitudeStr) && !StringUtil.isEmpty(latitudeStr)) {
                        double longitude = Double.parseDouble(longitudeStr);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(latitudeStr);
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    // Only whether the parsed all_quote list is empty is used here; it decides
                    // whether the quote entry ll_but is shown.
                    List<AwaitOfferInAdapterInfo> d_list= JSON.parseArray(jsonObject.getString("all_quote"),AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(d_list)) {
                        ll_but.setVisibility(View.GONE);
                    }else{
                        ll_but.setVisibility(View.VISIBLE);
                    }
                    String  contract =jsonObject.getString("contract");
                    // ProjectUtil splits the contract field into paths; when it gives none, the
                    // document section is hidden and confirmAdapter keeps the rows it had before.
                    contractStr=ProjectUtil.getImageListFromString(contract);
                    if (ListUtil.isEmpty(contractStr)) {
                        ll_document.setVisibility(View.GONE);
                    }else{
                        ll_document.setVisibility(View.VISIBLE);
                        confirmAdapter.clear();
                        confirmAdapter.addDataList(contractStr);
                        confirmAdapter.notifyDataSetChanged();
                    }
                    //无其他名称
                    String other_name1=jsonObject.getString("other_name1");
                    // Each of the three other_name rows is shown with its divider only when its
                    // string is non-empty, so a project with only other_name2 set shows a single
                    // row.
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    }else{
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2=jsonObject.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    }else{
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3=jsonObject.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }else{
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    // getFloatValue gives 0 for a missing key, and concatenation prints the Java
                    // float form, e.g. 1500 is shown as 1500.0 followed by two spaces and the
                    // unit.
                    float expect_total=jsonObject.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total+"  立方");
                    tv_developer.setText(jsonObject.getString("demander"));//项目所有者
                    tv_subject_address.setText(jsonObject.getString("subject_address"));//所在地区
                    tv_start_time.setText(jsonObject.getString("start_time"));//选择项目可开展日期
                    tv_end_time.setText(jsonObject.getString("end_time"));//选择项目可结束日期
                    tv_subject_type.setText(jsonObject.getString("subject_type"));//请选择方案类型
                    tv_model.setText(jsonObject.getString("model"));//规则
                    //请选择结算方式
                    int pay_type=jsonObject.getIntValue("pay_type");
                    // pay_type selects which settlement rows are filled and shown; a value other
                    // than 1, 2 or 3 leaves every settlement row as the layout or an earlier
                    // response left it.
                    switch (pay_type){
                        // Cash: rate and period rows are filled with cash labels, and the
                        // compensation, ratio and explanation rows are hidden.
                        case 1:
                            tv_way.setText("现金");
                            // pay_rate is shown as sent with a space and percent sign appended,
                            // e.g. "30" gives "30 %"; a missing key gives "null %" because string
                            // concatenation prints null.
                            tv_with_rates.setText(jsonObject.getString("pay_rate")+" %");
                            tv_with_aging.setText(jsonObject.getString("pay_way")+ "(结款时限开始时间为结款申请通过后开始计算)");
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
                        // Property compensation: house_price goes into tv_comp and pay_type_dec
                        // into tv_explain, while the cash rate and period rows and ll_compensate
                        // are hidden.
                        case 2:
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(jsonObject.getString("house_price")+" %");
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
                        // Cash plus property: every label and value is filled, but no visibility
                        // is changed here, so the rows keep the state the layout or an earlier
                        // response gave them.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(jsonObject.getString("house_rate")+" %");
                            tv_comp.setText(jsonObject.getString("house_price")+" %");
                            tv_with_aging.setText(jsonObject.getString("pay_way")+ "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(jsonObject.getString("pay_rate")+" %");
                            tv_explain.setText(jsonObject.getString("pay_type_dec"));
                            break;
                    }
                    //监理
                    int manage_id=jsonObject.getIntValue("manage_id");
                    // An id of 0, which is also what getIntValue returns for a missing key, means
                    // no supervisor yet: the detail block is hidden and the tv_manage button that
                    // opens the chooser is shown, and any other id swaps the two.
                    if (manage_id==0){
                        ll_add.setVisibility(View.GONE);
                        tv_manage.setVisibility(View.VISIBLE);
                    }else {
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage.setVisibility(View.GONE);
                        tv_manage_name.setText(jsonObject.getString("manage_name"));
                        tv_manage_company.setText(jsonObject.getString("manage_company"));
                        tv_manage_phone.setText(jsonObject.getString("manage_phone"));
                    }
                    //施工方
                    int develop_id=jsonObject.getIntValue("develop_id");
                    if (develop_id==0){
                        ll_up_data.setVisibility(View.GONE);
                        tv_fourth.setVisibility(View.VISIBLE);
                    }else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_fourth.setVisibility(View.GONE);
                        tv_developer_company.setText(jsonObject.getString("develop_company"));
                        develop_phone.setText(jsonObject.getString("develop_phone"));
                        tv_develop_name.setText(jsonObject.getString("develop_name"));
                    }
                    //设计院
                    int design_id=jsonObject.getIntValue("design_id");
                    if (design_id==0){
                        ll_design.setVisibility(View.GONE);
                        tv_design.setVisibility(View.VISIBLE);
                    }else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design.setVisibility(View.GONE);
                        tv_design_name.setText(jsonObject.getString("design_name"));
                        tv_design_phone.setText(jsonObject.getString("design_phone"));
                    }
                     //审计
                    int audit_id=jsonObject.getIntValue("audit_id");
                    if (audit_id==0){
                        ll_audit.setVisibility(View.GONE);
                        tv_audit.setVisibility(View.VISIBLE);
                    }else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit.setVisibility(View.GONE);
                        tv_audit_name.setText(jsonObject.getString("audit_name"));
                        tv_audit_phone.setText(jsonObject.getString("audit_phone"));
                    }
                    //跟踪审计
                    int af_id=jsonObject.getIntValue("af_id");
                    if (af_id==0){
                        ll_af.setVisibility(View.GONE);
                        tv_af.setVisibility(View.VISIBLE);
                    }else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af.setVisibility(View.GONE);
                        tv_af_name.setText(jsonObject.getString("af_name"));
                        tv_af_phone.setText(jsonObject.getString("af_phone"));
                    }
                    //财务
                    int finance_id=jsonObject.getIntValue("finance_id");
                    if (finance_id==0){
                        ll_finance.setVisibility(View.GONE);
                        tv_finance.setVisibility(View.VISIBLE);
                    }else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance.setVisibility(View.GONE);
                        tv_finance_name.setText(jsonObject.getString("finance_name"));
                        tv_finance_company.setText(jsonObject.getString("finance_company"));
                        tv_finance_phone.setText(jsonObject.getString("finance_phone"));
                    }
                    //上传图片
                    String img = jsonObject.getString("img");
                    // img is parsed as a JSON array of strings; an empty result hides ll_project
                    // and leaves adapter with its earlier rows.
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
                // Network failures only log and toast; the views keep what they showed before.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Only Purchasing and PurchasingChild map to an endpoint; a switch on a null String throws
        // NullPointerException, so UserManager has to hold an identity before this screen opens,
        // and every request method below repeats this switch.
        String identity = UserManager.getInstance().getIdentity();
        String url;
        switch (identity) {
            case "Purchasing"://采购组
                url = "https://mobile.portal.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild"://采购组员工
                url = "https://mobile.portal.example/test_api/DemanderChild/subject_detail";
                break;
            default:
                url = "";
                break;
        }
        // Bundle.getInt returns 0 when the key is absent, and getExtras must not be null here, so
        // the launching intent has to carry a subject_id extra.
        subject_id = getIntent().getExtras().getInt("subject_id");
        // subject_id travels in the query string and the token as a form parameter; the request is
        // tagged with this activity.
        OkGo.<String>post(url+"?subject_id="+subject_id).tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Rebuilt by manadeInit each time the supervisor chooser opens.
     */
    SupervisorDialogAdapter supervisorAdapter;
    /**
     * Set by getManagerData's response and read only by the tv_manage branch of onClick.
     */
    List<SupervisorDialogAdapterInfo>jl_list;
    /**
     * A row tap copies the supervisor's id, name, phone and company into fields, writes the
     * warning into the confirm dialog, closes the chooser and opens the confirm dialog; the bind
     * request waits for that dialog's OK.
     */
    private void manadeInit() {
        supervisorAdapter = new SupervisorDialogAdapter(context);
        supervisorAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SupervisorDialogAdapterInfo item = supervisorAdapter.getItem(position);
                manage_id = item.getManage_id();
                manage = item.getName();
                manage_phone = item.getPhone();
                manage_company = item.getManage_company();
                // tv_text is created in Dialog(), which runs at the end of onCreate, before any
                // row can be tapped.
                tv_text.setText("监理选择后无法再次进行修改,请确认是否选择!");
                AssignCustomDialog.dismiss();
                CustomDialog.show();
            }
        });
        xrv.setAdapter(supervisorAdapter);
    }
    StringCallback SuperCallback;
    /**
     * Requests the candidate supervisors; it is called only from onCreate, so the list is not
     * reloaded after a bind.
     */
    private void getManagerData() {
        if (SuperCallback == null) {
            SuperCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    // The body has to be a JSON array, since toString is called on it directly;
                    // the string is parsed again into beans and replaces jl_list on each response.
                    String obj = object.getJSONArray("body").toString();
                    jl_list = JSON.parseArray(obj, SupervisorDialogAdapterInfo.class);
                    if (ListUtil.isEmpty(jl_list)) {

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
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/get_manage";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/get_manage";
                break;
            default:
                POST_Type = "";
                break;
        }
        // Only the token is sent; the request carries no subject_id.
        OkGo.<String>post(POST_Type).tag(this).params("token", UserManager.getInstance().getToken()).execute(SuperCallback);
    }


    /**
     * Builds the shared confirm dialog once; every chooser's row tap sets tv_text and shows it.
     */
    private void Dialog(){
        //自定义Dialog 确认选择
        CustomDialogView = getLayoutInflater().inflate(R.layout.super_dialog,null);
        tv_text = CustomDialogView.findViewById(R.id.tv_text);
        tv_qx = CustomDialogView.findViewById(R.id.tv_qx);
        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; the picked id stays in its field until the next pick
                // overwrites it.
                CustomDialog.dismiss();
            }
        });
        tv_ok = CustomDialogView.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.dismiss();
                // The dialog is closed first, then the flow chosen by the last partner branch is
                // sent; angeType 0, its starting value, matches no case and sends nothing.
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
        WindowManager.LayoutParams dialogWindow =  CustomDialog.getWindow().getAttributes();
        dialogWindow.gravity = Gravity.CENTER;
        dialogWindow.width =  (int)((ScreenUtils.getScreenWidth())*0.8);
        dialogWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        CustomDialog.getWindow().setAttributes(dialogWindow);
    }
    /**
     * Which flow the confirm OK acts on: 1 supervisor, 2 construction party, 3 design institute, 4
     * audit, 5 tracking audit, 6 finance; 0 until the first partner tap.
     */
    int angeType = 0;
    //增加监理
    StringCallback manageCallback;
    /**
     * Sends the supervisor binding as a JSON body with token, subject_id and the picked manage_id;
     * on success it calls getData, whose non-zero manage_id then hides tv_manage and shows the
     * supervisor block.
     */
    private void UpManageData(){
        if (manageCallback==null) {
            manageCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // A true onResult here also shows a retry toast before returning, unlike the
                    // read callbacks, which return silently.
                    if (onResult(object)) {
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

        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/bind_manage";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/bind_manage";
                break;
            default:
                POST_Type = "";
                break;
        }
        String token = UserManager.getInstance().getToken();
        // The token goes inside the JSON body rather than as a form parameter; e.g. subject_id 12
        // and manage_id 5 give a body holding those two numbers plus the token string.
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("subject_id", subject_id);
        object.put("manage_id",manage_id);
        String jsonString = object.toJSONString();
        OkGo.<String>post(POST_Type)
                .tag(this)
                .upJson(jsonString)
                .execute(manageCallback);
    }

    /**
     * Ids picked in the design, audit, tracking and finance choosers; they start at 0 and keep the
     * last pick even when its confirm dialog was cancelled.
     */
    int design_id=0;
    int audit_id=0;
    int af_id=0;
    int finance_id=0;
    /**
     * Set by assignInit's row tap and sent by UpFourthData.
     */
    int develop_id;
    /**
     * A row tap stores only the construction party's id, sets the warning text, closes the chooser
     * and opens the confirm dialog.
     */
    private void assignInit() {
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

    //施工方信息展示
    StringCallback AssignCallback;
    List<AssignDialogAdapterInfo>sgf_list;
    /**
     * Requests the construction-party candidates once from onCreate; a successful response
     * replaces sgf_list, read by the tv_fourth branch.
     */
    private void getAssignData() {
        if (AssignCallback == null) {
            AssignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    String obj = object.getJSONArray("body").toString();
                    sgf_list = JSON.parseArray(obj, AssignDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/get_developer";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/get_developer";
                break;
            default:
                POST_Type = "";
                break;
        }
        OkGo.<String>post(POST_Type).tag(this).params("token", UserManager.getInstance().getToken()).execute(AssignCallback);
    }
    //施工方指定
    StringCallback developerCallback;
    /**
     * Sends a JSON body with token, subject_id and develop_id, as UpManageData does, and refreshes
     * through getData on success.
     */
    private void UpFourthData(){
        if (developerCallback==null) {
            developerCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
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
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/bind_developer";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/bind_developer";
                break;
            default:
                POST_Type = "";
                break;
        }
        String token = UserManager.getInstance().getToken();
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("subject_id", subject_id);
        object.put("develop_id",develop_id);
        String jsonString = object.toJSONString();
        OkGo.<String>post(POST_Type)
                .tag(this)
                .upJson(jsonString)
                .execute(developerCallback);
    }

    /**
     * A row tap stores design_id, closes the chooser, sets the warning text and opens the confirm
     * dialog.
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
    //设计院信息获取
    StringCallback designingCallback;
    List<DesigningDialogAdapterInfo>sjy_list;
    /**
     * Requests the design-institute candidates once from onCreate; a successful response replaces
     * sjy_list.
     */
    private void designingData() {
        if (designingCallback == null) {
            designingCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    String obj = object.getJSONArray("body").toString();
                    sjy_list = JSON.parseArray(obj, DesigningDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/design_list";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/design_list";
                break;
            default:
                POST_Type = "";
                break;
        }
        OkGo.<String>post(POST_Type).tag(this).params("token", UserManager.getInstance().getToken()).execute(designingCallback);
    }

    //设计院指定
    StringCallback upDesignCallback;
    /**
     * Unlike the supervisor and construction binds, the ids go in the query string and the token
     * as a form parameter; e.g. subject_id 12 and design_id 3 append ?subject_id=12&design_id=3 to
     * the endpoint.
     */
    private void UpDesignData(){
        if (upDesignCallback==null) {
            upDesignCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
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
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/bind_design";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/bind_design";
                break;
            default:
                POST_Type = "";
                break;
        }
        OkGo.<String>post(POST_Type
                +"?subject_id="+subject_id +"&design_id="+design_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(upDesignCallback);
    }


    AuditDialogAdapter auditDialogAdapter;
    /**
     * A row tap stores audit_id and opens the confirm dialog, mirroring designingInit.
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

    //审计信息获取
    StringCallback auditCallback;
    List<AuditDialogAdapterInfo>sj_list;
    /**
     * Requests the audit candidates once from onCreate; a successful response replaces sj_list,
     * whose emptiness decides between the chooser and customDialogJl.
     */
    private void auditData() {
        if (auditCallback == null) {
            auditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    String obj = object.getJSONArray("body").toString();
                    sj_list = JSON.parseArray(obj,AuditDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/audit_list";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/audit_list";
                break;
            default:
                POST_Type = "";
                break;
        }
        OkGo.<String>post(POST_Type).tag(this).params("token", UserManager.getInstance().getToken()).execute(auditCallback);
    }
    //审计指定
    StringCallback upAuditCallback;
    /**
     * Ids go in the query string, as in UpDesignData; success reloads the page through getData and
     * failure shows a retry toast.
     */
    private void UpAuditData(){
        if (upAuditCallback==null) {
            upAuditCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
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
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/bind_audit";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/bind_audit";
                break;
            default:
                POST_Type = "";
                break;
        }
        OkGo.<String>post(POST_Type
                +"?subject_id="+subject_id +"&audit_id="+audit_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(upAuditCallback);
    }

    TrackDialogAdapter trackDialogAdapter;
    /**
     * A row tap stores af_id and opens the confirm dialog, mirroring designingInit.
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

    //跟踪审计信息获取
    StringCallback trackCallback;
    List<TrackDialogAdapterInfo>gzsj_list;
    /**
     * Requests the tracking-audit candidates once from onCreate; a successful response replaces
     * gzsj_list.
     */
    private void trackData() {
        if (trackCallback == null) {
            trackCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    String obj = object.getJSONArray("body").toString();
                    gzsj_list = JSON.parseArray(obj, TrackDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/audit_follow";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/audit_follow";
                break;
            default:
                POST_Type = "";
                break;
        }
        OkGo.<String>post(POST_Type).tag(this).params("token", UserManager.getInstance().getToken()).execute(trackCallback);
    }
    //跟踪审计指定
    StringCallback upAfCallback;
    /**
     * Sends subject_id and af_id in the query string and refreshes through getData on success.
     */
    private void UpAfData(){
        if (upAfCallback==null) {
            upAfCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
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

        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/bind_audit_follow";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/bind_audit_follow";
                break;
            default:
                POST_Type = "";
                break;
        }
        OkGo.<String>post(POST_Type
                +"?subject_id="+subject_id +"&af_id="+af_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(upAfCallback);
    }

    //财务
    FinanceDialogAdapter financeDialogAdapter;
    /**
     * A row tap stores finance_id and opens the confirm dialog, mirroring designingInit.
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

    //财务信息获取
    StringCallback financeCallback;
    List<FinanceDialogAdapterInfo>finance_list;
    /**
     * Requests the finance candidates once from onCreate; a successful response replaces
     * finance_list, whose emptiness decides between the chooser and customDialogJl.
     */
    private void financeData() {
        if (financeCallback == null) {
            financeCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    String obj = object.getJSONArray("body").toString();
                    finance_list = JSON.parseArray(obj, FinanceDialogAdapterInfo.class);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/get_finance";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/get_finance";
                break;
            default:
                POST_Type = "";
                break;
        }
        OkGo.<String>post(POST_Type).tag(this).params("token", UserManager.getInstance().getToken()).execute(financeCallback);
    }
    //财务指定
    StringCallback financeUpCallback;
    /**
     * Sends subject_id and finance_id in the query string and refreshes through getData on
     * success.
     */
    private void UpFinanceData(){
        if (financeUpCallback==null) {
            financeUpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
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
        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/bind_finance";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/bind_finance";
                break;
            default:
                POST_Type = "";
                break;
        }
        OkGo.<String>post(POST_Type
                +"?subject_id="+subject_id +"&finance_id="+finance_id).tag(this).params("token", UserManager.getInstance().getToken()).execute(financeUpCallback);
    }

    //确权
    private void customDialog() {
        // Builds the notice dialog once; its message is set by the caller through tv_remind, right
        // after show.
        customDialogView = getLayoutInflater().inflate(R.layout.custom_dialog,null);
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
                // OK starts Main2Activity with code 1 in the bundle; it neither dismisses this
                // dialog nor finishes the activity.
                Bundle bundle = new Bundle();
                bundle.putInt("code",1);
                startActivity(Main2Activity.class,bundle);
            }
        });
        customDialogJl = new Dialog(this, R.style.dialog_transparent);
        customDialogJl.setContentView(customDialogView);
        WindowManager.LayoutParams dialogWindow =  customDialogJl.getWindow().getAttributes();
        dialogWindow.gravity = Gravity.CENTER;
        dialogWindow.width =  (int)((ScreenUtils.getScreenWidth())*0.8);
        dialogWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialogJl.getWindow().setAttributes(dialogWindow);
    }
    //获取汇总信息
    StringCallback checkCallback;
    /**
     * Loads the project's summary records and groups them by type into four text views; types
     * other than 1 to 4 are dropped, and a group with no records leaves its view's text unchanged.
     */
    private void getCheckData() {
        if (checkCallback==null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    JSONArray body = object.getJSONArray("body");
                    List<CheckInfo> list = JSON.parseArray(body.toString(), CheckInfo.class);
                    // An empty list stops here, so all four summary views keep their earlier text.
                    if (ListUtil.isEmpty(list)){
                        return;
                    }
                    List<CheckInfo> bianList = new ArrayList<>();
                    List<CheckInfo> houseList = new ArrayList<>();
                    List<CheckInfo> shangList = new ArrayList<>();
                    List<CheckInfo> jieList = new ArrayList<>();
                    // Example: types [1, 3, 1, 4] put two records in bianList, one in shangList,
                    // one in jieList and none in houseList, so tv_complete is not changed.
                    for (int i = 0; i < list.size(); i++) {
                        switch (list.get(i).getType()){
                            case 1:
                                bianList.add(list.get(i));
                                break;
                            case 2:
                                houseList.add(list.get(i));
                                break;
                            case 3:
                                shangList.add(list.get(i));
                                break;
                            case 4:
                                jieList.add(list.get(i));
                                break;
                        }
                    }
                    // ForUtils.getListString joins a group into one string; types 1, 2, 3 and 4
                    // fill the four views in the order of the branches below.
                    if(!ListUtil.isEmpty(bianList)){
                        //list数据拼接
                        String bianStr = ForUtils.getListString(bianList);
                        tv_review.setText(bianStr);
                    }
                    if(!ListUtil.isEmpty(houseList)){
                        String houseStr = ForUtils.getListString(houseList);
                        tv_complete.setText(houseStr);
                    }
                    if(!ListUtil.isEmpty(shangList)){
                        String shangStr = ForUtils.getListString(shangList);
                        tv_change.setText(shangStr);
                    }
                    if(!ListUtil.isEmpty(jieList)){
                        String jieStr = ForUtils.getListString(jieList);
                        tv_balance.setText(jieStr);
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

        String identity = UserManager.getInstance().getIdentity();
        String POST_Type;
        switch (identity) {
            case "Purchasing"://采购组
                POST_Type = "https://mobile.portal.example/test_api/Demander/check_user";
                break;
            case "PurchasingChild"://采购组员工
                POST_Type = "https://mobile.portal.example/test_api/DemanderChild/check_user";
                break;
            default:
                POST_Type = "";
                break;
        }
        // Reads subject_id, which getData set earlier in onCreate; called before getData it would
        // send 0.
        OkGo.<String>post(POST_Type + "?subject_id="+subject_id).tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(checkCallback);
    }
}
