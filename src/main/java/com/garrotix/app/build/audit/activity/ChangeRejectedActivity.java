/*
 * Shows a change-request record read-only, together with its rejection details. onCreate binds the
 * views and calls getData, which picks the Developer or DeveloperChild check_detail endpoint by
 * identity, posts the token and fills the fields from the response body. Besides the fields it
 * shares with the pending screen, it shows fail_reason with a prefix, supplier_feedback, is_block
 * and fail_user. It also joins the role names from check_user into one line for tv_auditor. The
 * only click it handles is Return, which closes the screen.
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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.build.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

//变更驳回 
public class ChangeRejectedActivity extends BaseActivity {
    
    @BindView(R.id.tv_supplier_feedback)
    TextView tv_supplier_feedback;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_is_block)
    TextView tv_is_block;
    /**
     * Receives fail_user from the detail response.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Receives the check_user role names, joined by "、".
     */
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;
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
    /**
     * Read from the intent extras in getData just before the URL is built. Nothing else in this
     * class reads it.
     */
    int record_id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_rejected);

        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        
        // There is no init step here, because every bound view is plain text and only the request
        // is needed after binding.
        getData();
    }

    private void getData() {
        // The handler is created on the first call and cached in callback, declared further down,
        // for any later call.
        if (callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the handler ends before body is read.
                    if (onResult(json)){
                        return;
                    }
                    final JSONObject body = json.getJSONObject("body");
                    
                    tv_subject_name.setText(body.getString("subject_name")); //项目名称
                    tv_supplier.setText(body.getString("supplier")); //供应商
                    String create_time = body.getString("create_time"); //提交时间
                    tv_start_time.setText(create_time);
                    String time_limit = body.getString("time_limit");
                    String time_limit_end = body.getString("time_limit_end");
                    // As on the pending screen, the end date "2100-01-01" is shown as "～ 长期"
                    // rather than as the end of a range.
                    if (time_limit_end.equals("2100-01-01")){
                        tv_deadline.setText(time_limit+" ～ 长期");
                    }else {
                        tv_deadline.setText(time_limit+"～"+time_limit_end);
                    }
                    int status = body.getIntValue("status");//0通过，1待审核，2驳回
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
                    }
                    String model = body.getString("model");
                    tv_all.setText(model);
                    tv_reason.setText("驳回原因："+body.getString("fail_reason")); //驳回原因
                    
                    String demander_percent= body.getString("demander_percent"); //下浮率
                    int demander_rise = body.getIntValue("demander_rise"); //0-下浮|1-上浮
                    // Example: demander_rise 0 with demander_percent "5" gives "按施工地信息指导价下浮5%".
                    // Values other than 0 and 1 leave tv_change as it was.
                    switch (demander_rise){
                        case 0:
                            tv_change.setText("按施工地信息指导价下浮"+demander_percent+"%");
                            break;
                        case 1:
                            tv_change.setText("按施工地信息指导价上浮"+demander_percent+"%");
                            break;
                    }
                    
                    
                    tv_supplier_feedback.setText(body.getString("supplier_feedback")); //供应商反馈
                    // is_block is shown as the raw string from the response, with no mapping to
                    // labels.
                    tv_is_block.setText(body.getString("is_block"));

                    tv_name.setText(body.getString("fail_user"));//审核人
                    List<PublishToAuditAdapterInfo> publishToAuditAdapterInfos = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                    // An empty or missing list returns before tv_auditor is touched, so it keeps
                    // its earlier text.
                    if (ListUtil.isEmpty(publishToAuditAdapterInfos)){
                        return;
                    }
                    String names = "";
                    // Adds "、" only between entries. For roles A, B and C the loop appends "A、" at
                    // index 0, "B、" at index 1 and "C" alone at the last index, giving "A、B、C".
                    for (int i = 0; i < publishToAuditAdapterInfos.size(); i++) {
                        names = names + publishToAuditAdapterInfos.get(i).getRole_name();
                        if (i < publishToAuditAdapterInfos.size()-1) {
                            names = names + "、";
                        }
                    }
                    tv_auditor.setText(names);
                    

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network failures are logged and toasted, and the fields keep their previous
                    // text.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        record_id = getIntent().getExtras().getInt("record_id");
        String url;
        // Construction users send only record_id, and CustomConstruction users also send
        // subject_id. Any other identity makes no request, so the screen stays unfilled.
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction": {
                url = "https://mobile.example/test_api/Developer/check_detail?record_id=" + record_id;
                break;
            }
            case "CustomConstruction":
                url = "https://mobile.example/test_api/DeveloperChild/check_detail?record_id=" + record_id + "&subject_id=" + subject_id;
                break;
            default:
                // no detail request for other identities
                return;
        }
        // The token goes as a form parameter, and the request is tagged with this activity.
        PostRequest<String> request = OkGo.<String>post(url).tag(this).params("token", token);
        request.execute(callback);
    }

    StringCallback callback;
    /**
     * Only the back control is wired, so this screen offers no action on the record.
     */
    @OnClick({R.id.Return})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.Return:
                finish();
                break;
        }
    }
}
