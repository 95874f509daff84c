/*
 * Shows one subject's details to a Manage or ManageChild user. Each time the screen resumes, it
 * posts the stored subject id and token to an endpoint chosen by the user's identity. A single
 * reused callback parses the JSON reply and writes it into the bound views, and it also stores the
 * coordinates in fields and in UserManager. Optional rows are shown or hidden from the reply:
 * three extra names, the quote entry, and six contact blocks. Views are bound in onCreate before
 * the first request goes out in onResume, because the callback writes straight into them. Taps go
 * back, open the quote screen or open the map.
 */
package com.garrotix.app.other.demand.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.baidumap.MapActivity;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.second.bean.AwaitOfferInAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

/**
 * 获取标的清单
 */

public class Shortlist2Activity extends BaseActivity {
  /**
   * Filled from the reply's latitude and longitude on each success; getFloatValue gives 0 when the
   * key is absent, so a reply without coordinates stores 0 here and in UserManager.
   */
  float latitude;
  float longitude;
  /**
   * Created on the first getData call and reused for every later request, so each resume reuses
   * this one handler.
   */
  StringCallback callback;
  @BindView(R.id.tv_subject_name)
  TextView tv_subject_name;
  @BindView(R.id.tv_name1)
  TextView tv_name1;
  @BindView(R.id.ll_name)
  LinearLayout ll_name;
  @BindView(R.id.view)
  View view;
  @BindView(R.id.tv_model)
  TextView tv_model;
  @BindView(R.id.tv_name2)
  TextView tv_name2;
  @BindView(R.id.ll_name2)
  LinearLayout ll_name2;
  @BindView(R.id.view2)
  View view2;
  @BindView(R.id.tv_name3)
  TextView tv_name3;
  @BindView(R.id.ll_name3)
  LinearLayout ll_name3;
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
  @BindView(R.id.tv_developer_company)
  TextView tv_developer_company;
  @BindView(R.id.develop_phone)
  TextView develop_phone;
  @BindView(R.id.tv_develop_name)
  TextView tv_develop_name;
  @BindView(R.id.tv_title)
  TextView tv_title;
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
  @BindView(R.id.ll_offer)
  LinearLayout ll_offer;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout must be set before ButterKnife.bind, because binding looks up each annotated id
    // in the inflated content.
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_shortlist_jl);
    ButterKnife.bind(this);
    initSystemBar(R.color.background_white, true);
  }

  /**
   * One handler serves all three ids; the binding class forwards each through a debouncing
   * listener.
   */
  @OnClick({R.id.Return, R.id.ll_offer,R.id.ll_site})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.Return:// 返回
        finish();
        break;
      case R.id.ll_offer:
        startActivity(QuoteInformationActivity.class);
        break;
      case R.id.ll_site:
        startActivity(MapActivity.class);
        break;
    }
  }
  @Override
  protected void onResume() {
    // Data is reloaded on every resume, not only on creation, so returning from the quote or map
    // screen shows fresh details.
    super.onResume();

    getData();
  }

  /**
   * Builds the shared callback if needed, then posts the subject id as a query parameter and the
   * token as a form field. The path depends on the identity, and any identity other than Manage or
   * ManageChild sends no request, which leaves the views as they were.
   */
  private void getData() {
    if (callback==null){
      callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          // With fastjson, body.getString yields null for a missing key, and getIntValue and
          // getFloatValue yield 0, which the checks below rely on.
          JSONObject object = JSON.parseObject(response.body());//获取返回的数据

          // onResult from BaseActivity gets the whole reply first; when it returns true, the reply
          // counts as handled and no view or coordinate changes.
          if (onResult(object)) {// 统一检测
            return;
          }

          JSONObject body = object.getJSONObject("body");//获取项目详情
          longitude = body.getFloatValue("longitude");
          UserManager.getInstance().setLongitude(longitude);//存储经度
          latitude = body.getFloatValue("latitude");
          UserManager.getInstance().setLatitude(latitude);//存储纬度
          tv_subject_name.setText(body.getString("subject_name"));//项目名称

          // Each extra name row and its divider are hidden together when the name is null or
          // empty, and shown with the text otherwise. Both branches set visibility because this
          // callback reruns on every resume, so a row hidden for one reply must reappear for the
          // next.
          String other_name1=body.getString("other_name1");
         if (StringUtil.isEmpty(other_name1)){
           ll_name.setVisibility(View.GONE);
           view.setVisibility(View.GONE);
         }else {
           tv_name1.setText(other_name1);//集团名称1
           ll_name.setVisibility(View.VISIBLE);
           view.setVisibility(View.VISIBLE);
         }
          if (StringUtil.isEmpty(body.getString("other_name2"))){
            ll_name2.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
          }else {
            tv_name2.setText(body.getString("other_name2"));//集团名称2
            ll_name2.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
          }
          if (StringUtil.isEmpty(body.getString("other_name3"))){
            ll_name3.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
          }else {
            tv_name3.setText(body.getString("other_name3"));//集团名称3
            ll_name3.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
          }
          String model = body.getString("model");//模型
          tv_model.setText(model);
          float expect_total = body.getFloatValue("expect_total");
          // A float in concatenation keeps its decimal part, so a total of 120 shows as "120.0
          // 立方".
          tv_expect_total.setText(expect_total + "  立方");//模型总量
          tv_developer.setText(body.getString("demander"));//需求方名称
          tv_subject_address.setText(body.getString("subject_address"));//标地位置
          tv_subject_type.setText(body.getString("subject_type"));//标的类型
          tv_start_time.setText(body.getString("start_time"));//开工时间
          tv_end_time.setText(body.getString("end_time"));//完工时间

          //判断是否有报价
          List<AwaitOfferInAdapterInfo> infos = JSON.parseArray(body.getString("all_quote"), AwaitOfferInAdapterInfo.class);//获取列表数据
          // all_quote arrives as a string and is parsed into a list; a null or empty list hides
          // the quote entry. A GONE view receives no taps, so onClick cannot open the quote screen
          // in that case.
          if (ListUtil.isEmpty(infos)) {
            ll_offer.setVisibility(View.GONE);
          } else {
            ll_offer.setVisibility(View.VISIBLE);
          }

          //判断是否有建立紧密合作关系
          if (body.getIntValue("manage_id") == 0) {
            // A manage_id of 0 hides the block, and a missing key also reads as 0. Any other id
            // shows the block and fills name, company and phone.
            ll_add.setVisibility(View.GONE);
          } else {
            ll_add.setVisibility(View.VISIBLE);
            tv_manage_name.setText(body.getString("manage_name"));//专属管家姓名
            tv_manage_company.setText(body.getString("manage_company"));//公司
            tv_manage_phone.setText(body.getString("manage_phone"));//手机
          }
          // The develop, design, audit, af and finance blocks follow the same rule: an id of 0
          // hides the block, and any other value shows it with that role's name, phone and, for
          // develop and finance, company.
          if (body.getIntValue("develop_id") == 0) {
            ll_up_data.setVisibility(View.GONE);
          } else {
            ll_up_data.setVisibility(View.VISIBLE);
            tv_developer_company.setText(body.getString("develop_company"));//公司
            develop_phone.setText(body.getString("develop_phone"));//手机
            tv_develop_name.setText(body.getString("develop_name"));//项目经理
          }

          if (body.getIntValue("design_id") == 0) {
            ll_design.setVisibility(View.GONE);
          } else {
            ll_design.setVisibility(View.VISIBLE);
            tv_design_name.setText(body.getString("design_name"));//设计人员
            tv_design_phone.setText(body.getString("design_phone"));//电话
          }

          if (body.getIntValue("audit_id") == 0) {
            ll_audit.setVisibility(View.GONE);
          } else {
            ll_audit.setVisibility(View.VISIBLE);
            tv_audit_name.setText(body.getString("audit_name"));//商务人员
            tv_audit_phone.setText(body.getString("audit_phone"));//电话
          }

          if (body.getIntValue("af_id") == 0) {
            ll_af.setVisibility(View.GONE);
          } else {
            ll_af.setVisibility(View.VISIBLE);
            tv_af_name.setText(body.getString("af_name"));//造价人员
            tv_af_phone.setText(body.getString("af_phone"));//电话
          }

          if (body.getIntValue("finance_id") == 0) {
            ll_finance.setVisibility(View.GONE);
          } else {
            ll_finance.setVisibility(View.VISIBLE);
            tv_finance_name.setText(body.getString("finance_name"));//财务人员
            tv_finance_company.setText(body.getString("finance_company"));//公司
            tv_finance_phone.setText(body.getString("finance_phone"));//电话
          }
        }

        @Override
        public void onError(Response<String> response) {
          // On a network failure it logs the response and shows the failure toast; the views keep
          // whatever the last successful reply wrote.
          super.onError(response);
          LogUtil.e("response=" + response + "=Exception=" + response.message());
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };
    }

    // Subject id and token are read from UserManager on every call, so a change there is picked up
    // at the next resume.
    int subject_id=UserManager.getInstance().getSubject_id();
    String token = UserManager.getInstance().getToken();
    //判断身份提交的网址
    String identity=UserManager.getInstance().getIdentity();
    switch (identity){
      // tag(this) files the request under this activity for OkGo's tag-based cancellation; both
      // branches share the one callback, so the reply handling is the same whichever path answers.
      case "Manage":
        ((PostRequest) OkGo.post("https://mobile.shop.example/test_api/Manage/subject_detail?"
                + "subject_id=" + subject_id)
                .tag(this)
                .params("token", token))
                .execute(callback);
        break;
      case "ManageChild":
        ((PostRequest) OkGo.post("https://mobile.shop.example/test_api/ManageChild/subject_detail?"
                + "subject_id=" + subject_id)
                .tag(this)
                .params("token", token))
                .execute(callback);
        break;
    }
  }
}
