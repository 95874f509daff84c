/*
 * Shows the detail page of one purchasing subject, filled from two POST requests whose endpoints
 * depend on whether the user is a main or a child purchasing account. onCreate binds the views,
 * sets up two image lists, and then calls getData and getCheckData in that order. getData reads
 * subject_id from the launching Intent and stores it in a field; getCheckData and the click
 * handlers reuse that field, so getData must run first. Each success callback parses the JSON body
 * and sets texts and visibilities. The image lists it keeps are what the preview click listeners
 * read when a thumbnail is tapped.
 */
package com.garrotix.app.buyer.second.activity;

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
import com.garrotix.app.adapter.Iv_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.buyer.second.bean.CheckInfo;
import com.garrotix.app.buyer.second.bean.PriceChangesAdapterInfo;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ForUtils;
import com.garrotix.app.utils.ProjectUtil;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are injected by ButterKnife in onCreate. The name, payment and participant rows are shown
 * or hidden from the response rather than at bind time.
 */
public class FinishedActivity extends BaseActivity {
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_developer)
    TextView tv_developer;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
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
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_way)
    TextView tv_way;
    @BindView(R.id.tv_with_rates)
    TextView tv_with_rates;
    @BindView(R.id.tv_compensate)
    TextView tv_compensate;
    @BindView(R.id.tv_quit)
    TextView tv_quit;
    @BindView(R.id.tv_with_aging)
    TextView tv_with_aging;
    @BindView(R.id.ll_with_rates)
    LinearLayout ll_with_rates;
    @BindView(R.id.ll_with_aging)
    LinearLayout ll_with_aging;
    @BindView(R.id.ll_compensate)
    LinearLayout ll_compensate;
    @BindView(R.id.ll_contract)
    LinearLayout ll_contract;
    @BindView(R.id.rv_project)
    RecyclerView rv_project;
    @BindView(R.id.tv_fourth)
    TextView tv_fourth;
    @BindView(R.id.tv_developer_company)
    TextView tv_developer_company;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.tv_develop_name)
    TextView tv_develop_name;
    @BindView(R.id.develop_phone)
    TextView develop_phone;
    @BindView(R.id.tv_design)
    TextView tv_design;
    @BindView(R.id.tv_audit)
    TextView tv_audit;
    @BindView(R.id.tv_af)
    TextView tv_af;
    @BindView(R.id.tv_finance)
    TextView tv_finance;
    @BindView(R.id.ll_but)
    LinearLayout ll_but;
    @BindView(R.id.tv_compe)
    TextView tv_compe;
    @BindView(R.id.tv_aging)
    TextView tv_aging;
    @BindView(R.id.tv_rates)
    TextView tv_rates;
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.ll_comp)
    LinearLayout ll_comp;
    @BindView(R.id.ll_explain)
    LinearLayout ll_explain;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.ll_fourth)
    LinearLayout ll_fourth;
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
    @BindView(R.id.ll_design)
    LinearLayout ll_design;
    @BindView(R.id.tv_design_name)
    TextView tv_design_name;
    @BindView(R.id.tv_design_phone)
    TextView tv_design_phone;
    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;
    @BindView(R.id.ll_af)
    LinearLayout ll_af;
    @BindView(R.id.ll_finance)
    LinearLayout ll_finance;
    @BindView(R.id.tv_audit_name)
    TextView tv_audit_name;
    @BindView(R.id.tv_audit_phone)
    TextView tv_audit_phone;
    @BindView(R.id.tv_af_name)
    TextView tv_af_name;
    @BindView(R.id.tv_af_phone)
    TextView tv_af_phone;
    @BindView(R.id.tv_finance_name)
    TextView tv_finance_name;
    @BindView(R.id.tv_finance_company)
    TextView tv_finance_company;
    @BindView(R.id.tv_finance_phone)
    TextView tv_finance_phone;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;//确认函
    @BindView(R.id.rv_confirm)
    RecyclerView rv_confirm;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    /**
     * Adapter for the project overview images; it is filled from imgList each time the detail
     * response arrives.
     */
    Image_Icon_Adapter projectAdapter;
    /**
     * Replaced by each detail response and read by position in the overview preview listener, so
     * it must match what projectAdapter holds.
     */
    List<String> imgList;
    /**
     * Replaced by each detail response. Its entries are appended to a fixed base address before
     * preview, so they are used as relative paths.
     */
    List<String> contractStr;
    /**
     * Set in getData from the "subject_id" Intent extra. It stays 0 until then, so getCheckData
     * and the click handlers depend on getData having run.
     */
    int subject_id;

    /**
     * Copied from the detail response and also written to UserManager.
     */
    double longitude, latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters: ButterKnife.bind must come after setContentView so the ids
        // resolve, and both adapters must exist before either request can return. getData must
        // also precede getCheckData because it sets subject_id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        projectInit();
        confirmInit();
        getData();
        getCheckData();
    }

    /**
     * One handler for the back button and the three tappable rows. The back button just finishes
     * this screen.
     */
    @OnClick({R.id.Return, R.id.ll_fourth, R.id.ll_but, R.id.ll_site})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            // Opens the price-change history for the same subject. This row is only visible when
            // the detail response has a non-empty "quote_record" list.
            case R.id.ll_but:
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", subject_id);
                startActivity(PriceChangesActivity.class, bundle);
                break;
            // Opens the quote information for the same subject. This row is only visible when
            // "all_quote" is non-empty.
            case R.id.ll_fourth:
                Bundle quote = new Bundle();
                quote.putInt("subject_id", subject_id);
                startActivity(QuoteInformationActivity.class, quote);
                break;
            // Starts MapActivity without extras. The coordinates from the last detail response
            // were saved on UserManager before this row could be tapped.
            case R.id.ll_site://跳转到地图页面
                startActivity(MapActivity.class);
                break;
        }
    }

    /**
     * Builds the overview image list with initRecyclerView from BaseActivity, passing 0 as its
     * second argument. A tap on a cell's image view previews the URL at that position in imgList,
     * which is the same list loaded into the adapter.
     */
    private void projectInit() {
        initRecyclerView(rv_project, 0);
        projectAdapter = new Image_Icon_Adapter(context);
        rv_project.setAdapter(projectAdapter);
        projectAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int action) {
                int id = view.getId();
                if (id == R.id.image) {
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
                }
            }
        });
    }

    /**
     * Adapter for the confirmation letter images. It is filled from contractStr on each detail
     * response.
     */
    Iv_Icon_Adapter confirmAdapter;

    /**
     * Builds the confirmation letter list the same way as projectInit. The difference is that each
     * tapped entry of contractStr is prefixed with a base address before preview.
     */
    private void confirmInit() {
        initRecyclerView(rv_confirm, 0);
        confirmAdapter = new Iv_Icon_Adapter(context);
        rv_confirm.setAdapter(confirmAdapter);
        confirmAdapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int action) {
                int id = view.getId();
                if (id == R.id.image) {
                    XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, "https://oss.shop.example/" + contractStr.get(position), true);
                }
            }
        });
    }

    /**
     * Created on the first call to getData and reused by later calls, so repeated refreshes share
     * one handler.
     */
    StringCallback callback;

    /**
     * Posts to the subject_detail endpoint chosen by the user's identity, with subject_id in the
     * query string and the token as a form parameter. On success it fills every section of the
     * page from the "body" object.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult from BaseActivity returns true, the response is dropped and no
                    // view is touched.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject object = jsonObject.getJSONObject("body");
                    // getFloatValue gives 0 for a missing key. A value of 12.5 shows as "12.5立方",
                    // and a missing one shows as "0.0立方".
                    float v = object.getFloatValue("expect_total");
                    tv_expect_total.setText(v + "立方");//预计立方数
                    tv_subject_name.setText(object.getString("subject_name"));
                    // Each of the three joint demander names works the same way: an empty or
                    // missing name hides both its row and the divider after it. Otherwise the text
                    // is set and both are made visible again, so a refresh can restore a
                    // previously hidden row.
                    String other_name1 = object.getString("other_name1");//第一联合需求方
                    if (StringUtil.isEmpty(other_name1)) {
                        ll_name.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                    } else {
                        tv_name1.setText(other_name1);
                        ll_name.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                    }
                    String other_name2 = object.getString("other_name2");//第二联合需求方
                    if (StringUtil.isEmpty(other_name2)) {
                        ll_name2.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                    } else {
                        tv_name2.setText(other_name2);
                        ll_name2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    }
                    String other_name3 = object.getString("other_name3");//第三联合需求方
                    if (StringUtil.isEmpty(other_name3)) {
                        ll_name3.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    } else {
                        tv_name3.setText(other_name3);
                        ll_name3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                    }
                    // getDoubleValue yields 0 when the key is absent. The fields and UserManager
                    // then hold 0 for that coordinate.
                    longitude = object.getDoubleValue("longitude");
                    UserManager.getInstance().setLongitude(longitude);
                    latitude = object.getDoubleValue("latitude");
                    UserManager.getInstance().setLatitude(latitude);
                    tv_developer.setText(object.getString("demander"));
                    tv_subject_address.setText(object.getString("subject_address"));//项目地址
                    tv_subject_type.setText(object.getString("subject_type"));//项目类型
                    String model = object.getString("model");
                    tv_model.setText(model);//主要品种
                    String start_time = object.getString("start_time");
                    tv_start_time.setText(start_time);
                    String end_time = object.getString("end_time");
                    tv_end_time.setText(end_time);
                    // getIntValue returns 0 for a missing key, and 0 matches no case, so no
                    // payment view changes. The same holds for any value outside 1 to 3.
                    int pay_type = object.getIntValue("pay_type");//1现金,2房产,3现金加房产
                    switch (pay_type) {
                        case 1:
                            tv_way.setText("现金");
                            tv_with_rates.setText(object.getString("pay_rate") + " %");
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_rates.setText("结款比例");
                            tv_aging.setText("结款时限");
                            // Cash only: the labels read as settlement ratio and time limit, and
                            // the property rows and their dividers are hidden. view5 is the only
                            // divider shown.
                            ll_compensate.setVisibility(View.GONE);
                            ll_comp.setVisibility(View.GONE);
                            ll_explain.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.VISIBLE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            break;
                        // Property only: the cash ratio and time-limit rows are hidden. The
                        // property price percentage and the description are shown, with view7 as
                        // the only visible divider.
                        case 2:
                            tv_way.setText("房产抵偿");
                            tv_comp.setText(object.getString("house_price") + " %");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            ll_with_rates.setVisibility(View.GONE);
                            ll_with_aging.setVisibility(View.GONE);
                            ll_compensate.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            view7.setVisibility(View.VISIBLE);
                            break;
                        // Cash plus property: all labels and values are filled, but no visibility
                        // is changed. These rows therefore keep whatever state the layout or an
                        // earlier response left them in.
                        case 3:
                            tv_way.setText("现金加房产抵偿");
                            tv_rates.setText("时限内现金部分结款比例");
                            tv_aging.setText("现金部分结款时限");
                            tv_compe.setText("房产抵偿比例");
                            tv_quit.setText("房产抵偿价格为开盘价百分比");
                            tv_compensate.setText(object.getString("house_rate") + " %");
                            tv_comp.setText(object.getString("house_price") + " %");
                            tv_with_aging.setText(object.getString("pay_way") + "(结款时限开始时间为结款申请通过后开始计算)");
                            tv_with_rates.setText(object.getString("pay_rate") + " %");
                            tv_explain.setText(object.getString("pay_type_dec"));
                            break;
                    }
                    String img = object.getString("img");//项目概况
                    // The "img" field is parsed as a JSON array of strings. When it is empty or
                    // missing, the whole overview section is hidden; otherwise the adapter is
                    // cleared before adding, so entries from an earlier response are not kept.
                    imgList = JSON.parseArray(img, String.class);
                    if (ListUtil.isEmpty(imgList)) {
                        ll_contract.setVisibility(View.GONE);
                    } else {
                        ll_contract.setVisibility(View.VISIBLE);
                        projectAdapter.clear();
                        projectAdapter.addDataList(imgList);
                        projectAdapter.notifyDataSetChanged();
                    }
                    String contract = object.getString("contract");//确认函
                    // Unlike "img", the "contract" string is split by
                    // ProjectUtil.getImageListFromString. The adapter is cleared and refilled so
                    // it stays aligned with contractStr for the preview listener.
                    contractStr = ProjectUtil.getImageListFromString(contract);
                    if (ListUtil.isEmpty(contractStr)) {
                        ll_message.setVisibility(View.GONE);
                    } else {
                        ll_message.setVisibility(View.VISIBLE);
                        confirmAdapter.clear();
                        confirmAdapter.addDataList(contractStr);
                        confirmAdapter.notifyDataSetChanged();
                    }
                    // The parsed quote list is only tested for emptiness to decide whether the
                    // quote row can be tapped. Its entries are not used here.
                    List<AwaitOfferInAdapterInfo> allQuote = JSON.parseArray(object.getString("all_quote"), AwaitOfferInAdapterInfo.class);
                    if (ListUtil.isEmpty(allQuote)) {
                        ll_fourth.setVisibility(View.GONE);
                    } else {
                        ll_fourth.setVisibility(View.VISIBLE);
                    }
                    // Likewise, the price-change records only decide whether the price-change row
                    // is visible.
                    List<PriceChangesAdapterInfo> dataList = JSON.parseArray(object.getString("quote_record"), PriceChangesAdapterInfo.class);
                    if (ListUtil.isEmpty(dataList)) {
                        ll_but.setVisibility(View.GONE);
                    } else {
                        ll_but.setVisibility(View.VISIBLE);
                    }
                    // The six participant roles (manage, develop, design, audit, af, finance)
                    // share one rule. An id of 0, including a missing key, shows the role's
                    // placeholder text and hides its detail block. Any other id shows the block
                    // and fills its name, phone and, where present, company.
                    int manage_id = object.getIntValue("manage_id");
                    if (manage_id == 0) {
                        ll_add.setVisibility(View.GONE);
                        tv_manage.setVisibility(View.VISIBLE);
                    } else {
                        ll_add.setVisibility(View.VISIBLE);
                        tv_manage.setVisibility(View.GONE);
                        tv_manage_name.setText(object.getString("manage_name"));
                        tv_manage_company.setText(object.getString("manage_company"));
                        tv_manage_phone.setText(object.getString("manage_phone"));
                    }
                    int develop_id = object.getIntValue("develop_id");
                    if (develop_id == 0) {
                        ll_up_data.setVisibility(View.GONE);
                        tv_fourth.setVisibility(View.VISIBLE);
                    } else {
                        ll_up_data.setVisibility(View.VISIBLE);
                        tv_fourth.setVisibility(View.GONE);
                        tv_developer_company.setText(object.getString("develop_company"));
                        develop_phone.setText(object.getString("develop_phone"));
                        tv_develop_name.setText(object.getString("develop_name"));
                    }
                    int design_id = object.getIntValue("design_id");
                    if (design_id == 0) {
                        ll_design.setVisibility(View.GONE);
                        tv_design.setVisibility(View.VISIBLE);
                    } else {
                        ll_design.setVisibility(View.VISIBLE);
                        tv_design.setVisibility(View.GONE);
                        tv_design_name.setText(object.getString("design_name"));
                        tv_design_phone.setText(object.getString("design_phone"));
                    }
                    int audit_id = object.getIntValue("audit_id");
                    if (audit_id == 0) {
                        ll_audit.setVisibility(View.GONE);
                        tv_audit.setVisibility(View.VISIBLE);
                    } else {
                        ll_audit.setVisibility(View.VISIBLE);
                        tv_audit.setVisibility(View.GONE);
                        tv_audit_name.setText(object.getString("audit_name"));
                        tv_audit_phone.setText(object.getString("audit_phone"));
                    }
                    int af_id = object.getIntValue("af_id");
                    if (af_id == 0) {
                        ll_af.setVisibility(View.GONE);
                        tv_af.setVisibility(View.VISIBLE);
                    } else {
                        ll_af.setVisibility(View.VISIBLE);
                        tv_af.setVisibility(View.GONE);
                        tv_af_name.setText(object.getString("af_name"));
                        tv_af_phone.setText(object.getString("af_phone"));
                    }
                    int finance_id = object.getIntValue("finance_id");
                    if (finance_id == 0) {
                        ll_finance.setVisibility(View.GONE);
                        tv_finance.setVisibility(View.VISIBLE);
                    } else {
                        ll_finance.setVisibility(View.VISIBLE);
                        tv_finance.setVisibility(View.GONE);
                        tv_finance_name.setText(object.getString("finance_name"));
                        tv_finance_company.setText(object.getString("finance_company"));
                        tv_finance_phone.setText(object.getString("finance_phone"));
                    }
                }

                // On a network or server failure the base handler runs first, then the response
                // and its message are logged and a short net_fail toast is shown. No view is
                // changed.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // Only "Purchasing" and "PurchasingChild" pick an endpoint. Any other identity leaves the
        // URL empty.
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing"://采购
                url = "https://mobile.shop.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild"://采购子账号
                url = "https://mobile.shop.example/test_api/DemanderChild/subject_detail";
                break;
        }
        // getExtras() is used directly, so the activity must be started with a Bundle holding
        // "subject_id". A missing key inside that Bundle gives 0.
        subject_id = getIntent().getExtras().getInt("subject_id");
        // tag(this) groups the request under this activity so OkGo can cancel it by tag.
        OkGo.<String>post(url + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Built lazily and reused, like callback.
     */
    StringCallback checkCallback;

    /**
     * Posts to the check_user endpoint for the current identity with the subject_id set earlier by
     * getData. It then sorts the returned people into four status lines.
     */
    private void getCheckData() {
        if (checkCallback == null) {
            checkCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The "body" is read as a JSON array and re-parsed into CheckInfo objects. An
                    // empty list returns early, so the four texts keep their layout values.
                    String string = jsonObject.getJSONArray("body").toString();
                    List<CheckInfo> list = JSON.parseArray(string, CheckInfo.class);
                    if (ListUtil.isEmpty(list)) {
                        return;
                    }
                    List<CheckInfo> check_list = new ArrayList<>();
                    List<CheckInfo> complete_list = new ArrayList<>();
                    List<CheckInfo> change_list = new ArrayList<>();
                    List<CheckInfo> balance_list = new ArrayList<>();
                    // Entries are bucketed by getType: 1 for review, 2 for complete, 3 for change
                    // and 4 for balance. Any other type is dropped.
                    for (int i = 0; i < list.size(); i++) {
                        switch (list.get(i).getType()) {
                            case 1:
                                check_list.add(list.get(i));
                                break;
                            case 2:
                                complete_list.add(list.get(i));
                                break;
                            case 3:
                                change_list.add(list.get(i));
                                break;
                            case 4:
                                balance_list.add(list.get(i));
                                break;
                        }
                    }

                    // A text is only overwritten when its bucket has entries. An empty bucket
                    // leaves the previous text in place, and ForUtils.getListString builds the
                    // string shown.
                    if (!ListUtil.isEmpty(check_list)) {
                        tv_review.setText(ForUtils.getListString(check_list));
                    }
                    if (!ListUtil.isEmpty(complete_list)) {
                        tv_complete.setText(ForUtils.getListString(complete_list));
                    }
                    if (!ListUtil.isEmpty(change_list)) {
                        tv_change.setText(ForUtils.getListString(change_list));
                    }
                    if (!ListUtil.isEmpty(balance_list)) {
                        tv_balance.setText(ForUtils.getListString(balance_list));
                    }
                }

                // Same failure handling as the detail request: the base handler runs, then a log
                // line and a net_fail toast, with no view changes.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing"://采购
                url = "https://mobile.shop.example/test_api/Demander/check_user";
                break;
            case "PurchasingChild"://采购子账号
                url = "https://mobile.shop.example/test_api/DemanderChild/check_user";
                break;
        }
        // Like the detail request, subject_id goes in the query string and the token as a form
        // parameter, tagged with this activity.
        OkGo.<String>post(url + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(checkCallback);
    }
}
