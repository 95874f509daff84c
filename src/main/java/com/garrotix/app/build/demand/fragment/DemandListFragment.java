/*
 * Shows one paged list of orders filtered by a status code, fetching pages by POST and routing
 * item clicks to a detail screen chosen by status. The status is set through setStatus before the
 * fragment is shown and is kept across state saves. onResume, pull-to-refresh and load-more each
 * set pageNo and call getData, which sends the request. One shared callback then checks that the
 * response is for the current page, updates the adapter, and rolls pageNo back when a page fails
 * or comes back empty. The token, subject id and identity come from the UserManager singleton.
 */
package com.garrotix.app.build.demand.fragment;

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
import com.garrotix.app.build.demand.activity.AbandonActivity;
import com.garrotix.app.build.demand.activity.AccomplishActivity;
import com.garrotix.app.build.demand.activity.ConfirmedActivity;
import com.garrotix.app.build.demand.activity.InProgressActivity;
import com.garrotix.app.build.demand.activity.ToAuditActivity;
import com.garrotix.app.build.demand.adapter.DemandListAdapter;
import com.garrotix.app.build.demand.bean.DemandListAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

/**
 * 需求单
 */
public class DemandListFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Status filter sent with every request; 0 also makes clicks route by each item's own status.
     */
    private int status;

    private DemandListAdapter adapter;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    StringCallback callback;
    /**
     * Page of the latest request, starting at 1. It is raised before load-more and lowered again
     * on failure or an empty page.
     */
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Restoring status here matters when the system recreates the fragment, because a new
        // instance starts at 0 and would send status 0 instead.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
        }
        // rootView is inherited and kept across calls, so the layout is inflated, bound and set up
        // only once per instance.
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
        // Every resume reloads from the first page, so the list is refreshed after returning from
        // a detail screen. Old items stay visible until the page-1 response clears them.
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
                // The click position is one ahead of the adapter index, so position 1 reads item
                // 0.
                DemandListAdapterInfo info = adapter.getItem(position - 1);
                int order_id = info.getOrder_id();
                int status = info.getStatus();
                Bundle bundle = new Bundle();
                // The field is qualified because the local status above shadows it. With field 0
                // the item's own status picks the screen; otherwise the field alone does. A code
                // with no case starts nothing, and each chosen screen gets the order id in the
                // Bundle.
                switch (DemandListFragment.this.status) {
                    case  0:
                        switch (status) {
                            case  3:
                                bundle.putInt("order_id", order_id);
                                startActivity(AccomplishActivity.class, bundle);
                                break;
                            case 5:
                                bundle.putInt("order_id", order_id);
                                startActivity(ToAuditActivity.class,bundle);
                                break;
                            case 1:
                                bundle.putInt("order_id", order_id);
                                startActivity(ConfirmedActivity.class, bundle);
                                break;
                            case  4:
                                bundle.putInt("order_id", order_id);
                                startActivity(AbandonActivity.class, bundle);
                                break;
                            case  2:
                                bundle.putInt("order_id", order_id);
                                startActivity(InProgressActivity.class, bundle);
                                break;
                        }
                        break;
                    case  5:
                        bundle.putInt("order_id", order_id);
                        startActivity(ToAuditActivity.class,bundle);
                        break;
                    case  2:
                        bundle.putInt("order_id", order_id);
                        startActivity(InProgressActivity.class, bundle);
                        break;
                    case 1:
                        bundle.putInt("order_id", order_id);
                        startActivity(ConfirmedActivity.class, bundle);
                        break;
                    case  4:
                        bundle.putInt("order_id", order_id);
                        startActivity(AbandonActivity.class, bundle);
                        break;
                    case  3:
                        bundle.putInt("order_id", order_id);
                        startActivity(AccomplishActivity.class, bundle);
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Load-more requests the next page; the callback undoes this increment if that
                // page fails or is empty.
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        // Created once and reused by every request, so it reads pageNo when the response arrives
        // rather than when the request was sent.
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page actually requested is read back from the response URL. Example: a
                    // page-2 load-more is in flight when a refresh sets pageNo to 1. The page-2
                    // reply carries page=2, which differs from "1", so only the loading state for
                    // page 2 is finished and its items are discarded.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject obj = JSON.parseObject(response.body());
                    // When onResult reports a failure, the rspMsg from the header is shown and a
                    // load-more increment is undone, leaving the list as it was.
                    if (onResult(obj)) {
                        JSONObject jsonObject = obj.getJSONObject("header");
                        ToastUtil.shortshow(context, jsonObject.getString("rspMsg"));
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    // Clearing only once the first page succeeds keeps the old items visible
                    // during a refresh.
                    if (pageNo == 1) {
                        adapter.clear();
                    }
                    JSONObject body = obj.getJSONObject("body");
                    String list = body.getString("list");
                    List<DemandListAdapterInfo> dataList = JSON.parseArray(list,
                            DemandListAdapterInfo.class);
                    // An empty first page swaps the list for the hint view; any other outcome
                    // shows the list.
                    if (pageNo == 1 && ListUtil.isEmpty(dataList)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // Example: pageNo is 3 and page 3 is empty, so a nothing-more toast is shown
                    // and pageNo returns to 2. The next load-more then asks for page 3 again.
                    if (ListUtil.isEmpty(dataList)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        return;
                    }
                    adapter.addDataList(dataList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On network failure the loading state is finished and a load-more increment
                    // is undone. Page 1 is never lowered, so it stays the floor.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String token = UserManager.getInstance().getToken();
        int subjectId = UserManager.getInstance().getSubject_id();
        String identity = UserManager.getInstance().getIdentity();
        // For any identity other than the two below, no request is sent and the list stays as it
        // was.
        String url="";
        switch (identity){
            case "Construction":{
                // The query carries page, status and the subject id, and its page parameter is
                // what onSuccess compares against pageNo. The request is tagged with this
                // fragment, and the token goes in the POST body.
                url="https://mobile.app.example/test_api/Developer/order_list" +"?page="+pageNo+"&status="+status
                        +"&subject_id="+subjectId;

                PostRequest<String> post = OkGo.<String>post(url).tag(this).params("token", token);
                post.execute(callback);
                break;
            }
            case "CustomConstruction":{
                url="https://mobile.app.example/test_api/DeveloperChild/order_list" +"?page="+pageNo+"&status="+status
                        +"&subject_id="+subjectId;

                PostRequest<String> post = OkGo.<String>post(url).tag(this).params("token", token);
                post.execute(callback);
                break;
            }
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
