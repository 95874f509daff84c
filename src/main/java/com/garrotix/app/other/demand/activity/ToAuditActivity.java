/*
 * Shows one order's details. onCreate binds the views, sets up the main list and the drop-down
 * popup, then requests the order detail for the order_id extra. The request URL depends on the
 * stored identity: "Manage" or "ManageChild" sends a request, and any other value sends none. One
 * shared StringCallback fills the header text views, stores the order's coordinates in
 * UserManager, loads the items into adapter and merges every item's order attributes into
 * adapter2. The icon then toggles the popup that shows adapter2's list.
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
import com.garrotix.app.other.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.other.audit.adapter.ToAuditAdapter;
import com.garrotix.app.other.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

public class ToAuditActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rv_list)
    XRecyclerView rv_list;
    /**
     * adapter fills the main list and adapter2 fills the popup's list. Both are created in
     * onCreate before getData sends the request, so the callback can use them.
     */
    ToAuditAdapter adapter;
    PopupWindowAdapter adapter2;
    /**
     * Built on the first getData call and reused after that, so a repeated request shares the same
     * handler.
     */
    StringCallback callback;
    RecyclerView xrv;
    /**
     * Created once in initPopupWindow; the ima_icon click only shows or dismisses it.
     */
    private PopupWindow mPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_audit);

        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        // Order matters: init creates adapter and initPopupWindow creates adapter2, and the
        // response handler started by getData writes to both.
        init();
        initPopupWindow();
        getData();
    }

    @OnClick({R.id.Return, R.id.ll_site,R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            case R.id.ima_icon:
                // A tap while the popup is open closes it; otherwise the popup opens anchored
                // below the icon.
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
        // Pull-to-refresh and load-more are turned off because the list is filled once from a
        // single detail response.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops before reading "body".
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    int status = body.getIntValue("status");
                    // A status outside 1 to 5 leaves tv_type's text as it was.
                    switch (status) {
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
                    tv_supplier.setText(body.getString("supplier"));
                    tv_time.setText(body.getString("create_time"));
                    tv_start_time.setText(body.getString("start_time"));
                    tv_site.setText(body.getString("order_address"));
                    // Coordinates are stored only when both strings are non-empty. For example, a
                    // longitude of "120.5" with an empty latitude stores neither value.
                    if (!StringUtil.isEmpty(body.getString("order_longitude")) && !StringUtil.isEmpty(body.getString("order_latitude"))) {
                        double longitude = Double.parseDouble(body.getString("order_longitude"));
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(body.getString("order_latitude"));
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    // The amount is parsed as a float, so "12" is shown as 12.0 between the fixed
                    // prefix and the unit text.
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_account.setText("总需求量: " + amount + " 立方");
                    String special_remark = body.getString("special_remark");
                    // The special-remark row is hidden when the remark is empty and shown with the
                    // text otherwise.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    List<ToAuditAdapterInfo> list = JSON.parseArray(body.getString("model"), ToAuditAdapterInfo.class);
                    // The adapter is replaced only when the model list is non-empty; an empty or
                    // missing model leaves the earlier rows in place.
                    if (!ListUtil.isEmpty(list)) {
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }

                    List<ToAuditAdapterInfo.ORDER_ATTR> lisWay = new ArrayList<>();
                    // The null check in the loop condition skips the loop when "model" is missing.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> ORDER_ATTR_list = list.get(i).getOrder_attr();
                        if (!ListUtil.isEmpty(ORDER_ATTR_list)) {
                            lisWay.addAll(ORDER_ATTR_list);
                        }
                    }
                    // With no attributes, the icon is hidden so the popup can't be opened.
                    // Otherwise the merged attributes go through
                    // FilterRepeatUtil.otherListWayFourth before they are shown.
                    if (ListUtil.isEmpty(lisWay)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        adapter2.clear();
                        adapter2.addDataList(FilterRepeatUtil.otherListWayFourth(lisWay));
                        adapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request only logs and shows the net_fail toast; the views keep
                    // their current content.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the "order_id" key is absent.
        int order_id = extras.getInt("order_id");
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // The request is tagged with this activity, and the token is sent as a form parameter.
        switch (identity) {
            case "Manage":
                OkGo.<String>post("https://mobile.app.example/test_api/Manage/order_detail?order_id=" + order_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "ManageChild":
                // The child identity also sends the stored subject_id in the query.
                OkGo.<String>post("https://mobile.app.example/test_api/ManageChild/order_detail?subject_id=" + subject_id + "&order_id=" + order_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }

    private void initPopupWindow() {
        // The layout is inflated without a parent, so the popup's width and height come from the
        // two WRAP_CONTENT calls below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(inflate);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        // With a background drawable set, outside touches enabled and focus enabled, a touch
        // outside the popup or the back key dismisses it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        xrv = inflate.findViewById(R.id.xrv);
        init2();

    }

    /**
     * Must run after xrv is found in the inflated popup layout, since it attaches adapter2 to that
     * view.
     */
    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

}
