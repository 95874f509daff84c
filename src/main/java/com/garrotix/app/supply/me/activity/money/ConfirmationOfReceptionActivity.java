/*
 * Shows one settlement record for a supply order and lets a supplier accept or reject it. Each
 * onResume posts the record id taken from the starting intent to a detail endpoint; the response
 * callback fills the order fields, relabels and hides rows by payment type, loads the child detail
 * lines into the list, sums their amounts, and feeds de-duplicated model attributes into a popup
 * list opened from the icon. Child lines marked as committed are kept in list_model and, with the
 * record and order ids, handed to PerfectMoneyActivity. When permission 18 is held and nothing is
 * committed, the submit path is shown instead; submitting checks the remark, posts the state as
 * JSON, and finishes on success.
 */
package com.garrotix.app.supply.me.activity.money;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.ConfirmationOfReceptionAdapter;
import com.garrotix.app.supply.me.adapter.PopupWindowMoneyAdapter;
import com.garrotix.app.supply.me.bean.ConfirmationOfReceptionAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in the fields below: ange holds the chosen verdict, order_id and list_model
 * are filled by each detail response, and isUploadDataSuccess gates submission.
 */
public class ConfirmationOfReceptionActivity extends BaseActivity {

    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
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
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.tv_ce_ion)
    TextView tv_ce_ion;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.edit_text)
    EditText edit_text;
    //适配器
    private ConfirmationOfReceptionAdapter adapter;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.ll_reject)
    LinearLayout ll_reject;//驳回反馈控件

    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;//特殊要求控件

    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;//抵押控件

    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;//抵押控件

    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;//反馈控件
    @BindView(R.id.tv_feedback_party)
    TextView tv_feedback_party;//反馈方
    @BindView(R.id.tv_feedback)
    TextView tv_feedback;//反馈原因
    @BindView(R.id.tv_feedback_time)
    TextView tv_feedback_time;//反馈时间

    @BindView(R.id.tv_special)
    TextView tv_special;//特殊要求

    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;

    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.rb)
    RadioButton rb;
    @BindView(R.id.rb_1)
    RadioButton rb_1;

    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    /**
     * Verdict sent as "state" on submit: the rb button sets 1 and hides the remark box, rb_1 sets
     * 2 and shows it; checkData only demands a remark for 2.
     */
    int ange = 1;

    /**
     * Rebuilt on every detail response with the child lines whose is_commit is 1; its emptiness
     * decides which buttons appear and it is passed as a Serializable extra, which is why it is
     * typed ArrayList.
     */
    ArrayList<ConfirmationOfReceptionAdapterInfo> list_model = new ArrayList<>();

    PopupWindowMoneyAdapter adapter2;
    RecyclerView xrv;
    private PopupWindow mPopWindow;
    /**
     * Taken from the detail response, so it stays 0 until the first response arrives.
     */
    private int order_id;
    /**
     * Read once in init from the starting intent and used by both the detail request and the
     * submit body.
     */
    private int record_id;
    /**
     * Re-entry guard for UpData: true from the moment a submit is queued, reset to false only when
     * the request fails or the server reports an error, so a second tap while waiting does
     * nothing.
     */
    boolean isUploadDataSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation_of_reception);
        // Binding must come before init and initPopupWindow because both touch bound views; both
        // also run before onResume triggers getData, so adapter and adapter2 exist when the first
        // response is handled.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        initPopupWindow();
    }

    /**
     * Single click handler for every bound button; ll_site has no field of its own and is bound
     * only through this list.
     */
    @OnClick({R.id.Return, R.id.ima_icon, R.id.ll_site, R.id.tv_ce_ion, R.id.tv_submit, R.id.rb, R.id.rb_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:

                finish();
                break;
            case R.id.ima_icon:

                // Tapping the icon toggles the attribute popup anchored under it.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            case R.id.ll_site:

                // Starts MapActivity with no extras; the order coordinates are stored on the
                // UserManager singleton by the detail response instead.
                startActivity(MapActivity.class);
                break;
            case R.id.tv_ce_ion:

                // Hands the record id, the order id from the last response and the committed lines
                // to PerfectMoneyActivity; because onResume refetches, this screen reloads when
                // that activity returns.
                Intent intent = new Intent(context, PerfectMoneyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("record_id", record_id);
                bundle.putInt("order_id", order_id);
                bundle.putSerializable("list_model", list_model);
                intent.putExtras(bundle);

                startActivity(intent);
                break;

            case R.id.rb:
                ange = 1;
                rl_editText.setVisibility(View.GONE);
                break;
            case R.id.rb_1:
                ange = 2;
                rl_editText.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // Rejecting with an empty remark stops here with a toast; otherwise the verdict is
                // posted.
                if (!checkData())
                    return;

                UpData();
                break;


        }
    }

    /**
     * Fetching here rather than in onCreate refreshes the record every time the screen comes back
     * to the front, for example after PerfectMoneyActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        //适配器
        initRecyclerView(rv_list);

        // The starting intent must carry extras; a missing "record_id" key yields 0 from getInt.
        record_id = getIntent().getExtras().getInt("record_id");

        adapter = new ConfirmationOfReceptionAdapter(context);
        rv_list.setAdapter(adapter);

    }

    private void initPopupWindow() {
        // 设置popWindow的布局
        View view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(view);
        // 设置宽高
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击外部PopUpWindow消失
        mPopWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable and focusable so that a
        // touch outside the window dismisses the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);

        xrv = view.findViewById(R.id.xrv);
        init2();
    }

    /**
     * Sets up the popup's list and its adapter; adapter2 is refilled by each detail response.
     */
    public void init2() {

        //适配器
        initRecyclerView(xrv);

        adapter2 = new PopupWindowMoneyAdapter(context);
        xrv.setAdapter(adapter2);

    }

    /**
     * Created lazily on the first getData and reused by every later refresh.
     */
    StringCallback callback;

    /**
     * Posts the record id as a query parameter and the token as a form parameter; the endpoint
     * path depends on the user identity.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jb = JSON.parseObject(response.body());
                    // When onResult reports the response as not usable, nothing on the screen is
                    // changed.
                    if (onResult(jb)) return;
                    JSONObject object = jb.getJSONObject("body");

                    order_id = object.getIntValue("order_id");
                    tv_subject_name.setText(object.getString("subject_name"));//项目名称
                    tv_order_name.setText(object.getString("order_name"));//订单名称
                    tv_create_time.setText(object.getString("subject_time"));//创建时间
                    tv_start_time.setText(object.getString("order_create"));//开始时间
                    tv_order_time.setText(object.getString("order_complete"));//完成时间
                    tv_site.setText(object.getString("order_address"));//地点

                    //订单关联支付方式 1.现金 2.房产抵偿 3.现金加房产抵偿；

                    switch (object.getIntValue("pay_type")) {
                        // Only pay types 1, 2 and 3 are handled; any other value leaves the labels
                        // and row visibility as they were.
                        case 1:
                            tv_way.setText("现金");//支付方式
                            tv_with_rates.setText(object.getString("pay_rate") + " %");//结款比例
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");//结款时限
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            ll_compensate.setVisibility(View.GONE);//抵押控件
                            ll_comp.setVisibility(View.GONE);//抵押价格比例控件
                            ll_explain.setVisibility(View.GONE);//说明控件

                            view4.setVisibility(View.GONE);//分割线
                            view5.setVisibility(View.VISIBLE);//分割线
                            view6.setVisibility(View.GONE);//分割线
                            view7.setVisibility(View.GONE);//分割线

                            break;
                        // Property compensation only: the cash rate and time-limit rows are hidden
                        // and the house price ratio and explanation are shown.
                        case 2:
                            tv_way.setText("房产抵偿");//支付方式
                            tv_comp.setText(object.getString("house_price") + " %");//房产抵偿价格比例
                            tv_quit.setText("房产抵偿价格为开盘价百分比");//房产抵偿价格
                            tv_explain.setText(object.getString("pay_type_dec"));//抵偿说明
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);//抵押控件

                            view4.setVisibility(View.GONE);//分割线
                            view5.setVisibility(View.GONE);//分割线
                            view6.setVisibility(View.GONE);//分割线
                            view7.setVisibility(View.VISIBLE);//分割线
                            break;
                        // Cash plus property: this branch changes no visibility and only relabels,
                        // so rows keep whatever state the layout or an earlier response gave them.
                        case 3:
                            tv_way.setText("现金加房产抵偿");//支付方式
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");//房产抵偿价格

                            tv_compensate.setText(object.getString("house_rate") + " %");//房产抵偿比例

                            tv_comp.setText(object.getString("house_price") + " %");//房产抵偿价格比例
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");//结款时限
                            tv_with_rates.setText(object.getString("pay_rate") + " %");//结款比例
                            tv_explain.setText(object.getString("pay_type_dec"));//抵偿说明
                            break;
                    }

                    // Coordinates are parsed and stored only when both are non-empty strings.
                    if (!StringUtil.isEmpty(object.getString("order_longitude")) && !StringUtil.isEmpty(object.getString("order_latitude"))) {
                        double longitude = Double.parseDouble(object.getString("order_longitude"));
                        double latitude = Double.parseDouble(object.getString("order_latitude"));

                        UserManager.getInstance().setLongitude(longitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }

                    String pay_role = object.getString("pay_role");
                    String pay_create_time = object.getString("pay_create_time");
                    String pay_content = object.getString("pay_content");
                    // The reject feedback block appears only when the response names a feedback
                    // party.
                    if (StringUtil.isEmpty(pay_role)) {

                        ll_reject.setVisibility(View.GONE);
                    } else {
                        ll_reject.setVisibility(View.VISIBLE);
                        tv_feedback_party.setText("反馈方：" + pay_role);
                        tv_feedback.setText(pay_content);
                        tv_feedback_time.setText("反馈时间：" + pay_create_time);

                    }

                    String special_remark = object.getString("special_remark");
                    if (StringUtil.isEmpty(special_remark)) {

                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);

                    }

                    // record_child is a JSON array string; parsing gives null or a list of detail
                    // lines.
                    String record_child = object.getString("record_child");
                    List<ConfirmationOfReceptionAdapterInfo> child = JSON.parseArray(record_child, ConfirmationOfReceptionAdapterInfo.class);
                    if (!ListUtil.isEmpty(child)) {
                        adapter.clear();
                        adapter.addDataList(child);
                        adapter.notifyDataSetChanged();

                        // Amounts are summed as BigDecimal built from each parsed double and
                        // printed with toPlainString, so "1.5" and "2.25" give "总需求量：3.75立方";
                        // empty amounts are skipped. The list and total are replaced only when
                        // child has items.
                        BigDecimal totalPriceSxs = BigDecimal.ZERO;//总需求量
                        for (int i = 0; i < child.size(); i++) {
                            if (!StringUtil.isEmpty(child.get(i).getAmount()))
                                totalPriceSxs = totalPriceSxs.add(BigDecimal.valueOf(Double.parseDouble(child.get(i).getAmount())));
                        }
                        tv_actually_amount.setText("总需求量：" + totalPriceSxs.toPlainString() + "立方");

                    }
                    // Reads back through adapter.getItem, which lines up with child because the
                    // adapter was just reloaded with exactly those lines whenever child is
                    // non-empty.
                    list_model.clear();
                    for (int i = 0; child != null && i < child.size(); i++) {
                        ConfirmationOfReceptionAdapterInfo item = adapter.getItem(i);
                        if (item.getIs_commit() == 1) {
                            list_model.add(item);
                        }
                    }
                    //确定权限
                    if (PermissionUtil.isAuthority(18)) {

                        // With permission 18 and no committed lines, the reviewer sees the
                        // feedback area and the submit button; once any line is committed, only
                        // the button to PerfectMoneyActivity shows. Without the permission, all
                        // three are hidden.
                        if (ListUtil.isEmpty(list_model)) {//没有已提交的明细

                            ll_feedback.setVisibility(View.VISIBLE);
                            tv_ce_ion.setVisibility(View.GONE);
                            tv_submit.setVisibility(View.VISIBLE);

                        } else {
                            ll_feedback.setVisibility(View.GONE);

                            tv_ce_ion.setVisibility(View.VISIBLE);
                            tv_submit.setVisibility(View.GONE);
                        }

                    } else {
                        ll_feedback.setVisibility(View.GONE);

                        tv_ce_ion.setVisibility(View.GONE);
                        tv_submit.setVisibility(View.GONE);
                    }

                    List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> model_attrList = new ArrayList<>();
                    // A second parse gives attribute lists separate from the adapter's items, so
                    // trimming duplicates below works on a fresh list.
                    List<ConfirmationOfReceptionAdapterInfo> longLists = JSON.parseArray(record_child, ConfirmationOfReceptionAdapterInfo.class);
                    for (int i = 0; longLists != null && i < longLists.size(); i++) {
                        List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> order_model_attr = longLists.get(i).getOrder_model_attr();
                        if (!ListUtil.isEmpty(order_model_attr)) {
                            model_attrList.addAll(order_model_attr);
                        }

                    }
                    // The popup icon is shown only when at least one child line carries model
                    // attributes.
                    if (ListUtil.isEmpty(model_attrList)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        ima_icon.setVisibility(View.VISIBLE);

                        adapter2.clear();
                        adapter2.addDataList(buildListWayFourth(model_attrList));
                        adapter2.notifyDataSetChanged();

                    }

                }

                // Network failure only shows a toast; the screen keeps its previous contents.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String url = "";
        // Only the Supplier and SupplierChild identities select an endpoint.
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/pay_detail";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/pay_detail";
                break;
        }
        PostRequest<String> request = OkGo.post(url + "?record_id=" + record_id);
        request.tag(this);
        request.params("token", token);
        request.execute(callback);

    }

    /**
     * Removes, in place, every later entry whose attr_name equals an earlier one, keeping first
     * occurrences in order, and returns the same list. For names A, B, A, C, B: i=0 drops index 2,
     * giving A, B, C, B; i=1 drops index 3, giving A, B, C. Scanning j downward keeps the indices
     * still to visit valid after a removal.
     */
    public static List buildListWayFourth(List<ConfirmationOfReceptionAdapterInfo.ORDER_Model_ATTR> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getAttr_name().equals(list.get(i).getAttr_name())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Submit callback, created lazily on the first UpData and reused for retries.
     */
    StringCallback callback2;

    private void UpData() {
        // A submit already in flight or completed makes further calls return at once.
        if (isUploadDataSuccess) {
            return;
        }
        if (callback2 == null) {
            callback2 = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Set first so the flag holds while the response is examined; it is cleared
                    // again just below if the server rejects the request.
                    isUploadDataSuccess = true;
                    JSONObject jb = JSON.parseObject(response.body());
                    // onResult is called with false here, and on a reported failure the server's
                    // rspMsg from the header is shown instead, re-enabling submission.
                    if (onResult(jb, false)) {
                        JSONObject header = jb.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        isUploadDataSuccess = false;
                        return;
                    }
                    // A successful submit closes the screen, leaving the flag set.
                    ToastUtil.longshow(context, "已提交");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Clearing the flag on a network error lets the user tap submit again.
                    isUploadDataSuccess = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();

        // The remark is read and sent whatever the verdict, even when its box is hidden for ange
        // 1.
        String reason = edit_text.getText().toString();
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/commit_check";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/commit_check";
                break;
        }
        // Unlike the detail request, the token here travels inside the JSON body rather than as a
        // form parameter.
        JSONObject object = new JSONObject();
        object.put("token", token);//供应商 对结算记录校对的key
        object.put("record_id", record_id);//结算记录id
        object.put("state", ange);//是否通过1.通过2.不通过
        object.put("content", reason);//2驳回需要填写的备注
        String s = object.toJSONString();
        PostRequest<String> request = OkGo.post(url);
        request.tag(this).upJson(s).execute(callback2);
        // Marking the submit as started right after queueing it blocks double taps until a
        // callback resets the flag.
        isUploadDataSuccess = true;


    }

    /**
     * Returns true for ange 1 regardless of the remark; for ange 2 an empty remark shows a toast
     * and returns false.
     */
    public boolean checkData() {
        String edit = edit_text.getText().toString();

        if (ange == 1) {


        } else {
            if (StringUtil.isEmpty(edit)) {
                ToastUtil.shortshow(context, "请输入备注!");
                return false;
            }
        }
        return true;
    }
}
