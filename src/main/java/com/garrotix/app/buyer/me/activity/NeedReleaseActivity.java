/*
 * Shows one order's details. onCreate binds the views, sets up the item list and a popup list, and
 * then posts a single request whose JSON reply fills the text fields, the item adapter and the
 * popup adapter. The request URL depends on the account identity held by UserManager, and the
 * order id comes from the launching intent. The popup is built before the request goes out because
 * the success callback writes into its adapter. The icon that opens the popup is hidden when the
 * reply carries no order attributes.
 */
package com.garrotix.app.buyer.me.activity;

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
import com.garrotix.app.buyer.second.adapter.PopupWindowAdapter;
import com.garrotix.app.buyer.second.adapter.ToAuditAdapter;
import com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:待发布
 */

public class NeedReleaseActivity extends BaseActivity {

    @BindView(R.id.ima_icon)
    ImageView ima_icon;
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
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.rv_list)
    XRecyclerView rv_list;
    /**
     * Not bound by ButterKnife; initPopupWindow looks it up in the popup's own inflated layout.
     */
    RecyclerView xrv;

    private PopupWindow mPopWindow;

    /**
     * adapter feeds rv_list on the page, while adapter2 feeds the list inside the popup.
     */
    ToAuditAdapter adapter;
    PopupWindowAdapter adapter2;
    /**
     * Created on the first getData call and reused on any later call.
     */
    StringCallback callback;
    /**
     * Read from the intent extras in getData and appended to the request URL.
     */
    int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_release);
        ButterKnife.bind(this);
        // The order matters: init creates adapter, initPopupWindow creates mPopWindow and
        // adapter2, and only then does getData start the request whose callback uses both
        // adapters.
        initSystemBar(R.color.background_white, true);

        init();
        initPopupWindow();
        getData();
    }

    @OnClick({R.id.Return, R.id.ll_site, R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
                // The icon toggles the popup: a tap while it is showing dismisses it, and
                // otherwise it opens anchored below the icon.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
        }
    }

    public void init() {
        initXRecyclerView(rv_list);
        adapter = new ToAuditAdapter(context);
        // Paging and pull-to-refresh are both off because the whole list arrives in one response.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the reply is not read further and the page keeps
                    // its current contents.
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject jsonObject=object.getJSONObject("body");
                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    tv_order_name.setText(jsonObject.getString("order_name"));
                    tv_time.setText(jsonObject.getString("subject_time"));
                    tv_start_time.setText(jsonObject.getString("start_time"));
                    tv_surplus_time.setText(jsonObject.getString("end_time"));
                    tv_site.setText(jsonObject.getString("order_address"));
                    tv_supplier.setText(jsonObject.getString("supplier"));
                    // The coordinates are stored on the shared UserManager only when both strings
                    // are non-empty; each is then parsed as a double.
                    String order_longitude=jsonObject.getString("order_longitude");
                    String order_latitude=jsonObject.getString("order_latitude");
                    if(!StringUtil.isEmpty(order_longitude)&&!StringUtil.isEmpty(order_latitude)){
                        double longitude=Double.parseDouble(order_longitude);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude=Double.parseDouble(order_latitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }

                    // amount is parsed as a float and printed with Java float formatting. For
                    // example, "12" becomes "总需求量: 12.0 立方" and "3.5" becomes "总需求量: 3.5 立方".
                    float amount=Float.parseFloat(jsonObject.getString("amount"));
                    tv_account.setText("总需求量: "+amount+" 立方");
                    String special=jsonObject.getString("special_remark");
                    // An empty special remark hides the whole ll_fourth row instead of showing a
                    // blank label.
                    if(StringUtil.isEmpty(special)){
                        ll_fourth.setVisibility(View.GONE);
                    }else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special);
                    }

                    List<ToAuditAdapterInfo> list=JSON.parseArray(jsonObject.getString("model"),ToAuditAdapterInfo.class);
                    // The adapter is replaced only for a non-empty model list; an empty or missing
                    // list leaves any rows already shown.
                    if(!ListUtil.isEmpty(list)){
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }

                    // Flattens every item's order_attr list into one list and skips items that
                    // have none. For example, items with 2, 0 and 1 attributes give 3 entries. The
                    // null check in the loop condition covers a missing model.
                    List<ToAuditAdapterInfo.ORDER_ATTR> order_list=new ArrayList<>();
                    for (int i = 0; list != null && i < list.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr=list.get(i).getOrder_attr();
                        if(ListUtil.isEmpty(order_attr)){
                            continue;
                        }else {
                            order_list.addAll(order_attr);
                        }

                    }
                    // With no attributes at all, the icon that opens the popup is hidden;
                    // otherwise adapter2 gets the list as returned by
                    // FilterRepeatUtil.buyerListWayFourth.
                    if(ListUtil.isEmpty(order_list)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        adapter2.clear();
                        adapter2.addDataList(FilterRepeatUtil.buyerListWayFourth(order_list));
                        adapter2.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged and reported with a short toast, and the page's views
                    // keep whatever they already showed.
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        // Main accounts (Purchasing) and child accounts (PurchasingChild) use different endpoints
        // for the same detail query.
        switch (UserManager.getInstance().getIdentity()) {
            //主账号
            case "Purchasing":
                url = "https://api.example/test_api/Demander/wait_detail";
                break;
            //子账号
            case "PurchasingChild":
                url = "https://api.example/test_api/DemanderChild/wait_detail";
                break;
        }
        String token=UserManager.getInstance().getToken();
        // Requires the starting intent to carry extras; getInt returns 0 when order_id is absent.
        order_id = getIntent().getExtras().getInt("order_id");

        // order_id travels in the query string and the token as a POST parameter. The tag ties the
        // request to this activity so it can be cancelled by that tag.
        OkGo.<String>post(url+"?order_id="+order_id)
                .tag(this)
                .params("token", token)
                .execute(callback);

    }

    private void initPopupWindow() {
        // Inflated without a parent; the WRAP_CONTENT width and height set below decide the
        // popup's size.
        View view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        // With a background drawable set and outside touches enabled, a tap outside the popup
        // dismisses it; focusable lets the popup take input focus.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        xrv = view.findViewById(R.id.xrv);
        init2();
    }

    /**
     * Must run before any response arrives, because onSuccess writes into adapter2.
     */
    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }
}
