/*
 * Shows the detail of one running order and lets the user open its vehicle list or request that
 * the order be completed. onCreate binds the views, reads order_id from the launching Intent and
 * builds the three adapters (order models, the popup's attribute list and the completion records).
 * onResume then calls getData, so every return to the screen reloads the order. A single response
 * callback fills the text views, refills all three adapters and stores amount, complete_amount and
 * status. onClick later reads those values to decide whether the completion screen may open.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.PopupWindowAdapter;
import com.garrotix.app.supply.second.adapter.InProgressAdapter;
import com.garrotix.app.supply.second.adapter.OrderAttrAdapter;
import com.garrotix.app.supply.second.bean.InProgressAdapterInfo;
import com.garrotix.app.supply.second.bean.OrderAttrAdapterInfo;
import com.garrotix.app.supply.second.bean.ToAuditAdapterInfo;
import com.garrotix.app.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class RunningActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.tv_off)
    TextView tv_off;
    @BindView(R.id.tv_predict)
    TextView tv_predict;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_adr)
    LinearLayout ll_adr;
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;

    /**
     * Lists the order's model entries in rv and is refilled on each successful load.
     */
    private OrderAttrAdapter adapter;
    /**
     * Read once in init from the Intent extras, sent with every detail request and passed on to
     * the vehicle and completion screens.
     */
    private int order_id;
    /**
     * Drop-down anchored under ima_icon that lists the deduplicated order attributes; it is
     * created once in initPopupWindow.
     */
    private PopupWindow mPopWindow;
    RecyclerView xrv;
    PopupWindowAdapter adapter2;
    /**
     * Created on the first getData call and reused by later reloads.
     */
    StringCallback callback;
    InProgressAdapter inProgressAdapter;
    /**
     * Set from the latest response; complete_amount stays 0 until a response arrives, so a tap on
     * tv_quit before then only shows the zero-volume toast.
     */
    float amount;
    float complete_amount;

    // status of the latest completion record; 3 when there is none yet
    private int status = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before the first getData because it sets order_id, and the popup and
        // record adapters must exist before a response arrives. Loading starts in onResume, which
        // always follows onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        initAuthority();
        initPopupWindow();
        init3();
    }

    @OnClick({R.id.Return, R.id.tv_examine, R.id.tv_quit, R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_examine:  //车辆信息
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", order_id);
                startActivity(TrainNumberInformationActivity.class, bundle);
                break;
            case R.id.tv_quit:
                // A zero completed volume blocks the request outright, whatever the record status
                // is.
                if (complete_amount == 0) {
                    ToastUtil.shortshow(context, "您的需求总运量为零，不能申请需求完成。");
                    break;
                }
                //需求完成
                if (status == 2 || status == 3) {
                    // Reached only for status 2 or for no record at all (3); statuses 0 and 1 make
                    // the tap do nothing.
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("order_id", order_id);
                    startActivity(NeedToCompleteActivity.class, bundle2);
                }
                break;
            case R.id.ima_icon:
                // Toggles the popup below the icon on each tap.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the completion or vehicle screens show up
        // when the user comes back.
        getData();
    }

    private void init() {
        initRecyclerView(rv);
        // getExtras() is not checked here, so the activity must be started with a Bundle that
        // holds order_id.
        order_id = getIntent().getExtras().getInt("order_id");
        adapter = new OrderAttrAdapter(context);
        rv.setAdapter(adapter);
    }

    private void initAuthority() {
        // Only controls visibility; getData still updates the button's text and background either
        // way.
        if (PermissionUtil.isAuthority(5)) {
            tv_quit.setVisibility(View.VISIBLE);
        } else {
            tv_quit.setVisibility(View.GONE);
        }
    }

    //弹窗
    private void initPopupWindow() {
        View vieww = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        //PopupWindow对象
        mPopWindow = new PopupWindow(vieww);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        //需要设置一下此参数，点击外边可消失
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置此参数获得焦点，否则无法点击
        mPopWindow.setFocusable(true);
        xrv = (RecyclerView) vieww.findViewById(R.id.xrv);
        // init2 needs xrv, so it runs only after the view lookup above.
        init2();
    }

    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

    public void init3() {
        initRecyclerView(rv_adr);
        inProgressAdapter = new InProgressAdapter(context);
        rv_adr.setAdapter(inProgressAdapter);
    }

    private void getData() {
        // The callback is built once and kept in a field, so repeated onResume calls reuse the
        // same instance.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, handling ends and the screen keeps whatever it
                    // showed before.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // Every later field is read from the nested body object.
                    jsonObject = jsonObject.getJSONObject("body");
                    tv_name.setText(jsonObject.getString("subject_name"));
                    tv_name2.setText(jsonObject.getString("order_name"));
                    tv_time.setText(jsonObject.getString("create_time"));
                    tv_time2.setText(jsonObject.getString("start_time"));

                    String special_remark = jsonObject.getString("special_remark");
                    // The special-remark row is shown only when there is text.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }

                    // The float's string form is displayed, so an amount of "12" shows as 12.0 and
                    // "12.5" shows as 12.5.
                    amount = Float.parseFloat(jsonObject.getString("amount"));
                    tv_predict.setText("预计方量:" + amount + "立方");
                    complete_amount = Float.parseFloat(jsonObject.getString("actually_amount"));
                    tv_off.setText("完成方量:" + complete_amount + "立方");

                    String model = jsonObject.getString("model");
                    // model is parsed twice: here as OrderAttrAdapterInfo rows for the main list,
                    // and below as ToAuditAdapterInfo to reach each entry's order_attr.
                    List<OrderAttrAdapterInfo> list = JSON.parseArray(model, OrderAttrAdapterInfo.class);
                    // Clearing before adding stops reloads from stacking duplicate rows; a null or
                    // empty list leaves rv empty.
                    adapter.clear();
                    if (!ListUtil.isEmpty(list)) {
                        adapter.addDataList(list);
                    }
                    adapter.notifyDataSetChanged();

                    // Gathers the order_attr lists of every model entry into one flat list for the
                    // popup.
                    List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = new ArrayList<>();
                    List<ToAuditAdapterInfo> model_list = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    for (int i = 0; model_list != null && i < model_list.size(); i++) {
                        ToAuditAdapterInfo toAuditAdapterInfo = model_list.get(i);
                        final List<ToAuditAdapterInfo.ORDER_ATTR> order_attr1 = toAuditAdapterInfo.getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr1)) {
                            order_attr.addAll(order_attr1);
                        }
                    }

                    // With no attributes at all the icon is hidden, so the popup cannot be opened.
                    if (ListUtil.isEmpty(order_attr)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // Entries are deduplicated by attr_name before display.
                        adapter2.addDataList(buildListWayFourth(order_attr));
                        adapter2.notifyDataSetChanged();
                    }
                    String complete_record = jsonObject.getString("complete_record");

                    List<InProgressAdapterInfo> lists = JSON.parseArray(complete_record, InProgressAdapterInfo.class);
                    // With no completion record the button gets the plain background and label,
                    // and status keeps its current value.
                    if (ListUtil.isEmpty(lists)) {
                        ll_adr.setVisibility(View.GONE);
                        tv_quit.setBackgroundResource(R.mipmap.hy_iv_10);
                        tv_quit.setText("需求完成申请");
                    } else {
                        // Only the last record counts. For example, records with statuses 2 then 0
                        // give status 0, so the button shows the under-review label and onClick
                        // ignores taps on it.
                        status = lists.get(lists.size() - 1).getStatus();
                        // A status other than 0, 1 or 2 leaves the button looking as it did after
                        // the previous load, while the records are still listed.
                        switch (status) {
                            // 审核中
                            case 0:
                                tv_quit.setBackgroundResource(R.mipmap.bg_withdraw);
                                tv_quit.setText("需求完成申请(审核中)");
                                break;
                            case 1:
                                tv_quit.setBackgroundResource(R.mipmap.bg_withdraw);
                                tv_quit.setText("需求完成申请(已完成)");
                                break;
                            case 2:
                                tv_quit.setBackgroundResource(R.mipmap.hy_iv_10);
                                tv_quit.setText("需求完成申请");
                                break;
                        }
                        ll_adr.setVisibility(View.VISIBLE);
                        inProgressAdapter.clear();
                        inProgressAdapter.addDataList(lists);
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
        // Supplier and SupplierChild each use their own order_detail endpoint; order_id goes in
        // the query string and the token as a form parameter.
        String token = UserManager.getInstance().getToken();
        // the endpoint depends on the user's role
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://api.haulage.example/test_api/Supplier/order_detail";
                break;
            case "SupplierChild":
                url = "https://api.haulage.example/test_api/SupplierChild/order_detail";
                break;
        }
        // tag(this) marks the request with this activity so it can be found or cancelled by that
        // tag.
        OkGo.<String>post(url + "?order_id=" + order_id).tag(this).params("token", token).execute(callback);
    }

    // removes later entries whose attr_name repeats an earlier one
    public static List<ToAuditAdapterInfo.ORDER_ATTR> buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> dataList) {
        // Works in place: the list passed in is shortened and then returned. The inner loop runs
        // backwards, so each removal only shifts entries it has already checked. With names
        // A,B,A,C,B, i=0 removes index 2, giving A,B,C,B; then i=1 removes index 3, giving A,B,C.
        // First occurrences keep their order.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = dataList.size() - 1; j > i; j--) {
                if (dataList.get(j).getAttr_name().equals(dataList.get(i).getAttr_name())) {
                    dataList.remove(j);
                }
            }
        }
        return dataList;
    }

}
