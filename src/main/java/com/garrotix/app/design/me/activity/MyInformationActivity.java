/*
 * Shows the signed-in designer's profile (company and legal person names, phone, ID number, four
 * document images, web address and review status) and lets the user open the images full size or
 * start editing. Each resume posts the user's token to the profile endpoint. One reused callback
 * fills the views and stores the four image names and info_status, which the click handler reads
 * later. The edit dialog is built once in onCreate. Tapping tv_alter either shows a toast for
 * status 1 or opens that dialog, and the dialog's confirm button opens MyDesignMessageActivity
 * with code 2.
 */
package com.garrotix.app.design.me.activity;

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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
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
    /**
     * Image names from the last successful response: null until the first response arrives, and
     * used later by the preview clicks.
     */
    String business_license;
    String proxy_img;
    String proxy_front;
    String proxy_back;
    Dialog customDialog3;
    /**
     * Review status from the server: 0, 2 and 3 allow editing and 1 blocks it. It stays 0 until
     * data arrives, so an early tap on tv_alter already opens the dialog.
     */
    int info_status;
    View customDialogView3;
    TextView tv_affirm, tv_dispose;
    StringCallback callback;
    /**
     * The background tv_alter has in the layout, kept so a refresh can undo the status-1
     * background.
     */
    Drawable alterBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information2);
        // Binding must come before tv_alter's background is read. alterDialog must run here
        // because a tap on tv_alter shows customDialog3 and needs it to exist.
        ButterKnife.bind(this);
        alterBackground = tv_alter.getBackground();
        initSystemBar(R.color.background_white, true);
        alterDialog();
    }

    @OnClick({R.id.Return,R.id.iv_certificate,R.id.iv_proxy_img,R.id.iv_proxy_front,R.id.iv_proxy_back,R.id.tv_alter})
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.Return:
                finish();
                break;
            case R.id.iv_certificate:
                // The full-size address is built from the stored name through HttpUtils, not taken
                // from the thumbnail, and the tapped view is passed along with it.
                String bigPicUri = HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(business_license));
                XpopupImagePreviewUtil.imagePreview(context,iv_certificate,bigPicUri,true);
                break;
            case R.id.iv_proxy_img:
                String bigPicUri1 = HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(proxy_img));
                XpopupImagePreviewUtil.imagePreview(context,iv_proxy_img,bigPicUri1,true);
                break;
            case R.id.iv_proxy_front:
                String bigPicUri2 = HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(proxy_front));
                XpopupImagePreviewUtil.imagePreview(context,iv_proxy_front,bigPicUri2,true);
                break;
            case R.id.iv_proxy_back:
                String bigPicUri3 = HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(proxy_back));
                XpopupImagePreviewUtil.imagePreview(context,iv_proxy_back,bigPicUri3,true);
                break;
            case R.id.tv_alter:
                // Any status outside 0 to 3 matches neither case, and the tap does nothing.
                switch (info_status)
                {
                    case 1:
                        ToastUtil.shortshow(context,"审核中");
                        break;
                    case 0:
                    case 2:
                    case 3:
                        customDialog3.show();
                        break;

                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume refreshes the page each time it returns to the foreground,
        // including after the edit screen closes.
        getData();
    }

    private void getData() {
        // The callback is created on first use and reused for every later request, so every
        // response updates the same fields.
        if(callback==null)
        {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    //服务器返回失败
                    if (onResult(json)) {
                        return;
                    }
                    //服务器返回成功
                    JSONObject info = json.getJSONObject("body");
                    String design_name = info.getString("design_name");
                    tv_company_name.setText(design_name);
                    String phone = info.getString("phone");
                    tv_phone.setText(phone);
                    String legal_person = info.getString("legal_person");
                    tv_name.setText(legal_person);
                    String id_num = info.getString("id_num");
                    tv_id_num.setText(id_num);
                    business_license = info.getString("business_license");
                    // An empty or null name skips the load and leaves whatever image the view
                    // already shows; the same holds for the three proxy images below.
                    if(!StringUtils.isEmpty(business_license))
                        GlideUtil.load(context,"https://files.example/"+business_license,iv_certificate);
                    proxy_img = info.getString("proxy_img");
                    if(!StringUtils.isEmpty(proxy_img))
                        GlideUtil.load(context,"https://files.example/"+proxy_img,iv_proxy_img);
                    proxy_front = info.getString("proxy_front");
                    if(!StringUtils.isEmpty(proxy_front))
                        GlideUtil.load(context,"https://files.example/"+proxy_front,iv_proxy_front);
                    proxy_back = info.getString("proxy_back");
                    if(!StringUtils.isEmpty(proxy_back))
                        GlideUtil.load(context,"https://files.example/"+proxy_back,iv_proxy_back);
                    String web_url = info.getString("web_url");
                    if(StringUtils.isEmpty(web_url))
                        tv_url.setText("尚未填写信息");
                    else
                        tv_url.setText(web_url);
                    // getIntValue yields 0 when the key is missing, which then shows as the first
                    // status.
                    info_status = info.getIntValue("info_status");
                    // Resetting first means only status 1 ends up with the other background; for
                    // example, a refresh that goes from 1 to 2 restores the saved one.
                    tv_alter.setBackground(alterBackground);
                    switch (info_status)
                    {
                        case 0:
                            tv_type.setText("未审核");
                            tv_alter.setText("修改信息");
                            tv_hint.setVisibility(View.GONE);
                            break;
                        case 2:
                            tv_type.setText("审核通过");
                            tv_alter.setText("修改信息");
                            tv_hint.setVisibility(View.GONE);
                            break;
                        case 3:
                            tv_type.setText("审核不通过");
                            tv_alter.setText("修改信息");
                            tv_hint.setVisibility(View.GONE);
                            break;
                        case 1:
                            tv_type.setText("审核中");
                            tv_alter.setText("审核中");
                            tv_hint.setVisibility(View.VISIBLE);
                            tv_alter.setBackgroundResource(R.drawable.bg_10radius);
                            break;
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" +response+ "=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "https://api.example/test_api/Design/my_info";
        // Tagging the request with the activity lets it be cancelled by that tag.
        OkGo.<String>post(url)//
                .tag(this)//
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    /**
     * Builds the edit dialog once. Both buttons dismiss it, and only the confirm button goes on to
     * the edit screen.
     */
    private void alterDialog(){
        customDialogView3 = getLayoutInflater().inflate(R.layout.alter_mymessage_dialog,null);
        tv_affirm = (TextView) customDialogView3.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("code",2);
                // The code value of 2 is the only data passed to the edit screen.
                startActivity(MyDesignMessageActivity.class,bundle);
            }
        });
        tv_dispose = (TextView) customDialogView3.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
            }
        });
        // The listeners above refer to customDialog3, which is assigned only here; this works
        // because they can only run after the dialog has been shown.
        customDialog3 = new Dialog(MyInformationActivity.this,R.style.dialog_transparent);
        customDialog3.setContentView(customDialogView3); //自定义的布局
        Window dialogWindow = customDialog3.getWindow(); //获取窗口对象
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取窗口属性
        lp.gravity = Gravity.CENTER; //对话框居中显示
        // Width is 80% of the screen, cut to an int: a 1080-pixel-wide screen gives 864. Height
        // follows the content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);  //设置宽度
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT; //设置高度
        customDialog3.getWindow().setAttributes(lp);//设置属性

    }

}
