/*
 * Shows the details of one rejected change record. onCreate binds the views and then calls
 * getData, which reads record_id from the launching Intent and posts it, with the login token, to
 * the Finance check_detail API. The shared callback fills the bound TextViews from the response's
 * body object, turns the numeric status and demander_rise codes into Chinese labels, and joins the
 * reviewers' role names. The Return button only finishes the activity.
 */
package com.garrotix.app.finance.audit.activity;

import android.os.Bundle;
import android.view.View;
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
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.finance.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

public class ChangeRejectedActivity extends BaseActivity {

  @BindView (R.id.tv_subject_name)
  TextView tv_subject_name;
  @BindView (R.id.tv_supplier)
  TextView tv_supplier;
  @BindView (R.id.tv_start_time)
  TextView tv_start_time;
  @BindView (R.id.tv_change)
  TextView tv_change;
  @BindView (R.id.tv_type)
  TextView tv_type;
  @BindView (R.id.tv_all)
  TextView tv_all;
  @BindView (R.id.tv_name)
  TextView tv_name;
  @BindView (R.id.tv_reason)
  TextView tv_reason;
  @BindView (R.id.tv_supplier_feedback)
  TextView tv_supplier_feedback;
  @BindView (R.id.tv_is_block)
  TextView tv_is_block;
  @BindView (R.id.tv_deadline)
  TextView tv_deadline;
  @BindView (R.id.tv_auditor)
  TextView tv_auditor;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_rejected);
    ButterKnife.bind(this);
    initSystemBar(R.color.background_white, true);
    getData();
  }

  @OnClick (R.id.Return)
  public void onClick(View btn) {
    switch (btn.getId()) {
      case R.id.Return:
        finish();
        break;
    }
  }

  /**
   * Created on the first getData call and reused by later calls, so every request shares one
   * callback instance.
   */
  StringCallback callback;
  int record_id;

  /**
   * Builds the callback if needed, then sends the detail request; the views are filled
   * asynchronously in onSuccess, not by the time this method returns.
   */
  private void getData() {
    if (callback == null) {
      callback = new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          JSONObject jsonObject = JSON.parseObject(response.body());
          // When the inherited onResult returns true, the handler stops before touching any view.
          if (onResult(jsonObject)) return;
          JSONObject body = jsonObject.getJSONObject("body");
          tv_subject_name.setText(body.getString("subject_name"));
          tv_supplier.setText(body.getString("supplier"));
          String create_time = body.getString("create_time");
          tv_start_time.setText(create_time);
          String time_limit = body.getString("time_limit");
          String time_limit_end = body.getString("time_limit_end");
          // An end date equal to this fixed value is shown as 长期 (long-term) after the start date,
          // instead of as a date range.
          if (time_limit_end.equals("2100-01-01")) {
            tv_deadline.setText(time_limit + " ～ " + "长期");
          } else {
            tv_deadline.setText(time_limit + "～" + time_limit_end);
          }
          int status = body.getIntValue("status");
          // 0 shows 已通过 (approved), 1 shows 待审核 (pending review) and 2 shows 已驳回 (rejected); any
          // other code leaves tv_type as the layout set it.
          switch (status) {
            case 0:
              tv_type.setText("已通过");
              break;
            case 1:
              tv_type.setText("待审核");
              break;
            case 2:
              tv_type.setText("已驳回");
              break;
          }
          String model = body.getString("model");
          tv_all.setText(model);
          String fail_reason = body.getString("fail_reason");
          tv_reason.setText("驳回原因：" + fail_reason);
          int demander_rise = body.getIntValue("demander_rise");
          String demander_percent = body.getString("demander_percent");
          // 0 means a decrease and 1 an increase relative to the construction-site guide price;
          // for example demander_rise 1 with demander_percent "5" shows 按施工地信息指导价上浮5%. Other
          // values leave tv_change unchanged.
          switch (demander_rise) {
            case 0:
              tv_change.setText("按施工地信息指导价下浮" + demander_percent + "%");
              break;
            case 1:
              tv_change.setText("按施工地信息指导价上浮" + demander_percent + "%");
              break;
          }
          String supplier_feedback = body.getString("supplier_feedback");
          tv_supplier_feedback.setText(supplier_feedback);
          String is_block = body.getString("is_block");
          tv_is_block.setText(is_block);
          String fail_user = body.getString("fail_user");
          tv_name.setText(fail_user);

          // check_user holds a JSON array as a string. The role names are joined with 、 and no
          // trailing separator, so roles A and B give "A、B". An empty list leaves tv_auditor
          // untouched.
          List<PublishToAuditAdapterInfo> listPublishToAuditAdapter = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
          if (!ListUtil.isEmpty(listPublishToAuditAdapter)) {
            String str = "";
            for (int i = 0; i < listPublishToAuditAdapter.size(); i++) {
              str += listPublishToAuditAdapter.get(i).getRole_name();
              if (i < listPublishToAuditAdapter.size() - 1) {
                str += "、";
              }
            }
            tv_auditor.setText(str);
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          LogUtil.e("response=" + response + "=Exception=" + response.message());
          ToastUtil.shortshow(context, R.string.net_fail);
        }
      };
    }

    String token = UserManager.getInstance().getToken();

    // The launching Intent must carry extras; getInt yields 0 when record_id is absent.
    record_id = this.getIntent().getExtras().getInt("record_id");
    // record_id travels in the query string and the token as a form parameter. tag(this) ties the
    // request to this activity so it can be cancelled by that tag.
    PostRequest<String> request = (PostRequest) OkGo.post("https://api.example/test_api/Finance/check_detail" + "?record_id=" + record_id).tag(this).params("token", token);
    request.execute(callback);
  }
}
