/*
 * Shows the details of one order whose order_id comes from the launching intent, and reloads them
 * with a POST on every onResume. The response fills the header texts and the two amounts, the
 * model list in rv, a popup list of order attributes with duplicate attr_name removed, and the
 * complete_record list in rv_adr. onCreate must bind the views and create all three adapters and
 * the popup before the first onResume, because the shared callback writes to every one of them.
 * The callback is built once and reused for every reload.
 */
package com.garrotix.app.trackaudit.second.activity.demand;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.second.adapter.OrderAttrAdapter;
import com.garrotix.app.buyer.second.bean.OrderAttrAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.PopupWindowAdapter;
import com.garrotix.app.supply.second.adapter.InProgressAdapter;
import com.garrotix.app.supply.second.bean.InProgressAdapterInfo;
import com.garrotix.app.supply.second.bean.ToAuditAdapterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中的需求详情
 */
public class RunningActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;//工号
    @BindView(R.id.tv_name2)
    TextView tv_name2;//工单
    @BindView(R.id.tv_time)
    TextView tv_time;//创建日期
    @BindView(R.id.tv_time2)
    TextView tv_time2;//开始时间
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;//路径图标
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;//特殊事项
    @BindView(R.id.tv_special)
    TextView tv_special;//特殊事项
    @BindView(R.id.tv_off)
    TextView tv_off;//完成方量
    @BindView(R.id.tv_predict)
    TextView tv_predict;//预计方量
    //========弹窗=========
    private PopupWindow mPopWindow;
    /**
     * Lives inside the popup's content view, not the activity layout, so it is looked up by hand
     * in initPopupWindow instead of being bound.
     */
    RecyclerView xrv;
    PopupWindowAdapter adapter2;
    //====路径显示
    @BindView(R.id.ll_adr)
    LinearLayout ll_adr;
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;
    /**
     * Filled from the response's complete_record array; its container ll_adr is hidden when that
     * array is empty.
     */
    InProgressAdapter inProgressAdapter;
    private OrderAttrAdapter adapter;
    /**
     * Read once in init; used both in the detail request and in the bundle passed to
     * TrainNumberInformationActivity.
     */
    private int order_id;
    float amount;
    float complete_amount;
    /**
     * Created on the first getData call and reused by every later request, so each reload is
     * handled by the same instance.
     */
    StringCallback callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running_sjy);
        // Binding must come first: init and init3 pass the bound rv and rv_adr to
        // initRecyclerView.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        // The order matters only in that all three setup steps finish before onResume calls
        // getData, whose callback uses adapter, adapter2 and inProgressAdapter.
        init();
        initPopupWindow();
        init3();
    }
    @OnClick({R.id.Return, R.id.tv_examine,R.id.ima_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_examine://查看运输

                Bundle bundle = new Bundle();
                // The key "order_id" is the same key TrainNumberInformationActivity reads in
                // initViewpager.
                bundle.putInt("order_id",order_id);
                startActivity(TrainNumberInformationActivity.class,bundle);
                break;
            case R.id.ima_icon:
                // The icon toggles the popup; because the popup is focusable and touchable
                // outside, a tap outside it or the back key also closes it.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
        }
    }
    /**
     * Runs after onCreate and again on every return to this screen, so the data is refreshed after
     * coming back from the transport list.
     */
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        initRecyclerView(rv);
        order_id = getIntent().getExtras().getInt("order_id");
        adapter = new OrderAttrAdapter(context);
        rv.setAdapter(adapter);
    }

    private void initPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        // 设置弹窗的View
        mPopWindow = new PopupWindow(contentView);
        // 设置弹窗的宽
        mPopWindow.setWidth(RecyclerView.LayoutParams.WRAP_CONTENT);
        // 设置弹窗的高
        mPopWindow.setHeight(RecyclerView.LayoutParams.WRAP_CONTENT);
        // 设置弹窗外部可点击
        mPopWindow.setOutsideTouchable(true);
        // With a background set, the outside-touchable and focusable flags can close the window on
        // an outside tap or the back key.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        xrv = contentView.findViewById(R.id.xrv);
        init2();
    }

    /**
     * 初始化RecyclerView
     */
    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }
    /**
     * 初始化RecyclerView,在生产中显示
     * 状态
     */
    public void init3() {
        initRecyclerView(rv_adr);
        inProgressAdapter = new InProgressAdapter(context);
        rv_adr.setAdapter(inProgressAdapter);
    }

    /**
     * Builds the callback on first use, then posts with order_id in the query string and the token
     * as a form parameter; tag(this) ties the request to this activity so it can be cancelled by
     * that tag.
     */
    private void getData() {

        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject demoJson = JSON.parseObject(response.body());
                    // When onResult returns true, processing stops and no view is changed.
                    if (onResult(demoJson))
                        return;
                    JSONObject object = demoJson.getJSONObject("body");
                    //工号
                    tv_name.setText(object.getString("subject_name"));
                    //工单
                    tv_name2.setText(object.getString("order_name"));
                    //创建日期
                    tv_time.setText(object.getString("create_time"));
                    //开始时间
                    tv_time2.setText(object.getString("start_time"));
                    //特殊事项
                    String special_remark = object.getString("special_remark");
                    // An empty special_remark hides the whole section instead of showing an empty
                    // label.
                    if (StringUtil.isEmpty(special_remark)){
                        ll_fourth.setVisibility(View.GONE);
                    }else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    //预测方量
                    amount=Float.parseFloat(object.getString("amount"));
                    tv_predict.setText("预计方量:"+amount+"立方");
                    //完成方量
                    complete_amount=Float.parseFloat(object.getString("actually_amount"));
                    tv_off.setText("完成方量:"+complete_amount+"立方");
                    //******订单列表******
                    String model = object.getString("model");
                    // The same model string is parsed twice: here as OrderAttrAdapterInfo rows for
                    // the main list, and again below as ToAuditAdapterInfo to reach each entry's
                    // nested order_attr list.
                    List<OrderAttrAdapterInfo> list = JSON.parseArray(model, OrderAttrAdapterInfo.class);
                    // Clearing first keeps repeated resumes from appending the same rows again;
                    // notify runs even for an empty result so old rows disappear.
                    adapter.clear();
                    if (!ListUtil.isEmpty(list)) {
                        adapter.addDataList(list);
                    }
                    adapter.notifyDataSetChanged();
                    //======路径显示==========
                    //*******路径列表******
                    List<ToAuditAdapterInfo.ORDER_ATTR> list2 = new ArrayList<>();
                    List<ToAuditAdapterInfo> infos = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    // Flattens the order_attr lists of every model entry into one list; the infos
                    // null check covers a missing or null model.
                    for (int i = 0; infos != null && i < infos.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = infos.get(i).getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)) {
                            list2.addAll(order_attr);
                        }
                    }
                    // With no attributes the icon is hidden, so the popup cannot be opened;
                    // adapter2 keeps whatever it held before.
                    if (ListUtil.isEmpty(list2)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // Attributes whose attr_name repeats are removed before display, keeping
                        // the first occurrence.
                        adapter2.addDataList(buildListWayFourth(list2));
                        adapter2.notifyDataSetChanged();
                    }
                    //运输状态
                    String complete_record = object.getString("complete_record");
                    List<InProgressAdapterInfo> list1 = JSON.parseArray(complete_record, InProgressAdapterInfo.class);
                    // An empty or missing complete_record hides the record section.
                    if (ListUtil.isEmpty(list1)) {
                        ll_adr.setVisibility(View.GONE);
                    } else {
                        ll_adr.setVisibility(View.VISIBLE);
                        inProgressAdapter.clear();
                        inProgressAdapter.addDataList(list1);
                        inProgressAdapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        OkGo.<String>post("https://mobile.example/test_api/AuditFollow/order_detail?order_id=" + order_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())

                .execute(callback);

    }

    /**
     * Removes, in place, every later element whose attr_name equals an earlier one, keeping the
     * first, and returns the same list. Example with names [A,B,A,C,B]: i=0 removes index 2,
     * giving [A,B,C,B]; i=1 then finds B at index 3 and removes it, giving [A,B,C].
     */
    public static List buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> list) {
        for (int i = 0; i < list.size(); i++) {
            // j walks downward from the end, so removing index j never shifts an element that has
            // not been compared yet.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getAttr_name().equals(list.get(i).getAttr_name())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}
