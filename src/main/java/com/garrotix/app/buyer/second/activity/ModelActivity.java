/*
 * Loads a list of models from the server, lets the user toggle any of them, and returns the
 * checked ones to the caller. onCreate reads an earlier selection from the intent, builds the
 * adapter, then requests the list. The response handler pre-checks the items whose model_id
 * matches that earlier selection. Submit puts the checked items into a RESULT_OK intent; Return
 * finishes without calling setResult.
 */
package com.garrotix.app.buyer.second.activity;

import android.content.Intent;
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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.second.adapter.ModelAdapter;
import com.garrotix.app.buyer.second.bean.ModelAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布项目：选择混凝土型号（get_model），勾选的型号以 "modelList" 返回
 */
public class ModelActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate; it is null before that call.
     */
    @BindView(R.id.xrv)
    RecyclerView xrv;
    ModelAdapter adapter;
    /**
     * Created on the first getData call and reused on later ones.
     */
    StringCallback callback;
    /**
     * Null when the caller passed no selectList extra.
     */
    List<ModelAdapterInfo> selectList;//已选型号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model);
        // Must follow setContentView, because binding searches the views that call inflated.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Unchecked cast: the caller must put a Serializable List of ModelAdapterInfo under this
        // key.
        selectList = (List<ModelAdapterInfo>) getIntent().getSerializableExtra("selectList");
        // init runs before getData so the adapter exists by the time a response arrives.
        init();
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_submit:
                // Walks the adapter's current items in display order; if none are checked the
                // result is an empty list, still sent with RESULT_OK.
                ArrayList<ModelAdapterInfo> checked = new ArrayList<>();
                for (ModelAdapterInfo info : adapter.getList()) {
                    if (info.isChecked()) {
                        checked.add(info);
                    }
                }
                Intent intent = new Intent();
                // ArrayList is Serializable, so this uses the Serializable overload of putExtra.
                intent.putExtra("modelList", checked);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new ModelAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int type) {
                // Every click just flips the tapped item's checked state; position indexes the
                // adapter list and type is not used.
                ModelAdapterInfo info = adapter.getItem(position);
                info.setChecked(!info.isChecked());
                // Refreshes the whole list so the changed check mark is redrawn.
                adapter.notifyDataSetChanged();
            }
        });
        xrv.setAdapter(adapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    // When onResult returns true, the response is not handled further here.
                    if (onResult(result)) return;
                    // The models are read from the model string inside the body object and parsed
                    // as a JSON array.
                    List<ModelAdapterInfo> list = JSON.parseArray(result.getJSONObject("body").getString("model"), ModelAdapterInfo.class);
                    // An empty result returns early, so the adapter keeps whatever it showed
                    // before.
                    if (ListUtil.isEmpty(list)) return;
                    // 已选的型号保持勾选
                    if (!ListUtil.isEmpty(selectList)) {
                        for (ModelAdapterInfo info : list) {
                            for (ModelAdapterInfo select : selectList) {
                                // Example: a selectList with ids 3 and 7 against a loaded list of
                                // 1, 3, 5, 7 checks items 3 and 7 and leaves 1 and 5 unchecked.
                                if (select.getModel_id() == info.getModel_id()) {
                                    info.setChecked(true);
                                }
                            }
                        }
                    }
                    // Clearing first stops a repeated load from appending duplicates.
                    adapter.clear();
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure the adapter is left as it was; the user only sees the toast.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String url = "";
        // The user's identity picks which of the two endpoints serves the model list.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://mobile.app.example/test_api/Demander/get_model";
                break;
            case "PurchasingChild":
                url = "https://mobile.app.example/test_api/DemanderChild/get_model";
                break;
        }
        // Tagging with this lets requests be cancelled by the activity tag; the token is sent as a
        // form parameter.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
