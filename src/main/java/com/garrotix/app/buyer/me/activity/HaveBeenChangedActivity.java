/*
 * Displays one price-change review record. onCreate reads record_id from the launching intent and
 * posts the token to the identity-specific check_detail action with record_id in the query string.
 * On an accepted reply it hands the body to showData, which fills the text views. getLayoutId and
 * showData are protected, so a subclass can swap the layout and extend the rendering while reusing
 * the request flow. Network failures are logged and reported with a short toast.
 */
package com.garrotix.app.buyer.me.activity;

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

/**
 * 价格变更审核：已通过（待审核、已驳回两页在此之上多出审核操作、驳回信息）
 */
public class HaveBeenChangedActivity extends BaseActivity {
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;//项目名称
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;//供应商
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;//申请时间
    @BindView(R.id.tv_change)
    TextView tv_change;//变更信息
    @BindView(R.id.tv_type)
    TextView tv_type;//审核状态
    @BindView(R.id.tv_all)
    TextView tv_all;//型号
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;//有效期
    @BindView(R.id.tv_auditor)
    TextView tv_auditor;//审核人
    /**
     * Built on the first getData call and reused afterwards.
     */
    StringCallback callback;
    int record_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through getLayoutId rather than a fixed layout so subclasses can supply their own;
        // any such layout still needs every id bound above.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Bundle.getInt returns 0 when record_id is absent, and that 0 is then what gets sent as
        // the id.
        record_id = getIntent().getExtras().getInt("record_id");
        getData();
    }

    protected int getLayoutId() {
        return R.layout.activity_have_been_changed;
    }

    @OnClick(R.id.Return)
    public void onClick(View v) {
        if (v.getId() == R.id.Return) {
            finish();
        }
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the reply is treated as handled and showData is
                    // skipped.
                    if (onResult(jsonObject)) return;
                    showData(jsonObject.getJSONObject("body"));
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.buyer.example/test_api/Demander/check_detail";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer.example/test_api/DemanderChild/check_detail";
                break;
        }
        // record_id travels in the query string while the token goes as a form parameter;
        // tag(this) makes this activity the tag OkGo can cancel the request by.
        OkGo.<String>post(url + "?record_id=" + record_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    protected void showData(JSONObject body) {
        tv_subject_name.setText(body.getString("subject_name"));
        tv_supplier.setText(body.getString("supplier"));
        tv_start_time.setText(body.getString("create_time"));
        // Dates are shown exactly as the server sends them; nothing here parses or reformats them.
        String timeLimit = body.getString("time_limit");
        String timeLimitEnd = body.getString("time_limit_end");
        // 2100-01-01 为长期
        if ("2100-01-01".equals(timeLimitEnd)) {
            // The sentinel end date tested by the condition is replaced by a long-term label after
            // the start date.
            tv_deadline.setText(timeLimit + " ～ 长期");
        } else {
            // Any other end value is printed after the start with a tilde between them.
            tv_deadline.setText(timeLimit + "～" + timeLimitEnd);
        }
        // getIntValue yields 0 for a missing status, so an absent field reads as passed; values
        // other than 0, 1 and 2 leave tv_type's previous text.
        switch (body.getIntValue("status")) {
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
        tv_all.setText(body.getString("model"));
        String demanderPercent = body.getString("demander_percent");
        // demander_rise picks the direction and demander_percent is inserted verbatim; for rise 1
        // and percent 5 the text describes a 5% rise over the site guide price, and other rise
        // values leave tv_change untouched.
        switch (body.getIntValue("demander_rise")) {
            case 0://下浮
                tv_change.setText("按施工地信息指导价下浮" + demanderPercent + "%");
                break;
            case 1://上浮
                tv_change.setText("按施工地信息指导价上浮" + demanderPercent + "%");
                break;
        }
        // check_user is a JSON array string parsed into PublishToAuditAdapterInfo items, of which
        // only role_name is used.
        List<PublishToAuditAdapterInfo> lists = JSON.parseArray(body.getString("check_user"), PublishToAuditAdapterInfo.class);
        if (!ListUtil.isEmpty(lists)) {
            String auditor = "";
            // Role names are joined with the enumeration comma, with none after the last: roles A
            // and B give A、B. An empty or missing list leaves tv_auditor as it was.
            for (int i = 0; i < lists.size(); i++) {
                auditor += lists.get(i).getRole_name();
                if (i < lists.size() - 1) {
                    auditor += "、";
                }
            }
            tv_auditor.setText(auditor);
        }
    }
}
