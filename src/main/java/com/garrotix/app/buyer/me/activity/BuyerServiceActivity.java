/*
 * Shows customer-service contacts to the buyer and lets the user act on them. onCreate binds the
 * views and posts the user's token once to an identity-specific endpoint. The callback writes the
 * returned telephone, QQ and WeChat values into three TextViews. Clicks then read back whatever
 * those views show: the phone number opens the dialer, and the QQ or WeChat text is copied to the
 * clipboard with a toast.
 */
package com.garrotix.app.buyer.me.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_service);
        initSystemBar(R.color.blue_7,false);
        // Binding must precede getData, because the callback writes into the bound TextViews.
        ButterKnife.bind(this);
        getData();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.Return, R.id.tv_phone, R.id.tv_qq,R.id.tv_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_phone://一键拨打电话
                // Reads the number from the view. Before the response arrives, or if the server
                // sent none, the text is empty and the click does nothing.
                String phone = tv_phone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    return;
                }
                callPhone(phone);
                break;
            case R.id.tv_qq:
                android.content.ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever is shown, including empty text, and confirms with a toast saying
                // QQ was copied.
                String content= tv_qq.getText().toString();
                mClipboardManager.setText(content);
                Toast.makeText(BuyerServiceActivity.this, "QQ成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_wx:
                android.content.ClipboardManager mClipboardManager2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String content1 =  tv_wx.getText().toString();
                mClipboardManager2.setText(content1);
                Toast.makeText(BuyerServiceActivity.this, "微信成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Created on the first getData call and reused afterwards.
     */
    StringCallback CallBack;

    private void getData() {
        if (CallBack == null) {
            CallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When BaseActivity's onResult reports true, the three views keep their
                    // current text.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject jsonObject1 = jsonObject.getJSONObject("body");



                    // A key missing from body gives null from getString, and setText then shows
                    // empty text.
                    String service_telephone=jsonObject1.getString("service_telephone");
                    tv_phone.setText(service_telephone);

                    String service_qq=jsonObject1.getString("service_qq");
                    tv_qq.setText(service_qq);

                    String service_wechat=jsonObject1.getString("service_wechat");
                    tv_wx.setText(service_wechat);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response+"=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        StringBuilder stringBuilder = new StringBuilder();
        String url = "";
        // Parent buyers and child accounts use separate endpoints but the same response handling.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.example/test_api/Demander/service_info";
                break;
            case "PurchasingChild":
                url = "https://mobile.example/test_api/DemanderChild/service_info";
                break;
        }
        stringBuilder.append(url);
        PostRequest<String> request = OkGo.<String>post(stringBuilder.toString())
                .tag(this)
                .params("token", UserManager.getInstance().getToken());


        request.execute(CallBack);
    }

  @BindView(R.id.tv_phone)
    TextView tv_phone;
  @BindView(R.id.tv_qq)
    TextView tv_qq;
  @BindView(R.id.tv_wx)
    TextView tv_wx;

    //调用拨打电话方法
    public void callPhone(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still presses
        // call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // For example, a shown value of 12345 becomes tel:12345.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }
}
