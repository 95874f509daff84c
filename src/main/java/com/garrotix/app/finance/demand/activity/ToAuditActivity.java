/*
 * Shows an order awaiting audit. onCreate binds the views, sets up a list with refresh and
 * load-more turned off, builds a drop-down popup, and then getData posts the order id and subject
 * id, with the user token, to the order_detail endpoint. The reply's "body" object fills the text
 * fields and stores the order coordinates in UserManager. It also fills the main list from the
 * "model" array and the popup from the order_attr entries of every model item. Both adapters must
 * exist before the reply is handled, which the order of calls in onCreate ensures.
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
import com.garrotix.app.finance.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.finance.audit.adapter.ToAuditAdapter;
import com.garrotix.app.finance.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：待审核订单
 */
public class ToAuditActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView           tv_subject_name;        // 科目名称
    @BindView(R.id.tv_order_name)
    TextView           tv_order_name;          // 需求名称
    @BindView(R.id.tv_supplier)
    TextView           tv_supplier;            // 供应商
    @BindView(R.id.tv_time)
    TextView           tv_time;                // 下单时间
    @BindView(R.id.tv_site)
    TextView           tv_site;
    @BindView(R.id.tv_account)
    TextView           tv_account;           // 总需求量
    @BindView(R.id.tv_start_time)
    TextView           tv_start_time;        // 开始时间
    @BindView(R.id.tv_special)
    TextView           tv_special;           // 买单消息
    @BindView(R.id.ll_fourth)
    LinearLayout       ll_fourth;            // 买单消息第一页面
    @BindView(R.id.rv_list)
    XRecyclerView      rv_list;
    @BindView(R.id.tv_type)
    TextView           tv_type;              // 任务状态
    @BindView(R.id.ima_icon)
    ImageView          ima_icon;
    /**
     * Main list adapter, fed with the "model" array parsed as ToAuditAdapterInfo.
     */
    ToAuditAdapter     adapter;
    /**
     * Popup list adapter, created by init2 when initPopupWindow runs.
     */
    PopupWindowAdapter adapter2;
    /**
     * Built on the first getData call and reused by any later call.
     */
    StringCallback     callback;
    private PopupWindow           mPopWindow;
    RecyclerView xrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_audit);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        // Runs before getData, so adapter2 exists when the reply arrives.
        initPopupWindow();
        getData();
    }

    @OnClick({R.id.Return, R.id.ima_icon, R.id.ll_site})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
                // Toggles the popup: a tap while it is showing closes it, otherwise it opens below
                // the icon.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon); //设置显示位置
                }
                break;
            case R.id.ll_site:          // 导航
                // Started with no extras; getData passes the order location on only through
                // UserManager.
                startActivity(MapActivity.class);
                break;
        }
    }
    public void init() {
        initXRecyclerView(rv_list);
        adapter = new ToAuditAdapter(context);
        // Pull-to-refresh and load-more are both off, so the list shows only what a single reply
        // delivers.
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
                    // When onResult, inherited from BaseActivity, returns true for the parsed
                    // reply, no view is updated.
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject object1 = object.getJSONObject("body");
                    // Maps the numeric status to a label, e.g. 5 becomes "审核中". Any other value
                    // leaves tv_type unchanged.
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
                    tv_supplier.setText(object1.getString("supplier"));
                    tv_time.setText(object1.getString("create_time"));
                    tv_start_time.setText(object1.getString("start_time"));
                    tv_site.setText(object1.getString("order_address"));
                    String order_longitude = object1.getString("order_longitude");
                    String order_latitude = object1.getString("order_latitude");
                    // Stored only when both coordinates are non-empty; otherwise the previously
                    // stored pair stays.
                    if (!StringUtil.isEmpty(order_longitude) && !StringUtil.isEmpty(order_latitude)) {
                        double longitude = Double.parseDouble(order_longitude);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(order_latitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    // Parsed to float before display, so an amount of "30" shows as "总需求量: 30.0
                    // 立方".
                    float amount = Float.parseFloat(object1.getString("amount"));
                    tv_account.setText("总需求量: "+amount+ " 立方");
                    String intention_remark = object1.getString("special_remark");
                    // An empty remark hides the whole remark block.
                    if (StringUtil.isEmpty(intention_remark)){
                        ll_fourth.setVisibility(View.GONE);
                    }else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(intention_remark);
                    }

                    String  model= object1.getString("model");
                    List<ToAuditAdapterInfo> list = JSON.parseArray(model,ToAuditAdapterInfo.class);
                    // Only a non-empty model list replaces the rows; an empty or missing one
                    // leaves the list as it was.
                    if (!ListUtil.isEmpty(list)){
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                    List<ToAuditAdapterInfo.ORDER_ATTR> attrInfos = new ArrayList<>();
                    // Reuses the list parsed above, and the null test in the loop condition covers
                    // a missing "model". For example, two items with 1 and 4 attributes give 5
                    // merged entries.
                    for (int j = 0; list != null && j < list.size(); j++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attrs = list.get(j).getOrder_attr();
                        if (!ListUtil.isEmpty(
                                order_attrs)){
                            attrInfos.addAll(order_attrs);
                        }
                    }
                    // With no attributes the icon is hidden; the else branch refills the popup and
                    // leaves the icon's visibility as it was.
                    if (ListUtil.isEmpty(attrInfos)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        adapter2.clear();
                        // The popup shows the result of FilterRepeatUtil.financeListWayFourth, not
                        // the merged list itself.
                        adapter2.addDataList(FilterRepeatUtil.financeListWayFourth(attrInfos));
                        adapter2.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the reply and shows the shared network-failure toast; the views keep
                    // their earlier content.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        // A local variable here, since no click handler on this screen needs the id later.
        int order_id = getIntent().getExtras().getInt("order_id");
        // subject_id and order_id go in the query string and the token as a form parameter;
        // tag(this) ties the request to this activity for cancelling by tag.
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
        // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT values that
        // follow.
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog , null);
        mPopWindow = new PopupWindow(popupWindow_view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());//注意这里如果不设置，下面的setOutsideTouchable(true);允许点击外部消失会失效
        mPopWindow.setFocusable(true);
        xrv = popupWindow_view.findViewById(R.id.xrv);
        // Creates adapter2 as soon as the popup exists, so it is ready before getData's reply
        // fills it.
        init2();
    }

    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }
}
