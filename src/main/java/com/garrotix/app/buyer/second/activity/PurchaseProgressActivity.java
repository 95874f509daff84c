/*
 * Shows the progress of one purchasing subject. onCreate builds two dialogs and two image lists,
 * then getData and getCheckData each post a request and fill views from the JSON reply. getData
 * reads subject_id from the launching Intent into a field, and getCheckData and the click handlers
 * reuse that field, so getData has to run first. The detail reply sets the circular volume
 * progress, the optional name rows, the payment section, the two image lists and the role contact
 * blocks. The check reply fills four text views, grouped by check type.
 */
package com.garrotix.app.buyer.second.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.garrotix.app.buyer.second.activity.demand.DemandListActivity;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.buyer.second.bean.CheckInfo;
import com.garrotix.app.buyer.second.bean.PriceChangesAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ForUtils;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.view.MyCircleProgress;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseProgressActivity extends BaseActivity {

    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.ll_but)
    LinearLayout ll_but;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.circle_progress_bar)
    MyCircleProgress circle_progress_bar;
    @BindView(R.id.rv_confirm)
    RecyclerView rv_confirm;
    @BindView(R.id.rv_project)
    RecyclerView rv_project;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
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
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_manage_name)
    TextView tv_manage_name;
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;
    @BindView(R.id.tv_manage_phone)
    TextView tv_manage_phone;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_develop_name)
    TextView tv_develop_name;
    @BindView(R.id.tv_developer_company)
    TextView tv_developer_company;
    @BindView(R.id.develop_phone)
    TextView develop_phone;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;
    @BindView(R.id.tv_design)
    TextView tv_design;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;
    @BindView(R.id.tv_audit)
    TextView tv_audit;
    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
    @BindView(R.id.tv_af)
    TextView tv_af;
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;
    @BindView(R.id.tv_finance)
    TextView tv_finance;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.ll_contract)
    LinearLayout ll_contract;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;

    /**
     * Built on the first getData call and kept, so later calls to getData reuse this one callback
     * instance.
     */
    StringCallback callback;
    /**
     * Built on the first getCheckData call and kept, like callback.
     */
    StringCallback checkCallback;
    Image_Icon_Adapter projectAdapter;
    Iv_Icon_Adapter confirmAdapter;
    /**
     * Contract image keys from the detail reply. The preview puts a fixed base address in front of
     * each entry, so the entries are stored without it.
     */
    List<String> contractStr;
    /**
     * Project image addresses from the detail reply, passed to the preview unchanged. The same
     * list fills projectAdapter, so a tapped position indexes this list directly.
     */
    List<String> imgList;
    /**
     * Set by getData from the Intent extra. It is the extra sent to each screen opened in onClick
     * and the query parameter of both requests.
     */
    int subject_id;
    int angeType;
    /**
     * Coordinates from the latest detail reply, also copied into the UserManager singleton.
     */
    double latitude,longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up the @BindView
        // ids in the inflated layout.
        setContentView(R.layout.activity_purchase_progress);
        ButterKnife.bind(this);

        initSystemBar(R.color.background_white, true);

        // Builds the bottom dialog once and keeps it in fields, so it is reused rather than
        // inflated again.
        AssignDialog();//分配责任人弹框
        projectInit();
        confirmInit();
        // getData must run before getCheckData. getData assigns subject_id from the Intent before
        // its request goes out, and getCheckData puts that field in its query. If the two calls
        // were swapped, the check request would be sent with subject_id 0.
        getData();
        getCheckData();
        customDialog();//默认弹框
    }

    Dialog AssignCustomDialog;
    View AssignCustomDialogView;
    RecyclerView xrv;
    TextView tv_title,tv_del;
    /**
     * Inflates the dialog layout, makes the close text dismiss the dialog, then anchors the window
     * to the bottom at 80% of the screen width with height fitted to its content. For example, a
     * 1080 px wide screen gives an 864 px wide dialog.
     */
    private void AssignDialog() {
        AssignCustomDialogView = getLayoutInflater().inflate(R.layout.assign_dialog, null);
        xrv = (RecyclerView) AssignCustomDialogView.findViewById(R.id.xrv);
        initRecyclerView(xrv);
        tv_title = (TextView) AssignCustomDialogView.findViewById(R.id.tv_title);
        tv_del = (TextView) AssignCustomDialogView.findViewById(R.id.tv_del);
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssignCustomDialog.dismiss();
            }
        });
        AssignCustomDialog = new Dialog(this, R.style.dialog_transparent);
        AssignCustomDialog.setContentView(AssignCustomDialogView);
        // getAttributes returns the window's WindowManager.LayoutParams, so the cast succeeds.
        // Changes to lp take effect only when setAttributes is called below.
        ViewGroup.LayoutParams layoutParams = AssignCustomDialog.getWindow().getAttributes();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) layoutParams;
        lp.gravity = Gravity.BOTTOM;
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        AssignCustomDialog.getWindow().setAttributes(lp);
    }

    /**
     * The switch matches the clicked view's id against R.id constants. An id with no matching case
     * does nothing.
     */
    @OnClick({2131230767, 2131231232, 2131231615, 2131231162, 2131231598, 2131231551, 2131231535, 2131231622,
            2131231196})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_fourth://报价详情
                // subject_id is already set at click time, because getData assigns it
                // synchronously in onCreate before its request runs. Each target screen receives
                // it under the same key.
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subject_id);
                startActivity(QuoteInformationActivity.class, bundle);
                break;
            case R.id.ll_but://变更记录
                Bundle bundle2 = new Bundle();
                bundle2.putInt("subject_id", subject_id);
                startActivity(PriceChangesActivity.class, bundle2);
                break;
            case R.id.tv_examine://查看需求库
                Bundle bundle1 = new Bundle();
                bundle1.putInt("subject_id", subject_id);
                startActivity(DemandListActivity.class,bundle1);
                break;
            case R.id.ll_site:
                // Starts the map screen with no extras. The coordinates from the detail reply are
                // kept only in the fields and in UserManager.
                startActivity(MapActivity.class);
                break;
        }
    }

    /**
     * Sets up the project image list. A tap on an item's image view previews the imgList entry at
     * the same position, which relies on the adapter holding exactly imgList.
     */
    private void projectInit() {
        initRecyclerView(rv_project, 0);
        projectAdapter = new Image_Icon_Adapter(context);
        rv_project.setAdapter(projectAdapter);
        projectAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                switch (view.getId()) {
                    case R.id.image:
                        // imgList is set only by a detail reply that has images, and the adapter
                        // gets its items only from that list, so a tap can occur only after
                        // imgList exists.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * Sets up the contract image list the same way as projectAdapter, but its data is contractStr.
     */
    private void confirmInit() {
        initRecyclerView(rv_confirm, 0);
        confirmAdapter = new Iv_Icon_Adapter(context);
        rv_confirm.setAdapter(confirmAdapter);
        confirmAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                switch (view.getId()) {
                    case R.id.image:
                        // Contract entries are stored as keys, so the base address is put in front
                        // of each one before it is previewed.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.app.example/" + contractStr.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * Builds the detail callback if needed, picks the endpoint for the user's identity, stores
     * subject_id from the Intent and posts the request. The reply fills most of the screen in one
     * pass.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // When the inherited onResult check returns true, the handler returns and
                    // leaves every view as it was.
                    if (onResult(result)) return;
                    JSONObject jsonObject = result.getJSONObject("body");

                    // actually_amount is parsed from a string, while expect_total is read with
                    // getFloatValue. Both are truncated to int only for the labels; the ratio uses
                    // the full float values.
                    float actualAmount = Float.parseFloat(jsonObject.getString("actually_amount"));
                    int ACTUALLY_AMOUNT = (int) actualAmount;//完成体积
                    tv_actually_amount.setText(ACTUALLY_AMOUNT + " 立方" + " / ");
                    float expectTotal = jsonObject.getFloatValue("expect_total");
                    int EXPECT_TOTAL = (int) expectTotal;//预计体积
                    // The ratio is a percentage, and an expect_total of 0 or less gives 0 to avoid
                    // dividing by zero. For example, 45.5 done of 70 expected gives 65, although
                    // the labels show 45 and 70.
                    float ratio = expectTotal > 0 ? actualAmount / expectTotal * 100 : 0;
                    tv_expect_total.setText(EXPECT_TOTAL + " 立方");

                    // Sets the ring's two-color gradient from color resources before the value is
                    // applied.
                    int[] colors = new int[]{context.getResources().getColor(R.color.color_ff8247), context.getResources().getColor(R.color.color_ff3e31)};
                    circle_progress_bar.setGradientColors(colors);
                    float pr;
                    // Up to 100% the ring's maximum stays 100. Above that, the maximum is raised
                    // to the ratio itself, so 130% of 130 draws as a full ring instead of going
                    // past the end.
                    if (ratio <= 100) {
                        circle_progress_bar.setMaxValue(100);
                        pr = ratio;
                    } else {
                        circle_progress_bar.setMaxValue(ratio);
                        pr = ratio;
                    }
                    circle_progress_bar.setValue(pr, true);

                    tv_subject_name.setText(jsonObject.getString("subject_name"));//项目名称
                    // Each optional name row hides together with its divider when the value is
                    // null or empty, so no blank row or stray line appears.
                    String name1 = jsonObject.getString("other_name1");
                    if (StringUtil.isEmpty(name1)) {
                        ll_name.setVisibility(View.GONE);
                        // Here view is the bound divider field paired with the first name row, not
                        // a method parameter.
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String name2 = jsonObject.getString("other_name2");
                    if (StringUtil.isEmpty(name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String name3 = jsonObject.getString("other_name3");
                    if (StringUtil.isEmpty(name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    // The quote list is parsed only to decide whether the quote entry shows. Its
                    // items are not kept, and a click on the entry passes only subject_id.
                    List<AwaitOfferInAdapterInfo> allQuoteList = JSON.parseArray(jsonObject.getString("all_quote"), AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(allQuoteList)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                    }
                    // The change records work the same way and control only whether ll_but is
                    // visible.
                    List<PriceChangesAdapterInfo> quoteRecordList = JSON.parseArray(jsonObject.getString("quote_record"), PriceChangesAdapterInfo.class);
                    if (ListUtil.isEmpty(quoteRecordList)) {
                        ll_but.setVisibility(View.GONE);
                    } else {//变更记录
                        ll_but.setVisibility(View.VISIBLE);
                    }
                    // A missing key reads as 0.0 through getDoubleValue, and that value is stored
                    // and copied to UserManager like any other.
                    longitude = jsonObject.getDoubleValue("longitude");//经度（后台返回）
                    UserManager.getInstance().setLongitude(longitude);
                    latitude = jsonObject.getDoubleValue("latitude");//纬度（后台返回）
                    UserManager.getInstance().setLatitude(latitude);

                    tv_developer.setText(jsonObject.getString("demander"));//建设单位
                    tv_subject_address.setText(jsonObject.getString("subject_address"));//项目地址
                    tv_subject_type.setText(jsonObject.getString("subject_type"));
                    String model = jsonObject.getString("model");
                    tv_model.setText(model);
                    String startTime = jsonObject.getString("start_time");
                    tv_start_time.setText(startTime);//预计开始时间
                    String endTime = jsonObject.getString("end_time");
                    tv_end_time.setText(endTime);//预计完成时间

                    // pay_type decides the payment rows. Type 1 (cash) sets rate and time-limit
                    // text and hides the property rows. Type 2 (property offset) sets price and
                    // description and hides the cash rows. Type 3 (cash plus property) sets every
                    // row's text but no visibility, so rows keep the state left by the layout or
                    // an earlier reply. Any other value leaves the section untouched.
                    int type = jsonObject.getIntValue("pay_type");
                    switch (type) {
                        case 1: //现金
                            tv_way.setText("现金");
                            tv_with_rates.setText(jsonObject.getString("pay_rate") + " %");
                            // The time-limit text adds a note that the limit starts counting once
                            // the settlement request is approved.
                            tv_with_aging.setText(jsonObject.getString("pay_way") + "(" + "结款时限开始时间为结款申请通过后开始计算" + ")");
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
                        case 2://房产抵偿
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(jsonObject.getString("house_price") + " %");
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
                        case 3://现金加房产抵偿
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(jsonObject.getString("house_rate") + " %");
                            tv_comp.setText(jsonObject.getString("house_price") + " %");
                            tv_with_aging.setText(jsonObject.getString("pay_way") + "(" + "结款时限开始时间为结款申请通过后开始计算" + ")");
                            tv_with_rates.setText(jsonObject.getString("pay_rate") + " %");
                            tv_explain.setText(jsonObject.getString("pay_type_dec"));
                            break;
                    }
                    // img is a JSON array of image addresses. If it is null or empty, the block is
                    // hidden and the adapter keeps its old items. Otherwise the adapter is cleared
                    // before adding, so reloading does not duplicate images.
                    String img = jsonObject.getString("img");
                    imgList = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(imgList)) {
                        ll_contract.setVisibility(View.GONE);
                    } else {
                        ll_contract.setVisibility(View.VISIBLE);
                        projectAdapter.clear();
                        projectAdapter.addDataList(imgList);
                        projectAdapter.notifyDataSetChanged();
                    }

                    String contract = jsonObject.getString("contract");
                    // contract is turned into a list by ProjectUtil rather than parsed as JSON.
                    // Otherwise it follows the same hide, or clear-and-fill, rule as img.
                    contractStr = ProjectUtil.getImageListFromString(contract);
                    if (ListUtil.isEmpty(contractStr)) {
                        ll_message.setVisibility(View.GONE);
                    } else {
                        ll_message.setVisibility(View.VISIBLE);
                        confirmAdapter.clear();
                        confirmAdapter.addDataList(contractStr);
                        confirmAdapter.notifyDataSetChanged();
                    }
                    // A role id of 0 means no one is assigned, and getIntValue also returns 0 when
                    // the key is missing. For manage and develop the whole block hides. For
                    // design, audit, af and finance, a separate placeholder text view shows in
                    // place of the details.
                    if (jsonObject.getIntValue("manage_id") == 0) {
                        ll_add.setVisibility(View.GONE);
                    } else {
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage_name.setText(jsonObject.getString("manage_name"));
                        tv_manage_company.setText(jsonObject.getString("manage_company"));
                        tv_manage_phone.setText(jsonObject.getString("manage_phone"));
                    }

                    if (jsonObject.getIntValue("develop_id") == 0) {
                        ll_up_data.setVisibility(View.GONE);
                    } else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_developer_company.setText(jsonObject.getString("develop_company"));
                        develop_phone.setText(jsonObject.getString("develop_phone"));
                        tv_develop_name.setText(jsonObject.getString("develop_name"));
                    }

                    if (jsonObject.getIntValue("design_id") == 0) {
                        ll_design.setVisibility(View.GONE);
                        tv_design.setVisibility(View.VISIBLE);
                    } else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design.setVisibility(View.GONE);
                        tv_design_name.setText(jsonObject.getString("design_name"));
                        tv_design_phone.setText(jsonObject.getString("design_phone"));
                    }

                    if (jsonObject.getIntValue("audit_id") == 0) {
                        ll_audit.setVisibility(View.GONE);
                        tv_audit.setVisibility(View.VISIBLE);
                    } else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit.setVisibility(View.GONE);
                        tv_audit_name.setText(jsonObject.getString("audit_name"));
                        tv_audit_phone.setText(jsonObject.getString("audit_phone"));
                    }

                    if (jsonObject.getIntValue("af_id") == 0) {
                        ll_af.setVisibility(View.GONE);
                        tv_af.setVisibility(View.VISIBLE);
                    } else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af.setVisibility(View.GONE);
                        tv_af_name.setText(jsonObject.getString("af_name"));
                        tv_af_phone.setText(jsonObject.getString("af_phone"));
                    }

                    if (jsonObject.getIntValue("finance_id") == 0) {
                        ll_finance.setVisibility(View.GONE);
                        tv_finance.setVisibility(View.VISIBLE);
                    } else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance.setVisibility(View.GONE);
                        tv_finance_name.setText(jsonObject.getString("finance_name"));
                        tv_finance_company.setText(jsonObject.getString("finance_company"));
                        tv_finance_phone.setText(jsonObject.getString("finance_phone"));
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
        // The endpoint depends on the user's identity. The main purchasing account and a child
        // account use different paths with the same parameters, and any other identity gets an
        // empty address.
        String api;
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing"://采购
                api = "https://mobile.app.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild"://子账号
                api = "https://mobile.app.example/test_api/DemanderChild/subject_detail";
                break;
            default:
                api = "";
                break;
        }
        // Reading the extra here, before the post, is what makes subject_id ready for getCheckData
        // and the click handlers. getExtras must not be null, so this screen has to be started
        // with a Bundle.
        subject_id = getIntent().getExtras().getInt("subject_id");
        // subject_id goes in the query string and token goes as a form parameter. The tag ties the
        // request to this activity, so OkGo can cancel it by tag.
        OkGo.<String>post(api + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Builds the check callback if needed and posts the check request for the same subject,
     * choosing its endpoint by identity as getData does.
     */
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (onResult(result)) return;
                    // In this reply, body is an array, unlike the object in the detail reply.
                    JSONArray jsonArray = result.getJSONArray("body");
                    List<CheckInfo> checks = JSON.parseArray(jsonArray.toString(), CheckInfo.class);
                    if (!ListUtil.isEmpty(checks)) {
                        List<CheckInfo> review = new ArrayList<>();
                        List<CheckInfo> completes = new ArrayList<>();
                        List<CheckInfo> change = new ArrayList<>();
                        List<CheckInfo> check4s = new ArrayList<>();
                        // Checks are sorted by type into four lists: 1 to review, 2 to completes,
                        // 3 to change and 4 to check4s. Any other type is dropped. For example,
                        // types [1, 3, 1] give two review items and one change item and leave the
                        // other two views alone.
                        for (int i = 0; i < checks.size(); i++) {
                            int type1 = checks.get(i).getType();
                            switch (type1) {
                                case 1:
                                    review.add(checks.get(i));
                                    break;
                                case 2:
                                    completes.add(checks.get(i));
                                    break;
                                case 3:
                                    change.add(checks.get(i));
                                    break;
                                case 4:
                                    check4s.add(checks.get(i));
                                    break;
                            }
                        }
                        // A group with no items leaves its view's text unchanged rather than
                        // clearing it.
                        if (!ListUtil.isEmpty(review)) {
                            tv_review.setText(ForUtils.getListString(review));
                        }
                        if (!ListUtil.isEmpty(completes)) {
                            tv_complete.setText(ForUtils.getListString(completes));
                        }
                        if (!ListUtil.isEmpty(change)) {
                            tv_change.setText(ForUtils.getListString(change));
                        }
                        if (!ListUtil.isEmpty(check4s)) {
                            tv_balance.setText(ForUtils.getListString(check4s));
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
        String api;
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing"://采购
                api = "https://mobile.app.example/test_api/Demander/check_user";
                break;
            case "PurchasingChild"://子账号
                api = "https://mobile.app.example/test_api/DemanderChild/check_user";
                break;
            default:
                api = "";
                break;
        }
        // Sends the subject_id field that getData set, which is why getData must be called first.
        OkGo.<String>post(api + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(checkCallback);
    }

    Dialog customDialogJl;
    View customDialogView;
    TextView tv_cancel2,tv_ok2,tv_remind;
    /**
     * Builds a centered dialog at 80% of the screen width with height fitted to its content.
     * Cancel dismisses it. Confirm starts Main2Activity with code 1 and neither dismisses the
     * dialog nor finishes this screen.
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
        customDialogJl = new Dialog(this, R.style.dialog_transparent);
        customDialogJl.setContentView(customDialogView);
        ViewGroup.LayoutParams layoutParams = customDialogJl.getWindow().getAttributes();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) layoutParams;
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customDialogJl.getWindow().setAttributes(lp);
    }
}
