/*
 * Shows a finished order loaded once, when the screen is created, from Design/order_detail.
 * onCreate binds the views, reads order_id, sets up the attribute list and a dropdown popup with
 * its own list, then posts the request. The callback fills names, times, the optional remark and
 * the planned and completed volumes, then parses the same model JSON twice: once as rows for the
 * main list, and once to collect every order_attr entry, de-duplicated by name, for the popup. The
 * icon toggles the popup; tv_examine opens TrainNumberInformationActivity with order_id.
 */
package com.garrotix.app.design.second.activity.demand;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.PopupWindowAdapter;
import com.garrotix.app.supply.second.adapter.OrderAttrAdapter;
import com.garrotix.app.supply.second.bean.OrderAttrAdapterInfo;
import com.garrotix.app.supply.second.bean.ToAuditAdapterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成页面
 */
public class CompletedActivity extends BaseActivity {
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_off)
    TextView tv_off;
    @BindView(R.id.tv_predict)
    TextView tv_predict;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Lives in the popup's own layout, not the activity's, so it is found by hand in
     * initPopupWindow.
     */
    RecyclerView xrv;
    private OrderAttrAdapter adapter;
    StringCallback callback;
    private int order_id;
    private PopupWindow mPopWindow;
    PopupWindowAdapter adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_sjy);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        // init must come before getData because the URL reads order_id, and initPopupWindow must
        // too so adapter2 exists when the response arrives.
        init();
        initPopupWindow();
        getData();
    }
    @OnClick({R.id.Return, R.id.tv_examine,R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_examine:
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", order_id);
                startActivity(TrainNumberInformationActivity.class, bundle);
                break;
            case R.id.ima_icon:
                // A tap while the popup is open closes it; otherwise it opens under the icon.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
        }
    }

    private void init() {
        initRecyclerView(rv);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; a bundle without the key gives 0.
        order_id = bundle.getInt("order_id");
        adapter = new OrderAttrAdapter(context);
        rv.setAdapter(adapter);
    }
    private void initPopupWindow() {
        //    获取自定义布局文件to_audit_dialog.xml的视图
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null, false);
        mPopWindow = new PopupWindow(popupWindow_view);
        mPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);// 设置处理事件
        // Outside-touchable, a background and focus together let a tap outside or the back key
        // dismiss the popup.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());// 设置背景
        mPopWindow.setFocusable(true);// 设置获取焦点
        xrv=(RecyclerView)popupWindow_view.findViewById(R.id.xrv);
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
                    if (onResult(object)){
                        return;
                    }
                    JSONObject body = object.getJSONObject("body");
                    tv_name.setText(body.getString("subject_name"));
                    tv_name2.setText(body.getString("order_name"));
                    tv_time.setText(body.getString("create_time"));
                    tv_time2.setText(body.getString("start_time"));
                    tv_time3.setText(body.getString("finish_time"));
                    String remark = body.getString("special_remark");
                    // The remark row is shown only when there is text.
                    if (StringUtil.isEmpty(remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(remark);
                    }
                    // Float concatenation adds a decimal, so an amount of "12" shows as 12.0; null
                    // or non-numeric text makes Float.parseFloat throw.
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_predict.setText("预计总方量:"+amount+"立方");
                    float actually_amount = Float.parseFloat(body.getString("actually_amount"));
                    tv_off.setText("已完成总方量:"+actually_amount+"立方");
                    String model = body.getString("model");
                    List<OrderAttrAdapterInfo> data = JSON.parseArray(model, OrderAttrAdapterInfo.class);
                    // Appended without clearing, which is fine because this runs once per screen
                    // creation.
                    if (!ListUtil.isEmpty(data)) {
                        adapter.addDataList(data);
                        adapter.notifyDataSetChanged();
                    }
                   List<ToAuditAdapterInfo.ORDER_ATTR> order_attrList=new ArrayList<>();
                    // The same model text, parsed again as a different type to reach each row's
                    // order_attr list.
                    List<ToAuditAdapterInfo> list = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    // The null check in the loop condition covers parseArray returning null.
                    for ( int i=0;list != null && i<list.size();i++){
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = list.get(i).getOrder_attr();
                        if ( !ListUtil.isEmpty(order_attr)) {
                            order_attrList.addAll(order_attr);
                        }
                    }
                    // With no attributes the icon that opens the popup is hidden; otherwise the
                    // popup list is refilled.
                    if (ListUtil.isEmpty(order_attrList)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        adapter2.clear();
                      // Works on order_attrList in place and returns that same list.
                      List<ToAuditAdapterInfo.ORDER_ATTR> listWay= buildListWayFourth(order_attrList);
                        adapter2.addDataList(listWay);
                        adapter2.notifyDataSetChanged();
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // order_id travels in the query string, the token as a form parameter.
        OkGo.<String>post("https://mobile.example/test_api/Design/order_detail?order_id="+order_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    // 按属性名去重
    public static List<ToAuditAdapterInfo.ORDER_ATTR> buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> list) {
        // Keeps the first entry for each attr_name and keeps order: for each i it scans back from
        // the end to i+1, removing matches. Going backward means a removal never shifts an index
        // still to be visited. Example: names a,b,a,c,b; i=0 removes index 2 to give a,b,c,b; i=1
        // removes index 3 to give a,b,c. An entry at i with a null attr_name throws
        // NullPointerException.
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getAttr_name().equals(list.get(i).getAttr_name())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}
