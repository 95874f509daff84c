/*
 * Shows one status page of subjects as a paged list with pull-to-refresh and load-more; on a tap
 * it records the subject in UserManager and opens the screen for its status. status is set by
 * ItemFragment through setStatus and carried across re-creation in the saved state. Each resume or
 * refresh restarts at page 1, load-more increments page, and getData then posts to the
 * subject_list endpoint for the user's identity. A single shared callback drops stale pages,
 * clears the list on page 1, appends later pages and steps page back after a failure or an empty
 * page.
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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.other.demand.activity.CancelActivity;
import com.garrotix.app.other.demand.activity.CompleteActivity;
import com.garrotix.app.other.demand.activity.OfferActivityActivity;
import com.garrotix.app.other.demand.activity.Shortlist2Activity;
import com.garrotix.app.other.demand.activity.ToQuoteActivity;
import com.garrotix.app.other.demand.activity.UnderwayActivity;
import com.garrotix.app.supply.second.adapter.ItemListAdapter;
import com.garrotix.app.supply.second.bean.ItemListAdapterInfo;

import java.util.List;

public class ItemListFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Status filter sent with each request; 0 means the click target is taken from each item's own
     * status.
     */
    int status;
    /**
     * Page the next response has to match; the callback compares it with the page in the
     * response's URL.
     */
    int page = 1;

    private ItemListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Restores the status saved by onSaveInstanceState when the fragment is re-created.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_list, container, false);
            ButterKnife.bind(this, rootView);
            // initRecyclerView runs on xrv before init sets the adapter and listeners, and both
            // run only the first time, while rootView is still null.
            initRecyclerView(xrv);
            init();
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the page always reloads from page 1.
        page = 1;
        getData();
    }

    private void init() {

        adapter = new ItemListAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               final ItemListAdapterInfo item = adapter.getItem(position - 1);
                // The tapped subject's id is stored in UserManager before the screen opens, since
                // no Bundle is passed; DemandListFragment sends UserManager's subject_id with its
                // requests.
                UserManager.getInstance().setSubject_id(item.getSubject_id());
                // On the status 0 page the item's own status picks the screen, e.g. an item with
                // status 4 opens OfferActivityActivity, while other pages use their fixed status.
                // Values outside 1 to 6 open nothing.
                switch (status) {
                    case 0:
                        switch (item.getStatus()){
                            case 1://进行中
                                startActivity(UnderwayActivity.class);
                                break;
                            case 2://审批中
                                startActivity(Shortlist2Activity.class);
                                break;
                            case 3://等待报价
                                startActivity(ToQuoteActivity.class);
                                break;
                            case 4://已报价
                                startActivity(OfferActivityActivity.class);
                                break;
                            case 5:
                                startActivity(CompleteActivity.class);
                                break;
                            case 6:
                                startActivity(CancelActivity.class);
                                break;
                        }
                        break;
                    case 1:
                        startActivity(UnderwayActivity.class);
                        break;
                    case 2:
                        startActivity(Shortlist2Activity.class);
                        break;
                    case 3:
                        startActivity(ToQuoteActivity.class);
                        break;
                    case 4:
                        startActivity(OfferActivityActivity.class);
                        break;
                    case 5:
                        startActivity(CompleteActivity.class);
                        break;
                    case 6:
                        startActivity(CancelActivity.class);
                        break;
                }

            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; the callback rolls it back if that page fails or
                // is empty.
                page++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);

    }

    /**
     * Built on the first getData call and reused, so it compares against page as it is when each
     * response arrives.
     */
    StringCallback callback;

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String queryPage = response.getRawResponse().request().url().queryParameter("page");
                    // A response for a page other than the current one, e.g. page 2 arriving after
                    // a refresh reset page to 1, only has its page passed to autoComplete, and its
                    // body is dropped.
                    if (!String.valueOf(page).equals(queryPage)) {
                        xrv.autoComplete(Integer.parseInt(queryPage));
                        return;
                    }
                    xrv.autoComplete(page);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // A true result from onResult is treated as failure; unlike DemandListFragment
                    // no message is shown here, and a page above 1 is handed back.
                    boolean badResult = onResult(jsonObject);
                    if (badResult) {
                        if (page > 1) page--;
                        return;
                    }
                    // Page 1 replaces the rows so refreshes do not duplicate them.
                    if (page == 1) {
                        adapter.clear();
                        xrv.autoComplete(page);
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    List<ItemListAdapterInfo> list = JSON.parseArray(body.getString("list"), ItemListAdapterInfo.class);
                    // An empty first page hides the list and shows tv_hint instead.
                    if (page == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page tells the user there is no more and steps page back,
                    // e.g. from 4 to 3, so the next load-more asks for 4 again.
                    if (ListUtil.isEmpty(list)) {
                        if (page > 1)
                            ToastUtil.shortshow(context,R.string.tip_nothing);
                        xrv.autoComplete(page);
                        adapter.notifyDataSetChanged();
                        if (page > 1) page--;
                        return;
                    }
                    adapter.addDataList(list);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The failed page is handed back for retry, and the response is logged before
                    // the network-failure toast.
                    xrv.autoComplete(page);
                    if (page > 1) {
                        page--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String token = UserManager.getInstance().getToken();
        String identity = UserManager.getInstance().getIdentity();
        // Only Manage and ManageChild send a request; page and status ride in the query string and
        // the token goes as a form field, with the request tagged with this fragment.
        switch (identity) {
            case "Manage":
               OkGo.<String>post("https://mobile.service.example/test_api/Manage/subject_list" +
                       "?page=" + page+
                       "&status=" + status
               )
                       .tag(this)
                       .params("token", token)
                       .execute(callback);
                break;
            case "ManageChild":
                OkGo.<String>post("https://mobile.service.example/test_api/ManageChild/subject_list" +
                        "?page=" + page+
                        "&status=" + status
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
     * Must be called before the fragment is shown, since onResume fetches with it; ItemFragment
     * sets it right after creating each page.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
