/*
 * Lets the user enter a guide price for each model and a reason for one order, then submits them.
 * onCreate reads order_id and sets up the list; getData then posts order_detail and loads the
 * returned models into the adapter, and each price edit is written straight into its item.
 * tv_submit runs checkData and, only if that passes, upData, which builds a JSON body from the
 * adapter's items, posts it to remark, and finishes the screen on success.
 */
package com.garrotix.app.supply.second.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.NeedToCompleteAdapter;
import com.garrotix.app.supply.second.bean.NeedToCompleteAdapterInfo;

/**
 * 需求完成申请：按型号填写指导价并说明原因(extra order_id)
 */
public class NeedToCompleteActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.et_reason)
    EditText et_reason;

    NeedToCompleteAdapter adapter;
    /**
     * Each callback is built on the first request and reused afterwards.
     */
    StringCallback callback, upCallback;
    int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_to_complete);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        // Needs extras on the intent; if order_id is absent, getInt reads it as 0.
        order_id = getIntent().getExtras().getInt("order_id");
        initRecyclerView(rv_list);
        adapter = new NeedToCompleteAdapter(context);
        // Keeps each item's price in step with its edit field, which is what checkData and upData
        // read later.
        adapter.setOnItemEditTextChangedListener((view, text, position) -> adapter.getItem(position).setPrice(text));
        rv_list.setAdapter(adapter);
        getData();
    }

    @OnClick({R.id.Return, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_submit:
                if (!checkData()) return;
                upData();
                break;
        }
    }

    private String getUrl(String action) {
        String controller = "SupplierChild".equals(UserManager.getInstance().getIdentity()) ? "SupplierChild/" : "Supplier/";
        return "https://api.haulage.example/test_api/" + controller + action;
    }

    /**
     * Stops at the first model without a price and names it; with C30 priced and C35 blank, the
     * toast asks for C35 and no request is sent. An empty list goes straight to the reason check.
     */
    private boolean checkData() {
        for (NeedToCompleteAdapterInfo info : adapter.getList()) {
            if (StringUtil.isEmpty(info.getPrice())) {
                ToastUtil.shortshow(context, "请输入" + info.getModel() + "的指导价");
                return false;
            }
        }
        if (StringUtil.isEmpty(et_reason.getText().toString())) {
            ToastUtil.shortshow(context, "请输入申请原因");
            return false;
        }
        return true;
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
                    // Clearing before adding makes a reload replace the rows instead of appending
                    // to them.
                    adapter.clear();
                    adapter.addDataList(JSON.parseArray(json.getJSONObject("body").getString("model"), NeedToCompleteAdapterInfo.class));
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // order_id goes in the query string, while the token is sent as a form parameter.
        OkGo.<String>post(getUrl("order_detail") + "?order_id=" + order_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    private void upData() {
        if (upCallback == null) {
            upCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (onResult(JSON.parseObject(response.body()))) {
                        return;
                    }
                    ToastUtil.shortshow(context, "提交成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Each item becomes an object with model and price, kept in list order.
        JSONArray model_price = new JSONArray();
        for (NeedToCompleteAdapterInfo info : adapter.getList()) {
            JSONObject item = new JSONObject();
            item.put("model", info.getModel());
            item.put("price", info.getPrice());
            model_price.add(item);
        }
        JSONObject object = new JSONObject();
        object.put("token", UserManager.getInstance().getToken());
        object.put("order_id", order_id);
        object.put("reason", et_reason.getText().toString());
        // model_price is stored as JSON text, so the server receives a string such as
        // [{"model":"C30","price":"320"}] rather than a nested array.
        object.put("model_price", model_price.toJSONString());
        // Sends the object as a JSON request body; unlike getData, the token travels inside that
        // body.
        OkGo.<String>post(getUrl("remark")).tag(this).upJson(object.toJSONString()).execute(upCallback);
    }
}
