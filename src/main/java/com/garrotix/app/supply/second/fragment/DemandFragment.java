/*
 * Shows a paged list of orders for one status tab and one subject, and opens a detail screen when
 * an order is tapped. status and subject_id come in through the setters and survive state saves.
 * onResume, pull-to-refresh and load-more all go through getData, which posts to an endpoint
 * chosen by the user's identity with page, status and subject_id in the query. One shared callback
 * fills the adapter, clears it on page 1, and steps pageNo back whenever a later page fails or
 * comes back empty, so the next load-more asks for that page again.
 */
package com.garrotix.app.supply.second.fragment;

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
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.activity.CompletedActivity;
import com.garrotix.app.supply.second.activity.RefuseActivity;
import com.garrotix.app.supply.second.activity.RunningActivity;
import com.garrotix.app.supply.second.activity.UnconfirmedActivity;
import com.garrotix.app.supply.second.adapter.OrderAdapter;
import com.garrotix.app.supply.second.bean.DemandAdapterInfo;

import java.util.List;

public class DemandFragment extends BaseFragment {

    private OrderAdapter adapter;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;


    /**
     * Not passed as fragment arguments, so they are written in onSaveInstanceState and read back
     * in onCreateView.
     */
    private int subject_id;
    private int status;
    /**
     * One-based page of the latest request; load-more raises it before asking, and the callback
     * lowers it again when that page brings nothing.
     */
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Saved values win; when a key is absent, the current field is passed as the default and
        // stays unchanged.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
            subject_id = savedInstanceState.getInt("subject_id", subject_id);
        }

        // The view is built and bound only once; when rootView already exists it is returned as
        // is, and init is not repeated, so the adapter and listeners stay the same.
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
        // Every return to the screen restarts from page 1, so the list is replaced rather than
        // appended.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new OrderAdapter(context);

        xrv.setLoadingMoreEnabled(true);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The listener's position is one ahead of the adapter's data index, so position 1
                // selects the first order.
                DemandAdapterInfo item = adapter.getItem(position - 1);
                int order_id = item.getOrder_id();
                int status = item.getStatus();
                Bundle bundle;
                // On the "all" tab the order's own status picks the screen; otherwise the tab's status does
                switch (DemandFragment.this.status) {
                    case 0:
                        switch (status) {
                            case 1:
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
                    // On a specific tab the item's own status is ignored; for example, tab 2 opens
                    // RunningActivity for every order. Tab values outside 0 to 4, and item
                    // statuses outside 1 to 4 on tab 0, open nothing.
                    case 1:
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
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onSuccess and onError lower it back if the new page
                // brings nothing.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    StringCallback callback;

    private void getData() {
        // Built once and reused for every request, so it reads pageNo when the response arrives,
        // not when the request was sent.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page actually requested is read back from the response URL. If pageNo
                    // has moved since then, for example because a refresh reset it to 1 while page
                    // 3 was loading, "3" does not equal "1", and the stale reply is dropped after
                    // completing the loading state for page 3.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true the body is not read, and a load-more page number
                    // is stepped back.
                    if (onResult(object)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // Page 1 replaces the list: the old items are cleared before the new ones are
                    // added.
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    JSONObject body = object.getJSONObject("body");
                    List<DemandAdapterInfo> infos = JSON.parseArray(body.getString("list"), DemandAdapterInfo.class);
                    // The empty hint replaces the list only for an empty first page; a non-empty
                    // page, or an empty later page, shows the list.
                    if (pageNo == 1 && ListUtil.isEmpty(infos)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page, for example page 4 when only 3 exist, shows a toast,
                    // lowers pageNo back to 3 and keeps the current items; notifyDataSetChanged
                    // still runs so that a page-1 clear becomes visible.
                    if (ListUtil.isEmpty(infos)) {
                        if (pageNo > 1)
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    adapter.addDataList(infos);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    // Only load-more failures step back; a failed page 1 stays at 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String url = "";
        String identity = UserManager.getInstance().getIdentity();
        // Only these two identities choose a base URL; any other identity leaves it empty.
        switch (identity) {
            case "Supplier":
                url = "https://mobile.supply-app.example/test_api/Supplier/order_list";
                break;
            case "SupplierChild":
                url = "https://mobile.supply-app.example/test_api/SupplierChild/order_list";
                break;
        }
        // page must stay in the query string because onSuccess reads it back from the response URL
        // to detect stale replies.
        url = url + "?page=" + pageNo + "&status=" + status + "&subject_id=" + subject_id;

        // Tagged with this fragment, so OkGo can cancel its requests as a group; the token is sent
        // as a POST form parameter.
        OkGo.<String>post(url)
                .tag(this)
                .params("token", token)
                .execute(callback)
        ;
    }


    public int getStatus() {
        return status;
    }

    /**
     * Read by getData and by the click handler each time, so a change takes effect on the next
     * load or tap.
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
