/*
 * Shows the detail of one demand order. On creation it binds the views, sets up the order model
 * list and a drop-down popup list, and then posts a detail request whose endpoint depends on the
 * user's identity. The shared StringCallback fills the text views from the response body and
 * stores the order coordinates on UserManager. It also loads the model rows into adapter, and
 * merges every item's order_attr entries, one per attribute name, into the popup's adapter2. Both
 * adapters must exist before the request is sent, which is why getData runs last in onCreate. The
 * order_id read from the intent is kept for the plate-check screen.
 */
package com.garrotix.app.build.demand.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.garrotix.app.build.audit.activity.TrainNumberInformationActivity;
import com.garrotix.app.build.audit.adapter.PopupWindowAdapter;
import com.garrotix.app.build.audit.bean.ToAuditAdapterInfo;
import com.garrotix.app.build.demand.adapter.OrderAttrAdapter;
import com.garrotix.app.build.demand.bean.OrderAttrAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class AccomplishActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;//工程名称
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;//需求单名称
    @BindView(R.id.tv_time)
    TextView tv_time;//订单发布时间
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;// 开工时间
    @BindView(R.id.tv_surplus_time)
    TextView tv_surplus_time;//结束时间
    @BindView(R.id.tv_site)
    TextView tv_site;// 施工地址
    @BindView(R.id.tv_account)
    TextView tv_account;// 总方量
    @BindView(R.id.tv_special)
    TextView tv_special;//特殊要求
    @BindView(R.id.ima_icon)
    ImageView ima_icon;//更多配置需求
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;//供应商
    @BindView(R.id.tv_type)
    TextView tv_type;//单据状态
    @BindView(R.id.rv_list)
    XRecyclerView rv_list;// 型号等配置数据


//===============配置需求  型号等条目================================
    OrderAttrAdapter adapter;
//====================需求详情的接口回调===========================
    StringCallback callback;
//===========================保存到接口回调的参数==================
    int order_id;// 保存的id，用于查看车牌
//=========================更多需求配置的弹框================================
     PopupWindowAdapter adapter2;
    /**
     * Created once in initPopupWindow and toggled by the ima_icon click, so initPopupWindow has to
     * run in onCreate before the icon can be tapped.
     */
    private PopupWindow mPopWindow;
    /**
     * List inside the popup's content view that holds adapter2; it is looked up in initPopupWindow
     * before init2 attaches the adapter.
     */
    RecyclerView xrv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accomplish);
        // Binding must come before init, because init configures rv_list through the bound field.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // init and initPopupWindow create adapter and adapter2, which the response handler writes
        // to, so both run before getData sends the request.
        init();
        initPopupWindow();
        getData();
    }

    @OnClick({R.id.Return,R.id.ima_icon,R.id.ll_site,R.id.tv_check})
    public void onClick(View view){
        switch (view.getId()){
            // 返回键
            case R.id.Return:
                finish();
                break;
            case R.id.ima_icon://更多配置需求
                // The same icon both opens and closes the popup; because the popup is focusable
                // and outside-touchable, a tap elsewhere also closes it.
                if (mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;
            // 地图
            case R.id.ll_site:
                // No extras are passed; the order coordinates, when present, were already put on
                // UserManager by the detail response.
                startActivity(MapActivity.class);
                break;
            // 查看车牌
            case R.id.tv_check:
                Bundle bundle = new Bundle();
                // order_id was set by getData from the launching intent, so it is the same id that
                // was sent in the detail request.
                bundle.putInt("order_id", order_id);
                startActivity(TrainNumberInformationActivity.class, bundle);
                break;
        }
    }
    //===================用于加载订单信息数据，配置属性==============================================
    public void init(){// 内嵌的recyclerview初始化
        // Refresh and load-more are turned off because the whole model list arrives in one detail
        // response.
        initXRecyclerView(rv_list);
        adapter = new OrderAttrAdapter(context);
        rv_list.setLoadingMoreEnabled(false);
        rv_list.setPullRefreshEnabled(false);
        rv_list.setAdapter(adapter);
    }
    //========================网络回调请求数据======================================================
    private void getData(){// 初始化参数  判断用的什么接口
        // The callback is built only once; a later call to getData reuses it and sends a new
        // request.
        if(callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the response counts as handled and nothing on
                    // screen changes.
                    if (onResult(json)) return;
                    JSONObject body = json.getJSONObject("body");
                    // 状态
                    int status = body.getIntValue("status");
                    // 订单状态  1-待确认  2-进行中 3-已完成 4-已废弃 5-审核中
                    switch (status){
                        // A status outside 1 to 5 leaves tv_type with whatever text it already
                        // had.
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
                    tv_time.setText(body.getString("create_time"));
                    tv_start_time.setText(body.getString("start_time"));
                    tv_supplier.setText(body.getString("supplier"));
                    tv_surplus_time.setText(body.getString("finish_time"));
                    tv_site.setText(body.getString("order_address"));
                    String order_longitude = body.getString("order_longitude");
                    String order_latitude = body.getString("order_latitude");
                    // Coordinates are stored only when both are non-empty, so a response with one
                    // of them missing leaves the earlier UserManager values in place.
                    if (!StringUtil.isEmpty(order_longitude) && !StringUtil.isEmpty(order_latitude)) {
                        double longitude = Double.parseDouble(order_longitude);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(order_latitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    // amount arrives as a string and is shown as a float, e.g. "12" is displayed
                    // as "总需求量: 12.0 立方".
                    float amount = Float.parseFloat(body.getString("amount"));
                    tv_account.setText("总需求量: " + amount + " 立方");
                    String remark = body.getString("special_remark");
                    if(StringUtil.isEmpty(remark)){
                        tv_special.setText("无");// 特殊要求
                    }else {
                        tv_special.setText(remark);
                    }
                    String model = body.getString("model");
                    // The same model JSON is parsed twice: here as list rows, and below as
                    // ToAuditAdapterInfo items whose order_attr lists feed the popup.
                    List<OrderAttrAdapterInfo> courseList = JSON.parseArray(model, OrderAttrAdapterInfo.class);
                    // With no model rows the handler returns before clearing adapter, so earlier
                    // rows stay and the icon and popup are left unchanged.
                    if (ListUtil.isEmpty(courseList)) {
                        return;
                    }
                    // Clearing first keeps rows from being duplicated if a second response
                    // arrives.
                    adapter.clear();
                    adapter.addDataList(courseList);
                    adapter.notifyDataSetChanged();
//===================================用于更多属性配置的adapter解析====================================================
                    List<ToAuditAdapterInfo.ORDER_ATTR> attr = new ArrayList<>();
                    List<ToAuditAdapterInfo> body2 = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    // Gathers every item's order_attr entries into one list in item order; an item
                    // whose list ListUtil reports empty adds nothing.
                    for(int i = 0;i<body2.size();i++){
                        ToAuditAdapterInfo toAuditAdapterInfo = body2.get(i);
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = toAuditAdapterInfo.getOrder_attr();
                        if(!(ListUtil.isEmpty(order_attr))){
                            attr.addAll(order_attr);
                        }
                    }
                    // With no attributes, the icon that opens the popup is hidden; otherwise
                    // adapter2 is refilled with one entry per attribute name.
                    if(ListUtil.isEmpty(attr)){
                        ima_icon.setVisibility(View.GONE);
                        return;
                    }else {
                        adapter2.clear();
                        adapter2.addDataList(buildAttrWayFourth(attr));// 按属性名去重
                        adapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Only logs the failure and shows a toast; the views keep their previous
                    // content and no retry is made.
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
            String token = UserManager.getInstance().getToken();
            Bundle extras = getIntent().getExtras();
            // Read from the intent on every call and kept in the field for the tv_check click.
            order_id = extras.getInt("order_id");
            int subject_id = UserManager.getInstance().getSubject_id();
            // Identity picks the endpoint: "Construction" sends only order_id,
            // "CustomConstruction" also sends subject_id from UserManager, and any other identity
            // sends no request, so the screen is not filled.
            switch (UserManager.getInstance().getIdentity()){
                case "Construction":
                    OkGo.<String>post("https://api.example/test_api/Developer/order_detail" + "?order_id="+order_id)
                            .tag(this)
                            .params("token", token)
                            .execute(callback);
                    break;
                case "CustomConstruction":
                    OkGo.<String>post("https://api.example/test_api/DeveloperChild/order_detail" + "?order_id="+order_id+"&subject_id="+subject_id)
                            .tag(this)
                            .params("token", token)
                            .execute(callback);
                    break;
                default:
                    break;
            }
    }
    //============================数据模式的转换，用于加载属性配置=========================================
    public static List buildAttrWayFourth(List<ToAuditAdapterInfo.ORDER_ATTR> attr) { // 利用双重for循环移除相同元素
        // Works in place on the list passed in and returns that same list, keeping the first entry
        // for each attr_name in its original order. Example with names A,B,A,C,B: at i=0 the
        // reverse scan removes index 2, giving A,B,C,B; at i=1 it removes index 3, giving A,B,C.
        // The cost grows with the square of the list size.
        for(int i =0;i<attr.size();i++){
            // 内层倒序遍历，删除元素时不影响尚未比较的下标
            for(int j =attr.size()-1;j>i;j--){
                // 这里并没有使用对象的equals方法判断，只比较属性名
                if(attr.get(j).getAttr_name().equals(attr.get(i).getAttr_name())){
                    attr.remove(j);
                }
            }
        }
        return attr;
    }
    //====================更多配置需求弹框的加载============================================
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);// 宽度
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 高度
        mPopWindow.setOutsideTouchable(true);//点击popup外部时消失
        // Together with setOutsideTouchable, a background drawable lets taps outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());// 背景
        mPopWindow.setFocusable(true);

        xrv = contentView.findViewById(R.id.xrv);
        // init2 needs xrv, so it runs only after the lookup above.
        init2();

    }

    public void init2(){// 弹框内recyclerview初始化
        initRecyclerView(xrv);
        // adapter2 starts empty; the detail response later fills it with one attribute per name.
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }
}
