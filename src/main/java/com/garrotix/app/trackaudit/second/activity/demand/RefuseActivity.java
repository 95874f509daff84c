/*
 * Shows the detail of one demand order and, in a popup, the distinct attribute names used across
 * its items. onCreate binds the views, reads order_id and sets up the item list, builds the popup
 * with its own list and adapter, and then posts one request. The callback fills the header fields,
 * the item adapter and the popup adapter from the response body, so the popup adapter must exist
 * before getData runs, which is why initPopupWindow comes first. The icon that opens the popup is
 * hidden when no item carries any attribute.
 */
package com.garrotix.app.trackaudit.second.activity.demand;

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
import com.blankj.utilcode.util.StringUtils;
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
import com.garrotix.app.supply.second.adapter.ToAuditAdapter;
import com.garrotix.app.supply.second.bean.ToAuditAdapterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求 审核
 */
public class RefuseActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.ll_reject)
    LinearLayout ll_reject;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.tv_reject)
    TextView tv_reject;
    @BindView(R.id.rv)
    RecyclerView rv;
    // 弹窗列表
    RecyclerView xrv;
    private PopupWindow mPopWindow;
    private ToAuditAdapter adapter;
    // 需求id
    private int order_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_sjy);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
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
            // Toggles the popup: a second tap on the icon while it is showing closes it instead of
            // reopening it.
            case R.id.ima_icon:
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }

                break;
        }
    }


    private void init() {
        // Bundle.getInt yields 0 if order_id is absent, and the request is then sent with
        // order_id=0.
        order_id = getIntent().getExtras().getInt("order_id");

        initRecyclerView(rv);
        adapter = new ToAuditAdapter(context);
        rv.setAdapter(adapter);
    }

    // callback
    StringCallback callback;
    /**
     * 获取数据
     */
    private void getData(){
        // The callback is built once and kept in a field, so repeated calls to getData reuse the
        // same handler.
        if (callback == null) {
            callback = new StringCallback(){
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When the base class's onResult returns true for this response, the handler
                    // stops and no view is touched.
                    if (onResult(jsonObject)) {
                        return;
                    }

                    JSONObject body = jsonObject.getJSONObject("body");
                    tv_name.setText(body.getString("subject_name"));
                    tv_name2.setText(body.getString("order_name"));
                    tv_time.setText(body.getString("create_time"));
                    tv_time2.setText(body.getString("start_time"));

                    String special_remark = body.getString("special_remark");
                    // The special-remark row is shown only when the remark has text, and is hidden
                    // otherwise.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    }else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    // 总计
                    double amount = Double.parseDouble(body.getString("amount"));
                    // The amount arrives as a string and is shown as a double, so "12" displays as
                    // 总需求量: 12.0 立方.
                    tv_all.setText("总需求量: "+amount+" 立方");

                    String refuse_reason = body.getString("refuse_reason");
                    // The reject row is only ever made visible here; its starting visibility comes
                    // from the layout.
                    if (!StringUtils.isEmpty(refuse_reason)) {
                        ll_reject.setVisibility(View.VISIBLE);
                        tv_reject.setText(refuse_reason);
                    }

                    String model = body.getString("model");
                    List<ToAuditAdapterInfo> list = JSON.parseArray(model,ToAuditAdapterInfo.class);
                    // An empty or missing item list shows a toast and leaves the adapter
                    // unchanged.
                    if (ListUtil.isEmpty(list)) {
                        ToastUtil.shortshow(context, R.string.tip_nothing);
                    } else {
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }

                    // 收集所有属性
                    List<ToAuditAdapterInfo.ORDER_ATTR> Orderlist = new ArrayList<>();
                    // The null check in the condition lets the loop run zero times when no item
                    // list was parsed.
                    for (int i = 0;list != null && i<list.size();i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> OrAttr = list.get(i).getOrder_attr();
                        if(!ListUtil.isEmpty(OrAttr)) {
                            Orderlist.addAll(OrAttr);
                        }
                    }
                    // Attributes from all items are merged, deduplicated by name, and replace
                    // whatever the popup list held before; when there are none, the icon that
                    // opens the popup is hidden.
                    if (!ListUtil.isEmpty(Orderlist)) {
                        adapter2.clear();
                        adapter2.addDataList(buildListWayFourth(Orderlist));
                        adapter2.notifyDataSetChanged();
                    }else {
                        ima_icon.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+ response +"=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }
            };
        }
        // The order_id goes in the query string and the token in the form body; tag(this) lets
        // requests for this activity be cancelled by tag.
        String url = "https://api.example/test_api/AuditFollow/order_detail"+"?order_id="+order_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
    // 去重
    public static List buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> data){
        for (int i=0; i<data.size();i++) {
            for (int j=data.size()-1;j>i;j--) {
                if (data.get(j).getAttr_name().equals(data.get(i).getAttr_name())) {
                    data.remove(j);
                }
            }
        }
        return data;
    }
    // adapter
    PopupWindowAdapter adapter2;
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);

        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);// 设置外面可点击
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());// 设置背景
        // Making the popup focusable as well as outside-touchable lets a tap outside it or the
        // back key close it.
        mPopWindow.setFocusable(true);
        // 初始化弹窗列表
        xrv = contentView.findViewById(R.id.xrv);
        init2();
    }
    // 初始化弹窗列表
    public void init2(){
        // Must run before any response arrives, since the callback fills adapter2.
        initRecyclerView(xrv);
        adapter2= new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }
}
