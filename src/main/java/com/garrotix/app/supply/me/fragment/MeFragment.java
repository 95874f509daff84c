/*
 * Builds the account page for a Supplier or a SupplierChild identity, showing the company name,
 * phone, address and an unread-message badge, and sends each menu row to its activity.
 * onCreateView inflates once, then hides rows by identity and by permission. Every onResume posts
 * the token to the identity's user_index endpoint and fills the header from the reply. Tapping
 * ll_ppt first checks permission 1, then asks the identity's index endpoint whether the
 * information has passed review before opening the project list. Both network callbacks are
 * created on first use and reused afterwards.
 */
package com.garrotix.app.supply.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.activity.money.JunctionWithInformationActivity;
import com.garrotix.app.supply.me.activity.myactivity.AvailableProjectsActivity;
import com.garrotix.app.supply.me.activity.myactivity.InformationActivity;
import com.garrotix.app.supply.me.activity.myactivity.MyInformationActivity;
import com.garrotix.app.supply.me.activity.myactivity.SetActivity;
import com.garrotix.app.supply.me.activity.myactivity.ShowActivity;
import com.garrotix.app.supply.me.activity.myactivity.WorldFirstActivity;
import com.garrotix.app.utils.PermissionUtil;

public class MeFragment extends BaseFragment {


    @BindView(R.id.ll_me)
    LinearLayout ll_me;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.ll_ppt)
    LinearLayout ll_ppt;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.rl_size)
    RelativeLayout rl_size;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view2)
    View view2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The identity and permission checks run only on the first inflation. While rootView is
        // kept, a later change of identity or permission does not run them again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
            ButterKnife.bind(this, rootView);
            init();
            initAuthority();
        }
        return rootView;
    }

    @OnClick({R.id.ll_site, R.id.ll_me, R.id.ll_ppt, R.id.ll_epc, R.id.ll_money, R.id.ll_nra, R.id.ll_message, R.id.ll_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_me:
                startActivity(MyInformationActivity.class);
                break;
            case R.id.ll_site:
                Bundle bundle = new Bundle();
                bundle.putString("site", "公司地址");
                startActivity(MapActivity.class, bundle);
                break;
            case R.id.ll_ppt:
                // Permission 1 is checked locally before any request. Without it the user only
                // sees a toast and nothing is sent.
                if (PermissionUtil.isAuthority(1)) {
                    getSupplierData();
                } else {
                    ToastUtil.shortshow(context, "您没有权限进行此项操作!");
                }
                break;
            case R.id.ll_epc:
                startActivity(ShowActivity.class);
                break;
            case R.id.ll_money:
                startActivity(JunctionWithInformationActivity.class);
                break;
            case R.id.ll_nra:
                startActivity(WorldFirstActivity.class);
                break;
            case R.id.ll_message:
                // Started for a result with request code 100, unlike the other rows, which use a
                // plain start.
                startActivityForResult(new Intent(context, InformationActivity.class), 100);
                break;
            case R.id.ll_set:
                startActivity(SetActivity.class);
                break;
        }
    }

    private void init() {
        // Only the two identity strings are handled. For any other value, ll_me and view keep the
        // visibility the layout gives them.
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                ll_me.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                break;
            case "SupplierChild":
                ll_me.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;
        }
    }

    private void initAuthority() {
        // Permission 17 controls ll_money and view2 together, so both are shown or hidden as a
        // pair.
        if (PermissionUtil.isAuthority(17)) {
            ll_money.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            ll_money.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the header and the badge current after returning from
        // another screen, such as InformationActivity.
        getData();
    }

    StringCallback stringCallback;

    private void getData() {
        // The callback is built on the first resume and reused after that. It writes straight into
        // the bound views.
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject root = JSON.parseObject(response.body());
                    // 统一错误处理
                    if (onResult(root)) return;

                    JSONObject jsonObject = root.getJSONObject("body");
                    String company = jsonObject.getString("company");
                    tv_title.setText(company);
                    String phone = jsonObject.getString("phone");
                    tv_phone.setText(phone);
                    String longitude1 = jsonObject.getString("longitude");
                    String latitude1 = jsonObject.getString("latitude");
                    // Coordinates are stored only when both strings are non-empty. A reply missing
                    // either one leaves the earlier pair in UserManager unchanged.
                    if (!StringUtil.isEmpty(longitude1) && !StringUtil.isEmpty(latitude1)) {
                        UserManager.getInstance().setLongitude(Double.parseDouble(longitude1));
                        UserManager.getInstance().setLatitude(Double.parseDouble(latitude1));
                    }
                    String company_address = jsonObject.getString("company_address");
                    tv_site.setText(company_address);
                    // fastjson's getIntValue returns 0 for a missing key, so an absent count hides
                    // the badge just like a count of 0. Otherwise a count of, for example, 7 shows
                    // as the text 7.
                    int message_count = jsonObject.getIntValue("message_count");
                    if (message_count == 0) {
                        rl_size.setVisibility(View.GONE);
                    } else {
                        rl_size.setVisibility(View.VISIBLE);
                        tv_size.setText("" + message_count);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged with the response and its message, and the user then
                    // sees the generic network-failure string.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();

        // Each identity has its own user_index path, chosen here before the request is built.
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://api.sample-host.example/test_api/Supplier/user_index";
                break;
            case "SupplierChild":
                url = "https://api.sample-host.example/test_api/SupplierChild/user_index";
                break;
        }
        // Tagging the request with the fragment lets OkGo cancel it by that tag. The token is the
        // only parameter sent.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(stringCallback);
    }

    StringCallback supplierCallback;

    private void getSupplierData() {
        // Built on the first permitted ll_ppt tap and reused on later taps.
        if (supplierCallback == null) {
            supplierCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject root = JSON.parseObject(response.body());
                    // 统一错误处理
                    if (onResult(root)) return;

                    JSONObject jsonObject = root.getJSONObject("body");
                    // info_status decides the result. A value of 2 opens
                    // AvailableProjectsActivity, while 0, 1 and 3 show a toast saying the
                    // information is not yet approved or was rejected. Any other value does
                    // nothing. For a SupplierChild the toast refers to the owning supplier's
                    // information.
                    int info_status = jsonObject.getIntValue("info_status");
                    switch (UserManager.getInstance().getIdentity()) {
                        case "Supplier":
                            switch (info_status) {
                                case 0:
                                case 1:
                                case 3:
                                    ToastUtil.shortshow(context, "您的个人信息尚未通过审核或已被驳回，暂时还不能检索项目！");
                                    break;
                                case 2:
                                    startActivity(AvailableProjectsActivity.class);
                                    break;
                            }
                            break;
                        case "SupplierChild":
                            switch (info_status) {
                                case 0:
                                case 1:
                                case 3:
                                    ToastUtil.shortshow(context, "您所属的供应商个人信息尚未通过审核或已被驳回，暂时还不能检索项目");
                                    break;
                                case 2:
                                    startActivity(AvailableProjectsActivity.class);
                                    break;
                            }
                            break;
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
        // Unlike getData, an identity other than the two known strings sends no request at all
        // here.
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                OkGo.<String>post("https://api.sample-host.example/test_api/Supplier/index")
                        .tag(this)
                        .params("token", token)
                        .execute(supplierCallback);
                break;
            case "SupplierChild":
                OkGo.<String>post("https://api.sample-host.example/test_api/SupplierChild/index")
                        .tag(this)
                        .params("token", token)
                        .execute(supplierCallback);
                break;
        }
    }
}
