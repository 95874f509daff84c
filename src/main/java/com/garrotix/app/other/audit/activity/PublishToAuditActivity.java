/*
 * Shows a published order that is waiting for review and lets a Manage or ManageChild user approve
 * it, or reject it with a reason. onCreate binds the views and creates the adapters for the model
 * list, the attribute popup and the reviewer list. It then calls getData, which posts to
 * wait_detail and fills the order fields and all three lists from one JSON body. The radio buttons
 * set manage_check, and tv_submit sends it with the reason to check_order through UpData, which
 * closes the screen on success. Both requests use the Manage path when UserManager's identity is
 * Manage and the ManageChild path for any other identity.
 */
package com.garrotix.app.other.audit.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.garrotix.app.other.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.other.audit.adapter.PublishToAuditAdapter;
import com.garrotix.app.other.audit.adapter.ToAuditAdapter;
import com.garrotix.app.other.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.other.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布审核单据详情
 */
public class PublishToAuditActivity extends BaseActivity {

    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;//项目名
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;//单据名称
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;//创建时间
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;//开始时间
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;//结束时间
    @BindView(R.id.tv_site)
    TextView tv_site;//地点
    @BindView(R.id.tv_account)
    TextView tv_account;//总需求量
    @BindView(R.id.tv_special)
    TextView tv_special;//特殊说明
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;//特殊说明区域
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.edit_text)
    EditText edit_text;//拒绝理由
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;//供应商
    @BindView(R.id.rv_list)
    RecyclerView rv_list;//基本信息集合
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;//人员列表
    /**
     * Adapter for the model rows in rv_list, filled in getData.
     */
    ToAuditAdapter adapter;
    /**
     * Attribute list inside the ima_icon popup; init2 creates it.
     */
    PopupWindowAdapter adapter2;
    PublishToAuditAdapter publishToAuditAdapter;
    private PopupWindow mPopWindow;
    int order_id;
    /**
     * Read from the intent; getData uses it to decide whether the review area shows.
     */
    int is_check;
    /**
     * 1 approves, and 2 rejects and needs a reason; rb and rb2 switch between them.
     */
    int manage_check=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_two_audit);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // init must run first, because it reads order_id, which getData puts in the URL. The
        // adapters must also exist before getData's callback fills them.
        init();
        initPopupWindow();
        init2();
        init3();
        getData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The replay below runs after super, because super restores the radio buttons' checked
        // state that the check reads.
        super.onRestoreInstanceState(savedInstanceState);
        // 驳回 comes back checked after a recreation: manage_check and the reason box follow it
        if (((RadioButton) findViewById(R.id.rb2)).isChecked()) onClick(findViewById(R.id.rb2));
    }

    @OnClick({R.id.Return, R.id.ima_icon,R.id.rb,R.id.rb2, R.id.ll_site, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_submit:
                switch (manage_check){
                    case 1:
                        UpData();
                        break;
                    case 2:
                        // A rejection with an empty reason shows a toast and sends nothing, while
                        // an approval is sent at once.
                        if (!checkData()) {
                            return;
                        }
                        UpData();
                        break;
                }
                break;
            case R.id.rb:
                manage_check=1;
                // Clearing the box keeps an earlier reason out of an approval, since UpData always
                // sends edit_text's text as owner_reason.
                rl_editText.setVisibility(View.GONE);
                edit_text.setText(null);
                break;
            case R.id.rb2:
                manage_check=2;
                rl_editText.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_site:
                // Opens MapActivity; getData may already have stored the order's coordinates on
                // UserManager.
                startActivity(MapActivity.class);
                break;
            case R.id.ima_icon:
                //弹出窗
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
        }
    }

    public void init() {
        // getExtras() must be non-null, and a missing key reads as 0.
        is_check = getIntent().getExtras().getInt("is_check");//是否审核
        order_id = getIntent().getExtras().getInt("order_id");//工单ORDER_ID
        initRecyclerView(rv_list);
        adapter = new ToAuditAdapter(context);
        rv_list.setAdapter(adapter);
    }

    public void init3() {
        initRecyclerView(rv_adr);
        publishToAuditAdapter = new PublishToAuditAdapter(context);
        rv_adr.setAdapter(publishToAuditAdapter);
    }

    StringCallback callback;

    private void getData() {
        // Built once and cached, so repeat calls reuse the same callback.
        if (callback == null)
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    JSONObject body = jsonObject.getJSONObject("body");
                    // is_check 1 hides the review area and submit button, 0 and 2 show them, and
                    // other values leave the layout's default.
                    switch (is_check) {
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
                    tv_subject_name.setText(body.getString("subject_name"));//项目名
                    tv_order_name.setText(body.getString("order_name"));//单据名
                    tv_supplier.setText(body.getString("supplier"));//供应商
                    tv_create_time.setText(body.getString("create_time"));
                    tv_start_time.setText(body.getString("start_time"));
                    tv_end_time.setText(body.getString("end_time"));
                    tv_site.setText(body.getString("order_address"));//地点
                    // Coordinates are stored only when both strings are non-empty; a value that is
                    // not a number makes parseDouble throw.
                    if (!StringUtil.isEmpty(body.getString("order_longitude")) && !StringUtil.isEmpty(body.getString("order_latitude"))) {
                        double order_longitude = Double.parseDouble(body.getString("order_longitude"));
                        double order_latitude = Double.parseDouble(body.getString("order_latitude"));
                        UserManager.getInstance().setLongitude(order_longitude);
                        UserManager.getInstance().setLatitude(order_latitude);
                    }
                    // amount must be present and numeric; for example "3" is shown as 总需求量: 3.0
                    // 立方, because the float is concatenated into the text.
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_account.setText("总需求量: " + amount + " 立方");
                    String special_remark = body.getString("special_remark");//特殊说明
                    // The special-remark section is hidden when the remark is empty.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    String model = body.getString("model");
                    List<ToAuditAdapterInfo> beans = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    // The model list is replaced only when the response has rows; otherwise the
                    // earlier rows stay.
                    if (!ListUtil.isEmpty(beans)) {
                        adapter.clear();
                        adapter.addDataList(beans);
                        adapter.notifyDataSetChanged();
                    }
                    List<ToAuditAdapterInfo.ORDER_ATTR> orderDatas = new ArrayList<>();
                    // The same model string is parsed a second time to gather every entry's
                    // order_attr into one list for the popup.
                    List<ToAuditAdapterInfo> orderBeans = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    for (int i = 0; orderBeans != null && i < orderBeans.size(); i++) {//收集所有订单属性
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = orderBeans.get(i).getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)) orderDatas.addAll(order_attr);
                    }
                    // ima_icon shows only when some attribute exists; the list passes through
                    // FilterRepeatUtil.otherListWayFourth before display.
                    if (ListUtil.isEmpty(orderDatas)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        adapter2.addDataList(FilterRepeatUtil.otherListWayFourth(orderDatas));
                        adapter2.notifyDataSetChanged();
                    }
                    List<PublishToAuditAdapterInfo> beans2 = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                    // An empty check_user list returns early and leaves the earlier reviewer rows.
                    if (ListUtil.isEmpty(beans2)) return;
                    publishToAuditAdapter.clear();
                    publishToAuditAdapter.addDataList(beans2);
                    publishToAuditAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // Any identity other than Manage is sent to the ManageChild path.
        String ctl = "Manage".equals(UserManager.getInstance().getIdentity()) ? "Manage" : "ManageChild";
        // order_id and subject_id go in the query string and the token as a form parameter; the
        // tag lets OkGo cancel the request by the activity.
        OkGo.<String>post("https://mobile.example/test_api/" + ctl + "/wait_detail?"
                + "order_id=" + order_id + "&subject_id=" + subject_id)//
                .tag(this)//
                .params("token", token)//
                .execute(callback);
    }

    RecyclerView xrv;

    private void initPopupWindow() {
        //通过view popupWindow
        View view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(view);
        mPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        //点击外部可关闭
        mPopWindow.setOutsideTouchable(true);
        //设置设置背景色 设置后才有效果
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        mPopWindow.setFocusable(true);
        // xrv is the list inside the popup's content view, and init2 attaches adapter2 to it.
        xrv = view.findViewById(R.id.xrv);
        init2();
    }

    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

    StringCallback UpCallback;

    private void UpData() {
        if (UpCallback == null)
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    // The screen closes only here; when onResult returns true it stays open.
                    ToastUtil.shortshow(context, "已审核");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // The reason is sent as owner_reason even for an approval, where rb has already cleared it
        // to empty.
        String text = edit_text.getText().toString();

        // Unlike getData, this request carries the token inside the JSON body.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("order_id", order_id);
        jsonObject.put("owner_reason", text);
        jsonObject.put("manage_check", manage_check);
        jsonObject.put("subject_id", subject_id);
        String s = jsonObject.toJSONString();

        String ctl = "Manage".equals(UserManager.getInstance().getIdentity()) ? "Manage" : "ManageChild";
        OkGo.<String>post("https://mobile.example/test_api/" + ctl + "/check_order")//
                .tag(this)//
                .upJson(s)
                .execute(UpCallback);
    }

    /**
     * Returns false and shows a toast when the reason is empty, and onClick then sends nothing.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(edit_text.getText().toString())) {
            ToastUtil.shortshow(context, "请您输入拒绝原因");
            return false;
        }
        return true;
    }
}
