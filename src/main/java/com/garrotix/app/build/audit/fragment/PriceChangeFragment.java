/*
 * Shows a list of price change records, or a hint text when there are none, and opens one of three
 * detail screens when a record is tapped. The list comes through setDataList and is kept so
 * onResume can show it once the views exist. status picks the screen: 0, 1 and 2 each fix one
 * screen, while 3 lets each record's own getStatus value choose. The mapping differs from the
 * other lists: here the pending screen is 1.
 */
package com.garrotix.app.build.audit.fragment;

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
import com.garrotix.app.build.audit.activity.ChangePendingActivity;
import com.garrotix.app.build.audit.activity.ChangeRejectedActivity;
import com.garrotix.app.build.audit.activity.HaveBeenChangedActivity;
import com.garrotix.app.build.audit.adapter.PriceChangeAdapter;
import com.garrotix.app.build.audit.bean.PriceChangeAdapterInfo;

import java.util.List;

public class PriceChangeFragment extends BaseFragment {
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private int status;
    private PriceChangeAdapter adapter;
    List<PriceChangeAdapterInfo> list;
    /**
     * Starts at 1 and is only read in this class, so an empty list shows the hint text and no
     * toast.
     */
    private int pageNo = 1;
    /**
     * Leaves status at 0, so every tap opens HaveBeenChangedActivity unless the other constructor
     * was used.
     */
    public PriceChangeFragment() {
    }

    public PriceChangeFragment(int status) {
        this.status = status;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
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
        // Re-applies the stored list, covering a setDataList call made before the views were
        // bound.
        setDataList(list);
    }

    private void init() {
        initRecyclerView(xrv);
        adapter = new PriceChangeAdapter(context);
        // With paging and refresh off, rows change only through setDataList.
        xrv.setLoadingMoreEnabled(false);
        xrv.setPullRefreshEnabled(false);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position, int flag) {
                int record_id = adapter.getItem(position).getRecord_id();
                // is_check is passed only to ChangePendingActivity, which is status 1 here rather
                // than 0.
                int is_check = adapter.getItem(position).getIs_check();
                Bundle bundle = new Bundle();
                switch (status){
                    case 0:
                        bundle.putInt("record_id",record_id);
                        startActivity(HaveBeenChangedActivity.class,bundle);
                        break;
                    case 1:
                        bundle.putInt("record_id",record_id);
                        bundle.putInt("is_check",is_check);
                        startActivity(ChangePendingActivity.class,bundle);
                        break;
                    case 2:
                        bundle.putInt("record_id",record_id);
                        startActivity(ChangeRejectedActivity.class,bundle);
                        break;
                    case 3:
                        // For status 3 the record's own status value follows the same 0, 1 and 2
                        // mapping; any other value opens nothing.
                        switch (adapter.getItem(position).getStatus()){
                            case 0:
                                bundle.putInt("record_id",record_id);
                                startActivity(HaveBeenChangedActivity.class,bundle);
                                break;
                            case 1:
                                bundle.putInt("record_id",record_id);
                                bundle.putInt("is_check",is_check);
                                startActivity(ChangePendingActivity.class,bundle);
                                break;
                            case 2:
                                bundle.putInt("record_id",record_id);
                                startActivity(ChangeRejectedActivity.class,bundle);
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
        // Until the views are bound the list is only stored; onResume shows it.
        if (xrv == null) {
            return;
        }
        // Example: with pageNo at 1, an empty or null list shows tv_hint and hides xrv; a
        // non-empty one shows xrv instead.
        if (pageNo == 1 && ListUtil.isEmpty(list)) {
            tv_hint.setVisibility(View.VISIBLE);
            xrv.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.GONE);
            xrv.setVisibility(View.VISIBLE);
        }
        if (ListUtil.isEmpty(list)) {
            if (pageNo > 1) {
                ToastUtil.shortshow(context,  R.string.tip_nothing);
            }
            // The adapter keeps its old rows and only redraws; the list view is hidden at this
            // point anyway.
            adapter.notifyDataSetChanged();
            return;
        }
        // Clearing first makes the adapter hold exactly the given list rather than appending to
        // older rows.
        adapter.clear();
        adapter.addDataList(list);
        adapter.notifyDataSetChanged();
    }
}
