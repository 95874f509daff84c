/*
 * Shows the detail of one price-change audit record and lets the user approve or reject it.
 * record_id and is_check come from the launching intent's extras. onCreate binds the views and
 * calls getData, which posts to check_detail, fills the labels, status and auditor list, and shows
 * or hides the submit area by is_check. The radio buttons set check and show or hide the reason
 * box. tv_submit sends token, record_id, fail_reason and check as JSON to manageCheckPrice, asks
 * for a reason only on rejection, and closes the screen once the server accepts.
 */
package com.garrotix.app.finance.audit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.finance.audit.adapter.PublishToAuditAdapter;
import com.garrotix.app.finance.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

public class ChangePendingActivity extends BaseActivity {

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
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;
    PublishToAuditAdapter publishToAuditAdapter;
    /**
     * Separate callbacks serve the detail load and the submit; each is made on first use and
     * reused after that.
     */
    StringCallback callback;
    StringCallback UpCallback;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Starts at 1, so a submit made before either radio button is clicked sends an approval.
     */
    int check = 1;
    int record_id;
    int is_check;

    @OnClick({R.id.Return, R.id.rb, R.id.rb2, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return://返回
                finish();
                break;
            case R.id.tv_submit://提交
                switch (check) {
                    case 1://通过
                        UpData();
                        break;
                    case 2://驳回
                        // Only a rejection passes through checkData; an approval goes straight to
                        // UpData with whatever the reason box holds, which the rb branch has
                        // already emptied.
                        if (!checkData()) {
                            return;
                        }
                        UpData();
                        break;
                }
                break;
            case R.id.rb://通过
                check = 1;
                rl_editText.setVisibility(View.GONE);
                // UpData always sends the box's contents as fail_reason, so without this a reason
                // typed before switching back would go out with the approval.
                edit_text.setText(null);
                break;
            case R.id.rb2://驳回
                check = 2;
                rl_editText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pending);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        getData();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 驳回 comes back checked after a recreation: check and the reason box follow it
        if (((RadioButton) findViewById(R.id.rb2)).isChecked()) onClick(findViewById(R.id.rb2));
    }

    public void init() {
        // Bundle.getInt returns 0 when the key is absent, so a missing is_check acts like 0 and
        // the submit area stays visible.
        is_check = getIntent().getExtras().getInt("is_check");
        initRecyclerView(rv_adr);
        publishToAuditAdapter = new PublishToAuditAdapter(context);
        rv_adr.setAdapter(publishToAuditAdapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)) {
                        return;
                    }
                    json = json.getJSONObject("body");
                    // is_check 1 hides both the submit row and the button, while 0 and 2 show
                    // them; any other value leaves them as the layout set them.
                    switch (is_check) {
                        case 0:
                            ll_up_data.setVisibility(View.VISIBLE);
                            tv_submit.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            ll_up_data.setVisibility(View.GONE);
                            tv_submit.setVisibility(View.GONE);

                            break;
                        case 2:
                            ll_up_data.setVisibility(View.VISIBLE);
                            tv_submit.setVisibility(View.VISIBLE);
                            break;
                    }
                    tv_subject_name.setText(json.getString("subject_name"));
                    tv_supplier.setText(json.getString("supplier"));
                    String start_time = json.getString("create_time");
                    tv_start_time.setText(start_time);


                    String beginTime = json.getString("time_limit");
                    String endTime = json.getString("time_limit_end");
                    // A fixed far-future end date marks an open-ended term, so the range ends in
                    // the long-term label instead of a date. The two branches also differ in the
                    // spacing around the tilde.
                    if (endTime.equals("2100-01-01")) {
                        tv_deadline.setText(beginTime + " ～ " + "长期");
                    } else {
                        tv_deadline.setText(beginTime + "～" + endTime);
                    }


                    int status = json.getIntValue("status");//状态
                    // A status outside 0 to 2 matches no case, so tv_type keeps its previous text.
                    switch (status) {
                        case 0://通过
                            tv_type.setText("通过");
                            break;
                        case 1://审核中
                            tv_type.setText("审核中");
                            break;
                        case 2://驳回
                            tv_type.setText("驳回");
                            break;
                    }

                    String all = json.getString("model");
                    tv_all.setText(all);


                    String demander_percent = json.getString("demander_percent");
                    int demander_rise = json.getIntValue("demander_rise");
                    // Example: demander_percent "5" with demander_rise 1 gives the
                    // upward-adjustment text ending in 5%, and rise 0 gives the downward one. Any
                    // other rise value leaves tv_change unchanged.
                    switch (demander_rise) {
                        case 0:

                            tv_change.setText("按施工地信息指导价下浮" + demander_percent + "%");
                            break;
                        case 1:
                            tv_change.setText("按施工地信息指导价上浮" + demander_percent + "%");
                            break;
                    }


                    String arrJson = json.getString("check_user");
                    List<PublishToAuditAdapterInfo> info = JSON.parseArray(arrJson, PublishToAuditAdapterInfo.class);
                    // An empty or missing auditor list returns before the adapter is touched, so
                    // it keeps whatever rows it had.
                    if (ListUtil.isEmpty(info)) {
                        return;
                    }
                    // Clearing first makes a repeated load replace the rows instead of appending a
                    // second copy.
                    publishToAuditAdapter.clear();
                    publishToAuditAdapter.addDataList(info);
                    publishToAuditAdapter.notifyDataSetChanged();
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
        // record_id is read again from the extras on every call, here and in UpData, and kept in
        // the field.
        record_id = getIntent().getExtras().getInt("record_id");
        String url = "https://api.service.example/test_api/Finance/check_detail" + "?record_id=" + record_id;

        PostRequest<String> stringStringPostRequest = OkGo.<String>post(url).tag(this).params("token", token);
        stringStringPostRequest.execute(callback);
    }

    //上传
    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true the screen stays open with nothing toasted here,
                    // so the user can submit again.
                    if (onResult(json)) {
                        return;
                    }
                    ToastUtil.shortshow(context, "已提交");
                    finish();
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
        String reason = edit_text.getText().toString();
        record_id = getIntent().getExtras().getInt("record_id");

        // Example: rejecting record 7 with reason "x" sends {"token": ..., "record_id": 7,
        // "fail_reason": "x", "check": 2}; an approval sends check 1 and an empty fail_reason.
        JSONObject Json = new JSONObject();
        Json.put("token", token);
        Json.put("record_id", record_id);
        Json.put("fail_reason", reason);
        Json.put("check", check);

        String jsonString = Json.toJSONString();

        // Unlike getData, the token travels inside the JSON body rather than as a form parameter.
        PostRequest<String> stringStringPostRequest = OkGo.<String>post("https://api.service.example/test_api/Finance/manageCheckPrice").tag(this);
        stringStringPostRequest.upJson(jsonString);
        stringStringPostRequest.execute(UpCallback);
    }

    //判断
    public boolean checkData() {
        // A rejection is refused with a toast when StringUtil treats the box's text as empty; the
        // caller then returns without sending anything.
        if (StringUtil.isEmpty(edit_text.getText().toString())) {
            ToastUtil.shortshow(context, "请输入拒绝原因");
            return false;
        }
        return true;
    }

}
