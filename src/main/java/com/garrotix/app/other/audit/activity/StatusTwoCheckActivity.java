/*
 * Shows a rejected completion record of a work order, using the same detail request as the
 * acceptance screen and adding the rejection reason and the rejecting role. onCreate binds the
 * views, sets up the photo strip and the model list, then getData posts a request picked by the
 * user's identity. The callback fills every view and stores the order coordinates in the
 * UserManager singleton. imageList is written by the callback and read by the photo click listener
 * by position.
 */
package com.garrotix.app.other.audit.activity;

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
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.adapter.StatusOfCheckAdapter;
import com.garrotix.app.other.audit.bean.ModelPriceInfo;
import com.garrotix.app.other.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.other.audit.bean.StatusOfCheckAdapterInfo;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

/**
 * 审核不通过待审核
 */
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
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    /**
     * Relative image paths from complete_record's img field; positions line up with the photo
     * adapter's rows because both come from this list.
     */
    List<String> imageList;
    private Iv_Icon_Adapter iv_icon_adapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_two_check);
        // Binding must come first, because init3 and imageInit set adapters on the bound
        // RecyclerViews.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init3();
        imageInit();
        // Called after both adapters exist, so the asynchronous callback always has somewhere to
        // put its rows.
        getData();
    }

    @OnClick({R.id.Return, R.id.ll_site})
    public void onClick(View v) {
        switch (v.getId()) {
            // Return closes the screen.
            case R.id.Return:
                finish();
                break;
        }
    }

    private void imageInit() {
        initRecyclerView(rv_img, 0);
        iv_icon_adapter = new Iv_Icon_Adapter(context);
        rv_img.setAdapter(iv_icon_adapter);
        // A tap on a row's image view previews the photo at the same position in imageList.
        iv_icon_adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewType) {
                switch (view.getId()) {
                    case R.id.image:
                        // The relative path is appended to a fixed image host base to build the
                        // preview address.
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.images.example/" + imageList.get(position), true);//大图预览
                        break;
                }
            }
        });
    }

    /**
     * Holds the model rows; set up in init3 and replaced in onSuccess.
     */
    StatusOfCheckAdapter statusOfCheckAdapter;

    public void init3() {
        initRecyclerView(rv_list);
        statusOfCheckAdapter = new StatusOfCheckAdapter(context);
        rv_list.setAdapter(statusOfCheckAdapter);
    }

    /**
     * Created lazily on the first getData call and reused afterwards.
     */
    StringCallback callback;
    /**
     * order_id is taken from the intent; record_id from the response's complete_record.
     */
    int order_id, record_id;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result from onResult stops processing, and the views stay as they
                    // were.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_order_name.setText(body.getString("order_name"));
                    tv_supplier.setText(body.getString("supplier"));
                    tv_site.setText(body.getString("order_address"));
                    // Both coordinate strings must be non-empty before either is parsed; for
                    // example, "120.2" and "30.3" store 120.2 as the longitude and 30.3 as the
                    // latitude.
                    if (!StringUtil.isEmpty(body.getString("order_longitude")) && !StringUtil.isEmpty(body.getString("order_latitude"))) {
                        double order_longitude = Double.parseDouble(body.getString("order_longitude"));
                        UserManager.getInstance().setLongitude(order_longitude);
                        double order_latitude = Double.parseDouble(body.getString("order_latitude"));
                        UserManager.getInstance().setLatitude(order_latitude);
                    }
                    // The reason, create time, record id, rejection fields, photos and model
                    // prices are all read from this nested object.
                    JSONObject complete_record = body.getJSONObject("complete_record");
                    tv_instructions.setText(complete_record.getString("reason"));
                    tv_start_time.setText(complete_record.getString("create_time"));
                    record_id = complete_record.getIntValue("record_id");

                    // The rejection reason is shown after a fixed label prefix, and the rejecting
                    // role is shown on its own in tv_name.
                    String refuse_reason = complete_record.getString("refuse_reason");
                    tv_reason.setText("驳回原因："+refuse_reason);
                    String refuse_role = complete_record.getString("refuse_role");
                    tv_name.setText(refuse_role);


                    String img = complete_record.getString("img");
                    imageList = ProjectUtil.getImageListFromString(img);
                    // No photos hides the photo section; otherwise the adapter is cleared before
                    // the new list is added, so rows are replaced rather than appended.
                    if (ListUtil.isEmpty(imageList)) {
                        ll_image.setVisibility(View.GONE);
                    } else {
                        ll_image.setVisibility(View.VISIBLE);
                        iv_icon_adapter.clear();
                        iv_icon_adapter.addDataList(imageList);
                        iv_icon_adapter.notifyDataSetChanged();
                    }

                    // check_user is parsed as a JSON array of reviewer entries.
                    String check_user = body.getString("check_user");
                    List<PublishToAuditAdapterInfo> data = JSON.parseArray(check_user, PublishToAuditAdapterInfo.class);
                    if (!ListUtil.isEmpty(data)) {
                        // Names are joined with the separator only between entries, so roles A and
                        // B give A、B. An empty list leaves the auditor text untouched.
                        String name = "";
                        for (int i = 0; i < data.size(); i++) {
                            PublishToAuditAdapterInfo r = data.get(i);
                            name += r.getRole_name();
                            if (i < data.size() - 1) {
                                name += "、";
                            }
                        }
                        tv_auditor.setText(name);
                    }

                    String model = body.getString("model");
                    List<StatusOfCheckAdapterInfo> list = JSON.parseArray(model, StatusOfCheckAdapterInfo.class);

                    // model_price sits inside complete_record while model sits in body; the two
                    // lists are matched by model value.
                    String model_price = complete_record.getString("model_price");
                    List<ModelPriceInfo> dataList = JSON.parseArray(model_price, ModelPriceInfo.class);
                    if (!ListUtil.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            StatusOfCheckAdapterInfo info = list.get(i);
                            // For each row, every price entry is checked and a matching model
                            // overwrites the row's price, so the last duplicate wins. Example:
                            // rows X and Y with entries [{Y, 8}, {Y, 9}] leave X as parsed and
                            // give Y a price of 9. A null price list skips the inner loop.
                            for (int j = 0; dataList != null && j < dataList.size(); j++) {
                                ModelPriceInfo p = dataList.get(j);
                                if (info.getModel().equals(p.getModel())) {
                                    info.setPrice(p.getPrice());
                                }
                            }
                        }
                        // Runs only when rows were parsed; otherwise the list keeps its earlier
                        // contents.
                        statusOfCheckAdapter.clear();
                        statusOfCheckAdapter.addDataList(list);
                        statusOfCheckAdapter.notifyDataSetChanged();
                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network errors are logged and a short failure toast is shown, and nothing on
                    // screen changes.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        /**数据参数，token验证用户身份,order_id工单ID*/
        String token = UserManager.getInstance().getToken();
        // order_id is read from the intent extras each time a request is built.
        order_id = getIntent().getExtras().getInt("order_id");
        // Used only in the ManageChild request.
        int subject_id = UserManager.getInstance().getSubject_id();
//这是项目经理审核详情的数据
        String identity = UserManager.getInstance().getIdentity();
        // Only the Manage and ManageChild identities send a request, each posting the token and
        // sharing the callback; any other identity sends nothing.
        switch (identity) {
            case "Manage":
                // The activity tag lets this request be cancelled by tag.
                OkGo.<String>post("https://mobile.service.example/test_api/Manage/complete_detail?order_id=" + order_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://mobile.service.example/test_api/ManageChild/complete_detail?order_id=" + order_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }

    }
}
