/*
 * Shows a project's details to a manager-type user. onCreate inflates and binds the layout, sets
 * up the image list and then sends one request. Its JSON reply fills the bound views and shows or
 * hides each section depending on whether its data is present. The reply also stores the project's
 * coordinates in the UserManager singleton. Clicks open a map screen, a quote screen or a
 * full-size image preview.
 */
package com.garrotix.app.other.demand.activity;

import android.content.Intent;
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
import com.garrotix.app.adapter.Image_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

/**
 * 项目详情
 */
public class OfferActivityActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created in init. The success callback fills it, so it must exist before any reply arrives.
     */
    Image_Icon_Adapter adapter;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.tv_manage_name)
    TextView tv_manage_name;
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;
    @BindView(R.id.tv_manage_phone)
    TextView tv_manage_phone;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_developer_company)
    TextView tv_developer_company;
    @BindView(R.id.develop_phone)
    TextView develop_phone;
    @BindView(R.id.tv_develop_name)
    TextView tv_develop_name;
    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;
    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;
    @BindView(R.id.ll_offer)
    LinearLayout ll_offer;
    /**
     * Image strings parsed from the reply's img field. The preview click reads this list by
     * adapter position, and the same list is handed to the adapter, so the two indexes match.
     */
    List<String> list;
    @BindView(R.id.ll_project)
    LinearLayout ll_project;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or its required-view lookups fail.
        // Binding must come before init and getData, which use the bound fields.
        setContentView(R.layout.activity_offer2_jl);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);

        // init runs before getData so rv has its adapter and listener before a reply tries to fill
        // it.
        init();

        getData();
    }

    /**
     * The binding class wires these three ids to this method. The map and quote screens start with
     * no extras, so anything they need about this project must come from elsewhere, not from the
     * Intent.
     */
    @OnClick({R.id.Return, R.id.ll_offer ,R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            case R.id.ll_offer:
                Intent intent = new Intent(context, QuoteInformationActivity.class);
                startActivity(intent);
                break;
        }

    }

    private void init() {
        initRecyclerView(rv, 0);
        adapter = new Image_Icon_Adapter(context);
        rv.setAdapter(adapter);

        // Only taps on an item's image view act. For example, tapping the second thumbnail
        // previews list.get(1).
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int flag) {
                switch (view.getId()) {
                    case R.id.image:
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, list.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * Built on the first getData call and reused on any later call.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject result = JSON.parseObject(response.body());
                    // When the base-class onResult returns true, nothing below runs and the views
                    // keep their inflated state.
                    if (onResult(result)) {
                        return;
                    }
                    // fastjson's getIntValue, getFloatValue and getDoubleValue return 0 for a
                    // missing key, so an absent id, total or coordinate reads as zero.
                    JSONObject body = result.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    double longitude = body.getDoubleValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    double latitude = body.getDoubleValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);


                    // Each optional name shows or hides its row and its divider together, so no
                    // stray divider remains. For example, a set other_name1 and an empty
                    // other_name2 leave only the first row and its divider. Both branches set
                    // visibility, so a later reply can bring a row back.
                    String other_name1=body.getString("other_name1");
                    if (StringUtil.isEmpty(other_name1)){
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    }else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }

                    String other_name2=body.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)){
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    }else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }

                    String other_name3=body.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)){
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }

                    // The float prints as Java formats it, followed by two spaces and a fixed
                    // unit. For example, 12.5 shows as 12.5 and a whole 30 shows as 30.0.
                    float expect_total = body.getFloatValue("expect_total");
                    tv_expect_total.setText(expect_total + "  立方");
                    tv_developer.setText(body.getString("demander"));
                    tv_subject_address.setText(body.getString("subject_address"));
                    tv_subject_type.setText(body.getString("subject_type"));
                    tv_model.setText(body.getString("model"));
                    tv_start_time.setText(body.getString("start_time"));
                    tv_end_time.setText(body.getString("end_time"));

                    String img = body.getString("img");
                    list = JSON.parseArray(img, String.class);

                    // An empty image list hides the whole image section. Otherwise the adapter is
                    // cleared first, so a repeated reply replaces the images instead of appending
                    // to them.
                    if (ListUtil.isEmpty(list)) {
                        ll_project.setVisibility(View.GONE);
                    } else {
                        ll_project.setVisibility(View.VISIBLE);
                        adapter.clear();
                        adapter.addDataList(list);
                        adapter.notifyDataSetChanged();
                    }


                    // all_quote is parsed only to test whether any quote exists. ll_offer, the
                    // entry to the quote screen, shows only when the list has at least one
                    // element.
                    String str = body.getString("all_quote");
                    List<AwaitOfferInAdapterInfo> data = JSON.parseArray(str, AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(data)) {
                        ll_offer.setVisibility(View.GONE);
                    } else {
                        ll_offer.setVisibility(View.VISIBLE);
                    }


                    // Each role section follows one rule: an id of 0, which a missing key also
                    // yields, hides it, and any other id shows it and fills its text. For example,
                    // manage_id 7 shows ll_add with the manage_* values.
                    if (body.getIntValue("manage_id") == 0) {
                        ll_add.setVisibility(View.GONE);
                    } else {
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage_name.setText(body.getString("manage_name"));
                        tv_manage_company.setText(body.getString("manage_company"));
                        tv_manage_phone.setText(body.getString("manage_phone"));
                    }

                    if (body.getIntValue("develop_id") == 0) {
                        ll_up_data.setVisibility(View.GONE);
                    } else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_developer_company.setText(body.getString("develop_company"));
                        develop_phone.setText(body.getString("develop_phone"));
                        tv_develop_name.setText(body.getString("develop_name"));
                    }

                    if (body.getIntValue("design_id") == 0) {
                        ll_design.setVisibility(View.GONE);
                    } else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design_name.setText(body.getString("design_name"));
                        tv_design_phone.setText(body.getString("design_phone"));
                    }

                    if (body.getIntValue("audit_id") == 0) {
                        ll_audit.setVisibility(View.GONE);
                    } else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit_name.setText(body.getString("audit_name"));
                        tv_audit_phone.setText(body.getString("audit_phone"));
                    }

                    if (body.getIntValue("af_id") == 0) {
                        ll_af.setVisibility(View.GONE);
                    } else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af_name.setText(body.getString("af_name"));
                        tv_af_phone.setText(body.getString("af_phone"));
                    }

                    if (body.getIntValue("finance_id") == 0) {
                        ll_finance.setVisibility(View.GONE);
                    } else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance_name.setText(body.getString("finance_name"));
                        tv_finance_company.setText(body.getString("finance_company"));
                        tv_finance_phone.setText(body.getString("finance_phone"));
                    }
                }

                // The base handling runs first, then the response is logged and a network-failure
                // toast appears. The views keep what they held.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Subject id, token and identity are read from UserManager, so they must be set before
        // this screen opens.
        int subject_id = UserManager.getInstance().getSubject_id();
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        // Only Manage and ManageChild send a request, each to its own path, with subject_id in the
        // query and token as a form parameter. Any other identity sends nothing and the screen
        // stays unfilled.
        switch (identity) {
            case "Manage":
                OkGo.<String>post("https://mobile.app.example/test_api/Manage/subject_detail?subject_id=" + subject_id).tag(this).params("token", token).execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://mobile.app.example/test_api/ManageChild/subject_detail?subject_id=" + subject_id).tag(this).params("token", token).execute(callback);
                break;
        }
    }
}
