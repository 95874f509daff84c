/*
 * Shows the details of one payment record for the signed-in supplier and reloads them from the
 * server whenever the screen comes to the front. The record id comes from the launching intent in
 * init. getData posts it, with the user's token, to an endpoint chosen by the user's identity. One
 * shared callback then fills the text views and shows or hides rows according to the pay type. It
 * also stores the order coordinates in UserManager, lists the child orders and totals their
 * amounts. Finally it loads the child orders' attributes, with duplicates removed by name, into
 * the popup list that the header icon toggles.
 */
package com.garrotix.app.supply.me.activity.money;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.PopupWindowMoneyAdapter;
import com.garrotix.app.supply.me.adapter.ToSubmitAdapter;
import com.garrotix.app.supply.me.bean.ConfirmationOfReceptionAdapterInfo;
import com.garrotix.app.supply.me.bean.ToSubmitAdapterInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 平台审核结果  进入的界面
 */

public class PlatformAuditActivity extends BaseActivity {

    //主列表Adapter
    private ToSubmitAdapter adapter;
    //头部Adapter
    PopupWindowMoneyAdapter adapter2;
    //头部弹窗控件
    private PopupWindow mPopWindow;
    /**
     * Set once in init from the intent extra "record_id" and appended to every request URL;
     * Bundle.getInt yields 0 when the key is absent.
     */
    private int record_id;

    //主列表
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    //头部
    RecyclerView xrv;

    /**
     * Anchor and toggle for the attribute popup; the response hides it when no child order carries
     * attributes.
     */
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    //任务名称
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    //订单名称
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    //创建时间
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    //开始时间
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    //完成时间
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    //订单地址
    @BindView(R.id.tv_site)
    TextView tv_site;
    /**
     * tv_unit, tv_duty, tv_bank, tv_account, tv_sites and tv_phone sit in ll_feedback and are
     * written only when the response has both bank and bank_num.
     */
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_sites)
    TextView tv_sites;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Shows the sum of the child orders' amount fields, in cubic metres.
     */
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    /**
     * Shows supplier_all, or the "none" text when that field is empty or missing.
     */
    @BindView(R.id.tv_subtotal)
    TextView tv_subtotal;
    //付款方式
    @BindView(R.id.tv_way)
    TextView tv_way;
    //结款比例
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    //结款比例的值
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    //结款时限
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    /**
     * Holds pay_way plus the deadline note; only pay types 1 and 3 write it.
     */
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    //说明(房产抵偿)
    @BindView(R.id.tv_explain)
    TextView tv_explain;

    //房产抵偿的
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    /**
     * Holds house_rate and is written only for pay type 3.
     */
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    /**
     * Hidden for pay type 1; the other types leave its visibility unchanged.
     */
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    /**
     * Holds house_price and is written for pay types 2 and 3.
     */
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    /**
     * Its label is set only for pay type 3.
     */
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    /**
     * Gets the same opening-price note for pay types 2 and 3.
     */
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    //结款比例、结款时限、说明所在的行
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    /**
     * Hidden only for pay type 2, together with ll_with_rates.
     */
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    /**
     * Hidden only for pay type 1.
     */
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    //虚线
    @BindView(R.id.view4)
    View view4;
    /**
     * Pay type 1 shows only view5 and pay type 2 shows only view7. Pay type 3 sets none of the
     * four, so they keep their layout or earlier state.
     */
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    //第四个框
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    /**
     * Filled from special_remark; its box ll_fourth is hidden when that text is empty.
     */
    @BindView(R.id.tv_special)
    TextView tv_special;
    //反馈单位信息框
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_audit);
        // Binding must come before init, which uses rv_list, and before any response writes into
        // the bound views.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // init must run before getData because it reads record_id, which the request URL needs.
        init();
        initPopupWindow();
        getData();
    }

    //点击事件
    @OnClick({R.id.Return, R.id.ima_icon,R.id.ll_site})
    public void onClick(View view) {
        // Handles the back button, the popup icon and the address row.
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
                // The icon click shows the popup below the icon when it is closed and dismisses it
                // when it is open.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            case R.id.ll_site:
                // Opens the map screen; getData has stored the order's coordinates in UserManager
                // if the last response carried both.
                startActivity(MapActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the first showing sends a second request; each reply
        // rewrites the same views.
        getData();
    }

    //初始化
    private void init() {
        initRecyclerView(rv_list);
        // getInt reads the record id from the intent extras; a missing key gives 0.
        record_id = getIntent().getExtras().getInt("record_id");
        adapter = new ToSubmitAdapter(context);
        rv_list.setAdapter(adapter);
    }

    //头部弹窗
    private void initPopupWindow() {
        // Inflated with no parent, so the popup's size is set explicitly on the next lines.
        View inflate = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(inflate);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);    //设置宽高
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The outside-touch flag, a background drawable and focus together let the popup close on
        // a touch outside it or on back.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);

        // xrv lives in the popup's own layout, not the activity's, so it is looked up by hand
        // rather than bound by ButterKnife.
        xrv = (RecyclerView) inflate.findViewById(R.id.xrv);
        init2();
    }

    /**
     * Must run after xrv is assigned; the response later fills adapter2.
     */
    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowMoneyAdapter(context);
        xrv.setAdapter(adapter2);
    }


    /**
     * Created once by the first getData call and reused for every later request.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the rest is skipped and all views keep their
                    // previous content.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject body = json.getJSONObject("body");
                    //任务名称
                    tv_subject_name.setText(body.getString("subject_name"));
                    //订单名称
                    tv_order_name.setText(body.getString("order_name"));
                    //创建时间
                    tv_create_time.setText(body.getString("subject_time"));
                    //开始时间
                    tv_start_time.setText(body.getString("order_create"));
                    //完成时间
                    tv_order_time.setText(body.getString("order_complete"));
                    //订单地址
                    tv_site.setText(body.getString("order_address"));
                    //总金额
                    String supplier_all = body.getString("supplier_all");
                    // A null or empty supplier_all shows "none" instead of a currency amount.
                    if (StringUtils.isEmpty(supplier_all)){
                        tv_subtotal.setText("总金额(元)： 无");
                    }else {
                        tv_subtotal.setText("总金额(元)：￥ " + body.getString("supplier_all"));
                    }

                    //经纬度
                    if (!StringUtils.isEmpty(body.getString("order_longitude")) && !StringUtils.isEmpty(body.getString("order_latitude"))) {
                        // Parsed only when both coordinates are non-empty, so a partial pair
                        // leaves the stored location unchanged.
                        double longitude = Double.parseDouble(body.getString("order_longitude"));
                        double latitude = Double.parseDouble(body.getString("order_latitude"));
                        //存入经纬度, 为了地图
                        UserManager.getInstance().setLongitude(longitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }

                    //付款类型
                    int pay_type = body.getIntValue("pay_type");

                    // Type 1 is cash, type 2 is property compensation and type 3 is both. Each
                    // branch sets its own labels and values, and types 1 and 2 also hide the rows
                    // that do not apply.
                    switch (pay_type) {
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            //隐藏房产抵偿相关项
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);
                            //虚线显示问题
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        case 2:
                            tv_way.setText("房产抵偿");
                            //房产抵偿价格百分比
                            tv_comp.setText(body.getString("house_price")+" %");
                            //房产抵偿价格说明
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            //付款方式说明
                            tv_explain.setText(body.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            //虚线显示问题
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // This branch only sets text, so rows hidden by an earlier type 1 or 2
                        // response stay hidden.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            //第一个值  补偿
                            tv_compensate.setText(body.getString("house_rate") + " %");
                            //第二个值
                            tv_comp.setText(body.getString("house_price") + " %");
                            //第三个值 时限
                            tv_with_aging.setText(body.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            //第四个值  结款比例
                            tv_with_rates.setText(body.getString("pay_rate") + " %");
                            tv_explain.setText(body.getString("pay_type_dec"));
                            break;
                    }
                    // The feedback block is shown only when both bank and bank_num are non-empty;
                    // the company fields are read only in that case.
                    String bank_num = body.getString("bank_num");
                    String bank = body.getString("bank");
                    //是否有反馈信息
                    if (StringUtils.isEmpty(bank_num)||StringUtils.isEmpty(bank)){
                        ll_feedback.setVisibility(View.GONE);
                    }else {
                        ll_feedback.setVisibility(View.VISIBLE);
                        //开户银行
                        tv_bank.setText(bank);
                        //银行账号
                        tv_account.setText(bank_num);
                        //单位名称
                        String pay_company = body.getString("pay_company");
                        tv_unit.setText(pay_company);
                        //税号
                        String tax_num = body.getString("tax_num");
                        tv_duty.setText(tax_num);
                        //单位电话
                        String company_phone = body.getString("company_phone");
                        tv_phone.setText(company_phone);
                        //单位地点
                        String company_address = body.getString("company_address");
                        tv_sites.setText(company_address);
                    }

                    //特殊情况
                    String special_remark = body.getString("special_remark");
                    if (StringUtil.isEmpty(special_remark)){
                        ll_fourth.setVisibility(View.GONE);
                    }else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }

                    //子订单
                    String record_child = body.getString("record_child");
                    // A null or empty record_child gives an empty list, so the child list and the
                    // demand total keep their previous values.
                    List<ToSubmitAdapterInfo> list = JSON.parseArray(record_child, ToSubmitAdapterInfo.class);
                    if (!ListUtil.isEmpty(list)){
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                        // BigDecimal avoids double rounding in the sum. For example, amounts
                        // "1.5", "2.25" and "" skip the empty one and total 3.75, shown as
                        // "总需求量：3.75立方".
                        BigDecimal countAmount = BigDecimal.ZERO;
                        for (int i = 0; i <list.size() ; i++) {
                            if (StringUtils.isEmpty(list.get(i).getAmount())) continue;
                            double amount = Double.parseDouble(list.get(i).getAmount());
                            countAmount = countAmount.add(BigDecimal.valueOf(amount));
                        }
                        tv_actually_amount.setText("总需求量："+countAmount.toPlainString()+"立方");
                    }

                    //属性的list集合
                    List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> orderList = new ArrayList<>();
                    // The same JSON array is parsed a second time into another bean so that each
                    // child's attribute list can be read.
                    List<ConfirmationOfReceptionAdapterInfo> infoList = JSON.parseArray(record_child, ConfirmationOfReceptionAdapterInfo.class);
                    //循环遍历
                    for (int i = 0; infoList != null && i < infoList.size(); i++) {
                        List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> order_model_attr = infoList.get(i).getOrder_model_attr();
                        if (!ListUtil.isEmpty(order_model_attr)){
                            orderList.addAll(order_model_attr);
                        }
                    }
                    //有属性时才显示头部弹窗按钮
                    if (ListUtil.isEmpty(orderList)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // Before display, entries sharing an attr_name are reduced to the first
                        // one.
                        adapter2.addDataList(buildListWayFourth(orderList));
                        adapter2.notifyDataSetChanged();
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // Identity "SupplierChild" or "Supplier" picks the matching pay_detail endpoint.
        switch (identity) {
            case "SupplierChild":
                url = "https://mobile.api.example/test_api/SupplierChild/pay_detail";
                break;
            case "Supplier":
                url = "https://mobile.api.example/test_api/Supplier/pay_detail";
                break;
            default:
                break;
        }
        // record_id goes in the query string and the token as a form parameter; tagging with this
        // activity groups the request under it in OkGo.
        OkGo.<String>post(url + "?record_id=" + record_id).tag(this).params("token", token).execute(callback);
    }

    //头部弹窗标签的去重
    public static List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> buildListWayFourth(List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> list) {
        //外层循环是循环的次数
        for (int i = 0; i < list.size(); i++) {
            //内层循环是 外层循环一次比较的次数
            for (int j = list.size() - 1; j > i; j--) {
                //判断两个元素的属性名是否相同，如果相同则移除后面的元素
                if (list.get(j).getAttr_name().equals(list.get(i).getAttr_name())) {
                    // j runs from the end down to i+1, so removing at j never shifts an index
                    // still to be checked. For example, names [A,B,A,C,B] lose index 2 when i=0,
                    // giving [A,B,C,B], then index 3 when i=1, giving [A,B,C].
                    list.remove(j);
                }
            }
        }
        // The input list itself is changed in place and returned.
        return list;
    }

}
