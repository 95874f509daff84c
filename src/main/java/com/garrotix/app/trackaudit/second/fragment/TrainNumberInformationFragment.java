/*
 * Shows a paged list of car entries for one order and status, and opens a detail screen with the
 * car id when an entry is tapped. Status and order id come in through the setters and survive
 * recreation through the saved-state bundle. Resume, pull-to-refresh and load-more all call
 * getData, which posts a request for the current pageNo and reuses one callback. The callback
 * checks the page echoed in the request against pageNo, resets or appends the adapter, switches
 * between hint text and list, and steps pageNo back when a later page fails or comes back empty.
 */
package com.garrotix.app.trackaudit.second.fragment;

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
import com.garrotix.app.trackaudit.second.activity.demand.ShippingDetails;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.manager.UserManager;
import com.garrotix.app.supply.second.adapter.TrainNumberInformationAdapter;
import com.garrotix.app.supply.second.bean.TrainNumberInformationAdapterInfo;

import java.util.List;

/**
 * @desc 货源详情的货车信息界面
 */

public class TrainNumberInformationFragment extends BaseFragment {


    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    /**
     * 1-based page to request: resume and refresh reset it to 1, load-more increments it, and the
     * callback decrements it when a page after the first fails or is empty.
     */
    private int pageNo = 1;
    private TrainNumberInformationAdapter adapter;
    /**
     * Created on the first getData call and reused by every later request.
     */
    StringCallback callback;

    private int status; // 状态值
    private int order_id; // 订单ID

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Saved values win over those set through the setters; the current fields serve as
        // defaults when a key is missing.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
            order_id = savedInstanceState.getInt("order_id", order_id);
        }
        // rootView is kept between view creations, so inflating, binding and list setup happen
        // only once and later calls return the same view.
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
        outState.putInt("order_id", order_id);
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次重新打开页面都刷新页面
        pageNo = 1;
        getData();
    }

    private void init() {
        adapter = new TrainNumberInformationAdapter(context);
        xrv.setLoadingMoreEnabled(true);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions reported by the list are one ahead of the adapter's items, so position
                // 1 maps to item 0.
                TrainNumberInformationAdapterInfo bean = adapter.getItem(position - 1);
                int car_id = bean.getCar_id();
                Bundle bundle = new Bundle();
                bundle.putInt("car_id", car_id);
                startActivity(ShippingDetails.class, bundle);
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
                pageNo++;
                getData();
            }
        };
        xrv.setLoadingListener(loadingListener);
    }

    private void getData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Responses of cancelled calls are dropped, such as later pages cancelled when
                    // page 1 is requested again.
                    if (response.getRawCall() != null && response.getRawCall().isCanceled()) {
                        return;
                    }
                    // The page is read back from the request URL; if it differs from pageNo, the
                    // response is from an older request, so only that page's loading state is
                    // finished and the data is ignored.
                    String page = response.getRawResponse().request().url().queryParameter("page");
                    if (!String.valueOf(pageNo).equals(page)) {
                        xrv.autoComplete(Integer.parseInt(page));
                        return;
                    }
                    xrv.autoComplete(pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult handles the JSON itself and returns true, nothing is shown and
                    // a page above 1 is undone, so the next load-more asks for it again.
                    if (onResult(jsonObject)) {
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    // Page 1 replaces the list contents; later pages are appended.
                    if (pageNo == 1) {
                        adapter.clear();
                        xrv.autoComplete(pageNo);
                    }
                    JSONObject body = jsonObject.getJSONObject("body");
                    List<TrainNumberInformationAdapterInfo> adapterInfos = JSON.parseArray(
                            body.getString("list"),
                            TrainNumberInformationAdapterInfo.class);
                    // The hint replaces the list only when page 1 is empty; any other result keeps
                    // the list shown.
                    if (pageNo == 1 && ListUtil.isEmpty(adapterInfos)) {
                        tv_hint.setVisibility(View.VISIBLE);
                        xrv.setVisibility(View.GONE);
                    } else {
                        tv_hint.setVisibility(View.GONE);
                        xrv.setVisibility(View.VISIBLE);
                    }
                    // An empty later page shows a toast and steps back, e.g. empty page 4 sets
                    // pageNo to 3, so the next load-more requests 4 again.
                    if (ListUtil.isEmpty(adapterInfos)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        if (pageNo > 1) pageNo--;
                        return;
                    }
                    adapter.addDataList(adapterInfos);
                    adapter.notifyDataSetChanged();//刷新数据
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    if (response.getRawCall() != null && response.getRawCall().isCanceled()) {
                        return;
                    }
                    // Above page 1 the failed page is undone, so a retry requests the same page.
                    xrv.autoComplete(pageNo);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Page 1 cancels every request tagged with this fragment, so stale later pages can't be
        // appended after a refresh.
        if (pageNo == 1) {
            OkGo.getInstance().cancelTag(this);
        }
        // order id, status and page go in the query string and the token as a form parameter; the
        // tag lets cancelTag find this request.
        OkGo.<String>post("https://mobile.cargo-app.example/test_api/AuditFollow/car_list?order_id=" + order_id + "&status=" + status + "&page=" + pageNo)
                .tag(this)
                .params("token", UserManager.getInstance().getToken())
                .execute(callback);
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
