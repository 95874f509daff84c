/*
 * Shows one status tab of projects as a paged list with pull-to-refresh, and opens the detail
 * screen for a clicked project's status. ItemFragment creates one instance per tab and fixes its
 * status through setStatus; only status is kept in saved state. onResume, refresh and load-more
 * set page and then call getData, which posts page and status with the user's token. A single
 * shared callback drops responses for a page that is no longer current. It rolls page back after
 * an error, an onResult failure or an empty later page, and otherwise appends the parsed projects
 * to the adapter.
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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.design.second.activity.CancelActivity;
import com.garrotix.app.design.second.activity.CompleteActivity;
import com.garrotix.app.design.second.activity.OfferActivityActivity;
import com.garrotix.app.design.second.activity.Shortlist2Activity;
import com.garrotix.app.design.second.activity.ToQuoteActivity;
import com.garrotix.app.design.second.activity.UnderwayActivity;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.ItemListAdapter;
import com.garrotix.app.supply.second.bean.ItemListAdapterInfo;

import java.util.List;

/**
 * 项目列表
 */
public class ItemListFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;

    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private ItemListAdapter adapter;

    /**
     * The page being requested, starting at 1; the callback compares each response against it.
     */
    int page = 1;

    int status;
    /**
     * Not sent with requests. Each click overwrites it with the clicked project's id, which is
     * then passed to the detail screen.
     */
    int subject_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only status comes back from saved state; the current value is the fallback when the key
        // is absent.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
        }
        // When rootView is already set, the existing view is returned without inflating, binding
        // or running init again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_item_list, container, false);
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts at page 1 and reloads, so returning from a detail screen refreshes
        // the list.
        page = 1;
        getData();
    }

    private void init() {
        adapter = new ItemListAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // One is subtracted from the click position to get the adapter index of the
                // clicked project.
                final ItemListAdapterInfo info = adapter.getItem(position - 1);
                final int status = info.getStatus();
                subject_id = info.getSubject_id();
                // The local status is the project's own status, while ItemListFragment.this.status
                // is the tab filter. On the all tab (0) the project's status picks the screen. On
                // any other tab the filter picks it, so on the tab with status 4 every click opens
                // OfferActivityActivity. Codes outside 1 to 6 open nothing.
                switch (ItemListFragment.this.status) {
                    case 0://全部
                        switch (status) {
                            case 3://等待报价
                                // bundle is declared in this case and reused by the later cases of
                                // the inner switch, because a switch body shares one scope.
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(ToQuoteActivity.class, bundle);
                                break;
                            case 4://已报价
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(OfferActivityActivity.class, bundle);
                                break;
                            case 2://审批中
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(Shortlist2Activity.class, bundle);
                                break;
                            case 1://进行中
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(UnderwayActivity.class, bundle);
                                break;
                            case 5://已完成
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(CompleteActivity.class, bundle);
                                break;
                            case 6://已作废
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(CancelActivity.class, bundle);
                                break;
                        }
                        break;
                    case 3://等待报价
                        Bundle bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(ToQuoteActivity.class, bundle);
                        break;
                    case 4://已报价
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(OfferActivityActivity.class, bundle);
                        break;
                    case 2://审批中
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(Shortlist2Activity.class, bundle);
                        break;
                    case 1://进行中
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(UnderwayActivity.class, bundle);
                        break;
                    case 5://已完成
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(CompleteActivity.class, bundle);
                        break;
                    case 6://已作废
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(CancelActivity.class, bundle);
                        break;
                }


            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. Load-more increments before requesting, and the
                // callback undoes that step when the new page fails or comes back empty.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    /**
     * Built once on the first getData call and reused for every request. It reads page and the
     * views when each response arrives.
     */
    StringCallback callback;

    /**
     * 按状态分页获取项目列表
     */
    private void getData() {
        if (null == callback) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The page sent with the request is read back from its URL. If page has
                    // changed since, e.g. a refresh set it to 1 while page 2 was loading, the
                    // answer for page 2 only goes to autoComplete and its data is dropped.
                    String sentPage = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(page).equals(sentPage)) {
                        xrv.autoComplete(Integer.parseInt(sentPage));
                        return;
                    }
                    xrv.autoComplete(page);
                    JSONObject json = JSON.parseObject(response.body());
                    // A true result from onResult skips the body and steps page back, so the next
                    // load-more repeats the same page.
                    if (onResult(json)) {
                        if (page > 1) page--;
                        return;
                    }
                    // The first page replaces the adapter contents instead of appending to them.
                    if (page == 1) {
                        adapter.clear();
                        xrv.autoComplete(page);
                    }
                    json = json.getJSONObject("body");
                    List<ItemListAdapterInfo> list = JSON.parseArray(json.getString("list"), ItemListAdapterInfo.class);
                    // The hint replaces the list only when the first page is empty.
                    if (page == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows a toast and returns page to the last filled page,
                    // e.g. an empty page 3 leaves page at 2, so the next load-more asks for 3
                    // again.
                    if (ListUtil.isEmpty(list)) {
                        if (page > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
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
                    // Failures also step page back, so a retry asks for the failed page again.
                    xrv.autoComplete(page);
                    if (page > 1) {
                        page--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // page must stay in the query string because onSuccess reads it from the request URL. The
        // token goes as a body parameter, and the request is tagged with this fragment.
        OkGo.<String>post("https://mobile.example/test_api/Design/subject_list?page=" + page + "&status=" + status).tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Sets the status filter that every request sends and that picks the detail screen; it must be
     * set before the first resume.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
