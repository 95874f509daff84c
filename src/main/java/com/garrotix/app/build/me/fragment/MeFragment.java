/*
 * Shows the construction-side "me" page: a header with name, phone, address and an unread-message
 * badge, plus rows that open other screens. The view is inflated and bound once and kept in
 * rootView. Every onResume posts the profile request again, so the header and badge refresh
 * whenever the page comes back to the front. The request endpoint depends on the identity in
 * UserManager, and the reply also stores longitude and latitude into UserManager. Tapping the 我的信息
 * row asks the server whether company info exists, then opens either the info page or the page for
 * filling it in.
 */
package com.garrotix.app.build.me.fragment;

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
import com.garrotix.app.build.me.activity.BuyerSetActivity;
import com.garrotix.app.build.me.activity.EngineerActivity;
import com.garrotix.app.build.me.activity.MyBuildMessageActivity;
import com.garrotix.app.build.me.activity.MyInformationActivity;
import com.garrotix.app.build.me.activity.PersonnelListActivity;
import com.garrotix.app.build.me.activity.PostDemandActivity;
import com.garrotix.app.build.me.activity.QualificationsListActivity;
import com.garrotix.app.build.me.activity.SystemMessagesActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.PermissionUtil;

/**
 * 施工方（甲方）我的
 */
public class MeFragment extends BaseFragment {

    /**
     * Badge text holding the unread count from the profile reply; its container rl_add is hidden
     * when the count is 0.
     */
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_site)
    TextView tv_site;    // 详细地址
    @BindView(R.id.rl_add)
    RelativeLayout rl_add;
    @BindView(R.id.ll_my_message)
    LinearLayout ll_my_message;
    @BindView(R.id.view)
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // While rootView is already set, the same view is returned without inflating, binding or
        // running init again, so those steps do not repeat on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me_sgf, container, false);
            ButterKnife.bind(this, rootView);
            // init must run after ButterKnife.bind, because it touches the bound ll_my_message and
            // view fields.
            init();
        }
        return rootView;
    }

    private void init() {
        // 子账号没有公司信息
        if ("CustomConstruction".equals(UserManager.getInstance().getIdentity())) {
            // Runs only at first inflation, so the row and the view bound as 'view' stay hidden
            // for that root; a later identity change does not bring them back.
            ll_my_message.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the system messages screen, so the badge
        // is read from the server again after that screen closes.
        getData();
    }

    @OnClick({R.id.ll_message, R.id.ll_set, R.id.ll_engineer, R.id.ll_site, R.id.ll_my_message, R.id.ll_staff,
            R.id.ll_qualifications, R.id.ll_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_message://系统消息
                // Opened for a result with request code 100; the badge update after returning
                // comes from onResume.
                startActivityForResult(new Intent(context, SystemMessagesActivity.class), 100);
                break;
            case R.id.ll_set://设置
                startActivity(BuyerSetActivity.class);
                break;
            case R.id.ll_engineer://工程师
                startActivity(EngineerActivity.class);
                break;
            case R.id.ll_qualifications://资质
                startActivity(QualificationsListActivity.class);
                break;
            case R.id.ll_staff://人员管理
                startActivity(PersonnelListActivity.class);
                break;
            case R.id.ll_post://发布需求
                // The permission is checked at tap time. When isAuthority(1) returns false the
                // screen is not opened and a toast explains why.
                if (PermissionUtil.isAuthority(1)) {
                    startActivity(PostDemandActivity.class);
                } else {
                    ToastUtil.shortshow(context, "您没有发布需求的权限！");
                }
                break;
            case R.id.ll_site://位置
                Bundle bundle = new Bundle();
                bundle.putString("status", "");
                startActivity(MapActivity.class, bundle);
                break;
            case R.id.ll_my_message://我的信息
                // No screen is opened directly here; the choice waits for the has_info reply
                // handled in myCallback.
                getMyMessage();
                break;
        }
    }

    /**
     * Created on the first getData call and reused for every later request, so repeated resumes do
     * not build new callbacks. It writes into this fragment's bound views.
     */
    StringCallback stringCallback;

    // 获取我的信息 : 头部信息，并保存经纬度
    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject returnObj = JSON.parseObject(response.body());
                    // When onResult returns true, the reply is not used and the header keeps its
                    // previous values.
                    if (onResult(returnObj)) return;
                    JSONObject bodyMap = returnObj.getJSONObject("body");
                    tv_title.setText(bodyMap.getString("develop_name"));
                    tv_phone.setText(bodyMap.getString("develop_phone"));
                    tv_site.setText(bodyMap.getString("address"));
                    // getDoubleValue yields 0 for a missing key, so a reply without coordinates
                    // stores 0 and 0 in UserManager instead of keeping the older values.
                    UserManager.getInstance().setLongitude(bodyMap.getDoubleValue("longitude"));
                    UserManager.getInstance().setLatitude(bodyMap.getDoubleValue("latitude"));
                    // getIntValue also yields 0 for a missing key, so an absent count hides the
                    // badge. Example: un_read 3 shows rl_add with the text "3"; un_read 0 hides
                    // it.
                    int un_read = bodyMap.getIntValue("un_read");
                    if (un_read == 0) {
                        rl_add.setVisibility(View.GONE);
                    } else {
                        rl_add.setVisibility(View.VISIBLE);
                        // The + "" turns the count into text; an int passed straight to setText
                        // would be taken as a string resource id.
                        tv_size.setText(un_read + "");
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
        // Only the two identities below send a request; for any other identity nothing is posted
        // and the header stays as it was.
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction":
                // The main account posts only the token, as a form parameter.
                OkGo.<String>post("https://mobile.example/test_api/Developer/user_index").tag(this).params("token", token).execute(stringCallback);
                break;
            case "CustomConstruction":
                // The sub-account call also needs its project: subject_id from UserManager goes in
                // the query string, while the token stays a form parameter.
                OkGo.<String>post("https://mobile.example/test_api/DeveloperChild/user_index"
                        + "?subject_id=" + UserManager.getInstance().getSubject_id()).tag(this).params("token", token).execute(stringCallback);
                break;
        }
    }

    /**
     * A second callback, also built lazily, kept apart from stringCallback because its reply opens
     * another screen instead of filling the header.
     */
    StringCallback myCallback;

    // 获取我的信息 : 已完善则跳转到信息页面，否则跳转到完善信息页面
    private void getMyMessage() {
        if (myCallback == null) {
            myCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject returnObj = JSON.parseObject(response.body());
                    if (onResult(returnObj)) return;
                    // Example: has_info 0 opens MyBuildMessageActivity with code 2, and has_info 1
                    // opens MyInformationActivity; any other value opens nothing. A missing key
                    // reads 0 and so takes the first branch.
                    switch (returnObj.getJSONObject("body").getIntValue("has_info")) {
                        case 0:
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", 2);
                            startActivity(MyBuildMessageActivity.class, bundle);
                            break;
                        case 1:
                            startActivity(MyInformationActivity.class);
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
        // Only the main-account endpoint is called; the row that triggers this call is hidden for
        // CustomConstruction in init.
        OkGo.<String>post("https://mobile.example/test_api/Developer/has_info").tag(this).params("token", UserManager.getInstance().getToken()).execute(myCallback);
    }
}
