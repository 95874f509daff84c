/*
 * Loads the detail of one settlement record, identified by the record_id intent extra, from a
 * server and fills this screen with order info, the payee's company and bank details, rows that
 * depend on the payment type, a list of settlement entries with their summed volume, and a popup
 * listing distinct model attributes. onCreate binds the views, reads record_id, and builds the
 * list adapter and the popup with its own adapter before calling getData. getData posts the user's
 * token to an endpoint chosen by the user's identity. One shared StringCallback parses the JSON
 * reply and writes every view. onResume calls getData again, so the screen re-fetches whenever it
 * returns to the foreground.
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
import com.lzy.okgo.request.PostRequest;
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
 * 平台二审
 */
public class PlatformTwoAuditActivity extends BaseActivity {
    /**
     * These views stay null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
     */
    @BindView(R.id.ima_icon) ImageView ima_icon;
    @BindView(R.id.tv_subject_name) TextView tv_subject_name;
    @BindView(R.id.tv_order_name) TextView tv_order_name;
    @BindView(R.id.tv_create_time) TextView tv_create_time;
    @BindView(R.id.tv_start_time) TextView tv_start_time;
    @BindView(R.id.tv_order_time) TextView tv_order_time;
    @BindView(R.id.tv_site) TextView tv_site;
    @BindView(R.id.tv_subtotal) TextView tv_subtotal;
    @BindView(R.id.tv_unit) TextView tv_unit;
    @BindView(R.id.tv_duty) TextView tv_duty;
    @BindView(R.id.tv_bank) TextView tv_bank;
    @BindView(R.id.tv_account) TextView tv_account;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_sites) TextView tv_sites;
    @BindView(R.id.tv_special) TextView tv_special;
    @BindView(R.id.tv_actually_amount) TextView tv_actually_amount;
    @BindView(R.id.tv_comp) TextView tv_comp;
    @BindView(R.id.tv_explain) TextView tv_explain;
    @BindView(R.id.tv_rates) TextView tv_rates;
    @BindView(R.id.tv_aging) TextView tv_aging;
    @BindView(R.id.tv_with_rates) TextView tv_with_rates;
    @BindView(R.id.tv_with_aging) TextView tv_with_aging;
    @BindView(R.id.tv_way) TextView tv_way;
    @BindView(R.id.tv_compe) TextView tv_compe;
    @BindView(R.id.tv_quit) TextView tv_quit;
    @BindView(R.id.tv_compensate) TextView tv_compensate;
    @BindView(R.id.rv_list) RecyclerView rv_list;
    /**
     * Row containers and divider views whose visibility the response handler switches according to
     * pay_type and to whether a special remark exists.
     */
    @BindView(R.id.ll_fourth) LinearLayout ll_fourth;
    @BindView(R.id.ll_comp) LinearLayout ll_comp;
    @BindView(R.id.ll_compensate) LinearLayout ll_compensate;
    @BindView(R.id.ll_with_rates) LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging) LinearLayout ll_with_aging;
    @BindView(R.id.ll_explain) LinearLayout ll_explain;
    @BindView(R.id.view4) View view4;
    @BindView(R.id.view5) View view5;
    @BindView(R.id.view6) View view6;
    @BindView(R.id.view7) View view7;
    /**
     * Holds the settlement entries from record_child; it is cleared and refilled only when that
     * array parses to a non-empty list.
     */
    private ToSubmitAdapter adapter;
    private PopupWindow mPopWindow;
    /**
     * Read once in init and appended as the record_id query parameter on every detail request;
     * Bundle.getInt gives 0 when the extra is absent.
     */
    private int record_id;
    /**
     * Created lazily on the first getData call and reused on every later call, so each refresh
     * runs the same handler against the same views.
     */
    StringCallback callback;
    /**
     * Feeds the popup's list with model attributes that have already been made distinct by
     * attribute name.
     */
    PopupWindowMoneyAdapter adapter2;
    RecyclerView xrv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_twoaudit);
        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the inflated layout.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff,true);
        // init and initPopupWindow must both run before getData, because the response handler
        // writes into adapter and adapter2, and the request uses record_id.
        init();
        initPopupWindow();
        getData();
    }
    @OnClick({R.id.Return,R.id.ima_icon,R.id.ll_site})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
                // The icon acts as a toggle: a tap while the popup is open closes it, and
                // otherwise the popup opens anchored below the icon.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            case R.id.ll_site:
                //地图
                startActivity(MapActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground fetches again, and whichever response arrives last decides
        // what the views show.
        getData();
    }
    private void init(){
        initRecyclerView(rv_list);
        Bundle bl = this.getIntent().getExtras();
        // getExtras is used without a null check, so this screen has to be started with extras
        // that carry record_id.
        record_id = bl.getInt("record_id");
        adapter = new ToSubmitAdapter(context);
        rv_list.setAdapter(adapter);
    }
    private void initPopupWindow() {
        // The layout is inflated without a parent, so the popup's WRAP_CONTENT size, set below,
        // governs its dimensions.
        View view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        // A background drawable combined with outside-touchable and focusable lets a tap outside
        // the popup, or the back key, dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        // The list inside the popup is looked up on the inflated view, not the activity, because
        // it belongs to the popup layout.
        xrv =  view.findViewById(R.id.xrv);
        init2();
    }

    public void init2(){
        initRecyclerView(xrv);
        adapter2 = new PopupWindowMoneyAdapter(context);
        xrv.setAdapter(adapter2);
    }
    private void getData(){
        if(callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // When onResult, inherited from BaseActivity, returns true for the parsed
                    // reply, the handler stops here and leaves every view unchanged.
                    JSONObject result = JSON.parseObject(response.body());
                    if(onResult(result)){
                        return;
                    }
                    JSONObject jsonObject = result.getJSONObject("body");
                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    tv_order_name.setText(jsonObject.getString("order_name"));
                    tv_create_time.setText(jsonObject.getString("subject_time"));
                    tv_start_time.setText(jsonObject.getString("order_create"));
                    tv_order_time.setText(jsonObject.getString("order_complete"));
                    tv_site.setText(jsonObject.getString("order_address"));
                    String all = jsonObject.getString("supplier_all");
                    // A missing or empty supplier_all shows the 无 placeholder in place of a
                    // currency amount.
                    if(StringUtils.isEmpty(all)){
                        tv_subtotal.setText("总金额(元)： 无");
                    }else{
                        tv_subtotal.setText("总金额(元)：￥ "+all);
                    }

                    //经纬度
                    if (!StringUtils.isEmpty(jsonObject.getString("order_longitude")) && !StringUtils.isEmpty(jsonObject.getString("order_latitude"))) {
                        // The coordinates are parsed only when both strings are non-empty, and
                        // Double.parseDouble throws NumberFormatException on text that is not a
                        // number.
                        double x = Double.parseDouble(jsonObject.getString("order_longitude"));
                        double y  = Double.parseDouble(jsonObject.getString("order_latitude"));
                        UserManager.getInstance().setLongitude(x);
                        UserManager.getInstance().setLatitude(y);
                    }
                    //支付方式公司名
                    String pay_company = jsonObject.getString("pay_company");
                    // getIntValue yields 0 for a missing key, which falls into the default branch
                    // and leaves every payment row as it was.
                    int pay_type = jsonObject.getIntValue("pay_type");
                    switch (pay_type){
                        default:
                            break;
                        // Cash only: the views show the cash ratio and the payment deadline, and
                        // the property-offset rows and the explanation are hidden.
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(jsonObject.getString("pay_rate")+" %");
                            tv_with_aging.setText(jsonObject.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");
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
                        // Property offset only: the views show the percentage of the opening price
                        // and the explanation, and the cash-ratio and deadline rows are hidden.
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
                        // Cash plus property offset fills both groups of rows but changes no
                        // visibility, so the rows keep whatever visibility the layout or an
                        // earlier response gave them.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(jsonObject.getString("house_rate")+" %");
                            tv_comp.setText(jsonObject.getString("house_price")+" %");
                            tv_with_aging.setText(jsonObject.getString("pay_way")+"(结款时限开始时间为结款申请通过后开始计算)");//时限
                            tv_with_rates.setText(jsonObject.getString("pay_rate")+" %");//现金比例
                            tv_explain.setText(jsonObject.getString("pay_type_dec"));//说明
                            break;
                    }
                    tv_unit.setText(pay_company);
                    //税号
                    String dut = jsonObject.getString("tax_num");
                    tv_duty.setText(dut);
                    //开户银行
                    String bank = jsonObject.getString("bank");
                    tv_bank.setText(bank);
                    //银行账号
                    String account = jsonObject.getString("bank_num");
                    tv_account.setText(account);
                    //联系电话
                    String phone = jsonObject.getString("company_phone");
                    tv_phone.setText(phone);
                    //联系地址
                    String site = jsonObject.getString("company_address");
                    tv_sites.setText(site);
                    //特殊备注
                    String special = jsonObject.getString("special_remark");
                    // The special-remark block is shown only when the remark has text, and it is
                    // hidden again if a later refresh returns none.
                    if(StringUtil.isEmpty(special)){
                        ll_fourth.setVisibility(View.GONE);
                    }else{
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special);
                    }
                    //结款记录
                    String record_child = jsonObject.getString("record_child");
                    // record_child is parsed here into the entries for the list and parsed again
                    // below into another bean type to collect model attributes.
                    List<ToSubmitAdapterInfo> list = JSON.parseArray(record_child,ToSubmitAdapterInfo.class);
                    // When the array is missing or empty, the list and the total volume keep their
                    // previous contents instead of being cleared.
                    if(!ListUtil.isEmpty(list)){
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                        // Empty amounts are skipped. For the amounts 2.5, an empty string and 3,
                        // the sum is 2.5 + 3.0 = 5.5, displayed as 总需求量：5.5立方. A non-numeric
                        // amount throws NumberFormatException.
                        BigDecimal amount = BigDecimal.ZERO;
                        for(int i = 0; i<list.size();i++){
                            String size = list.get(i).getAmount();
                            if (StringUtils.isEmpty(size)) continue;
                            amount = amount.add(BigDecimal.valueOf(Double.parseDouble(size)));
                        }
                        tv_actually_amount.setText("总需求量："+amount.toPlainString()+"立方");
                    }
                    //汇总所有型号属性
                    List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> list1 = new ArrayList<>();
                    List<ConfirmationOfReceptionAdapterInfo> list2 = JSON.parseArray(record_child,ConfirmationOfReceptionAdapterInfo.class);
                    for (int i = 0; list2 != null && i < list2.size(); i++){
                        List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> list3 = list2.get(i).getOrder_model_attr();
                        if(!ListUtil.isEmpty(list3)){
                            list1.addAll(list3);
                        }
                    }
                    //移除重复项
                    if(ListUtil.isEmpty(list1)){
                        // The popup icon is hidden when no entry carries any attributes, so the
                        // popup cannot be opened with an empty list.
                        ima_icon.setVisibility(View.GONE);
                    }else{
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // buildListWayFourth removes the duplicates from list1 in place and
                        // returns that same list.
                        adapter2.addDataList(buildListWayFourth(list1));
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
        // The token goes in the POST body, while record_id travels in the URL query string.
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // Identity picks which role's endpoint serves the detail. Supplier and SupplierChild each
        // have their own path, and any other value leaves the URL empty.
        switch (identity){
            default:
                break;
            case "Supplier":
                url = "https://mobile.app.example/test_api/Supplier/pay_detail";
                break;
            case "SupplierChild":
                url = "https://mobile.app.example/test_api/SupplierChild/pay_detail";
                break;
        }
        // Tagging the request with this activity lets OkGo cancel it by tag.
        PostRequest<String> postRequest = OkGo.<String>post(url+"?record_id="+record_id).tag(this);
        postRequest.params("token", token);
        postRequest.execute(callback);
    }

    /**
     * 移除重复项
     */
    public static List buildListWayFourth(List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> list) {
        // For each position i, the inner loop walks from the end back toward i and removes every
        // later item with the same attr_name. Walking backward keeps removals from shifting items
        // that have not yet been compared, so the first occurrence of each name survives.
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                // For the names A, B, A, C, B, the pass with i = 0 removes the second A, giving A,
                // B, C, B. The pass with i = 1 then removes the last B, leaving A, B, C.
                if (list.get(j).getAttr_name().equals(list.get(i).getAttr_name())) {
                    list.remove(j);
                }
            }
        }
        // The returned list is the caller's own list, now shortened, and it is returned as a raw
        // List.
        return list;
    }

}
