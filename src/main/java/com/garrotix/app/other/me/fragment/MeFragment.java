/*
 * Shows the signed-in manager's profile tab: name, phone, address and an unread-message badge,
 * plus entries that open messages, settings, engineers, the map, staff and the manager's own
 * information. The layout is inflated and bound once, then init shows or hides the staff and
 * my-message rows according to the identity held in UserManager. Each onResume calls getData,
 * which posts the token to an identity-specific endpoint. It fills the header from the reply and
 * stores longitude and latitude back into UserManager. Tapping ll_my_message first asks the server
 * whether information exists, and the reply decides which page opens.
 */
package com.garrotix.app.other.me.fragment;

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
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.me.activity.BuyerSetActivity;
import com.garrotix.app.other.me.activity.EngineerActivity;
import com.garrotix.app.other.me.activity.ManageInformationActivity;
import com.garrotix.app.other.me.activity.ManageMessageActivity;
import com.garrotix.app.other.me.activity.StaffActivity;
import com.garrotix.app.other.me.activity.SystemMessagesActivity;

public class MeFragment extends BaseFragment {


    /**
     * Header views that getData fills; rl_add holds the unread badge and tv_size holds its count.
     */
    @BindView(R.id.tv_size)
    TextView   tv_size;
    @BindView(R.id.tv_title)
    TextView   tv_title;
    @BindView(R.id.tv_phone)
    TextView   tv_phone;
    @BindView(R.id.tv_site)
    TextView   tv_site;    // 详细地址
    @BindView(R.id.rl_add)
    RelativeLayout      rl_add;
    /**
     * ll_my_message goes with view and ll_staff goes with view1; init always toggles each pair
     * together.
     */
    @BindView(R.id.ll_my_message)
    LinearLayout        ll_my_message;
    @BindView(R.id.view)
    View                view;
    @BindView(R.id.ll_staff)
    LinearLayout ll_staff;
    @BindView(R.id.view1)
    View  view1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept while non-null, so inflating, binding and init run once per instance
        // and later calls return the same view; an identity change after that is not reapplied
        // here.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me_jl, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    private void init() {
        String identity = UserManager.getInstance().getIdentity();
        // Only the two named identities change visibility; any other value keeps whatever the
        // layout declares for these four views.
        switch (identity) {
            case "ManageChild":
                ll_staff.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                ll_my_message.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;
            case "Manage":
                ll_staff.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                ll_my_message.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the header and unread badge refresh after
        // returning from any page opened here.
        getData();
    }


    @OnClick({R.id.ll_message, R.id.ll_set, R.id.ll_engineer, R.id.ll_site, R.id.ll_my_message, R.id.ll_staff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_message:
                // Started for a result with request code 100, unlike the other entries.
                startActivityForResult(new Intent(context, SystemMessagesActivity.class), 100);
                break;
            case R.id.ll_set:
                startActivity(BuyerSetActivity.class);
                break;
            case R.id.ll_engineer:
                startActivity(EngineerActivity.class);
                break;
            case R.id.ll_site:
                Bundle bundle2 = new Bundle();
                // MapActivity receives a "status" extra holding an empty string.
                bundle2.putString("status", "");
                startActivity(MapActivity.class, bundle2);
                break;
            case R.id.ll_my_message:
                // Does not navigate directly; getMyMessage picks the page from the server reply.
                getMyMessage();
                break;
            case R.id.ll_staff:
                startActivity(StaffActivity.class);
                break;
        }
    }

    /**
     * Built on the first getData and reused by every later request, so the same handler serves
     * each resume.
     */
    StringCallback stringCallback;

    // 获取我的信息 : 头部信息，并保存经纬度
    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject returnObj = JSON.parseObject(response.body());
                    // onResult is called with false; when it returns true the header's rspMsg is
                    // shown as a toast and nothing on screen changes.
                    if (onResult(returnObj, false)) {
                        JSONObject header = returnObj.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }

                    JSONObject bodyMap = returnObj.getJSONObject("body");
                    tv_title.setText(bodyMap.getString("manage_name"));
                    tv_phone.setText(bodyMap.getString("manage_phone"));
                    tv_site.setText(bodyMap.getString("subject_address"));
                    // getFloat gives a boxed value, null when the key is absent; only a present value is
                    // handed to UserManager.
                    Float longitude = bodyMap.getFloat("longitude");
                    if (longitude != null) UserManager.getInstance().setLongitude(longitude);
                    Float latitude = bodyMap.getFloat("latitude");
                    if (latitude != null) UserManager.getInstance().setLatitude(latitude);

                    // getIntValue yields 0 when the key is missing, so the badge hides; for
                    // example un_read 5 shows the badge with the text "5".
                    int un_read = bodyMap.getIntValue("un_read");

                    if (un_read == 0) {
                        rl_add.setVisibility(View.GONE);
                    } else {
                        rl_add.setVisibility(View.VISIBLE);
                        tv_size.setText(un_read + "");
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure logs the response and shows the net_fail string; the
                    // header keeps its previous values.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String url;
        String identity = UserManager.getInstance().getIdentity();
        // Only "ManageChild" sends subject_id. For example, with subject_id 7 the query is
        // "?subject_id=7" and the token goes in the form body. Any other identity sends no
        // request, leaving the header unchanged.
        switch (identity) {
            case "Manage":
                url = "https://mobile.example/test_api/Manage/user_index";
                // The token travels as a form parameter; tag(this) lets OkGo cancel this
                // fragment's requests by tag.
                OkGo.<String>post(url).tag(this).params("token", token).execute(stringCallback);
                break;
            case "ManageChild":
                url = "https://mobile.example/test_api/ManageChild/user_index?subject_id=" + subject_id;
                OkGo.<String>post(url).tag(this).params("token", token).execute(stringCallback);
                break;
        }
    }

    /**
     * Created on the first tap and reused afterwards, like stringCallback.
     */
    StringCallback myCallback;

    // 获取我的信息 : 已创建信息则跳转到信息页面，否则跳转到创建信息页面
    private void getMyMessage() {
        if (myCallback == null) {
            myCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject returnObj = JSON.parseObject(response.body());
                    // A true result from the single-argument onResult ends handling without
                    // opening any page.
                    if (onResult(returnObj)) return;

                    JSONObject bodyMap = returnObj.getJSONObject("body");
                    int has_info = bodyMap.getIntValue("has_info");
                    // 0 opens the creation page with code 2, and 1 opens the existing information
                    // page. A missing key reads as 0 and so opens the creation page; any other
                    // value does nothing.
                    switch (has_info) {
                        case 0:
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", 2);
                            startActivity(ManageMessageActivity.class, bundle);
                            break;
                        case 1:
                            startActivity(ManageInformationActivity.class);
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

        // Every identity uses the Manage endpoint here, unlike the identity switch in getData.
        OkGo.<String>post("https://mobile.example/test_api/Manage/my_info").tag(this).params("token", UserManager.getInstance().getToken()).execute(myCallback);
    }

}
