/*
 * Shows one supplier settlement record and lets the user submit it together with a receiving bank
 * account. On creation it reads record_id from the intent, then sends two POST requests: one for
 * the record detail and one for the account list. The JSON responses fill the views, and the
 * identity held by UserManager picks the endpoint path for every request. The account fields
 * (pay_company, tax_num, bank, bank_num, company_phone, company_address) are shared state: the
 * account-list response or the result from BankNumActivity fills them, and UpData sends them.
 * Submitting runs checkData and then UpData, which closes the screen once the server accepts.
 */
package com.garrotix.app.supply.me.activity.money;

import android.content.Intent;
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.myactivity.WorldFirstActivity;
import com.garrotix.app.supply.me.adapter.PopupWindowMoneyAdapter;
import com.garrotix.app.supply.me.adapter.ToSubmitAdapter;
import com.garrotix.app.supply.me.bean.ConfirmationOfReceptionAdapterInfo;
import com.garrotix.app.supply.me.bean.ToSubmitAdapterInfo;
import com.garrotix.app.supply.me.bean.WoridFirstAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ToSubmitActivity extends BaseActivity {

    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.tv_subtotal)
    TextView tv_subtotal;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_feedback2)
    LinearLayout ll_feedback2;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_duty)
    TextView tv_duty;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_sites)
    TextView tv_sites;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;


    /**
     * Holds the settlement's child records; init creates it and each detail response refills it.
     */
    private ToSubmitAdapter adapter;
    /**
     * RecyclerView inside the popup, looked up from the inflated popup layout in initPopupWindow.
     */
    RecyclerView xrv;
    /**
     * Shows the attribute list in the popup after duplicates by attr_name are removed.
     */
    PopupWindowMoneyAdapter adapter2;
    /**
     * Read from the intent extras in init and sent with both the detail request and the submit
     * request.
     */
    private int record_id;
    /**
     * The receiving-account fields come from the card_list response or from BankNumActivity,
     * appear in the account rows, and UpData posts them unchanged.
     */
    private String pay_company;
    private String tax_num;
    private String bank;
    private String bank_num;
    private String company_phone;
    private String company_address;
    /**
     * Last list returned by BankNumActivity; only its first element is ever read.
     */
    List<WoridFirstAdapterInfo> adapterList;
    /**
     * Accounts parsed from the card_list response body.
     */
    List<WoridFirstAdapterInfo> list;
    /**
     * Each callback is created on its first use and reused on every later call of the same request
     * method.
     */
    StringCallback callback, strCallback, upCallback;
    /**
     * Guards against duplicate submissions: true while a submit is in flight and after the server
     * accepts, reset when the server rejects or the request fails.
     */
    boolean isUploadDataSuccess = false;
    private PopupWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: init must read record_id before getData puts it in the URL, and
        // initPopupWindow creates adapter2, which the detail callback fills. The account-list
        // response later sets ll_feedback and ll_feedback2 again, depending on whether accounts
        // exist, while tv_submit keeps what initAuthority chose.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_submit);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        initAuthority();
        init();
        getData();
        initPopupWindow();
        getBankData();
    }

    /**
     * tv_other opens BankNumActivity with request code 1, and onActivityResult handles its reply;
     * tv_submit stops without any request when checkData fails.
     */
    @OnClick({R.id.tv_other, R.id.ima_icon, R.id.tv_add, R.id.Return, R.id.ll_site, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ima_icon:
                // Tapping the icon toggles the attribute popup and anchors it below the icon.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            case R.id.tv_add:
                startActivity(WorldFirstActivity.class);
                break;
            case R.id.Return:
                finish();
                break;
            case R.id.tv_other:
                Intent intent = new Intent(context, BankNumActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_submit:
                if (!checkData()) {
                    return;
                }
                // Reached only when checkData returns true; UpData then ignores the tap if a
                // submit is already pending or done.
                UpData();
                break;
        }
    }

    private void init() {
        initRecyclerView(rv_list);
        // getExtras() is dereferenced directly, so the screen must be started with extras; getInt
        // gives 0 when record_id is absent.
        record_id = getIntent().getExtras().getInt("record_id");

        adapter = new ToSubmitAdapter(context);
        rv_list.setAdapter(adapter);
    }

    private void initAuthority() {
        // Without this authority, both account rows and the submit button are hidden.
        if (PermissionUtil.isAuthority(18)) {
            ll_feedback.setVisibility(View.VISIBLE);
            ll_feedback2.setVisibility(View.VISIBLE);
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            ll_feedback.setVisibility(View.GONE);
            ll_feedback2.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
        }
    }

    private void initPopupWindow() {
        View popUpView;
        // The popup content comes from to_audit_dialog, and the window sizes itself to that
        // content.
        popUpView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);

        mPopWindow = new PopupWindow(popUpView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 以下拉方式显示popupwindow
        mPopWindow.setOutsideTouchable(true);       // 触摸popupwindow外部，popupwindow消失
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());// 这里如果不设，将无法dismiss
        mPopWindow.setFocusable(true);              // 获得焦点

        xrv = popUpView.findViewById(R.id.xrv);      // 关联popupwindow布局中的控件
        init2();
    }

    /**
     * Gives the popup list the same RecyclerView setup as rv_list and attaches adapter2, which
     * stays empty until the detail response arrives.
     */
    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowMoneyAdapter(context);
        xrv.setAdapter(adapter2);
    }

    /*************************************************************************
     * 获取合约
     *************************************************************************/
    private void getData() {
        // Loads the settlement detail: titles, times, address, amounts, payment terms, remark,
        // child records and their attributes.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true for the response, the handler stops before
                    // changing any view.
                    if (onResult(object)) {
                        return;
                    }
                    // Every detail field sits under the "body" object.
                    object = object.getJSONObject("body");
                    //总确权单合约---------------------------------------
                    String subject_name = object.getString("subject_name");
                    tv_subject_name.setText(subject_name);
                    String order_name = object.getString("order_name");
                    tv_order_name.setText(order_name);

                    //查看合约---------------------------------------
                    String subject_time = object.getString("subject_time");
                    tv_create_time.setText(subject_time);
                    String order_create = object.getString("order_create");
                    tv_start_time.setText(order_create);
                    String order_complete = object.getString("order_complete");
                    tv_order_time.setText(order_complete);
                    String order_address = object.getString("order_address");
                    tv_site.setText(order_address);
                    String supplier_all = object.getString("supplier_all");
                    // A missing or empty supplier_all shows the "none" text in place of an amount.
                    if (StringUtils.isEmpty(supplier_all)) {
                        tv_subtotal.setText("总金额(元)： 无");
                    } else {
                        tv_subtotal.setText("总金额(元)：￥ " + supplier_all);
                    }
                    // Coordinates are parsed and stored in the shared UserManager only when both
                    // are non-empty; otherwise the values already stored there are kept.
                    if (!StringUtils.isEmpty(object.getString("order_longitude")) && !StringUtils.isEmpty(object.getString("order_latitude"))) {
                        double doLongitude = Double.parseDouble(object.getString("order_longitude"));
                        double doLatitude = Double.parseDouble(object.getString("order_latitude"));
                        UserManager.getInstance().setLongitude(doLongitude);
                        UserManager.getInstance().setLatitude(doLatitude);
                    }
                    //-------结款方式-------------------------------------
                    int pay_type = object.getIntValue("pay_type");
                    switch (pay_type) {
                        // Cash only: shows the rate and deadline rows, hides the offset rows and
                        // the explanation, and leaves view5 as the only visible separator of the
                        // four.
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(object.getString("pay_rate") + " %");
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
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
                            // Property offset: hides the cash rate, deadline and compensate rows
                            // and shows only the view7 separator; the explanation text comes from
                            // pay_type_dec.
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(object.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            // Cash plus property: relabels and fills both groups but changes no
                            // visibility, so the rows appear as the layout declares them.
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(object.getString("house_rate") + " %");
                            tv_comp.setText(object.getString("house_price") + " %");
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(object.getString("pay_rate") + " %");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            break;
                    }

                    //特殊说明---------------------------------------
                    String special_remark = object.getString("special_remark");
                    // An empty remark hides the whole special-remark section.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }

                    // The same record_child JSON string is parsed twice: once into list items for
                    // rv_list and once into ConfirmationOfReceptionAdapterInfo to reach each
                    // record's attributes.
                    String records = object.getString("record_child");
                    //子记录列表
                    List<ToSubmitAdapterInfo> mToSubmitAdapterInfo = JSON.parseArray(records, ToSubmitAdapterInfo.class);
                    // When the child list is empty, the list and the total keep whatever they
                    // showed before.
                    if (!ListUtil.isEmpty(mToSubmitAdapterInfo)) {
                        adapter.clear();
                        adapter.addDataList(mToSubmitAdapterInfo);
                        adapter.notifyDataSetChanged();
                        //数量
                        BigDecimal quantity = BigDecimal.ZERO;
                        for (int i = 0; i < mToSubmitAdapterInfo.size(); i++) {
                            if (!StringUtils.isEmpty(mToSubmitAdapterInfo.get(i).getAmount()))
                                quantity = quantity.add(BigDecimal.valueOf(Double.parseDouble(mToSubmitAdapterInfo.get(i).getAmount())));
                        }
                        tv_actually_amount.setText("总需求量：" + quantity.toPlainString() + "立方");
                    }
                    //-------------------------------------

                    //弹出详情
                    List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> mConfirmationInfoList = new ArrayList<>();
                    // Collects the order_model_attr entries of every child record into one flat
                    // list.
                    List<ConfirmationOfReceptionAdapterInfo> mConfirmationAdapterInfo = JSON.parseArray(records, ConfirmationOfReceptionAdapterInfo.class);
                    for (int i = 0; i < mConfirmationAdapterInfo.size(); i++) {
                        List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> mConfirmationList = mConfirmationAdapterInfo.get(i).getOrder_model_attr();
                        if (!ListUtil.isEmpty(mConfirmationList)) {
                            mConfirmationInfoList.addAll(mConfirmationList);
                        }
                    }
                    // With no attributes, the icon is hidden, so the popup cannot be opened.
                    if (ListUtil.isEmpty(mConfirmationInfoList)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // buildListWayFourth removes duplicates from mConfirmationInfoList itself
                        // and returns that same list.
                        adapter2.addDataList(buildListWayFourth(mConfirmationInfoList));
                        adapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        // Only the identities Supplier and SupplierChild select an endpoint; the two URLs differ
        // only in that path segment.
        switch (identity) {
            case "Supplier":
                url = "https://api.supply-portal.example/test_api/Supplier/pay_detail";
                break;
            case "SupplierChild":
                url = "https://api.supply-portal.example/test_api/SupplierChild/pay_detail";
                break;
        }
        // record_id travels in the query string and the token as a form parameter.
        OkGo.<String>post(url + "?record_id=" + record_id)//
                .tag(this)//
                .params("token", token)//
                .execute(callback);
    }

    // 按 attr_name 去重，每个名称只保留第一条数据
    public static List buildListWayFourth(List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> list) {
        // Works in place on the given list and returns the same instance, keeping the first entry
        // for each attr_name in its original order. The inner loop walks from the end down to i+1,
        // so removing index j never shifts an element not yet checked. Example: names A,B,A,C,B;
        // at i=0 index 2 is removed, giving A,B,C,B; at i=1 index 3 is removed, giving A,B,C.
        for (int i = 0; i < list.size(); i++) {
            ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR mAttr = list.get(i);

            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getAttr_name().equals(mAttr.getAttr_name())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /*************************************************************************
     * 获取收款账户
     *************************************************************************/
    private void getBankData() {
        // Loads the supplier's receiving accounts and preselects one of them into the account
        // fields and rows.
        if (strCallback == null) {
            strCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    // The body is read as a JSON array, written back to a string, then parsed into
                    // WoridFirstAdapterInfo beans.
                    JSONArray array = object.getJSONArray("body");
                    String strJSON = array.toString();
                    list = JSON.parseArray(strJSON, WoridFirstAdapterInfo.class);
                    // With no accounts, the placeholder row ll_feedback2 is shown instead of the
                    // account row ll_feedback, and the account fields keep their previous values.
                    if (ListUtil.isEmpty(list)) {
                        ll_feedback.setVisibility(View.GONE);
                        ll_feedback2.setVisibility(View.VISIBLE);

                    } else {
                        ll_feedback.setVisibility(View.VISIBLE);
                        ll_feedback2.setVisibility(View.GONE);

                        // Picks the first account whose is_use is 1, or else the first account.
                        // Example with is_use values 0,1,0: i=0 writes item 0, then i=1 overwrites
                        // with item 1 and breaks. If no value is 1, every pass writes item 0
                        // again.
                        for (int i = 0; i < list.size(); i++) {
                            WoridFirstAdapterInfo woridFirstAdapterInfo = list.get(i);
                            int is_use = woridFirstAdapterInfo.getIs_use();
                            if (is_use == 1) {
                                pay_company = woridFirstAdapterInfo.getPay_company();
                                tv_unit.setText(pay_company);
                                tax_num = woridFirstAdapterInfo.getTax_num();
                                tv_duty.setText(tax_num);
                                bank = woridFirstAdapterInfo.getBank();
                                tv_bank.setText(bank);
                                bank_num = woridFirstAdapterInfo.getBank_num();
                                tv_account.setText(bank_num);
                                company_phone = woridFirstAdapterInfo.getCompany_phone();
                                tv_phone.setText(company_phone);
                                company_address = woridFirstAdapterInfo.getCompany_address();
                                tv_sites.setText(company_address);
                                break;

                            } else {
                                pay_company = list.get(0).getPay_company();
                                tv_unit.setText(pay_company);
                                tax_num = list.get(0).getTax_num();
                                tv_duty.setText(tax_num);
                                bank = list.get(0).getBank();
                                tv_bank.setText(bank);
                                bank_num = list.get(0).getBank_num();
                                tv_account.setText(bank_num);
                                company_phone = list.get(0).getCompany_phone();
                                tv_phone.setText(company_phone);
                                company_address = list.get(0).getCompany_address();
                                tv_sites.setText(company_address);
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

        String token = UserManager.getInstance().getToken();
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Supplier":
                url = "https://api.supply-portal.example/test_api/Supplier/card_list";              // 供应商身份
                break;
            case "SupplierChild":
                url = "https://api.supply-portal.example/test_api/SupplierChild/card_list";       // 供应商子账户身份
                break;
        }
        OkGo.<String>post(url)//
                .tag(this)//
                .params("token", token)//
                .execute(strCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the BankNumActivity launch from tv_other. A null intent leaves the
        // current account untouched, and a null bundle clears adapterList but keeps the fields
        // already shown.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                adapterList = null;
                return;
            }
            // The result carries a Serializable list under "arrayList"; only its first element
            // replaces the account fields and rows.
            adapterList = (List<WoridFirstAdapterInfo>) bundle.getSerializable("arrayList");
            pay_company = adapterList.get(0).getPay_company();
            tv_unit.setText(pay_company);
            tax_num = adapterList.get(0).getTax_num();
            tv_duty.setText(tax_num);
            bank = adapterList.get(0).getBank();
            tv_bank.setText(bank);
            bank_num = adapterList.get(0).getBank_num();
            tv_account.setText(bank_num);
            company_phone = adapterList.get(0).getCompany_phone();
            tv_phone.setText(company_phone);
            company_address = adapterList.get(0).getCompany_address();
            tv_sites.setText(company_address);
        }
    }

    private void UpData() {
        // Returns without sending while a submit is pending or after one was accepted.
        if (isUploadDataSuccess) {
            return;
        }
        if (upCallback == null) {
            upCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The flag is set on any reply; it is cleared again only in the branch below,
                    // where onResult(object, false) returns true, which shows the header's rspMsg
                    // and allows another try.
                    isUploadDataSuccess = true;
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        JSONObject header = object.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        isUploadDataSuccess = false;
                        return;
                    }
                    // On acceptance the flag stays true and the screen closes.
                    ToastUtil.longshow(context, "已提交");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request clears the flag, so the user can tap submit again.
                    isUploadDataSuccess = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Supplier":
                url = "https://api.supply-portal.example/test_api/Supplier/commit_backstage";              // 供应商身份
                break;
            case "SupplierChild":
                url = "https://api.supply-portal.example/test_api/SupplierChild/commit_backstage";       // 供应商子账户身份
                break;
        }
        // This request sends everything, token included, as a JSON body via upJson, while the
        // other two requests send the token as a form parameter.
        JSONObject object = new JSONObject();

        object.put("token", token);
        object.put("record_id", record_id);
        object.put("bank", bank);
        object.put("bank_num", bank_num);
        object.put("pay_company", pay_company);
        object.put("company_phone", company_phone);
        object.put("tax_num", tax_num);
        object.put("company_address", company_address);

        String content = object.toJSONString();

        OkGo.<String>post(url)//
                .tag(this)//
                .upJson(content)
                .execute(upCallback);

        // Setting the flag right after execute makes a second tap before any reply return early.
        isUploadDataSuccess = true;
    }

    public boolean checkData() {
        // Fails only when both bank and bank_num are empty; if either one has text the submit goes
        // ahead, and the other account fields are not checked.
        if (StringUtil.isEmpty(bank) && StringUtil.isEmpty(bank_num)) {
            ToastUtil.shortshow(context, "请选择收款账户!");
            return false;
        }

        return true;
    }
}
