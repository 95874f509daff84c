/*
 * Shows a paged list of demand orders for one status filter, fetched from the server, and opens a
 * detail screen that depends on status when an item is tapped. The parent sets status through
 * setStatus, and status is saved in the instance state. onCreateView inflates the view only once,
 * and init wires up the adapter, the click handler and the refresh and load-more listener. Each
 * resume, pull-to-refresh and load-more adjusts pageNo and calls getData. getData cancels any
 * request still tagged with this fragment and posts a new one. The shared callback applies a
 * response only when its page matches pageNo, and rolls pageNo back on an error or an empty later
 * page.
 */
package com.garrotix.app.finance.demand.fragment;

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
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.finance.demand.activity.AbandonActivity;
import com.garrotix.app.finance.demand.activity.AccomplishActivity;
import com.garrotix.app.finance.demand.activity.ConfirmedActivity;
import com.garrotix.app.finance.demand.activity.InProgressActivity;
import com.garrotix.app.finance.demand.activity.ToAuditActivity;
import com.garrotix.app.finance.demand.adapter.DemandListAdapter;
import com.garrotix.app.finance.demand.bean.DemandListAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

public class DemandListFragment extends BaseFragment {

    /**
     * The 1-based page to request next. Load-more raises it, while refresh and resume reset it to
     * 1. It drops back by one when a later page fails or comes back empty, so the next load-more
     * asks for the same page again.
     */
    private int pageNo = 1;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    private DemandListAdapter adapter;
    /**
     * The filter: 0 is all, and 1 to 5 follow the status comment in the click handler. It is sent
     * as the status query parameter and also chooses which detail screen opens.
     */
    private int status;
    /**
     * Created on the first getData call and reused for every request after that.
     */
    StringCallback callback;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Otherwise status is only set through setStatus, so after recreation it is read back from
        // the saved bundle. The current value is the fallback.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
        }
        // rootView survives view recreation, so inflating, binding and init run only once. Later
        // calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_demand_list, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is fresh after returning from a detail
        // screen.
        pageNo = 1;
        getData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new DemandListAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //list从0开始，xrv从1开始。故要取得和list匹配的数据源，position-1
                DemandListAdapterInfo info = adapter.getItem(position - 1);
                int order_id = info.getOrder_id();
                int order_status = info.getStatus();
                //0全部，1待确认,2进行中,3已完成,4已废弃,5审核中
                switch (status){
                    case 0:
                        switch (order_status){
                            case 1:
                                Bundle bnd = new Bundle();
                                bnd.putInt("order_id", order_id);
                                startActivity(ConfirmedActivity.class, bnd);
                                break;
                            case 2:
                                Bundle bnd1 = new Bundle();
                                bnd1.putInt("order_id", order_id);
                                startActivity(InProgressActivity.class, bnd1);
                                break;
                            case 3:
                                Bundle bnd2 = new Bundle();
                                bnd2.putInt("order_id", order_id);
                                startActivity(AccomplishActivity.class, bnd2);
                                break;
                            case 4:
                                Bundle bnd3 = new Bundle();
                                bnd3.putInt("order_id", order_id);
                                startActivity(AbandonActivity.class, bnd3);
                                break;
                            case 5:
                                Bundle bnd4 = new Bundle();
                                bnd4.putInt("order_id", order_id);
                                startActivity(ToAuditActivity.class, bnd4);
                                break;
                        }
                        break;
                    case 1:
                        Bundle bnd = new Bundle();
                        bnd.putInt("order_id", order_id);
                        startActivity(ConfirmedActivity.class, bnd);
                        break;
                    case 2:
                        Bundle bnd1 = new Bundle();
                        bnd1.putInt("order_id", order_id);
                        startActivity(InProgressActivity.class, bnd1);
                        break;
                    case 3:
                        Bundle bnd2 = new Bundle();
                        bnd2.putInt("order_id", order_id);
                        startActivity(AccomplishActivity.class, bnd2);
                        break;
                    case 4:
                        Bundle bnd3 = new Bundle();
                        bnd3.putInt("order_id", order_id);
                        startActivity(AbandonActivity.class, bnd3);
                        break;
                    case 5:
                        Bundle bnd4 = new Bundle();
                        bnd4.putInt("order_id", order_id);
                        startActivity(ToAuditActivity.class, bnd4);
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
                // Raised before the request. If that page fails or is empty, the callback lowers
                // it again.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    /**
     * 需求单列表
     */
    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page number is read back from the request URL. A response for an older
                    // page is dropped, and only its loading indicator is stopped. For example, a
                    // page 2 response that arrives after a refresh has reset pageNo to 1 is
                    // ignored.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject res = JSON.parseObject(response.body());
                    // When onResult returns true, the response counts as a failure. The header's
                    // rspMsg is shown, and a page above 1 is rolled back so the next load-more
                    // retries it.
                    boolean isTrue = onResult(res);
                    if (isTrue) {
                        JSONObject header = res.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    // On the first page the old items are cleared first, so a refresh replaces the
                    // list instead of appending to it.
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    JSONObject res_body = res.getJSONObject("body");
                    List<DemandListAdapterInfo> list = JSON.parseArray(res_body.getString("list"), DemandListAdapterInfo.class);

                    // The empty hint replaces the list only when the first page is empty. Later
                    // empty pages keep the list visible.
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    //没有更多的条目可以加载的时候回调，  第一页为空（整个列表为空）都会调用此方法，所以加上了 if(pageNo>1)的判断
                    if (ListUtil.isEmpty(list)) {
                        // Example: pages 1 to 3 are loaded and page 4 comes back empty. pageNo
                        // returns to 3, so the next load-more asks for page 4 again.
                        if (pageNo > 1) {
                            pageNo--;
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        // Still needed on an empty first page, because the adapter was just
                        // cleared and must redraw with no rows.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // New items are appended after those already loaded, in the order the server
                    // returned them.
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Stops the loading indicator and rolls back a page above 1, so the failed
                    // page is requested again next time.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        int subject_id = UserManager.getInstance().getSubject_id();
        // Drops any pending request from this fragment, so fast refreshes or load-mores do not
        // pile up. The page check in onSuccess still discards any response that arrives anyway.
        OkGo.getInstance().cancelTag(this);
        // Page, status and subject_id travel in the URL query, which onSuccess reads back. The
        // token is posted as a form parameter.
        PostRequest<String> request = OkGo.<String>post("https://mobile.demand.example/test_api/Finance/order_list?page=" + pageNo + "&status=" + status + "&subject_id=" + subject_id).tag(this).params("token", token);
        request.execute(callback);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Must be called before the view is created, because init and getData read status.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
