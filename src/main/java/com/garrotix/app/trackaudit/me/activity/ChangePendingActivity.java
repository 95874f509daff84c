/*
 * A screen for reviewing one change record, whose terms move a guide price up or down by a
 * percentage. It reads record_id and is_check from the intent extras, fetches the record's
 * details, fills in the text views and fills the list of checking users. It can submit an approve
 * (rb) or reject (rb2) decision as a JSON body. The field check carries the choice from the radio
 * clicks to UpData. It starts at 1; picking rb2 sets 2 and shows the reason box. Submitting with 2
 * requires a non-empty reason, and a successful submit closes the screen.
 */
package com.garrotix.app.trackaudit.me.activity;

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
import com.garrotix.app.buyer.second.adapter.PublishToAuditAdapter;
import com.garrotix.app.buyer.second.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

public class ChangePendingActivity extends BaseActivity {
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;//项目名称
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;//供应商
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;//项目开始
    @BindView(R.id.tv_change)
    TextView tv_change;//变更信息
    @BindView(R.id.tv_type)
    TextView tv_type;//审核状态
    @BindView(R.id.tv_all)
    TextView tv_all;//所有信息
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;//项目截至
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;
    StringCallback callback;
    StringCallback UpCallback;
    /**
     * Record to show and submit, taken from the intent extras.
     */
    int record_id;
    /**
     * Decides whether the decision area and the submit button are shown after loading: 0 or 2
     * shows them, 1 hides them.
     */
    int is_check;
    /**
     * Decision code sent as "check": 1 approves and 2 rejects. Its default matches the approve
     * path.
     */
    int check = 1;

    PublishToAuditAdapter publishToAuditAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pending);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        init();
        // init must come first: the callback reads record_id in the URL and fills
        // publishToAuditAdapter.
        getData();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 驳回 comes back checked after a recreation: check and the reason box follow it
        if (((RadioButton) findViewById(R.id.rb2)).isChecked()) onClick(findViewById(R.id.rb2));
    }

    @OnClick({R.id.Return, R.id.rb, R.id.rb2, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            // Approving empties the reason box as well as hiding it. UpData always sends
            // edit_text's text, so an earlier reject reason is not sent with an approval.
            case R.id.rb:
                check = 1;
                rl_editText.setVisibility(View.GONE);
                edit_text.setText(null);
                break;
            case R.id.rb2:
                check = 2;
                rl_editText.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_submit:

                // Only the reject path is validated. An approval is sent even with an empty
                // reason.
                switch (check){
                    case 1:
                        UpData();
                        break;
                    case 2:
                        if (!checkData())
                            return;
                        UpData();
                        break;
                }
                break;
        }

    }

    public void init() {
        // A missing key reads as 0. For is_check, 0 means the decision controls are shown.
        record_id = getIntent().getExtras().getInt("record_id");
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
                    JSONObject jsonObject = JSON.parseObject(response.body());

                    // Stops when onResult reports true for the parsed reply, so the fields below
                    // are only read for replies it lets through.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    JSONObject object = jsonObject.getJSONObject("body");

                    // Values other than 0, 1 or 2 fall through the switch and leave the layout's
                    // own visibility unchanged.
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

                    tv_subject_name.setText(object.getString("subject_name"));
                    tv_supplier.setText(object.getString("supplier"));
                    String create_time = object.getString("create_time");
                    tv_start_time.setText(create_time);
                    String time_limit = object.getString("time_limit");
                    String time_limit_end = object.getString("time_limit_end");
                    // When the end value equals this fixed string, the range is shown as
                    // open-ended (长期) instead of as a start–end pair.
                    if (time_limit_end.equals("2100-01-01")) {
                        tv_deadline.setText(time_limit + " ～ 长期");
                    } else {
                        tv_deadline.setText(time_limit + "～" + time_limit_end);
                    }

                    // fastjson's getIntValue gives 0 for a missing key, so a reply without status
                    // shows 已通过. Unknown codes leave the text unchanged.
                    int status = object.getIntValue("status");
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
                    String model = object.getString("model");
                    tv_all.setText(model);

                    // For example, demander_percent "5" with demander_rise 1 reads 按施工地信息指导价上浮5%.
                    // Rise values other than 0 or 1 set no text.
                    String demander_percent = object.getString("demander_percent");
                    int demander_rise = object.getIntValue("demander_rise");
                    switch (demander_rise) {
                        case 0:
                            tv_change.setText("按施工地信息指导价下浮" + demander_percent + "%");
                            break;
                        case 1:
                            tv_change.setText("按施工地信息指导价上浮" + demander_percent + "%");
                            break;
                    }
                    String check_user = object.getString("check_user");
                    // check_user holds a JSON array string parsed into adapter rows. An empty or
                    // null result returns early, so rows from an earlier load stay in place.
                    List<PublishToAuditAdapterInfo> publishToAuditAdapterInfos = JSON.parseArray(check_user, PublishToAuditAdapterInfo.class);
                    if (ListUtil.isEmpty(publishToAuditAdapterInfos))
                        return;
                    publishToAuditAdapter.clear();
                    publishToAuditAdapter.addDataList(publishToAuditAdapterInfos);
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
        // record_id goes in the query string; the token goes as a form field.
        String url = "https://api.example/test_api/AuditFollow/check_detail?record_id=" + record_id;

        PostRequest request = OkGo.post(url).tag(this)
                .params("token", UserManager.getInstance().getToken());
        request.execute(callback);
    }

    private void UpData() {
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());

                    if (onResult(jsonObject)) {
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

        // The reason is sent for both decisions. For an approval it is empty, because the rb case
        // cleared it.
        String fail_reason = edit_text.getText().toString();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", token);
        jsonObject.put("record_id", record_id);
        jsonObject.put("fail_reason", fail_reason);
        jsonObject.put("check", check);

        String json = jsonObject.toJSONString();
        // Unlike getData, this request sends everything, including the token, as one JSON body
        // through upJson.
        PostRequest request = OkGo.post("https://api.example/test_api/AuditFollow/check_price").tag(this);
        request.upJson(json).execute(UpCallback);
    }

    /**
     * Returns false and shows a prompt when StringUtil.isEmpty reports the reason empty. onClick
     * then returns without submitting.
     */
    public boolean checkData() {

        String content = edit_text.getText().toString();
        if (StringUtil.isEmpty(content)) {
            ToastUtil.shortshow(context, "请输入拒绝原因");
            return false;
        }
        return true;

    }
}
