/*
 * Shows the detail of one completed order, including its finish time; the order's id comes from
 * the launching intent's extras. init reads order_id and prepares the main list, initPopupWindow
 * builds the drop-down attribute list, and getData posts one request chosen by the user identity
 * in UserManager. The response fills the text views and the OrderAttrAdapter list. It also fills
 * the popup, which gets the order attributes with repeated names removed by otherListWayFourth.
 * Clicks close the screen, open the map, toggle the popup, or open TrainNumberInformationActivity
 * for the same order.
 */
package com.garrotix.app.other.demand.activity;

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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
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
import com.garrotix.app.other.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.other.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.other.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.other.demand.adapter.OrderAttrAdapter;
import com.garrotix.app.other.demand.bean.OrderAttrAdapterInfo;

import java.util.ArrayList;
import java.util.List;

public class AccomplishActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_surplus_time)
    TextView tv_surplus_time;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.rv_list)
    XRecyclerView rv_list;

    /**
     * Main list adapter, filled from the model array parsed as OrderAttrAdapterInfo.
     */
    OrderAttrAdapter adapter;

    PopupWindowAdapter popupAdapter;
    private PopupWindow mPopWindow;
    RecyclerView xrv;

    /**
     * Read in init before getData builds the URL, and passed on when tv_check is tapped.
     */
    int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accomplish);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        // init must precede getData because getData reads order_id; both adapters must also exist
        // before the response arrives.
        init();
        initPopupWindow();

        getData();
    }

    /**
     * Four ids share this handler; tv_check is the only one that passes data to the next screen.
     */
    @OnClick({R.id.Return, R.id.ll_site, R.id.ima_icon, R.id.tv_check})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            case R.id.ima_icon:
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            case R.id.tv_check:
                Bundle bundle = new Bundle();
                // The next screen gets the same order_id key this screen was started with.
                bundle.putInt("order_id", order_id);
                startActivity(TrainNumberInformationActivity.class, bundle);
                break;
        }
    }

    public void init() {
        Bundle bundle = getIntent().getExtras();
        // The extras must be present; Bundle.getInt returns 0 when the order_id key is absent from
        // a present bundle.
        order_id = bundle.getInt("order_id");
        initXRecyclerView(rv_list);
        adapter = new OrderAttrAdapter(context);
        // Paging and pull-to-refresh are off; rows come only from the one detail response.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);

    }

    StringCallback callback;

    private void getData() {
        if (callback == null) {
            // Built once and reused on later getData calls.
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When BaseActivity's onResult returns true, the rest is skipped and the views
                    // stay as laid out.
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject body = object.getJSONObject("body");
                    // Codes 1 to 5 each select a fixed label, e.g. 3 gives 已完成; other codes leave
                    // tv_type untouched.
                    switch (body.getIntValue("status")) {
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

                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_order_name.setText(body.getString("order_name"));
                    tv_time.setText(body.getString("create_time"));
                    tv_start_time.setText(body.getString("start_time"));
                    // finish_time is shown in tv_surplus_time.
                    tv_surplus_time.setText(body.getString("finish_time"));
                    tv_site.setText(body.getString("order_address"));
                    tv_supplier.setText(body.getString("supplier"));

                    // Both coordinates must be non-empty before either is parsed and stored on
                    // UserManager; otherwise earlier stored values remain.
                    if (!StringUtil.isEmpty(body.getString("order_longitude")) && !StringUtil.isEmpty(body.getString("order_latitude"))) {
                        double order_longitude =Double.parseDouble(body.getString("order_longitude"));
                        UserManager.getInstance().setLongitude(order_longitude);
                        double order_latitude =Double.parseDouble(body.getString("order_latitude"));
                        UserManager.getInstance().setLatitude(order_latitude);
                    }

                    // Parsed as float, so a value of "7" displays as 7.0.
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_account.setText("总需求量: " + amount + " 立方");
                    String special_remark = body.getString("special_remark");
                    // An empty remark hides its whole row.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    // The same model string is parsed twice: as OrderAttrAdapterInfo for the main
                    // list, and as ToAuditAdapterInfo to collect order_attr entries for the popup.
                    String model = body.getString("model");
                    List<OrderAttrAdapterInfo>orderAttrList = JSON.parseArray(model, OrderAttrAdapterInfo.class);
                    // An empty or missing array leaves the main list's earlier rows untouched.
                    if (!ListUtil.isEmpty(orderAttrList)) {
                        adapter.clear();
                        adapter.addDataList(orderAttrList);
                        adapter.notifyDataSetChanged();
                    }

                    List<ToAuditAdapterInfo.ORDER_ATTR> list = new ArrayList<>();

                    List<ToAuditAdapterInfo> orderAttrList2 = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    // A null parse result ends the loop at once and leaves list empty.
                    for (int i = 0; orderAttrList2 != null && i < orderAttrList2.size(); i++) {
                        ToAuditAdapterInfo model2 = orderAttrList2.get(i);
                        List<ToAuditAdapterInfo.ORDER_ATTR> data = model2.getOrder_attr();
                        if (!ListUtil.isEmpty(data)) {
                            list.addAll(data);
                        }
                    }
                    // With no attributes the icon is hidden so the popup cannot open; otherwise
                    // the popup is refilled with the first entry of each attribute name.
                    if (ListUtil.isEmpty(list)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        popupAdapter.clear();
                        popupAdapter.addDataList(otherListWayFourth(list));
                        popupAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A failure only logs and shows a toast; the views keep their prior contents.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // Manage sends order_id only, ManageChild adds subject_id, and other identities send
        // nothing. The token goes as a form parameter, and tag(this) links the request to this
        // activity.
        switch (UserManager.getInstance().getIdentity()) {
            case "Manage":
                OkGo.<String>post("https://api.example/test_api/Manage/order_detail?order_id=" + order_id)
                        .tag(this).params("token", token).execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://api.example/test_api/ManageChild/order_detail?subject_id=" + subject_id + "&order_id=" + order_id)
                        .tag(this).params("token", token).execute(callback);
                break;
        }
    }

    private void initPopupWindow() {
        // Inflated without a parent, so the popup's own WRAP_CONTENT sizes apply.
        View view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);

        mPopWindow = new PopupWindow(view);

        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopWindow.setOutsideTouchable(true);
        // The background, together with outside-touchable and focusable, lets an outside touch or
        // the back key dismiss the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);

        xrv = view.findViewById(R.id.xrv);
        init2();

    }

    /**
     * Requires xrv from initPopupWindow; it sets the list's layout and attaches popupAdapter.
     */
    public void init2() {
        initRecyclerView(xrv);
        popupAdapter = new PopupWindowAdapter(context);
        xrv.setAdapter(popupAdapter);
    }

    // Removes later entries whose attribute name repeats an earlier one
    public static List otherListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> list) {
        // Works in place and returns the same list object, keeping the first entry of each name in
        // its original order. j walks down from the end, so a removal never shifts an index that
        // has not been checked yet. Example with names [A, B, A, C, B]: i=0 removes index 2,
        // giving [A, B, C, B]; i=1 removes index 3, giving [A, B, C]; i=2 has no j left.
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if ((list.get(j).getAttr_name()).equals(list.get(i).getAttr_name())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


}
