/*
 * Download page. On creation it posts the token to a driver-download endpoint chosen by the user's
 * identity and shows two images from the reply. The andriod_update value is encoded as a QR code
 * bitmap sized to the first image view. The driver_ios value is passed to Glide directly as the
 * source for the second view. Only the back button reacts to taps.
 */
package com.garrotix.app.other.me.activity;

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
    @BindView(R.id.icon_icon)
    ImageView icon_icon;

    /**
     * Response handler, built on the first getData call and reused after that.
     */
    StringCallback stringCallback;
    /**
     * Hold the last andriod_update and driver_ios values received, as set in onSuccess.
     */
    String qr_code;
    String ios_code;
    String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        initSystemBar(true);
        getData();
    }

    @OnClick({R.id.Return})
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
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the reply is dropped without any message, and
                    // both image views keep their layout state.
                    if (onResult(jsonObject))
                    {
                        return;
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    // The andriod_update text is encoded into a QR bitmap using iv_icon's current
                    // width and height. Glide then shows it, with the launcher icon as both
                    // placeholder and error image.
                    qr_code = body.getString("andriod_update");
                    Bitmap image = ZXingUtils.createQRImage(qr_code, iv_icon.getWidth(), iv_icon.getHeight());
                    Glide.with(context).load(image)
                            .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(iv_icon);

                    // driver_ios is given to Glide unchanged, so it is used as an image source
                    // rather than encoded into a QR code.
                    ios_code = body.getString("driver_ios");
                    Glide.with(context).load(ios_code)
                            .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(icon_icon);

                }

                @Override
                public void onError(Response<String> response) {
                    // On a network failure, the response and its message are logged and the
                    // net_fail string is toasted.
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // Manage posts only the token. ManageChild appends subject_id to the URL, so subject_id 3
        // gives driver_download?subject_id=3. Any other identity requests nothing.
        switch (identity)
        {
            case "Manage":
                PostRequest<String> postRequest = OkGo.<String>post("https://api.example/test_api/Manage/driver_download")
                        .tag(this)
                        .params("token", token);
                postRequest.execute(stringCallback);
                break;
            case "ManageChild":
                PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example/test_api/ManageChild/driver_download?subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token);
                stringPostRequest.execute(stringCallback);
                break;
        }
    }
}
