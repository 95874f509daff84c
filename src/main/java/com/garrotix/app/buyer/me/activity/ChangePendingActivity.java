/*
 * A price-change record screen for a reviewer who still has to act on it. showData first lets
 * HaveBeenChangedActivity handle the body, then decides whether the 通过 / 驳回 choice, the reason box
 * and the submit button are shown. The choice lives in check, which the radio taps, the restore
 * step and the submit test all read or write. Submitting posts token, record_id, check and the
 * reason as JSON to an endpoint chosen by identity, and a successful reply closes the screen.
 */
package com.garrotix.app.buyer.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.manager.UserManager;

/**
 * 价格变更审核：待审核（通过 / 驳回并填写原因）
 */
public class ChangePendingActivity extends HaveBeenChangedActivity {
    /**
     * Panel holding the 通过 / 驳回 choice; it is hidden together with tv_submit when is_check is 1.
     */
    @BindView(R.id.ll_up_data)
    LinearLayout ll_up_data;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.rl_editText)
    RelativeLayout rl_editText;
    @BindView(R.id.edit_text)
    EditText edit_text;
    StringCallback UpCallback;
    /**
     * Starts at 1, so a submit with no radio button tapped sends 通过; only onClick changes it.
     */
    int check = 1;//1 通过 2 驳回

    @Override
    protected int getLayoutId() {
        // The layout must provide every id bound by ChangePendingActivity_ViewBinding and its base
        // binding, or binding fails.
        return R.layout.activity_change_pending;
    }

    @Override
    protected void showData(JSONObject body) {
        super.showData(body);
        // is_check 1：本人已审核，不能再提交
        int visibility = getIntent().getExtras().getInt("is_check") == 1 ? View.GONE : View.VISIBLE;
        // getInt returns 0 when the extra is missing, so any value other than 1, including an
        // absent one, shows the controls. Example: is_check 0 gives VISIBLE and is_check 1 gives
        // GONE.
        ll_up_data.setVisibility(visibility);
        tv_submit.setVisibility(visibility);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // super must come first: it puts back the radio states, and only after that can rb2's
        // checked state be read.
        super.onRestoreInstanceState(savedInstanceState);
        // 驳回 comes back checked after a recreation: check and the reason box follow it
        if (((RadioButton) findViewById(R.id.rb2)).isChecked()) onClick(findViewById(R.id.rb2));
    }

    @OnClick({R.id.rb, R.id.rb2, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        // Clicks on ids not listed in @OnClick here can still arrive, because the base binding
        // forwards its clicks to this overridden method; default passes them up.
        switch (view.getId()) {
            case R.id.rb:
                check = 1;
                // Hiding the box and clearing its text means an approval chosen here never carries
                // a reason typed while 驳回 was selected.
                rl_editText.setVisibility(View.GONE);
                edit_text.setText(null);
                break;
            case R.id.rb2:
                check = 2;
                // The text is kept when switching to 驳回, so a reason restored after recreation
                // stays in the box.
                rl_editText.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // Example: check 2 with an empty box shows 请输入拒绝原因 and sends nothing; check 1
                // skips the test and submits.
                if (check == 2 && StringUtil.isEmpty(edit_text.getText().toString())) {
                    ToastUtil.shortshow(context, "请输入拒绝原因");
                    return;
                }
                UpData();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void UpData() {
        // Built once and reused, so pressing submit again after an error goes through the same
        // handler.
        if (UpCallback == null) {
            UpCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the screen stays open and no 已提交 toast is shown.
                    if (onResult(jsonObject)) return;
                    ToastUtil.shortshow(context, "已提交");
                    // The screen closes only after a successful reply; on a network error it stays
                    // open for another try.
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
        String url = "";
        // Purchasing and PurchasingChild each have their own endpoint, and both take the same
        // body.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.buyer.example/test_api/Demander/ownerCheckPrice";
                break;
            case "PurchasingChild":
                url = "https://mobile.buyer.example/test_api/DemanderChild/ownerCheckPrice";
                break;
        }
        // The request sends one JSON body rather than form parameters; record_id is inherited from
        // HaveBeenChangedActivity.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("token", UserManager.getInstance().getToken());
        jsonObject.put("record_id", record_id);
        jsonObject.put("check", check);
        // The box text is sent for both choices; a tap on rb clears it, so an approval chosen that
        // way sends no reason.
        jsonObject.put("fail_reason", edit_text.getText().toString());
        OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(UpCallback);
    }
}
