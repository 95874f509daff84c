/*
 * Shows a list of issued-audit items in an XRecyclerView, with a hint text in its place when there
 * is nothing to show. setDataList stores the list and renders it if the views are bound, and
 * onResume renders the stored list again. A row tap opens PublishToAuditActivity,
 * NeedReleaseActivity or DemandRejectedActivity with the item's order_id. The choice comes from
 * the constructor's status, or, for status 3, from the item's check_status.
 */
package com.garrotix.app.buyer.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.ToastUtil;
import com.garrotix.app.R;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.activity.DemandRejectedActivity;
import com.garrotix.app.buyer.me.activity.NeedReleaseActivity;
import com.garrotix.app.buyer.me.activity.PublishToAuditActivity;
import com.garrotix.app.buyer.me.adapter.IssuedAuditAdapter;
import com.garrotix.app.buyer.second.bean.IssuedAuditAdapterInfo;

import java.util.List;

public class IssuedAuditFragment extends BaseFragment {


    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Stays at 1 within this class, so an empty list always shows the hint instead of a toast.
     */
    private int pageNo = 1;
    /**
     * Selects the tap target. It defaults to 1 with the no-argument constructor, which routes taps
     * to NeedReleaseActivity.
     */
    private int status = 1;
    /**
     * Cached input from setDataList, replayed by onResume because data can arrive before the views
     * are bound.
     */
    List<IssuedAuditAdapterInfo> list;
    private IssuedAuditAdapter adapter;

    public IssuedAuditFragment() {
    }

    public IssuedAuditFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate, bind and init happen only while rootView is null, so returning to this fragment
        // reuses the same view tree and adapter.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_issued_audit, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints whatever list was last supplied. With a null list and pageNo 1, this shows the
        // hint.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new IssuedAuditAdapter(context);
        // With loading-more and pull-refresh disabled, setDataList is the only way rows change.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewId) {
                IssuedAuditAdapterInfo issuedAuditAdapterInfo = adapter.getItem(position);
                int order_id = issuedAuditAdapterInfo.getOrder_id();
                int is_check = issuedAuditAdapterInfo.getIs_check();
                // Status 0 opens PublishToAuditActivity with order_id and is_check, 1 opens
                // NeedReleaseActivity, and 2 opens DemandRejectedActivity with order_id only.
                // Values outside 0 to 3 open nothing.
                switch (status) {
                    case 0:
                        Bundle bundlePublishTo = new Bundle();
                        bundlePublishTo.putInt("order_id", order_id);
                        bundlePublishTo.putInt("is_check", is_check);
                        startActivity(PublishToAuditActivity.class, bundlePublishTo);
                        break;
                    case 1:
                        Bundle bundleNeed = new Bundle();
                        bundleNeed.putInt("order_id", order_id);
                        startActivity(NeedReleaseActivity.class, bundleNeed);
                        break;
                    case 2:
                        Bundle bundleDemand = new Bundle();
                        bundleDemand.putInt("order_id", order_id);
                        startActivity(DemandRejectedActivity.class, bundleDemand);
                        break;
                    case 3:

                        // Status 3 uses the item's check_status with the same mapping. For
                        // example, check_status 0 opens PublishToAuditActivity with both extras.
                        int check_status = issuedAuditAdapterInfo.getCheck_status();

                        switch (check_status) {
                            case 0:
                                Bundle bundlePublishTo1 = new Bundle();
                                bundlePublishTo1.putInt("order_id", order_id);
                                bundlePublishTo1.putInt("is_check", is_check);
                                startActivity(PublishToAuditActivity.class, bundlePublishTo1);
                                break;
                            case 1:
                                Bundle bundleNeed1 = new Bundle();
                                bundleNeed1.putInt("order_id", order_id);
                                startActivity(NeedReleaseActivity.class, bundleNeed1);
                                break;
                            case 2:
                                Bundle bundleDemand1 = new Bundle();
                                bundleDemand1.putInt("order_id", order_id);
                                startActivity(DemandRejectedActivity.class, bundleDemand1);
                                break;
                        }

                        break;
                }
            }
        });
        xrv.setAdapter(adapter);

    }

    public void setDataList(List<IssuedAuditAdapterInfo> list) {
        this.list = list;
        // If onCreateView has not bound xrv yet, the call only stores the list.
        if (xrv == null) return;
        if (pageNo == 1 && ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        // An empty list keeps the adapter's existing rows and just refreshes. A non-empty one
        // clears the adapter and refills it with exactly the given items.
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.clear();
            adapter.addDataList(list);
            adapter.notifyDataSetChanged();
        }
    }
}
