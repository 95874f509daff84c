/*
 * Lists the price-change (quote record) entries for one subject. onCreate inflates the layout,
 * binds views and sets up the XRecyclerView with its adapter. After that, onResume calls getData
 * every time the screen becomes visible. getData posts the subject id from the launching intent
 * together with the user's token. On success the response either shows the hint text for an empty
 * list or replaces the adapter's rows with the parsed records.
 */
package com.garrotix.app.trackaudit.second.activity;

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

public class PriceChangesActivity extends BaseActivity {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    PriceChangesAdapter priceChangesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_changes);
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
     * Reloads on every resume, including the first one after onCreate, so coming back to this
     * screen refreshes the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        priceChangesAdapter = new PriceChangesAdapter(context);
        // Pull-to-refresh and load-more are both turned off, so these gestures do not call the
        // listener below; data arrives through onResume.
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
        // The callback is built on the first call and reused by every later one through the
        // callback field.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the rest of this handler is skipped.
                    if (onResult(object)) return;
                    JSONObject body = object.getJSONObject("body");
                    // The body's quote_record value is parsed as a JSON array of
                    // PriceChangesAdapterInfo items.
                    List<PriceChangesAdapterInfo> quoteRecord=JSON.parseArray(body.getString("quote_record"),PriceChangesAdapterInfo.class);
                    // An empty result shows tv_hint and hides xrv; otherwise the hint is hidden
                    // and the list shown.
                    if(ListUtil.isEmpty(quoteRecord)){
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    }else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // On an empty result the method returns before touching the adapter, so the
                    // adapter keeps the rows it already had.
                    if (ListUtil.isEmpty(quoteRecord)) {
                        ToastUtil.shortshow(context, "没有数据了");
                        return;
                    }
                    // Clearing before adding replaces the rows instead of appending, so repeated
                    // loads on resume do not duplicate entries.
                    priceChangesAdapter.clear();
                    priceChangesAdapter.addDataList(quoteRecord);
                    priceChangesAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Failures are logged and shown as the net_fail string, and list and hint
                    // visibility stay as they were.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // subject_id is read from the intent extras on every call; Bundle.getInt returns 0 when
        // the key is absent.
        Bundle extras = getIntent().getExtras();
        int subject_id = extras.getInt("subject_id");
        OkGo.<String>post("https://api.example/test_api/AuditFollow/subject_detail" +
                "?subject_id=" + subject_id).tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    StringCallback callback;
}
