/*
 * Shows the details of one completed order, fetched from the server by order_id. onCreate binds
 * views, builds the order list, prepares a popup with its own list, and only then requests data,
 * because the response callback fills both lists. The callback writes names, times, volumes and an
 * optional remark into text views. It flattens the order attributes of every model entry, removes
 * attributes whose names repeat, and feeds the result to the popup; if there are none, the icon
 * that opens the popup is hidden.
 */
package com.garrotix.app.supply.second.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class CompletedActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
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
     * Not annotated because it lives in the popup's inflated content view, not in the activity
     * layout; initPopupWindow finds it there.
     */
    RecyclerView xrv;
    private OrderAttrAdapter adapter;
    private int order_id;
    private PopupWindow mPopWindow;
    /**
     * Built once and kept, so a later getData call reuses the same callback object.
     */
    StringCallback callback;
    PopupWindowAdapter adapter2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // The order is required: init sets order_id and adapter, initPopupWindow creates adapter2,
        // and getData's callback uses all three.
        init();
        initPopupWindow();
        getData();
    }

    @OnClick({R.id.Return, R.id.ima_icon,R.id.tv_examine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
                // The icon toggles the popup: a tap while it is showing dismisses it, otherwise it
                // opens anchored below the icon.
                if (mPopWindow.isShowing())  mPopWindow.dismiss();
                else mPopWindow.showAsDropDown(ima_icon);
                break;
            case R.id.tv_examine:
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", order_id);
                // The same order_id that loaded this screen is passed on under the same key.
                startActivity(TrainNumberInformationActivity.class, bundle);
                break;
        }
    }

    private void init() {
        initRecyclerView(rv);
        // Reads order_id from the extras with getInt, which yields 0 when the key is absent.
        order_id = getIntent().getExtras().getInt("order_id");
        adapter = new OrderAttrAdapter(context);
        rv.setAdapter(adapter);
     
    }
    private void initPopupWindow() {
        // Inflated with no parent, since the popup window becomes the content's host.
        View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable, so a tap outside the popup
        // can dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 获取焦点
        mPopWindow.setFocusable(true);
        xrv = contentView.findViewById(R.id.xrv);
        // init2 runs here so adapter2 exists before getData is called.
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
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the rest of the response is skipped.
                    if (onResult(jsonObject)) return;
                    jsonObject = jsonObject.getJSONObject("body");
                    tv_name.setText(jsonObject.getString("subject_name"));
                    tv_name2.setText(jsonObject.getString("order_name"));
                    tv_time.setText(jsonObject.getString("create_time"));
                    tv_time2.setText(jsonObject.getString("start_time"));
                    tv_time3.setText(jsonObject.getString("finish_time"));
                    String special_remark = jsonObject.getString("special_remark");
                    // A missing or empty special_remark hides the whole remark row instead of
                    // showing blank text.
                    if (StringUtil.isEmpty(special_remark)) ll_fourth.setVisibility(View.GONE);
                    else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    // The amount string is parsed and printed as a float, so "12" is shown as 12.0
                    // and "12.5" as 12.5, between the label and the unit.
                    float amount = Float.parseFloat(jsonObject.getString("amount"));
                    tv_predict.setText("预计总方量:" + amount + "立方");
                    float actually_amount = Float.parseFloat(jsonObject.getString("actually_amount"));
                    tv_off.setText("已完成总方量:" + actually_amount + "立方");
                    String json = jsonObject.getString("model");
                    // The model array is parsed once for the main list…
                    List<OrderAttrAdapterInfo> list = JSON.parseArray(json, OrderAttrAdapterInfo.class);
                    if (!ListUtil.isEmpty(list)) {
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                    List<ToAuditAdapterInfo.ORDER_ATTR> types = new ArrayList<>();
                    // …and again as ToAuditAdapterInfo, only to collect each entry's order_attr
                    // lists into types.
                    List<ToAuditAdapterInfo> info = JSON.parseArray(json, ToAuditAdapterInfo.class);
                    // The info null check is part of the loop condition, so a missing model ends
                    // the loop at once; entries whose attribute list is empty add nothing.
                    for (int i = 0; info != null && i < info.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> list1 = info.get(i).getOrder_attr();
                        if (!ListUtil.isEmpty(list1)) {
                            types.addAll(list1);
                        }
                    }
                    if (ListUtil.isEmpty(types)) {
                        // With no attributes the icon is hidden, so the popup, which would be
                        // empty, cannot be opened.
                        ima_icon.setVisibility(View.GONE);
                    }
                    else {
                        // adapter2 is cleared first so that its contents are only the deduplicated
                        // attributes from this response.
                        adapter2.clear();
                        adapter2.addDataList(buildListWayFourth(types));
                        adapter2.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String indentity = UserManager.getInstance().getIdentity();
        // The endpoint depends on the stored identity; only the two listed identities select a
        // URL.
        String url = "";
        switch (indentity) {
            case "Supplier":
                url = "https://mobile.backend.example/test_api/Supplier/order_detail";
                break;
            case "SupplierChild":
                url = "https://mobile.backend.example/test_api/SupplierChild/order_detail";
                break;
        }
        // order_id travels in the query string, while the token is sent as a post parameter.
        url +="?order_id=" + order_id;
        // The request is tagged with this activity, so it can be cancelled through that tag.
        OkGo.<String>post(url).tag(this).params("token", token).execute(callback);

    }

    /**
     * Removes, in place, each attribute whose name matches an earlier one, keeping first
     * occurrences in their order, and returns the same list. Names A,B,A,C,B: at i=0, scanning
     * down from the end removes the A at index 2, giving A,B,C,B; at i=1 the trailing B goes,
     * leaving A,B,C.
     */
    public static List<ToAuditAdapterInfo.ORDER_ATTR> buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> list) {
        for (int i = 0; i < list.size(); i++) {
            // j counts down from the end, so removing index j does not shift any element that is
            // still to be checked.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getAttr_name().equals(list.get(i).getAttr_name())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

}
