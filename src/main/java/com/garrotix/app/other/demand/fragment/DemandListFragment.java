/*
 * Shows one status tab of orders as a paged, pull-to-refresh list and opens a detail screen for a
 * tapped order. The tab's status is set through setStatus before display and kept across
 * re-creation in the saved state. Every resume and pull-to-refresh restarts at page 1, and
 * load-more bumps pageNo; each then calls getData, which posts to an order_list endpoint chosen by
 * the user's identity. A single shared callback clears the adapter on page 1 and appends each page
 * to it. After a failure or an empty page it steps pageNo back, so the next load-more asks for the
 * same page again.
 */
package com.garrotix.app.other.demand.fragment;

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
import com.garrotix.app.other.demand.activity.AbandonActivity;
import com.garrotix.app.other.demand.activity.AccomplishActivity;
import com.garrotix.app.other.demand.activity.ConfirmedActivity;
import com.garrotix.app.other.demand.activity.InProgressActivity;
import com.garrotix.app.other.demand.activity.ToAuditActivity;
import com.garrotix.app.other.demand.adapter.DemandListAdapter;
import com.garrotix.app.other.demand.bean.DemandListAdapterInfo;

import java.util.List;

/*
 *订单列表
 */

public class DemandListFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private DemandListAdapter adapter;
    /**
     * Order status this list is filtered by and sent as the status query parameter; 0 makes clicks
     * dispatch on each item's own status instead.
     */
    private int status;
    /**
     * Current page; the callback compares the page in each response's URL with it to drop answers
     * to older requests.
     */
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Restores the status written by onSaveInstanceState; without saved state the value from
        // setStatus stays.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
        }
        // rootView is kept on the fragment, so inflation, binding and listener setup run once even
        // when onCreateView is called again.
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
        // Every return to the screen reloads from page 1, dropping whatever extra pages were
        // loaded.
        pageNo = 1;
        getData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
    }

    private void init() {

        //订单列表
        initRecyclerView(xrv);
        adapter = new DemandListAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The click position is one higher than the adapter index, so it is reduced by one
                // before the lookup.
                DemandListAdapterInfo item = adapter.getItem(position - 1);
                int order_id = item.getOrder_id();
                int status2 = item.getStatus();
                Bundle b = new Bundle();
                // A filtered tab opens the screen for its own status, while the status 0 tab uses
                // the item's status instead, e.g. tab 0 with an item of status 3 opens
                // AccomplishActivity. A status outside 1 to 5 opens nothing, and each screen gets
                // the order id under "order_id".
                switch (status) {
                    case 0:
                        switch (status2){
                            case 1:
                                b.putInt("order_id",order_id);
                                startActivity(ConfirmedActivity.class,b);
                                break;
                            case 2:
                                b.putInt("order_id",order_id);
                                startActivity(InProgressActivity.class,b);
                                break;
                            case 3:
                                b.putInt("order_id",order_id);
                                startActivity(AccomplishActivity.class,b);
                                break;
                            case 4:
                                b.putInt("order_id",order_id);
                                startActivity(AbandonActivity.class,b);
                                break;
                            case 5:
                                b.putInt("order_id",order_id);
                                startActivity(ToAuditActivity.class,b);
                                break;
                        }
                        break;
                    case 1:
                        b.putInt("order_id",order_id);
                        startActivity(ConfirmedActivity.class,b);
                        break;
                    case 2:
                        b.putInt("order_id",order_id);
                        startActivity(InProgressActivity.class,b);
                        break;
                    case 3:
                        b.putInt("order_id",order_id);
                        startActivity(AccomplishActivity.class,b);
                        break;
                    case 4:
                        b.putInt("order_id",order_id);
                        startActivity(AbandonActivity.class,b);
                        break;
                    case 5:
                        b.putInt("order_id",order_id);
                        startActivity(ToAuditActivity.class,b);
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
                // pageNo moves ahead before the request; the callback moves it back if the page
                // fails or comes back empty.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    /**
     * Created on the first getData call and reused for every later request, so it reads pageNo as
     * it is when a response arrives, not the value it was sent with.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Compares the page sent in the request URL with pageNo; e.g. after loading
                    // page 2 a pull-to-refresh sets pageNo to 1, and a late page 2 answer then
                    // only has its page passed to autoComplete while its body is ignored.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true return from the base fragment's onResult is treated as a failed call:
                    // the header's rspMsg is shown and a page above 1 is handed back.
                    boolean badResult = onResult(jsonObject);
                    if (badResult) {
                        JSONObject header = jsonObject.getJSONObject("header");
                        ToastUtil.shortshow(context, header.getString("rspMsg"));
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // The first page replaces the list, so refresh and resume never duplicate
                    // rows.
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    JSONObject object = jsonObject.getJSONObject("body");
                    List<DemandListAdapterInfo> result = JSON.parseArray(object.getString("list"), DemandListAdapterInfo.class);
                    // An empty first page swaps the list for the tv_hint view; any other outcome
                    // shows the list.
                    if (pageNo == 1 && ListUtil.isEmpty(result)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page means there is no more data: the user is told, and
                    // pageNo steps back, e.g. from 3 to 2, so another load-more asks for page 3
                    // again.
                    if (ListUtil.isEmpty(result)) {
                        if (pageNo > 1)
                            ToastUtil.shortshow(context,R.string.tip_nothing);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    adapter.addDataList(result);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a network error pageNo is likewise stepped back so the failed page can be
                    // retried.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        //request
        String token = UserManager.getInstance().getToken();
        // page, status and subject_id go in the query string and the token as a form field;
        // subject_id is read from UserManager, where ItemListFragment sets it on each item click.
        int subject_id = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // Only the ManageChild and Manage identities send a request, so any other identity leaves
        // the list unchanged; each request is tagged with this fragment so OkGo can cancel it by
        // that tag.
        switch (identity) {
            case "ManageChild":
                OkGo.<String>post("https://mobile.service.example/test_api/ManageChild/order_list" +
                        "?page=" + pageNo +
                        "&status=" + status+
                        "&subject_id=" + subject_id
                )
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;
            case "Manage":
                OkGo.<String>post("https://mobile.service.example/test_api/Manage/order_list" +
                        "?page=" + pageNo +
                        "&status=" + status+
                        "&subject_id=" + subject_id
                )
                        .tag(this)
                        .params("token", token)
                        .execute(callback);
                break;

        }

    }

    public int getStatus() {
        return status;
    }

    /**
     * Has to be called before the fragment is first shown, since onResume fetches with this value
     * and it is not read from arguments.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
