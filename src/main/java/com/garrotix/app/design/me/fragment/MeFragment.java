/*
 * Shows the designer's profile page and its menu. Its profile data is fetched again each time the
 * fragment resumes. onCreateView inflates and binds the layout once, then reuses the same root
 * view. getData posts the user token and fills the name, phone, registration time and unread badge
 * from the response's body object. Tapping the "me" entry calls getMyMessage, which asks whether
 * profile info exists and opens one of two activities. The other entries open their activities
 * directly. Both requests share a response pattern: onResult gets the first look at the parsed
 * JSON, and fields are read only when it returns false.
 */
package com.garrotix.app.design.me.fragment;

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
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.design.me.activity.BuyerSetActivity;
import com.garrotix.app.design.me.activity.DesignQualificationActivity;
import com.garrotix.app.design.me.activity.MyDesignMessageActivity;
import com.garrotix.app.design.me.activity.MyInformationActivity;
import com.garrotix.app.design.me.activity.SystemMessagesActivity;
import com.garrotix.app.manager.UserManager;

public class MeFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rl_size)
    RelativeLayout rl_size;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.ll_me)
    LinearLayout ll_me;
    @BindView(R.id.view2)
    View view2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives while the fragment instance lives, so later calls skip inflating and
        // binding and return the same view hierarchy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_design_me, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @OnClick({R.id.ll_me, R.id.ll_epc, R.id.ll_message, R.id.ll_set})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_me://我的
                getMyMessage();
                break;
            case R.id.ll_epc://资质认证
                startActivity(DesignQualificationActivity.class);
                break;
            case R.id.ll_message://系统消息
                Intent intent=new Intent(context, SystemMessagesActivity.class);
                // This is the only entry started for a result, using request code 100.
                startActivityForResult(intent,100);
                break;
            case R.id.ll_set://设置
                startActivity(BuyerSetActivity.class);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Calling getData here refreshes the profile and unread count every time the page returns
        // to the foreground, not just on first display.
        getData();
    }

    /**
     * The callback is created lazily on the first request and reused by every later getData call.
     */
    StringCallback stringCallback;
    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the response is not parsed any further and the
                    // views are left as they were.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject object = jsonObject.getJSONObject("body");
                    String nickname = object.getString("design_name");
                    tv_title.setText(nickname);
                    String phone = object.getString("phone");
                    tv_phone.setText(phone);
                    String create_time = object.getString("create_time");
                    tv_create_time.setText("注册时间：" + create_time);
                    // An unread count of 0 hides the badge. Any other value shows it as text, so 3
                    // is shown as "3".
                    int un_read = object.getIntValue("un_read");
                    if (un_read == 0) {
                        rl_size.setVisibility(View.GONE);
                    } else {
                        rl_size.setVisibility(View.VISIBLE);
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
        // The request is tagged with this fragment, so OkGo can cancel every request carrying that
        // tag as a group.
        OkGo.<String>post("https://mobile.sample.example/test_api/Design/user_index")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(stringCallback);
    }

    /**
     * This callback is reused by each getMyMessage call in the same way as stringCallback.
     */
    StringCallback myCallback;

    private void getMyMessage() {
        if (myCallback == null) {
            myCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        return;
                    }
                    int has_info = jsonObject.getJSONObject("body").getIntValue("has_info");
                    // A has_info of 0 opens MyDesignMessageActivity with code 2 in its bundle, and
                    // 1 opens MyInformationActivity. Any other value does nothing.
                    switch (has_info) {
                        case 0:
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", 2);
                            startActivity(MyDesignMessageActivity.class, bundle);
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
        OkGo.<String>post("https://mobile.sample.example/test_api/Design/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(myCallback);
    }

}
