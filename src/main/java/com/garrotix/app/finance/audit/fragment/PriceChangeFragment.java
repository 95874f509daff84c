/*
 * Shows a list of price-change records that other code passes in through setDataList, and opens a
 * detail screen when a row is tapped. The status given to the constructor picks the screen: 0
 * opens HaveBeenChangedActivity, 1 opens ChangePendingActivity and 2 opens ChangeRejectedActivity.
 * Status 3 picks the screen from each tapped item's own status instead. The last list received is
 * kept in a field so that onResume can apply it again. A list that arrives before the views are
 * bound is only stored until then.
 */
package com.garrotix.app.finance.audit.fragment;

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
import com.garrotix.app.finance.audit.activity.ChangePendingActivity;
import com.garrotix.app.finance.audit.activity.ChangeRejectedActivity;
import com.garrotix.app.finance.audit.activity.HaveBeenChangedActivity;
import com.garrotix.app.finance.audit.adapter.PriceChangeAdapter;
import com.garrotix.app.finance.audit.bean.PriceChangeAdapterInfo;

import java.util.List;

public class PriceChangeFragment extends BaseFragment {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Nothing in this class changes pageNo, so it stays 1 and an empty list is handled as an empty
     * first page.
     */
    private int pageNo = 1;
    private PriceChangeAdapter adapter;
    /**
     * Selects how taps are routed and is compared against 0, 1, 2 and 3 in the click listener.
     */
    private int status;
    /**
     * Holds the most recent list passed to setDataList, so onResume can apply it again.
     */
    List<PriceChangeAdapterInfo> list;

    /**
     * Leaves status at 0, so taps open HaveBeenChangedActivity unless the status is set some other
     * way.
     */
    public PriceChangeFragment() {
    }

    public PriceChangeFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView survives view recreation, so inflating, binding and init run only while it is
        // still null; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_price_change, container, false);
            ButterKnife.bind(PriceChangeFragment.this, rootView);
            init();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the stored list again, which also covers a list that setDataList received while
        // xrv was still null.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new PriceChangeAdapter(context);
        // No loading listener is attached and rows arrive only through setDataList, so both
        // load-more and pull-to-refresh are switched off.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int viewType) {
                // The adapter position is used as is, so position 0 reads the first item.
                PriceChangeAdapterInfo item = adapter.getItem(position);
                final int record_id = item.getRecord_id();
                // Only the pending screen receives is_check; the completed and rejected screens
                // get just record_id.
                int is_check = item.getIs_check();
                switch (status) {

                    case 0://0 已完成
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(HaveBeenChangedActivity.class, bundle);
                    }
                    break;

                    case 1://1:待处理
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        bundle.putInt("is_check", is_check);
                        startActivity(ChangePendingActivity.class, bundle);
                    }
                    break;

                    case 2://2 拒绝
                    {
                        Bundle bundle = new Bundle();
                        bundle.putInt("record_id", record_id);
                        startActivity(ChangeRejectedActivity.class, bundle);
                    }
                    break;
                    case 3://全部
                    {
                        // This local shadows the fragment's status field, so routing follows the
                        // item's own state. An item whose status is not 0, 1 or 2 opens nothing.
                        int status = item.getStatus();
                        switch (status) {

                            case 0: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(HaveBeenChangedActivity.class, bundle);
                            }
                            break;

                            case 1: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                bundle.putInt("is_check", is_check);
                                startActivity(ChangePendingActivity.class, bundle);
                            }
                            break;

                            case 2: {
                                Bundle bundle = new Bundle();
                                bundle.putInt("record_id", record_id);
                                startActivity(ChangeRejectedActivity.class, bundle);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        });

        xrv.setAdapter(adapter);
    }


    public void setDataList(List<PriceChangeAdapterInfo> list) {
        this.list = list;
        // Returns before touching views when binding has not happened yet; the list is already
        // stored for onResume.
        if (xrv == null)
            return;
        // An empty or missing list shows tv_hint in place of the list.
        if (pageNo == 1 && ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        // An empty list returns without clearing the adapter, so the rows already shown stay in
        // it.
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // A non-empty list replaces the adapter's contents rather than appending to them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }


}
