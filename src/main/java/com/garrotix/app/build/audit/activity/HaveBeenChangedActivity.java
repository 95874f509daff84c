/*
 * Shows the details of one audit record whose id arrives in the launching intent. onCreate binds
 * the views and then calls getData. getData builds one StringCallback, picks the endpoint from the
 * user's identity and posts the record id with the session token. When the reply arrives,
 * onSuccess parses it with fastjson and fills the text views: subject, supplier, start time,
 * validity range, approval status, model, price change and the joined auditor roles. A failed
 * request logs the response and shows a network-failure toast.
 */
package com.garrotix.app.build.audit.activity;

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
import com.garrotix.app.build.audit.bean.PublishToAuditAdapterInfo;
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
     * Created on the first getData call and kept, so any later call reuses the same callback
     * object.
     */
    StringCallback callback;
    /**
     * Set in getData from the intent extras; if the key is missing, Bundle.getInt returns 0.
     */
    int record_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_been_changed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Runs after ButterKnife.bind because the callback writes straight into the bound text
        // views.
        getData();
    }

    /**
     * Finishes the activity when the Return view is tapped; the switch has only that one case.
     */
    @OnClick(R.id.Return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                this.finish();
                break;
        }
    }

    private void getData() {

        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject;
                    JSONObject body;
                    jsonObject = JSON.parseObject(response.body());
                    // The base activity's onResult checks the parsed reply first; when it returns
                    // true, no view on the screen is filled.
                    if (onResult(jsonObject))
                        return;
                    body = jsonObject.getJSONObject("body");

                    tv_subject_name.setText(body.getString("subject_name"));
                    tv_supplier.setText(body.getString("supplier"));

                    String create_time = body.getString("create_time");
                    tv_start_time.setText(create_time);

                    String time_limit = body.getString("time_limit");
                    String time_limit_end = body.getString("time_limit_end");
                    // An end date equal to this sentinel string is shown as long-term ("长期")
                    // instead of a range. Any other end date is joined to the start with a
                    // full-width tilde, so "A" and "B" give "A～B".
                    if (time_limit_end.equals("2100-01-01")) {
                        tv_deadline.setText(time_limit + " ～ 长期");
                    } else {
                        tv_deadline.setText(time_limit + "～" + time_limit_end);
                    }

                    /*父级审批状态：1待审核，0已通过，2已驳回*/
                    int status = body.getIntValue("status");
                    // Turns the status code into its label as the comment above lists; a code
                    // outside 0 to 2 leaves tv_type with its layout text.
                    switch (status) {
                        case 1:
                            tv_type.setText("待审核");
                            break;
                        case 0:
                            tv_type.setText("已通过");
                            break;
                        case 2:
                            tv_type.setText("已驳回");
                            break;
                    }

                    String model = body.getString("model");
                    tv_all.setText(model);

                    /*需方涨跌幅度*/
                    String demander_percent = body.getString("demander_percent");
                    /*需方涨跌状态:0下跌，1上浮*/
                    int demander_rise = body.getIntValue("demander_rise");
                    // A value of 0 gives a "down from the site guide price" text and 1 an "up"
                    // text, each followed by the percent and "%". For example, rise 1 with percent
                    // "5" ends in "上浮5%"; any other value leaves tv_change untouched.
                    switch (demander_rise) {
                        case 0:
                            tv_change.setText("按施工地信息指导价下浮" + demander_percent + "%");
                            break;
                        case 1:
                            tv_change.setText("按施工地信息指导价上浮" + demander_percent + "%");
                            break;
                    }

                    /*审核人列表，role_name角色名*/
                    List<PublishToAuditAdapterInfo> list = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);

                    // When ListUtil.isEmpty reports the list empty, tv_auditor keeps its layout
                    // text.
                    if (ListUtil.isEmpty(list)) {

                    } else {
                        if (ListUtil.isEmpty(list)) {

                        } else {
                            // Role names are joined with "、" placed only between entries, so roles
                            // X, Y, Z give "X、Y、Z" and a single role gets no separator.
                            String s = "";
                            for (int i = 0; i < list.size(); i++) {
                                s += list.get(i).getRole_name();
                                if (i < list.size() - 1) {
                                    s += "、";
                                }
                            }
                            tv_auditor.setText(s);
                        }
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Logs the response and its message before telling the user the request
                    // failed.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // getExtras must be non-null here, so callers have to start this activity with an extras
        // bundle.
        record_id = getIntent().getExtras().getInt("record_id");

        String identity = UserManager.getInstance().getIdentity();
        // Only the two identities below send a request; any other identity leaves the screen as
        // laid out. The child endpoint also gets the current subject id in the query.
        switch (identity) {
            case "Construction":
                // The record id goes in the query string and the token as a post parameter;
                // tag(this) marks the request with this activity.
                OkGo.<String>post("https://mobile.service.example/test_api/Developer/check_detail?record_id=" + record_id)
                        .tag(this).params("token", token).execute(callback);
                break;
            case "CustomConstruction":
                OkGo.<String>post("https://mobile.service.example/test_api/DeveloperChild/check_detail?record_id=" + record_id + "&subject_id=" + subject_id)
                        .tag(this).params("token", token).execute(callback);
                break;
        }
    }

}
