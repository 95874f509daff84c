/*
 * Lists projects fetched from a find_subject endpoint in a refresh and load-more list, and opens
 * one of two screens for a tapped project. onResume triggers getData. Pull-to-refresh resets
 * pageNo to 1 and load-more increments it, and each then calls getData. The shared callback fills
 * the adapter, or shows tv_hint when the first page is empty. The tapped item's is_quote decides
 * the next screen: 0 opens ToQuoteActivity and 1 opens QuoteActivity, each with the item's
 * subject_id.
 */
package com.garrotix.app.supply.me.activity.myactivity;

import android.content.Intent;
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
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.me.adapter.AvailableListAdapter;
import com.garrotix.app.supply.me.bean.AvailableListAdapterInfo;
import com.garrotix.app.supply.second.activity.QuoteActivity;

import java.util.List;

public class AvailableProjectsActivity extends BaseActivity {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private StringCallback callback;
    private AvailableListAdapter adapter;
    /**
     * Page counter shared by the loading listener and the response callback. The request itself
     * sends only the token, not this value.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_projects);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // xrv is set only by binding, so the list setup must come after ButterKnife.bind.
        initRecyclerView(xrv);

        init();
    }

    private void init() {
        adapter = new AvailableListAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list position is one higher than the adapter index, so position 1 reads item
                // 0.
                int subject_id = adapter.getItem(position - 1).getSubject_id();
                int is_quote = adapter.getItem(position - 1).getIs_quote();
                // Any is_quote value other than 0 or 1 matches no case, and the tap does nothing.
                switch (is_quote) {
                    case 0:
                        Intent intent = new Intent(context, ToQuoteActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(context, QuoteActivity.class);
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo = pageNo + 1;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and reuses whatever pageNo the last refresh or
        // load-more left.
        getData();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                finish();
                break;
        }
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called first so it still runs when onResult ends the handler early.
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) return;

                    jsonObject = jsonObject.getJSONObject("body");
                    String list = jsonObject.getJSONArray("list").toString();
                    List<AvailableListAdapterInfo> data = JSON.parseArray(list, AvailableListAdapterInfo.class);
                    // The empty hint replaces the list only when page 1 comes back empty; an empty
                    // later page keeps the list visible.
                    if (pageNo == 1 && ListUtil.isEmpty(data)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }

                    // An empty page leaves the adapter's items untouched. Past page 1 it also
                    // shows a tip_nothing toast, and pageNo keeps its incremented value.
                    if (ListUtil.isEmpty(data)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The adapter is cleared before adding, so each non-empty response replaces
                    // what is shown. After page 2 loads, only page 2's items remain.
                    adapter.clear();
                    adapter.addDataList(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On failure, the adapter and pageNo keep their current values and a net_fail
                    // toast is shown.
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        // Only the Supplier and SupplierChild identities select a URL; for any other identity, url
        // stays empty.
        switch (identity) {
            case "Supplier":
                url = "https://api.example/test_api/Supplier/find_subject";
                break;
            case "SupplierChild":
                url = "https://api.example/test_api/SupplierChild/find_subject";
                break;
        }
        // The token travels as a form parameter in the request body.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback);
    }
}
