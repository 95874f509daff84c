/*
 * Shows the signed-in account's company profile and review status, fetched by a token POST each
 * time the screen resumes. onCreate binds the views, saves tv_alter's layout background and builds
 * the edit-confirmation dialog once. getData then reuses one StringCallback that fills the text
 * fields, loads four document images and records info_status. onClick reads the image paths and
 * info_status written by that callback, so taps before the first response see null paths and
 * status 0. The dialog's confirm button opens MyBuildMessageActivity with code 2.
 */
package com.garrotix.app.build.me.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.utils.GlideUtil;
import com.garrotix.app.utils.HttpUtils;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

public class MyInformationActivity extends BaseActivity {

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_id_num)
    TextView tv_id_num;

    @BindView(R.id.iv_certificate)
    ImageView iv_certificate;

    @BindView(R.id.iv_proxy_img)
    ImageView iv_proxy_img;

    @BindView(R.id.iv_proxy_front)
    ImageView iv_proxy_front;

    @BindView(R.id.iv_proxy_back)
    ImageView iv_proxy_back;

    @BindView(R.id.tv_url)
    TextView tv_url;

    @BindView(R.id.ll_url)
    LinearLayout ll_url;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_alter)
    TextView tv_alter;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.tv_site)
    TextView tv_site;

    /**
     * Created lazily on the first getData call and reused afterwards, so every resume sends a new
     * request that shares one handler.
     */
    StringCallback callback;
    /**
     * Background of tv_alter from the layout, kept so states 2 and 3 can show it again.
     */
    Drawable alterBackground;
    /**
     * Raw image paths from the latest response, read by onClick to build preview URLs; they stay
     * null until a response arrives.
     */
    String business_license;
    String proxy_img;
    String proxy_front;
    String proxy_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information4);
        ButterKnife.bind(this);
        // Read right after binding, before any state applies bg_10radius, so the layout's
        // background is what states 2 and 3 restore.
        alterBackground = tv_alter.getBackground();
        initSystemBar(R.color.background_white, true);
        // Built here, before any tap is possible, because the tv_alter case in onClick calls
        // customDialog3.show() without a null check.
        alterDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume refreshes the screen whenever it returns to the front, for
        // example after the edit screen closes.
        getData();
    }

    @OnClick({R.id.Return, R.id.iv_certificate, R.id.iv_proxy_img, R.id.iv_proxy_front, R.id.iv_proxy_back, R.id.ll_site, R.id.tv_alter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.iv_certificate:
                // The preview URL goes through HttpUtils from the stored path, while getData loads
                // the thumbnail by prefixing a fixed host, so the two URLs are built differently.
                String httpImageUrl = HttpUtils.getHttpImageUrl(business_license);
                String url = HttpUtils.getHttpUrl(httpImageUrl);
                XpopupImagePreviewUtil.imagePreview(context, iv_certificate, url, true);
                break;
            case R.id.iv_proxy_img:
                String httpProxyImgUrl = HttpUtils.getHttpImageUrl(proxy_img);
                String proxyImgUrl = HttpUtils.getHttpUrl(httpProxyImgUrl);
                XpopupImagePreviewUtil.imagePreview(context, iv_proxy_img, proxyImgUrl, true);
                break;
            case R.id.iv_proxy_front:
                String httpProxyFrontUrl = HttpUtils.getHttpImageUrl(proxy_front);
                String proxyFrontUrl = HttpUtils.getHttpUrl(httpProxyFrontUrl);
                XpopupImagePreviewUtil.imagePreview(context, iv_proxy_front, proxyFrontUrl, true);
                break;
            case R.id.iv_proxy_back:
                String httpProxyBackUrl = HttpUtils.getHttpImageUrl(proxy_back);
                String proxyBackUrl = HttpUtils.getHttpUrl(httpProxyBackUrl);
                XpopupImagePreviewUtil.imagePreview(context, iv_proxy_back, proxyBackUrl, true);
                break;
            case R.id.ll_site:
                Bundle bundle = new Bundle();
                // Only a fixed label is passed under the key "site"; the coordinates from getData
                // are stored on UserManager, not in this bundle.
                bundle.putString("site", "公司地址");
                startActivity(MapActivity.class, bundle);
                break;
            case R.id.tv_alter:
                // State 1 only shows a toast and states 2 and 3 open the confirmation dialog; 0 or
                // any other value does nothing on tap.
                switch (info_status) {
                    case 1:
                        ToastUtil.shortshow(context, "审核中");
                        break;
                    case 2:   //审核通过
                    case 3:   //审核未通过
                        customDialog3.show();
                        break;

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes away keeps its window
        // from outliving the activity.
        if (customDialog3 != null && customDialog3.isShowing()) {
            customDialog3.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Posts the token to the info endpoint and fills the screen from the "body" object of the JSON
     * reply; the UI work runs in OkGo's success callback.
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonobject = JSON.parseObject(response.body());
                    // onResult, from BaseActivity, inspects the whole reply; when it returns true
                    // nothing below runs and every view keeps its previous content.
                    if (onResult(jsonobject)) {
                        return;
                    }
                    JSONObject body = jsonobject.getJSONObject("body");
                    String company_name = body.getString("name");
                    tv_company_name.setText(company_name);   //公司名
                    String phone = body.getString("phone");  //公司电话
                    tv_phone.setText(phone);
                    String legal_person = body.getString("legal_person"); //法人姓名
                    tv_name.setText(legal_person);
                    String id_num = body.getString("id_num"); //身份证号
                    tv_id_num.setText(id_num);
                    String site = body.getString("address"); //公司地址
                    tv_site.setText(site);
                    String longitude = body.getString("longitude");   //经度
                    String latitude = body.getString("latitude");       //纬度
                    // Coordinates are stored only when both strings are non-empty; for example,
                    // longitude "116.4" with an empty latitude stores neither value.
                    if (!StringUtil.isEmpty(longitude) && !StringUtil.isEmpty(latitude)) {
                        UserManager.getInstance().setLongitude(Double.parseDouble(longitude));
                        UserManager.getInstance().setLatitude(Double.parseDouble(latitude));
                    }

                    // Each path is saved even when empty, so a later preview uses the latest
                    // value; the Glide load is skipped for an empty path, leaving whatever image
                    // the view already shows.
                    business_license = body.getString("business_license");
                    if (!StringUtils.isEmpty(business_license)) {
                        String businessLicense = "https://oss.backend.example/" + business_license;
                        GlideUtil.load(context, businessLicense, iv_certificate);     //营业执照
                    }
                    proxy_img = body.getString("proxy_img");
                    if (!StringUtils.isEmpty(proxy_img)) {
                        String proxyImg = "https://oss.backend.example/" + proxy_img;
                        GlideUtil.load(context, proxyImg, iv_proxy_img);        //授权运营书
                    }
                    proxy_front = body.getString("proxy_front");
                    if (!StringUtils.isEmpty(proxy_front)) {
                        String proxyFront = "https://oss.backend.example/" + proxy_front;
                        GlideUtil.load(context, proxyFront, iv_proxy_front);        //身份证正面
                    }
                    proxy_back = body.getString("proxy_back");
                    if (!StringUtils.isEmpty(proxy_back)) {
                        String proxyBack = "https://oss.backend.example/" + proxy_back;
                        GlideUtil.load(context, proxyBack, iv_proxy_back);         //身份证反面
                    }
                    String web_url = body.getString("web_url");   //网站地址
                    // An empty or missing web_url shows placeholder text instead of a blank field.
                    if (StringUtils.isEmpty(web_url)) {
                        tv_url.setText("尚未填写信息");
                    } else {
                        tv_url.setText(web_url);
                    }

                    // getIntValue gives 0 when the key is absent, which takes the case 0 branch.
                    info_status = body.getIntValue("info_status");  //审核状态
                    // Only values 0 to 3 are handled; any other value leaves tv_type, tv_alter and
                    // tv_hint unchanged. tv_hint is shown only in state 1.
                    switch (info_status) {
                        case 0:
                            tv_type.setText("未审核");   //未审
                            tv_alter.setText("修改信息");
                            tv_hint.setVisibility(View.GONE);
                            break;
                        case 1:
                            tv_type.setText("审核中");
                            tv_alter.setText("审核中");
                            tv_hint.setVisibility(View.VISIBLE);
                            // This state sets the in-review button background. States 2 and 3
                            // restore the original background.
                            tv_alter.setBackgroundResource(R.drawable.bg_10radius);   //按钮样式
                            break;
                        case 2:
                            tv_type.setText("审核通过");
                            tv_alter.setBackground(alterBackground);
                            tv_alter.setText("修改信息");     //修改按钮
                            tv_hint.setVisibility(View.GONE);
                            break;
                        case 3:
                            tv_type.setText("审核不通过");
                            tv_alter.setBackground(alterBackground);
                            tv_alter.setText("修改信息");     //修改按钮
                            tv_hint.setVisibility(View.GONE);
                            break;
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure the views keep their old content; the callback stays cached, so
                    // the next resume tries again.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The token goes in the form body. tag(this) groups the request under this activity so
        // OkGo can cancel it by tag.
        PostRequest<String> request = OkGo.<String>post("https://mobile.backend.example/test_api/Developer/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken());
        // Each call sends a fresh request; nothing stops a second request from starting while an
        // earlier one is still pending.
        request.execute(callback);

    }

    /**
     * Views and window of the edit-confirmation dialog, filled by alterDialog during onCreate.
     */
    TextView tv_affirm;
    TextView tv_dispose;
    Dialog customDialog3;
    View customDialogView3;

    /**
     * Review state from the last response; it stays 0 until the first reply, so an early tap on
     * tv_alter does nothing.
     */
    int info_status;

    // 修改信息弹框
    private void alterDialog() {
        // Inflated with no parent, so the dialog's own window settings below control its size.
        customDialogView3 = getLayoutInflater().inflate(R.layout.alter_mymessage_dialog, null);
        tv_affirm = customDialogView3.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("code", 2);
                // Confirming dismisses the dialog first, then opens the edit screen with code 2.
                startActivity(MyBuildMessageActivity.class, bundle);
            }
        });
        tv_dispose = customDialogView3.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
            }
        });
        // Window attributes are set after setContentView, on the window that belongs to this
        // dialog.
        customDialog3 = new Dialog(this, R.style.dialog_transparent);
        customDialog3.setContentView(customDialogView3);
        Window dialogWindow = customDialog3.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        int width = ScreenUtils.getScreenWidth();
        // The dialog takes 80% of the screen width, e.g. a 1080 px wide screen gives (int)(0.8 ×
        // 1080) = 864 px; height follows the content.
        lp.width = (int) (0.8 * width); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }
}
