/*
 * Shows the detail of one audit record, chosen by the record_id intent extra. onCreate binds the
 * views, sets up the auditor list and then makes a single POST with the user's token. The success
 * callback fills the header fields and turns the numeric status and rise codes into labels. It
 * then fills the auditor list from check_user. A network failure only logs the response and shows
 * a toast.
 */
package com.garrotix.app.audit.me.activity;

import android.os.Bundle;
import android.view.View;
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
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.second.adapter.PublishToAuditAdapter;
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

/**
 * A read-only screen: its only click action is Return, which closes it.
 */
public class ChangeRejectedActivity extends BaseActivity {

    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;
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
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_supplier_feedback)
    TextView tv_supplier_feedback;
    @BindView(R.id.tv_is_block)
    TextView tv_is_block;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    @BindView(R.id.tv_reason)
    TextView tv_reason;

    /**
     * Created in init, so init has to run before any response reaches the callback that fills it.
     */
    PublishToAuditAdapter publishToAuditAdapter;

    /**
     * Read from the intent extras in getData and appended to the request as a query parameter.
     */
    int record_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change2_rejected);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // init comes before getData, so the adapter exists by the time the response arrives.
        init();
        getData();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.Return) {
            finish();
        }
    }

    public void init() {
        initRecyclerView(rv_adr);
        publishToAuditAdapter = new PublishToAuditAdapter(context);
        rv_adr.setAdapter(publishToAuditAdapter);
    }

    /**
     * Built on the first call to getData and kept, so any later call reuses the same callback.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, nothing below runs and every view keeps its
                    // previous text.
                    if (onResult(object)) return;
                    JSONObject jsonBody = object.getJSONObject("body");
                    tv_subject_name.setText(jsonBody.getString("subject_name"));
                    tv_supplier.setText(jsonBody.getString("supplier"));
                    String create_time = jsonBody.getString("create_time");
                    tv_start_time.setText(create_time);

                    // The deadline shows as start ～ end. The open-ended form has spaces around ～
                    // and the dated form has none.
                    String start_time = jsonBody.getString("time_limit");
                    String end_time = jsonBody.getString("time_limit_end");
                    // 2100-01-01 marks an open-ended deadline
                    if (end_time.equals("2100-01-01")) {
                        tv_deadline.setText(start_time + " ～ " + "长期");
                    } else {
                        tv_deadline.setText(start_time + "～" + end_time);
                    }

                    // Status 0 shows passed, 1 pending review and 2 rejected. Any other code
                    // leaves tv_type unchanged. A missing key reads as 0 through getIntValue, so
                    // it shows passed.
                    int status = jsonBody.getIntValue("status");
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
                    String model = jsonBody.getString("model");
                    tv_all.setText(model);
                    // The label reads "reason for rejection:" followed by fail_reason. String
                    // concatenation turns a missing value into the text null.
                    tv_reason.setText("驳回原因：" + jsonBody.getString("fail_reason"));
                    String demandPercent = jsonBody.getString("demander_percent");
                    // Code 0 means a drop below the construction-site guide price and 1 means a
                    // rise above it. For example, rise 0 with percent "5" shows 按施工地信息指导价下浮5%. Any
                    // other code leaves tv_change unchanged.
                    int demanderRise = jsonBody.getIntValue("demander_rise");
                    switch (demanderRise) {
                        case 0:
                            tv_change.setText("按施工地信息指导价下浮" + demandPercent + "%");
                            break;
                        case 1:
                            tv_change.setText("按施工地信息指导价上浮" + demandPercent + "%");
                            break;
                    }
                    tv_supplier_feedback.setText(jsonBody.getString("supplier_feedback"));
                    tv_is_block.setText(jsonBody.getString("is_block"));
                    tv_name.setText(jsonBody.getString("fail_user"));

                    // check_user holds the auditors as a JSON array string. When that list is
                    // empty or missing, the method returns before clearing, so the rows already
                    // shown stay.
                    List<PublishToAuditAdapterInfo> Audit = JSON.parseArray(jsonBody.getString("check_user"), PublishToAuditAdapterInfo.class);
                    if (ListUtil.isEmpty(Audit)) return;
                    // Clearing before adding replaces the rows instead of appending to them.
                    publishToAuditAdapter.clear();
                    publishToAuditAdapter.addDataList(Audit);
                    publishToAuditAdapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The error is only logged and toasted; the views keep whatever they showed
                    // before.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }

            };
        }
        String token = UserManager.getInstance().getToken();

        // The extra is read again on each call, just before the request that uses it.
        record_id = getIntent().getExtras().getInt("record_id");
        OkGo.<String>post("https://mobile.audit-app.example/test_api/Audit/check_detail?record_id=" + record_id).tag(this).params("token", token).execute(callback);

    }
}
