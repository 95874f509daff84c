/*
 * Shows the support phone number, QQ and WeChat contacts for the signed-in account, and lets the
 * user dial the number or copy the other two. onCreate sets the layout, binds the views, then
 * calls getData. getData posts the stored token to an endpoint chosen by the account identity and
 * writes the three returned values into the text views. Taps all go through onClick: the phone
 * text opens the dialer through callPhone, and the QQ and WeChat texts are copied to the clipboard
 * with a toast.
 */
package com.garrotix.app.supply.me.activity.myactivity;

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

public class ServiceActivity extends BaseActivity {


    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_qq)
    TextView tv_qq ;

    @BindView(R.id.tv_wx)
    TextView tv_wx ;

    /**
     * Created on the first getData call and reused by later calls, so one callback instance
     * handles every response.
     */
    StringCallback CallBack ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        initSystemBar(R.color.blue_7,false);
        // Binding must follow setContentView so the views exist, and precede getData so the
        // callback writes into non-null fields.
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
                // The number is whatever getData last displayed. Before a response arrives the
                // text is empty, so the tap returns without opening the dialer.
                String phone = tv_phone.getText().toString();
                if (StringUtils.isEmpty(phone)){
                    return;
                }
                callPhone(phone);
                break;
            case R.id.tv_qq:
                // Unlike the phone branch, there is no empty check here, so the current text is
                // copied and the toast shown even before data loads.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(tv_qq.getText().toString());
                Toast.makeText(this, "QQ成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_wx:
                ClipboardManager cmb1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb1.setText(tv_wx.getText().toString());
                Toast.makeText(this, "微信成功复制到剪切板", Toast.LENGTH_SHORT).show();
                break;


        }
    }

    private void getData(){
        if (CallBack == null) {
            CallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject parseObject = JSON.parseObject(response.body());
                    // When the inherited onResult returns true, the handler stops before reading
                    // the body and the views keep their previous text.
                    if (onResult(parseObject)) return;
                    // The three contact values are read from the nested "body" object, one key per
                    // view.
                    JSONObject body = parseObject.getJSONObject("body");
                    String service_telephone = body.getString("service_telephone");
                    tv_phone.setText(service_telephone);

                    String service_qq = body.getString("service_qq");
                    tv_qq.setText(service_qq);

                    String service_wechat = body.getString("service_wechat");
                    tv_wx.setText(service_wechat);
                }

                @Override
                public void onError(Response<String> response) {
                    // On failure the response is logged and a net_fail toast is shown; the text
                    // views are left unchanged.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // The identity picks the path. "Supplier" uses the Supplier service_info endpoint and
        // "SupplierChild" uses the SupplierChild one, and both are read with the same field names.
        switch (identity){
            case "Supplier":
                url = "https://mobile.supply.example/test_api/Supplier/service_info";
                break;
            case "SupplierChild":
                url = "https://mobile.supply.example/test_api/SupplierChild/service_info";
                break;
        }
        // Tagging with the activity lets OkGo find or cancel this request by that tag.
        OkGo.<String>post(url).tag(this)
                .params("token", token)
                .execute(CallBack);
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
