/*
 * Drives the audit user's "me" page. Each onResume posts the user_index request with the stored
 * token, and its callback fills the account name, phone, registration time and unread-message
 * badge. Tapping the profile row posts my_info instead and opens either the form to fill in
 * details or the details view, depending on the reply. The other rows open their screens directly.
 * Both callbacks are created on first use and kept in fields for reuse.
 */
package com.garrotix.app.audit.me.fragment;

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
import com.garrotix.app.audit.me.activity.BuyerSetActivity;
import com.garrotix.app.audit.me.activity.KnotParagraphListingActivity;
import com.garrotix.app.audit.me.activity.MyAuditMessageActivity;
import com.garrotix.app.audit.me.activity.MyInformationActivity;
import com.garrotix.app.audit.me.activity.PriceChangeActivity;
import com.garrotix.app.audit.me.activity.SystemMessagesActivity;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.manager.UserManager;

/**
 * 描述  信息
 */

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

    /**
     * Receives taps from the five listed rows through the generated MeFragment_ViewBinding, which
     * sends every one of them to this method.
     */
    @OnClick({R.id.ll_message, R.id.ll_changes_audit, R.id.ll_kind_audit,
            R.id.ll_me, R.id.ll_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_message:
                // Only the messages screen is started for a result, using request code 100.
                startActivityForResult(new Intent(context,SystemMessagesActivity.class), 100);
                break;
            case R.id.ll_changes_audit:
                startActivity(PriceChangeActivity.class);
                break;
            case R.id.ll_kind_audit:
                startActivity(KnotParagraphListingActivity.class);
                break;
            case R.id.ll_me:
                // The target screen depends on the server reply, so this only sends the request;
                // getMyMessage's callback does the navigation.
                getMyMessage();
                break;
            case R.id.ll_set:
                startActivity(BuyerSetActivity.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view and its ButterKnife binding are created once and reused while rootView is kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_audit_me, container, false);
            //绑定到ButterKnife
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the badge and profile after returning from another
        // screen, such as the messages screen.
        getData();
    }

    StringCallback stringCallback;
    private void getData() {
        // The callback is created on the first call and reused by every later request.
        if (stringCallback == null) {
            stringCallback = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // If onResult returns true, the reply is not read any further and the views
                    // keep their previous values.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    //账号
                    String audit_name = body.getString("audit_name");
                    tv_title.setText(audit_name);
                    //电话
                    String phone = body.getString("phone");
                    tv_phone.setText(phone);
                    //注册时间
                    String create_time = body.getString("create_time");
                    // The server string is shown as given, after the fixed label, with no date
                    // parsing.
                    tv_create_time.setText("注册时间："+create_time);
                    //未读消息数
                    int un_read=body.getIntValue("un_read");
                    if (un_read==0){
                        rl_size.setVisibility(View.GONE);
                    }else {
                        rl_size.setVisibility(View.VISIBLE);
                        tv_size.setText(""+un_read);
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
        // Each request carries the current login token and is tagged with this fragment.
        OkGo.<String>post("https://mobile.example/test_api/Audit/user_index")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(stringCallback);
    }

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

                    JSONObject body = jsonObject.getJSONObject("body");
                    // has_info 0 opens the details form with code 2, and 1 opens the saved
                    // details. Any other value leaves the user on this page.
                    switch (body.getIntValue("has_info")){
                        //未填写
                        case 0:
                            Bundle bundle = new Bundle();
                            bundle.putInt("code", 2);
                            startActivity(MyAuditMessageActivity.class, bundle);
                            break;
                        //已填写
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
        OkGo.<String>post("https://mobile.example/test_api/Audit/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(myCallback);
    }

}
