/*
 * Shows the detail of one order awaiting review, reached with an "order_id" extra in the launching
 * intent. onCreate binds the views, sets up the item list and a popup list, and then posts one
 * request; its callback fills the text fields, the item list and the popup list from the response
 * body. The endpoint and query parameters depend on the identity held by UserManager. The callback
 * also stores the order's coordinates in UserManager, and the icon beside the list opens or closes
 * a popup that lists the order attributes of all items.
 */
package com.garrotix.app.build.demand.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.garrotix.app.build.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.build.audit.adapter.ToAuditAdapter;
import com.garrotix.app.build.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

public class ToAuditActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;//需求单名称
    @BindView(R.id.tv_time)
    TextView tv_time;//提交时间
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;//要求开始时间
    @BindView(R.id.tv_site)
    TextView tv_site;//地址
    @BindView(R.id.tv_account)
    TextView tv_account;//总需求量
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;//供应方
    @BindView(R.id.tv_special)
    TextView tv_special;//特别备注
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;//特别备注
    @BindView(R.id.ima_icon)
    ImageView ima_icon;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.rv_list)
    XRecyclerView rv_list;
    /**
     * Shows the order's items; it is only refilled when a response carries a non-empty "model"
     * list.
     */
    ToAuditAdapter adapter;

    private PopupWindow mPopWindow;//弹出框
    /**
     * Lists the combined order attributes inside the popup; it is filled by the same response as
     * adapter.
     */
    PopupWindowAdapter adapter2;//弹出框适配器

    /**
     * List found inside the popup's content view, not in the activity layout.
     */
    RecyclerView xrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_audit);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        // init and initPopupWindow must run before getData, because the response callback writes
        // into adapter, adapter2 and mPopWindow's list.
        init();
        initPopupWindow();
        getData();
    }

    @OnClick({R.id.Return, R.id.ima_icon,R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
                // The icon toggles the popup: a first tap drops it below the icon and a second tap
                // dismisses it.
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
        // The whole item list arrives in one response, so paging and pull-to-refresh are both
        // turned off.
        rv_list.setLoadingMoreEnabled(false);//设置为底部上拉不加载更多
        rv_list.setPullRefreshEnabled(false);//设置头部下拉不刷新数据
        rv_list.setAdapter(adapter);
    }

    /**
     * Created lazily on the first getData call and reused by later calls.
     */
    StringCallback callback;

    /**
     * 待审核详情
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String responseBody = response.body();
                    JSONObject jsonObject = JSON.parseObject(responseBody);
                    // When onResult returns true, the handler stops here and no view is touched.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject jsonObjectBody = jsonObject.getJSONObject("body");

                    tv_type.setText("待审核");
                    tv_subject_name.setText(jsonObjectBody.getString("subject_name"));
                    tv_order_name.setText(jsonObjectBody.getString("order_name"));
                    tv_supplier.setText(jsonObjectBody.getString("supplier"));
                    tv_time.setText(jsonObjectBody.getString("create_time"));
                    tv_start_time.setText(jsonObjectBody.getString("start_time"));
                    tv_site.setText(jsonObjectBody.getString("order_address"));

                    String order_longitude = jsonObjectBody.getString("order_longitude");
                    String order_latitude = jsonObjectBody.getString("order_latitude");
                    // Coordinates are stored only when both strings are non-empty, because either
                    // empty string would make parseDouble throw.
                    if (!StringUtil.isEmpty(order_longitude) && !StringUtil.isEmpty(order_latitude)) {
                        /*** 经度 */
                        double longitude = Double.parseDouble(order_longitude);
                        UserManager.getInstance().setLongitude(longitude);
                        /*** 纬度 */
                        double latitude = Double.parseDouble(order_latitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }

                    // The amount string goes through float and back, so "12" is displayed as
                    // "总需求量: 12.0 立方".
                    float account = Float.parseFloat(jsonObjectBody.getString("amount"));
                    tv_account.setText("总需求量: " + account + " 立方");
                    final String special = jsonObjectBody.getString("special_remark");
                    // The special-remark row is hidden when the remark is empty and shown with its
                    // text otherwise.
                    if (StringUtil.isEmpty(special)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special);
                    }
                    List<ToAuditAdapterInfo> items = JSON.parseArray(jsonObjectBody.getString("model"), ToAuditAdapterInfo.class);

                    // An empty or missing "model" list leaves the rows already shown in place
                    // instead of clearing them.
                    if (!ListUtil.isEmpty(items)) {
                        adapter.clear();
                        adapter.addDataList(items);
                        adapter.notifyDataSetChanged();
                    }
                    // Gathers the order_attr lists of every item into one list; the items != null
                    // check in the loop condition makes a missing "model" list give an empty
                    // result.
                    List<ToAuditAdapterInfo.ORDER_ATTR> list = new ArrayList<>();
                    for (int i = 0; items != null && i < items.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = items.get(i).getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)) {
                            list.addAll(order_attr);
                        }
                    }
                    // Without any attributes the icon is hidden, so the popup cannot be opened.
                    if (ListUtil.isEmpty(list)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // The combined attributes pass through FilterRepeatUtil.buildListWayFourth
                        // before the popup shows them.
                        adapter2.addDataList(FilterRepeatUtil.buildListWayFourth(list));
                        adapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a network error the response is logged and a toast is shown; the views
                    // keep their previous content.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Only the two identity values below send a request; for any other identity nothing is
        // posted and the screen stays unfilled.
        String url = "";
        String token = UserManager.getInstance().getToken();
        // Bundle.getInt returns 0 when the key is absent.
        int order_id = getIntent().getExtras().getInt("order_id");//需求订单Id
        int subject_id = UserManager.getInstance().getSubject_id();
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction":
                url = "https://mobile.api.example/test_api/Developer/order_detail";
                // order_id travels in the query string, while the token is sent as a form
                // parameter; tagging with this groups the request under this activity.
                OkGo.<String>post(url + "?order_id=" + order_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "CustomConstruction":
                url = "https://mobile.api.example/test_api/DeveloperChild/order_detail";
                // The child-account endpoint also needs the subject_id from UserManager.
                OkGo.<String>post(url + "?order_id=" + order_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }


    }

    private void initPopupWindow() {
        // The view is inflated without a parent, so the popup's width and height are set
        // explicitly below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);//外部可点击,消失
        // A background drawable is set together with outside touchability so that taps outside the
        // popup dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // A focusable popup takes input focus, which lets the back key dismiss it.
        mPopWindow.setFocusable(true);
        xrv = contentView.findViewById(R.id.xrv);
        // init2 uses xrv, so it must come after the findViewById above.
        init2();
    }

    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }
}
