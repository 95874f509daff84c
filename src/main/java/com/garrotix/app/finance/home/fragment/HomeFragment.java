/*
 * Shows one project's finance summary: on first creation it inflates the layout, binds the views,
 * sets up the supplier list and posts one request whose JSON reply fills the text fields and the
 * list. The reply goes through a single reused callback, and the coordinates in it are stored in
 * the shared UserManager instead of being shown. Tapping the site row opens the map screen. Views
 * and the adapter must be ready before the request is sent, because the callback writes straight
 * into them.
 */
package com.garrotix.app.finance.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.home.adapter.HomeListAdapter;
import com.garrotix.app.other.home.bean.HomeListAdapterInfo;

import java.util.List;

public class HomeFragment extends BaseFragment {

    //------标题------
    @BindView(R.id.tv_title)
    TextView tv_title;

    //------管理公司------
    //---电话---
    @BindView(R.id.tv_manage_company)
    TextView tv_manage_company;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    //------负责人资料------
    //---负责人姓名、身份证号---
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id_num)
    TextView tv_id_num;

    //------负责人工程量------
    //---订单数量、需求方、预计总量、实际量---
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_demander)
    TextView tv_demander;
    @BindView(R.id.tv_expect_total)
    TextView tv_expect_total;
    @BindView(R.id.tv_actually_amount)
    TextView tv_actually_amount;

    //------工程信息------
    //---类型、开始时间、结束时间、地址---
    @BindView(R.id.tv_subject_type)
    TextView tv_subject_type;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_subject_address)
    TextView tv_subject_address;

    //------供应商列表------
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created on the first getData call and reused for every later request, so all replies go
     * through the same success and error handlers.
     */
    StringCallback stringCallback;
    /**
     * Backs rv; it is created in init and refilled only by a successful reply that carries a
     * non-empty supplier list.
     */
    HomeListAdapter homeListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept between calls, so inflating, binding, init and the first request happen
        // only once, and later calls return the cached view with its loaded data. init must run
        // before getData because the callback fills homeListAdapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_cw, container, false);
            //---初始化控件---
            ButterKnife.bind(this, rootView);
            init();
            getData();
        }
        return rootView;
    }

    /**
     * Only ll_site is wired, through the generated binding class, so the switch has a single case.
     */
    @OnClick({R.id.ll_site})
    public void onClick(View v) {
        switch (v.getId()) {
            //-----工程地址-----
            case R.id.ll_site:
                startActivity(MapActivity.class);
                break;
        }
    }

    /**
     * 初始化
     */
    private void init() {
        //---供应商列表---
        initRecyclerView(rv);
        homeListAdapter = new HomeListAdapter(context);
        rv.setAdapter(homeListAdapter);
    }

    /**
     * 获取数据
     */
    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the header's rspMsg is shown as a toast and no
                    // view is changed; otherwise the fields are read from body.
                    if (onResult(jsonObject, false)) {
                        JSONObject header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                    } else {
                        JSONObject body = jsonObject.getJSONObject("body");
                        tv_manage_company.setText(body.getString("finance_company"));
                        tv_title.setText(body.getString("subject_name"));
                        tv_phone.setText(body.getString("phone"));
                        tv_name.setText(body.getString("name"));
                        tv_id_num.setText(body.getString("id_num"));
                        tv_order_count.setText(body.getString("order_count"));
                        tv_demander.setText(body.getString("demander"));

                        // The coordinates are not displayed but stored in the UserManager
                        // singleton; getDoubleValue yields 0 when a key is absent.
                        double longitude = body.getDoubleValue("longitude");
                        UserManager.getInstance().setLongitude(longitude);
                        double latitude = body.getDoubleValue("latitude");
                        UserManager.getInstance().setLatitude(latitude);
                        //---预计总量---
                        float expect_total = body.getFloatValue("expect_total");
                        // A float is concatenated through Float.toString, so 12 is shown as "12.0
                        // 立方" and 12.5 as "12.5 立方".
                        tv_expect_total.setText(expect_total + " 立方");
                        //---实际量---
                        float actually_amount = Float.parseFloat(body.getString("actually_amount"));
                        // Unlike expect_total, which falls back to 0, actually_amount was parsed
                        // with Float.parseFloat, so a missing or non-numeric value throws
                        // NumberFormatException inside the callback.
                        tv_actually_amount.setText(actually_amount + " 立方");
                        tv_subject_type.setText(body.getString("subject_type"));
                        tv_start_time.setText(body.getString("start_time"));
                        tv_end_time.setText(body.getString("end_time"));
                        tv_subject_address.setText(body.getString("subject_address"));
                        //---供应商列表---
                        List<HomeListAdapterInfo> list_supplier = JSON.parseArray(body.getString("supplier"), HomeListAdapterInfo.class);
                        // An empty or missing supplier array leaves the adapter's earlier rows in
                        // place; otherwise the old rows are cleared before the new ones are added
                        // and the list is redrawn.
                        if (!ListUtil.isEmpty(list_supplier)) {
                            homeListAdapter.clear();
                            homeListAdapter.addDataList(list_supplier);
                            homeListAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // A network or HTTP failure is logged together with the response and reported
                    // with the net_fail string; the views keep whatever they showed before.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The subject id goes into the query string while the token is sent as a form parameter;
        // the request is tagged with this fragment so OkGo can cancel it by tag.
        int subject_id = UserManager.getInstance().getSubject_id();
        OkGo.<String>post("https://mobile.demo.example/test_api/Finance/index?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(stringCallback);
    }
}
