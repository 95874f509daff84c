/*
 * Shows support contact details fetched once in onCreate from the service-info endpoint with the
 * user token. Tapping the phone text opens the dialer with that number, and tapping QQ or WeChat
 * copies the shown text to the clipboard with a confirmation toast. onClick reads back the texts
 * the callback set, so a tap before the reply arrives acts on the layout's initial text.
 */
package com.garrotix.app.audit.me.activity;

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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;

public class BuyerServiceActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_wx)
    TextView tv_wx;

    /**
     * Built on the first getData call; here getData runs only from onCreate, so the details are
     * not refreshed on resume.
     */
    StringCallback CallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_service);
        initSystemBar(R.color.blue_7,false);
        ButterKnife.bind(this);
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_phone,R.id.tv_qq,R.id.tv_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_phone:
                // An empty number, whether because the reply has not arrived or because
                // service_telephone was blank, ends the click without opening the dialer.
                String phone = tv_phone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    return;
                }
                callPhone(phone);
                break;
            case R.id.tv_qq:
                // Places the shown text on the clipboard as plain text; the toast appears even if
                // the copied text is empty.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_qq.getText().toString());
                Toast.makeText(this, "QQ成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_wx:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(tv_wx.getText().toString());
                Toast.makeText(this, "微信成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;

        }
    }

    private void getData() {
        if (CallBack == null) {
            CallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // Here a true result from onResult shows the header's rspMsg as a toast and
                    // skips filling the views.
                    if (onResult(jsonObject)) {
                        JSONObject header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    // Each value is set as received; a missing key yields null, which TextView
                    // shows as empty text.
                    String text_tel = body.getString("service_telephone");
                    tv_phone.setText(text_tel);
                    String qq = body.getString("service_qq");
                    tv_qq.setText(qq);
                    String wx = body.getString("service_wechat");
                    tv_wx.setText(wx);
                }

                // Transport failures only log and show the shared network-failure toast, leaving
                // the contact texts as they were.
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The token is sent as a form parameter; the activity tag allows a pending call to be
        // cancelled by that tag.
        PostRequest postRequest = OkGo.post("https://mobile.example/test_api/Audit/service_info");
        postRequest.params("token", UserManager.getInstance().getToken());
        postRequest.tag(this).execute(CallBack);
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed, and the number
        // is placed after tel: as given.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
