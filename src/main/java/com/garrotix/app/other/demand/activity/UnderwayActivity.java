/*
 * Shows the detail page of one in-progress project and refreshes it from the server each time the
 * screen becomes visible. onCreate binds the views and sets up the image list, then onResume calls
 * getData, which picks an endpoint from the user's identity and posts the stored token and project
 * id. The shared StringCallback parses the JSON body and fills the status, the amount progress
 * ring, the project fields, the images and each contact group. Each optional section is shown or
 * hidden according to its data. onClick only opens other screens and passes no data to them.
 */
package com.garrotix.app.other.demand.activity;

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
import com.garrotix.app.buyer.second.bean.PriceChangesAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.view.MyCircleProgress;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

/**
 * 功能描述:进行中项目
 */
public class UnderwayActivity extends BaseActivity {

    /**
     * Each of the three optional alias rows is a container plus a separator view; onSuccess hides
     * both when the matching other_name field is empty and shows both, with the text set,
     * otherwise.
     */
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_name2)
    LinearLayout ll_name2;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ll_name3)
    LinearLayout ll_name3;
    @BindView(R.id.tv_name3)
    TextView tv_name3;
    @BindView(R.id.view3)
    View view3;
    /**
     * Supervision contact group, shown only when the response carries a nonzero manage_id; the
     * five groups below follow the same id rule with their own id fields.
     */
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

    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;

    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;

    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;

    /**
     * Container for rv3; hidden when the img field yields no image URLs.
     */
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    // 图片列表
    Image_Icon_Adapter adapter3;
    /**
     * Replaced on every successful load and read by position in the image click handler, so it
     * must hold the same items, in the same order, as adapter3.
     */
    List<String> imgList;
    /**
     * Visible only when all_quote parses to a non-empty list; tapping it opens the quote
     * information screen.
     */
    @BindView(R.id.ll_offer)
    LinearLayout ll_offer;
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;
    @BindView(R.id.tv_expect_total2)
    TextView tv_expect_total2;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Created once on the first getData call and reused for every later refresh, so repeated
     * onResume calls do not build new callback objects.
     */
    StringCallback callback;
    /**
     * Ring showing the amount received as a percentage of the expected total; colors, maximum and
     * value are all set in onSuccess.
     */
    @BindView(R.id.circle_progress_bar)
    MyCircleProgress circle_progress_bar;

    /**
     * 页面创建时回调。
     *
     * @param savedInstanceState 保存上次状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated views exist, and init3
        // runs after binding because it uses rv3.
        setContentView(R.layout.activity_underway_jl);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init3();
    }

    /**
     * 页面可见时回调。
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the details whenever the user returns from
        // one of the screens opened by onClick.
        getData();
    }

    /**
     * Filled from each response and also copied into UserManager; the site button starts
     * MapActivity without any extras from this screen.
     */
    float longitude, latitude;

    /**
     * Every branch only starts another screen or finishes this one; no ids or values are passed
     * along.
     */
    @OnClick({R.id.Return, R.id.ll_offer,  R.id.tv_examine, R.id.ll_change, R.id.ll_site})
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.Return:
                finish();
                break;
            // 报价信息
            case R.id.ll_offer:
                startActivity(QuoteInformationActivity.class);
                break;
            // 项目现场
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
            // 审核
            case R.id.tv_examine:
                startActivity(SecondActivity.class);
                break;
            // 报价变动
            case R.id.ll_change:
                startActivity(PriceChangesActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 描述:初始化图片列表
     */
    private void init3() {
        initRecyclerView(rv3, 0);
        // 图片列表
        adapter3 = new Image_Icon_Adapter(context);
        rv3.setAdapter(adapter3);
        // Only taps on the view with id R.id.image are handled; other view ids fall through and do
        // nothing.
        adapter3.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int state) {
                switch (view.getId()) {
                    case R.id.image:
                        //显示大图
                        XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                        break;
                }
            }
        });
    }

    /**
     * 描述：获取项目详情
     */
    private void getData() {
        // Lazy creation keeps one callback instance across refreshes.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the rest of the parsing is skipped and the views
                    // keep their previous contents.
                    if (onResult(object))
                        return;
                    JSONObject body = object.getJSONObject("body");
                    // 必填参数
                    int is_block = body.getIntValue("is_block");
                    //0进行中，1进行中（冻结中）
                    switch (is_block) {
                        case 0:
                            tv_status.setText("进行中");
                            break;
                        case 1:
                            tv_status.setText("进行中（冻结中）");
                            break;
                    }
                    // actually_amount is read as a string, parsed, then truncated toward zero, so
                    // "1234.56" becomes 1234 and is shown as "1234 / " before the expected total.
                    int actually_amount = (int) Float.parseFloat(body.getString("actually_amount"));
                    tv_actually_amount.setText(actually_amount + " / ");
                    // getFloatValue gives 0 for a missing key, which the guard on the next
                    // percentage line then turns into a value of 0.
                    int expect_total = (int) body.getFloatValue("expect_total");
                    tv_expect_total2.setText(expect_total + "");
                    // 定义渐变颜色数组，从左到右依次渐变
                    int[] colors = {context.getResources().getColor(R.color.color_ff8247),
                            context.getResources().getColor(R.color.color_ff3e31),};
                    circle_progress_bar.setGradientColors(colors);
                    // Percentage of the expected total: 1234 of 2000 gives 61.7; with expect_total
                    // 0 or less the value is 0, so no division by zero occurs.
                    float value = expect_total > 0 ? ((float) actually_amount) * 1.0f / ((float) expect_total) * 100.0f : 0.0f;
                    // The maximum is raised to the value when it exceeds 100, so 2500 of 2000
                    // gives 125 with a maximum of 125 and the ring draws as full instead of
                    // overflowing.
                    if (value <= 100.0f) {
                        circle_progress_bar.setMaxValue(100.0f);
                    } else {
                        circle_progress_bar.setMaxValue(value);
                    }
                    // false 表示不展示进度动画，true 表示有进度展示动画
                    circle_progress_bar.setValue(value, true);

                    // 不是必填参数
                    //项目名称
                    tv_subject_name.setText(body.getString("subject_name"));
                    //其他名称
                    String other_name1 = body.getString("other_name1");
                    // The three alias fields are handled alike: an empty value hides the row and
                    // its separator together so no stray divider remains.
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = body.getString("other_name2");
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = body.getString("other_name3");
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    //需求人
                    tv_developer.setText(body.getString("demander"));
                    //项目地址
                    tv_subject_address.setText(body.getString("subject_address"));
                    //项目类别
                    tv_subject_type.setText(body.getString("subject_type"));
                    //开始时间
                    tv_start_time.setText(body.getString("start_time"));
                    //报价模式
                    String model = body.getString("model");
                    tv_model.setText(model);
                    //结束时间
                    tv_end_time.setText(body.getString("end_time"));
                    //经度、纬度
                    longitude = body.getFloatValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    latitude = body.getFloatValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);
                    // 报价信息
                    List<AwaitOfferInAdapterInfo> quoteInformationAdapterInfo = JSON.parseArray(body.getString("all_quote"),
                            AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(quoteInformationAdapterInfo)) {
                        ll_offer.setVisibility(View.GONE);
                    } else {
                        ll_offer.setVisibility(View.VISIBLE);
                    }
                    // 报价变动
                    List<PriceChangesAdapterInfo> changesAdapterInfos = JSON.parseArray(body.getString("quote_record"),
                            PriceChangesAdapterInfo.class);
                    if (ListUtil.isEmpty(changesAdapterInfos)) {
                        ll_change.setVisibility(View.GONE);
                    } else {
                        ll_change.setVisibility(View.VISIBLE);
                    }
                    // 需求图片
                    String img = body.getString("img");
                    // The img field holds a JSON array of URL strings, and the parsed list
                    // replaces imgList for the click handler.
                    imgList = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(imgList)) {
                        // When the list is empty the adapter is left as it was and only the
                        // container is hidden.
                        ll_message.setVisibility(View.GONE);
                    } else {
                        ll_message.setVisibility(View.VISIBLE);
                        // Clearing before adding stops images from earlier refreshes from piling
                        // up in the list.
                        adapter3.clear();
                        adapter3.addDataList(imgList);
                        adapter3.notifyDataSetChanged();
                    }
                    // 常规监理
                    int manage_id = body.getIntValue("manage_id");
                    if (manage_id == 0) {
                        ll_add.setVisibility(View.GONE);
                    } else {
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage_name.setText(body.getString("manage_name"));
                        tv_manage_company.setText(body.getString("manage_company"));
                        tv_manage_phone.setText(body.getString("manage_phone"));
                    }
                    // 甲方代表
                    int develop_id = body.getIntValue("develop_id");
                    if (develop_id == 0) {
                        ll_up_data.setVisibility(View.GONE);
                    } else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_developer_company.setText(body.getString("develop_company"));
                        develop_phone.setText(body.getString("develop_phone"));
                        tv_develop_name.setText(body.getString("develop_name"));
                    }
                    // 设计
                    int design_id = body.getIntValue("design_id");
                    if (design_id == 0) {
                        ll_design.setVisibility(View.GONE);
                    } else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design_name.setText(body.getString("design_name"));
                        tv_design_phone.setText(body.getString("design_phone"));
                    }
                    // 审核
                    int audit_id = body.getIntValue("audit_id");
                    // Audit contact shows only name and phone, unlike the supervision and finance
                    // groups, which also show a company.
                    if (audit_id == 0) {
                        ll_audit.setVisibility(View.GONE);
                    } else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit_name.setText(body.getString("audit_name"));
                        tv_audit_phone.setText(body.getString("audit_phone"));
                    }
                    //AF代理
                    int af_id = body.getIntValue("af_id");
                    if (af_id == 0) {
                        ll_af.setVisibility(View.GONE);
                    } else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af_name.setText(body.getString("af_name"));
                        tv_af_phone.setText(body.getString("af_phone"));
                    }
                    // 财务
                    int finance_id = body.getIntValue("finance_id");
                    if (finance_id == 0) {
                        ll_finance.setVisibility(View.GONE);
                    } else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance_name.setText(body.getString("finance_name"));
                        tv_finance_company.setText(body.getString("finance_company"));
                        tv_finance_phone.setText(body.getString("finance_phone"));
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the views keep whatever the last successful load put there; the
                    // error is logged and a short network failure toast is shown.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception="
                            + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Token, project id and identity are read from UserManager on every call, so a change
        // there takes effect on the next onResume.
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // The identity string picks which of the two subject_detail endpoints is posted to;
        // identities other than "Manage" and "ManageChild" send no request and leave the page
        // unchanged.
        switch (identity) {
            case "Manage":
                // subject_id travels in the query string and the token as a form parameter;
                // tag(this) labels the request with this activity so OkGo can cancel it by tag.
                OkGo.<String>post("https://mobile.app.example/test_api/Manage/subject_detail?subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://mobile.app.example/test_api/ManageChild/subject_detail?subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }
}
