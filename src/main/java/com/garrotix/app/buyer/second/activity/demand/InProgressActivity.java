/*
 * Shows the details of one buyer order. onCreate binds the views and creates three lists: order
 * models in rv_list, order attributes in a popup list, and completion records in rv_adr. getData
 * then posts the order_id from the launching intent, with the stored token, to an endpoint chosen
 * by the user's identity. One StringCallback reads the response's body object, fills every text
 * view, refills the three adapters, and stores the order's coordinates in UserManager. The
 * adapters must exist before getData runs, so the init calls come first in onCreate.
 */
package com.garrotix.app.buyer.second.activity.demand;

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
import com.garrotix.app.buyer.me.activity.TrainNumberInformationActivity;
import com.garrotix.app.buyer.second.adapter.InProgressAdapter;
import com.garrotix.app.buyer.second.adapter.OrderAttrAdapter;
import com.garrotix.app.buyer.second.adapter.PopupWindowAdapter;
import com.garrotix.app.buyer.second.bean.InProgressAdapterInfo;
import com.garrotix.app.buyer.second.bean.OrderAttrAdapterInfo;
import com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Its state is split between the bound views, three adapters created once in onCreate, the popup,
 * and order_id, which is assigned only when getData reads the intent.
 */
public class InProgressActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.ll_adr)
    LinearLayout ll_adr;
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;
    /**
     * Holds the OrderAttrAdapterInfo rows parsed from the response's model array.
     */
    OrderAttrAdapter adapter;
    InProgressAdapter inProgressAdapter;
    /**
     * Built once in initPopupWindow and shown under ima_icon when that icon is tapped.
     */
    private PopupWindow mPopWindow;
    PopupWindowAdapter popupAdapter;
    /**
     * The list inside the popup's content view, looked up in initPopupWindow before init2 attaches
     * popupAdapter to it.
     */
    RecyclerView xrv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_progress);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // init, initPopupWindow and init3 create the adapters that the response callback clears
        // and refills, so all three must run before getData sends the request.
        init();
        initPopupWindow();
        init3();
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_check, R.id.ll_site, R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return://返回
                finish();
                break;
            case R.id.tv_check://查看司机信息
                Bundle bundle = new Bundle();
                // order_id was already read from the intent by getData during onCreate, so it is
                // set before any click arrives.
                bundle.putInt("order_id", order_id);
                startActivity(TrainNumberInformationActivity.class, bundle);
                break;
            case R.id.ll_site://地图
                startActivity(MapActivity.class);
                break;
            case R.id.ima_icon:
                // The same icon both opens and closes the popup, so a second tap hides it.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            default:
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

    StringCallback callback;
    int order_id;

    private void getData() {
        // The callback is built on the first call and reused by later calls.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the response counts as handled and no view is
                    // updated.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    jsonObject = jsonObject.getJSONObject("body");
                    int i = jsonObject.getIntValue("status");
                    // Status codes 1 to 5 each map to a label; any other value leaves tv_type's
                    // previous text in place.
                    switch (i) {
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
                            tv_type.setText("待审核");
                            break;
                    }
                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    tv_order_name.setText(jsonObject.getString("order_name"));
                    tv_time.setText(jsonObject.getString("create_time"));
                    tv_start_time.setText(jsonObject.getString("start_time"));
                    // Both amounts are parsed to float before display, so a value of "12" is shown
                    // as 12.0 in the label.
                    float actuallyDemand = Float.parseFloat(jsonObject.getString("actually_amount"));
                    tv_actually_amount.setText("完成方量：" + actuallyDemand + " 立方");
                    float planDemand = Float.parseFloat(jsonObject.getString("amount"));
                    tv_account.setText("预计方量：" + planDemand + " 立方");
                    tv_site.setText(jsonObject.getString("order_address"));
                    tv_supplier.setText(jsonObject.getString("supplier"));
                    String order_longitude = jsonObject.getString("order_longitude");
                    String order_latitude = jsonObject.getString("order_latitude");
                    // Coordinates are stored only when both are present; otherwise UserManager
                    // keeps whatever values it already held.
                    if (!StringUtil.isEmpty(order_longitude) && !StringUtil.isEmpty(order_latitude)) {
                        double Longitude = Double.parseDouble(order_longitude);
                        UserManager.getInstance().setLongitude(Longitude);
                        double Latitude = Double.parseDouble(order_latitude);
                        UserManager.getInstance().setLatitude(Latitude);
                    }
                    String SpecialRemark = jsonObject.getString("special_remark");
                    // The special-remark row is shown only when the remark is non-empty.
                    if (StringUtil.isEmpty(SpecialRemark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(SpecialRemark);
                    }
                    //第一列表数据
                    String supplier_model = jsonObject.getString("model");
                    // The same model JSON is parsed twice: here as OrderAttrAdapterInfo rows for
                    // rv_list, and again below as ToAuditAdapterInfo to collect each model's
                    // order_attr entries.
                    List<OrderAttrAdapterInfo> lists = JSON.parseArray(supplier_model, OrderAttrAdapterInfo.class);
                    //判断列表是否为空
                    if (ListUtil.isEmpty(lists)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(lists);
                        adapter.notifyDataSetChanged();
                    }
                    //品种规格
                    ArrayList<ToAuditAdapterInfo.ORDER_ATTR> order_attr_list;
                    List<ToAuditAdapterInfo> supplier_models;
                    order_attr_list = new ArrayList<>();
                    supplier_models = JSON.parseArray(supplier_model, ToAuditAdapterInfo.class);
                    // The loop also guards against a null parse result. Attribute lists from all
                    // models are concatenated, so two models with 2 and 3 attributes give 5
                    // entries before filtering.
                    for (int j = 0; supplier_models != null && j < supplier_models.size(); j++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = supplier_models.get(j).getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)) {
                            order_attr_list.addAll(order_attr);
                        }
                    }
                    // This can hide the icon that was just made visible above, so the icon shows
                    // only when at least one model has at least one attribute.
                    if (ListUtil.isEmpty(order_attr_list)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        popupAdapter.clear();
                        // The combined attribute list passes through
                        // FilterRepeatUtil.buyerListWayFourth before it reaches the popup adapter.
                        popupAdapter.addDataList(FilterRepeatUtil.buyerListWayFourth(order_attr_list));
                        popupAdapter.notifyDataSetChanged();
                    }
                    //列表数据
                    String complete_record = jsonObject.getString("complete_record");
                    List<InProgressAdapterInfo> inProgress_lists = JSON.parseArray(complete_record, InProgressAdapterInfo.class);
                    //判断列表是否为空
                    if (ListUtil.isEmpty(inProgress_lists)) {
                        // The whole completion-record section is hidden when there are no records.
                        ll_adr.setVisibility(View.GONE);
                    } else {
                        ll_adr.setVisibility(View.VISIBLE);
                        inProgressAdapter.clear();
                        inProgressAdapter.addDataList(inProgress_lists);
                        inProgressAdapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a network failure the error is logged and a toast shown; the views keep
                    // their previous contents.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };

        }
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        String token = UserManager.getInstance().getToken();
        //需求方 / 需求方子账户
        switch (identity) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/order_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/order_detail";
                break;
        }
        // The launcher must put an int order_id in the extras; Bundle.getInt returns 0 when the
        // key is absent.
        order_id = getIntent().getExtras().getInt("order_id");
        // order_id travels in the query string and the token as a form parameter. Tagging with
        // this activity lets OkGo find the request by that tag.
        OkGo.<String>post(url + "?order_id=" + order_id).tag(this)
                .params("token", token)
                .execute(callback);
    }
    private void initPopupWindow() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        // The popup content comes from the to_audit_dialog layout, sized to wrap its content.
        mPopWindow = new PopupWindow(contentView);
        //设置弹出窗体的宽和高,设置弹出窗体可点击
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        // Together with setOutsideTouchable and setFocusable, a non-null background lets a touch
        // outside the popup dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        // xrv must be found before init2 runs, because init2 sets up this list and attaches
        // popupAdapter to it.
        xrv = contentView.findViewById(R.id.xrv);
        init2();
    }
    /**
     * Creates popupAdapter, which the response callback later clears and refills with the filtered
     * attribute list.
     */
    public void init2() {

        initRecyclerView(xrv);
        popupAdapter = new PopupWindowAdapter(context);
        xrv.setAdapter(popupAdapter);
    }
}
