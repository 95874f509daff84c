/*
 * Shows customer-service contact details. onCreate binds the three text views and posts the user
 * token once, and the callback fills the phone, QQ and WeChat text from the reply body. Tapping
 * the phone opens the dialer with the number filled in. Tapping QQ or WeChat copies that text to
 * the clipboard and shows a toast. The data loads only in onCreate, so the contacts are not
 * refreshed when the activity resumes.
 */
package com.garrotix.app.trackaudit.me.activity;

import android.content.ClipboardManager;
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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;

public class BuyerServiceActivity extends BaseActivity {

    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_qq)    TextView tv_qq;
    @BindView(R.id.tv_wx)    TextView tv_wx;

    /**
     * Created on the first getData call and then reused; getData runs once for each onCreate.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_service);
        initSystemBar(R.color.blue_7, false);
        ButterKnife.bind(this);
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_phone, R.id.tv_qq, R.id.tv_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_phone:
                // The number is read from the view, so it is whatever text the view holds at tap
                // time; null or empty text skips dialling.
                String phone = tv_phone.getText().toString();
                if (StringUtils.isEmpty(phone))return;
                callPhone(phone);
                break;
            case R.id.tv_qq:
                //得到剪切板管理器
                ClipboardManager manager01 = (ClipboardManager) getSystemService(context.CLIPBOARD_SERVICE);
                // The view's current text is copied as shown, and a toast follows every tap.
                manager01.setText(tv_qq.getText().toString());
                Toast.makeText(this, "QQ成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_wx:
                //得到剪切板管理器
                ClipboardManager manager02 = (ClipboardManager) getSystemService(context.CLIPBOARD_SERVICE);
                manager02.setText(tv_wx.getText().toString());
                Toast.makeText(this, "微信成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true onResult here also toasts header.rspMsg before returning, unlike the
                    // rejected-record screen, and the contact views stay unchanged.
                    if (onResult(jsonObject)) {
                        JSONObject header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }

                    // A missing key gives null, which the view shows as empty text, and an empty
                    // phone makes the phone tap do nothing.
                    JSONObject body = jsonObject.getJSONObject("body");
                    String service_telephone = body.getString("service_telephone");
                    tv_phone.setText(service_telephone);
                    String service_qq = body.getString("service_qq");
                    tv_qq.setText(service_qq);
                    String service_wechat = body.getString("service_wechat");
                    tv_wx.setText(service_wechat);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

       // Only the token is sent, so the reply does not depend on any state of this screen.
       PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example/test_api/AuditFollow/service_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken());
        stringPostRequest.execute(callback);
    }

    // 拨打电话方法
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // For example, view text 12345 becomes the URI tel:12345.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
