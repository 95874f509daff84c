package com.garrotix.app.supply.second.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.UnderwayAdapter;
import com.garrotix.app.supply.second.bean.UnderwayAdapterInfo;

import java.util.List;

/**
 * 价格变更记录(extra subject_id)
 */
public class PriceChangesActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    UnderwayAdapter adapter;
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_changes);
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initXRecyclerView(xrv);
        adapter = new UnderwayAdapter(context);
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(adapter);
        getData();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        finish();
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
                    List<UnderwayAdapterInfo> list = JSON.parseArray(json.getJSONObject("body").getString("quote_record"), UnderwayAdapterInfo.class);
                    tv_hint.setVisibility(ListUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
                    xrv.setVisibility(ListUtil.isEmpty(list) ? View.GONE : View.VISIBLE);
                    if (ListUtil.isEmpty(list)) {
                        return;
                    }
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
        String url = "";
        switch (UserManager.getInstance().getIdentity()) {
            case "Supplier":
                url = "http://mobile.supply.example/test_api/Supplier/subject_detail";
                break;
            case "SupplierChild":
                url = "http://mobile.supply.example/test_api/SupplierChild/subject_detail";
                break;
        }
        int subject_id = getIntent().getExtras().getInt("subject_id");
        OkGo.<String>post(url + "?token=" + UserManager.getInstance().getToken() + "&subject_id=" + subject_id)
                .tag(this)
                .execute(callback);
    }
}
