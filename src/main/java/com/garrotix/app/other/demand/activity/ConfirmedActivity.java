/*
 * Shows one order's details. onCreate binds the views and prepares the order list and a popup
 * list, then getData posts a request whose endpoint depends on the user's identity. The shared
 * StringCallback fills the header text, status label and optional remark from the response body.
 * It also loads the order rows into adapter and merges every row's attributes into a de-duplicated
 * list for the popup opened by tapping ima_icon. adapter2 must exist before a response arrives,
 * which is why initPopupWindow runs before getData.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.other.audit.adapter.ToAuditAdapter;
import com.garrotix.app.other.audit.bean.ToAuditAdapterInfo;

import java.util.ArrayList;
import java.util.List;

/*
订单详情页
 * */
public class ConfirmedActivity extends BaseActivity {

    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rv_list)
    XRecyclerView rv_list;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
    /**
     * Adapter for the main order rows shown in rv_list.
     */
    ToAuditAdapter adapter;
    /**
     * Popup anchored under ima_icon that lists the merged attributes. It is built once in
     * initPopupWindow.
     */
    private PopupWindow mPopWindow;
    /**
     * xrv lives in the popup layout rather than the activity layout, so it is looked up from the
     * inflated popup view instead of being bound.
     */
    RecyclerView xrv;
    PopupWindowAdapter adapter2;
    /**
     * Created lazily on the first getData call and reused afterwards, so repeated calls share one
     * handler.
     */
    StringCallback callback;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the ids can be found. bind must come
        // before init, which configures rv_list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        initPopupWindow();
        getData();
    }

    /**
     * These ids match the listeners attached in ConfirmedActivity_ViewBinding. Tapping ima_icon
     * toggles the popup: it is shown below the icon when hidden and dismissed when visible.
     */
    @OnClick({R.id.Return, R.id.ll_site, R.id.ima_icon})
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
        }
    }

    /**
     * Turns off pull-to-refresh and load-more, so the list shows only what one getData response
     * loads.
     */
    public void init() {
        initXRecyclerView(rv_list);
        adapter = new ToAuditAdapter(context);
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }

    /**
     * Builds the callback once, then posts the detail request. The response is handled
     * asynchronously, so the views are filled later, from the callback.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // onResult from BaseActivity receives the whole parsed response. When it
                    // returns true, the response is not used further and no view changes.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    // Status codes 1 through 5 each map to a fixed label. Any other value leaves
                    // tv_type with its previous text.
                    switch (body.getIntValue("status")) {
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
                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_order_name.setText(body.getString("order_name"));
                    tv_supplier.setText(body.getString("supplier"));
                    tv_site.setText(body.getString("order_address"));
                    tv_time.setText(body.getString("create_time"));
                    String start_time = body.getString("start_time");
                    tv_start_time.setText(start_time);
                    // amount arrives as a string and is shown through a float, so "12" displays as
                    // 12.0 and "12.50" as 12.5.
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_account.setText("总需求量: " + amount + " 立方");
                    String special_remark = body.getString("special_remark");
                    // An empty special_remark hides the whole remark row instead of showing an
                    // empty field.
                    if (StringUtil.isEmpty(special_remark))
                        ll_fourth.setVisibility(View.GONE);
                    else {
                        ll_fourth.setVisibility(View.VISIBLE);
                        tv_special.setText(special_remark);
                    }
                    List<ToAuditAdapterInfo> list = JSON.parseArray(body.getString("model"), ToAuditAdapterInfo.class);
                    // When model is empty or missing, the handler stops here. The previous rows in
                    // adapter stay, and the popup list and ima_icon are left as they were.
                    if (ListUtil.isEmpty(list)) return;
                    adapter.clear();
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                    //组合list
                    List<ToAuditAdapterInfo.ORDER_ATTR> l = new ArrayList();
                    for (int i = 0; i < list.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> orders = list.get(i).getOrder_attr();
                        if (ListUtil.isEmpty(orders)) continue;
                        l.addAll(orders);
                    }
                    // With no attributes at all, the icon that opens the popup is hidden, so an
                    // empty popup cannot be opened.
                    if (ListUtil.isEmpty(l)) {
                        ima_icon.setVisibility(View.GONE);
                    } else {
                        adapter2.clear();
                        adapter2.addDataList(ListWayFourth(l));
                        adapter2.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged and shown as a short toast. The views keep whatever they
                    // already showed.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);

                }
            };
        }
        String token = UserManager.getInstance().getToken();
        // order_id comes from the launching intent's extras. Bundle.getInt returns 0 when the key
        // is absent.
        int order_id = getIntent().getExtras().getInt("order_id");
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        PostRequest<String> post = null;
        // Manage requests by order id alone, while ManageChild also sends the stored subject id.
        // For any other identity, post stays null and no request is made.
        switch (identity) {
            case "Manage":
                post = OkGo.post("https://mobile.example/test_api/Manage/order_detail?order_id=" + order_id);
                break;
            case "ManageChild":
                post = OkGo.post("https://mobile.example/test_api/ManageChild/order_detail?subject_id=" + subject_id + "&order_id=" + order_id);
                break;
        }
        if (post != null) {
            // The request is tagged with this activity so OkGo can find it by tag, and the token
            // is sent as a form parameter.
            post.tag(this).params("token", token).execute(callback);
        }

    }

    /**
     * The popup is created once with its list ready. The background drawable, together with
     * setOutsideTouchable and setFocusable, lets a touch outside the popup or the back key dismiss
     * it.
     */
    private void initPopupWindow() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(inflate);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);

        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        xrv = inflate.findViewById(R.id.xrv);
        init2();
    }

    /**
     * Must run after xrv is found in initPopupWindow. adapter2 starts empty and is filled by
     * getData's callback.
     */
    public void init2() {
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

    //新数据去除重复项
    public static List ListWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> list) {

        // Removes, in place, every later item whose attr_name equals an earlier one, keeping the
        // first occurrence and the original order, and returns the same list. j runs from the end
        // down to i+1, so removing index j never shifts an item still to be checked. Example with
        // names A,B,A,C,B: i=0 removes index 2, giving A,B,C,B; then i=1 removes index 3, giving
        // A,B,C.
        for (int i = 0; i < list.size(); i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getAttr_name().equals(
                        list.get(i).getAttr_name())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


}
