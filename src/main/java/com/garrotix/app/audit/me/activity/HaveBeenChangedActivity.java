/*
 * Shows a read-only summary of one audit record, chosen by the record_id extra. onCreate loads it
 * once, and the callback fills the subject, supplier, status label, model, creation time, the term
 * range and the guide-price adjustment line. It also shows the auditors' role names joined by 、.
 * Return closes the screen, and a failure logs the response and shows a toast.
 */
package com.garrotix.app.audit.me.activity;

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
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;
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
     * Built on the first getData call and reused by any later one.
     */
    StringCallback callback;
    /**
     * Read from the intent extras in getData and sent as a query parameter.
     */
    int record_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_been_changed);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Loaded once. The screen does not refresh on resume.
        getData();
    }
    @OnClick(R.id.Return)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            default:
                break;
        }
    }
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the views keep their layout text.
                    if (onResult(jsonObject)) return;
                    JSONObject jsonObject1=jsonObject.getJSONObject("body");
                    tv_subject_name.setText(jsonObject1.getString("subject_name"));
                    tv_supplier.setText(jsonObject1.getString("supplier"));
                    // Status 0 shows passed, 1 pending review and 2 rejected, and other codes
                    // leave tv_type as it is. A missing key reads as 0 through getIntValue, so it
                    // shows passed.
                    int status=jsonObject1.getIntValue("status");
                    switch (status){
                        case 0:
                            tv_type.setText("已通过");
                            break;
                        case 1:
                            tv_type.setText("待审核");
                            break;
                        case 2:
                            tv_type.setText("已驳回");
                            break;
                        default:
                            break;
                    }
                    String model=jsonObject1.getString("model");
                    tv_all.setText(model);
                    String createTime=jsonObject1.getString("create_time");
                    tv_start_time.setText(createTime);
                    String timeLimit = jsonObject1.getString("time_limit");
                    String timeLimitEnd = jsonObject1.getString("time_limit_end");
                    // 2100-01-01 marks an open-ended term
                    if (timeLimitEnd.equals("2100-01-01")){
                        // Only the open-ended form has spaces around ～; the dated form joins start
                        // and end directly.
                        tv_deadline.setText(timeLimit + " ～ 长期");
                    }else {
                        tv_deadline.setText(timeLimit+"～"+timeLimitEnd);
                    }
                    String demanderPercent=jsonObject1.getString("demander_percent");
                    int demanderRise=jsonObject1.getIntValue("demander_rise");
                    // For example, rise 1 with percent "3" shows 按施工地信息指导价上浮3%. Any other code
                    // leaves the line unchanged.
                    switch (demanderRise){
                        case 0://下浮
                            tv_change.setText("按施工地信息指导价下浮"+demanderPercent+"%");
                            break;
                        case 1://上浮
                            tv_change.setText("按施工地信息指导价上浮"+demanderPercent+"%");
                            break;
                        default:
                            break;
                    }
                    // check_user holds the auditors as a JSON array string. Only their role names
                    // are shown here.
                    List<PublishToAuditAdapterInfo> lists = JSON.parseArray(jsonObject1.getString("check_user"), PublishToAuditAdapterInfo.class);
                    String auditor ="";
                    if (!ListUtil.isEmpty(lists)){
                        // 、 goes between names but not after the last one, so roles A, B and C
                        // give A、B、C. A missing role name adds the text null.
                        for (int i = 0; i < lists.size(); i++) {
                            auditor += lists.get(i).getRole_name();
                            if (i < lists.size() - 1){
                                auditor += "、";
                            }
                        }
                        // Set only when the list is non-empty. Otherwise tv_auditor keeps its
                        // layout text.
                        tv_auditor.setText(auditor);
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
        // The extra is read just before the request that needs it.
        record_id = getIntent().getExtras().getInt("record_id");
        OkGo.<String>post("https://mobile.example/test_api/Audit/check_detail?record_id=" +record_id).tag(this).params("token", token).execute(callback);
    }
}
