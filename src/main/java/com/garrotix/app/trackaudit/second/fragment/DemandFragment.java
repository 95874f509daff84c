/*
 * Shows a paged list of orders fetched from the server, filtered by a status and a subject_id set
 * through the setters before display. The view is inflated and bound once. init wires row clicks
 * and the refresh and load-more listeners, and onResume, refresh and load more each adjust pageNo
 * and call getData. One shared callback handles every reply, so it compares the page sent in each
 * request with the current pageNo and drops replies that no longer match. Tapping a row opens one
 * of four detail screens with the order_id.
 */
package com.garrotix.app.trackaudit.second.fragment;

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
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.OrderAdapter;
import com.garrotix.app.supply.second.bean.DemandAdapterInfo;
import com.garrotix.app.trackaudit.second.activity.demand.CompletedActivity;
import com.garrotix.app.trackaudit.second.activity.demand.RefuseActivity;
import com.garrotix.app.trackaudit.second.activity.demand.RunningActivity;
import com.garrotix.app.trackaudit.second.activity.demand.UnconfirmedActivity;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class DemandFragment extends BaseFragment {


    private OrderAdapter adapter;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * Starts at 1. It is reset to 1 on resume and refresh, raised by load more, and lowered again
     * when a later page fails or comes back empty.
     */
    private int pageNo = 1;
    /**
     * Sent as the status query parameter. A value of 0 also makes row clicks route by each order's
     * own status.
     */
    private int status;
    private int subject_id;
    StringCallback callback;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    public DemandFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A fragment rebuilt by the system is created through the empty constructor, so the values
        // given through the setters are read back from the saved state. The current field value is
        // the fallback when a key is absent.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
            subject_id = savedInstanceState.getInt("subject_id", subject_id);
        }
        // rootView is kept by the base class, so inflating, binding and init run only once even if
        // onCreateView runs again.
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
        // Each return to the foreground reloads from page 1, which replaces the list rather than
        // appending to it.
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new OrderAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is shifted down by one before lookup, so position 1 maps to
                // the first adapter item.
                DemandAdapterInfo orderAdapterInfo = adapter.getItem(position-1);
                int order_id = orderAdapterInfo.getOrder_id();
                int mine_status = orderAdapterInfo.getStatus();
                // With status 0 the screen is picked by the order's own status (1 to 4). A filter
                // of 1 to 4 sends every row to that filter's screen, and any other value opens
                // nothing.
                switch (status) {
                    case 0:
                        switch (mine_status) {
                            case 4:
                                Bundle bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(RefuseActivity.class, bundle);
                                break;
                            case 3:
                                bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(CompletedActivity.class, bundle);
                                break;
                            case 2:
                                bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(RunningActivity.class, bundle);
                                break;
                            case 1:
                                bundle = new Bundle();
                                bundle.putInt("order_id", order_id);
                                startActivity(UnconfirmedActivity.class, bundle);
                                break;
                        }

                        break;

                    case 1:
                        Bundle bundle;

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
                // The reply handler undoes this step if the page fails or comes back empty.
                pageNo++;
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
                    // The callback reads pageNo when the reply arrives, not when the request was
                    // sent, so the sent page is taken from the request URL. For example, if a
                    // reply for page 3 arrives after onResume has reset pageNo to 1, only the
                    // loading state for page 3 is closed and the data is dropped.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When the base class's onResult returns true, the reply is not used as data,
                    // and a load-more step is undone.
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }

                    List<DemandAdapterInfo> list = JSON.parseArray(jsonObject.getJSONObject("body").getString("list"), DemandAdapterInfo.class);
                    if (pageNo == 1 && ListUtil.isEmpty(list)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows a toast and steps pageNo back, for example from 4
                    // to 3, so the next load more asks for page 4 again.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo > 1)
                            ToastUtil.shortshow(context, R.string.tip_nothing);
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
                    // On failure the loading state is closed and a load-more step is undone, for
                    // example 3 becomes 2. Page 1 is never rolled back.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // page must stay in the query string for the stale-reply check to find it. The token goes
        // in the POST body.
        PostRequest request = OkGo.post("https://mobile.app.example/test_api/AuditFollow/order_list?page=" + pageNo+"&status="+status+"&subject_id="+subject_id);
        request.params("token", UserManager.getInstance().getToken());
        request.tag(this)
                .execute(callback);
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
