/*
 * Shows the review status of one completed order. onCreate sets the layout, binds the views and
 * prepares the image strip and model list, then getData posts a request whose endpoint depends on
 * the user's identity. The success callback fills the text fields from the "body" object and
 * stores the order coordinates in UserManager. It also shows or hides the images, copies prices
 * from complete_record.model_price onto matching model rows and joins the reviewers' role names.
 * imageList is shared between that callback and the image click handler, which reads it by the
 * clicked position.
 */
package com.garrotix.app.build.audit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.garrotix.app.build.audit.adapter.StatusOfCheckAdapter;
import com.garrotix.app.build.audit.bean.ModelPriceInfo;
import com.garrotix.app.build.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.build.audit.bean.StatusOfCheckAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

/**
 * Description:审核状态
 */
public class StatusOfCheckActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so the ids must exist in
     * activity_status_of_check.
     */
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
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;
    @BindView(R.id.ll_site)
    LinearLayout ll_site;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;

    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    private Iv_Icon_Adapter iv_icon_adapter;
    /**
     * Relative image paths from the last response; the same list is handed to the image adapter,
     * so a clicked position indexes straight into it.
     */
    List<String> imageList;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    StatusOfCheckAdapter statusOfCheckAdapter;

    /**
     * order_id is read from the intent on every getData call; record_id is taken from
     * complete_record in the response.
     */
    int order_id;
    int record_id;

    /**
     * Created once on the first getData call and reused by later calls.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_of_check);
        // Binding must come after setContentView, since the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Both adapters must exist before getData, because the response callback clears and
        // refills them.
        init3();
        imageInit();
        getData();
    }

    @OnClick({R.id.Return, R.id.ll_site,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site://查看定位信息
                // The map screen is started with no extras; the only order location this screen
                // supplies is what getData stored in UserManager.
                startActivity(MapActivity.class);
                break;
        }
    }

    private void imageInit() {
        initRecyclerView(rv_img, 0);
        iv_icon_adapter = new Iv_Icon_Adapter(context);
        rv_img.setAdapter(iv_icon_adapter);
        iv_icon_adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int i, int i1) {
                switch (view.getId()) {
                    case R.id.image:
                        // The full preview address is a fixed storage host followed by the
                        // relative path at the clicked position.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.buildapp.example/" + imageList.get(i), true);
                        break;
                }
            }
        });
    }

    public void init3() {
        initRecyclerView(rv_list);
        statusOfCheckAdapter = new StatusOfCheckAdapter(context);
        rv_list.setAdapter(statusOfCheckAdapter);
    }

    //接口回调
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the response is not processed any further and the
                    // views keep their previous contents.
                    if (onResult(jsonObject)) return;
                    jsonObject = jsonObject.getJSONObject("body");
                    tv_subject_name.setText(jsonObject.getString("subject_name"));
                    tv_order_name.setText(jsonObject.getString("order_name"));
                    tv_supplier.setText(jsonObject.getString("supplier"));
                    tv_site.setText(jsonObject.getString("order_address"));
                    String order_longitude = jsonObject.getString("order_longitude");
                    String order_latitude = jsonObject.getString("order_latitude");
                    // Coordinates are parsed only when both are present; otherwise the values
                    // already held in UserManager are left as they were.
                    if (!StringUtil.isEmpty(order_longitude) && !StringUtil.isEmpty(order_latitude)) {
                        double longitude = Double.parseDouble(order_longitude);
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = Double.parseDouble(order_latitude);
                        UserManager.getInstance().setLatitude(latitude);
                    }
                    JSONObject complete_record = jsonObject.getJSONObject("complete_record");
                    tv_instructions.setText(complete_record.getString("reason"));
                    tv_start_time.setText(complete_record.getString("create_time"));
                    record_id = complete_record.getIntValue("record_id");
                    String img_url = complete_record.getString("img");
                    imageList = ProjectUtil.getImageListFromString(img_url);
                    // An empty image list hides the section and leaves the adapter's old items in
                    // place.
                    if (ListUtil.isEmpty(imageList)) {
                        ll_image.setVisibility(View.GONE);
                    } else {
                        ll_image.setVisibility(View.VISIBLE);
                        iv_icon_adapter.clear();
                        iv_icon_adapter.addDataList(imageList);
                        iv_icon_adapter.notifyDataSetChanged();
                    }

                    // This is the same complete_record object read earlier, fetched again.
                    JSONObject complete_record1 = jsonObject.getJSONObject("complete_record");
                    List<StatusOfCheckAdapterInfo> data = JSON.parseArray(jsonObject.getString("model"), StatusOfCheckAdapterInfo.class);
                    List<ModelPriceInfo> model_price = JSON.parseArray(complete_record1.getString("model_price"), ModelPriceInfo.class);
                    if (!ListUtil.isEmpty(data)) {
                        // For each model row every price entry is scanned and each match
                        // overwrites the price, so the last match wins: rows [A, B] with prices
                        // [{A,10},{A,12}] give A the price 12, and B keeps its own. An empty model
                        // list leaves the adapter unchanged.
                        for (int i = 0; i < data.size(); i++) {
                            StatusOfCheckAdapterInfo statusOfCheckAdapterInfo = data.get(i);
                            // A missing model_price list makes this loop run zero times, so no
                            // prices are changed.
                            for (int j = 0; model_price != null && j < model_price.size(); j++) {
                                ModelPriceInfo modelPriceInfo = model_price.get(j);
                                if (statusOfCheckAdapterInfo.getModel().equals(modelPriceInfo.getModel())) {
                                    statusOfCheckAdapterInfo.setPrice(modelPriceInfo.getPrice());
                                }
                            }
                        }
                        statusOfCheckAdapter.clear();
                        statusOfCheckAdapter.addDataList(data);
                        statusOfCheckAdapter.notifyDataSetChanged();
                    }

                    List<PublishToAuditAdapterInfo> check_user = JSON.parseArray(jsonObject.getString("check_user"), PublishToAuditAdapterInfo.class);
                    if (!ListUtil.isEmpty(check_user)) {
                        String name = "";
                        // Role names are joined with "、" between them and none after the last:
                        // roles X, Y, Z give "X、Y、Z". An empty list leaves tv_auditor untouched.
                        for (int i = 0; i < check_user.size(); i++) {
                            PublishToAuditAdapterInfo publishToAuditAdapterInfo = check_user.get(i);
                            name += publishToAuditAdapterInfo.getRole_name();
                            if (i < (check_user.size() - 1)) {
                                name += "、";
                            }
                        }
                        tv_auditor.setText(name);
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
        // getInt returns 0 when the "order_id" extra is absent.
        order_id = getIntent().getExtras().getInt("order_id");
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // Construction users send only order_id, while CustomConstruction users also send
        // subject_id. Any other identity sends no request. Requests are tagged with this activity
        // so they can be cancelled by that tag.
        switch (identity) {
            case "Construction":
                OkGo.<String>post("https://mobile.buildapp.example/test_api/Developer/complete_detail?order_id=" + order_id).tag(this).params("token", token).execute(callback);
                break;
            case "CustomConstruction":
                OkGo.<String>post("https://mobile.buildapp.example/test_api/DeveloperChild/complete_detail?order_id=" + order_id + "&subject_id=" + subject_id).tag(this).params("token", token).execute(callback);
                break;
        }
    }

}
