/*
 * Shows the details of one record, given by the int extra record_id, on a screen that only offers
 * a back button. getData builds a reusable callback and then posts the record id with the user's
 * token. On success, the callback writes the subject, supplier, creation time, validity range,
 * status label, model, price-adjustment text and reviewer role names into the bound text views. On
 * a network error it logs the response and shows a toast. Data is fetched once, in onCreate.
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

public class HaveBeenChangedActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;
    /**
     * Created on the first getData call and reused on any later call.
     */
    StringCallback callback;
    int record_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_been_changed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Runs only on creation, so the shown details are not refreshed when the activity resumes.
        getData();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        // onClick is shared with the binding's listener, so the view id decides the action.
        if (view.getId() == R.id.Return) {
            finish();
        }
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // If onResult returns true, handling stops here, before the body is read.
                    if (onResult(object)) {
                        return;
                    }
                    JSONObject body = object.getJSONObject("body");
                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_supplier.setText(body.getString("supplier"));
                    String create_time = body.getString("create_time");
                    tv_start_time.setText(create_time);
                    String time_limit = body.getString("time_limit");
                    String time_limit_end = body.getString("time_limit_end");
                    // The end value "2100-01-01" means there is no end, so the text reads
                    // time_limit followed by " ～ 长期" (long term). Any other end gives time_limit,
                    // then "～", then time_limit_end.
                    if (time_limit_end.equals("2100-01-01")) {
                        tv_deadline.setText(time_limit + " ～ 长期");
                    } else {
                        tv_deadline.setText(time_limit + "～" + time_limit_end);
                    }
                    // getIntValue gives 0 for a missing field, and 0 shows the passed label. A
                    // code other than 0, 1 or 2 leaves tv_type unchanged.
                    int status = body.getIntValue("status");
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
                    String demander_percent = body.getString("demander_percent");
                    int demander_rise = body.getIntValue("demander_rise");
                    // 0 means below and 1 means above the guide price. For example, demander_rise
                    // 1 with demander_percent "5" shows "按施工地信息指导价上浮5%". Other codes leave
                    // tv_change unchanged.
                    switch (demander_rise) {
                        case 0:
                            tv_change.setText("按施工地信息指导价下浮" + demander_percent + "%");
                            break;
                        case 1:
                            tv_change.setText("按施工地信息指导价上浮" + demander_percent + "%");
                            break;
                    }
                    // check_user is parsed as a JSON array string. If the list is null or empty,
                    // tv_auditor keeps its old text.
                    List<PublishToAuditAdapterInfo> list = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                    if (!ListUtil.isEmpty(list)) {
                        String role_name = "";
                        for (int i = 0; i < list.size(); i++) {
                            role_name += list.get(i).getRole_name();
                            // The separator goes only between names: entries with role names A, B
                            // and C give "A、B、C".
                            if (i < list.size() - 1) {
                                role_name += "、";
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
        Bundle bundle = getIntent().getExtras();
        // Precondition: the starting intent has extras. getInt returns 0 when record_id is absent.
        record_id = bundle.getInt("record_id");
        // record_id travels in the query string, and the token is sent as a form parameter.
        PostRequest postRequest = OkGo.post("https://mobile.app.example/test_api/Finance/check_detail" +
                "?record_id=" + record_id);
        postRequest.params("token", token);
        // Tagging with the activity lets its requests be cancelled together by tag.
        postRequest.tag(this).execute(callback);
    }
}
