/*
 * Shows the support phone number, QQ and WeChat contacts fetched from the server, and acts on
 * taps. The phone number opens the dialer, while the other two entries copy their text to the
 * clipboard. getData runs once from onCreate after binding, so the text views exist when the reply
 * fills them.
 */
package com.garrotix.app.design.me.activity;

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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_service);
        initSystemBar(R.color.blue_7, false);
        ButterKnife.bind(this);
        getData();
    }
    @OnClick({R.id.Return, R.id.tv_phone, R.id.tv_qq, R.id.tv_wx})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.Return:
                finish();
                break;
            case R.id.tv_phone:
                String trim = tv_phone.getText().toString();
                // An empty number, for example before getData has filled it in, is ignored.
                if (StringUtils.isEmpty(trim)) {
                    return;
                }
                callPhone(trim);
                break;
            case R.id.tv_qq:
                // 得到剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the view shows, which is an empty string if the reply has not
                // arrived.
                cmb.setText(tv_qq.getText().toString());
                Toast.makeText(BuyerServiceActivity.this, "QQ成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_wx:
                // 得到剪贴板管理器
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb2.setText(tv_wx.getText().toString());
                Toast.makeText(BuyerServiceActivity.this, "微信成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
        }
    }
    StringCallback CallBack;

    private void getData() {
        if (CallBack==null){
            CallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // On a reply that onResult flags, the header's rspMsg is shown as a toast and
                    // the views keep their previous text.
                    if (onResult(result)) {
                        JSONObject jsonObject2 = result.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject2.getString("rspMsg"));
                        return;
                    }
                    // Each of the three values is copied into its view as returned; a missing key
                    // yields null from getString.
                    JSONObject jsonObject = result.getJSONObject("body");
                    String service_telephone = jsonObject.getString("service_telephone");
                    tv_phone.setText(service_telephone);
                    String service_qq = jsonObject.getString("service_qq");
                    tv_qq.setText(service_qq);
                    String service_wechat = jsonObject.getString("service_wechat");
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
        // The token is sent as a form parameter, not as JSON.
        String token = UserManager.getInstance().getToken();
        String url = "https://api.app.example/test_api/Design/service_info";
        OkGo.<String>post(url)
                .tag(this) //
                .params("token", token)
                .execute(CallBack);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone(String str) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + str);
        intent.setData(data);
        startActivity(intent);
    }
}
