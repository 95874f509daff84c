/*
 * Shows the customer-service phone, QQ and WeChat contacts for the signed-in user and lets the
 * user act on them. onCreate binds the views and calls getData, which posts the token to one of
 * two service_info endpoints chosen by the user's identity and fills the three TextViews from the
 * reply body. onClick then dials the shown phone number or copies the QQ or WeChat text to the
 * clipboard, so those actions use whatever text the views hold when tapped.
 */
package com.garrotix.app.build.me.activity;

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


    /**
     * Created on the first getData call and reused on later calls.
     */
    StringCallback CallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_service);
        initSystemBar(R.color.blue_7, false);
        // Binding must come after setContentView so the annotated views can be found, and before
        // getData, whose callback writes to them.
        ButterKnife.bind(this);
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_phone, R.id.tv_qq, R.id.tv_wx})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return: //返回
                finish();
                break;
            case R.id.tv_phone:
                String phone = tv_phone.getText().toString();
                // Before the reply has arrived, or if it gave no number, the view is empty and the
                // tap does nothing.
                if (StringUtils.isEmpty(phone)) {
                    return;
                }
                callPhone(phone);
                break;
            case R.id.tv_qq:
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the view currently shows, even an empty string, and confirms
                // with the toast either way.
                manager.setText(tv_qq.getText().toString());
                Toast.makeText(BuyerServiceActivity.this, "QQ成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_wx:
                ClipboardManager manager2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                manager2.setText(tv_wx.getText().toString());
                Toast.makeText(BuyerServiceActivity.this, "微信成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void getData() {
        if (CallBack == null) {
            CallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult reports true for the parsed reply, the header's rspMsg is
                    // shown instead and the body fields are not read.
                    if (onResult(json)) {
                        JSONObject header = json.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        return;
                    }
                    JSONObject body = json.getJSONObject("body");
                    String phone = body.getString("service_telephone");
                    tv_phone.setText(phone);
                    String QQ = body.getString("service_qq");
                    tv_qq.setText(QQ);
                    String WX = body.getString("service_wechat");
                    tv_wx.setText(WX);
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
        // subject is used only by the CustomConstruction request, which sends it as a query
        // parameter.
        int subject = UserManager.getInstance().getSubject_id();
        String Url = "";
        String identity = UserManager.getInstance().getIdentity();
        // Construction posts to the Developer endpoint with just the token. CustomConstruction
        // posts to the DeveloperChild endpoint with subject_id in the query. Any other identity
        // sends no request, so the views keep their layout text.
        switch (identity) {
            case "Construction":
                Url = "https://mobile.example/test_api/Developer/service_info";
                OkGo.<String>post(Url)
                        .tag(this)
                        .params("token", token)
                        .execute(CallBack);
                break;
            case "CustomConstruction":
                Url = "https://mobile.example/test_api/DeveloperChild/service_info?subject_id=" + subject;
                OkGo.<String>post(Url)
                        .tag(this)
                        .params("token", token)
                        .execute(CallBack);
                break;
        }
    }

    //拨打电话
    public void callPhone(String s) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
        // place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + s);
        intent.setData(data);
        startActivity(intent);
    }

}
