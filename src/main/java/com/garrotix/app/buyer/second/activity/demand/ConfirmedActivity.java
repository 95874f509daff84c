/*
 * Shows one order's details and its item list. onCreate binds the views, sets up the list and a
 * drop-down popup list, then posts a request for the order. The single StringCallback fills the
 * header fields, status label and list adapter from the response body. It then merges every item's
 * order_attr entries, filters them through FilterRepeatUtil.buyerListWayFourth and shows them in
 * the popup adapter, hiding ima_icon when there are none. The endpoint is picked from the user's
 * identity, and the order id comes from the launching intent's "order_id" extra.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.second.adapter.PopupWindowAdapter;
import com.garrotix.app.buyer.second.adapter.ToAuditAdapter;
import com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmedActivity extends BaseActivity {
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
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rv_list)
    XRecyclerView rv_list;
    /**
     * Created on the first getData call and reused on later calls.
     */
    StringCallback callback;
    ToAuditAdapter adapter;

    /**
     * Built once in initPopupWindow; onClick toggles it below ima_icon.
     */
    private PopupWindow mPopWindow;
    PopupWindowAdapter adapter2;
    RecyclerView xrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks the views up in it. init and
        // initPopupWindow create the adapters, so they must run before getData, whose callback
        // fills them.
        setContentView(R.layout.activity_confirmed2);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        initPopupWindow();

        getData();
    }

    @OnClick({R.id.Return, R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon: //弹出框
                // Tapping the icon while the popup is open closes it instead of showing it again.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
        }
    }

    public void init() {
        initXRecyclerView(rv_list);
        adapter = new ToAuditAdapter(context);
        // Pull-to-refresh and load-more are both off, so the list shows only what one response
        // holds.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }

    private void initPopupWindow() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(inflate);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches and focus let a tap elsewhere or the back key close the popup; the empty
        // drawable gives it a background for that.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        // xrv is looked up in the inflated popup content, not the activity layout, so ButterKnife
        // does not bind it.
        xrv = (RecyclerView) inflate.findViewById(R.id.xrv);

        // init2 uses xrv, so it must run after the lookup above.
        init2();
    }

    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // onResult is a BaseActivity check; when it returns true, the response is
                    // treated as handled and no view changes.
                    if (onResult(object))
                        return;
                    JSONObject body = object.getJSONObject("body");

                    // Status codes 1 to 5 each set one fixed label. Any other value leaves
                    // tv_type's text as it was.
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
                            tv_type.setText("待审核");
                            break;
                    }
                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_order_name.setText(body.getString("order_name"));
                    tv_supplier.setText(body.getString("supplier"));
                    tv_time.setText(body.getString("create_time"));
                    String start_time = body.getString("start_time");
                    tv_start_time.setText(start_time);
                    // amount arrives as a string and is shown as a float, so "12" displays as 12.0
                    // in the total line.
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_account.setText("总需求量: " + amount + " 立方");

                    String special = body.getString("special_remark");
                    // The special-remark row is hidden when the remark is empty and shown with its
                    // text otherwise.
                    if (StringUtil.isEmpty(special)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special);
                    }


                    List<ToAuditAdapterInfo> data = JSON.parseArray(body.getString("model"), ToAuditAdapterInfo.class);
                    // An empty or missing model array returns early: the previous list and popup
                    // contents stay, and ima_icon's visibility is not updated.
                    if (ListUtil.isEmpty(data)) {
                        return;
                    }
                    adapter.clear();
                    adapter.addDataList(data);
                    adapter.notifyDataSetChanged();

                    // Flattens the attributes of all items. For example, items with 2, none and 3
                    // order_attr entries give a listAll of 5 before filtering.
                    List<ToAuditAdapterInfo.ORDER_ATTR> listAll = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = data.get(i).getOrder_attr();
                        if (ListUtil.isEmpty(order_attr)) {
                            continue;
                        }
                        listAll.addAll(order_attr);
                    }
                    if (ListUtil.isEmpty(listAll)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // The adapter is cleared first so repeated loads replace the popup rows
                        // instead of appending to them.
                        adapter2.addDataList(FilterRepeatUtil.buyerListWayFourth(listAll));
                        adapter2.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);

                    // Failure logs the response and shows a network-failure toast; the views keep
                    // what they held.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // Purchasing and PurchasingChild select different endpoints for the same detail request.
        switch (identity) {
            case "Purchasing"://采购员
                url = "https://mobile.app.example/test_api/Demander/order_detail";
                break;
            case "PurchasingChild":    //采购子账户
                url = "https://mobile.app.example/test_api/DemanderChild/order_detail";
                break;
        }
        // The order id is read as an int from the intent extras and appended to the URL, while the
        // token is sent as a request parameter.
        PostRequest<String> request = OkGo.post(url + "?order_id=" + (getIntent().getExtras().getInt("order_id")));

        // Tagging with this activity groups the request under it for cancellation by tag.
        request.tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
