/*
 * Shows the detail of one order. onCreate sets up three lists: order attributes, completion
 * records, and attribute entries inside a popup. It then posts one detail request, and the JSON
 * body of the reply fills every text field and list. The order id comes from the intent, while the
 * project id and token come from UserManager, and the endpoint is picked by the user's identity.
 * The reply also stores the order's coordinates in UserManager and hides sections that have no
 * data.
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
import com.garrotix.app.other.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.other.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.other.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.other.demand.adapter.InProgressAdapter;
import com.garrotix.app.other.demand.adapter.OrderAttrAdapter;
import com.garrotix.app.other.demand.bean.InProgressAdapterInfo;
import com.garrotix.app.other.demand.bean.OrderAttrAdapterInfo;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

public class InProgressActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;
    @BindView(R.id.ll_adr)
    LinearLayout ll_adr;
    /**
     * Set in getData from the intent and reused by the tv_check click, which can only arrive after
     * onCreate has run getData.
     */
    int order_id;
    /**
     * Built once on the first getData call and reused on any later call.
     */
    StringCallback callback;
    OrderAttrAdapter adapter;
    InProgressAdapter inProgressAdapter;
    RecyclerView xrv;
    private PopupWindow mPopWindow;
    /**
     * Feeds the list inside mPopWindow; created in init2, which initPopupWindow calls.
     */
    PopupWindowAdapter adapter2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_progress);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Order matters: adapter, adapter2 (through initPopupWindow) and inProgressAdapter must
        // all exist before getData, since the response callback writes into each of them.
        init();
        initPopupWindow();
        init3();
        getData();

    }

    @OnClick({R.id.Return, R.id.ima_icon, R.id.ll_site,R.id.tv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            case R.id.ima_icon:
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            case R.id.tv_check:
                Bundle bundle=new Bundle();
                bundle.putInt("order_id",order_id);
                startActivity(TrainNumberInformationActivity.class,bundle);
                break;
        }
    }


    public void init() {
        initRecyclerView(rv_list);
        adapter = new OrderAttrAdapter(context);
        rv_list.setAdapter(adapter);
    }
    public void init3() {
        initRecyclerView(rv_adr);
        inProgressAdapter = new InProgressAdapter(context);
        rv_adr.setAdapter(inProgressAdapter);
    }
    private void getData() {
        if (callback==null){
            callback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true for the parsed reply, the callback stops and the
                    // body is not read.
                    if (onResult(object))
                        return;
                    object = object.getJSONObject("body");
                    // Maps the numeric status to a label: 1 to confirm, 2 in progress, 3
                    // completed, 4 abandoned, 5 under review. Any other value leaves the previous
                    // label text in place.
                    switch (object.getIntValue("status")){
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
                    tv_subject_name.setText(object.getString("subject_name"));
                    tv_order_name.setText(object.getString("order_name"));
                    tv_time.setText(object.getString("create_time"));
                    tv_start_time.setText(object.getString("start_time"));
                    // Amounts arrive as strings and are parsed to float, so "12" is shown as 12.0
                    // followed by the cubic unit. The estimated amount below uses the same format.
                    float actually_amount=Float.parseFloat(object.getString("actually_amount"));
                    tv_actually_amount.setText("完成方量："+actually_amount+" 立方");
                    float amount= Float.parseFloat(object.getString("amount"));
                    tv_account.setText("预计方量："+amount+" 立方");
                    tv_site.setText(object.getString("order_address"));
                    tv_supplier.setText(object.getString("supplier"));
                    // Coordinates are stored only when both strings are non-empty; otherwise
                    // UserManager keeps whatever longitude and latitude it held before.
                    if (!StringUtil.isEmpty(object.getString("order_longitude")) && !StringUtil.isEmpty(object.getString("order_latitude"))) {
                        double order_longitude=Double.parseDouble(object.getString("order_longitude"));
                        UserManager.getInstance().setLongitude(order_longitude);
                        double order_latitude=Double.parseDouble(object.getString("order_latitude"));
                        UserManager.getInstance().setLatitude(order_latitude);
                    }



                    String special=object.getString("special_remark");
                    // The special-remark row is hidden when the remark is empty, so no blank label
                    // is shown.
                    if (StringUtil.isEmpty(special)){
                        ll_fourth.setVisibility(View.GONE);
                    }else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special);
                    }
                    // The same "model" array is parsed twice: here as OrderAttrAdapterInfo entries
                    // for rv_list, and below as ToAuditAdapterInfo to reach each entry's
                    // order_attr list. When this list is empty, rv_list keeps its previous items.
                    String data=object.getString("model");
                    List<OrderAttrAdapterInfo> list= JSON.parseArray(data, OrderAttrAdapterInfo.class);
                    if (ListUtil.isEmpty(list)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Flattens every model's order_attr list into one list. For example, two
                    // models with 2 and 3 attributes give 5 entries before filtering. A null
                    // result from parseArray skips the loop.
                    List<ToAuditAdapterInfo.ORDER_ATTR> List_attr=new ArrayList<>();
                    List<ToAuditAdapterInfo> jsonArray = JSON.parseArray(data, ToAuditAdapterInfo.class);
                    for (int i=0;jsonArray!=null&&i<jsonArray.size();i++){
                        ToAuditAdapterInfo back=jsonArray.get(i);
                        List<ToAuditAdapterInfo.ORDER_ATTR> list_attr=back.getOrder_attr();
                        if (!ListUtil.isEmpty(list_attr)){
                            List_attr.addAll(list_attr);
                    }

                    }
                    // This check runs after the one above, so it decides the icon's final
                    // visibility: the popup icon shows only when there are attribute entries to
                    // list.
                    if (ListUtil.isEmpty(List_attr)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // The flattened list goes through FilterRepeatUtil.otherListWayFourth, and
                        // its result fills the popup list.
                        adapter2.addDataList(FilterRepeatUtil.otherListWayFourth(List_attr));
                        adapter2.notifyDataSetChanged();
                    }
                    List<InProgressAdapterInfo> inProgressAdapterInfos= JSON.parseArray(object.getString("complete_record"),InProgressAdapterInfo.class);
                    // The completion-record section is hidden when "complete_record" parses to
                    // null or to an empty list.
                    if (ListUtil.isEmpty(inProgressAdapterInfos)){
                        ll_adr.setVisibility(View.GONE);
                    }else {
                        inProgressAdapter.clear();
                        ll_adr.setVisibility(View.VISIBLE);
                        inProgressAdapter.addDataList(inProgressAdapterInfos);
                        inProgressAdapter.notifyDataSetChanged();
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
        // Requires an "order_id" extra in the launching intent.
        order_id=getIntent().getExtras().getInt("order_id");
        int subject_id=UserManager.getInstance().getSubject_id();
        // The detail endpoint depends on the user's identity; other identities send no request
        switch (UserManager.getInstance().getIdentity()) {
            case "ManageChild":
                // The ManageChild endpoint also sends the project id that DemandListActivity
                // stored in UserManager; the Manage endpoint sends only the order id. Both send
                // the token as a form parameter and tag the request with this activity.
                OkGo.<String>post("https://api.example/test_api/ManageChild/order_detail?subject_id="+subject_id+"&order_id="+order_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "Manage":
                OkGo.<String>post("https://api.example/test_api/Manage/order_detail?order_id="+order_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }
    /**
     * Inflates the popup's layout once and keeps it. WRAP_CONTENT sizes the popup to its content,
     * and the focusable, outside-touchable settings with a background drawable let a tap outside
     * close it.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        xrv = contentView.findViewById(R.id.xrv);
        init2();
    }
    /**
     * Runs from initPopupWindow after xrv has been found in the popup layout; adapter2 is null
     * until then.
     */
    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }
}
