/*
 * Lets the user pick one receiving account from a list loaded over the network, then returns that
 * account to the calling screen. onCreate binds the views, builds the RecyclerView and adapter in
 * init, and then posts a card_list request whose path depends on the user's identity. The
 * adapter's click listener keeps arrayList and the rows' checked flags in step, so arrayList holds
 * only the tapped item. Tapping tv_quit sends arrayList back as a Serializable extra with result
 * code 1, but only after checkData confirms that a choice was made.
 */
package com.garrotix.app.supply.me.activity.money;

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
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.BankNumAdapter;
import com.garrotix.app.supply.me.bean.WoridFirstAdapterInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankNumActivity extends BaseActivity {
    /**
     * Created on the first getData call and reused by any later request.
     */
    StringCallback callback;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Holds the selected accounts and is what gets returned; the click listener keeps at most one
     * entry in it.
     */
    List<WoridFirstAdapterInfo> arrayList = new ArrayList<>();
    private BankNumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_num);
        // Binding has to come after setContentView so that rv_list exists before init uses it.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        getData();
    }

    @OnClick({R.id.Return,R.id.tv_quit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_quit:
                if (!checkData()) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast relies on ArrayList being Serializable, and the caller reads the list
                // back under the key arrayList.
                bundle.putSerializable("arrayList", (Serializable) arrayList);
                intent.putExtras(bundle);
                // The caller receives the selection with result code 1, not RESULT_OK.
                setResult(1, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void init() {
        initRecyclerView(rv_list);
        adapter = new BankNumAdapter(context);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int id) {
                // Single selection: only the tapped account is kept
                arrayList.clear();
                // Example: tapping index 2 of 4 rows checks only index 2, unchecks 0, 1 and 3, and
                // leaves arrayList holding just that item; notifyDataSetChanged then redraws every
                // row.
                for (int i = 0; i < adapter.getList().size(); i++) {
                    if (position == i) {
                        adapter.getItem(i).setChecked(true);
                        arrayList.add(adapter.getItem(i));

                    } else {
                        adapter.getItem(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        rv_list.setAdapter(adapter);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the response counts as handled and the list is
                    // left untouched.
                    if (onResult(jsonObject)) {
                        return;
                    }
                    // The accounts are read from the response's body array.
                    List<WoridFirstAdapterInfo> list = JSON.parseArray(jsonObject.getJSONArray("body").toString(), WoridFirstAdapterInfo.class);
                    // An empty list returns early, so any rows already shown stay on screen.
                    if (ListUtil.isEmpty(list)) {
                        return;
                    }
                    // Clearing first makes a reload replace the rows instead of adding to them.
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

        String token = UserManager.getInstance().getToken();
        String url = "";
        // Only Supplier and SupplierChild choose an endpoint; for any other identity url stays an
        // empty string.
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "https://mobile.supplyapp.example/test_api/Supplier/card_list";
                break;
            case "SupplierChild":
                url = "https://mobile.supplyapp.example/test_api/SupplierChild/card_list";
                break;
        }
        // The token is sent as a form parameter, and the activity is used as the request tag.
        OkGo.<String>post(url).tag(this).params("token", token).execute(callback);
    }

    /**
     * 检验是否已选择收款账户
     */
    public boolean checkData() {
        // Returns false with a toast when nothing is selected, which stops onClick from returning
        // a result.
        if (ListUtil.isEmpty(arrayList)) {
            ToastUtil.shortshow(context, "请选择收款账户!");
            return false;
        }
        return true;
    }
}
