/*
 * Shows a paged, pull-to-refresh list of orders from the Audit order_list endpoint, filtered by
 * the status and subject_id set before the fragment is shown, and opens a detail screen for a
 * tapped order. onCreateView wires the list once. onResume and pull-to-refresh reload page 1, and
 * load-more advances pageNo, with each request made in getData. getData's one reused callback
 * either replaces the rows (page 1) or appends them, and rolls pageNo back when a page fails, is
 * rejected by onResult or comes back empty, so the next load-more asks for that page again.
 */
package com.garrotix.app.audit.second.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.audit.second.activity.demand.CompletedActivity;
import com.garrotix.app.audit.second.activity.demand.RefuseActivity;
import com.garrotix.app.audit.second.activity.demand.RunningActivity;
import com.garrotix.app.audit.second.activity.demand.UnconfirmedActivity;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.OrderAdapter;
import com.garrotix.app.supply.second.bean.DemandAdapterInfo;

import java.util.List;

public class DemandFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private OrderAdapter adapter;

    /**
     * Page of the latest request. It starts at 1 and is shared by onResume, the loading listener,
     * getData and the response callback, which compares it with the page named in the response's
     * URL.
     */
    private int pageNo = 1;

    private int status;   //订单状态 0:全部 1:待确认邀请 2:进行中 3:已完成 4:已拒绝

    /**
     * Sent as the subject_id query parameter of each order_list request; set through setSubject_id
     * and kept across instance-state saves.
     */
    private int subject_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Restores the filter values written in onSaveInstanceState; the current field values are
        // the fallback when a key is absent.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
            subject_id = savedInstanceState.getInt("subject_id", subject_id);
        }

        // rootView outlives the view while this instance exists, so the layout is inflated, bound
        // and given its adapter only on the first call; later calls return the same view with its
        // loaded rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_demand, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            init();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
        outState.putInt("subject_id", subject_id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, for example after coming back from a detail
        // activity, so the rows are replaced with the server's current data.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new OrderAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is one more than the item's index in the adapter, so position
                // 1 selects the first order.
                DemandAdapterInfo info = adapter.getItem(position - 1);
                int order_id = info.getOrder_id();
                int current_status = info.getStatus();
                // With filter 0 the list mixes statuses, so the destination comes from the order's
                // own status; any other filter sends every tap to that filter's screen. For
                // example, filter 0 and an order with status 3 opens CompletedActivity with its
                // order_id; values outside 0 to 4 open nothing.
                switch (status) {
                    case 0:
                        switch (current_status) {
                            case 1:
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(UnconfirmedActivity.class, bundle);
                                break;
                            case 2:
                                bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(RunningActivity.class, bundle);
                                break;
                            case 3:
                                bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(CompletedActivity.class, bundle);
                                break;
                            case 4:
                                bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(RefuseActivity.class, bundle);
                                break;
                        }
                        break;
                    case 1:
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        startActivity(UnconfirmedActivity.class, bundle);
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        startActivity(RunningActivity.class, bundle);
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        startActivity(CompletedActivity.class, bundle);
                        break;
                    case 4:
                        bundle = new Bundle();
                        bundle.putInt("order_id", order_id);
                        startActivity(RefuseActivity.class, bundle);
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advances before requesting; the callback steps pageNo back if this page fails or
                // is empty.
                pageNo += 1;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    /**
     * Built on the first getData call and reused for later requests, so it reads pageNo when a
     * reply arrives, not when the request was sent.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Checks the page this reply was requested for against the current pageNo: if
                    // a refresh reset pageNo to 1 while page 3 was in flight, the page 3 reply
                    // only passes 3 to xrv.autoComplete and is otherwise dropped.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the reply is not used, and a load-more page is
                    // given back so the next load-more retries it.
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        return;
                    }
                    // Page 1 replaces the rows instead of appending to them.
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    jsonObject = jsonObject.getJSONObject("body");
                    List<DemandAdapterInfo> newOptions = JSON.parseArray(jsonObject.getString("list"), DemandAdapterInfo.class);
                    // Only an empty first page hides the list and shows tv_hint; an empty later
                    // page keeps the existing rows visible.
                    if (pageNo == 1 && ListUtil.isEmpty(newOptions)){
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    }else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page means no more rows: a toast says so and pageNo returns
                    // to the last page that had data, e.g. 3 becomes 2.
                    if (ListUtil.isEmpty(newOptions)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) {
                            pageNo -= 1;
                        }
                        return;
                    }
                    adapter.addDataList(newOptions);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo -= 1;
                    }
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Page, status and subject_id go in the query string and the user's token as a POST
        // parameter; the request is tagged with this fragment.
        String url = "https://api-server.example/test_api/Audit/order_list?page=" + pageNo + "&status=" + status + "&subject_id=" + subject_id;
        OkGo.<String>post(url).tag(this).params("token", UserManager.getInstance().getToken()).execute(callback);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }
}
