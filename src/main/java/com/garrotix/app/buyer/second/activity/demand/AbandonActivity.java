/*
 * Shows one buyer order's details on a read-only screen. onCreate binds the views, prepares the
 * main list and an attribute popup, then getData posts the order_id from the launching Intent to
 * the order_detail endpoint that matches the account identity. A single StringCallback fills the
 * text views, stores the order coordinates on UserManager, loads the model list into
 * ToAuditAdapter, and merges every model's order_attr entries into the popup's PopupWindowAdapter.
 * initPopupWindow must run before getData, because the callback writes to adapter2 and ima_icon
 * toggles mPopWindow.
 */
package com.garrotix.app.buyer.second.activity.demand;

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
 * 已废弃
 *
 */
public class AbandonActivity extends BaseActivity {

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

    @BindView(R.id.tv_special)
    TextView tv_special;

    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;

    @BindView(R.id.ima_icon)
    ImageView ima_icon;

    @BindView(R.id.tv_abandon)
    TextView tv_abandon;

    @BindView(R.id.tv_supplier)
    TextView tv_supplier;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.rv_list)
    XRecyclerView rv_list;

    /**
     * Created lazily on the first getData call and reused afterwards, so repeated calls share one
     * handler.
     */
    StringCallback callback;

    ToAuditAdapter adapter;

    /**
     * Read from the launching Intent's extras inside getData, which runs during onCreate, so it is
     * set before any tap is handled.
     */
    int order_id;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abandon);
        ButterKnife.bind(this);

        initSystemBar(R.color.background_white,true);

        // Order matters here: init creates adapter and initPopupWindow creates adapter2 and
        // mPopWindow, and the network callback started by getData uses both adapters.
        init();

        initPopupWindow();

        getData();
    }

    /**
     * Handles taps on three views wired by ButterKnife. ima_icon toggles the popup anchored under
     * itself, so a second tap closes it. ll_site opens MapActivity without extras.
     */
    @OnClick({R.id.Return,R.id.ll_site,R.id.ima_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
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

    /**
     * The main list holds a one-shot result: pull-to-refresh and load-more are both off, so it
     * changes only when getData's callback replaces its contents.
     */
    public void init(){
        initXRecyclerView(rv_list);
        adapter = new ToAuditAdapter(context);
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }

    /**
     * 页面数据拉取
     */
    private void getData() {

        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    JSONObject jsonObject = JSON.parseObject(response.body());

                    // onResult, from BaseActivity, decides whether the response is handled
                    // elsewhere; when it returns true, nothing on screen is updated.
                    if (onResult(jsonObject)) return;

                    JSONObject data = jsonObject.getJSONObject("body");

                    // Maps the status code to a label: 1 awaiting confirmation, 2 in progress, 3
                    // completed, 4 abandoned, 5 awaiting review. Any other value, including 0 when
                    // the key is absent, leaves tv_type unchanged.
                    int status = data.getIntValue("status");
                    switch (status){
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
                            tv_type.setText("待审核");
                            break;
                    }
                    tv_subject_name.setText(data.getString("subject_name"));
                    tv_order_name.setText(data.getString("order_name"));
                    tv_time.setText(data.getString("create_time"));
                    tv_start_time.setText(data.getString("start_time"));
                    tv_site.setText(data.getString("order_address"));
                    tv_supplier.setText(data.getString("supplier"));

                    String longitude = data.getString("order_longitude");
                    String latitude = data.getString("order_latitude");
                    // Coordinates are stored only when both strings are non-empty, so a
                    // half-filled pair leaves the previously stored UserManager values in place.
                    if (!StringUtil.isEmpty(longitude) && !StringUtil.isEmpty(latitude)) {
                        double order_longitude = Double.parseDouble(longitude);

                        UserManager.getInstance().setLongitude(order_longitude);

                        double order_latitude = Double.parseDouble(latitude);

                        UserManager.getInstance().setLatitude(order_latitude);
                    }

                    // Example: an amount of "12" parses to 12.0f and displays as 总需求量: 12.0 立方,
                    // because float concatenation prints the decimal part.
                    float amount = Float.parseFloat(data.getString("amount"));

                    tv_account.setText("总需求量: " + amount + " 立方");

                    // When the remark is empty, the special-remark row is collapsed with GONE
                    // rather than left blank.
                    String special_remark = data.getString("special_remark");
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }

                    String refuse_reason = data.getString("refuse_reason");

                    // An empty refuse reason shows the placeholder 无 instead of an empty field.
                    if (StringUtil.isEmpty(refuse_reason)) {
                        tv_abandon.setText("无");
                    } else {
                        tv_abandon.setText(refuse_reason);
                    }

                    String model = data.getString("model");
                    // The model field is itself a JSON array string, so it is parsed a second time
                    // into beans.
                    List<ToAuditAdapterInfo> list = JSON.parseArray(model, ToAuditAdapterInfo.class);

                    // When the model list is empty, the callback stops here, leaving the main
                    // list, the popup contents and ima_icon as they were.
                    if (ListUtil.isEmpty(list)) return;

                    // Clearing before adding replaces rows rather than appending them, so running
                    // the callback again does not duplicate rows.
                    adapter.clear();
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();

                    List<ToAuditAdapterInfo.ORDER_ATTR> order_attr_infos = new ArrayList<>();

                    // Flattens each model's order_attr list into one list, skipping models whose
                    // list is null or empty. Example: models with 2, 0 and 3 attributes give 5
                    // entries.
                    for (int i = 0; i < list.size(); i++) {

                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = list.get(i).getOrder_attr();

                        if (ListUtil.isEmpty(order_attr)) continue;

                        order_attr_infos.addAll(order_attr);
                    }

                    // With no attributes at all, the popup trigger is hidden. Otherwise the merged
                    // list goes through FilterRepeatUtil.buyerListWayFourth before it fills the
                    // popup adapter.
                    if (ListUtil.isEmpty(order_attr_infos)){
                        ima_icon.setVisibility(View.GONE);
                        return;
                    }else {
                        adapter2.clear();
                        adapter2.addDataList(FilterRepeatUtil.buyerListWayFourth(order_attr_infos));
                        adapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the failed response and shows the shared network-failure toast; the
                    // views keep whatever they held before.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        // The endpoint depends on the account identity: Purchasing and PurchasingChild each map to
        // their own order_detail path.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/order_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/order_detail";
                break;
        }

        String token = UserManager.getInstance().getToken();

        // order_id is stored in the field and also sent as a query parameter, while the token
        // travels as a form parameter.
        order_id = getIntent().getExtras().getInt("order_id");

        // The request is tagged with this activity so OkGo can address it by tag.
        OkGo.<String>post(url + "?order_id=" + order_id)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

    RecyclerView xrv;

    PopupWindowAdapter adapter2;

    /**
     * Builds a wrap-content popup from to_audit_dialog. Setting a background drawable together
     * with outside-touchable and focusable lets a touch outside the popup, or the back key,
     * dismiss it.
     */
    private void initPopupWindow() {

        View view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);

        mPopWindow = new PopupWindow(view);

        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);

        xrv = (RecyclerView) view.findViewById(R.id.xrv);

        init2();
    }

    /**
     * Must run after xrv has been found in the popup layout, because it attaches adapter2 to that
     * RecyclerView.
     */
    public void init2(){
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

    /**
     * Created in initPopupWindow during onCreate; onClick assumes it is non-null when ima_icon is
     * tapped.
     */
    private PopupWindow mPopWindow;
}
