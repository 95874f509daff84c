/*
 * Shows one status tab of demand-side orders as a paged list with pull-to-refresh, and opens the
 * detail screen that matches each order's status. The owner sets status and subject_id before the
 * fragment shows, and onSaveInstanceState and onCreateView carry both values across recreation.
 * Each onResume, pull-down refresh and load-more sets pageNo and then calls getData, which posts
 * page, status and subject_id with the user's token. One shared callback checks that each response
 * still belongs to the current page. It rolls pageNo back after an error, an onResult failure or
 * an empty later page, and otherwise appends the parsed orders to the adapter.
 */
package com.garrotix.app.design.second.fragment;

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
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.design.second.activity.demand.CompletedActivity;
import com.garrotix.app.design.second.activity.demand.RefuseActivity;
import com.garrotix.app.design.second.activity.demand.RunningActivity;
import com.garrotix.app.design.second.activity.demand.UnconfirmedActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.OrderAdapter;
import com.garrotix.app.supply.second.bean.DemandAdapterInfo;

import java.util.List;

/**
 * 需求
 */
public class DemandFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private OrderAdapter adapter;

    /**
     * The page being requested, starting at 1. getData sends it and the callback compares each
     * response against it, so only refresh, load-more, onResume or the callback's rollbacks change
     * it.
     */
    private int pageNo = 1;

    /**
     * 订单状态，0 表示全部
     */
    private int status;

    /**
     * Sent unchanged with every request; it comes only from setSubject_id or from saved state.
     */
    private int subject_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Restored values replace whatever the setters stored; the current value is the fallback
        // when a key is absent.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
            subject_id = savedInstanceState.getInt("subject_id", subject_id);
        }
        // When rootView is already set, the existing view is returned without inflating, binding
        // or running init again.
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
        // Each resume restarts at page 1 and reloads, so coming back from a detail screen
        // refreshes the list; the callback clears the adapter when page 1 arrives.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new OrderAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // One is subtracted from the click position to get the adapter index of the
                // clicked order.
                final DemandAdapterInfo info = adapter.getItem(position - 1);
                final int order_id = info.getOrder_id();
                final int status = info.getStatus();
                Bundle bundle;
                // The local status is the order's own status, while DemandFragment.this.status is
                // the tab filter. On the all tab (0) the order's status picks the screen. On any
                // other tab the filter picks it, so on the tab with status 3 every click opens
                // CompletedActivity. Values outside 1 to 4 open nothing.
                switch (DemandFragment.this.status) {
                    case 0://全部
                        switch (status) {
                            case 1://待确认
                                bundle = new Bundle();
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
                    case 1://待确认
                        bundle = new Bundle();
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
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. Load-more increments first, so its request carries
                // the new page number.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    /**
     * Built once on the first getData call and reused. It reads pageNo and the views when each
     * response arrives, not when the request was sent.
     */
    StringCallback callback;

    /**
     * 按状态分页获取订单列表
     */
    private void getData() {
        if (null == callback) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page query parameter of the original request shows which page this
                    // response answers. If pageNo has moved on, e.g. a refresh set it to 1 while
                    // page 3 was loading, the strings "1" and "3" differ, only autoComplete(3)
                    // runs, and the data is dropped.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject json = JSON.parseObject(response.body());
                    // When onResult returns true the body is skipped and pageNo steps back, so the
                    // next load-more asks for the same page again; page 1 stays at 1.
                    if (onResult(json)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // Page 1 replaces the adapter contents instead of appending to them.
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    json = json.getJSONObject("body");
                    List<DemandAdapterInfo> list = JSON.parseArray(json.getString("list"), DemandAdapterInfo.class);
                    // The hint replaces the list only when the first page is empty; any non-empty
                    // page, or an empty later page, shows the list.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows a toast and returns pageNo to the last filled
                    // page, e.g. an empty page 4 leaves pageNo at 3.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Network failures roll pageNo back the same way, so a retry asks for the
                    // failed page again.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // page must stay in the query string because onSuccess reads it back from the request URL.
        // The token goes as a body parameter, and the request is tagged with this fragment.
        OkGo.<String>post("https://mobile.example/test_api/Design/order_list?page=" + pageNo + "&status=" + status + "&subject_id=" + subject_id).tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Must be set before the fragment first resumes for the first request to use it.
     */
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
