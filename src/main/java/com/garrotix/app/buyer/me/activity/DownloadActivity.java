/*
 * Shows driver-app download codes. On creation it posts the user's token to the download action
 * for the current identity. It then turns the returned andriod_update string into a QR bitmap for
 * iv_icon and loads the driver_ios value as an image into icon_icon. The response callback is
 * built once and reused, and the Return button just closes the screen.
 */
package com.garrotix.app.buyer.me.activity;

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
 * 司机端下载：安卓下载地址生成二维码，iOS 为二维码图片
 */
public class DownloadActivity extends BaseActivity {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.icon_icon)
    ImageView icon_icon;

    /**
     * Created lazily on the first getData call and kept, so later calls reuse the same callback
     * object.
     */
    StringCallback stringCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        initSystemBar(true);
        // Requested only after ButterKnife.bind, because the callback writes into iv_icon and
        // icon_icon, which must already be bound.
        getData();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        if (view.getId() == R.id.Return) {
            finish();
        }
    }

    private void getData() {
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the reply counts as handled and nothing is read
                    // from the body.
                    if (onResult(jsonObject)) return;
                    JSONObject body = jsonObject.getJSONObject("body");
                    // The QR bitmap is drawn at iv_icon's width and height as they are when the
                    // reply arrives, so the code is sized to the view that shows it.
                    Bitmap image = ZXingUtils.createQRImage(body.getString("andriod_update"), iv_icon.getWidth(), iv_icon.getHeight());
                    Glide.with(context).load(image)
                            .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(iv_icon);
                    // driver_ios is passed to Glide as the image source itself; while loading and
                    // on failure the launcher icon is shown instead.
                    Glide.with(context).load(body.getString("driver_ios"))
                            .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(icon_icon);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        // Purchasing and PurchasingChild accounts call the same action under different API paths.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.buyer.example/test_api/Demander/driver_download";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer.example/test_api/DemanderChild/driver_download";
                break;
        }
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(stringCallback);
    }
}
