/*
 * Rejected variant of the payment review detail. It swaps in a layout with two extra fields and,
 * once the base reply check passes, fills them from body.last_view.
 */
package com.garrotix.app.buyer.me.activity.money;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.garrotix.app.R;

/**
 * 结款审核：已驳回。详情与“已通过”相同（pay_detail），另显示 last_view 的驳回人和驳回原因
 */
public class BeenRejectedActivity extends AlreadyPassedActivity {
    @BindView(R.id.tv_rejected_people)
    TextView tv_rejected_people;//驳回人
    @BindView(R.id.tv_reason)
    TextView tv_reason;//驳回原因

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_been_rejected);
    }

    @Override
    public boolean onResult(JSONObject json) {
        // The base check runs first; returning false afterwards is the value the callbacks here
        // treat as continue handling.
        if (super.onResult(json)) return true;
        JSONObject last_view = json.getJSONObject("body").getJSONObject("last_view");
        if (last_view != null) {
            tv_rejected_people.setText(last_view.getString("role"));
            tv_reason.setText("驳回原因：" + last_view.getString("content"));
        }
        return false;
    }
}
