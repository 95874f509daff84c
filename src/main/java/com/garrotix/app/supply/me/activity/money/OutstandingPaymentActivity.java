/*
 * Shows the settlement detail for one record. onCreate binds the views, builds the child-record
 * list and a dropdown popup, then calls getData. getData posts the record id and token to an
 * endpoint picked by the user's identity. A shared StringCallback fills the header, changes labels
 * and visible rows by pay_type, fills the payer company block, lists child records with their
 * summed amount, and loads their attributes into the popup. getData runs again on every onResume.
 * init and initPopupWindow must run before it, because the callback writes into the adapters they
 * create.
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

/**************************************************
 * 未结款-结款详情
 **************************************************/
public class OutstandingPaymentActivity extends BaseActivity {

    /**
     * Rows whose visibility the response toggles by pay_type; the layout's initial visibility
     * applies until a response arrives.
     */
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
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
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_subtotal)
    TextView tv_subtotal;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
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
    @BindView(R.id.tv_special)
    TextView tv_special;
    /**
     * Separator views; each pay_type branch sets its own mix of GONE and VISIBLE among view4 to
     * view7.
     */
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;


    /**
     * Built once in initPopupWindow; the ima_icon click toggles it, so it must exist before any
     * click can arrive.
     */
    private PopupWindow mPopWindow;

    /**
     * Shows the deduplicated attribute list inside the popup, refilled on every successful
     * response.
     */
    PopupWindowMoneyAdapter adapter2;
    RecyclerView xrv;

    private ToSubmitAdapter adapter;

    /**
     * Read from the launching intent's extras; a missing key gives 0, which is then sent as the
     * record id.
     */
    private int record_id;

    /**
     * Created lazily on the first getData call and reused for every later request, so each
     * response goes through the same handlers.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qutstanding_payment);
        // Binding must come before init, which touches rv_list.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        initPopupWindow();
        // onResume runs right after onCreate, so on first launch two requests go out for the same
        // record through the same callback.
        getData();
    }

    @OnClick({R.id.Return, R.id.ll_site, R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            case R.id.ima_icon:
                // The popup is focusable and touchable outside, so a tap outside usually dismisses
                // it before this branch runs; the check covers a tap on the icon while it is still
                // showing.
                if (mPopWindow.isShowing())
                    mPopWindow.dismiss();
                else
                    mPopWindow.showAsDropDown(ima_icon);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, for example after MapActivity, which the ll_site
        // click opens with only its class and no extras.
        getData();
    }

    private void init() {
        initRecyclerView(rv_list);
        // getExtras() is dereferenced directly, so the intent must carry a bundle.
        record_id = getIntent().getExtras().getInt("record_id");
        adapter = new ToSubmitAdapter(context);
        rv_list.setAdapter(adapter);
    }

    private void initPopupWindow() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(popupView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        // An empty background drawable together with setOutsideTouchable lets touches outside the
        // popup dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        xrv = popupView.findViewById(R.id.xrv);
        init2();
    }

    public void init2() {
        // Must run after xrv is found in the inflated popup view, since both calls use it.
        initRecyclerView(xrv);
        adapter2 = new PopupWindowMoneyAdapter(context);
        xrv.setAdapter(adapter2);
    }


    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject1 = JSON.parseObject(response.body());
                    // onResult comes from BaseActivity; when it returns true, nothing on screen is
                    // updated from this response.
                    if (onResult(jsonObject1))
                        return;
                    JSONObject jsonObject = jsonObject1.getJSONObject("body");
                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    tv_order_name.setText(jsonObject.getString("order_name"));
                    tv_create_time.setText(jsonObject.getString("subject_time"));
                    tv_start_time.setText(jsonObject.getString("order_create"));
                    tv_order_time.setText(jsonObject.getString("order_complete"));
                    tv_site.setText(jsonObject.getString("order_address"));
                    String string = jsonObject.getString("supplier_all");

                    // A null or empty total shows the "none" label instead of a currency amount.
                    if (StringUtils.isEmpty(string)) {
                        tv_subtotal.setText("总金额(元)： 无");
                    } else {
                        tv_subtotal.setText("总金额(元)：￥ " + string);
                    }

                    String order_longitude = jsonObject.getString("order_longitude");
                    String order_latitude = jsonObject.getString("order_latitude");
                    // Coordinates are parsed only when both are present, and are stored on the
                    // UserManager singleton rather than passed to MapActivity. A non-numeric value
                    // makes parseDouble throw here.
                    if (!StringUtils.isEmpty(order_longitude) && !StringUtils.isEmpty(order_latitude)) {
                        double longitude = Double.parseDouble(order_longitude);
                        double latitude = Double.parseDouble(order_latitude);

                        UserManager.getInstance().setLongitude(longitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }

                    // getIntValue gives 0 for a missing field. A value other than 1, 2 or 3
                    // matches no case, so labels and visibility keep their earlier state.
                    int payType = jsonObject.getIntValue("pay_type");
                    switch (payType) {
                        // Cash plus property: every row stays visible and the labels are set for
                        // both parts.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(jsonObject.getString("house_rate") + " %");
                            tv_comp.setText(jsonObject.getString("house_price") + " %");
                            tv_with_aging.setText(jsonObject.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(jsonObject.getString("pay_rate") + " %");
                            tv_explain.setText(jsonObject.getString("pay_type_dec"));
                            break;
                        // Property only: the cash rate, cash period and one of the compensation
                        // rows are hidden, and view7 is the only separator left visible.
                        case 2:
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
                        // Cash only: the compensation and explanation rows are hidden, and view5
                        // is the only separator left visible.
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(jsonObject.getString("pay_rate") + " %");
                            tv_with_aging.setText(jsonObject.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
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
                    }

                    String pay_company = jsonObject.getString("pay_company");
                    tv_unit.setText(pay_company);
                    String tax_num = jsonObject.getString("tax_num");
                    tv_duty.setText(tax_num);
                    String bank = jsonObject.getString("bank");
                    tv_bank.setText(bank);
                    String bank_num = jsonObject.getString("bank_num");
                    tv_account.setText(bank_num);
                    String company_phone = jsonObject.getString("company_phone");
                    tv_phone.setText(company_phone);
                    String company_address = jsonObject.getString("company_address");
                    tv_sites.setText(company_address);
                    String special_remark = jsonObject.getString("special_remark");
                    // The special-remark block appears only when the remark is non-empty.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    String record_child = jsonObject.getString("record_child");
                    // record_child is a JSON array string of child records. A null or empty result
                    // leaves the previous list and the total untouched.
                    List<ToSubmitAdapterInfo> info = JSON.parseArray(record_child, ToSubmitAdapterInfo.class);
                    if (!ListUtil.isEmpty(info)) {
                        adapter.clear();
                        adapter.addDataList(info);
                        adapter.notifyDataSetChanged();
                        // BigDecimal adds the values without binary rounding drift. For amounts
                        // "2.5" and "1.25", valueOf turns each double into its decimal string,
                        // giving 3.75. toPlainString keeps exponent notation out of the label.
                        // Empty amounts are skipped.
                        BigDecimal count = BigDecimal.ZERO;
                        for (int i = 0; i < info.size(); i++) {
                            if (!StringUtils.isEmpty(info.get(i).getAmount()))
                                count = count.add(BigDecimal.valueOf(Double.parseDouble(info.get(i).getAmount())));
                        }
                        tv_actually_amount.setText("总需求量：" + count.toPlainString() + "立方");
                    }

                    List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> listFourth = new ArrayList<>();
                    // The same JSON is parsed a second time as a different bean, only to collect
                    // every child's attribute list into one flat list.
                    List<ConfirmationOfReceptionAdapterInfo> infoFourth = JSON.parseArray(record_child, ConfirmationOfReceptionAdapterInfo.class);
                    for (int i = 0; infoFourth != null && i < infoFourth.size(); i++) {
                        List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> attr = infoFourth.get(i).getOrder_model_attr();
                        if (!ListUtil.isEmpty(attr))
                            listFourth.addAll(attr);
                    }
                    // The popup icon appears only when at least one attribute exists. When it is
                    // hidden, adapter2 keeps its old data.
                    if (!ListUtil.isEmpty(listFourth)) {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        adapter2.addDataList(buildListWayFourth(listFourth));
                        adapter2.notifyDataSetChanged();
                    } else {
                        ima_icon.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                // The identity picks between two endpoints. Any other identity leaves url empty,
                // so the request goes to "?record_id=..." alone.
                url = "https://api.supply-app.example/test_api/Supplier/pay_detail";
                break;
            case "SupplierChild":
                url = "https://api.supply-app.example/test_api/SupplierChild/pay_detail";
                break;
        }

        // The record id goes in the query string and the token in the post params. tag(this) marks
        // the request with this activity.
        OkGo.<String>post(url + "?record_id=" + record_id).tag(this).params("token", token).execute(callback);
    }

    // Removes later entries whose attribute name already occurred earlier in the list
    public static List buildListWayFourth(List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> list) {

        // The list is changed in place, and the same instance is returned to adapter2.
        for (int i = 0; i < list.size(); i++) {
            // j runs from the end down to i+1, so removing index j never shifts the indices still
            // to be checked. For names [a,b,a,c,b]: i=0 removes index 2, giving [a,b,c,b]; i=1
            // removes index 3, giving [a,b,c], in first-seen order.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getAttr_name().equals(list.get(i).getAttr_name())) {

                    // Removing by index, not by object, is what makes the backward walk valid.
                    list.remove(j);

                }
            }
        }
        return list;
    }

}
