/*
 * Shows the details of one order, selected by the order_id extra, using data fetched from the
 * server. onCreate binds the views, sets up the main list adapter and a popup holding a second
 * list, then sends the request. The success callback fills the text fields, shows or hides the
 * remark and reject sections, and loads the order's models into the main adapter. It then gathers
 * the attributes of every model, keeps one per attr_name, and puts them in the popup's adapter.
 * Tapping ima_icon toggles the popup, and the icon is hidden when there are no attributes. Both
 * adapters must exist before getData runs, because its callback writes into them.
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

    /**
     * Built on the first getData call and reused on any later call.
     */
    StringCallback callback;

    private ToAuditAdapter adapter;

    /**
     * Created in initPopupWindow during onCreate; onClick assumes it is already non-null when
     * ima_icon is tapped.
     */
    private PopupWindow mPopWindow;

    RecyclerView xrv;

    /**
     * Read from the launching intent and sent to the server as the order_id query parameter.
     */
    private int order_id;

    PopupWindowAdapter adapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse);
        // Must follow setContentView, since binding looks the views up in the window's content.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // init and initPopupWindow create both adapters before getData, so the response callback
        // can fill them.
        init();
        initPopupWindow();
        getData();
    }

    @OnClick({R.id.Return,R.id.ima_icon})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon:
                // Each tap on the icon toggles the popup, which opens anchored below the icon.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            default:
                break;
        }
    }

    private void init() {
        //根据order_id请求数据
        order_id = getIntent().getExtras().getInt("order_id");
        initRecyclerView(rv);
        adapter = new ToAuditAdapter(context);
        rv.setAdapter(adapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the response is not read any further.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject jBody = json.getJSONObject("body");
                    tv_name.setText(jBody.getString("subject_name"));
                    tv_name2.setText(jBody.getString("order_name"));
                    tv_time.setText(jBody.getString("create_time"));
                    tv_time2.setText(jBody.getString("start_time"));
                    String special_remark = jBody.getString("special_remark");
                    // The special-remark row appears only when the remark text is non-empty;
                    // otherwise it is removed from the layout.
                    if (StringUtil.isEmpty(special_remark)) {
                        ll_fourth.setVisibility(View.GONE);
                    }else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    // The amount arrives as a string and is shown as a double. For example, "12"
                    // is displayed as "总需求量: 12.0 立方".
                    double amount = Double.parseDouble(jBody.getString("amount"));
                    tv_all.setText("总需求量: "+ amount + " 立方");

                    String refuse_reason = jBody.getString("refuse_reason");
                    // The reject row is only ever made visible here, never hidden. With an empty
                    // reason, its visibility stays as the layout set it.
                    if(!StringUtils.isEmpty(refuse_reason)) {
                        ll_reject.setVisibility(View.VISIBLE);
                        tv_reject.setText(refuse_reason);
                    }
                    // The model field holds a JSON array, parsed here into adapter beans.
                    List<ToAuditAdapterInfo> list = JSON.parseArray(jBody.getString("model"), ToAuditAdapterInfo.class);
                    if(ListUtil.isEmpty(list)) {
                        ToastUtil.shortshow(context,R.string.tip_nothing);
                    }else {
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }

                    List<ToAuditAdapterInfo.ORDER_ATTR> list2 = new ArrayList<>();
                    // The list != null test stops the loop when the model field did not parse to a
                    // list.
                    for (int i = 0; list != null && i < list.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = list.get(i).getOrder_attr();
                        if (!ListUtil.isEmpty(order_attr)) {
                            list2.addAll(order_attr);
                        }
                    }
                    // With no attributes the icon is hidden, so the popup cannot be opened.
                    // Otherwise the popup list is cleared before refilling, so a repeated request
                    // does not duplicate entries.
                    if (ListUtil.isEmpty(list2)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        adapter2.clear();
                        adapter2.addDataList(buildListWayFourth(list2));
                        adapter2.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);
                }

            };
        }
        // The token is sent as a form parameter, while order_id goes in the query string.
        String token = UserManager.getInstance().getToken();
        String url = "";
        // The user's identity selects which order_detail endpoint is called.
        switch(UserManager.getInstance().getIdentity()){
            case "Supplier":
                url = "https://mobile.supplyhub.example/test_api/Supplier/order_detail";
                break;
            case "SupplierChild":
                url = "https://mobile.supplyhub.example/test_api/SupplierChild/order_detail";
                break;
            default:
                break;
        }
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<String>post(url + "?order_id=" + order_id)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }

    //按attr_name去重
    public static List buildListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> querylist){
        // Removes entries whose attr_name repeats an earlier one, keeping the first and changing
        // the passed list in place. j runs backward so each removal does not shift entries not yet
        // compared. For example, names a,b,a,c,b: at i=0 the a at index 2 goes, leaving a,b,c,b;
        // at i=1 the last b goes, leaving a,b,c.
        for (int i = 0; i < querylist.size(); i++) {
            for (int j = querylist.size() - 1; j > i; j--) {
                if (querylist.get(j).getAttr_name().equals(querylist.get(i).getAttr_name())) {
                    querylist.remove(j);
                }
            }
        }
        return querylist;
    }

    //初始化下拉
    private void initPopupWindow() {
        // The popup content is inflated without a parent, so it is sized by the popup's
        // wrap_content settings below.
        View popupView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(popupView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch, a background drawable and focus together let a tap outside the popup or
        // the back key dismiss it.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        // xrv must be found before init2, which attaches the adapter to it.
        xrv = (RecyclerView) popupView.findViewById(R.id.xrv);
        init2();
    }

    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

}
