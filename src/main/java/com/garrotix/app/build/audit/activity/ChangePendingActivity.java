/*
 * Shows one change-request record fetched from the check_detail endpoint and, when allowed, lets
 * the user submit a decision on it. onCreate binds the views, reads is_check and sets up the
 * reviewer list in init, and then calls getData. getData posts the token and record_id and fills
 * the screen from the response body. The two radio buttons set the check field and toggle the
 * reason box, and the submit button sends check, record_id and the typed reason through UpData,
 * which posts them as JSON and closes the screen on success. The endpoint path and the extra
 * subject_id parameter depend on the user's identity, and getData must run before UpData because
 * it stores record_id.
 */
package com.garrotix.app.build.audit.activity;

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
import com.garrotix.app.build.audit.adapter.PublishToAuditAdapter;
import com.garrotix.app.build.audit.bean.PublishToAuditAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

//变更申请待审&&审核
public class ChangePendingActivity extends BaseActivity {
    
    /**
     * This container is shown or hidden together with tv_submit, according to is_check, once the
     * detail response arrives.
     */
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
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
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;
    /**
     * Wraps the reason input. Choosing rb2 makes it visible; choosing rb hides it and clears its
     * text.
     */
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.rv_adr)
    RecyclerView rv_adr;

    /**
     * Read from the launching intent in getData and reused by UpData in the submit body, so a
     * submit depends on getData having already run.
     */
    int record_id;
    /**
     * Read from the intent extras in init. The success handler uses it to decide whether the
     * decision area and submit button are shown.
     */
    int is_check;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pending);

        // Binding must come before init, which hands rv_adr to the adapter setup. init must in
        // turn precede getData, so that is_check and the adapter exist when the response is
        // handled.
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

    @OnClick({R.id.Return,R.id.rb,R.id.rb2,R.id.tv_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.Return:
                finish();
                break;
            case R.id.rb:
                // Clearing and hiding the reason box here keeps a previously typed reason from
                // being sent along with check 1.
                check = 1;
                rl_editText.setVisibility(View.GONE);
                edit_text.setText(null);
                break;
            case R.id.rb2:
                check = 2;
                rl_editText.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // Only check 2 has to pass checkData before the request goes out. Any value other
                // than 1 or 2 makes submit do nothing.
                switch (check){
                    case 1:
                        UpData();
                        break;
                    case 2:
                        if (!checkData()){
                            return;
                        }
                        UpData();
                        break;
                }
                break;
        }
    }

    /**
     * Starts at 1, so submitting without touching either radio button sends check 1 and skips the
     * reason check.
     */
    int check = 1;

    PublishToAuditAdapter publishToAuditAdapter;
    /**
     * Reads is_check from the extras and attaches a fresh PublishToAuditAdapter to rv_adr, which
     * the detail response later fills with check_user rows.
     */
    public void init(){
        is_check = getIntent().getExtras().getInt("is_check");

        initRecyclerView(rv_adr);
        publishToAuditAdapter = new PublishToAuditAdapter(context);
        rv_adr.setAdapter(publishToAuditAdapter);
    }
    /**
     * Built on the first getData call and kept afterwards, so every later detail request reuses
     * the same handler.
     */
    StringCallback callback;
    private void getData() {
        if (callback == null){
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When the shared onResult handling returns true, the handler stops before
                    // body is read.
                    if (onResult(json)){
                        return;
                    }
                    final JSONObject body = json.getJSONObject("body");
                    
                    // is_check 0 and 2 show the decision area and submit button, and 1 hides them.
                    // Any other value leaves the visibility the layout gives them.
                    switch (is_check){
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
                            default:
                                break;
                    }
                    tv_subject_name.setText(body.getString("subject_name")); //项目名称
                    tv_supplier.setText(body.getString("supplier")); //供应商
                    final String create_time = body.getString("create_time"); //提交时间
                    tv_start_time.setText(create_time);
                    String time_limit = body.getString("time_limit"); //下浮率生效期限
                    String time_limit_end = body.getString("time_limit_end");
                    // The end date "2100-01-01" is shown as the open-ended "～ 长期" instead of as
                    // the end of a range.
                    if (time_limit_end.equals("2100-01-01")){
                        tv_deadline.setText(time_limit+" ～ 长期");
                    }else {
                        tv_deadline.setText(time_limit+"～"+time_limit_end);
                    }
                    int status = body.getIntValue("status");//0通过，1待审核，2驳回
                    // A status outside 0 to 2 leaves tv_type with whatever text it already had.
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
                    final String model = body.getString("model");
                    tv_all.setText(model);
                    String demander_percent= body.getString("demander_percent"); //下浮率
                    int demander_rise = body.getIntValue("demander_rise"); //0-下浮|1-上浮
                    // Example: demander_rise 1 with demander_percent "3" gives "按施工地信息指导价上浮3%".
                    // Values other than 0 and 1 leave tv_change unchanged.
                    switch (demander_rise){
                        case 0:
                            tv_change.setText("按施工地信息指导价下浮"+demander_percent+"%");
                            break;
                        case 1:
                            tv_change.setText("按施工地信息指导价上浮"+demander_percent+"%");
                            break;
                    }
                   
                    List<PublishToAuditAdapterInfo> publishToAuditAdapterInfos = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
                    // An empty or missing check_user list returns here and leaves the adapter
                    // contents untouched. Otherwise the rows are replaced as a whole.
                    if (ListUtil.isEmpty(publishToAuditAdapterInfos)){
                        return;
                    }
                    publishToAuditAdapter.clear();
                    publishToAuditAdapter.addDataList(publishToAuditAdapterInfos);
                    publishToAuditAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are only logged and toasted, so the screen keeps what it showed
                    // before.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        // record_id is stored before the identity switch, so it is set even when the default
        // branch returns without sending a request.
        record_id = getIntent().getExtras().getInt("record_id");
        int subject_id = UserManager.getInstance().getSubject_id();
        String url;
        // Construction users query the Developer path by record_id alone. CustomConstruction users
        // use the DeveloperChild path and also pass subject_id.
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
        // The token goes as a form parameter, and the request is tagged with this activity within
        // OkGo.
        PostRequest<String> request = OkGo.<String>post(url).tag(this).params("token", token);
        request.execute(callback);

    }
    
    StringCallback UpCallback;
    /**
     * Posts the decision as a JSON body. On success it shows "已提交" and finishes, so the screen
     * does not stay open on a record that was already submitted.
     */
    private void UpData() {
        if (UpCallback == null){
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    if (onResult(json)){
                        return;
                    }
                    ToastUtil.shortshow(context,"已提交");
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
        int subject_id = UserManager.getInstance().getSubject_id();
        String fail_reason = edit_text.getText().toString();
        
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Construction": {
                url = "https://mobile.example/test_api/Developer/developerCheckPrice";
                break;
            }
            case "CustomConstruction":
                url = "https://mobile.example/test_api/DeveloperChild/developerCheckPrice?subject_id="+subject_id;
                break;
        }
        // The body carries token, record_id, the reason text and check. Unlike in the detail
        // request, the token travels inside the JSON rather than as a form parameter.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token",token);
        jsonObject.put("record_id",record_id);
        jsonObject.put("fail_reason",fail_reason);
        jsonObject.put("check",check);
        String json = jsonObject.toJSONString();

        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.upJson(json).execute(UpCallback);
    }

    /**
     * Returns false and shows a prompt when the reason box is empty. onClick calls UpData for
     * check 2 only after this returns true.
     */
    public boolean checkData(){
        if (StringUtil.isEmpty(edit_text.getText().toString())){
            ToastUtil.shortshow(context, "请输入拒绝原因");
            return false;
        }
        return true;
    }
}
