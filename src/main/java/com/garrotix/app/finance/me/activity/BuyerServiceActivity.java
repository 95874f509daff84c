/*
 * Shows the buyer service contacts (phone, QQ and WeChat), loads them from the server for the
 * current user's subject, and lets the user act on them. onCreate binds views through ButterKnife
 * and then calls getData, whose callback fills the three TextViews. onClick reads those same
 * TextViews: tapping the phone opens the dialer with whatever text was loaded, and tapping QQ or
 * WeChat copies its text to the clipboard. Until the response arrives, the views hold their layout
 * text.
 */
package com.garrotix.app.finance.me.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;

/**
 * 买家服务
 */

public class BuyerServiceActivity  extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate and read back in onClick, so the value shown is the
     * value dialed or copied.
     */
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_qq) TextView tv_qq;
    @BindView(R.id.tv_wx) TextView tv_wx;

    /**
     * Created on the first getData call and reused for any later request.
     */
    StringCallback CallBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_service);
        initSystemBar(R.color.blue_7, false);
        // Must run after setContentView so the generated binding can find the views, and before
        // getData, whose callback writes to them.
        ButterKnife.bind(this);
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_phone,R.id.tv_qq,R.id.tv_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                String phone = tv_phone.getText().toString();
                // Empty phone text, for example before the response has arrived, makes the tap do
                // nothing instead of opening the dialer with a bare "tel:" URI.
                if(StringUtils.isEmpty(phone))return;
                callPhone(phone);
                break;
            case R.id.tv_qq:
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                clipboard.setText(tv_qq.getText().toString());
                Toast.makeText(this, "QQ成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_wx:
                // 获取系统剪贴板
                ClipboardManager clipboard2 = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                clipboard2.setText(tv_wx.getText().toString());
                Toast.makeText(this, "微信成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.Return:
                    this.finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        if (CallBack==null) {
            CallBack = new StringCallback() {
                @Override
                public void onSuccess(final Response<String> response) {
                        // The body is parsed as a JSON object with "header" and "body" parts. When
                        // onResult flags it, the header's rspMsg is shown as a toast and the views
                        // are left untouched.
                        JSONObject jsonObject= JSON.parseObject(response.body());
                        //判断是否代用/返回错误信息
                        if(onResult(jsonObject)){
                            JSONObject jsonHeader= jsonObject.getJSONObject("header");
                            ToastUtil.shortshow(context, jsonHeader.getString("rspMsg"));
                            return;
                        }
                        final JSONObject jsonBody= jsonObject.getJSONObject("body");
                        // The locals cost, address and price hold the telephone, QQ and WeChat
                        // values respectively.
                        String cost= jsonBody.getString("service_telephone");
                        tv_phone.setText(cost);
                        String address= jsonBody.getString("service_qq");
                        tv_qq.setText(address);
                        String price= jsonBody.getString("service_wechat");
                        tv_wx.setText(price);
                    }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are only logged and reported with the generic net_fail toast, and
                    // the views keep their previous text.
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            } ;
        }
        String token= UserManager.getInstance().getToken();
        // Appending to "" turns the subject id into text for the query string; for example, 12
        // becomes "?subject_id=12".
        String subject_id = UserManager.getInstance().getSubject_id() + "";
        // The token goes in the form body while subject_id rides in the query string. The activity
        // is the OkGo tag, which groups this request with the screen's others.
        OkGo.<String>post("https://mobile.app-host.example/test_api/Finance/service_info"+"?subject_id="+subject_id)
                .tag(this)
                .params("token", token)
                .execute(CallBack);
    }

    /**打电话*/
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // start the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
