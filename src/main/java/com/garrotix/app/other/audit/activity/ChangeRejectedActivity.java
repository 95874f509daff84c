/*
 * Shows the read-only detail of one audit record, looked up by the record_id extra. getData posts
 * to the check_detail endpoint chosen by the user's identity, and its callback fills the text
 * views. Besides the fields the pending screen shows, it also shows the failure reason, the
 * supplier feedback, the is_block value and fail_user. It joins the reviewers' role names into one
 * line. Back is the only action.
 */
package com.garrotix.app.other.audit.activity;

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
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.audit.bean.PublishToAuditAdapterInfo;

import java.util.List;

public class ChangeRejectedActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_supplier_feedback)
    TextView tv_supplier_feedback;
    @BindView(R.id.tv_is_block)
    TextView tv_is_block;
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Built on the first getData call and reused afterwards.
     */
    StringCallback callback;
    int record_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_rejected);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        getData();
    }

    /**
     * Only Return is bound, so this switch has that single case.
     */
    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.Return:
                finish();
                break;
        }
    }
    private void getData() {
        if (null == callback) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // A true result from onResult stops handling before any view is changed.
                    if (onResult(json)) {
                        return;
                    }
                    JSONObject body = json.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_supplier.setText(body.getString("supplier"));
                    String create_time = body.getString("create_time");
                    tv_start_time.setText(create_time);
                    String limit = body.getString("time_limit");
                    String limit_end = body.getString("time_limit_end");
                    // The same fixed end-date string as the pending screen marks an open-ended
                    // term; the deadline then shows ' ～ 长期' after the start date instead of an end
                    // date.
                    if (limit_end.equals("2100-01-01")){
                        tv_deadline.setText(limit+" ～ " + "长期");
                    }else {
                        tv_deadline.setText(limit + "～" + limit_end);
                    }
                    int status = body.getIntValue("status");
                    // Labels here use 已/待 forms (已通过, 待审核, 已驳回); any other status leaves tv_type
                    // as the layout set it.
                    switch (status){//0通过 1审核中 2驳回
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
                    // The reason is shown with a 驳回原因： prefix in front of the server text.
                    tv_reason.setText("驳回原因："+body.getString("fail_reason"));
                    String demander_percent = body.getString("demander_percent");
                    int demander_rise = body.getIntValue("demander_rise");
                    // demander_rise 0 reads as a decrease and 1 as an increase; demander_percent
                    // "3" with rise 1 gives 按施工地信息指导价上浮3%.
                    switch (demander_rise){
                        case 0:
                            tv_change.setText("按施工地信息指导价下浮" + demander_percent + "%");
                            break;
                        case 1:
                            tv_change.setText("按施工地信息指导价上浮" + demander_percent + "%");
                            break;
                    }
                    tv_supplier_feedback.setText(body.getString("supplier_feedback"));
                    // is_block is displayed as the raw string from the body, with no mapping.
                    tv_is_block.setText(body.getString("is_block"));
                    tv_name.setText(body.getString("fail_user"));
                    // check_user arrives as a JSON array string; a null or empty list returns
                    // early, leaving tv_auditor as the layout set it.
                    List<PublishToAuditAdapterInfo> list = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                    if (ListUtil.isEmpty(list)) {
                        return;
                    }else {
                        String role_name = "";
                        // Joins role names with 、 between entries but not after the last one:
                        // roles A, B, C give A、B、C, and a single role gives just its name.
                        for (int i = 0; i < list.size(); i++) {
                            role_name=role_name+list.get(i).getRole_name();
                            if (i<list.size()-1){
                                role_name = role_name +"、";
                            }
                        }
                        tv_auditor.setText(role_name);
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
        int subject_id = UserManager.getInstance().getSubject_id();
        record_id = getIntent().getExtras().getInt("record_id");
        String identity = UserManager.getInstance().getIdentity();
        // Same identity split as the pending screen: ManageChild adds subject_id to the query,
        // Manage sends only record_id, and other identities send no request.
        switch (identity) {
            case "ManageChild"://子管理员
                OkGo.<String>post("https://api.example/test_api/ManageChild/check_detail?record_id=" +
                        record_id + "&subject_id=" + subject_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "Manage"://管理员
                OkGo.<String>post("https://api.example/test_api/Manage/check_detail?record_id=" + record_id)
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
        }
    }

}
