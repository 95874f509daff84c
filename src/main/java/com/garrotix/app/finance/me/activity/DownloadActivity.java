/*
 * Loads app download data for the current user's subject and shows it in two images. The Android
 * value is drawn as a QR code by ZXingUtils into iv_icon, and the iOS value is loaded by Glide as
 * an image into icon_icon. onCreate binds views and calls getData, the callback fills both images,
 * and Return closes the screen.
 */
package com.garrotix.app.finance.me.activity;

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

/*下载(APP下载)*/
public class DownloadActivity extends BaseActivity {
    @BindView(R.id.iv_icon)ImageView iv_icon;
    @BindView(R.id.icon_icon)ImageView icon_icon;
    /**
     * qr_code and ios_code hold the last values read from the response.
     */
    String url,qr_code,ios_code;
    /**
     * Created on the first getData call and reused afterwards.
     */
    StringCallback stringCallback;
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
                this.finish();
                break;
            default:
                break;
        }
    }

    private void getData() {
        if(stringCallback==null){
            stringCallback=new StringCallback() {
                @Override
                public void onSuccess(final Response<String> response) {
                        JSONObject json= JSON.parseObject(response.body());
                        //判断是否代用/返回错误信息
                        if(onResult(json))return;
                        final JSONObject body= json.getJSONObject("body");
                        qr_code  = body.getString("andriod_update");
                        // The QR bitmap's size is taken from iv_icon's width and height at the
                        // moment the response arrives.
                        Bitmap bmp = ZXingUtils.createQRImage(qr_code,iv_icon.getWidth(),iv_icon.getHeight());//生成图片
                        // Glide shows the launcher icon while loading and again if loading fails.
                        Glide.with(context).load(bmp).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(iv_icon);//显示图片

                    ios_code  = body.getString("driver_ios");
                    // Unlike the Android entry, the iOS value is handed to Glide as a path or URL
                    // to load, not turned into a QR code.
                    Glide.with(context).load(ios_code).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(icon_icon);//显示图片
                    }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    // On failure the images keep their layout content; only the log and the
                    // net_fail toast record it.
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token=UserManager.getInstance().getToken();
        String subject_id = UserManager.getInstance().getSubject_id() + "";
        // As on the buyer service screen, the token is a form field and the subject id a query
        // parameter.
        OkGo.<String>post("https://mobile.app-host.example/test_api/Finance/driver_download"+"?subject_id="+subject_id)
                .tag(this)
                .params("token", token)
                .execute(stringCallback);
    }
}
