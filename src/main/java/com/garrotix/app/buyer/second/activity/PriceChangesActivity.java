/*
 * Shows the price-change records for one subject, fetched again every time the screen resumes. On
 * each fetch it picks an endpoint from the user's identity and posts subject_id from the launching
 * intent, plus the user token. The reply's body.quote_record array is parsed into
 * PriceChangesAdapterInfo items, which replace the adapter's contents. An empty result shows the
 * hint text instead of the list. One lazily created callback handles every request, and the Return
 * view closes the screen.
 */
package com.garrotix.app.buyer.second.activity;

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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseActivity;
import com.garrotix.app.buyer.second.adapter.PriceChangesAdapter;
import com.garrotix.app.buyer.second.bean.PriceChangesAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

/**
 * 报价调整
 */
public class PriceChangesActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    PriceChangesAdapter priceChangesAdapter;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Created on the first getData call and reused for every later request, so all responses go
     * through the same handler.
     */
    StringCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_changes);
        // Must come after setContentView, because binding looks the views up in the layout that
        // was just set.
        ButterKnife.bind(this);
        initSystemBar(R.color.background_white, true);
        initRecyclerView(xrv);
        init();
    }

    @OnClick({R.id.Return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    /**
     * onResume follows onCreate, so this gives both the first load and a refresh whenever the user
     * comes back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        priceChangesAdapter = new PriceChangesAdapter(this.context);
        // Both XRecyclerView gestures are switched off, so the list shows one full fetch and does
        // not page.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        xrv.setAdapter(priceChangesAdapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When BaseActivity's onResult returns true for the parsed reply, no list
                    // handling happens.
                    if (onResult(jsonObject))
                        return;
                    List<PriceChangesAdapterInfo> list = JSON.parseArray(jsonObject.getJSONObject("body").getString("quote_record"), PriceChangesAdapterInfo.class);
                    // A null or empty list shows tv_hint and hides the list. With three records
                    // the hint is hidden and the list shown instead.
                    if (ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // On an empty result a short toast is shown, and the adapter is not cleared.
                    // Any earlier items stay in it, but the list is hidden.
                    if (ListUtil.isEmpty(list)) {
                        ToastUtil.shortshow(PriceChangesActivity.this.context, "没有数据了");
                        return;
                    }
                    // Clearing before adding makes each fetch replace the list rather than append
                    // to it. For example, 3 old records and 2 new ones leave 2 rows.
                    priceChangesAdapter.clear();
                    priceChangesAdapter.addDataList(list);
                    priceChangesAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged with the response and its message, then reported to the
                    // user with the net_fail string.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(PriceChangesActivity.this.context, R.string.net_fail);
                }
            };
        }
        String url = "";
        // A String switch selects the endpoint: "Purchasing" and "PurchasingChild" map to
        // different request paths.
        switch (UserManager.getInstance().getIdentity()) {
            case "Purchasing":
                url = "https://api.example/test_api/Demander/subject_detail";
                break;
            case "PurchasingChild":
                url = "https://api.example/test_api/DemanderChild/subject_detail";
                break;
        }
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the extras lack subject_id, so the request then carries
        // subject_id=0.
        int subject_id = bundle.getInt("subject_id");
        // subject_id goes in the query string and the token as a request parameter. tag(this)
        // labels the request with this activity so it can be cancelled by tag.
        OkGo.<String>post(url + "?subject_id=" + subject_id)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }
}
