/*
 * Lists price-change audit records and opens the matching detail screen when a row is tapped. The
 * owner creates the fragment with a status code and pushes rows in through setDataList. That list
 * is stored in a field and drawn only once the views are bound, and onResume draws it again. The
 * click handler picks the target activity from the fragment's status, or from the row's own status
 * when the fragment status is 3. It passes record_id, plus is_check for the pending screen.
 */
package com.garrotix.app.audit.me.fragment;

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
import com.garrotix.app.audit.me.activity.ChangePendingActivity;
import com.garrotix.app.audit.me.activity.ChangeRejectedActivity;
import com.garrotix.app.audit.me.activity.HaveBeenChangedActivity;
import com.garrotix.app.base.BaseFragment;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.buyer.me.adapter.PriceChangeAdapter;
import com.garrotix.app.buyer.me.bean.PriceChangeAdapterInfo;

import java.util.List;

/**
 * 改价审核的列表
 */
public class PriceChangeFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    private PriceChangeAdapter adapter;
    /**
     * Starts at 1 and is not changed in this class. It decides whether an empty list shows the
     * hint or a toast.
     */
    private int pageNo = 1;
    /**
     * Values outside 0–3 match no case in the click handler, so tapping a row then does nothing.
     */
    private int status;    //0=已改价;1=待审核;2=已驳回;3=按条目状态
    /**
     * Holds the last list given to setDataList, so onResume can draw it even when it arrived
     * before the views were bound.
     */
    List<PriceChangeAdapterInfo> list;

    /**
     * The status is fixed for the fragment's lifetime and read on every row click.
     */
    public PriceChangeFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated, bound and initialised only once. When the fragment's view is
        // recreated, the cached view, its bindings and its adapter are reused instead of being
        // built again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_price_change, container, false);
            ButterKnife.bind(this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the stored list, which may still be null if no data has been pushed yet.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new PriceChangeAdapter(context);
        // Paging and pull-to-refresh are off, so rows arrive only through setDataList.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int id) {
                // The tapped position indexes the adapter's current items, which setDataList
                // replaced with the stored list.
                PriceChangeAdapterInfo priceChangeAdapterInfo = adapter.getItem(position);
                int record_id = priceChangeAdapterInfo.getRecord_id();
                int is_check = priceChangeAdapterInfo.getIs_check();
                Bundle bundle;
                switch (status) {
                    case 0:     //已改价
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(HaveBeenChangedActivity.class, bundle);
                        break;
                    case 1:     //待审核
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        bundle.putInt("is_check", is_check);
                        startActivity(ChangePendingActivity.class, bundle);
                        break;
                    case 2:     //已驳回
                        bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(ChangeRejectedActivity.class, bundle);
                        break;
                    case 3:     //按条目自身的状态跳转
                        // Example: with fragment status 3 and a row status of 1, this opens
                        // ChangePendingActivity with record_id and is_check. A row status outside
                        // 0–2 opens nothing.
                        int consider_status = priceChangeAdapterInfo.getStatus();
                        switch (consider_status) {
                            case 0:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(HaveBeenChangedActivity.class, bundle);
                                break;
                            case 1:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                bundle.putInt("is_check", is_check);
                                startActivity(ChangePendingActivity.class, bundle);
                                break;
                            case 2:
                                bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(ChangeRejectedActivity.class, bundle);
                                break;
                        }
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
    }

    public void setDataList(List<PriceChangeAdapterInfo> list) {
        this.list = list;
        // Called before onCreateView has bound the views, this only stores the list; onResume
        // applies it later.
        if (xrv == null) {
            return;
        }
        // On the first page, an empty or missing list hides the recycler and shows tv_hint
        // instead.
        if (pageNo == 1 && ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }

        // For an empty list the adapter keeps its existing items and is only refreshed.
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // Clearing first replaces the rows rather than appending, so repeated calls from onResume
        // do not duplicate them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }
}
