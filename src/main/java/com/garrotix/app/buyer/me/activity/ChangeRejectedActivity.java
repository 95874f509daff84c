/*
 * Shows a rejected price-change record: after HaveBeenChangedActivity handles the body, showData
 * adds who rejected it, the reason with a 驳回原因： prefix, the supplier feedback and the is_block
 * text.
 */
package com.garrotix.app.buyer.me.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.app.R;

/**
 * 价格变更审核：已驳回（多出驳回人、驳回原因、供应商反馈）
 */
public class ChangeRejectedActivity extends HaveBeenChangedActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;//驳回人
    @BindView(R.id.tv_reason)
    TextView tv_reason;//驳回原因
    @BindView(R.id.tv_supplier_feedback)
    TextView tv_supplier_feedback;//供应商反馈
    @BindView(R.id.tv_is_block)
    TextView tv_is_block;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_rejected;
    }

    @Override
    protected void showData(JSONObject body) {
        super.showData(body);
        tv_name.setText(body.getString("fail_user"));
        tv_reason.setText("驳回原因：" + body.getString("fail_reason"));
        tv_supplier_feedback.setText(body.getString("supplier_feedback"));
        // is_block is shown as the raw string from the reply, with no mapping of its values.
        tv_is_block.setText(body.getString("is_block"));
    }
}
