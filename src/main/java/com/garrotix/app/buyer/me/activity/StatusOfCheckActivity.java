/*
 * Shows the detail of one order's completion record: onCreate builds three lists (a drop-down
 * popup of order attributes, an image strip and a per-model list) and then getData posts the order
 * id and the user token to an endpoint picked by the user's identity. One shared StringCallback
 * fills every view from the response's body object and its nested complete_record, and stores the
 * order coordinates in UserManager before the address row can open the map screen. The adapters
 * must exist before the response arrives, which is why onCreate sets them up before calling
 * getData. imageList, filled by the callback, is the list the image preview click indexes into.
 */
package com.garrotix.app.buyer.me.activity;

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
import com.garrotix.app.adapter.Iv_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.adapter.StatusOfCheckAdapter;
import com.garrotix.app.buyer.me.bean.ModelPriceInfo;
import com.garrotix.app.buyer.me.bean.StatusOfCheckAdapterInfo;
import com.garrotix.app.buyer.second.adapter.PopupWindowAdapter;
import com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.utils.FilterRepeatUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.ArrayList;
import java.util.List;

public class StatusOfCheckActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;//课题名称
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;//订单名称
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;//供应商
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;//下单时间
    @BindView(R.id.tv_site)
    TextView tv_site;//收货地址
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;//使用说明
    @BindView(R.id.ll_image)
    LinearLayout ll_image;

    @BindView(R.id.ima_icon)
    ImageView ima_icon;//属性图标
    @BindView(R.id.tv_check_user)
    TextView tv_check_user;//审核者
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Drop-down under ima_icon that lists the order attributes collected from every model; onClick
     * toggles it.
     */
    private PopupWindow mPopWindow;
    RecyclerView xrv;
    /**
     * Read from the launching intent's extras in getData and sent as a query parameter.
     */
    int order_id;
    /**
     * Created lazily on the first getData call and reused by any later call.
     */
    StringCallback callback;
    StatusOfCheckAdapter statusOfCheckAdapter;
    PopupWindowAdapter adapter2;
    /**
     * Image paths from the last response; the same list is handed to iv_icon_adapter, so an
     * adapter position is also an index here.
     */
    List<String> imageList;
    private Iv_Icon_Adapter iv_icon_adapter;
    int record_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the init methods run, and the adapters must exist before
        // getData, because the callback writes into them.
        setContentView(R.layout.activity_status2_of_check);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white,true);
        initPopupWindow();
        init3();
        imageInit();
        getData();
    }

    @OnClick({R.id.Return,R.id.ll_site,R.id.ima_icon})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                // UserManager holds the coordinates that getData stored from the last successful
                // response.
                startActivity(MapActivity.class);
                break;
            case R.id.ima_icon:
                // A second tap on the icon closes the open popup instead of showing it again.
                if (mPopWindow.isShowing()){
                    mPopWindow.dismiss();
                }else {
                    mPopWindow.showAsDropDown(ima_icon);
                }
                break;

        }
    }

    /**
     * 初始化弹框
     */

    private void initPopupWindow() {
        // Inflated with a null root, so the popup's size is set explicitly to WRAP_CONTENT below.
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null, false);
        mPopWindow = new PopupWindow(popupWindow_view);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        //要为popWindow设置一个背景才有效
        //设置背景显示
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取集点
        mPopWindow.setFocusable(true);
        // The popup's list is looked up in the inflated view, not in the activity layout, so it
        // cannot be bound with BindView.
        xrv = popupWindow_view.findViewById(R.id.xrv);
        init2();
    }
    /**
     * 设置recyclerView
     */
    public void init2(){
        initRecyclerView(xrv);
        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

    /**
     * 图片显示
     */
    private void imageInit(){
        // Only the image views are clickable here; any other child view clicked through the
        // adapter is ignored.
        initRecyclerView(rv_img,0);
        iv_icon_adapter = new Iv_Icon_Adapter(context);
        rv_img.setAdapter(iv_icon_adapter);

        iv_icon_adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int viewType) {
                if (v.getId() == R.id.image){
                    // The stored path is relative, so the full preview address is built by
                    // prefixing the image host; the list only has items after a response, so a
                    // position is always within imageList.
                    XpopupImagePreviewUtil.imagePreview(context,(ImageView) v,"https://oss.appvendor.example/"+imageList.get(position),true);
                }
            }
        });
    }

    /**
     * 设置recyclerView
     */
    public void init3(){
        initRecyclerView(rv_list);
        statusOfCheckAdapter = new StatusOfCheckAdapter(context);
        rv_list.setAdapter(statusOfCheckAdapter);
    }

    /**
     * 请求验收详情并显示
     */
    private void getData() {
        // The callback is built once and kept in the field, so repeated getData calls share it.
        if (callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, nothing below runs and every view keeps its
                    // previous content.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject bodyJson = jsonObject.getJSONObject("body");

                    tv_subject_name.setText(bodyJson.getString("subject_name"));
                    tv_order_name.setText(bodyJson.getString("order_name"));
                    tv_supplier.setText(bodyJson.getString("supplier"));
                    tv_site.setText(bodyJson.getString("order_address"));
                    String longitude = bodyJson.getString("order_longitude");
                    String latitude = bodyJson.getString("order_latitude");
                    // Both strings must be non-empty, because Double.parseDouble throws on an
                    // empty value; otherwise UserManager keeps its earlier coordinates.
                    if (!StringUtil.isEmpty(longitude) && !StringUtil.isEmpty(latitude)) {
                        Double order_longitude = Double.parseDouble(longitude);
                        UserManager.getInstance().setLongitude(order_longitude);
                        Double order_latitude = Double.parseDouble(latitude);
                        UserManager.getInstance().setLatitude(order_latitude);
                    }

                    // The nested complete_record supplies the reason, creation time, images and
                    // per-model prices shown below.
                    JSONObject bodyJson2 = bodyJson.getJSONObject("complete_record");

                    tv_instructions.setText(bodyJson2.getString("reason"));
                    tv_start_time.setText(bodyJson2.getString("create_time"));
                    record_id = bodyJson2.getIntValue("record_id");
                    String imgs = bodyJson2.getString("img");

                    imageList = ProjectUtil.getImageListFromString(imgs);

                    // With no images the whole image section is hidden rather than showing an
                    // empty strip.
                    if (ListUtil.isEmpty(imageList)){
                        ll_image.setVisibility(View.GONE);
                    }else {
                        ll_image.setVisibility(View.VISIBLE);
                        iv_icon_adapter.clear();
                        iv_icon_adapter.addDataList(imageList);
                        iv_icon_adapter.notifyDataSetChanged();
                    }

                    String model = bodyJson.getString("model");
                    List<StatusOfCheckAdapterInfo> model_list = JSON.parseArray(model, StatusOfCheckAdapterInfo.class);

                    String modelJson = bodyJson2.getString("model_price");
                    List<ModelPriceInfo> modelJsonInfos = JSON.parseArray(modelJson, ModelPriceInfo.class);
                    // Each model takes the price of every price entry with an equal model string,
                    // so with duplicates the last one wins; e.g. models [A, B] and prices [A:10]
                    // give A a price of 10 while B keeps what it was parsed with.
                    if (!ListUtil.isEmpty(model_list)){
                        //按型号填入报价
                        for (int i = 0; i < model_list.size(); i++) {
                            StatusOfCheckAdapterInfo info = model_list.get(i);
                            for (int j = 0; modelJsonInfos != null && j < modelJsonInfos.size(); j++) {
                                ModelPriceInfo modelPriceInfo = modelJsonInfos.get(j);
                                if (info.getModel().equals(modelPriceInfo.getModel())){
                                    info.setPrice(modelPriceInfo.getPrice());
                                }
                            }
                        }
                        statusOfCheckAdapter.clear();
                        statusOfCheckAdapter.addDataList(model_list);
                        statusOfCheckAdapter.notifyDataSetChanged();
                    }

                    List<ToAuditAdapterInfo.ORDER_ATTR> list = new ArrayList<>();
                    // The same model JSON is parsed a second time as ToAuditAdapterInfo to gather
                    // every model's order_attr list into one list; e.g. two models with 2 and 3
                    // attributes give 5 entries before filtering.
                    List<ToAuditAdapterInfo> list_info = JSON.parseArray(model, ToAuditAdapterInfo.class);
                    for (int i = 0; list_info != null && i < list_info.size(); i++) {
                        ToAuditAdapterInfo info = list_info.get(i);
                        List<ToAuditAdapterInfo.ORDER_ATTR> list2 = info.getOrder_attr();
                        if (!ListUtil.isEmpty(list2)){
                            list.addAll(list2);
                        }
                    }
                    // The icon that opens the popup is shown only when at least one attribute
                    // exists.
                    if (ListUtil.isEmpty(list)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        // Only the list returned by FilterRepeatUtil.buyerListWayFourth reaches
                        // the popup, not the raw combined list.
                        List<ToAuditAdapterInfo.ORDER_ATTR> data = FilterRepeatUtil.buyerListWayFourth(list);
                        adapter2.addDataList(data);
                        adapter2.notifyDataSetChanged();
                    }

                    String check_user = bodyJson.getString("check_user");
                    List<PublishToAuditAdapterInfo> check_user_list = JSON.parseArray(check_user, PublishToAuditAdapterInfo.class);
                    // Role names are joined with the "、" separator and no trailing one; e.g. roles
                    // [X, Y, Z] give "X、Y、Z". An empty or absent list leaves the text unchanged.
                    if (!ListUtil.isEmpty(check_user_list)){
                        String str = "";
                        for (int i = 0; i < check_user_list.size(); i++) {
                            str+=check_user_list.get(i).getRole_name();
                            if (i < check_user_list.size() - 1) {
                                str += "、";
                            }
                        }
                        tv_check_user.setText(str);
                    }
                    }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure only logs and shows a toast; the views keep their current
                    // content.
                    LogUtil.e("response="+response + "=Exception="+response.message());
                    ToastUtil.shortshow(context,R.string.net_fail);

                }
            };
        }

        String token = UserManager.getInstance().getToken();

        // getData reads the extras directly, so the intent that starts this activity must carry an
        // int "order_id".
        order_id = getIntent().getExtras().getInt("order_id");

        String url = "";
        String identity =UserManager.getInstance().getIdentity();
        // Purchasing and PurchasingChild users query different endpoints with the same path.
        switch (identity){
            case "Purchasing":
                url = "https://mobile.appvendor.example/test_api/Demander/complete_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.appvendor.example/test_api/DemanderChild/complete_detail";
                break;
        }
        // The order id goes in the query string and the token as a form parameter; tagging with
        // the activity lets OkGo cancel requests by that tag.
        OkGo.<String>post(url + "?order_id=" + order_id)
                .tag(this)
                .params("token", token)
                .execute(callback);

    }
}
