/*
 * Shows a subject's details, including a cancellation reason when one is present. Each time the
 * screen resumes, it posts a subject_detail request, and a single shared callback fills the
 * labels, shows or hides each optional section, loads the project images into the list and records
 * the coordinates. The request path depends on the user's identity, Manage or ManageChild, and the
 * subject id and token come from UserManager. Clicks finish the screen or open another one, and
 * tapping an image previews that entry from the last loaded list.
 */
package com.garrotix.app.other.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.adapter.Image_Icon_Adapter;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.xpopup.XpopupImagePreviewUtil;

import java.util.List;

public class CancelActivity extends BaseActivity {
  
  /**
   * Created in init and refilled by each successful response. Click positions from it index into
   * imgList, which was loaded into it from the same parse.
   */
  private Image_Icon_Adapter adapter;
  /**
   * Replaced on every successful response and read by the image preview listener.
   */
  List<String> imgList;

  /**
   * Built on the first getData call and reused by every later request triggered from onResume.
   */
  StringCallback callback;
  
  //经纬度
  float longitude;
  /**
   * Filled from the response, where a missing key gives 0, and copied into UserManager.
   */
  float latitude;
  
  @BindView(R.id.ll_name)
  LinearLayout ll_name;
  
  @BindView(R.id.ll_name2)
  LinearLayout ll_name2;
  
  @BindView(R.id.ll_name3)
  LinearLayout ll_name3;
  
  @BindView(R.id.tv_name1)
  TextView tv_name1;
  
  @BindView(R.id.tv_name2)
  TextView tv_name2;
  
  @BindView(R.id.tv_name3)
  TextView tv_name3;
  
  /**
   * A divider that is shown and hidden together with ll_name. view2 and view3 pair the same way
   * with ll_name2 and ll_name3.
   */
  @BindView(R.id.view)
  View view;
  
  @BindView(R.id.view2)
  View view2;
  
  @BindView(R.id.view3)
  View view3;
  
  @BindView(R.id.tv_expect_total)
  TextView tv_expect_total;
  
  @BindView(R.id.tv_developer)
  TextView tv_developer;
  
  @BindView(R.id.tv_subject_address)
  TextView tv_subject_address;
  
  @BindView(R.id.tv_subject_type)
  TextView tv_subject_type;
  
  @BindView(R.id.tv_start_time)
  TextView tv_start_time;
  
  @BindView(R.id.tv_end_time)
  TextView tv_end_time;
  
  @BindView(R.id.rv)
  RecyclerView rv;
  
  @BindView(R.id.ll_project)
  LinearLayout ll_project;
  
  
  @BindView(R.id.ll_add)
  LinearLayout ll_add;
  
  @BindView(R.id.tv_manage_name)
  TextView tv_manage_name;
  
  @BindView(R.id.tv_manage_company)
  TextView tv_manage_company;
  
  @BindView(R.id.tv_manage_phone)
  TextView tv_manage_phone;
  
  
  @BindView(R.id.ll_up_data)
  LinearLayout ll_up_data;
  
  @BindView(R.id.develop_phone)
  TextView develop_phone;
  
  @BindView(R.id.tv_developer_company)
  TextView tv_developer_company;
  
  @BindView(R.id.tv_develop_name)
  TextView tv_develop_name;
  
  
  
  
  @BindView(R.id.ll_design)
  LinearLayout ll_design;
  
  @BindView(R.id.tv_design_name)
  TextView tv_design_name;
  
  @BindView(R.id.tv_design_phone)
  TextView tv_design_phone;
  
  
  
  @BindView(R.id.ll_audit)
  LinearLayout ll_audit;
  
  @BindView(R.id.tv_audit_name)
  TextView tv_audit_name;
  
  @BindView(R.id.tv_audit_phone)
  TextView tv_audit_phone;
  
  
  @BindView(R.id.ll_af)
  LinearLayout ll_af;
  
  @BindView(R.id.tv_af_name)
  TextView tv_af_name;
  
  @BindView(R.id.tv_af_phone)
  TextView tv_af_phone;
  
  
  @BindView(R.id.ll_finance)
  LinearLayout ll_finance;
  
  @BindView(R.id.tv_finance_name)
  TextView tv_finance_name;
  
  @BindView(R.id.tv_finance_company)
  TextView tv_finance_company;
  
  @BindView(R.id.tv_finance_phone)
  TextView tv_finance_phone;
  
  @BindView(R.id.ll_cause)
  LinearLayout ll_cause;
  
  @BindView(R.id.tv_cause)
  TextView tv_cause;
  
  @BindView(R.id.tv_subject_name)
  TextView tv_subject_name;
  
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cancel_jl);
    ButterKnife.bind(this);
    initSystemBar(R.color.background_white, true);
    // The recycler is configured before init sets its adapter. The first load is not started here
    // but comes from onResume, which follows onCreate.
    initRecyclerView(rv, 0);
    
    init();
    
  }
  
  /**
   * Bound by ButterKnife.bind in onCreate. Only these four ids reach this method.
   */
  @OnClick({R.id.Return,R.id.ll_site,R.id.ll_change,R.id.ll_offer})
  public void onClick(View v) {
    switch(v.getId()) {
      case R.id.Return:
        finish();
        break;
      case R.id.ll_site:
        startActivity(MapActivity.class);
        break;
      case R.id.ll_offer:
        // Only this branch builds an explicit Intent. The other branches pass the class to the
        // inherited class-based helper.
        startActivity(new Intent(context, QuoteInformationActivity.class));
            break;
      case R.id.ll_change:
        startActivity(PriceChangesActivity.class);
          break;
    }
  }
  
  private void init() {
    adapter = new Image_Icon_Adapter(context);
    rv.setAdapter(adapter);

    //图片预览
    adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
      @Override
      public void onViewClick(View view, int position, int type) {
        // Only taps on the item's image view open a preview. Other clicks reported by the adapter
        // are ignored.
        if(view.getId() == R.id.image) {
          XpopupImagePreviewUtil.imagePreview(context, (ImageView) view, imgList.get(position), true);
        }
      }
    });
    
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    getData();
  }
  
  private void getData() {
    // Created once so that repeated resumes reuse the same callback. It captures this activity's
    // views.
    if(callback==null){
      callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          JSONObject object = JSON.parseObject(response.body());
          // If onResult returns true, nothing on the screen is updated from this response.
          if(onResult(object))return;
          JSONObject jsonObject = object.getJSONObject("body");
          
          String cancel_reason = jsonObject.getString("cancel_reason");
          // An empty or missing reason hides the whole cause row rather than showing a blank
          // label.
          if(StringUtil.isEmpty(cancel_reason)){
            ll_cause.setVisibility(View.GONE);
          }else{
            ll_cause.setVisibility(View.VISIBLE);
            tv_cause.setText(cancel_reason);
          }

          tv_subject_name.setText(jsonObject.getString("subject_name"));
          
          String other_name1 = jsonObject.getString("other_name1");
          if(StringUtil.isEmpty(other_name1)){
            ll_name.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
          }else{
            tv_name1.setText(other_name1);
            ll_name.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
          }

          // other_name2 and other_name3 follow the same rule as other_name1: an empty value hides
          // the row and its divider; otherwise the text is set and both are shown.
          if(StringUtil.isEmpty(jsonObject.getString("other_name2"))){
            ll_name2.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
          }else{
            tv_name2.setText(jsonObject.getString("other_name2"));
            ll_name2.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
          }

          if(StringUtil.isEmpty(jsonObject.getString("other_name3"))){
            ll_name3.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
          }else{
            tv_name3.setText(jsonObject.getString("other_name3"));
            ll_name3.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
          }
          
          // getFloatValue yields 0 for a missing key, so the label then reads 0.0立方. A value of
          // 12.5 becomes 12.5立方.
          float expect_total = jsonObject.getFloatValue("expect_total");
          tv_expect_total.setText(expect_total+"立方");
          
          //需求方
          tv_developer.setText(jsonObject.getString("demander"));
          tv_subject_address.setText(jsonObject.getString("subject_address"));
          tv_subject_type.setText(jsonObject.getString("subject_type"));
          
          //经纬度
          longitude = jsonObject.getFloatValue("longitude");
          // Both coordinates are copied into the UserManager singleton so that state outside this
          // screen holds the latest values. A missing key stores 0.
          UserManager.getInstance().setLongitude(longitude);
          latitude = jsonObject.getFloatValue("latitude");
          UserManager.getInstance().setLatitude(latitude);
          
          tv_start_time.setText(jsonObject.getString("start_time"));
          tv_end_time.setText(jsonObject.getString("end_time"));
          String stringImg = jsonObject.getString("img");
          // img arrives as a JSON array string and is parsed into a list of strings. An empty or
          // missing list hides the project section and leaves the adapter's previous items in
          // place.
          imgList = JSON.parseArray(stringImg, String.class);
          if(ListUtil.isEmpty(imgList)){
            ll_project.setVisibility(View.GONE);
          }else{
            ll_project.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated resumes from appending duplicates of the same images.
            adapter.clear();
            adapter.addDataList(imgList);
            adapter.notifyDataSetChanged();
          }
          
          // An id of 0, which getIntValue also returns for a missing key, hides the section. The
          // developer, design, audit, af and finance blocks below follow the same rule.
          if(jsonObject.getIntValue("manage_id")==0){
            ll_add.setVisibility(View.GONE);
          }else{
            ll_add.setVisibility(View.VISIBLE);
            tv_manage_name.setText(jsonObject.getString("manage_name"));
            tv_manage_company.setText(jsonObject.getString("manage_company"));
            tv_manage_phone.setText(jsonObject.getString("manage_phone"));
          }
          
          
          //开发商
          if(jsonObject.getIntValue("develop_id")==0){
            ll_up_data.setVisibility(View.GONE);
          }else{
            ll_up_data.setVisibility(View.VISIBLE);
            tv_developer_company.setText(jsonObject.getString("develop_company"));
            develop_phone.setText(jsonObject.getString("develop_phone"));
            tv_develop_name.setText(jsonObject.getString("develop_name"));
          }
          
          //设计队
          if(jsonObject.getIntValue("design_id")==0){
            ll_design.setVisibility(View.GONE);
          }else{
            ll_design.setVisibility(View.VISIBLE);
            tv_design_name.setText(jsonObject.getString("design_name"));
            tv_design_phone.setText(jsonObject.getString("design_phone"));
          }
          
          //审计
          if(jsonObject.getIntValue("audit_id")==0){
            ll_audit.setVisibility(View.GONE);
          }else{
            ll_audit.setVisibility(View.VISIBLE);
            tv_audit_name.setText(jsonObject.getString("audit_name"));  
            tv_audit_phone.setText(jsonObject.getString("audit_phone"));
          }
          
          if(jsonObject.getIntValue("af_id")==0){
            ll_af.setVisibility(View.GONE);
          }else{
            ll_af.setVisibility(View.VISIBLE);
            tv_af_name.setText(jsonObject.getString("af_name"));
            tv_af_phone.setText(jsonObject.getString("af_phone"));
          }
          
          //金融
          if(jsonObject.getIntValue("finance_id")==0){
            ll_finance.setVisibility(View.GONE);
          }else{
            ll_finance.setVisibility(View.VISIBLE);
            tv_finance_name.setText(jsonObject.getString("finance_name"));
            tv_finance_company.setText(jsonObject.getString("finance_company"));
            tv_finance_phone.setText(jsonObject.getString("finance_phone"));
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          // A failure is logged and shown as a short toast. The views keep whatever the last
          // successful load set.
          LogUtil.e("response="+response+"=Exception="+ response.message());
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };
    }
    // Read on every call, so a change of subject in UserManager is picked up on the next resume.
    int subject_id = UserManager.getInstance().getSubject_id();
    String token = UserManager.getInstance().getToken();
    String interfaceName = "subject_detail";
    String identity = UserManager.getInstance().getIdentity();
    //区分项目经理,项目经理子账号
    switch(identity){
      case "Manage"://项目经理
        // subject_id goes in the query string, while the token is posted as a form parameter.
        // tag(this) lets the request be found by this activity.
        OkGo.<String>post("https://mobile.api.example/test_api/Manage/" + interfaceName + "?subject_id=" + subject_id)
            .tag(this)
            .params("token", token)
            .execute(callback);
        break;
      case "ManageChild"://项目经理子账号
        OkGo.<String>post("https://mobile.api.example/test_api/ManageChild/" + interfaceName + "?subject_id=" + subject_id)
            .tag(this)
            .params("token", token)
            .execute(callback);
        break;
    }

  }
}
