/*
 * Shows the signed-in company's profile and lets the user start an edit. Each onResume posts the
 * token to my_info, and the shared callback fills the text and image views, saves the coordinates
 * in UserManager, and keeps the image paths and info_status for later clicks. Tapping an image
 * previews its stored path, and tapping tv_alter either shows a toast while the status is 1 or
 * shows a confirm dialog that opens ManageMessageActivity with code 2.
 */
package com.garrotix.app.other.me.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**我的信息*/
public class ManageInformationActivity extends BaseActivity {
  @BindView(R.id.tv_company_name) TextView tv_company_name;
  @BindView(R.id.tv_phone) TextView tv_phone;
  @BindView(R.id.tv_name) TextView tv_name;
  @BindView(R.id.tv_id_num) TextView tv_id_num;
  @BindView(R.id.tv_site) TextView tv_site;
  @BindView(R.id.tv_url) TextView tv_url;
  @BindView(R.id.tv_type) TextView tv_type;
  @BindView(R.id.tv_alter) TextView tv_alter;
  @BindView(R.id.iv_certificate) ImageView iv_certificate;
  @BindView(R.id.iv_proxy_img) ImageView iv_proxy_img;
  @BindView(R.id.iv_proxy_front) ImageView iv_proxy_front;
  @BindView(R.id.iv_proxy_back) ImageView iv_proxy_back;
  @BindView(R.id.tv_hint) TextView tv_hint;
  @BindView(R.id.ll_url) LinearLayout ll_url;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_information4);
    ButterKnife.bind(this);
    // Captured before any status is applied, so statuses 2 and 3 can restore the layout's original
    // background after status 1 swapped in bg_10radius.
    alterBackground = tv_alter.getBackground();
    initSystemBar(R.color.background_white, true);
    alterDialog();
  }

  @Override
  protected void onDestroy() {
    // Dismissing a dialog that is still showing when the activity is destroyed avoids Android's
    // leaked-window error.
    if (customDialog3 != null && customDialog3.isShowing()) {
      customDialog3.dismiss();
    }
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refetches on every resume so edits made in ManageMessageActivity show on return.
    getData();
  }

  /**
   * Stays 0 until the first response arrives, so a tv_alter tap before then takes the 0 branch and
   * shows the dialog.
   */
  int info_status;
  Drawable alterBackground;
  /**
   * Image paths from the last response; onClick turns them into preview URLs through HttpUtils,
   * while the loaders in getData prefix the image host directly.
   */
  String business_license,proxy_img,proxy_front,proxy_back;

  @OnClick({R.id.Return,R.id.iv_certificate,R.id.iv_proxy_img,R.id.iv_proxy_front,R.id.iv_proxy_back,
      R.id.ll_site,R.id.tv_alter})
  public void onClick(View view) {
    String url;
    switch (view.getId()){
        case R.id.Return:
          finish();
          break;
        case R.id.iv_certificate:
          url = HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(business_license));
          XpopupImagePreviewUtil.imagePreview(context, iv_certificate, url, true);
          break;
        case R.id.iv_proxy_img:
          url = HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(proxy_img));
          XpopupImagePreviewUtil.imagePreview(context, iv_proxy_img, url, true);
          break;
        case R.id.iv_proxy_front:
          url = HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(proxy_front));
          XpopupImagePreviewUtil.imagePreview(context, iv_proxy_front, url, true);
          break;
        case R.id.iv_proxy_back:
          url = HttpUtils.getHttpUrl(HttpUtils.getHttpImageUrl(proxy_back));
          XpopupImagePreviewUtil.imagePreview(context, iv_proxy_back, url, true);
          break;
        case R.id.ll_site:
          Bundle bundle = new Bundle();
          bundle.putString("site","公司地址");
          // The bundle carries only a "site" label string; no coordinates are put in it.
          startActivity(MapActivity.class,bundle);
          break;
        case R.id.tv_alter:
          // A status outside 0 to 3 matches no case, so the tap does nothing.
          switch (info_status){
            case 1://审核中
              ToastUtil.shortshow(context,"审核中");
              break;
            case 0://未认证
            case 2://通过
            case 3://未通过
              customDialog3.show();
              break;
        }
          break;
    }
  }
  StringCallback callback;
  private void getData(){
    if (callback==null){
      callback = new StringCallback(){

        @Override
        public void onSuccess(Response<String> response) {
          JSONObject jsonObject = JSON.parseObject(response.body());
          // When onResult returns true, every view keeps its previous content.
          if(onResult(jsonObject)){
            return;
          }
          JSONObject body = jsonObject.getJSONObject("body");
          // A missing key yields null here, which TextView shows as empty text.
          String name = body.getString("name");
          tv_company_name.setText(name);
          String phone = body.getString("phone");
          tv_phone.setText(phone);
          String legal_person = body.getString("legal_person");
          tv_name.setText(legal_person);
          String id_num = body.getString("id_num");
          tv_id_num.setText(id_num);
          String address = body.getString("address");
          tv_site.setText(address);
          //公司定位
          String longitudeStr = body.getString("longitude");
          String latitudeStr = body.getString("latitude");
          // Coordinates are saved only when both strings are non-empty, so a profile missing
          // either one leaves UserManager's earlier values in place.
          if (!StringUtil.isEmpty(longitudeStr)&&!StringUtil.isEmpty(latitudeStr)){
            double longitude = Double.parseDouble(longitudeStr);
            double latitude = Double.parseDouble(latitudeStr);
            UserManager.getInstance().setLongitude(longitude);
            UserManager.getInstance().setLatitude(latitude);
          }
          //营业执照
          business_license = body.getString("business_license");
          // Each image loads only when its path is non-empty; an empty path leaves the view's
          // current image unchanged.
          if (!StringUtils.isEmpty(business_license)){
            GlideUtil.load(context, "https://images.backend.example/" + business_license, iv_certificate);
          }
          //代理人照片
          proxy_img = body.getString("proxy_img");
          if (!StringUtils.isEmpty(proxy_img)){
            GlideUtil.load(context, "https://images.backend.example/" + proxy_img, iv_proxy_img);
          }
          //身份证正面
          proxy_front = body.getString("proxy_front");
          if (!StringUtils.isEmpty(proxy_front)){
            GlideUtil.load(context, "https://images.backend.example/" + proxy_front, iv_proxy_front);
          }
          //身份证反面
          proxy_back = body.getString("proxy_back");
          if (!StringUtils.isEmpty(proxy_back)){
            GlideUtil.load(context, "https://images.backend.example/" + proxy_back, iv_proxy_back);
          }
          //网站
          String web_url = body.getString("web_url");
          // An empty or missing web_url shows placeholder text instead of a blank line.
          if (StringUtils.isEmpty(web_url)){
            tv_url.setText("尚未填写信息");
          }else {
            tv_url.setText(web_url);
          }
          // getIntValue returns 0 when the key is absent, which lands in case 0 below.
          info_status = body.getIntValue("info_status");
//          status	0未认证	1认证中	2认证通过	3认证失败
          switch (info_status){
            // Status 1 also shows tv_hint and swaps the button background; 2 and 3 restore the
            // saved background; 0 changes only the texts and hides the hint.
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
              tv_alter.setBackground(alterBackground);
              tv_alter.setText("修改信息");
              tv_hint.setVisibility(View.GONE);
              break;
            case 3:
              tv_type.setText("审核不通过");
              tv_alter.setBackground(alterBackground);
              tv_alter.setText("修改信息");
              tv_hint.setVisibility(View.GONE);
              break;
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };
    }
    String token = UserManager.getInstance().getToken();
    PostRequest<String> postRequest = OkGo.<String>post("https://api.backend.example/test_api/Manage/my_info")//请求路径
        .tag(this)//请求的 tag, 主要用于取消对应的请求
        .params("token", token);
    postRequest.execute(callback);
  }

  View customDialogView3;
  Dialog customDialog3;
  TextView tv_affirm;
  TextView tv_dispose;
  /**
   * Built once from onCreate. Confirm dismisses the dialog and opens ManageMessageActivity with
   * code 2; cancel only dismisses it.
   */
  private void alterDialog(){
    customDialogView3 = getLayoutInflater().inflate(R.layout.alter_mymessage_dialog, null);
    tv_affirm = (TextView) customDialogView3.findViewById(R.id.tv_affirm);//确认
    tv_affirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        customDialog3.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("code",2);
        startActivity(ManageMessageActivity.class,bundle);
      }
    });
    tv_dispose = (TextView) customDialogView3.findViewById(R.id.tv_dispose);//取消
    tv_dispose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        customDialog3.dismiss();
      }
    });
    customDialog3 = new Dialog(this, R.style.dialog_transparent);
    customDialog3.setContentView(customDialogView3);
    // Both variables name the same window attributes object, so setAttributes applies the 80%
    // width and the centre gravity together; a 720-pixel screen gives a width of 576.
    ViewGroup.LayoutParams params = customDialog3.getWindow().getAttributes();
    WindowManager.LayoutParams layoutParams = customDialog3.getWindow().getAttributes();
    layoutParams.gravity = Gravity.CENTER;
    params.width = (int) (ScreenUtils.getScreenWidth()*0.8);
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    customDialog3.getWindow().setAttributes(layoutParams);
  }

}
