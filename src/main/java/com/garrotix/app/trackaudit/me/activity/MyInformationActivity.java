/*
 * Shows the signed-in user's profile for the track-audit role and reloads it on every resume.
 * my_info supplies text fields, four image paths and an info_status code. The images load from a
 * fixed storage host, and the status sets the status label, the alter button's text and
 * background, and the hint. Tapping an image previews the stored path full size. Tapping the alter
 * button shows a toast while the profile is under review; otherwise it opens a confirm dialog that
 * starts MyTrackAuditActivity with code 2. onCreate saves the button's original background and
 * builds that dialog before any response can arrive.
 */
package com.garrotix.app.trackaudit.me.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

/**
 * 追踪审核-我的信息
 */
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
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_size2)
    TextView tv_size2;
    @BindView(R.id.ll_url)
    LinearLayout ll_url;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_alter)
    TextView tv_alter;
    @BindView(R.id.tv_hint)
    TextView tv_hint;


    /**
     * Set from each response and read by onClick to build preview URLs; they stay null until the
     * first response arrives.
     */
    String business_license;
    String proxy_img;
    String proxy_front;
    String proxy_back;
    /**
     * Status codes follow the labels set in getData: 0 not reviewed, 1 under review, 2 passed, 3
     * failed. The field starts at 0, so tapping alter before any response opens the dialog.
     */
    int info_status;
    /**
     * The button's layout background, kept so it can be put back after status 1 replaces it.
     */
    Drawable alterBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information3);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Captured before any response can call setBackgroundResource, so this is the untouched
        // layout background.
        alterBackground = tv_alter.getBackground();
        // Building the dialog here means customDialog3 exists before tv_alter can be tapped.
        alterDialog();
    }

    @OnClick({R.id.Return, R.id.iv_certificate, R.id.iv_proxy_img,R.id.iv_proxy_front,R.id.iv_proxy_back,R.id.tv_alter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.iv_certificate:
                // The preview URL goes through HttpUtils, while the thumbnails in getData use a
                // fixed host prefix plus the same path.
                String url=HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(business_license));
                XpopupImagePreviewUtil.imagePreview(context,iv_certificate,url,true);
                break;
            case R.id.iv_proxy_img:
                String url1=HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(proxy_img));
                XpopupImagePreviewUtil.imagePreview(context,iv_proxy_img,url1,true);
                break;
            case R.id.iv_proxy_front:
                String url2=HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(proxy_front));
                XpopupImagePreviewUtil.imagePreview(context,iv_proxy_front,url2,true);
                break;
            case R.id.iv_proxy_back:
                String url3=HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(proxy_back));
                XpopupImagePreviewUtil.imagePreview(context,iv_proxy_back,url3,true);
                break;
            case R.id.tv_alter:
                // Status 1 only shows a toast; 0, 2 and 3 open the confirm dialog; any other value
                // does nothing.
                switch (info_status){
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

            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object))
                        return;
                    JSONObject body = object.getJSONObject("body");
                    String audit_name = body.getString("audit_name");
                    tv_company_name.setText(audit_name);//公司名
                    String phone = body.getString("phone");
                    tv_phone.setText(phone);//电话
                    tv_name.setText(body.getString("legal_person"));//法人姓名
                    tv_id_num.setText(body.getString("id_num"));//法人身份证号
                    String certified_accounting_num = body.getString("certified_accounting_num");
                    // A missing or empty value shows the placeholder text instead of a blank
                    // field; tv_size2 and tv_url use the same rule.
                    if(StringUtils.isEmpty(certified_accounting_num)){
                        tv_size.setText("尚未填写信息");
                    }else {
                        tv_size.setText(certified_accounting_num);//CPA
                    }
                    String accounting_num = body.getString("accounting_num");
                    if(StringUtils.isEmpty(accounting_num)){
                        tv_size2.setText("尚未填写信息");
                    }else {
                        tv_size2.setText(accounting_num);
                    }
                    business_license = body.getString("business_license");
                    // An image is loaded only when its path is non-empty, so on an empty path the
                    // ImageView keeps what it showed before.
                    if (!StringUtils.isEmpty(business_license))
                        GlideUtil.load(context, "https://oss.app-host.example/" + business_license, iv_certificate);//营业执照
                    proxy_img = body.getString("proxy_img");
                    if (!StringUtils.isEmpty(proxy_img))
                        GlideUtil.load(context, "https://oss.app-host.example/" + proxy_img,  iv_proxy_img);//授权书
                    proxy_front = body.getString("proxy_front");
                    if (!StringUtils.isEmpty(proxy_front))
                        GlideUtil.load(context, "https://oss.app-host.example/" + proxy_front,  iv_proxy_front);//法人身份证前
                    proxy_back = body.getString("proxy_back");
                    if (!StringUtils.isEmpty(proxy_back))
                        GlideUtil.load(context, "https://oss.app-host.example/" + proxy_back,  iv_proxy_back);//法人身份证后
                    String web_url = body.getString("web_url");
                    if(StringUtils.isEmpty(web_url)){
                        tv_url.setText("尚未填写信息");
                    }else {
                        tv_url.setText(web_url);//网址
                    }
                    // fastjson's getIntValue yields 0 for a missing key, so a response without
                    // info_status is treated as not reviewed.
                    info_status = body.getIntValue("info_status");
                    // Restoring the background first undoes the status-1 grey. For example, status
                    // 1 on one resume and 2 on the next gives back the original look.
                    tv_alter.setBackground(alterBackground);
                    // A status outside 0 to 3 leaves the label, button text and hint as the
                    // previous response set them.
                    switch (info_status){
                        case 0:
                            tv_type.setText("未审核");
                            tv_alter.setText("修改信息");
                            tv_hint.setVisibility(View.GONE);
                            break;
                        case 1:
                            tv_type.setText("审核中");
                            tv_alter.setText("审核中");
                            tv_hint.setVisibility(View.VISIBLE);
                            tv_alter.setBackgroundResource(R.drawable.bg_10radius);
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
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the response and its message before the toast, so failures can be seen
                    // in the log.
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post("https://mobile.app-host.example/test_api/AuditFollow/my_info")
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);

    }

    /**
     * Built once by alterDialog and reused each time the alter button opens the dialog.
     */
    Dialog customDialog3;
    View customDialogView3;
    TextView tv_dispose;
    TextView tv_affirm;

    private void alterDialog(){
        customDialogView3 = getLayoutInflater().inflate(R.layout.alter_mymessage_dialog, null);
        tv_affirm=(TextView)customDialogView3.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog before leaving, then opens the edit screen with code 2 in its
                // bundle.
                customDialog3.dismiss();
                Bundle bundle=new Bundle();
                bundle.putInt("code",2);
                startActivity(MyTrackAuditActivity.class,bundle);
            }
        });
        tv_dispose=(TextView)customDialogView3.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog3.dismiss();
            }
        });
        // Uses the dialog_transparent style, with window size and position set just below.
        customDialog3 = new Dialog(this, R.style.dialog_transparent);
        customDialog3.setContentView(customDialogView3);
        WindowManager.LayoutParams lp = customDialog3.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog is 80% of the screen width; for example, a 1080 px screen gives a 864 px
        // dialog, centred, with height wrapping its content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        customDialog3.getWindow().setAttributes(lp);

    }

}
