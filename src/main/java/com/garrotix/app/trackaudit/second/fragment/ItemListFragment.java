/*
 * Shows a paged list of subjects from the server, filtered by a status that ItemFragment sets
 * before display. Views are inflated and bound once. onResume, pull to refresh and load more set
 * page and call getData, and one callback created on first use handles every reply. That callback
 * checks the page in each request URL against the current page, clears the list on page 1, appends
 * later pages, and steps page back after a failure or an empty page. Tapping a row opens one of
 * six detail screens with the row's subject_id.
 */
package com.garrotix.app.trackaudit.second.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.ItemListAdapter;
import com.garrotix.app.supply.second.bean.ItemListAdapterInfo;
import com.garrotix.app.trackaudit.second.activity.CancelActivity;
import com.garrotix.app.trackaudit.second.activity.CompleteActivity;
import com.garrotix.app.trackaudit.second.activity.OfferActivityActivity;
import com.garrotix.app.trackaudit.second.activity.Shortlist2Activity;
import com.garrotix.app.trackaudit.second.activity.ToQuoteActivity;
import com.garrotix.app.trackaudit.second.activity.UnderwayActivity;

import java.util.List;

@SuppressLint("ValidFragment")
public class ItemListFragment extends BaseFragment {
    private ItemListAdapter adapter;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Page to request. It is reset to 1 on resume and refresh, raised by load more, and lowered
     * when a later page fails or is empty.
     */
    int page = 1;
    /**
     * Sent as the status query parameter. A value of 0 makes row clicks route by each row's own
     * status.
     */
    int status;
    StringCallback callback;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Not sent with the list request. It is filled from the clicked row just before a detail
     * screen opens.
     */
    int subject_id;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only status is saved and restored after recreation. subject_id needs no saving because
        // each click refills it.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
        }
        // rootView lives in the base class, so binding and init happen only on the first call.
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
        // Returning to the screen always reloads from page 1, replacing the shown rows.
        page = 1;
        getData();
    }

    private void init() {
        adapter = new ItemListAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is shifted down by one before lookup, so position 1 maps to the
                // adapter's first item.
                ItemListAdapterInfo info = adapter.getItem(position - 1);
                int sub_status = info.getStatus();
                subject_id = info.getSubject_id();
                Bundle bundle;
                // With status 0 the row's own status (1 to 6) picks the screen. A filter of 1 to 6
                // sends every row to that filter's screen, and any other value opens nothing. Each
                // screen gets the subject_id under the key "subject_id".
                switch (status) {
                    case 0:
                        switch (sub_status) {
                            case 3:
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(ToQuoteActivity.class, bundle);
                                break;
                            case 2:
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(Shortlist2Activity.class, bundle);
                                break;
                            case 1:
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(UnderwayActivity.class, bundle);
                                break;
                            case 5:
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(CompleteActivity.class, bundle);

                                break;
                            case 6:
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(CancelActivity.class, bundle);

                                break;
                            case 4:
                                bundle = new Bundle();
                                bundle.putInt("subject_id", subject_id);
                                startActivity(OfferActivityActivity.class, bundle);

                                break;
                        }
                        break;


                    case 3:
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(ToQuoteActivity.class, bundle);

                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(Shortlist2Activity.class, bundle);

                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(UnderwayActivity.class, bundle);


                        break;
                    case 5:
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(CompleteActivity.class, bundle);

                        break;
                    case 6:
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(CancelActivity.class, bundle);

                        break;
                    case 4:
                        bundle = new Bundle();
                        bundle.putInt("subject_id", subject_id);
                        startActivity(OfferActivityActivity.class, bundle);

                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }


            @Override
            public void onLoadMore() {
                // This step is undone in the callback if the page fails or returns no rows.
                page++;
                getData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // page may have changed since the request went out, for example reset to 1 by
                    // onResume while page 3 was loading. In that case the "page" query value no
                    // longer matches, only the loading state for the sent page is closed, and the
                    // reply is ignored.
                    String sentPage = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(page).equals(sentPage)) {
                        xrv.autoComplete(Integer.parseInt(sentPage));
                        return;
                    }
                    xrv.autoComplete(page);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // If the base class's onResult returns true, the reply is not shown and a
                    // load-more step is undone.
                    if (onResult(jsonObject)) {
                        if (page > 1) page--;
                        return;
                    }
                    // Page 1 replaces the list, so existing rows are cleared before the new ones
                    // are added.
                    if (page == 1) {
                        adapter.clear();

                        xrv.autoComplete(page);
                    }
                    List<ItemListAdapterInfo> list = JSON.parseArray(jsonObject.getJSONObject("body").getString("list"), ItemListAdapterInfo.class);
                    // An empty first page swaps the list for the hint text; any other reply shows
                    // the list.
                    if (page == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page means nothing more to load: a toast is shown and page
                    // steps back, for example 5 to 4, so the next load more retries page 5.
                    if (ListUtil.isEmpty(list)) {
                        if (page > 1)
                            ToastUtil.shortshow(context, R.string.tip_nothing);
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
                    // Closes the loading state and undoes a load-more step, for example page 3
                    // back to 2. Page 1 is never rolled back.
                    xrv.autoComplete(page);
                    if (page > 1) {
                        page--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Only page and status go in the query string, and page must stay there for the reply
        // check. The token is sent as a POST parameter, and the request is tagged with this
        // fragment.
        PostRequest request = OkGo.post("https://mobile.app.example/test_api/AuditFollow/subject_list?page=" + page + "&status=" + status);
        request.params("token", UserManager.getInstance().getToken());
        request.tag(this)
                .execute(callback);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Read at each request and each click, so a new value takes effect on the next load.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
