/*
 * Shows the details of one finished order fetched from the server, plus a drop-down list of the
 * order's attributes. onCreate binds the views, reads order_id from the launching intent, sets up
 * the main list and the popup with its own list, then posts one request. The response callback
 * fills the text views, appends the order's model items to the main list, and fills the popup with
 * attribute entries made unique by name through buildListWayFourth. Clicks close the screen,
 * toggle the popup under the icon, or open TrainNumberInformationActivity for the same order_id.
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

    /**
     * Order shown here, read once in init and reused in the request query and in the bundle sent
     * for tv_examine; it is 0 when the extras hold no order_id.
     */
    private int order_id;

    @BindView(R.id.ima_icon)
    ImageView ima_icon;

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

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Adapter of the main list rv; adapter2 feeds the popup list xrv.
     */
    private OrderAttrAdapter adapter;

    PopupWindowAdapter adapter2;

    private android.widget.PopupWindow mPopWindow;

    // Lives in the popup layout, so it is looked up there instead of bound
    RecyclerView xrv;

    /**
     * Built on the first getData call and reused after that.
     */
    StringCallback callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_sjy);
        // Binding must come before init and the request, since both use the bound views.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        init();
        // The popup and adapter2 are made before getData, because the response handler fills
        // adapter2 and may hide ima_icon.
        initPopupWindow();
        getData();
    }

    @OnClick({R.id.Return,R.id.ima_icon,R.id.tv_examine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
                // Tapping the icon while the popup shows closes it; otherwise the popup opens
                // anchored below the icon.
                if (mPopWindow.isShowing()) {
                    //关闭弹窗
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
                case R.id.tv_examine:
                    Bundle bundle=new Bundle();
                    bundle.putInt("order_id",order_id);
                    startActivity(TrainNumberInformationActivity.class,bundle);
                    break;
        }
    }

    private void init() {
        initRecyclerView(rv);
        Bundle bundle = getIntent().getExtras();
        // getExtras is read without a null check, so this screen must be started with an extras
        // bundle.
        order_id = bundle.getInt("order_id");
        adapter = new OrderAttrAdapter(context);
        rv.setAdapter(adapter);
    }

    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new android.widget.PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        // The background drawable is what lets the outside-touch and focus settings dismiss the
        // popup on a touch outside it or on the back key.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        xrv = contentView.findViewById(R.id.xrv);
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
                    JSONObject json = JSON.parseObject(response.body());
                    // onResult comes from BaseActivity; when it returns true the response is not
                    // processed further.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject body = json.getJSONObject("body");
                    tv_name.setText(body.getString("subject_name"));
                    tv_name2.setText(body.getString("order_name"));
                    tv_time.setText(body.getString("create_time"));
                    tv_time2.setText(body.getString("start_time"));
                    tv_time3.setText(body.getString("finish_time"));
                    String special_remark = body.getString("special_remark");
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    // amount and actually_amount arrive as strings and are shown as floats, so
                    // "12" is displayed as 12.0 followed by the unit.
                    float amount1 = Float.parseFloat(body.getString("amount"));
                    tv_predict.setText("预计总方量:" + amount1 + "立方");
                    float actually_amount = Float.parseFloat(body.getString("actually_amount"));
                    tv_off.setText("已完成总方量:"+ actually_amount + "立方");
                    String model = body.getString("model");
                    // model is parsed twice: here as list rows, which are appended to the adapter
                    // without clearing it, and below as items whose order_attr lists feed the
                    // popup.
                    List<OrderAttrAdapterInfo> list = JSON.parseArray(model, OrderAttrAdapterInfo.class);
                    if (!ListUtil.isEmpty(list)){
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }

                    List<ToAuditAdapterInfo.ORDER_ATTR> mAttr = new ArrayList<>();
                    List<ToAuditAdapterInfo> infoList = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    // The null check in the loop condition lets a null parse result skip the loop
                    // and leave mAttr empty.
                    for (int i=0;infoList != null && i<infoList.size();i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = infoList.get(i).getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)){
                            mAttr.addAll(order_attr);
                        }
                    }
                    // With no attributes at all the icon is hidden, so the popup cannot be opened;
                    // otherwise adapter2 is cleared first so it holds only this response's
                    // entries.
                    if (ListUtil.isEmpty(mAttr)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        adapter2.clear();
                        adapter2.addDataList(buildListWayFourth(mAttr));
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
        // order_id travels in the query string and the user token as a post parameter; tagging
        // with the activity lets pending requests be cancelled by that tag.
        OkGo.<String>post("https://mobile.audit.example/test_api/AuditFollow/order_detail?order_id=" + order_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Removes later entries whose attr_name equals an earlier one, keeping the first of each name
     * in its original order, and returns the same list it was given. For each i, j walks from the
     * end down to i+1, so a removal never shifts an index still to be checked. Example: names
     * A,B,A,C,B lose index 2 (A) when i is 0, giving A,B,C,B, then the last B when i is 1, leaving
     * A,B,C. An empty or one-element list skips the outer loop.
     */
    public static List buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> result) {
        for (int i = 0; i < result.size() - 1; i++) {
            for (int j = result.size() - 1; j > i; j--) {
                if (result.get(j).getAttr_name().equals(result.get(i).getAttr_name())) {
                    result.remove(j);
                }
            }
        }
        return result;
    }
}
