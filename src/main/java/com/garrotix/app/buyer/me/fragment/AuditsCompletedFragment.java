/*
 * Shows a list of completed-audit items in an XRecyclerView, with a hint text in its place when
 * there is nothing to show. Data arrives from outside through setDataList. The list is cached so
 * onResume can repaint it, and if the views are not bound yet it is only stored. Tapping a row
 * opens one of three detail activities with the item's order_id. The choice comes from the status
 * given at construction, or, when status is 3, from the item's own check_status.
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
import com.garrotix.app.buyer.me.activity.CompletedAuditActivity;
import com.garrotix.app.buyer.me.activity.StatusOfCheckActivity;
import com.garrotix.app.buyer.me.activity.StatusTwoCheckActivity;
import com.garrotix.app.buyer.me.adapter.AuditsCompletedAdapter;
import com.garrotix.app.buyer.second.bean.AuditsCompletedAdapterInfo;

import java.util.List;

public class AuditsCompletedFragment extends BaseFragment {


    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Starts at 1 and is not changed in this class. With pageNo 1, an empty list always takes the
     * hint branch in setDataList.
     */
    private int pageNo = 1;
    /**
     * Decides which detail screen a tap opens. The no-argument constructor leaves it at 1, so taps
     * then open StatusOfCheckActivity.
     */
    private int status = 1;
    /**
     * The last list handed to setDataList. It is kept so onResume can render it again once the
     * views exist.
     */
    List<AuditsCompletedAdapterInfo> list;
    private AuditsCompletedAdapter adapter;

    public AuditsCompletedFragment() {
    }

    public AuditsCompletedFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is inflated, bound and initialised only once. A later onCreateView returns the
        // same view, so the adapter and click listener are not created twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_audits_completed, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints the cached list every time the fragment resumes. If setDataList was called
        // before binding, this is the point where that data first appears.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new AuditsCompletedAdapter(context);
        // Paging and pull-to-refresh are both off, so rows change only through setDataList.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int viewId) {
                // Position comes from the adapter's click callback, so it indexes the adapter's
                // data and not the cached list.
                AuditsCompletedAdapterInfo auditsCompletedAdapterInfo = adapter.getItem(position);
                int order_id = auditsCompletedAdapterInfo.getOrder_id();
                int is_check = auditsCompletedAdapterInfo.getIs_check();
                // Status 0 opens CompletedAuditActivity with order_id and is_check, 1 opens
                // StatusOfCheckActivity, and 2 opens StatusTwoCheckActivity, each with order_id
                // only. Any value other than 0 to 3 makes the tap do nothing.
                switch (status) {
                    case 0:
                        Bundle bundleCompletedAudit = new Bundle();
                        bundleCompletedAudit.putInt("order_id", order_id);
                        bundleCompletedAudit.putInt("is_check", is_check);
                        startActivity(CompletedAuditActivity.class, bundleCompletedAudit);
                        break;
                    case 1:
                        Bundle bundleStatusOf = new Bundle();
                        bundleStatusOf.putInt("order_id", order_id);
                        startActivity(StatusOfCheckActivity.class, bundleStatusOf);
                        break;
                    case 2:
                        Bundle bundleStatusTwoCheck = new Bundle();
                        bundleStatusTwoCheck.putInt("order_id", order_id);
                        startActivity(StatusTwoCheckActivity.class, bundleStatusTwoCheck);
                        break;
                    case 3:

                        // With status 3, the item's own check_status picks the screen using the
                        // same 0/1/2 mapping. For example, check_status 2 opens
                        // StatusTwoCheckActivity, and any other value opens nothing.
                        int check_status = auditsCompletedAdapterInfo.getCheck_status();

                        switch (check_status) {
                            case 0:
                                Bundle bundleCompleted = new Bundle();
                                bundleCompleted.putInt("order_id", order_id);
                                bundleCompleted.putInt("is_check", is_check);
                                startActivity(CompletedAuditActivity.class, bundleCompleted);
                                break;
                            case 1:
                                Bundle bundleStatus = new Bundle();
                                bundleStatus.putInt("order_id", order_id);
                                startActivity(StatusOfCheckActivity.class, bundleStatus);
                                break;
                            case 2:
                                Bundle bundleStatusT = new Bundle();
                                bundleStatusT.putInt("order_id", order_id);
                                startActivity(StatusTwoCheckActivity.class, bundleStatusT);
                                break;
                        }

                        break;
                }
            }
        });
        xrv.setAdapter(adapter);

    }

    public void setDataList(List<AuditsCompletedAdapterInfo> list) {
        this.list = list;
        // Before onCreateView has bound xrv, the list is only stored and shown later, from
        // onResume.
        if (xrv == null) return;
        // With pageNo 1 and a null or empty list, the hint is shown and the list hidden. Any
        // non-empty list reverses that.
        if (pageNo == 1 && ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        // An empty list does not clear the adapter. It only triggers a refresh, so the adapter
        // keeps its earlier rows even though the list view is hidden.
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Replaces the adapter's contents wholesale rather than appending, so each call shows
            // exactly the given list.
            adapter.clear();
            adapter.addDataList(list);
            adapter.notifyDataSetChanged();
        }
    }
}
