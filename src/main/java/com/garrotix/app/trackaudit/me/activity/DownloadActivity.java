/*
 * Fetches two app-download entries in one request when the screen opens and shows both as images.
 * The Android value is drawn as a QR code, and the iOS value is handed to Glide to load directly.
 * Only the Return button is interactive, and a network failure just logs and shows a toast.
 */
package com.garrotix.app.trackaudit.me.activity;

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

public class DownloadActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.icon_icon)
    ImageView icon_icon;
    /**
     * Created on the first getData call and reused.
     */
    StringCallback stringCallback;
    String qr_code;
    String ios_code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        initSystemBar(true);
        getData();
    }
    @OnClick(R.id.Return)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            default:
                break;
        }
    }
    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the body is not read.
                    if (onResult(jsonObject)) return;
                    JSONObject jsonObject1=jsonObject.getJSONObject("body");
                    qr_code=jsonObject1.getString("andriod_update");
                    // The QR bitmap is sized to iv_icon's current width and height. It is then
                    // given to Glide, with the launcher icon as placeholder and error image.
                    Bitmap bitmap=ZXingUtils.createQRImage(qr_code,iv_icon.getWidth(),iv_icon.getHeight());
                     Glide.with(context).load(bitmap).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(iv_icon);
                    ios_code=jsonObject1.getString("driver_ios");
                     // ios_code is passed to Glide unchanged, so the image is whatever Glide loads
                     // from that value.
                     Glide.with(context).load(ios_code).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(icon_icon);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Only the token is sent; the response carries both values.
        OkGo.<String>post("https://mobile.example/test_api/AuditFollow/driver_download").tag(this).params("token", UserManager.getInstance().getToken()).execute(stringCallback);
    }
}
