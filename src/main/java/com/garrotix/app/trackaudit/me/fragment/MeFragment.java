package com.garrotix.app.trackaudit.me.fragment;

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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.trackaudit.me.activity.BuyerSetActivity;
import com.garrotix.app.trackaudit.me.activity.KnotParagraphListingActivity;
import com.garrotix.app.trackaudit.me.activity.MyInformationActivity;
import com.garrotix.app.trackaudit.me.activity.MyTrackAuditActivity;
import com.garrotix.app.trackaudit.me.activity.PriceChangeActivity;
import com.garrotix.app.trackaudit.me.activity.SystemMessagesActivity;

/**
 * 我的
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
    StringCallback stringCallback;
    StringCallback myCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_audit_me, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @OnClick({R.id.ll_me, R.id.ll_changes_audit, R.id.ll_kind_audit, R.id.ll_message, R.id.ll_set})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_me://个人资料
                getMyMessage();
                break;
            case R.id.ll_changes_audit:
                startActivity(PriceChangeActivity.class);
                break;
            case R.id.ll_kind_audit://查看审核进度
                startActivity(KnotParagraphListingActivity.class);
                break;
            case R.id.ll_message:
                Intent intent = new Intent(context, SystemMessagesActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_set:
                startActivity(BuyerSetActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }


    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;
                    JSONObject jsonObject1 = jsonObject.getJSONObject("body");
                    String audit_name = jsonObject1.getString("audit_name");//姓名
                    tv_title.setText(audit_name);
                    String phone = jsonObject1.getString("phone");//手机号码
                    tv_phone.setText(phone);
                    String create_time = jsonObject1.getString("create_time");//注册时间
                    tv_create_time.setText("注册时间：" + create_time);
                    int count = jsonObject1.getIntValue("un_read");//未读条数
                    if (count == 0) {
                        rl_size.setVisibility(View.GONE);
                    } else {
                        rl_size.setVisibility(View.VISIBLE);
                        tv_size.setText(count + "");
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

        String url = "https://mobile.app.example/test_api/AuditFollow/user_index";
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(stringCallback);
    }

    /**
     * 判断个人资料是否完善：未完善跳转到MyTrackAuditActivity，已完善跳转到MyInformationActivity。
     */
    private void getMyMessage() {
        if (myCallback == null) {
            myCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());

                    if (onResult(jsonObject)) return;
                    JSONObject jsonObject1 = jsonObject.getJSONObject("body");
                    int has_info = jsonObject1.getIntValue("has_info");
                    if (has_info == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("code", 2);
                        startActivity(MyTrackAuditActivity.class, bundle);
                    } else if (has_info == 1) {
                        startActivity(MyInformationActivity.class);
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

        String url = "https://mobile.app.example/test_api/AuditFollow/my_info";
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(myCallback);
    }
}
