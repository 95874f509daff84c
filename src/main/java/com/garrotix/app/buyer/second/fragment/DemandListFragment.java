/*
 * Shows one filtered, paged list of orders and opens a detail screen when a row is tapped. The
 * host sets status and subject_id before display; they survive re-creation through the saved-state
 * bundle. Every load goes through getData, which posts page, status and subject_id in the query
 * string, and a single shared callback checks the page on each reply against pageNo, then clears,
 * appends or steps pageNo back. onResume, pull-to-refresh and load-more differ only in how they
 * set pageNo before calling getData.
 */
package com.garrotix.app.buyer.second.fragment;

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
import com.garrotix.app.buyer.second.activity.demand.AbandonActivity;
import com.garrotix.app.buyer.second.activity.demand.AccomplishActivity;
import com.garrotix.app.buyer.second.activity.demand.ConfirmedActivity;
import com.garrotix.app.buyer.second.activity.demand.InProgressActivity;
import com.garrotix.app.buyer.second.activity.demand.ToAuditActivity;
import com.garrotix.app.buyer.second.adapter.DemandListAdapter;
import com.garrotix.app.buyer.second.bean.DemandListAdapterInfo;
import com.garrotix.app.manager.UserManager;

import java.util.List;

public class DemandListFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private DemandListAdapter adapter;
    /**
     * Built once on the first getData call and reused for every later request, so its checks
     * always compare against the current pageNo field.
     */
    StringCallback callback;
    /**
     * Page the next or pending request asks for; starts at 1 and is stepped back whenever a page
     * yields nothing, so a retry asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * List filter sent with each request and used to pick the detail screen; 0 is the case where
     * the row's own status decides.
     */
    private int status;
    private int subject_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // rootView outlives a view tear-down in BaseFragment, so inflating, binding and init run
        // only the first time and a later call just returns the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_demand_list, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from the first page, which clears the old rows once
        // the reply arrives.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new DemandListAdapter(context);

        xrv.setLoadingMoreEnabled(true);

        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The click position is one past the adapter index, so i - 1 gives the data row.
                DemandListAdapterInfo itemInfo1 = adapter.getItem(i - 1);
                int order_id = itemInfo1 .getOrder_id();
                int status1 = itemInfo1 .getStatus();
                // With filter 0 the row's own status picks the screen; with filters 1 to 5 the
                // filter alone picks it. Example: filter 0 and a row with status 3 opens
                // AccomplishActivity, while filter 3 opens it for any row. A filter or row status
                // outside 1 to 5 opens nothing.
                switch (status){
                    case 0:
                     switch (status1){
                         case 1:
                             Bundle bundle1 = new Bundle();
                             bundle1.putInt("order_id",order_id);
                             startActivity(ConfirmedActivity.class,bundle1);
                             break;
                         case 2:
                             Bundle bundle2 = new Bundle();
                             bundle2.putInt("order_id",order_id);
                             startActivity(InProgressActivity.class,bundle2);
                             break;
                         case 3:
                             Bundle bundle3 = new Bundle();
                             bundle3.putInt("order_id",order_id);
                             startActivity(AccomplishActivity.class,bundle3);
                             break;
                         case 4:
                             Bundle bundle4 = new Bundle();
                             bundle4.putInt("order_id",order_id);
                             startActivity(AbandonActivity.class,bundle4);
                             break;
                         case 5:
                             Bundle bundle5 = new Bundle();
                             bundle5.putInt("order_id",order_id);
                             startActivity(ToAuditActivity.class,bundle5);
                             break;
                     }
                        break;
                    case 1:
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("order_id",order_id);
                        startActivity(ConfirmedActivity.class,bundle1);
                        break;
                    case 2:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("order_id",order_id);
                        startActivity(InProgressActivity.class,bundle2);
                        break;
                    case 3:
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("order_id",order_id);
                        startActivity(AccomplishActivity.class,bundle3);
                        break;
                    case 4:
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("order_id",order_id);
                        startActivity(AbandonActivity.class,bundle4);
                        break;
                    case 5:
                        Bundle bundle5 = new Bundle();
                        bundle5.putInt("order_id",order_id);
                        startActivity(ToAuditActivity.class,bundle5);
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1; load-more asks for the next page and
                // relies on the callback to undo the step when that page fails or is empty.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                pageNo += 1;
                getData();
            }
        };
        xrv.setLoadingListener(listener);

    }

    private void getData() {
        // The callback is created lazily so every request, whatever page, shares this one
        // instance.
        if (callback == null) {

            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page is read back from the request URL because replies can arrive out of
                    // order. Example: load-more sends page=2, then a refresh sets pageNo to 1; the
                    // page 2 reply compares "2" with "1", only stops the loading indicator and is
                    // dropped.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    //调用该方法使上拉更新和下拉刷新自动关闭
                    xrv.autoComplete(pageNo);

                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true the reply is not used, and a later page is
                    // stepped back so load-more can retry it.
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }

                    // Only a first-page reply clears the adapter, so a refresh replaces the rows
                    // while load-more appends.
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }

                    JSONObject body = jsonObject.getJSONObject("body");
                    String json = body.getString("list");
                    List<DemandListAdapterInfo> mList = JSON.parseArray(json, DemandListAdapterInfo.class);
                    // The empty hint replaces the list only when page 1 has no rows; any other
                    // reply shows the list again.
                    if (pageNo == 1 && ListUtil.isEmpty(mList)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    }else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows a toast and undoes the step. Example: pageNo 3
                    // comes back empty, pageNo returns to 2, and the next load-more asks for 3
                    // again.
                    if (ListUtil.isEmpty(mList)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    adapter.addDataList(mList);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failed request stops the loading indicator, undoes a load-more step and
                    // shows a network toast; page 1 stays at 1.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) pageNo--;
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        String url = "";
        // The endpoint depends on the user's identity; the two cases differ only in the path
        // segment before order_list.
        switch (UserManager.getInstance().getIdentity()) {
            case "PurchasingChild":
                url = "https://mobile.buyer-app.example/test_api/DemanderChild/order_list";
                break;
            case "Purchasing":
                url = "https://mobile.buyer-app.example/test_api/Demander/order_list";
                break;
        }
        // page must stay in the query string because onSuccess reads it back from the URL; the
        // token goes as a form parameter, and tag(this) groups the request under this fragment for
        // OkGo's cancel-by-tag.
        PostRequest<String> postRequest = OkGo.<String>post(url +
                "?page=" + pageNo +
                "&status="+status+
                "&subject_id="+subject_id).tag(this)
                .params("token", UserManager.getInstance().getToken());
        postRequest.execute(callback);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Set by the host before the fragment is shown; a change takes effect on the next getData
     * call.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current field value is the default, so a bundle without these keys leaves the values
        // set through the setters in place.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
            subject_id = savedInstanceState.getInt("subject_id", subject_id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both filters are saved so a re-created fragment asks the server for the same list.
        outState.putInt("status", status);
        outState.putInt("subject_id", subject_id);
    }
}
