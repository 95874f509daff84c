/*
 * Fetches the app's download details and shows them as two images. getData runs once from onCreate
 * and posts the token. On success, the "andriod_update" string is encoded into a QR bitmap sized
 * to iv_icon, and the "driver_ios" string is given to Glide as the image source for icon_icon. A
 * failed request leaves both images unchanged and shows a network error toast.
 */
package com.garrotix.app.design.me.activity;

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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.ZXingUtils;

public class DownloadActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    StringCallback stringCallback;
    String qr_code;
    String ios_code;
    @BindView(R.id.icon_icon)
    ImageView icon_icon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        initSystemBar(true);
        getData();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the body is not read and both images keep their
                    // current content.
                    if (onResult(json)) {
                        return;
                    }
                    json = json.getJSONObject("body");
                    qr_code = json.getString("andriod_update");
                    // The bitmap takes iv_icon's width and height as they are when the reply
                    // arrives, so its pixel size follows the laid-out view.
                    Bitmap bitmap = ZXingUtils.createQRImage(qr_code,iv_icon.getWidth(),iv_icon.getHeight());
                    // The launcher icon serves as both placeholder and error image, shown while
                    // loading and whenever Glide cannot load the source.
                    Glide.with(context).load(bitmap).placeholder(R.mipmap
                            .ic_launcher).error(R.mipmap.ic_launcher)
                            .into(iv_icon);
                    ios_code = json.getString("driver_ios");
                    // Unlike the Android value, this string is not encoded into a QR code; Glide
                    // loads it directly as an image source.
                    Glide.with(context).load(ios_code).placeholder(R.mipmap
                            .ic_launcher).error(R.mipmap.ic_launcher)
                            .into(icon_icon);

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        PostRequest request = OkGo.post("https://mobile.backend.example/test_api/Design/driver_download");
        request.tag(this);
        request.params("token", UserManager.getInstance().getToken());
        request.execute(stringCallback);
    }
}
