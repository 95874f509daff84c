/*
 * Lets a supplier account choose, for each model passed in by the caller, an is_beng value and a
 * set of priced order_attr items, then submits the choices and closes. onCreate binds the views
 * and calls init, which reads the intent extras and installs the adapter. onResume then calls
 * getData while the adapter is empty, which posts order_id and fills one row per list_model entry
 * with the items from the reply. Taps on row widgets edit the row objects in place, and tv_quit
 * calls UpData, which reads those same objects back to build the request body.
 */
package com.garrotix.app.supply.me.activity.money;

import android.os.Bundle;
import android.view.View;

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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.PerfectMoneyAdapter;
import com.garrotix.app.supply.me.bean.ConfirmationOfReceptionAdapterInfo;
import com.garrotix.app.supply.me.bean.PerfectMoneyAdapterInfo;

import java.util.ArrayList;
import java.util.List;

public class PerfectMoneyActivity extends BaseActivity {
    private PerfectMoneyAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Models handed over in the intent. getData builds one adapter row per entry and copies each
     * entry's model and child_id into it.
     */
    ArrayList<ConfirmationOfReceptionAdapterInfo> list_model;
    private int record_id;
    private int order_id;

    /**
     * True while a submission is in flight or after one has succeeded. UpData returns at once
     * while it is set, and only the two failure paths reset it.
     */
    boolean isUploadDataSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_money);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        initRecyclerView(rv_list);
        init();
    }

    @OnClick({R.id.Return, R.id.tv_quit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_quit:
                UpData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init has already created the adapter in onCreate, so it is non-null here. Fetching only
        // when the list is empty keeps choices made before a pause from being overwritten when the
        // user returns.
        if (adapter.getList().isEmpty()) {
            getData();
        }
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            list_model = (ArrayList) bundle.getSerializable("list_model");
            order_id = bundle.getInt("order_id");
            record_id = bundle.getInt("record_id");
        }

        adapter = new PerfectMoneyAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int subPosition) {
                PerfectMoneyAdapterInfo moneyInfo = adapter.getItem(position);
                switch (view.getId()) {
                    // rb sets is_beng to 1 and rb_1 sets it to 2. A new row starts at 2 in
                    // getData.
                    case R.id.rb:
                        moneyInfo.setIs_beng(1);
                        break;
                    case R.id.rb_1:
                        moneyInfo.setIs_beng(2);
                        break;
                    // subPosition indexes the tapped item inside the row's order_attr list. The
                    // tap flips that item's checked state, and UpData sends only checked items.
                    case R.id.iv_check:
                        PerfectMoneyAdapterInfo.ORDER_ATTR orderInfo = moneyInfo.getOrder_attr().get(subPosition);
                        if (orderInfo.isChecked()) {
                            orderInfo.setChecked(false);
                        } else {
                            orderInfo.setChecked(true);
                        }
                        break;
                }
                // A full refresh redraws every row so the radio and check widgets match the
                // changed objects.
                adapter.notifyDataSetChanged();
            }
        });
        rv_list.setAdapter(adapter);
    }

    StringCallback callback;

    private void getData() {
        // The callback is built once and reused by later calls. It reads list_model and adapter
        // from the activity when the reply arrives.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject parse = JSON.parseObject(response.body());
                    // When onResult returns true the reply is not used, and the list keeps its
                    // current rows.
                    if (onResult(parse)) {
                        return;
                    }
                    JSONObject body = parse.getJSONObject("body");
                    String order_attr = body.getJSONArray("order_attr").toString();
                    List<PerfectMoneyAdapterInfo> list = new ArrayList<>();
                    for (int i = 0; i < list_model.size(); i++) {
                        PerfectMoneyAdapterInfo info = new PerfectMoneyAdapterInfo();
                        info.setIs_beng(2);
                        info.setModel(list_model.get(i).getModel());
                        info.setChild_id(list_model.get(i).getChild_id());
                        // Parsing once per iteration gives each row its own ORDER_ATTR objects.
                        // With three models and two items there are six separate objects, so
                        // checking an item in one row leaves the same item unchecked in the other
                        // rows.
                        info.setOrder_attr(JSON.parseArray(order_attr, PerfectMoneyAdapterInfo.ORDER_ATTR.class));
                        list.add(info);
                    }
                    // Clearing before adding makes the list mirror the latest reply instead of
                    // appending duplicate rows.
                    adapter.clear();
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // The token is sent here as a form parameter, while UpData puts it inside the JSON body.
        String token = UserManager.getInstance().getToken();
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Supplier":
                //供应商主账户
                url = "https://mobile.supply.example/test_api/Supplier/order_attr";
                break;
            case "SupplierChild":
                //供应商子账户
                url = "https://mobile.supply.example/test_api/SupplierChild/order_attr";
                break;
            default:
                break;
        }
        url = url + "?order_id=" + order_id;
        OkGo.<String>post(url).tag(this).params("token", token).execute(callback);
    }

    StringCallback callback2;

    private void UpData() {
        if (isUploadDataSuccess) return;
        if (callback2 == null) {
            callback2 = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Set here as well so the flag stays true on the finish() path. It is cleared
                    // below when onResult rejects the reply, which lets the user tap tv_quit
                    // again.
                    isUploadDataSuccess = true;
                    JSONObject parse = JSON.parseObject(response.body());
                    if (onResult(parse, false)) {
                        JSONObject header = parse.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        isUploadDataSuccess = false;
                        return;
                    }
                    ToastUtil.longshow(context, "已提交");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure reopens submission so the user can retry.
                    isUploadDataSuccess = false;
                    LogUtil.e("response=" + response+"=Exception="+response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        switch (identity) {
            case "Supplier":
                //供应商主账户
                url = "https://mobile.supply.example/test_api/Supplier/commit_pay";
                break;
            case "SupplierChild":
                //供应商子账户
                url = "https://mobile.supply.example/test_api/SupplierChild/commit_pay";
                break;
            default:
                break;
        }
        // Builds one entry per row holding child_id, is_beng and an attr array of only the row's
        // checked items, and a row with nothing checked is still sent with an empty attr. Example:
        // row A (is_beng 1, item 5 checked) and row B (is_beng 2, nothing checked) give
        // [{child_id:A,is_beng:1,attr:[{attr_id:5,...}]},{child_id:B,is_beng:2,attr:[]}].
        JSONArray array = new JSONArray();
        List<PerfectMoneyAdapterInfo> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            JSONArray array2 = new JSONArray();
            List<PerfectMoneyAdapterInfo.ORDER_ATTR> order_attr = adapter.getList().get(i).getOrder_attr();
            for (int j = 0; j < order_attr.size(); j++) {
                if (order_attr.get(j).isChecked()) {
                    JSONObject object1 = new JSONObject();
                    object1.put("attr_id", order_attr.get(j).getAttr_id());
                    object1.put("attr_name", order_attr.get(j).getAttr_name());
                    object1.put("price", order_attr.get(j).getPrice());
                    array2.add(object1);
                }
            }
            JSONObject object2 = new JSONObject();
            object2.put("child_id", list.get(i).getChild_id());
            object2.put("is_beng", list.get(i).getIs_beng());
            object2.put("attr", array2);
            array.add(object2);
        }
        // model_attr is serialized to a string first, so the outer body carries it as a JSON
        // string value rather than as a nested array.
        String model_attr = array.toJSONString();
        JSONObject o = new JSONObject();
        o.put("token", token);
        o.put("record_id", record_id);
        o.put("model_attr", model_attr);
        String json = o.toJSONString();
        // upJson sends the object as the raw request body. The flag is set right after the request
        // is enqueued, so a second tap before any reply is ignored.
        OkGo.<String>post(url).tag(this).upJson(json).execute(callback2);
        isUploadDataSuccess = true;
    }
}
