/*
 * Shows download QR codes for the client app. onCreate binds the views and calls getData, which
 * posts the token to an identity-specific endpoint. On a good reply, the Android value is turned
 * into a QR bitmap sized to iv_icon and loaded into it through Glide. The iOS value is handed to
 * Glide directly as an image source for icon_icon.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ZXingUtils;

/**
 * 客户端下载
 */
public class DownloadActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.icon_icon)
    ImageView icon_icon;

    /**
     * 二维码链接
     */
    String qr_code, ios_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // Views are bound before getData so that iv_icon and icon_icon exist when the callback
        // sizes and fills them.
        ButterKnife.bind(DownloadActivity.this);
        initSystemBar(true);
        getData();
    }

    @OnClick({
            R.id.Return
    })public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    StringCallback stringCallback;
    private void getData() {
        // Built once and reused on later calls.
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    if (DownloadActivity.this.onResult(result)) {
                        return;
                    } else {
                        JSONObject dataBody = result.getJSONObject("body");
                        // qr_code holds the text that gets encoded into the Android QR image.
                        qr_code = dataBody.getString("andriod_update");
                        // Width and height are read from iv_icon when the reply arrives, so the
                        // bitmap matches the view's laid-out size; a view not yet measured reports
                        // 0.
                        Bitmap bitmap2 = ZXingUtils.createQRImage(qr_code, iv_icon.getWidth(), iv_icon.getHeight());
                        // Glide shows the launcher icon while loading and again if loading fails.
                        Glide.with(context).load(bitmap2)
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(iv_icon);

                            // Unlike the Android value, this one is not encoded. Glide loads it as
                            // is, so it must be something Glide can load, such as an image URL.
                            ios_code = dataBody.getString("driver_ios");
                            Glide.with(context)
                                    .load(ios_code)
                                    .placeholder(R.mipmap.ic_launcher)
                                    .error(R.mipmap.ic_launcher)
                                    .into(icon_icon);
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
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        String url = "";
        // Any other identity leaves url empty.
        switch (identity) {
            case "Supplier" :
                url = "https://api.example/test_api/Supplier/driver_download";
                break;
            case "SupplierChild" :
                url = "https://api.example/test_api/SupplierChild/driver_download";
                break;
        }

        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(stringCallback);

    }
}
