/*
 * Shows the detail screen for one finance order. onCreate binds the views and builds three lists:
 * the order attribute list, the completion-record list and a drop-down popup list. Then getData
 * posts the order id and subject id, with the user token, to the order_detail endpoint. The shared
 * StringCallback reads the reply's "body" object, fills the text fields, stores the order
 * coordinates in UserManager and loads all three adapters, so every adapter must exist before the
 * reply is handled. The order id from the launching intent is kept in a field so the check button
 * can pass it on.
 */
package com.garrotix.app.finance.demand.activity;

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
import com.garrotix.app.finance.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.finance.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.finance.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.finance.demand.adapter.InProgressAdapter;
import com.garrotix.app.finance.demand.adapter.OrderAttrAdapter;
import com.garrotix.app.finance.demand.bean.InProgressAdapterInfo;
import com.garrotix.app.finance.demand.bean.OrderAttrAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：进行中
 */
public class InProgressActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView               tv_subject_name;      // 科目名称
    @BindView(R.id.tv_order_name)
    TextView               tv_order_name;        // 需求名称
    @BindView(R.id.tv_time)
    TextView               tv_time;              // 下单时间
    @BindView(R.id.tv_site)
    TextView               tv_site;              // 用户地址
    @BindView(R.id.tv_start_time)
    TextView               tv_start_time;        // 开始时间
    @BindView(R.id.tv_special)
    TextView               tv_special;           // 买单消息
    @BindView(R.id.ll_fourth)
    LinearLayout           ll_fourth;            // 买单消息第一页面
    @BindView(R.id.ima_icon)
    ImageView              ima_icon;
    @BindView(R.id.tv_supplier)
    TextView               tv_supplier;          // 供应商
    @BindView(R.id.tv_account)
    TextView               tv_account;           // 预计方量
    @BindView(R.id.tv_actually_amount)
    TextView               tv_actually_amount;   // 完成方量
    @BindView(R.id.tv_type)
    TextView               tv_type;              // 任务状态
    @BindView(R.id.rv_list)
    RecyclerView           rv_list;
    @BindView(R.id.rv_adr)
    RecyclerView           rv_adr;
    @BindView(R.id.ll_adr)
    LinearLayout           ll_adr;
    /**
     * Set from the "order_id" intent extra in getData, then passed unchanged to
     * TrainNumberInformationActivity when tv_check is clicked.
     */
    int                    order_id;             // 订单id
    /**
     * Feeds rv_list with the "model" array, parsed as OrderAttrAdapterInfo.
     */
    OrderAttrAdapter       adapter;
    /**
     * Feeds rv_adr with the "complete_record" array, parsed as InProgressAdapterInfo.
     */
    InProgressAdapter      inProgressAdapter;
    /**
     * Feeds the popup's list; init2 creates it, and initPopupWindow calls init2.
     */
    PopupWindowAdapter     adapter2;
    /**
     * Built on the first getData call and reused by any later call.
     */
    StringCallback         callback;
    private PopupWindow    mPopWindow;
    /**
     * The list inside the inflated popup layout, found in initPopupWindow.
     */
    RecyclerView           xrv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_progress);
        // Must run before the init methods, because they all use views that ButterKnife assigns
        // here.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        initPopupWindow();
        init3();
        // Comes last, so adapter, adapter2 and inProgressAdapter already exist when the reply
        // handler writes into them.
        getData();
    }

    @OnClick({R.id.Return, R.id.ima_icon, R.id.ll_site, R.id.tv_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
                // Toggles the popup: a tap while it is showing closes it, otherwise it opens
                // anchored below the icon.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon); //设置显示位置
                }
                break;
            case R.id.ll_site:          // 导航
                // Started with no extras; getData hands on the order coordinates only by storing
                // them in UserManager.
                startActivity(MapActivity.class);
                break;
            case R.id.tv_check:          // 查看
                Bundle bundle = new Bundle();
                // Sends the id read in getData under the same "order_id" key it arrived with.
                bundle.putInt("order_id", order_id);
                startActivity(TrainNumberInformationActivity.class, bundle);
                break;
        }
    }
    public void init() {
        initRecyclerView(rv_list);
        adapter = new OrderAttrAdapter(context);
        rv_list.setAdapter(adapter);
    }

    public void init3() {
        initRecyclerView(rv_adr);
        inProgressAdapter = new InProgressAdapter(context);
        rv_adr.setAdapter(inProgressAdapter);
    }

    //========================= 网络请求 =========================
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // onResult, inherited from BaseActivity, judges the parsed reply; when it
                    // returns true the handler stops before touching any view.
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject object1 = object.getJSONObject("body");
                    // Maps the numeric status to a label, e.g. 2 becomes "进行中". Any value outside
                    // 1 to 5 leaves tv_type with the text it already had.
                    switch (object1.getIntValue("status")){
                        case 1:
                            tv_type.setText("待确认");
                            break;
                        case 2:
                            tv_type.setText("进行中");
                            break;
                        case 3:
                            tv_type.setText("已完成");
                            break;
                        case 4:
                            tv_type.setText("已废弃");
                            break;
                        case 5:
                            tv_type.setText("审核中");
                            break;
                    }
                    tv_subject_name.setText(object1.getString("subject_name"));
                    tv_order_name.setText(object1.getString("order_name"));
                    tv_time.setText(object1.getString("create_time"));
                    tv_start_time.setText(object1.getString("start_time"));
                    // Amounts are parsed to float and printed with Java's float formatting, so an
                    // actually_amount of "12" shows as "完成方量：12.0 立方".
                    float actually_amount = Float.parseFloat(object1.getString("actually_amount"));
                    tv_actually_amount.setText("完成方量："+actually_amount+ " 立方");
                    float amount = Float.parseFloat(object1.getString("amount"));
                    tv_account.setText("预计方量："+amount+ " 立方");
                    tv_site.setText(object1.getString("order_address"));
                    tv_supplier.setText(object1.getString("supplier"));
                    String order_longitude = object1.getString("order_longitude");
                    String order_latitude = object1.getString("order_latitude");
                    // Coordinates are stored only when both strings are non-empty, so a reply
                    // lacking either one keeps the pair stored earlier.
                    if (!StringUtil.isEmpty(order_longitude) && !StringUtil.isEmpty(order_latitude)) {
                        double longitude = Double.parseDouble(order_longitude);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(order_latitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    String intention_remark = object1.getString("special_remark");
                    // An empty special_remark hides the whole remark block instead of showing an
                    // empty text.
                    if (StringUtil.isEmpty(intention_remark)){
                        ll_fourth.setVisibility(View.GONE);
                    }else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(intention_remark);
                    }

                    String model = object1.getString("model");
                    // The same "model" JSON is parsed twice: here for the main list, and below as
                    // ToAuditAdapterInfo to collect its order_attr entries.
                    List<OrderAttrAdapterInfo> list = JSON.parseArray(model,OrderAttrAdapterInfo.class);
                    // Only a non-empty list replaces the adapter's rows; an empty or missing model
                    // leaves the old rows in place.
                    if (ListUtil.isEmpty(list)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Merges every model entry's order_attr list into one list for the popup,
                    // skipping null or empty lists. For example, entries holding 2 and 3
                    // attributes give 5 items before filtering.
                    List<ToAuditAdapterInfo.ORDER_ATTR> attrInfos = new ArrayList<>();
                    List<ToAuditAdapterInfo> toAuditAdapterInfos = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    for (int j = 0; toAuditAdapterInfos != null && j < toAuditAdapterInfos.size(); j++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attrs = toAuditAdapterInfos.get(j).getOrder_attr();
                        if (!ListUtil.isEmpty(order_attrs)){
                            attrInfos.addAll(order_attrs);
                        }
                    }
                    // Runs after the model check above, so this attribute check sets the icon's
                    // final visibility.
                    if (ListUtil.isEmpty(attrInfos)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // The popup shows what FilterRepeatUtil.financeListWayFourth returns for
                        // the merged list, not attrInfos itself.
                        adapter2.addDataList(FilterRepeatUtil.financeListWayFourth(attrInfos));
                        adapter2.notifyDataSetChanged();
                    }
                    String  complete_record = object1.getString("complete_record");
                    List<InProgressAdapterInfo> infoList =JSON.parseArray(complete_record,InProgressAdapterInfo.class);
                    // An empty or missing complete_record hides the whole record section rather
                    // than showing an empty list.
                    if (ListUtil.isEmpty(infoList)){
                        ll_adr.setVisibility(View.GONE);
                    }else {
                        inProgressAdapter.clear();
                        ll_adr.setVisibility(View.VISIBLE);
                        inProgressAdapter.addDataList(infoList);
                        inProgressAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the reply, then shows the shared network-failure toast; the views keep
                    // their previous content.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        // Read before the request is built and kept in the field for the check button.
        order_id = getIntent().getExtras().getInt("order_id");

        // subject_id and order_id go in the query string, while the token is sent as a form
        // parameter. tag(this) marks the request with this activity so it can be cancelled by tag.
        OkGo.<String>post("https://mobile.app.example/test_api/Finance/order_detail"
                +"?subject_id="+UserManager.getInstance().getSubject_id()+"&order_id="+order_id)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

    /**
     * 创建PopupWindow
     */
    private void initPopupWindow() {
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values set
        // next.
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog , null);
        mPopWindow = new PopupWindow(popupWindow_view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());//注意这里如果不设置，下面的setOutsideTouchable(true);允许点击外部消失会失效
        // Being focusable lets the popup take key input, such as the back key that dismisses it.
        mPopWindow.setFocusable(true);
        xrv = popupWindow_view.findViewById(R.id.xrv);
        // Called here so adapter2 exists as soon as the popup is built, before getData runs.
        init2();
    }

    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

}
