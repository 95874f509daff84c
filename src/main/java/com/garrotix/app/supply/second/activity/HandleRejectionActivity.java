/*
 * Shows the rejected price changes of one subject, then, when the user confirms, tells the server
 * and moves on to UnderwayActivity. onCreate reads subject_id from the intent and calls getData,
 * which posts subject_detail and fills the adapter with only the status-2 records. The tv_quit
 * button calls tipData, which posts tip and, if onResult lets the response through, opens
 * UnderwayActivity with the same subject_id and finishes. Both requests build their address with
 * getUrl, send the user token as a parameter and are tagged with this activity.
 */
package com.garrotix.app.supply.second.activity;

import android.os.Bundle;
import android.view.View;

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
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.HandleRejectionAdapter;
import com.garrotix.app.supply.second.bean.UnderwayAdapterInfo;

import java.util.List;

/**
 * 项目冻结时先提示被驳回的价格变更，确认后(X/tip)进入进行中的项目
 */
public class HandleRejectionActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    HandleRejectionAdapter adapter;
    /**
     * Each callback is built the first time it is needed and reused by later requests.
     */
    StringCallback callback, tipCallback;
    int subject_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_rejection);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // The intent must carry extras; if the subject_id key is missing, getInt yields 0, and
        // that 0 is then sent to the server.
        subject_id = getIntent().getExtras().getInt("subject_id");
        initRecyclerView(rv_list);
        adapter = new HandleRejectionAdapter(context);
        rv_list.setAdapter(adapter);
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_quit:
                tipData();
                break;
        }
    }

    /**
     * Picks the SupplierChild controller for that identity and Supplier for any other, then
     * appends the action and subject_id; for action tip and subject_id 15 the path ends in
     * Supplier/tip?subject_id=15.
     */
    private String getUrl(String action) {
        String controller = "SupplierChild".equals(UserManager.getInstance().getIdentity()) ? "SupplierChild/" : "Supplier/";
        return "https://mobile.supply.example/test_api/" + controller + action + "?subject_id=" + subject_id;
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true, the response is not read further and the list
                    // keeps its old rows.
                    if (onResult(json)) {
                        return;
                    }
                    List<UnderwayAdapterInfo> list = JSON.parseArray(json.getJSONObject("body").getString("quote_record"), UnderwayAdapterInfo.class);
                    // Clearing first means a reload replaces the rows instead of appending to
                    // them; records with statuses 0, 2, 1 and 2 leave two rows.
                    adapter.clear();
                    if (!ListUtil.isEmpty(list)) {
                        for (UnderwayAdapterInfo info : list) {
                            //只显示被驳回的变更
                            if (info.getStatus() == 2) {
                                adapter.addData(info);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(getUrl("subject_detail")).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }

    private void tipData() {
        if (tipCallback == null) {
            tipCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (onResult(JSON.parseObject(response.body()))) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("subject_id", subject_id);
                    // Finishing after starting the next screen means Back does not return here.
                    startActivity(UnderwayActivity.class, bundle);
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(getUrl("tip")).tag(this).params("token", UserManager.getInstance().getToken()).execute(tipCallback);
    }
}
