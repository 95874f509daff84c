/*
 * Shows one order's detail for the buyer to audit and sends the audit result. onCreate sets up the
 * list of model rows, the attribute popup and the list of auditors, then fetches wait_detail for
 * the order_id from the intent. The response fills the text fields, the three lists and the submit
 * area, whose visibility follows is_check. Submitting posts owner_check (1 from rb, 2 from the 驳回
 * button rb2) with the typed reason to check_order, asks for a reason only for 2, and closes the
 * screen on success. The setup calls must run before getData, because its callback writes into
 * adapter, adapter2 and publishToAuditAdapter.
 */
package com.garrotix.app.buyer.me.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.garrotix.app.buyer.second.adapter.PublishToAuditAdapter;
import com.garrotix.app.buyer.second.adapter.ToAuditAdapter;
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishToAuditActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    XRecyclerView rv_list;
    ToAuditAdapter adapter;
    StringCallback callback;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;
    PublishToAuditAdapter publishToAuditAdapter;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    private PopupWindow mPopWindow;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    RecyclerView xrv;
    PopupWindowAdapter adapter2;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    /**
     * Read from the intent in getData and sent again with the audit result in UpData, so UpData
     * relies on getData having run first.
     */
    int order_id;
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.edit_text)
    EditText edit_text;
    /**
     * Read from the intent in init; once the detail arrives, 0 and 2 show the submit area and 1
     * hides it.
     */
    int is_check;
    /**
     * Defaults to 1, so submitting without touching either radio button sends 1 with no reason
     * check.
     */
    int owner_check=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_to_audit);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initXRecyclerView(rv_list);
        // Order matters: initPopupWindow must run before init2 because init2 binds adapter2 to
        // xrv, which only initPopupWindow looks up, and getData comes last since its callback
        // fills adapter, adapter2 and publishToAuditAdapter.
        init();
        initPopupWindow();
        init2();
        init3();
        getData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 驳回 comes back checked after a recreation: owner_check and the reason box follow it
        if (((RadioButton) findViewById(R.id.rb2)).isChecked()) onClick(findViewById(R.id.rb2));
    }

    @OnClick({R.id.Return, R.id.tv_submit, R.id.ima_icon,R.id.ll_site,
            R.id.rb,R.id.rb2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_submit:
                // Only choice 2 goes through checkData; with 1 the request is sent at once.
                switch (owner_check){
                    case 1:
                        UpData();
                        break;
                    case 2:
                        if (checkData()) {
                            UpData();
                        } else {
                            return;
                        }
                        break;
                }
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            case R.id.rb:
                // Switching back to rb hides and empties the reason box, so a reason typed earlier
                // is not sent with owner_check 1.
                owner_check=1;
                rl_editText.setVisibility(View.GONE);
                edit_text.setText(null);
                break;
            case R.id.rb2:
                owner_check=2;
                rl_editText.setVisibility(View.VISIBLE);
                break;
            case R.id.ima_icon:
                   // The icon toggles the attribute popup: a second tap closes it when it is
                   // already open.
                   if (mPopWindow.isShowing()){
                       mPopWindow.dismiss();
                   }else {
                       mPopWindow.showAsDropDown(ima_icon);
                   }

                break;
        }
    }

    public void init() {
        // The starting intent must carry extras; a missing is_check key reads as 0, which shows
        // the submit area.
        is_check=this.getIntent().getExtras().getInt("is_check");
        adapter = new ToAuditAdapter(context);
        // Both paging and pull-to-refresh are off, so rows come only from getData.
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }

    public void init3() {
        initRecyclerView(rv_adr);
        publishToAuditAdapter = new PublishToAuditAdapter(context);
        rv_adr.setAdapter(publishToAuditAdapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject body = json.getJSONObject("body");
                    // Values other than 0, 1 and 2 leave both views as the layout set them.
                    switch (is_check){
                        case 0:
                            ll_up_data.setVisibility(View.VISIBLE);
                            tv_submit.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            ll_up_data.setVisibility(View.GONE);
                            tv_submit.setVisibility(View.GONE);
                            break;
                        case 2:
                            ll_up_data.setVisibility(View.VISIBLE);
                            tv_submit.setVisibility(View.VISIBLE);
                            break;
                    }

                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_order_name.setText(body.getString("order_name"));
                    tv_create_time.setText(body.getString("create_time"));
                    tv_start_time.setText(body.getString("start_time"));
                    tv_end_time.setText(body.getString("end_time"));
                    tv_site.setText(body.getString("order_address"));

                    String order_longitude = body.getString("order_longitude");
                    String order_latitude = body.getString("order_latitude");
                    // Coordinates are stored on the shared UserManager rather than in an intent,
                    // and only when both strings are non-empty; otherwise values stored earlier
                    // stay in place.
                    if (!StringUtil.isEmpty(order_longitude) && !StringUtil.isEmpty(order_latitude)) {
                        double longitude = Double.parseDouble(order_longitude);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(order_latitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    // The amount text is parsed to a float before display, so "12" shows as "总需求量:
                    // 12.0 立方" and "12.5" as "总需求量: 12.5 立方".
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_account.setText("总需求量: " + amount + " 立方");

                    String special_remark = body.getString("special_remark");
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }

                    String model = body.getString("model");
                    // An empty or missing model list leaves the adapter's earlier rows untouched
                    // instead of clearing them.
                    List<ToAuditAdapterInfo> toAuditAdapterInfos = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    //适配器
                    if (!ListUtil.isEmpty(toAuditAdapterInfos)) {
                        adapter.clear();
                        adapter.addDataList(toAuditAdapterInfos);
                        adapter.notifyDataSetChanged();
                    }


                    //开关

                    List<ToAuditAdapterInfo.ORDER_ATTR> ORDER_ATTR = new ArrayList<>();

                    // model is parsed a second time to gather the ORDER_ATTR entries of every row
                    // into one list; the null check in the loop condition lets a missing model
                    // skip the loop.
                    List<ToAuditAdapterInfo> list = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    for (int i=0;list != null && i<list.size();i++){
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = list.get(i).getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)){
                            ORDER_ATTR.addAll(order_attr);
                       }
                    }
                    // With no attributes at all the icon is hidden, so the popup cannot be opened;
                    // otherwise the merged list goes through FilterRepeatUtil.buyerListWayFourth
                    // before it reaches adapter2.
                    if (ListUtil.isEmpty(ORDER_ATTR)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        adapter2.addDataList(FilterRepeatUtil.buyerListWayFourth(ORDER_ATTR));
                        adapter2.notifyDataSetChanged();
                    }

                    //审核人适配器
                    List<PublishToAuditAdapterInfo> publishToAuditAdapterInfos = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                    // An empty auditor list returns early and keeps whatever the auditor adapter
                    // already showed; nothing follows this step, so the return skips only the
                    // refill.
                    if (ListUtil.isEmpty(publishToAuditAdapterInfos)) {
                        return;
                    } else {
                        publishToAuditAdapter.clear();
                        publishToAuditAdapter.addDataList(publishToAuditAdapterInfos);
                        publishToAuditAdapter.notifyDataSetChanged();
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
        Bundle bundle = this.getIntent().getExtras();
        order_id = bundle.getInt("order_id");
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.buyer.example/test_api/Demander/wait_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer.example/test_api/DemanderChild/wait_detail";
                break;
        }
        // order_id goes in the query string while the token is sent as a form parameter.
        url+="?order_id="+order_id;
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback);

    }

    //开关

    private void initPopupWindow() {
        //获取自定义布局的视图
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        // 创建PopupWindow实例,宽高均为自适应
        mPopWindow = new PopupWindow(popupWindow_view);
        // 设置宽度
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击窗口外边窗口消失
        mPopWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);

        // xrv is looked up in the popup's own inflated view, not the activity layout, so it exists
        // only after the inflate above.
        xrv = popupWindow_view.findViewById(R.id.xrv);
        // init2 runs here and again from onCreate; each run puts a new PopupWindowAdapter on xrv,
        // and the one from the later call is the one getData fills.
        init2();
    }

    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);

    }

    /**
     * Built on the first submit and reused if the user submits again.
     */
    StringCallback UpCallback;

    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    // Only a response that onResult lets through shows the confirmation and closes
                    // the screen; otherwise the user stays on it.
                    ToastUtil.shortshow(context, "已提交");
                    finish();
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);}
            };
        }
        String token = UserManager.getInstance().getToken();
        // With owner_check 1 this is normally empty, since choosing rb clears the box.
        String reason = edit_text.getText().toString();
        String url = "";

        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.buyer.example/test_api/Demander/check_order";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer.example/test_api/DemanderChild/check_order";
                break;
        }
        // Unlike the detail request, the token travels inside a JSON body with the other fields;
        // e.g. order 7 submitted with rb chosen sends order_id 7, owner_reason "" and owner_check
        // 1.
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("order_id", order_id);
        json.put("owner_reason", reason);
        json.put("owner_check", owner_check);
        String body = json.toJSONString();
        OkGo.<String>post(url)
                .tag(this)
                .upJson(body)
                .execute(UpCallback
                );
    }

    /**
     * Guards choice 2: an empty reason shows a prompt and returns false, so onClick sends nothing.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(edit_text.getText().toString())) {
            ToastUtil.shortshow(context,"请输入拒绝原因");
            return false;
        }
        return true;
    }
}
