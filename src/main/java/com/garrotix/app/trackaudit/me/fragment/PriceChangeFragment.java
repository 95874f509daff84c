/*
 * Shows one tab of price-change records in a list and opens the matching detail screen when a
 * record is tapped. The constructor fixes the tab's status (0 to 3), and data arrives through
 * setDataList. A list delivered before the views are bound is kept in the list field and applied
 * again in onResume. In the status-3 tab, the destination comes from each record's own status.
 * When the list is empty on the first page, a hint replaces the list.
 */
package com.garrotix.app.trackaudit.me.fragment;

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
import com.garrotix.app.buyer.me.adapter.PriceChangeAdapter;
import com.garrotix.app.buyer.me.bean.PriceChangeAdapterInfo;
import com.garrotix.app.trackaudit.me.activity.ChangePendingActivity;
import com.garrotix.app.trackaudit.me.activity.ChangeRejectedActivity;
import com.garrotix.app.trackaudit.me.activity.HaveBeenChangedActivity;

import java.util.List;

public class PriceChangeFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Read only by setDataList. At 1, an empty list swaps the list for the hint. Above 1, an empty
     * list shows a toast instead.
     */
    private int pageNo = 1;
    private PriceChangeAdapter adapter;
    /**
     * Chooses routing in the click listener: 0, 1 and 2 always open one fixed screen, and 3 defers
     * to the tapped record's own status.
     */
    private int status;

    public PriceChangeFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is reused when the view is recreated, so inflation, binding and init run once
        // per fragment instance. Without the guard, a second init would build another adapter.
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
        // Re-applies the last list passed in. Data delivered while xrv was still null appears once
        // onCreateView has bound the views.
        setDataList(list);

    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new PriceChangeAdapter(context);
        // Paging and pull-to-refresh are off, so the list shows only what setDataList last
        // received.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter
                .OnViewClickListener() {
            @Override
            public void onViewClick(View v, int position, int viewId) {
                PriceChangeAdapterInfo priceChangeAdapterInfo = adapter.getItem(position);
                int record_id = priceChangeAdapterInfo.getRecord_id();
                int is_check=priceChangeAdapterInfo.getIs_check();
                Bundle bundle;
                switch (status) {
                    case 0:
                        //调价记录
                        bundle=new Bundle();
                        bundle.putInt("record_id",record_id);
                        startActivity(HaveBeenChangedActivity.class,bundle);
                        break;
                    case 1:
                        //待审核
                        bundle=new Bundle();
                        bundle.putInt("record_id",record_id);
                        // Only the pending screen receives is_check in addition to record_id.
                        bundle.putInt("is_check",is_check);
                        startActivity(ChangePendingActivity.class,bundle);
                        break;
                    case 2:
                        //被驳回  跳转被驳回页面
                        bundle=new Bundle();
                        bundle.putInt("record_id",record_id);
                        startActivity(ChangeRejectedActivity.class,bundle);
                        break;
                    case 3:
                        //全部  按记录自身状态跳转
                        int consider_status=priceChangeAdapterInfo.getStatus();
                        switch (consider_status){
                            case 0://调价记录
                                bundle=new Bundle();
                                bundle.putInt("record_id",record_id);
                                startActivity(HaveBeenChangedActivity.class,bundle);
                                break;
                            case 1://待审核
                                bundle=new Bundle();
                                bundle.putInt("record_id",record_id);
                                bundle.putInt("is_check",is_check);
                                startActivity(ChangePendingActivity.class,bundle);
                                break;
                            case 2://被驳回
                                bundle=new Bundle();
                                bundle.putInt("record_id",record_id);
                                startActivity(ChangeRejectedActivity.class,bundle);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        xrv.setAdapter(adapter);
    }

    /**
     * Holds the most recent list, even one given before the views exist, so onResume can apply it.
     */
    List<PriceChangeAdapterInfo> list;
    public void setDataList(List<PriceChangeAdapterInfo> list) {
        this.list = list;
        // Before binding, the list is only stored. Touching tv_hint or the adapter here would fail
        // because both are still null.
        if(xrv==null) {
            return;
        }
        // Example: pageNo 1 with a null or empty list shows tv_hint and hides xrv. Any non-empty
        // list, or pageNo above 1, shows xrv.
        if (pageNo == 1&& ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        }else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        // An empty list does not clear the adapter. Its current items stay and are only redrawn,
        // and the toast appears only past the first page.
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context, R.string.tip_nothing);
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // Clearing first makes each call replace the rows instead of appending to them.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }
}
