/*
 * Shows the detail of one order's completion record for a buyer. onCreate binds views, builds the
 * attribute popup and the two lists, then getData posts the order id and token to an endpoint
 * chosen by the user's identity. The one response callback fills the text fields, stores the order
 * coordinates in UserManager, loads the record's images and the per-model rows with prices merged
 * in, and gathers every model's attributes into the popup. The adapters and imageList are shared
 * by setup, the callback and the click handlers, so all setup has to finish before the request
 * goes out.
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
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.buyer.second.bean.ToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.FilterRepeatUtil;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.ArrayList;
import java.util.List;

public class StatusTwoCheckActivity extends BaseActivity {

    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.ll_site)
    LinearLayout ll_site;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.tv_check_user)
    TextView tv_check_user;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * List inside the popup layout. It is not bound on the activity, so initPopupWindow looks it
     * up in the inflated popup view.
     */
    RecyclerView xrv;

    StatusOfCheckAdapter statusOfCheckAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_status2_two_check);
        // Binding has to follow setContentView at once, since every init method below reads the
        // bound views.
        ButterKnife.bind(this);

        initSystemBar(R.color.background_white,true);
        // Order matters: these calls create adapter2, statusOfCheckAdapter and iv_icon_adapter,
        // and the response callback from getData writes into them, so getData runs last.
        initPopupWindow();
        init3();
        imageInit();
        getData();
    }

    @OnClick({R.id.Return,R.id.ll_site,R.id.ima_icon})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                // Until the response has arrived, UserManager holds no coordinates from this
                // order.
                startActivity(MapActivity.class);
                break;
            case R.id.ima_icon:
                // Toggles the attribute popup below the icon. The icon is visible only when the
                // response had at least one attribute.
                if(mPopWindow.isShowing()){
                    mPopWindow.dismiss();
                }else{
                    mPopWindow.showAsDropDown(ima_icon);
                }

                break;
        }
    }

    /**
     * Created in initPopupWindow during onCreate, so it is non-null by the time ima_icon can be
     * clicked.
     */
    private PopupWindow mPopWindow;

    private void initPopupWindow(){
        View dialog = LayoutInflater.from(context).inflate(R.layout.to_audit_dialog, null);

        mPopWindow = new PopupWindow(dialog);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());//点击外部消失
        mPopWindow.setFocusable(true); //设置可以获取焦点(可以输入文本，小键盘)

        // xrv has to be assigned before init2, which attaches adapter2 to it.
        xrv = dialog.findViewById(R.id.xrv);
        init2();
    }
    PopupWindowAdapter adapter2;
    public void init2() {
        initRecyclerView(xrv);

        adapter2 = new PopupWindowAdapter(context);
        xrv.setAdapter(adapter2);
    }

    private void imageInit(){
        initRecyclerView(rv_img,0);
        iv_icon_adapter = new Iv_Icon_Adapter(context);
        rv_img.setAdapter(iv_icon_adapter);
        // The position indexes imageList, which holds the same strings in the same order the
        // adapter was filled with. Each string is a path appended to the image host for the
        // full-size preview.
        iv_icon_adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int data) {
                if(view.getId() == R.id.image){
                    XpopupImagePreviewUtil.imagePreview(context,(ImageView) view,"https://oss.app-host.example/"+imageList.get(position),true);
                }
            }
        });
    }

    private Iv_Icon_Adapter iv_icon_adapter;
    public void init3() {
        initRecyclerView(rv_list);

        statusOfCheckAdapter = new StatusOfCheckAdapter(context);
        rv_list.setAdapter(statusOfCheckAdapter);
    }

    /**
     * Built on the first getData call and reused after that, so repeated calls share one handler.
     */
    StringCallback callback;
    int order_id;
    private void getData(){
        if(callback==null){
            callback=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject= JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops here, before the body is read.
                    if(onResult(jsonObject)) return;
                    // From here the code expects a body object with a complete_record object
                    // inside it. getJSONObject returns null for a missing key, and the reads that
                    // follow would then throw.
                    jsonObject=jsonObject.getJSONObject("body");

                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    tv_order_name.setText(jsonObject.getString("order_name"));
                    tv_supplier.setText(jsonObject.getString("supplier"));
                    tv_site.setText(jsonObject.getString("order_address"));
                    // Coordinates are stored only when both are present; parseDouble throws
                    // NumberFormatException for non-numeric text. The map screen is started from
                    // ll_site without extras.
                    String order_longitude = jsonObject.getString("order_longitude");
                    String order_latitude = jsonObject.getString("order_latitude");
                    if (!StringUtil.isEmpty(order_longitude) && !StringUtil.isEmpty(order_latitude)) {
                        UserManager.getInstance().setLongitude(Double.parseDouble(order_longitude));
                        UserManager.getInstance().setLatitude(Double.parseDouble(order_latitude));
                    }
                    JSONObject jsonObject1=jsonObject.getJSONObject("complete_record");
                    tv_instructions.setText(jsonObject1.getString("reason"));
                    tv_start_time.setText(jsonObject1.getString("create_time"));
                    record_id=jsonObject1.getIntValue("record_id");
                    tv_reason.setText(jsonObject1.getString("refuse_reason"));
                    tv_name.setText(jsonObject1.getString("refuse_role"));
                    String img=jsonObject1.getString("img");
                    imageList= ProjectUtil.getImageListFromString(img);
                    // With no images, the whole image section is hidden. Otherwise the adapter is
                    // cleared before the new list is added, so a repeat response replaces the
                    // images instead of appending to them.
                    if(ListUtil.isEmpty(imageList)){
                        ll_image.setVisibility(View.GONE);
                    }else {
                        ll_image.setVisibility(View.VISIBLE);
                        iv_icon_adapter.clear();
                        iv_icon_adapter.addDataList(imageList);
                        iv_icon_adapter.notifyDataSetChanged();
                    }

                    // The check users' role names are joined with 、 between them and none after
                    // the last, so roles A, B, C give A、B、C. With no users, the text view keeps
                    // its previous text.
                    List<PublishToAuditAdapterInfo> chooseUserlist=JSON.parseArray(jsonObject.getString("check_user"), PublishToAuditAdapterInfo.class);
                    if(!ListUtil.isEmpty(chooseUserlist)){
                        String name="";
                        for (int i = 0; i < chooseUserlist.size(); i++) {
                            PublishToAuditAdapterInfo publishToAuditAdapterInfo = chooseUserlist.get(i);
                            name+=publishToAuditAdapterInfo.getRole_name();
                            if(i<chooseUserlist.size()-1){
                                name+="、";
                            }
                        }
                        tv_check_user.setText(name);
                    }

                    String model=jsonObject.getString("model");
                    List<StatusOfCheckAdapterInfo> statusOfCheckAdapterInfos = JSON.parseArray(model,StatusOfCheckAdapterInfo.class);
                    // Prices come from complete_record.model_price and are copied onto each row
                    // whose model string is equal. A row with no match keeps its parsed price, and
                    // when several entries match, the last one wins. Example: rows X and Z with
                    // prices [X:10, Y:20] leave X at 10 and Z unchanged.
                    List<ModelPriceInfo> modelPriceInfos=JSON.parseArray(jsonObject.getJSONObject("complete_record").getString("model_price"),ModelPriceInfo.class);
                    // The adapter is refreshed only when there are rows, so an empty model list
                    // leaves the earlier rows on screen.
                    if(!ListUtil.isEmpty(statusOfCheckAdapterInfos)){
                        for (int i = 0; i < statusOfCheckAdapterInfos.size(); i++) {
                            StatusOfCheckAdapterInfo statusOfCheckAdapterInfo=statusOfCheckAdapterInfos.get(i);
                            for (int j = 0; modelPriceInfos != null && j < modelPriceInfos.size(); j++) {
                                ModelPriceInfo modelPriceInfo=modelPriceInfos.get(j);
                                if(statusOfCheckAdapterInfo.getModel().equals(modelPriceInfo.getModel())){
                                    statusOfCheckAdapterInfo.setPrice(modelPriceInfo.getPrice());
                                }
                            }
                        }
                        statusOfCheckAdapter.clear();
                        statusOfCheckAdapter.addDataList(statusOfCheckAdapterInfos);
                        statusOfCheckAdapter.notifyDataSetChanged();
                    }

                    List<ToAuditAdapterInfo.ORDER_ATTR> orderAttrList=new ArrayList<>();
                    // The same model JSON is parsed a second time as ToAuditAdapterInfo to read
                    // each model's order_attr list. All these lists are flattened into
                    // orderAttrList in model order.
                    List<ToAuditAdapterInfo> infos = JSON.parseArray(model,ToAuditAdapterInfo.class);
                    for (int i = 0; infos != null && i < infos.size(); i++) {
                        List<ToAuditAdapterInfo.ORDER_ATTR> order_attr = infos.get(i).getOrder_attr();
                        if(!ListUtil.isEmpty(order_attr)){
                            orderAttrList.addAll(order_attr);
                        }
                    }

                    // ima_icon is the popup's only way in, so hiding it when there are no
                    // attributes also makes the popup unreachable. Otherwise the flattened list
                    // goes through FilterRepeatUtil.buyerListWayFourth before it fills the popup
                    // adapter.
                    if(ListUtil.isEmpty(orderAttrList)){
                        ima_icon.setVisibility(View.GONE);
                    }else {
                        ima_icon.setVisibility(View.VISIBLE);
                        adapter2.clear();
                        adapter2.addDataList(FilterRepeatUtil.buyerListWayFourth(orderAttrList));
                        adapter2.notifyDataSetChanged();
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request only logs and shows a toast, so the views keep their layout
                    // defaults.
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token= UserManager.getInstance().getToken();

        // getExtras must not be null here. Bundle.getInt returns 0 when order_id is absent.
        order_id=getIntent().getExtras().getInt("order_id");

        String url="";
        // The endpoint depends on the identity string, and only the two cases shown assign a URL.
        switch (UserManager.getInstance().getIdentity()){
            case "Purchasing":
                url= "https://mobile.app-host.example/test_api/Demander/complete_detail";
                break;
            case "PurchasingChild":
                url= "https://mobile.app-host.example/test_api/DemanderChild/complete_detail";
                break;
        }
        // order_id is sent in the query string of the POST, token in the form body. The tag lets this
        // activity's pending requests be cancelled together.
        OkGo.<String>post(url+"?order_id="+order_id).tag(this).params("token", token).execute(callback);
    }

    int record_id;
    /**
     * Set by each successful response and read by the image click listener. It is null until the
     * first response arrives.
     */
    List<String> imageList;
}
